/*
 * Checks wallet registration data on a background thread and passes the mobile keys and remote
 * management URL to the payment SDK's management helper. computeResult calls activate, and the
 * inherited onPostExecute hands the returned string to deliverResult, which forwards it to the
 * callback. The result is null on success or a message naming the first failed check. Values that
 * pass are stored in the WulDataManager singleton as each check succeeds, so a later failure can
 * leave earlier values, such as the instance and provider ids, already stored.
 */
package com.sylatix.mpsdk.walletusabilitylayer.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.remotemanagement.MpaManagementHelper;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.sylatix.mpsdk.walletusabilitylayer.config.WalletRegistrationDataProvider;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulDataManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;

import java.security.GeneralSecurityException;

/**
 * Performs the activation of the wallet usability layer in the background.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class WulActivationTask extends ContextAsyncTask {

    /**
     * Simple callback interface of results
     */
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
    public interface ActivationCallback<String> {
        /**
         * Inside this interface String is its own type parameter rather than java.lang.String; the
         * task uses it as ActivationCallback<java.lang.String>, and result is null for success.
         */
        void activationTaskComplete(String result);
    }

    // hot patch redirect
    public static ChangeQuickRedirect 支;

    /**
     * Source of the ids, encrypted mobile keys and management URL; null makes activate fail at
     * once.
     */
    private WalletRegistrationDataProvider dataProvider;
    /**
     * Encrypted device fingerprint, which must hold at least one byte of encrypted data.
     */
    private WalletDekEncryptedData dekEncryptedData;
    private ActivationCallback<String> callback;

    public WulActivationTask(
            WalletRegistrationDataProvider dataProvider,
            WalletDekEncryptedData dekEncryptedData,
            ActivationCallback<String> callback){
        // No context is passed, so the inherited appContext stays null for this task.
        super(null);
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{dataProvider, dekEncryptedData, callback});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.dataProvider = dataProvider;
        this.dekEncryptedData = dekEncryptedData;
        this.callback = callback;

    }

    @Override
    public final Object computeResult() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", Object.class);
            if (result.isSupported) {
                return result.result;
            }
        }
        // The String from activate travels as Object because the superclass is used as a raw type.
        return activate();
    }

    @Override
    public final void deliverResult(Object result) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(result, this, redirect, "2", Object.class, void.class).isSupported) {
            return;
        }
        // A null result, which means success, passes the cast unchanged and reaches the callback
        // as null.
        callback.activationTaskComplete((String) result);
    }

    /**
     * Activates the wallet usability layer with the registration data.
     *
     * @return null if successful, or a message describing the error if not
     */
    private String activate() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        WLog.d(this, "**** handle wul activate task");

        // Both singletons are fetched before any check, though mcbp is used only in the final
        // step.
        WulDataManager wulDataManager = WulDataManager.getInstance();
        Mcbp mcbp = WulInstanceManager.getInstance().getMcbp();

        if(dataProvider == null) {
            return "WalletRegistrationDataProvider is NULL";
        }

        //get payment instance id
        String paymentInstanceId = dataProvider.getPaymentInstanceId();
        // Null and empty ids both fail; on Android getBytes encodes with the default UTF-8
        // charset.
        if ((paymentInstanceId == null) || (paymentInstanceId.isEmpty())) {
            return "PaymentInstanceId is NULL or empty";
        } else {
            wulDataManager.setPaymentInstanceId(paymentInstanceId.getBytes());
        }

        // get payment provider id
        String paymentProviderId = dataProvider.getPaymentProviderId();
        // By this point the instance id has already been written to the data manager, and a
        // failure here leaves it there.
        if ((paymentProviderId == null) || (paymentProviderId.isEmpty())) {
            return "PaymentInstanceId is NULL or empty";
        } else {
            wulDataManager.setPaymentProviderId(paymentProviderId.getBytes());
        }

        // extract device fingerprint data
        if ((dekEncryptedData == null) ||
                (dekEncryptedData.getEncryptedData() == null) ||
                (dekEncryptedData.getEncryptedData().length == 0) ) {
            // Reached when the data object, its encrypted bytes, or a zero-length array is found,
            // for example an empty byte[0] payload.
            return "DeviceFingerprint is NULL or empty";
        } else {
            // The whole encrypted data object is stored, not just its bytes.
            wulDataManager.setEncryptedDeviceFingerprint(dekEncryptedData);
        }

        // extract mobile keys
        RgkEncryptedMobileKeys mobileKeys = dataProvider.getEncryptedMobileKeys();
        // Each of the three encrypted keys must be non-null; they are only checked here and are
        // handed on together with the URL below.
        if (mobileKeys == null) {
            return "EncryptedMobileKeys are NULL ";
        } else {
            if (mobileKeys.getEncryptedDek() == null) {
                return "EncryptedMobileKeys.getEncryptedDek is NULL ";
            }
            if (mobileKeys.getEncryptedMacKey() == null) {
                return "EncryptedMobileKeys.getEncryptedMacKey is NULL ";
            }
            if (mobileKeys.getEncryptedTransportKey() == null) {
                return "EncryptedMobileKeys.getEncryptedTransportKey is NULL ";
            }
        }
        // set the registration data
        String remoteManagementUrl = dataProvider.getRemoteManagementUrl();
        if ((remoteManagementUrl == null) || remoteManagementUrl.isEmpty()) {
            return "remoteManagementUrl is NULL ";
        } else {
            MpaManagementHelper mpaManagementHelper = mcbp.getMpaManagementHelper();
            try {
                if (false) throw (GeneralSecurityException) null; // the helper throws it undeclared
                // Any GeneralSecurityException from this call becomes the task's result as its
                // message, after being logged.
                mpaManagementHelper.setRegistrationResponseData(mobileKeys, remoteManagementUrl);
            }catch (GeneralSecurityException e ) {
                WLog.e(this, "Failed to activate wul " , e);
                WLog.d(this, "#### handle wul activate task ");
                return e.getMessage();
            }
        }
        WLog.d(this, "#### handle wul activate task ");
        // Null is the success signal that deliverResult forwards to the callback.
        return null;
    }
}
