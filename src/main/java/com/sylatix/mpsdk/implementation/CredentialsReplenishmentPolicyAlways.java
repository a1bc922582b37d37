/*
 * Replenishment policy that asks for new credentials on every check, whatever the card holds.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CredentialsReplenishmentPolicy;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public class CredentialsReplenishmentPolicyAlways implements CredentialsReplenishmentPolicy {
	@Override
	public boolean shouldRequestNewCredentials(Card card) {
		// The card argument is never read, so even a null card yields true.
		return true;
	}
}
