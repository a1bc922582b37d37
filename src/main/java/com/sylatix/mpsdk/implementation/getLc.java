package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The credentials of one transaction: the ATC, the protected IDN and the MD and UMD session keys
 * (each encrypted as the transaction crypto returned it).
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class getLc {
    private byte[] atc;
    private byte[] protectedIdn;
    private byte[] mdSessionKey;
    private byte[] umdSessionKey;

    public getLc(byte[] atc, byte[] protectedIdn, byte[] mdSessionKey, byte[] umdSessionKey) {
        // Copies, since the single use key they come from is wiped once they are taken.
        this.atc = copy(atc);
        this.protectedIdn = copy(protectedIdn);
        this.mdSessionKey = copy(mdSessionKey);
        this.umdSessionKey = copy(umdSessionKey);
    }

    private static byte[] copy(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    public byte[] getAtc() {
        return atc;
    }

    public byte[] getProtectedIdn() {
        return protectedIdn;
    }

    public byte[] getMdSessionKey() {
        return mdSessionKey;
    }

    public byte[] getUmdSessionKey() {
        return umdSessionKey;
    }
}
