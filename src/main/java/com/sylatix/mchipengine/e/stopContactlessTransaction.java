package com.sylatix.mchipengine.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletprofile.AlternateContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mchipengine.walletinterface.walletprofile.Record;
import com.sylatix.mchipengine.walletinterface.walletprofile.TrackConstructionData;
import com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b.processDsrp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The contactless profile: the PPSE FCI, the primary and alternate AID, the records READ RECORD
 * returns and the magstripe data, built from the wallet's contactless payment data. The common
 * parts (PAN, country code, IAD, CDCVM model, UMD generation) are those of its base.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class stopContactlessTransaction extends initCommandHandlers {
    private onWaitingForAuthenticationTimedOut ppseFci;
    private processDsrp primaryAid;
    private processDsrp alternateAid;
    private Map<Integer, processApdu> records = new HashMap<>();
    private int cdol1RelatedDataLength;
    private onWaitingForAuthenticationTimedOut pinIvCvc3Track2;
    private TrackConstructionData track1ConstructionData;
    private TrackConstructionData track2ConstructionData;
    private boolean transitSupported;
    private boolean usAipMaskSupported;
    private boolean magstripeDataValid;

    /**
     * A part that the valid data of an AID or of magstripe needs and that the profile lacks
     * throws the engine's profile error. The wallet's UDOL entries join the UDOL of the first
     * record.
     */
    public stopContactlessTransaction(MChipEngineProfile profile, List<DolEntry> walletUdol) {
        super(profile.getCommonData());
        try {
            ContactlessPaymentData data = profile.getContactlessProfileData();
            if (data.getPpseFci() == null) {
                throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PPSE_FCI);
            }
            this.ppseFci = onWaitingForAuthenticationTimedOut.processDsrp(data.getPpseFci());
            // An FCI without a PDOL asks the terminal for no data, so its DOL is empty.
            this.primaryAid = new processDsrp(data.getPaymentFci(), data.getGpoResponse(), data.getCvrMaskAnd(), data.getAid(),
                    data.getDeclineConditions(), data.getDeclineConditionsOnPpms(), new ArrayList<DolEntry>(), !data.isPrimaryAidMchipDataValid());
            // The wallet hands an alternate AID's data on whether or not the card has one; only
            // valid data is read.
            if (data.isAlternateAidMchipDataValid()) {
                AlternateContactlessPaymentData alternate = data.getAlternateContactlessPaymentData();
                this.alternateAid = new processDsrp(alternate.getPaymentFci(), alternate.getGpoResponse(), alternate.getCvrMaskAnd(), alternate.getAid(),
                        alternate.getDeclineConditions(), alternate.getDeclineConditionsOnPpms(), new ArrayList<DolEntry>(), false);
            }
            if (data.getRecords() == null || data.getRecords().isEmpty()) {
                throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_RECORD_DATA);
            }
            for (Record record : data.getRecords()) {
                processApdu parsed = new processApdu(record, walletUdol);
                this.records.put(parsed.getRecordId(), parsed);
            }
            if (data.getIssuerApplicationData() != null) {
                this.processApdu_2 = onWaitingForAuthenticationTimedOut.processDsrp(data.getIssuerApplicationData());
            }
            this.cdol1RelatedDataLength = (int) com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(data.getCdol1RelatedDataLength());
            // Valid magstripe data has its PIN IV CVC3 track 2 and the construction data of both
            // tracks as the wallet gives it.
            this.magstripeDataValid = data.isMagstripeDataValid();
            if (this.magstripeDataValid) {
                this.track1ConstructionData = data.getTrack1ConstructionData();
                this.track2ConstructionData = data.getTrack2ConstructionData();
                this.pinIvCvc3Track2 = onWaitingForAuthenticationTimedOut.processDsrp(data.getPinIvCvc3Track2());
            }
            this.transitSupported = data.isTransitSupported();
            this.usAipMaskSupported = data.isUsAipMaskSupported();
            this.processQrcTransaction = data.getHostUmdConfig();
            this.MChipEngine_2 = data.getCdCvmModel();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The primary AID's profile. */
    public final processDsrp MChipEngine() {
        return this.primaryAid;
    }

    /** The alternate AID's profile, null when the card has none. */
    public final processDsrp processQrcTransaction() {
        return this.alternateAid;
    }

    /** The record READ RECORD asks for; one the profile lacks ends the command with RECORD_NOT_FOUND. */
    public final processApdu stopContactlessTransaction(byte recordNumber, byte sfi) {
        processApdu record = this.records.get(processApdu.computeRecordId(recordNumber, sfi));
        if (record == null) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.RECORD_NOT_FOUND));
        }
        return record;
    }

    /** Whether the card may be used for transit. */
    public final boolean initCommandHandlers() {
        return this.transitSupported;
    }

    public final onWaitingForAuthenticationTimedOut getPpseFci() {
        return this.ppseFci;
    }

    public final int getCdol1RelatedDataLength() {
        return this.cdol1RelatedDataLength;
    }

    /** The magstripe data below are null when it is not valid. */
    public final boolean isMagstripeDataValid() {
        return this.magstripeDataValid;
    }

    public final onWaitingForAuthenticationTimedOut getPinIvCvc3Track2() {
        return this.pinIvCvc3Track2;
    }

    public final TrackConstructionData getTrack1ConstructionData() {
        return this.track1ConstructionData;
    }

    public final TrackConstructionData getTrack2ConstructionData() {
        return this.track2ConstructionData;
    }

    /** Whether the GPO response of the AID's secondary engine, with the masked AIP, may be used. */
    public final boolean isUsAipMaskSupported() {
        return this.usAipMaskSupported;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
