package com.sylatix.mpsdk.componentinterface.database.exception;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

/**
 * <code>Exception</code> thrown when a duplicated Transaction Credential is received.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product")
public class DuplicateTransactionCredential extends LdeUncheckedException {

    /**
     * The card id the duplicate belongs to, stored as passed in. It may be null if the caller
     * passed null.
     */
    private String mtokenUniqueReference;
    private int    mAtc;

    /**
     * Instantiates a new duplicate transaction credential.
     *
     * @param tokenUniqueReference the card id
     * @param atc  The ATC associated with the Transaction Credential
     * @param message          the message
     */
    public DuplicateTransactionCredential( String tokenUniqueReference, int atc, String message ) {

        // Carries INVALID_DIGITIZED_CARD_ID, so getErrorCode alone cannot tell this apart from
        // other exceptions raised with that code. Check the exception type to detect a duplicate.
        // It is unchecked because it extends LdeUncheckedException.
        super( message, ErrorCode.INVALID_DIGITIZED_CARD_ID );
        mtokenUniqueReference = tokenUniqueReference;
        mAtc = atc;

    }

    public int getAtc() {
        return mAtc;
    }

    public String getTokenUniqueReference() {
        return mtokenUniqueReference;
    }
}
