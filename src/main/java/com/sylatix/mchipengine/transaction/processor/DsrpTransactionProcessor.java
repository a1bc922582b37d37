/*
 * Runs a DSRP payment from the transaction input to the output data. processTransaction writes the
 * input values into the terminal tag store and loads stored card data. It then runs the assessment
 * and lets the wallet make the final decision, and on PROCEED calls buildCryptogramData. That
 * method computes an MD cryptogram and an application cryptogram over one input and passes them to
 * one of four builders chosen by cryptogram type. The instance fields for tags, profile data,
 * assessment and UCAF V3 seed and value are filled by processTransaction and buildCryptogramData,
 * so the builders work only inside that call path.
 */
package com.sylatix.mchipengine.transaction.processor;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.b.onTransactionProcessingFinished;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.b.e.d;
import com.sylatix.mchipengine.emvtags.b.e.i;
import com.sylatix.mchipengine.emvtags.b.e.onTransactionCompleteAsync;
import com.sylatix.mchipengine.emvtags.b.e.parse;
import com.sylatix.mchipengine.emvtags.b.e.valueOf;
import com.sylatix.mchipengine.transaction.dsrp.ApduCollector;
import com.sylatix.mchipengine.transaction.dsrp.DsrpOutputDataImpl;
import com.sylatix.mchipengine.transaction.dsrp.TagEntry;
import com.sylatix.mchipengine.transaction.qrc.UcafV0PlusResponseBuilder;
import com.sylatix.mchipengine.transaction.qrc.UcafV3ResponseBuilder;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpOutputData;
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipEngineNoValidCredentialsException;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;

import java.util.List;

import lombok.SneakyThrows;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class DsrpTransactionProcessor extends com.sylatix.mchipengine.f.d.MChipEngine {
    /**
     * Patch hook checked at the start of every method and the constructor: when it is set and
     * PatchProxy reports the call as supported, the proxied result is returned and the body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Card-side tag store taken from the context in processTransaction; it receives the stored
     * tags, profile data, ATC and verification data, and it supplies the verification results and
     * the tag placed in TagEntry.
     */
    private com.sylatix.mchipengine.emvtags.MChipEngine mCardTags;
    /**
     * Set only in buildCryptogramData when the type is UCAF_V3 and read only by
     * buildUcafV3Cryptogram; for other types it keeps whatever value it last had.
     */
    private onWaitingForAuthenticationTimedOut mUcafV3Value;
    /**
     * Seed paired with mUcafV3Value; it is generated before the value, which is derived from it
     * and the ATC.
     */
    private onWaitingForAuthenticationTimedOut mUcafV3Seed;
    /**
     * Read from the transaction input and set to UCAF_V0 when the input has none; it picks the
     * verification data, the builder and the type recorded in the output.
     */
    private CryptogramDataType mCryptogramType;
    /**
     * Built from the wallet's final decision; passed to the card tags, the DE55 and UCAF V3
     * builders, and used to choose the key type for the application cryptogram.
     */
    private com.sylatix.mchipengine.assessment.MChipEngine mAssessment;
    /**
     * Terminal tag store filled from the transaction input in processTransaction; the builders
     * read single tags from it by tag class.
     */
    private com.sylatix.mchipengine.emvtags.processDsrp mTerminalTags;
    private com.sylatix.mchipengine.e.processDsrp mDsrpProfileData;
    /**
     * Stored tags parsed from the profile data; added to the card tags and handed to every
     * builder.
     */
    private TlvObject mStoredTags;
    private com.sylatix.mchipengine.f.a.MChipEngine mContext;
    private MChipLogger mLogger;

    /**
     * Keeps the context, which supplies the tag stores, credentials, assessment and output helpers
     * for every later call.
     */
    public DsrpTransactionProcessor(com.sylatix.mchipengine.f.a.MChipEngine context) {
        super();
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{context});
            if (code != null) {
                code.afterSuper(this);
                // With a patched constructor the fields below stay unset.
                return;
            }
        }

        this.mContext = context;
        this.mLogger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
    }

    /**
     * Fetches DSRP credentials for a valid key context and fails with NO_VALID_CREDENTIALS if
     * there are none. It records the credential ATC in the card tags and builds the cryptogram
     * input. Over those same input bytes it computes two cryptograms, one with the MD key and one
     * with the key chosen by the assessment. Both go into the builder for mCryptogramType, and the
     * result is returned together with the card tag and the application cryptogram. Tag errors
     * become a CARD_ERROR abort.
     */
    @SneakyThrows
    private TagEntry buildCryptogramData(KeyType keyType) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(keyType, this, redirect, "1", KeyType.class, TagEntry.class);
            if (result.isSupported) {
                return (TagEntry) result.result;
            }
        }

        CryptoContext cryptoContext;
        try {
            cryptoContext = this.mContext.getLc().setContext(KeysContext.VALID_CONTEXT, CredentialsScope.DSRP);
        } catch (MchipEngineNoValidCredentialsException e) {
            this.mLogger.e(e, "Credentials not available to proceed with transaction");
            throw new onTransactionProcessingFinished(com.sylatix.mchipengine.b.MChipEngine.NO_VALID_CREDENTIALS);
        }

        try {
            // The ATC goes into the card tags before any cryptogram, so tags read later by the
            // builders carry the counter these credentials use.
            this.mCardTags.processApdu(new com.sylatix.mchipengine.emvtags.b.b.processDsrp(cryptoContext.getAtc()));
            // UCAF V3 needs a fresh seed and an ATC-bound value before the cryptogram input is built
            if (this.mCryptogramType == CryptogramDataType.UCAF_V3) {
                com.sylatix.mchipengine.a.processApdu manager = (com.sylatix.mchipengine.a.processApdu) this.mContext.i();
                this.mUcafV3Seed = manager.MChipEngine();
                this.mUcafV3Value = manager.MChipEngine(this.mUcafV3Seed, onWaitingForAuthenticationTimedOut.processDsrp(cryptoContext.getAtc()));
                // Handing seed and value to the parse() object as well as keeping them in fields
                // lets the input computed next and buildUcafV3Cryptogram use the same pair.
                this.mContext.parse().setUcafV3Seed(this.mUcafV3Seed);
                this.mContext.parse().setUcafV3Value(this.mUcafV3Value);
            }
            onWaitingForAuthenticationTimedOut acInput = this.mContext.parse().stopContactlessTransaction(this.mCryptogramType);
            // Both cryptograms sign the same input bytes; the MD one always uses KeyType.MD, while
            // keyType comes from processTransaction.
            byte[] mdCryptogram = this.mContext.getLc().computeApplicationCryptogram(acInput.processQrcTransaction(), KeyType.MD);
            byte[] applicationCryptogram = this.mContext.getLc().computeApplicationCryptogram(acInput.processQrcTransaction(), keyType);
            // Either key computation returning null stops the transaction here with
            // UNEXPECTED_ERROR instead of building output without a cryptogram.
            if (mdCryptogram == null || applicationCryptogram == null) {
                throw new onTransactionProcessingFinished(com.sylatix.mchipengine.b.MChipEngine.UNEXPECTED_ERROR, "Error during Cryptogram computation");
            }

            onWaitingForAuthenticationTimedOut ac = onWaitingForAuthenticationTimedOut.processDsrp(applicationCryptogram);
            onWaitingForAuthenticationTimedOut md = onWaitingForAuthenticationTimedOut.processDsrp(mdCryptogram);
            this.mContext.parse();
            byte[] cardData = this.mDsrpProfileData.setPreviousTapContext().processQrcTransaction();
            byte[] verificationResults = this.mCardTags.MChipEngine().processQrcTransaction().processQrcTransaction();
            byte[] mdBytes = md.processQrcTransaction();
            CryptogramDataType cryptogramType = this.mCryptogramType;
            // The cryptogram input combines card data from the profile, the current verification
            // results (already masked by processTransaction when verification data applies), the
            // MD cryptogram and the type.
            com.sylatix.mchipengine.d.a.stopContactlessTransaction inputBuilder = new com.sylatix.mchipengine.d.a.stopContactlessTransaction(cardData, verificationResults, mdBytes, cryptogramType);
            com.sylatix.mchipengine.d.a.processQrcTransaction cryptogramInput = inputBuilder.processApdu();
            onWaitingForAuthenticationTimedOut cryptogram;
            // DE55, UCAF_V3 and UCAF_V0_PLUS each have their own builder; UCAF_V0 and any other
            // type fall to buildUcafCryptogramFallback. For example, an input with no type was set
            // to UCAF_V0 and ends in the fallback.
            switch (this.mCryptogramType) {
                case DE55:
                    cryptogram = this.buildDe55Cryptogram(ac, cryptogramInput);
                    break;
                case UCAF_V3:
                    cryptogram = this.buildUcafV3Cryptogram(ac, cryptogramInput);
                    break;
                case UCAF_V0_PLUS:
                    cryptogram = this.buildUcafCryptogram(ac, md, cryptogramInput);
                    break;
                default:
                    cryptogram = this.buildUcafCryptogramFallback(ac, md, cryptogramInput);
            }

            this.mLogger.d("transactionCryptogramData=%s", cryptogram);
            TagEntry cryptogramData = new TagEntry(this.mCardTags.initCommandHandlers(), ac, cryptogram);
            return cryptogramData;
        } catch (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction | com.sylatix.mchipengine.emvtags.d.processDsrp e) {
            throw new onTransactionProcessingFinished(AbortReason.CARD_ERROR, "Unable to build DSRP output");
        }
    }

    /**
     * Gathers the application cryptogram, the cryptogram input, card tags, the assessment, profile
     * values, stored tags and the terminal tags written by processTransaction into an
     * ApduCollector and returns the data it builds. Tag-store failures are rethrown as the
     * exception type that buildCryptogramData turns into a CARD_ERROR abort, with the original
     * message kept after a prefix.
     */
    @SneakyThrows
    private onWaitingForAuthenticationTimedOut buildDe55Cryptogram(onWaitingForAuthenticationTimedOut applicationCryptogram, com.sylatix.mchipengine.d.a.processQrcTransaction cryptogramInput) throws com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] args = new Object[]{applicationCryptogram, cryptogramInput, onWaitingForAuthenticationTimedOut.class, com.sylatix.mchipengine.d.a.processQrcTransaction.class, onWaitingForAuthenticationTimedOut.class};
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "2");
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }

        this.mLogger.d("Building DE55 cryptogram");
        try {
            ApduCollector builder = new ApduCollector(applicationCryptogram, cryptogramInput, this.mCardTags.initCommandHandlers(), this.mTerminalTags.processQrcTransaction(com.sylatix.mchipengine.emvtags.b.e.MChipLogger.class), this.mCardTags.stopContactlessTransaction(), this.mAssessment, this.mTerminalTags.processQrcTransaction(parse.class), this.mTerminalTags.processQrcTransaction(com.sylatix.mchipengine.emvtags.b.e.processDsrp.class), this.mTerminalTags.processQrcTransaction(com.sylatix.mchipengine.emvtags.b.e.MChipEngine.class), this.mTerminalTags.processQrcTransaction(valueOf.class), this.mTerminalTags.processQrcTransaction(i.class), this.mTerminalTags.processQrcTransaction(d.class), onWaitingForAuthenticationTimedOut.processApdu(this.mDsrpProfileData.onTransactionIncidentAsync()), onWaitingForAuthenticationTimedOut.processApdu(this.mDsrpProfileData.processDsrp()), this.mDsrpProfileData.processApdu().processDsrp(), this.mTerminalTags.processQrcTransaction(onTransactionCompleteAsync.class), this.mStoredTags);
            return builder.buildData();
        } catch (com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.processDsrp | com.sylatix.mchipengine.emvtags.d.MChipEngine e) {
            throw new com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction((new StringBuilder("Error during DE55 generation: ")).append(e.getMessage()).toString());
        }
    }

    /**
     * Used for UCAF_V0_PLUS: passes the profile value from processDsrp(), both cryptograms, the
     * verification results, the card tag, one terminal tag, the stored tags and the cryptogram
     * input to UcafV0PlusResponseBuilder.
     */
    @SneakyThrows
    private onWaitingForAuthenticationTimedOut buildUcafCryptogram(onWaitingForAuthenticationTimedOut applicationCryptogram, onWaitingForAuthenticationTimedOut mdCryptogram, com.sylatix.mchipengine.d.a.processQrcTransaction cryptogramInput) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] args = new Object[]{applicationCryptogram, mdCryptogram, cryptogramInput, onWaitingForAuthenticationTimedOut.class, onWaitingForAuthenticationTimedOut.class, com.sylatix.mchipengine.d.a.processQrcTransaction.class, onWaitingForAuthenticationTimedOut.class};
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "4");
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }

        this.mLogger.d("Building UCAF cryptogram");
        UcafV0PlusResponseBuilder builder = new UcafV0PlusResponseBuilder(onWaitingForAuthenticationTimedOut.processApdu(this.mDsrpProfileData.processDsrp()), applicationCryptogram, mdCryptogram, this.mCardTags.MChipEngine().processQrcTransaction(), this.mCardTags.initCommandHandlers(), this.mTerminalTags.getModel(parse.class), this.mStoredTags, cryptogramInput);
        return builder.processDsrp();
    }


    /**
     * Used for UCAF_V3. Unlike the V0 variants it takes no MD cryptogram but adds the assessment
     * and the seed and value, which buildCryptogramData must already have set for this
     * transaction.
     */
    @SneakyThrows
    private onWaitingForAuthenticationTimedOut buildUcafV3Cryptogram(onWaitingForAuthenticationTimedOut applicationCryptogram, com.sylatix.mchipengine.d.a.processQrcTransaction cryptogramInput) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] args = new Object[]{applicationCryptogram, cryptogramInput, onWaitingForAuthenticationTimedOut.class, com.sylatix.mchipengine.d.a.processQrcTransaction.class, onWaitingForAuthenticationTimedOut.class};
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "6");
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }

        this.mLogger.d("Building UCAF V3 cryptogram");
        UcafV3ResponseBuilder builder = new UcafV3ResponseBuilder(onWaitingForAuthenticationTimedOut.processApdu(this.mDsrpProfileData.processDsrp()), applicationCryptogram, this.mCardTags.MChipEngine().processQrcTransaction(), this.mCardTags.initCommandHandlers(), this.mTerminalTags.getModel(parse.class), this.mStoredTags, cryptogramInput, this.mAssessment, this.mUcafV3Value, this.mUcafV3Seed);
        return builder.processDsrp();
    }

    /**
     * Reached for UCAF_V0 and any type without its own case; it takes the same arguments as
     * buildUcafCryptogram but hands them to a different builder class.
     */
    @SneakyThrows
    private onWaitingForAuthenticationTimedOut buildUcafCryptogramFallback(onWaitingForAuthenticationTimedOut applicationCryptogram, onWaitingForAuthenticationTimedOut mdCryptogram, com.sylatix.mchipengine.d.a.processQrcTransaction cryptogramInput) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] args = new Object[]{applicationCryptogram, mdCryptogram, cryptogramInput, onWaitingForAuthenticationTimedOut.class, onWaitingForAuthenticationTimedOut.class, com.sylatix.mchipengine.d.a.processQrcTransaction.class, onWaitingForAuthenticationTimedOut.class};
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "8");
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }

        this.mLogger.d("Building UCAF cryptogram");
        com.sylatix.mchipengine.f.c.values builder = new com.sylatix.mchipengine.f.c.values(onWaitingForAuthenticationTimedOut.processApdu(this.mDsrpProfileData.processDsrp()), applicationCryptogram, mdCryptogram, this.mCardTags.MChipEngine().processQrcTransaction(), this.mCardTags.initCommandHandlers(), this.mTerminalTags.getModel(parse.class), this.mStoredTags, cryptogramInput);
        return builder.processDsrp();
    }

    @Override
    public final com.sylatix.mchipengine.f.a.MChipEngine processApdu() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", com.sylatix.mchipengine.f.a.MChipEngine.class);
            if (result.isSupported) {
                return (com.sylatix.mchipengine.f.a.MChipEngine) result.result;
            }
        }

        return this.mContext;
    }

    @Override
    public final boolean processDsrp() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", boolean.class);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }

        List<Reason> reasons = this.mContext.onTransactionErrorAsync().processQrcTransaction(this.mContext);
        if(!reasons.isEmpty()) {
            this.mLogger.d("PreConditions not met %s", reasons);
            return false;
        } else {
            return true;
        }
    }

    @SneakyThrows
    public final DsrpOutputData processTransaction() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", DsrpOutputData.class);
            if (result.isSupported) {
                return (DsrpOutputData) result.result;
            }
        }
        Advice advice;
        this.mCardTags = this.mContext.onTransactionIncidentAsync();
        this.mTerminalTags = this.mContext.setPreviousTapContext();
        this.mDsrpProfileData = this.mContext.d().MChipEngine();
        // Falling back to UCAF_V0 here keeps the later switches and the verification-data lookup
        // from receiving null.
        this.mCryptogramType = ((com.sylatix.mchipengine.f.a.stopContactlessTransaction) this.mContext).stopContactlessTransaction().getCryptogramType();
        if(this.mCryptogramType == null) {
            this.mCryptogramType = CryptogramDataType.UCAF_V0;
        }

        this.mLogger.d("mDsrpProfileData=%s", this.mDsrpProfileData);
        com.sylatix.mchipengine.f.c.processQrcTransaction input = ((com.sylatix.mchipengine.f.a.stopContactlessTransaction) this.mContext).stopContactlessTransaction();

        try {
            // Each converted value is narrowed to int; currency and country are then narrowed
            // again to char, so only the low 16 bits reach the tags, and a code such as 978 passes
            // through unchanged.
            int currencyCode = (int) com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(input.getCurrencyCode());
            int countryCode;
            // An absent country code is written as 0 rather than failing.
            if (input.getCountryCode() != null) {
                countryCode = (int) com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(input.getCountryCode());
            } else {
                countryCode = 0;
            }

            int unpredictableNumber = (int) com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(onWaitingForAuthenticationTimedOut.processDsrp(input.getUnpredictableNumber()).processQrcTransaction());
            long amount = com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(onWaitingForAuthenticationTimedOut.processDsrp(input.getAmount()).processQrcTransaction());
            MChipDate transactionDate = new MChipDate(input.getTransactionDate());
            byte transactionType;
            // An absent transaction type is likewise written as 0.
            if (input.getTransactionType() != null) {
                transactionType = input.getTransactionType().byteValue();
            } else {
                transactionType = 0;
            }

            // The amount, currency, country, date, type and unpredictable number written here are
            // the terminal tags that buildDe55Cryptogram later reads by class; one tag is always
            // written as 0 and one with no value.
            this.mTerminalTags.processDsrp(new com.sylatix.mchipengine.emvtags.b.e.processDsrp(Long.valueOf(amount)));
            this.mTerminalTags.processDsrp(new com.sylatix.mchipengine.emvtags.b.e.MChipEngine(Long.valueOf(0L)));
            this.mTerminalTags.processDsrp(new onTransactionCompleteAsync(Character.valueOf((char) countryCode)));
            this.mTerminalTags.processDsrp(new com.sylatix.mchipengine.emvtags.b.e.MChipLogger());
            this.mTerminalTags.processDsrp(new valueOf(Character.valueOf((char) currencyCode)));
            this.mTerminalTags.processDsrp(new i(transactionDate));
            this.mTerminalTags.processDsrp(new d(Byte.valueOf(transactionType)));
            this.mTerminalTags.processDsrp(new parse(Integer.valueOf(unpredictableNumber)));
        } catch (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction e) {
            throw new IllegalArgumentException(e.getMessage());
        }

        try {
            // The stored tags must parse before anything else goes into the card tags; any of the
            // three tag exceptions ends the transaction as CARD_ERROR.
            this.mStoredTags = new TlvObject(com.sylatix.mchipengine.apduprocessing.b.processDsrp.processQrcTransaction, onWaitingForAuthenticationTimedOut.processApdu(this.mDsrpProfileData.stopContactlessTransaction()));
            this.mCardTags.processDsrp(this.mStoredTags);
        } catch (com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine e) {
            this.mLogger.e(e, "Failed to parse AIP or AIP is missing");
            throw new onTransactionProcessingFinished(AbortReason.CARD_ERROR);
        }

        this.mCardTags.processDsrp(this.mDsrpProfileData.setPreviousTapContext());
        com.sylatix.mchipengine.a.processQrcTransaction manager = this.mContext.i();
        boolean international;
        // Only ConditionsOfUse.INTERNATIONAL counts as international; every other value, null
        // included, gives false.
        if(manager.stopContactlessTransaction() == ConditionsOfUse.INTERNATIONAL) {
            international = true;
        } else {
            international = false;
        }

        this.mLogger.d("isInternationalTransaction=%s", international);
        // The card tags receive the inverse, true for a domestic transaction.
        this.mCardTags.MChipEngine().MChipEngine(!international);
        this.mLogger.d("Performing Assessment");
        List<Reason> reasons = this.mContext.onTransactionErrorAsync().stopContactlessTransaction(this.mContext);
        // a missing consent on its own can be retried
        if(reasons.isEmpty()) {
            advice = Advice.PROCEED;
        } else if(reasons.size() == 1 && reasons.contains(Reason.MISSING_CONSENT)) {
            advice = Advice.TRY_AGAIN;
        } else {
            advice = Advice.DECLINE;
        }

        MchipAdviceAndReasons adviceAndReasons = new MchipAdviceAndReasons(advice, reasons);
        this.mLogger.d("Assessment result: %s", adviceAndReasons);
        // The wallet makes the final decision from this advice and two manager values, so it can
        // differ from the local advice.
        Advice finalAssessment = this.mContext.v().getFinalAssessment(adviceAndReasons, manager.onTransactionProcessingFinished(), manager.processDsrp());
        this.mLogger.d("Wallet final decision: %s", finalAssessment);
        // This context step runs only for a final PROCEED.
        if(finalAssessment == Advice.PROCEED) {
            this.mContext.values().stopContactlessTransaction();
        }

        // The assessment records the final decision, not the local advice, and is stored in the
        // card tags before the key type is derived from it.
        this.mAssessment = this.mContext.i().stopContactlessTransaction(finalAssessment, adviceAndReasons, this.mDsrpProfileData.d(), this.mDsrpProfileData.MChipLogger(), CredentialsScope.DSRP);
        this.mCardTags.MChipEngine().processApdu(this.mAssessment);
        this.mContext.i();
        KeyType keyType = com.sylatix.mchipengine.a.processQrcTransaction.MChipEngine(this.mAssessment, this.mDsrpProfileData.MChipLogger());

        // TRY_AGAIN is handled like DECLINE, so the caller gets the same
        // TransactionDeclinedException in both cases.
        switch(finalAssessment) {
            case DECLINE:
            case TRY_AGAIN:
                this.mLogger.d("handleDecline");
                throw new TransactionDeclinedException("DECLINED");
            case PROCEED:
                this.mLogger.d("handleProceed");
                this.mCardTags.stopContactlessTransaction().MChipEngine();
                this.mCardTags.MChipEngine().processApdu();
                // The verification data is looked up with the cryptogram type after its UCAF_V0
                // default. A non-empty result masks the verification results before
                // buildCryptogramData reads them into the cryptogram input.
                onWaitingForAuthenticationTimedOut verificationData = this.mDsrpProfileData.processQrcTransaction(this.mCryptogramType);
                // A null result or one whose processDsrp() returns 0 leaves the verification
                // results unchanged.
                if(verificationData != null && verificationData.processDsrp() != 0) {
                    this.mCardTags.MChipEngine().processDsrp(verificationData);
                }

                // All tags and the assessment must be in place by now, because this call reads
                // them through the builders.
                TagEntry cryptogramData = this.buildCryptogramData(keyType);
                com.sylatix.mchipengine.f.c.processQrcTransaction dsrpInput = ((com.sylatix.mchipengine.f.a.stopContactlessTransaction) this.mContext).stopContactlessTransaction();
                // replaceAll removes every 'F', not just trailing padding; for example "12345FF"
                // becomes "12345".
                String pan = this.mDsrpProfileData.onTransactionIncidentAsync().processApdu().replaceAll("F", "");
                String accountReference = this.mDsrpProfileData.b_().processApdu().replaceAll("F", "");
                onWaitingForAuthenticationTimedOut panSequenceNumber = this.mDsrpProfileData.processDsrp();
                onWaitingForAuthenticationTimedOut additionalData = this.mDsrpProfileData.a_();
                // Stays null when the profile has no additional data, and is passed to the output
                // as null.
                byte[] additionalDataBytes = null;
                if(additionalData != null) {
                    additionalDataBytes = this.mDsrpProfileData.a_().processQrcTransaction();
                }

                com.sylatix.mchipengine.f.processQrcTransaction p2 = this.mContext.getP2();
                // The protection step uses the input's cryptogram type, falling back to the field;
                // the output at the end records the field value.
                CryptogramDataType cryptogramType = dsrpInput.getCryptogramType();
                if (cryptogramType == null) {
                    cryptogramType = this.mCryptogramType;
                }
                McbpCrypto2D lc = this.mContext.getLc();
                onWaitingForAuthenticationTimedOut cryptogram = cryptogramData.getData();
                onWaitingForAuthenticationTimedOut protectedData = null;
                switch(cryptogramType) {
                    case DE55:
                        // For DE55 the tag bytes and the tag value are protected; for the UCAF
                        // types the whole cryptogram is protected instead.
                        protectedData = p2.processApdu(lc, this.mDsrpProfileData.onTransactionIncidentAsync(), cryptogramData.getTag().processDsrp(), cryptogramData.getValue());
                        break;
                    case UCAF_V3:
                    case UCAF_V0:
                    case UCAF_V0_PLUS:
                        protectedData = p2.generateIdFromEncoded(lc, this.mDsrpProfileData.onTransactionIncidentAsync(), cryptogram);
                        break;
                    default:
                        onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0);
                        break;
                }

                // The output combines the stripped PAN and account reference, profile values, the
                // cryptogram bytes, the amount, currency and unpredictable number echoed from the
                // input, the tag value, the cryptogram type, the additional data and the protected
                // bytes.
                DsrpOutputDataImpl output = new DsrpOutputDataImpl(pan, panSequenceNumber.MChipEngine(0), this.mDsrpProfileData.processApdu().MChipEngine(), cryptogram.processQrcTransaction(), dsrpInput.getAmount(), dsrpInput.getCurrencyCode(), cryptogramData.getTag().stopContactlessTransaction(), dsrpInput.getUnpredictableNumber(), accountReference, this.mCryptogramType, additionalDataBytes, protectedData.processQrcTransaction());
                this.mLogger.d(output.toString());
                return output;
            default:
                this.mLogger.d("handleDecline");
                throw new TransactionDeclinedException("DECLINED");
        }
    }
}
