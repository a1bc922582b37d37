package com.sylatix.mpsdksample.androidcryptoengine;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Proprietary methods to support InputValidation
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface InputValidationService {


    /**
     * Method called when an invalid data element has been encountered by the SDK
     * @param methodName - the variable name that failed the InputValidation requirement
     * @param errorMessage - the cause of the input validation failure
     */
    void onValidationFailure(String methodName, String errorMessage);

}
