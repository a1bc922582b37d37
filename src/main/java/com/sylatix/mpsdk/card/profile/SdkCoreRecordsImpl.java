/*
 * Keeps one record as a record number, an sfi byte and a byte array value, taken from another
 * onTransactionProcessingFinished instance at construction and read back only through the three
 * getters. Each constructor and getter first checks the shared static changeQuickRedirect; when it
 * is set and PatchProxy handles the call, the patched result replaces the normal body. Because the
 * class is Serializable, the three fields form its stored state.
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished;

import java.io.Serializable;

/**
 * SDK Core Records Implementation.
 *
 */
@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay",ExportJarName="unknown",Level="product",Product="NFC海外支付")
public class SdkCoreRecordsImpl implements onTransactionProcessingFinished, Serializable {

	/**
	 * Pins the serial version, so stored instances are matched to this class by this value rather
	 * than by a computed one.
	 */
	private static final long serialVersionUID = -5828579143231914995L;

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
     * recordNumber
     */
    private byte recordNumber;

    /**
     * recordValue
     */
    private byte[] recordValue;

    /**
     * sfi
     */
    private byte sfi;

    /**
     * Constructor.
     *
     * @param card source record to copy
     */
    public SdkCoreRecordsImpl(final onTransactionProcessingFinished card) {
    	// hot-patch hook: a patched constructor replaces the body below
    	ChangeQuickRedirect redirect = changeQuickRedirect;
    	if (redirect != null) {
    		ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{card});
    		if (code != null) {
    			code.afterSuper(this);
    			return;
    		}
    	}
        // Unless a patch took over above, card must be non-null here or this line throws
        // NullPointerException; the array is kept as returned, with no copy made here.
        recordNumber = card.getRecordNumber();
        sfi = card.getSfi();
        recordValue = card.getRecordValue();
    }

    /**
     * Get Record Number.
     *
     * @return recordNumber
     */
    @Override
    public byte getRecordNumber() {
    	ChangeQuickRedirect redirect = changeQuickRedirect;
    	if (redirect != null) {
    		PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte.class);
    		if (result.isSupported) {
    			return (Byte) result.result;
    		}
    	}
        return recordNumber;
    }

    /**
     * Get Record Value.
     *
     * @return recordValue
     */
    @Override
    public byte[] getRecordValue() {
    	ChangeQuickRedirect redirect = changeQuickRedirect;
    	if (redirect != null) {
    		PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
    		if (result.isSupported) {
    			return (byte[]) result.result;
    		}
    	}
        // Returns the stored array itself, so a caller that changes it also changes this record.
        return recordValue;
    }

    /**
     * Get SFI.
     *
     * @return sfi
     */
    @Override
    public byte getSfi() {
    	ChangeQuickRedirect redirect = changeQuickRedirect;
    	if (redirect != null) {
    		PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte.class);
    		if (result.isSupported) {
    			return (Byte) result.result;
    		}
    	}
        return sfi;
    }

}
