/*
 * Exposes an AlternateContactlessPaymentDataJson through the AlternateContactlessPaymentData
 * interface, converting each field to bytes with ByteArray.of(...).getBytes() whenever its getter
 * is called. The JSON object is held by reference and read lazily, so the getters reflect its
 * current contents. Only getCiacDecline checks its field for null and returns null in that case.
 * The other four getters pass their fields to ByteArray.of unchecked. As in the sibling adapters,
 * each member reads the static redirect 支 first and returns the proxy's result when the proxy
 * reports the call as supported.
 */
package com.sylatix.mpsdk.remotemanagement.api.output.cardprofile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.AlternateContactlessPaymentDataJson;
import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class DomainProfileBuilder$3 implements AlternateContactlessPaymentData {

    public static ChangeQuickRedirect 支;
    /**
     * Assigned only in the constructor, from the proxy's field value or from the argument, and
     * never changed by the getters.
     */
    private AlternateContactlessPaymentDataJson alternateContactlessPaymentDataJson;

    public DomainProfileBuilder$3(AlternateContactlessPaymentDataJson val) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{val});
            if (code != null) {
                this.alternateContactlessPaymentDataJson = (AlternateContactlessPaymentDataJson) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.alternateContactlessPaymentDataJson = val;
    }

    @Override
    public final byte[] getCiacDecline() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // The proxy ids do not follow declaration order. getAid uses "1", getCiacDecline "2",
            // getCvrMaskAnd "3", getPaymentFci "4" and getgpoResponse "5", so keep each id tied to
            // its method when reordering.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        String sCiacDecline = alternateContactlessPaymentDataJson.ciacDecline;
        // A null ciacDecline yields null instead of being handed to ByteArray.of, so callers of
        // this getter must handle a null array.
        if(sCiacDecline != null){
            return ByteArray.of(sCiacDecline).getBytes();
        }else {
            return null;
        }
    }

    @Override
    public final byte[] getAid() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Unlike ciacDecline, aid is not null-checked, so the result for a null value depends
        // entirely on ByteArray.of.
        return ByteArray.of(alternateContactlessPaymentDataJson.aid).getBytes();
    }

    @Override
    public final byte[] getCvrMaskAnd() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return ByteArray.of(alternateContactlessPaymentDataJson.cvrMaskAnd).getBytes();
    }

    @Override
    public final byte[] getgpoResponse() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return ByteArray.of(alternateContactlessPaymentDataJson.gpoResponse).getBytes();
    }

    @Override
    public final byte[] getPaymentFci() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return ByteArray.of(alternateContactlessPaymentDataJson.paymentFci).getBytes();
    }
}
