package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 *
 * <pre>
 * <b>description</b>
 *
 *  The DsrpOutputData interface provides an abstraction for the return from a DSRP transaction request.
 *
 * </pre>
 */

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface DsrpOutputData {

	/**
	 * Returns the stored primary account number.
	 *
	 * @return String.
	 */
	public abstract String getPan();

	/**
	 * Returns the Application Primary Account Sequence Number
	 *
	 * @return Application PAN sequence number.
	 */
	public abstract int getPanSequenceNumber();

	/**
	 * Track 2 data comes back as a String, while the sequence number is an int and the PAR a byte
	 * array; callers convert each accordingly.
	 */
	public abstract String getTrack2Data();

	/**
	 * Returned as a String; this interface fixes no format for the date.
	 */
	public abstract String getExpirationDate();

	/**
	 * Returns the transaction id.
	 *
	 * @return Array containing transaction id.
	 */
	public abstract byte[] getTransactionId();

	/**
	 * Returns the transaction cryptogram
	 *
	 * @return Array contains transaction cryptogram.
	 */
	public abstract byte[] getTransactionCryptogramData();

	/**
	 * Returns the payment account reference.
	 *
	 * @return Array containing the payment account reference.
	 */
	public abstract byte[] getPar();

	/**
	 * Returns the cryptogram type being returned.
	 *
	 * @return Cryptogram type being returned.
	 */
	public abstract RemoteCryptogramType getCryptogramType();

}
