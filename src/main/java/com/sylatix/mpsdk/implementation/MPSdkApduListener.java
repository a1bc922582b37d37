package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.interfaces.ApduListener;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public class MPSdkApduListener implements ApduListener {
	private LogUtils mLogUtils;

	public MPSdkApduListener() {
		mLogUtils = DataUtils.createLogger(MPSdkApduListener.class, new StringBuilder("SDK | "));
	}

	/**
	 * Returns the same apdu array it received, so the record goes back exactly as passed in.
	 */
	@Override
	public byte[] onReadRecord(byte sfi, byte record, byte[] apdu) {
		Utils.fromByteArrayToHexString(new byte[] {sfi});
		Utils.fromByteArrayToHexString(new byte[] {record});
		Utils.fromByteArrayToHexString(apdu);
		return apdu;
	}

	/**
	 * Returns the select command bytes rather than selectResp; callers get their own command back.
	 */
	@Override
	public byte[] onSelectApdu(byte[] selectApdu, byte[] selectResp) {
		Utils.fromByteArrayToHexString(selectResp);
		Utils.fromByteArrayToHexString(selectApdu);
		return selectApdu;
	}

	/**
	 * Nothing happens when a transaction starts.
	 */
	@Override
	public void onTransactionStarted() {
	}
}
