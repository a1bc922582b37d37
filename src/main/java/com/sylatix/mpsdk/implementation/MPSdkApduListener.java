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
	 * Returns the same response array it received, so the record goes back exactly as passed in.
	 */
	@Override
	public byte[] onReadRecord(byte sfi, byte record, byte[] response) {
		Utils.fromByteArrayToHexString(new byte[] {sfi});
		Utils.fromByteArrayToHexString(new byte[] {record});
		Utils.fromByteArrayToHexString(response);
		return response;
	}

	/**
	 * Returns the same response array it received; the selected AID is only logged.
	 */
	@Override
	public byte[] onSelectApdu(byte[] response, byte[] aid) {
		Utils.fromByteArrayToHexString(aid);
		Utils.fromByteArrayToHexString(response);
		return response;
	}

	/**
	 * Nothing happens when a transaction starts.
	 */
	@Override
	public void onTransactionStarted() {
	}
}
