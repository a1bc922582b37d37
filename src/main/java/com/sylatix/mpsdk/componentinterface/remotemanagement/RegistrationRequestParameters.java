package com.sylatix.mpsdk.componentinterface.remotemanagement;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.CmsDPublicKeyEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedData;

/**
 * Interface providing parameters needed for making request to MPA backend
 *
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8", Level = "product")
public interface RegistrationRequestParameters {

    /**
     * Gets the RGK encrypted new mobile pin needed for the request
     *
     * @return
     */
    RgkEncryptedData getNewMobilePin();

    /**
     * Gets the CMS-D encrypted data needed for the request
     *
     * @return
     */
    CmsDPublicKeyEncryptedData getRandomGeneratedKey();
}
