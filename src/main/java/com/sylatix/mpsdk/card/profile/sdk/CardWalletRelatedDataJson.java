/*
 * Binds one string and two int values to JSON keys of the same names via @JSON annotations, for a
 * JSON library to fill through the public no-argument constructor and public fields.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * CardWalletRelatedDataJson.
 *
 */
@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay",ExportJarName="unknown",Level="product",Product="NFC海外支付")
public class CardWalletRelatedDataJson {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	@JSON(name = "cardholderValidator")
    public String cardholderValidator;
	
	/**
	 * An int cannot hold null, so a missing key here and in dualTapResetTimeout leaves 0 rather
	 * than an absent value.
	 */
	@JSON(name = "cvmResetTimeout")
    public int cvmResetTimeout;
	
	@JSON(name = "dualTapResetTimeout")
    public int dualTapResetTimeout;
    
    public CardWalletRelatedDataJson() {
    	// hot-patch hook
    	ChangeQuickRedirect redirect = changeQuickRedirect;
    	if (redirect != null) {
    		ConstructorCode code = PatchProxy.proxy(redirect, "0");
    		if (code != null) {
    			code.afterSuper(this);
    			return;
    		}
    	}
    }
}
