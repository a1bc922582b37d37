/*
 * Stand-in for the host's server behind VirtualCardApplyFacade (reached through RpcService),
 * joined to the card server stand-in. It answers each call from its arguments: the public key is
 * the certificate of the card server's key; an apply registers the device with the card server
 * (its RGK, wrapped under that key, and its fingerprint) and hands back the card server's key set
 * id, mobile keys (under the RGK) and URL, and its notification that opens a session to provision
 * a new token, which the instance's token list reports ACTIVE once the card server has provisioned
 * it (INACTIVE before). A user who applied has a NORMAL token status and may reopen the service.
 * Refusals carry NFC_DIGITIZE_FAILED.
 */
package com.alipay.mobile.nfcserver;

import cardserver.CardServerStandIn;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.VirtualCardApplyFacade;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ApplyNfcTokenRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ApplyNfcTokenResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetPublicKeyRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetPublicKeyResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenStatusRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenStatusResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenUpdatedNotificationRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenUpdatedNotificationResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.MobileKeys;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ReopenNfcServiceRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ReopenNfcServiceResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.VirtualBaseResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync.ActivateSyncTokens;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.DeviceHelper;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedMobileKeys;
import com.sylatix.mpsdk.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class VirtualCardApplyServer implements VirtualCardApplyFacade {
    private final CardServerStandIn cardServer;
    private final Set<String> appliedUsers = ConcurrentHashMap.newKeySet();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public VirtualCardApplyServer(CardServerStandIn cardServer) {
        this.cardServer = cardServer;
    }

    @Override
    public ApplyNfcTokenResult applyToken(ApplyNfcTokenRequest request) {
        ApplyNfcTokenResult result = new ApplyNfcTokenResult();
        String instanceId = request.getPaymentAppInstanceId();
        if (isEmpty(instanceId) || isEmpty(request.getRgk()) || isEmpty(request.getDeviceFingerprint())) {
            return refuse(result);
        }
        String tokenUniqueReference = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        RgkEncryptedMobileKeys keys;
        String notification;
        try {
            // The fingerprint the wallet keeps: the device's SHA-256 under the key shared with it
            keys = cardServer.register(Utils.fromHexStringToByteArray(request.getRgk()), DeviceHelper.encryptData(
                    Utils.fromHexStringToByteArray(request.getDeviceFingerprint()), DeviceHelper.MC_SHARED_K));
            notification = cardServer.notifyProvision(tokenUniqueReference);
        } catch (GeneralSecurityException e) {
            return refuse(result);
        }
        if (request.getUserId() != null) {
            appliedUsers.add(request.getUserId());
        }
        tokens.put(instanceId, tokenUniqueReference);
        succeed(result);
        result.setDecision(ApplyNfcTokenResult.DECISION_APPROVED);
        result.setRequestId(UUID.randomUUID().toString());
        result.setPaymentAppInstanceId(instanceId);
        result.setPaymentAppProviderId(request.getPaymentAppId());
        result.setMobileKeysetId(keys.getKeySetId());
        MobileKeys mobileKeys = new MobileKeys();
        mobileKeys.setTransportKey(Utils.fromByteArrayToHexString(keys.getEncryptedTransportKey().getEncryptedData()));
        mobileKeys.setMacKey(Utils.fromByteArrayToHexString(keys.getEncryptedMacKey().getEncryptedData()));
        mobileKeys.setDataEncryptionKey(Utils.fromByteArrayToHexString(keys.getEncryptedDek().getEncryptedData()));
        result.setMobileKeys(mobileKeys);
        result.setRemoteManagementUrl(cardServer.getUrl());
        result.setNotificationData(Base64.getEncoder().encodeToString(notification.getBytes(StandardCharsets.UTF_8)));
        return result;
    }

    @Override
    public GetPublicKeyResult getPublicKey(GetPublicKeyRequest request) {
        GetPublicKeyResult result = new GetPublicKeyResult();
        result.setSuccess(true);
        result.setPublicKey(Base64.getEncoder().encodeToString(cardServer.getCertificate()));
        return result;
    }

    @Override
    public GetTokenUpdatedNotificationResult getTokenNotification(GetTokenUpdatedNotificationRequest request) {
        GetTokenUpdatedNotificationResult result = new GetTokenUpdatedNotificationResult();
        String instanceId = request.getPaymentAppInstanceId();
        String token = instanceId == null ? null : tokens.get(instanceId);
        result.setSuccess(instanceId != null);
        result.setTokens(instanceId == null ? null : token == null ? "[]" : JSON.toJSONString(Collections.singletonList(
                new ActivateSyncTokens(token, cardServer.isProvisioned(token) ? ActivateSyncTokens.ACTIVATE_STATUS_ACTIVE
                        : ActivateSyncTokens.ACTIVATE_STATUS_INACTIVE))));
        return result;
    }

    @Override
    public GetTokenStatusResult queryTokenStatus(GetTokenStatusRequest request) {
        GetTokenStatusResult result = new GetTokenStatusResult();
        if (!appliedUsers.contains(String.valueOf(request.getUserId()))) {
            return refuse(result);
        }
        result.setSuccess(true);
        result.setStatus(GetTokenStatusResult.NORMAL);
        return result;
    }

    @Override
    public ReopenNfcServiceResult reopenNfcService(ReopenNfcServiceRequest request) {
        ReopenNfcServiceResult result = new ReopenNfcServiceResult();
        return appliedUsers.contains(String.valueOf(request.getUserId())) ? succeed(result) : refuse(result);
    }

    private static <T extends VirtualBaseResult> T succeed(T result) {
        result.setSuccess(true);
        result.setResultCode("SUCCESS");
        return result;
    }

    private static <T extends VirtualBaseResult> T refuse(T result) {
        result.setSuccess(false);
        result.setResultCode("NFC_DIGITIZE_FAILED");
        return result;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
