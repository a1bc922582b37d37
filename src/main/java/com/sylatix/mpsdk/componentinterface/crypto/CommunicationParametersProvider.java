/*
 * Holds communication values that are set together but read separately. setCommunicationParameters
 * takes the encrypted mobile keys and a String in one call, while the getters return the keys and
 * a service URL one at a time. hasCommunicationParameters gives callers a boolean check before
 * they use the getters.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface CommunicationParametersProvider {
    boolean hasCommunicationParameters();

    void setCommunicationParameters(RMKekEncryptedMobileKeys rMKekEncryptedMobileKeys, String str);

    String getRemoteManagementServiceUrl();

    RMKekEncryptedMobileKeys getEncryptedMobileKeys();
}
