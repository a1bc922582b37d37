package com.sylatix.mchipengine.emvtags;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import java.util.LinkedHashMap;

/**
 * The card's side of one transaction: its counter (ATC), verification results (CVR), cryptogram
 * information (CID) and the data objects it adds to its responses.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine {
    private final MChipLogger logger;
    private final LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> dataObjects;
    private final com.sylatix.mchipengine.emvtags.b.b.MChipEngine cryptogramInformation;
    private com.sylatix.mchipengine.emvtags.b.b.processDsrp counter;
    private com.sylatix.mchipengine.emvtags.b.b.processApdu verificationResults;

    public MChipEngine() {
        this.logger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        this.dataObjects = new LinkedHashMap<>();
        this.cryptogramInformation = new com.sylatix.mchipengine.emvtags.b.b.MChipEngine();
    }

    /** Sets the transaction counter of the credentials in use. */
    public void processApdu(com.sylatix.mchipengine.emvtags.b.b.processDsrp counter) {
        this.counter = counter;
    }

    public com.sylatix.mchipengine.emvtags.b.b.processDsrp initCommandHandlers() {
        return this.counter;
    }

    /** Keeps a data object for the response; a later one with the same tag replaces it. */
    public void processDsrp(TlvObject tlv) {
        this.logger.d("Setting card data object %s", tlv);
        this.dataObjects.put(tlv.getTag(), tlv);
    }

    /**
     * Seeds the card verification results from the profile's issuer application data.
     */
    public void processDsrp(onWaitingForAuthenticationTimedOut issuerApplicationData) {
        this.verificationResults = new com.sylatix.mchipengine.emvtags.b.b.processApdu(issuerApplicationData);
    }

    public com.sylatix.mchipengine.emvtags.b.b.processApdu MChipEngine() {
        return this.verificationResults;
    }

    public com.sylatix.mchipengine.emvtags.b.b.MChipEngine stopContactlessTransaction() {
        return this.cryptogramInformation;
    }
}
