/*
 * Serializable holder that pairs a token unique reference with an activation status, and is what
 * activation listeners receive. Both fields are public and can be changed by setters, so status is
 * not restricted to the two constants.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class ActivateSyncTokens implements Serializable {

    public String tokenUniqueReference;

    public String status;

    /**
     * These are the status values the class defines; neither the constructor nor setStatus checks
     * against them.
     */
    public static final String ACTIVATE_STATUS_ACTIVE   = "ACTIVE";
    public static final String ACTIVATE_STATUS_INACTIVE = "INACTIVE";

    /**
     * Leaves both fields null until they are set.
     */
    public ActivateSyncTokens() {

    }

    public ActivateSyncTokens(String tokenUniqueReference, String status) {
        this.tokenUniqueReference = tokenUniqueReference;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getTokenUniqueReference() {
        return tokenUniqueReference;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTokenUniqueReference(String tokenUniqueReference) {
        this.tokenUniqueReference = tokenUniqueReference;
    }
}
