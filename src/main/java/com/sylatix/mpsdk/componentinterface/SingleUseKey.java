/*
 * Accessors for one key record: an int from getAtc, String id and timestamp, several byte-array
 * key fields, and hash and info arrays. Apart from the getters, only setStatus and wipe change
 * state, and both return void.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface SingleUseKey {
    int getAtc();

    String getId();

    byte[] getSukContactlessUmd();

    byte[] getSukRemotePaymentUmd();

    byte[] getSessionKeyContactlessUmd();

    byte[] getSessionKeyContactlessMd();

    byte[] getSessionKeyRemotePaymentUmd();

    byte[] getSessionKeyRemotePaymentMd();

    byte[] getIdn();

    String getTimestamp();

    void setStatus(int i);

    byte[] getHash();

    byte[] getInfo();

    void wipe();
}
