/*
 * Stand-in for the host's server behind VirtualCardApplyFacade (reached through RpcService).
 * It answers each call from its arguments: the public key is the certificate of a stand-in card
 * server; an apply for a token with an instance id and an RGK is approved, with a request id,
 * key set id and mobile keys derived from them and the remote management URL the host gives; a
 * user who applied has a NORMAL token status and may reopen the service; token notifications
 * list the tokens the host marks with setTokens. Refusals carry NFC_DIGITIZE_FAILED.
 */
package com.alipay.mobile.nfcserver;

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

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class VirtualCardApplyServer implements VirtualCardApplyFacade {
    static final String CARD_SERVER_CERTIFICATE = ""
            + "MIIDITCCAgmgAwIBAgIUXEDpCDQlbd5FjQZbpkOHF6nZIPMwDQYJKoZIhvcNAQELBQAwHzEdMBsGA1UEAwwUY2FyZCBzZXJ2"
            + "ZXIgc3RhbmQtaW4wIBcNMjYxMjE2MDgyMjUwWhgPMjEyNjExMjIwODIyNTBaMB8xHTAbBgNVBAMMFGNhcmQgc2VydmVyIHN0"
            + "YW5kLWluMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtcu8myesgnh130gbKT3VuwK8tjF6k/Lb0jUQj8n7RO7H"
            + "IprIu0Dulo2cK/c1vv4edzUw9KVrCdPD2Ggpv1MqxHE5erhLHFU+onU1NfFvf6WArQujYJJVxVCczTToYJ6eVaJstDrPUnHm"
            + "cnhia+6H3z3zLJr262/KYWV733hmZqvgVHpGBDKMeGmZuiAjtGdqtYKpZnGbZAjnY2zCWFhVUA5zg0pSa7eCPbnV2cc879Nq"
            + "MqAlbigFLwIdEkFCmsZijfbvlbnrByw5bj+De2hSo0wH4P841QLQM9bUP4serqFjiP3erjwAPhEz8P5/DH3Lx9n5uEIXhxMA"
            + "0RhWZ7JVPQIDAQABo1MwUTAdBgNVHQ4EFgQUKZZvRLzmNKY5dl5RxrBZFjMTY8QwHwYDVR0jBBgwFoAUKZZvRLzmNKY5dl5R"
            + "xrBZFjMTY8QwDwYDVR0TAQH/BAUwAwEB/zANBgkqhkiG9w0BAQsFAAOCAQEAKO05woQTt4/X9BsCA1bTEOVC9JqcqD4ie/A4"
            + "e+cA5rWSdVnOxG27Goy2K1NxbP7RY6DREGtua0vf1jKtnA8C5dSHaujH6419SoEjWPTCq6J/7fxF2xOsr67aujKvubH/IZ3j"
            + "t91l6sow1bjXxFCalHMBwINwroKjWcdIjKnit/02RtAiBDai9kVZafnaCh3jML81keIttoA/EbYUdLvzRP7BPrsdxkxyh1Nf"
            + "f7X32sFQkL6hr/nxXpoHABSMONhZ13NqPNKFwZovSpQRxUJtjSJgGmJpXAYvmCviYq0Z9RFIv4cE2fe3kmxUDmVPm/i04UPy"
            + "i3jecjtM7/3N2gNhsw==";

    private final String remoteManagementUrl;
    private final Set<String> appliedUsers = ConcurrentHashMap.newKeySet();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public VirtualCardApplyServer(String remoteManagementUrl) {
        this.remoteManagementUrl = remoteManagementUrl;
    }

    /** The token list (JSON) the server reports for an instance id. */
    public void setTokens(String paymentAppInstanceId, String tokenList) {
        tokens.put(paymentAppInstanceId, tokenList);
    }

    @Override
    public ApplyNfcTokenResult applyToken(ApplyNfcTokenRequest request) {
        ApplyNfcTokenResult result = new ApplyNfcTokenResult();
        String instanceId = request.getPaymentAppInstanceId();
        if (isEmpty(instanceId) || isEmpty(request.getRgk())) {
            return refuse(result);
        }
        if (request.getUserId() != null) {
            appliedUsers.add(request.getUserId());
        }
        result.setSuccess(true);
        result.setResultCode("SUCCESS");
        result.setDecision(ApplyNfcTokenResult.DECISION_APPROVED);
        result.setRequestId(hex("request" + instanceId, 16));
        result.setPaymentAppInstanceId(instanceId);
        result.setPaymentAppProviderId(request.getPaymentAppId());
        result.setMobileKeysetId(hex("keyset" + instanceId, 8));
        MobileKeys keys = new MobileKeys();
        keys.setTransportKey(hex("transport" + request.getRgk(), 16));
        keys.setMacKey(hex("mac" + request.getRgk(), 16));
        keys.setDataEncryptionKey(hex("dek" + request.getRgk(), 16));
        result.setMobileKeys(keys);
        result.setRemoteManagementUrl(remoteManagementUrl);
        return result;
    }

    @Override
    public GetPublicKeyResult getPublicKey(GetPublicKeyRequest request) {
        GetPublicKeyResult result = new GetPublicKeyResult();
        result.setSuccess(true);
        result.setPublicKey(CARD_SERVER_CERTIFICATE);
        return result;
    }

    @Override
    public GetTokenUpdatedNotificationResult getTokenNotification(GetTokenUpdatedNotificationRequest request) {
        GetTokenUpdatedNotificationResult result = new GetTokenUpdatedNotificationResult();
        result.setSuccess(request.getPaymentAppInstanceId() != null);
        result.setTokens(request.getPaymentAppInstanceId() == null ? null
                : tokens.getOrDefault(request.getPaymentAppInstanceId(), "[]"));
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

    /** The first bytes of the SHA-256 of the text, as upper-case hex. */
    private static String hex(String text, int bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes; i++) {
                sb.append(String.format("%02X", digest[i]));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
