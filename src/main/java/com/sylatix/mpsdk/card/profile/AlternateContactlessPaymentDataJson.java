/*
 * Holds five string values that a JSON library reads or writes under the key named in each field's
 * @JSON annotation. The library can fill a new instance through the public no-argument constructor
 * and the public fields.
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * AlternateContactlessPaymentDataJson.
 *
 */
@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay",ExportJarName="unknown",Level="product",Product="NFC海外支付")
public class AlternateContactlessPaymentDataJson {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	@JSON(name = "ciacDecline")
    public String ciacDecline;

	@JSON(name = "cvrMaskAnd")
    public String cvrMaskAnd;

	@JSON(name = "aid")
    public String aid;

	@JSON(name = "gpoResponse")
    public String gpoResponse;

	@JSON(name = "paymentFci")
    public String paymentFci;

    public AlternateContactlessPaymentDataJson() {
    	// hot-patch hook
    	ChangeQuickRedirect redirect = changeQuickRedirect;
    	// A null redirect means no patch is installed, so construction just finishes and every
    	// field stays null until set.
    	if (redirect != null) {
    		ConstructorCode code = PatchProxy.proxy(redirect, "0");
    		if (code != null) {
    			code.afterSuper(this);
    			return;
    		}
    	}
    }
}
