/*
 * Implements the virtual-card StorageService as plain key-value strings in a SharedPreferences
 * file named oversea_virtual_biz. The file is opened once in the constructor and reused by every
 * call. Writes go through an Editor and are committed synchronously. clear and removeVale return
 * the commit result, while setValue only logs failures.
 */
package com.alipay.android.phone.nfcoverseapay.biz.spi;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.StorageService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.android.phone.nfcoverseapay.utils.NFCOverSeaPayLogger;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class AlipaySPStorage implements StorageService {

    /**
     * The tag text matches AlipaySecurityStorage's, so log lines from both stores appear under one
     * tag.
     */
    public static final String TAG = "SecurityGuardUtils";

    private final static String SP_FILENAME = "oversea_virtual_biz";

    private SharedPreferences sp;

    /**
     * @param context
     */
    public AlipaySPStorage(Context context) {
        
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file belongs to this app only.
        this.sp = DexAOPEntry.android_content_Context_getSharedPreferences_ANTSP_proxy(context, SP_FILENAME, 0);
    }

    /**
     * @see com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.StorageService#clear()
     */
    @Override
    public boolean clear() {
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        VirtualCardLogger.debug(TAG, "clear storage");
        // commit blocks until the change is written and returns false if the write fails; that
        // boolean becomes the result of clear.
        return editor.commit();
    }

    /**
     * @see com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.StorageService#getValue(java.lang.String)
     */
    @Override
    public String getValue(String key) {
        // An absent key yields an empty string rather than null, so callers cannot tell a missing
        // key from a stored empty value.
        return sp.getString(key, "");
    }

    /**
     * @see com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.StorageService#removeVale(java.lang.String)
     */
    @Override
    public boolean removeVale(String key) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * @see com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.StorageService#setValue(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public void setValue(String key, String value) {
        SharedPreferences.Editor editer = this.sp.edit();
        try {
            editer.putString(key, value);
            // The boolean from commit is dropped; only exceptions thrown by putString or commit
            // reach the catch, where they are logged to both loggers and swallowed.
            editer.commit();
        } catch (Exception e) {
            VirtualCardLogger.error(TAG, "set failed.", e);
            NFCOverSeaPayLogger.error(TAG, e);
        }
    }
}
