/*
 * Holds five CRT parts of an RSA private key (p, q, dp, dq and u) as raw byte arrays read from a
 * stored profile. The modulus and exponents are not among the fields, and the getters return the
 * stored arrays uncopied.
 */
package com.sylatix.upgrade.profile;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

/**
 * The ICC private key CRT components of a 1.0 series card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class IccPrivateKeyCrtComponents implements Serializable {
    private byte[] u;
    private byte[] p;
    private byte[] q;
    private byte[] dp;
    private byte[] dq;

    public byte[] getU() {
        return u;
    }

    public byte[] getP() {
        return p;
    }

    public byte[] getQ() {
        return q;
    }

    public byte[] getDp() {
        return dp;
    }

    public byte[] getDq() {
        return dq;
    }
}
