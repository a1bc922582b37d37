/*
 * Carries eleven string values, each mapped by its @JSON annotation to a JSON key of the same
 * name, with no logic besides the hot-patch hook in the constructor. A JSON library can create the
 * object through the public no-argument constructor and set the public fields directly; any key
 * missing from the input leaves its field null.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * CardDsrpDataJson.
 *
 */
@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay",ExportJarName="unknown",Level="product",Product="NFC海外支付")
public class CardDsrpDataJson {

	public static ChangeQuickRedirect changeQuickRedirect;

	@JSON(name = "ciacDecline")
    public String ciacDecline;

	@JSON(name = "cvrMaskAnd")
    public String cvrMaskAnd;

	@JSON(name = "ucafVersion")
    public String ucafVersion;

	@JSON(name = "track2EquivalentData")
    public String track2EquivalentData;

	@JSON(name = "expiryDate")
    public String expiryDate;

	@JSON(name = "issuerApplicationData")
    public String issuerApplicationData;

	@JSON(name = "aip")
    public String aip;

	@JSON(name = "par")
    public String par;

	@JSON(name = "cvmModel")
    public String cvmModel;

	@JSON(name = "umdGeneration")
    public String umdGeneration;

	@JSON(name = "panSequenceNumber")
    public String panSequenceNumber;

    public CardDsrpDataJson() {
    	// hot-patch hook
    	ChangeQuickRedirect redirect = changeQuickRedirect;
    	// When PatchProxy returns constructor code, afterSuper applies it to this instance before
    	// returning.
    	if (redirect != null) {
    		ConstructorCode code = PatchProxy.proxy(redirect, "0");
    		if (code != null) {
    			code.afterSuper(this);
    			return;
    		}
    	}
    }

}
