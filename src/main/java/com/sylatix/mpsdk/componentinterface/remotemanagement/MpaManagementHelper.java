package com.sylatix.mpsdk.componentinterface.remotemanagement;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedMobileKeys;

/**
 * Mobile Payment Application Management Helper Interface
 *
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8", Level = "product")
public interface MpaManagementHelper {
    /**
     * This method allows a PinDataProvider instance to be used to generate the DEK encrypted request data needed
     * for a pin request.
     *
     * @param pinDataProvider The calling SDK client's implementation of PinDataProvider.
     * @return A DekEncryptedData instance representing the DEK encrypted part of a pin request.
     */
    DekEncryptedData getSetPinRequestData(PinDataProvider pinDataProvider);

    /**
     * This method returns the parameters needed for a registration request.
     *
     * @param keyEncryptionRequestData The registration request data as a byte array.
     * @param pinDataProvider          The calling SDK client's implementation of PinDataProvider.
     * @return The registration request parameters needed to complete the registration action.
     */
    RegistrationRequestParameters getRegistrationRequestData(byte[] keyEncryptionRequestData, PinDataProvider pinDataProvider);

    /**
     * This method allows the passing of the RGK encrypted mobile keys together with the registration response data.
     *
     * @param rgkEncryptedMobileKeys The RGK-encrypted mobile keys.
     * @param keyResponseData        The response data from the remote server.
     */
    void setRegistrationResponseData(RgkEncryptedMobileKeys rgkEncryptedMobileKeys, String keyResponseData);

}
