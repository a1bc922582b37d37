/*
 * Holds one single use key as text fields ready for JSON storage. The byte-array constructor turns
 * each byte field into hex through toHex, keeping null as null, while id and atc pass through
 * unchanged. The no-argument constructor and the setters let a deserializer rebuild an instance
 * field by field. Nothing here turns hex back into bytes, so readers of a stored record get
 * strings and must decode them themselves. toHex is package-visible, and TransactionLogJson calls
 * it for its own byte fields.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

/**
 * JSON form of a single use key, as getP1 stores it in the database: byte fields are kept as hex
 * text (null stays null), so that flexjson writes and reads them through the getters and setters.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SingleUseKeyJson {
    private String id;
    private String sukInfo;
    private String sukContactlessUmd;
    private String sukRemotePaymentUmd;
    private String sessionKeyContactlessMd;
    private String sessionKeyRemotePaymentMd;
    private String sessionKeyContactlessUmd;
    private String sessionKeyRemotePaymentUmd;
    private String idn;
    /**
     * Kept as a plain int rather than hex, so it is written as a JSON number, unlike the byte
     * fields.
     */
    private int atc;
    private String hash;

    /**
     * Needed so a reflection-based deserializer can create an empty instance before calling the
     * setters.
     */
    public SingleUseKeyJson() {
    }

    /**
     * Each array is read once and stored only as a hex string, so changing or wiping the caller's
     * arrays afterwards does not alter this object.
     */
    public SingleUseKeyJson(String id, byte[] sukInfo, byte[] sukContactlessUmd, byte[] sukRemotePaymentUmd, byte[] sessionKeyContactlessMd, byte[] sessionKeyRemotePaymentMd, byte[] sessionKeyContactlessUmd, byte[] sessionKeyRemotePaymentUmd, byte[] idn, int atc, byte[] hash) {
        this.id = id;
        this.sukInfo = toHex(sukInfo);
        this.sukContactlessUmd = toHex(sukContactlessUmd);
        this.sukRemotePaymentUmd = toHex(sukRemotePaymentUmd);
        this.sessionKeyContactlessMd = toHex(sessionKeyContactlessMd);
        this.sessionKeyRemotePaymentMd = toHex(sessionKeyRemotePaymentMd);
        this.sessionKeyContactlessUmd = toHex(sessionKeyContactlessUmd);
        this.sessionKeyRemotePaymentUmd = toHex(sessionKeyRemotePaymentUmd);
        this.idn = toHex(idn);
        this.atc = atc;
        this.hash = toHex(hash);
    }

    /**
     * Returns null for a null array instead of throwing or producing text, so a missing field
     * stays missing in the stored JSON.
     */
    static String toHex(byte[] value) {
        return value == null ? null : ByteArray.of(value).toHexString();
    }

    /**
     * The JSON keys come from these getter and setter names, so renaming one changes the key and
     * stops already-stored records from filling that field.
     */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getSukInfo() { return sukInfo; }
    public void setSukInfo(String sukInfo) { this.sukInfo = sukInfo; }
    public String getSukContactlessUmd() { return sukContactlessUmd; }
    public void setSukContactlessUmd(String sukContactlessUmd) { this.sukContactlessUmd = sukContactlessUmd; }
    public String getSukRemotePaymentUmd() { return sukRemotePaymentUmd; }
    public void setSukRemotePaymentUmd(String sukRemotePaymentUmd) { this.sukRemotePaymentUmd = sukRemotePaymentUmd; }
    public String getSessionKeyContactlessMd() { return sessionKeyContactlessMd; }
    public void setSessionKeyContactlessMd(String sessionKeyContactlessMd) { this.sessionKeyContactlessMd = sessionKeyContactlessMd; }
    public String getSessionKeyRemotePaymentMd() { return sessionKeyRemotePaymentMd; }
    public void setSessionKeyRemotePaymentMd(String sessionKeyRemotePaymentMd) { this.sessionKeyRemotePaymentMd = sessionKeyRemotePaymentMd; }
    public String getSessionKeyContactlessUmd() { return sessionKeyContactlessUmd; }
    public void setSessionKeyContactlessUmd(String sessionKeyContactlessUmd) { this.sessionKeyContactlessUmd = sessionKeyContactlessUmd; }
    public String getSessionKeyRemotePaymentUmd() { return sessionKeyRemotePaymentUmd; }
    public void setSessionKeyRemotePaymentUmd(String sessionKeyRemotePaymentUmd) { this.sessionKeyRemotePaymentUmd = sessionKeyRemotePaymentUmd; }
    public String getIdn() { return idn; }
    public void setIdn(String idn) { this.idn = idn; }
    public int getAtc() { return atc; }
    public void setAtc(int atc) { this.atc = atc; }
    public String getHash() { return hash; }
    public void setHash(String hash) { this.hash = hash; }
}
