/*
 * Receives input-validation failures from the crypto engine through its InputValidationService
 * contract and only logs them.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard;

import android.content.Context;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdksample.androidcryptoengine.InputValidationService;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class VirtualInputService implements InputValidationService {

    public static final String LOG_TAG = "VirtualInputService";
    private Context             mContext;

    public VirtualInputService(Context context) {
        mContext = context;
    }

    /**
     * Builds one debug line from the parameter and API names; it neither throws nor changes any
     * state.
     */
    @Override
    public void onValidationFailure(String paramName, String api) {
        VirtualCardLogger.debug(LOG_TAG,
            String.format("Invalid Input for %s parameter in %s API.", paramName, api));
    }
}
