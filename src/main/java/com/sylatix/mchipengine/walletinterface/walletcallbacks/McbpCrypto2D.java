/*
 * Callback contract for cryptographic operations on byte arrays, together with a context setter
 * that takes a keys context and a credentials scope.
 */
package com.sylatix.mchipengine.walletinterface.walletcallbacks;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public interface McbpCrypto2D {
    CryptoContext setContext(KeysContext keysContext, CredentialsScope credentialsScope);

    byte[] computeApplicationCryptogram(byte[] data, KeyType keyType);

    byte[] computeCvc3(byte[] data, KeyType keyType);

    /**
     * Takes one byte and six byte arrays that differ only by position, so callers and
     * implementations must agree on the order.
     */
    byte[] computeSignedDynamicData(byte[] data, byte value, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6);

    byte[] sha1(byte[] data);

    byte[] sha256(byte[] data);
}
