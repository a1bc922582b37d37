package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * The JSON representation of a record.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class RecordsJson {
    /** Hot-patch redirect target; when set, calls are routed through PatchProxy. */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * <p><b>Description:</b> Record Number</p>
     */
    @JSON(name = "recordNumber")
    public int recordNumber;

    /**
     * <p><b>Description:</b> SFI (Short file identifier).</p>
     */
    @JSON(name = "sfi")
    public String sfi;

    /**
     * <p><b>Description:</b> Record Value.</p>
     */
    @JSON(name = "recordValue")
    public String recordValue;

    /**
     * Until deserialization fills them, recordNumber stays 0 and the strings stay null; a patched
     * constructor runs its code after super.
     */
    public RecordsJson() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }
}
