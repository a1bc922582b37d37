/*
 * Maps one record to the JSON keys recordValue, recordNumber and sfi. recordNumber is read as a
 * JSON number into an int while the other two stay strings, unlike the byte fields of
 * SdkCoreRecordsImpl.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * CardRecordsJson.
 *
 */
@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay",ExportJarName="unknown",Level="product",Product="NFC海外支付")
public class CardRecordsJson {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	@JSON(name = "recordValue")
    public String recordValue;
	
	/**
	 * If the input has no recordNumber key, the field keeps the int default of 0.
	 */
	@JSON(name = "recordNumber")
    public int recordNumber;
	
	@JSON(name = "sfi")
    public String sfi;
    
    public CardRecordsJson() {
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
