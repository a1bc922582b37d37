/*
 * Holds four string values bound by @JSON annotations to the keys nAtc, trackData, pUnAtc and
 * pCvc3, filled by a JSON library through the public no-argument constructor and public fields.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * CardTrackConstructionDataJson.
 *
 */
@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay",ExportJarName="unknown",Level="product",Product="NFC海外支付")
public class CardTrackConstructionDataJson {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	@JSON(name = "nAtc")
    public String nAtc;
	
	@JSON(name = "trackData")
    public String trackData;
	
	@JSON(name = "pUnAtc")
    public String pUnAtc;
	
	@JSON(name = "pCvc3")
    public String pCvc3;
    
    public CardTrackConstructionDataJson() {
    	// hot-patch hook
    	ChangeQuickRedirect redirect = changeQuickRedirect;
    	// The static redirect is shared by all instances; while it is null, construction does
    	// nothing and the fields start null.
    	if (redirect != null) {
    		ConstructorCode code = PatchProxy.proxy(redirect, "0");
    		if (code != null) {
    			code.afterSuper(this);
    			return;
    		}
    	}
    }
	
}
