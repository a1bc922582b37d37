/*
 * Copies the additional check table and CRM country code from a processDsrp source into a
 * serializable object that implements the same interface and returns them through its getters.
 * Each member first lets a set redirect with a supported result replace its normal body, using id
 * "0" for the constructor and "1" and "2" for the getters.
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.processDsrp;

import java.io.Serializable;

/**
 * <p><b>Description:</b>  Concrete implementation class of {@link CardRiskManagementData}
 * </p>
 **/
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SdkCoreCardRiskManagementDataImpl implements processDsrp, Serializable {
    /**
     * The fixed serialVersionUID keeps previously serialized instances readable as long as the
     * class stays compatible.
     */
    private static final long serialVersionUID = 7508343498050720052L;
    /** Hot-patch redirect target; when set, calls are routed through PatchProxy. */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Neither array is transient, so both are written out by Java serialization with the object.
     */
    private byte[] additionalCheckTable;
    private byte[] crmCountryCode;

    /**
     * Reads both values from the source once; a null source throws NullPointerException unless a
     * patch handles construction.
     */
    public SdkCoreCardRiskManagementDataImpl(processDsrp cardRiskData) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{cardRiskData});
            if (code != null) {
                code.afterSuper(this);
                // Skipping the copies leaves both fields null unless the patch code assigned them.
                return;
            }
        }
        this.additionalCheckTable = cardRiskData.getAdditionalCheckTable();
        this.crmCountryCode = cardRiskData.getCrmCountryCode();
    }

    @Override
    public byte[] getAdditionalCheckTable() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Returns the stored array reference itself rather than a copy, so callers share it with
        // this object.
        return additionalCheckTable;
    }

    @Override
    public byte[] getCrmCountryCode() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return crmCountryCode;
    }
}
