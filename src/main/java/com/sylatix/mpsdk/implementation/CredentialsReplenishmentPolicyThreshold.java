/*
 * Replenishment policy that asks for new credentials only when a card's count of available
 * credentials falls below a fixed limit. The limit is set once, at construction, and is then read
 * by each check.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CredentialsReplenishmentPolicy;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public class CredentialsReplenishmentPolicyThreshold implements CredentialsReplenishmentPolicy {
	/**
	 * Used when the no-argument constructor is chosen.
	 */
	private static final int DEFAULT_KEY_THRESHOLD_LIMIT = 3;
	private LogUtils mLogUtils;
	private int mKeyThresholdLimit = DEFAULT_KEY_THRESHOLD_LIMIT;

	public CredentialsReplenishmentPolicyThreshold() {
		mLogUtils = DataUtils.createLogger(CredentialsReplenishmentPolicyThreshold.class, new StringBuilder("SDK | "));
	}

	/**
	 * The limit is stored as given, with no range check, so a limit of zero or less makes every
	 * check with a non-negative count return false.
	 */
	public CredentialsReplenishmentPolicyThreshold(int keyThresholdLimit) {
		mLogUtils = DataUtils.createLogger(CredentialsReplenishmentPolicyThreshold.class, new StringBuilder("SDK | "));
		mKeyThresholdLimit = keyThresholdLimit;
	}

	@Override
	public boolean shouldRequestNewCredentials(Card card) {
		// The comparison is strict: with the default limit of 3, a card with 2 credentials gives
		// true and a card with 3 gives false. A null card throws a NullPointerException.
		return card.getNumberOfAvailableCredentials() < mKeyThresholdLimit;
	}
}
