/*
 * Turns a push notification string into a processQrcTransaction. It checks the input and the
 * stored registration data, parses the notification and confirms that its mobile key set id
 * matches the one stored with the encrypted mobile keys. Only then does it decrypt the
 * notification's encrypted data and parse the result as session data. Decryption goes through the
 * context's remote-management crypto, using the stored encrypted transport and MAC keys. Checked
 * exceptions from any step reach the caller unwrapped through rethrow$.
 */
package com.sylatix.mpsdk.remotemanagement.a;

import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import android.util.Base64;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDPushNotification;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDSessionData;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Parses CMS-D push notifications and decrypts their session data.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class MChipEngine {
    public static ChangeQuickRedirect 支;
    private LogUtils processDsrp;
    private RemoteCommunicationContext stopContactlessTransaction;

    /**
     * Keeps the context that later supplies the stored communication parameters and the
     * decryption. On the redirect path neither field is assigned here.
     */
    public MChipEngine(RemoteCommunicationContext provider) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{provider});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.processDsrp = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
        this.stopContactlessTransaction = provider;
    }

    private byte[] processQrcTransaction(String str) {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(str, this, redirect, "2", String.class, byte[].class);
                if (proxy.isSupported) {
                    return (byte[]) proxy.result;
                }
            }
            RMKekEncryptedMobileKeys encryptedMobileKeys = this.stopContactlessTransaction.getCommunicationParametersProvider().getEncryptedMobileKeys();
            // The input is Base64 text, decoded with flag 2 (Base64.NO_WRAP) and then decrypted
            // with the stored encrypted transport and MAC keys.
            byte[] decrypted = this.stopContactlessTransaction.getRemoteManagementCrypto().decryptPushedRemoteData(encryptedMobileKeys.getEncryptedTransportKey(), encryptedMobileKeys.getEncryptedMacKey(), Base64.decode(str.getBytes(), 2));
            // The first 16 bytes precede the session data and are dropped.
            if (decrypted.length <= 16) {
                // A result of 16 bytes or fewer would leave no session data, so it is rejected as
                // INVALID_INPUT.
                throw new GeneralSecurityException("INVALID_INPUT");
            }
            // For example, 48 decrypted bytes yield the 32 bytes at indexes 16 to 47.
            return Arrays.copyOfRange(decrypted, 16, decrypted.length);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public final processQrcTransaction MChipEngine(String str) throws GeneralSecurityException {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(str, this, redirect, "1", String.class, processQrcTransaction.class);
                if (proxy.isSupported) {
                    return (processQrcTransaction) proxy.result;
                }
            }
            // Checks run in a fixed order: empty input, missing registration data, missing stored
            // key set id, then mismatched id. Decryption is attempted only once all of them pass.
            if (str == null || str.length() == 0) {
                throw new RemoteManagementException("Push notification data is null or empty.", "INVALID_INPUT");
            }
            if (!this.stopContactlessTransaction.getCommunicationParametersProvider().hasCommunicationParameters()) {
                throw new RemoteManagementException("Failed to get registration data.", "REGISTRATION_DATA_NOT_AVAILABLE");
            }
            CmsDPushNotification notification = CmsDPushNotification.valueOf(str);
            String keySetId = this.stopContactlessTransaction.getCommunicationParametersProvider().getEncryptedMobileKeys().getKeySetId();
            if (keySetId == null || keySetId.length() == 0) {
                throw new RemoteManagementException("MobileKeySetId is missing.", "MOBILE_KEYS_MISSING");
            }
            // The stored id is compared with the notification's id, so a null id in the
            // notification also fails here as MOBILE_KEYSET_MISMATCH.
            if (!keySetId.equals(notification.getMobileKeysetId())) {
                throw new RemoteManagementException("Received wrong mobile key set id.", "MOBILE_KEYSET_MISMATCH");
            }
            CmsDSessionData sessionData = CmsDSessionData.valueOf(processQrcTransaction(notification.getEncryptedData()));
            // The session data is stamped with the notification's key set id, which equals the
            // stored id once the check above has passed.
            sessionData.setMobileKeysetId(notification.getMobileKeysetId());
            return new MChipEngine$3(this, notification, sessionData);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged and the declared
        // RuntimeException is never returned. Callers write throw rethrow$(...) only so that their
        // method bodies type-check.
        throw (T) thrown;
    }
}
