/*
 * Builds a checked copy of a profile's DSRP data and hands its parts out through getters. The
 * constructor reads each field from getDsrpProfileData() and stops at the first required field
 * that is missing or out of range (issuer application data, expiration date, track 2 equivalent
 * data, AIP, PAN sequence number), throwing an onTransactionComplete with a matching error code.
 * Optional fields are converted only when present. Every method first checks the static patch
 * redirect 支; when the proxy reports the call as supported, its result is returned instead of
 * running the body. Required fields are therefore non-null after construction, while cvrMaskAnd,
 * declineConditions and paymentAccountReference may stay null.
 */
package com.sylatix.mchipengine.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.b.onTransactionComplete;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletprofile.DsrpData;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;

/**
 * Passes the profile's common data to the initCommandHandlers constructor, and toString logs the
 * inherited accessors under the CommonData heading.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class processDsrp extends initCommandHandlers {
    // hot-patch redirect
    public static ChangeQuickRedirect 支;
    /**
     * aip, track2EquivalentData, panSequenceNumber and expirationDate are always set once the
     * constructor returns, whereas cvrMaskAnd, declineConditions and paymentAccountReference are
     * set only when the profile supplies them.
     */
    private onWaitingForAuthenticationTimedOut aip;
    private onWaitingForAuthenticationTimedOut cvrMaskAnd;
    private onWaitingForAuthenticationTimedOut declineConditions;
    private processQrcTransaction expirationDate;
    private onWaitingForAuthenticationTimedOut paymentAccountReference;
    private onWaitingForAuthenticationTimedOut panSequenceNumber;
    /**
     * pan, transactionIdRequired and ucafV3Data are not read from the profile; each comes from the
     * same constant string at the end of the constructor and is served by
     * processQrcTransaction(CryptogramDataType).
     */
    private onWaitingForAuthenticationTimedOut pan;
    private onWaitingForAuthenticationTimedOut track2EquivalentData;
    private onWaitingForAuthenticationTimedOut transactionIdRequired;
    private onWaitingForAuthenticationTimedOut ucafV3Data;

    public processDsrp(MChipEngineProfile mChipProfile) {
        super(mChipProfile.getCommonData());
        try {
            DsrpData dsrpData;

            // The result is dereferenced directly, so a null here surfaces as a
            // NullPointerException passed on by the catch at the end.
            dsrpData = mChipProfile.getDsrpProfileData();

            if (dsrpData.getIssuerApplicationData() != null) { //Issuer Application Data check
                // The converted value goes into the inherited field processApdu_2, not into a
                // field of this class.
                processApdu_2 =
                        onWaitingForAuthenticationTimedOut.processDsrp(
                                dsrpData.getIssuerApplicationData());
                // Values whose processDsrp() reports under 18 are rejected, so 17 throws while 18
                // passes.
                if (processApdu_2.processDsrp() < 18) {
                    throw new      //for length check
                            onTransactionComplete(
                            com.sylatix.mchipengine.b.MChipEngine.ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT);
                }
            } else {
                throw new          //for existence check
                        onTransactionComplete(
                        com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_ISSUER_APPLICATION_DATA);
            }

            // Null and a zero-length array both count as missing; the processQrcTransaction
            // constructor then enforces a length of 2 or 3 and throws the same error code
            // otherwise.
            if (dsrpData.getExpirationDate() != null
                    && dsrpData.getExpirationDate().length > 0) {
                expirationDate = new processQrcTransaction(dsrpData.getExpirationDate());
            } else {
                throw new       //for existence check
                        onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_EXPIRATION_DATE);
            }

            if (dsrpData.getTrack2EquivalentData() != null) { // Track 2 Equivalent data
                track2EquivalentData = onWaitingForAuthenticationTimedOut.processDsrp(
                        dsrpData.getTrack2EquivalentData());
            } else {
                throw new            //for existence check
                        onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_TRACK2_EQUIVALENT_DATA);
            }

            if (dsrpData.getAip() != null) {
                aip = onWaitingForAuthenticationTimedOut.processDsrp(
                        dsrpData.getAip());
            } else {
                throw new      //for existence check
                        onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_AIP);
            }

            // Passes only when the first byte is at most 9, so {0x01} is accepted while {0x0A}
            // (10) throws ERROR_MISSING_PAN_SEQUENCE_NUMBER, the same code as for absence.
            if (dsrpData.getPanSequenceNumber() != null  //PAN Sequence Number Tag present
                    && (dsrpData.getPanSequenceNumber()[0] <= 9)) {
                panSequenceNumber = onWaitingForAuthenticationTimedOut.processDsrp(
                        dsrpData.getPanSequenceNumber());
            } else {  //for existence and range check
                throw new onTransactionComplete(
                        com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PAN_SEQUENCE_NUMBER);
            }

            // The three remaining profile fields are optional: when one is absent its field stays
            // null and no error is raised.
            if (dsrpData.getCvrMaskAnd() != null) {
                cvrMaskAnd = onWaitingForAuthenticationTimedOut.processDsrp(
                        dsrpData.getCvrMaskAnd());
            }

            if (dsrpData.getDeclineConditions() != null) {
                declineConditions = onWaitingForAuthenticationTimedOut.processDsrp(
                        dsrpData.getDeclineConditions());
            }

            if (dsrpData.getPaymentAccountReference() != null) {
                paymentAccountReference = onWaitingForAuthenticationTimedOut.processDsrp(
                        dsrpData.getPaymentAccountReference());
            }
            // Host UMD configuration and CDCVM model are copied into inherited fields without any
            // check.
            processQrcTransaction = dsrpData.getHostUmdConfig();
            MChipEngine_2 = dsrpData.getCdCvmModel();

            // These run only after every check above has passed.
            pan = onWaitingForAuthenticationTimedOut.MChipEngine("FF0000000000");
            transactionIdRequired = onWaitingForAuthenticationTimedOut.MChipEngine("FF0000000000");
            ucafV3Data = onWaitingForAuthenticationTimedOut.MChipEngine("FF0000000000");
        } catch (Throwable undeclared) {
            // Every failure, including the onTransactionComplete errors above, is rethrown
            // unchanged through sneakyThrow, so the constructor needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the optional decline conditions, which may be null.
     */
    public final onWaitingForAuthenticationTimedOut MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // The string passed to PatchProxy.proxy identifies the method ("1" to "8" in this
            // class), so a patch can replace each method separately.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        return declineConditions;
    }

    @Override
    public final onWaitingForAuthenticationTimedOut a_() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        return paymentAccountReference;
    }

    @Override
    public final onWaitingForAuthenticationTimedOut b_() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        return track2EquivalentData;
    }

    /**
     * Returns the expiration date holder, which was validated to 2 or 3 bytes by its own
     * constructor.
     */
    public final processQrcTransaction processApdu() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", processQrcTransaction.class);
            if (result.isSupported) {
                return (processQrcTransaction) result.result;
            }
        }
        return expirationDate;
    }

    /**
     * Returns the PAN sequence number, whose first byte was checked to be at most 9.
     */
    public final onWaitingForAuthenticationTimedOut processDsrp() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        return panSequenceNumber;
    }

    /**
     * The three UCAF variants get the fields built from the constant string, while DE55 and any
     * other type get cvrMaskAnd, which is null when the profile had none.
     */
    public final onWaitingForAuthenticationTimedOut processQrcTransaction(CryptogramDataType cryptogramType) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(cryptogramType, this, redirect, "6", CryptogramDataType.class,
                    onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        // Switching on a null cryptogramType throws a NullPointerException.
        switch (cryptogramType) {
            case UCAF_V0:
                return pan;
            case UCAF_V0_PLUS:
                return transactionIdRequired;
            case UCAF_V3:
                return ucafV3Data;
            case DE55:
                return cvrMaskAnd;
            default:
                return cvrMaskAnd;
        }
    }

    /**
     * Returns the AIP, which is non-null after construction.
     */
    public final onWaitingForAuthenticationTimedOut stopContactlessTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        return aip;
    }

    @Override
    public final String toString() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        MChipLogger logger = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        logger.d("[CommonData=");
        // The inherited common-data accessors are logged inside the bracket opened on the line
        // above.
        logger.d("[mCardCountryCode=%s", this.onWaitingForAuthenticationTimedOut().processApdu());
        logger.d("mPan=%s", this.onTransactionIncidentAsync().processApdu());
        logger.d("mAccountType=%s", this.onTransactionErrorAsync());
        logger.d("mProductType=%s", this.values());
        logger.d("isTransactionIdRequired=%s", this.onTransactionCompleteAsync());
        logger.d("]");
        // Required fields are dereferenced directly because the constructor guarantees them; the
        // optional ones below fall back to an empty string when null.
        logger.d("mExpirationDate=%s", this.expirationDate.MChipEngine().toHexString());
        logger.d("mTrack2EquivalentData=%s", this.track2EquivalentData.processApdu());
        logger.d("mAip=%s", this.aip.processApdu());
        logger.d("mPanSequenceNumber=%s", this.panSequenceNumber.processApdu());
        logger.d("mCvrMaskAnd=%s", new Object[]{this.cvrMaskAnd != null ? this.cvrMaskAnd.processApdu() : ""});
        logger.d("mDeclineConditions=%s", new Object[]{this.declineConditions != null ? this.declineConditions.processApdu() : ""});
        logger.d("mPaymentAccountReference=%s", new Object[]{this.paymentAccountReference != null ? this.paymentAccountReference.processApdu() : ""});
        logger.d("]");
        return "DsrpProfileData";
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
