package com.sylatix.mpsdk.componentinterface.database;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * <p>
 * The Class DatabaseInitParams captures the parameters used to initialize the database.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product")
public interface DatabaseInitParams {

    /**
     * Checks if is valid.
     *
     * @return true, if is valid
     */
    public boolean isValid();

    /**
     * Gets the url remote management.
     *
     * @return the url remote management
     */
    public String getUrlRemoteManagement();

    /**
     * Sets the url remote management.
     *
     * @param url the new url remote management
     */
    public void setUrlRemoteManagement( String url );

    /**
     * Gets the mpa fingerprint.
     *
     * @return the mpa fingerprint
     */
    public byte[] getMpaFingerPrint();

    /**
     * Gets the cms mpa id.
     *
     * @return the cms mpa id
     */
    public byte[] getCmsMpaId();

    /**
     * Gets the rns mpa id.
     *
     * @return the rns mpa id
     */
    public byte[] getRnsMpaId();

    /**
     * Sets the rns mpa id.
     *
     * @param id the new rns mpa id
     */
    public void setRnsMpaId( byte[] id );

}
