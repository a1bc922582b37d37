package com.sylatix.mchipengine.transaction.processor;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.tags.ResponseTags;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.assessment.TransactionAssessment;
import com.sylatix.mchipengine.cryptogram.CryptogramGenerationException;
import com.sylatix.mchipengine.cryptogram.input.CryptogramInput;
import com.sylatix.mchipengine.cryptogram.input.CryptogramInputBuilder;
import com.sylatix.mchipengine.emvtags.CardTags;
import com.sylatix.mchipengine.emvtags.TerminalTags;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidTagValueException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingTagException;
import com.sylatix.mchipengine.emvtags.exceptions.TagEncodingException;
import com.sylatix.mchipengine.emvtags.exceptions.TagParsingException;
import com.sylatix.mchipengine.emvtags.tags.card.AtcTag;
import com.sylatix.mchipengine.emvtags.tags.terminal.AmountAuthorisedTag;
import com.sylatix.mchipengine.emvtags.tags.terminal.AmountOtherTag;
import com.sylatix.mchipengine.emvtags.b.e.ByteTagConverter;
import com.sylatix.mchipengine.emvtags.b.e.DateTag;
import com.sylatix.mchipengine.emvtags.tags.terminal.TerminalCountryCodeTag;
import com.sylatix.mchipengine.emvtags.tags.terminal.TerminalVerificationResultsTag;
import com.sylatix.mchipengine.emvtags.tags.terminal.TransactionCurrencyCodeTag;
import com.sylatix.mchipengine.emvtags.tags.terminal.UnpredictableNumberTag;
import com.sylatix.mchipengine.exceptions.AbortCode;
import com.sylatix.mchipengine.exceptions.TransactionAbortException;
import com.sylatix.mchipengine.manager.ExtendedTransactionManager;
import com.sylatix.mchipengine.manager.TransactionManager;
import com.sylatix.mchipengine.profile.DsrpProfileData;
import com.sylatix.mchipengine.transaction.P2Processor;
import com.sylatix.mchipengine.transaction.context.DsrpTransactionContext;
import com.sylatix.mchipengine.transaction.context.TransactionContext;
import com.sylatix.mchipengine.transaction.data.De55CryptogramBuilder;
import com.sylatix.mchipengine.transaction.data.DsrpCryptogramData;
import com.sylatix.mchipengine.transaction.data.DsrpInput;
import com.sylatix.mchipengine.transaction.data.DsrpOutput;
import com.sylatix.mchipengine.transaction.data.UcafV0CryptogramBuilder;
import com.sylatix.mchipengine.transaction.data.UcafV0PlusCryptogramBuilder;
import com.sylatix.mchipengine.transaction.data.UcafV3CryptogramBuilder;
import com.sylatix.mchipengine.utils.ByteArray;
import com.sylatix.mchipengine.utils.LogUtils;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.utils.NumberUtils;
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
public final class DsrpTransactionProcessor extends TransactionProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * mCardTags, mCryptogramType, mAssessment, mTerminalTags and mDsrpProfileData are set during
     * processTransaction. The two UCAF V3 fields are set only for UCAF_V3 and stay null otherwise.
     */
    private CardTags mCardTags;
    private ByteArray mUcafV3Value;
    private ByteArray mUcafV3Seed;
    private CryptogramDataType mCryptogramType;
    private TransactionAssessment mAssessment;
    private TerminalTags mTerminalTags;
    private DsrpProfileData mDsrpProfileData;
    private TransactionContext mContext;
    private MChipLogger mLogger;

    /**
     * If a redirect supplies constructor code, that code runs and this body does not, so mContext
     * and mLogger stay unset here.
     */
    public DsrpTransactionProcessor(TransactionContext context) {
        super();
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{context});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }

        this.mContext = context;
        this.mLogger = LogUtils.getLogger();
    }

    @SneakyThrows
    private DsrpCryptogramData buildCryptogramData(KeyType keyType) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(keyType, this, redirect, "1", KeyType.class, DsrpCryptogramData.class);
            if (result.isSupported) {
                return (DsrpCryptogramData) result.result;
            }
        }

        CryptoContext cryptoContext;
        try {
            // Credentials are bound first because the ATC used in every later step comes from this
            // context. Without them the transaction aborts with NO_VALID_CREDENTIALS.
            cryptoContext = this.mContext.getLc().setContext(KeysContext.VALID_CONTEXT, CredentialsScope.DSRP);
        } catch (MchipEngineNoValidCredentialsException e) {
            this.mLogger.e(e, "Credentials not available to proceed with transaction");
            throw new TransactionAbortException(AbortCode.NO_VALID_CREDENTIALS);
        }

        try {
            // The context's ATC is stored in the card tags before any cryptogram is computed, so
            // every later read of the card tags in this transaction sees it.
            this.mCardTags.setAtc(new AtcTag(cryptoContext.getAtc()));
            // UCAF V3 needs a fresh seed and an ATC-bound value before the cryptogram input is built
            if (this.mCryptogramType == CryptogramDataType.UCAF_V3) {
                ExtendedTransactionManager manager = (ExtendedTransactionManager) this.mContext.getTransactionManager();
                this.mUcafV3Seed = manager.generateUcafV3Seed();
                // The UCAF V3 value is derived from this seed and this ATC, so it belongs to this
                // one transaction.
                this.mUcafV3Value = manager.deriveUcafV3Value(this.mUcafV3Seed, ByteArray.of(cryptoContext.getAtc()));
                this.mContext.getAcInputBuilder().setUcafV3Seed(this.mUcafV3Seed);
                this.mContext.getAcInputBuilder().setUcafV3Value(this.mUcafV3Value);
            }
            ByteArray acInput = this.mContext.getAcInputBuilder().buildAcInput(this.mCryptogramType);
            // Both cryptograms are computed over the same AC input bytes. The first always uses
            // KeyType.MD; the second uses the key chosen from the assessment.
            byte[] mdCryptogram = this.mContext.getLc().computeApplicationCryptogram(acInput.getBytes(), KeyType.MD);
            byte[] applicationCryptogram = this.mContext.getLc().computeApplicationCryptogram(acInput.getBytes(), keyType);
            // If either computation returns null, the transaction aborts instead of building a
            // partial result.
            if (mdCryptogram == null || applicationCryptogram == null) {
                throw new TransactionAbortException(AbortCode.UNEXPECTED_ERROR, "Error during Cryptogram computation");
            }

            ByteArray ac = ByteArray.of(applicationCryptogram);
            ByteArray md = ByteArray.of(mdCryptogram);
            this.mContext.getAcInputBuilder();
            byte[] cardData = this.mDsrpProfileData.getCardData().getBytes();
            byte[] verificationResults = this.mCardTags.getVerificationResults().getValue().getBytes();
            byte[] mdBytes = md.getBytes();
            CryptogramDataType cryptogramType = this.mCryptogramType;
            // The input combines the profile card data, the verification results (already updated
            // by the assessment and the verification data) and the MD cryptogram.
            CryptogramInputBuilder inputBuilder = new CryptogramInputBuilder(cardData, verificationResults, mdBytes, cryptogramType);
            CryptogramInput cryptogramInput = inputBuilder.build();
            ByteArray cryptogram;
            // DE55 and UCAF_V3 take only the application cryptogram. UCAF_V0_PLUS and every other
            // type, UCAF_V0 included, also take the MD cryptogram.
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
            DsrpCryptogramData cryptogramData = new DsrpCryptogramData(this.mCardTags.getTransactionTags(), ac, cryptogram);
            return cryptogramData;
        } catch (InvalidTagValueException | CryptogramGenerationException e) {
            throw new TransactionAbortException(AbortReason.CARD_ERROR, "Unable to build DSRP output");
        }
    }

    @SneakyThrows
    private ByteArray buildDe55Cryptogram(ByteArray applicationCryptogram, CryptogramInput cryptogramInput) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] args = new Object[]{applicationCryptogram, cryptogramInput, ByteArray.class, CryptogramInput.class, ByteArray.class};
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "2");
            if (result.isSupported) {
                return (ByteArray) result.result;
            }
        }

        this.mLogger.d("Building DE55 cryptogram");
        try {
            De55CryptogramBuilder builder = new De55CryptogramBuilder(applicationCryptogram, cryptogramInput, this.mCardTags.getTransactionTags(), this.mTerminalTags.getTag(TerminalVerificationResultsTag.class), this.mCardTags.getApplicationState(), this.mAssessment, this.mTerminalTags.getTag(UnpredictableNumberTag.class), this.mTerminalTags.getTag(AmountAuthorisedTag.class), this.mTerminalTags.getTag(AmountOtherTag.class), this.mTerminalTags.getTag(TransactionCurrencyCodeTag.class), this.mTerminalTags.getTag(DateTag.class), this.mTerminalTags.getTag(ByteTagConverter.class), ByteArray.copyOf(this.mDsrpProfileData.getPan()), ByteArray.copyOf(this.mDsrpProfileData.getPanSequenceNumber()), this.mDsrpProfileData.getExpiryDate().getValue(), this.mTerminalTags.getTag(TerminalCountryCodeTag.class), this.mCardTags.getStoredTags());
            return builder.build();
        } catch (InvalidTagValueException | TagParsingException | MissingTagException | TagEncodingException e) {
            throw new CryptogramGenerationException((new StringBuilder("Error during DE55 generation: ")).append(e.getMessage()).toString());
        }
    }

    @SneakyThrows
    private ByteArray buildUcafCryptogram(ByteArray applicationCryptogram, ByteArray mdCryptogram, CryptogramInput cryptogramInput) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] args = new Object[]{applicationCryptogram, mdCryptogram, cryptogramInput, ByteArray.class, ByteArray.class, CryptogramInput.class, ByteArray.class};
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "4");
            if (result.isSupported) {
                return (ByteArray) result.result;
            }
        }

        this.mLogger.d("Building UCAF cryptogram");
        try {
            UcafV0PlusCryptogramBuilder builder = new UcafV0PlusCryptogramBuilder(ByteArray.copyOf(this.mDsrpProfileData.getPanSequenceNumber()), applicationCryptogram, mdCryptogram, this.mCardTags.getVerificationResults().getValue(), this.mCardTags.getTransactionTags(), this.mTerminalTags.getAllTags(), this.mCardTags.getStoredTags(), cryptogramInput);
            return builder.build();
        } catch (TagEncodingException | InvalidTagValueException e) {
            throw new CryptogramGenerationException((new StringBuilder("Error during UCAF generation: ")).append(e.getMessage()).toString());
        }
    }


    @SneakyThrows
    private ByteArray buildUcafV3Cryptogram(ByteArray applicationCryptogram, CryptogramInput cryptogramInput) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] args = new Object[]{applicationCryptogram, cryptogramInput, ByteArray.class, CryptogramInput.class, ByteArray.class};
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "6");
            if (result.isSupported) {
                return (ByteArray) result.result;
            }
        }

        this.mLogger.d("Building UCAF V3 cryptogram");
        try {
            UcafV3CryptogramBuilder builder = new UcafV3CryptogramBuilder(ByteArray.copyOf(this.mDsrpProfileData.getPanSequenceNumber()), applicationCryptogram, this.mCardTags.getVerificationResults().getValue(), this.mCardTags.getTransactionTags(), this.mTerminalTags.getAllTags(), this.mCardTags.getStoredTags(), cryptogramInput, this.mAssessment, this.mUcafV3Value, this.mUcafV3Seed);
            return builder.build();
        } catch (TagEncodingException | InvalidTagValueException e) {
            throw new CryptogramGenerationException((new StringBuilder("Error during UCAF generation: ")).append(e.getMessage()).toString());
        }
    }

    @SneakyThrows
    private ByteArray buildUcafCryptogramFallback(ByteArray applicationCryptogram, ByteArray mdCryptogram, CryptogramInput cryptogramInput) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] args = new Object[]{applicationCryptogram, mdCryptogram, cryptogramInput, ByteArray.class, ByteArray.class, CryptogramInput.class, ByteArray.class};
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "8");
            if (result.isSupported) {
                return (ByteArray) result.result;
            }
        }

        this.mLogger.d("Building UCAF cryptogram");
        try {
            UcafV0CryptogramBuilder builder = new UcafV0CryptogramBuilder(ByteArray.copyOf(this.mDsrpProfileData.getPanSequenceNumber()), applicationCryptogram, mdCryptogram, this.mCardTags.getVerificationResults().getValue(), this.mCardTags.getTransactionTags(), this.mTerminalTags.getAllTags(), this.mCardTags.getStoredTags(), cryptogramInput);
            return builder.build();
        } catch (TagEncodingException | InvalidTagValueException e) {
            throw new CryptogramGenerationException((new StringBuilder("Error during UCAF generation: ")).append(e.getMessage()).toString());
        }
    }

    @Override
    public final TransactionContext getTransactionContext() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", TransactionContext.class);
            if (result.isSupported) {
                return (TransactionContext) result.result;
            }
        }

        return this.mContext;
    }

    @Override
    public final boolean arePreconditionsMet() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", boolean.class);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }

        List<Reason> reasons = this.mContext.getAssessor().checkPreconditions(this.mContext);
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
        this.mCardTags = this.mContext.getCardTags();
        this.mTerminalTags = this.mContext.getTerminalTags();
        this.mDsrpProfileData = this.mContext.getProfiles().getDsrpProfileData();
        this.mCryptogramType = ((DsrpTransactionContext) this.mContext).getDsrpInput().getCryptogramType();
        // From here on mCryptogramType is never null.
        if(this.mCryptogramType == null) {
            this.mCryptogramType = CryptogramDataType.UCAF_V0;
        }

        this.mLogger.d("mDsrpProfileData=%s", this.mDsrpProfileData);
        DsrpInput input = ((DsrpTransactionContext) this.mContext).getDsrpInput();

        try {
            // Narrowing to int and later to char keeps only the low 16 bits. For example, 0x10348
            // becomes 0x0348.
            int currencyCode = (int) NumberUtils.toLong(input.getCurrencyCode());
            int countryCode;
            // A missing country code is encoded as 0.
            if (input.getCountryCode() != null) {
                countryCode = (int) NumberUtils.toLong(input.getCountryCode());
            } else {
                countryCode = 0;
            }

            // The (int) cast keeps only the low 32 bits of the parsed value.
            int unpredictableNumber = (int) NumberUtils.toLong(ByteArray.of(input.getUnpredictableNumber()).getBytes());
            long amount = NumberUtils.toLong(ByteArray.of(input.getAmount()).getBytes());
            MChipDate transactionDate = new MChipDate(input.getTransactionDate());
            byte transactionType;
            // A missing transaction type is encoded as 0.
            if (input.getTransactionType() != null) {
                transactionType = input.getTransactionType().byteValue();
            } else {
                transactionType = 0;
            }

            this.mTerminalTags.setTag(new AmountAuthorisedTag(Long.valueOf(amount)));
            // Amount other is always zero in this flow.
            this.mTerminalTags.setTag(new AmountOtherTag(Long.valueOf(0L)));
            this.mTerminalTags.setTag(new TerminalCountryCodeTag(Character.valueOf((char) countryCode)));
            // Each transaction starts from a freshly constructed TVR tag.
            this.mTerminalTags.setTag(new TerminalVerificationResultsTag());
            this.mTerminalTags.setTag(new TransactionCurrencyCodeTag(Character.valueOf((char) currencyCode)));
            this.mTerminalTags.setTag(new DateTag(transactionDate));
            this.mTerminalTags.setTag(new ByteTagConverter(Byte.valueOf(transactionType)));
            this.mTerminalTags.setTag(new UnpredictableNumberTag(Integer.valueOf(unpredictableNumber)));
        } catch (InvalidTagValueException e) {
            throw new IllegalArgumentException(e.getMessage());
        }

        try {
            // The AIP is added before the profile card data and before initialize(). A missing or
            // unparsable AIP aborts with CARD_ERROR.
            this.mCardTags.addTag(new TlvObject(ResponseTags.AIP, ByteArray.copyOf(this.mDsrpProfileData.getAip())));
        } catch (TagParsingException | InvalidTagValueException | MissingTagException e) {
            this.mLogger.e(e, "Failed to parse AIP or AIP is missing");
            throw new TransactionAbortException(AbortReason.CARD_ERROR);
        }

        this.mCardTags.addTags(this.mDsrpProfileData.getCardData());
        // Runs only after the AIP and all card data have been added.
        this.mCardTags.initialize();
        TransactionManager manager = this.mContext.getTransactionManager();
        boolean international;
        if(manager.getConditionsOfUse() == ConditionsOfUse.INTERNATIONAL) {
            international = true;
        } else {
            international = false;
        }

        this.mLogger.d("isInternationalTransaction=%s", international);
        // The domestic flag is set before assess() and applyAssessment() run.
        this.mCardTags.getVerificationResults().setDomestic(!international);
        this.mLogger.d("Performing Assessment");
        List<Reason> reasons = this.mContext.getAssessor().assess(this.mContext);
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
        // The wallet's advice manager returns the decision that counts, and it may differ from the
        // engine's advice. onProceed fires only for PROCEED, and it fires before any cryptogram is
        // computed.
        Advice finalAssessment = this.mContext.getAdviceManager().getFinalAssessment(adviceAndReasons, manager.getTransactionInformation(), manager.getAdditionalInformation());
        this.mLogger.d("Wallet final decision: %s", finalAssessment);
        if(finalAssessment == Advice.PROCEED) {
            this.mContext.getTransactionListener().onProceed();
        }

        // The assessment is built and applied to the verification results for every outcome,
        // including declines. The key type is chosen from it before the outcome switch.
        this.mAssessment = this.mContext.getTransactionManager().buildAssessment(finalAssessment, adviceAndReasons, this.mDsrpProfileData.getAssessmentSettings(), this.mDsrpProfileData.getCvmSettings(), CredentialsScope.DSRP);
        this.mCardTags.getVerificationResults().applyAssessment(this.mAssessment);
        this.mContext.getTransactionManager();
        KeyType keyType = TransactionManager.selectKeyType(this.mAssessment, this.mDsrpProfileData.getCvmSettings());

        // TRY_AGAIN is handled exactly like DECLINE: both throw, so a DsrpOutput is returned only
        // on PROCEED.
        switch(finalAssessment) {
            case DECLINE:
            case TRY_AGAIN:
                this.mLogger.d("handleDecline");
                throw new TransactionDeclinedException("DECLINED");
            case PROCEED:
                this.mLogger.d("handleProceed");
                // The application state update and markProceed run before verification data and
                // cryptograms, so the cryptogram input sees the proceed state.
                this.mCardTags.getApplicationState().update();
                this.mCardTags.getVerificationResults().markProceed();
                // The verification data is looked up with the requested cryptogram type as given,
                // which may be null. mCryptogramType was defaulted to UCAF_V0, but this value was
                // not. A non-empty result replaces the verification results before
                // buildCryptogramData reads them into the cryptogram input.
                CryptogramDataType requestedType = ((DsrpTransactionContext) this.mContext).getDsrpInput().getCryptogramType();
                ByteArray verificationData = this.mDsrpProfileData.getVerificationData(requestedType);
                if(verificationData != null && !verificationData.isEmpty()) {
                    this.mCardTags.getVerificationResults().setValue(verificationData);
                }

                DsrpCryptogramData cryptogramData = this.buildCryptogramData(keyType);
                DsrpInput dsrpInput = ((DsrpTransactionContext) this.mContext).getDsrpInput();
                // Every 'F' in the hex string is removed, not only trailing padding. For example,
                // a PAN whose hex form is "5413330089010434F" comes out as "5413330089010434". The
                // account reference is treated the same way.
                String pan = this.mDsrpProfileData.getPan().toHexString().replaceAll("F", "");
                String accountReference = this.mDsrpProfileData.getAccountReference().toHexString().replaceAll("F", "");
                ByteArray panSequenceNumber = this.mDsrpProfileData.getPanSequenceNumber();
                ByteArray additionalData = this.mDsrpProfileData.getAdditionalData();
                byte[] additionalDataBytes = null;
                if(additionalData != null) {
                    additionalDataBytes = this.mDsrpProfileData.getAdditionalData().getBytes();
                }

                P2Processor p2 = this.mContext.getP2();
                // The protected data follows the requested type, falling back to mCryptogramType
                // when it is null. DE55 protects the encoded transaction tags together with the
                // application cryptogram. The UCAF types protect the built cryptogram.
                CryptogramDataType cryptogramType = dsrpInput.getCryptogramType();
                if (cryptogramType == null) {
                    cryptogramType = this.mCryptogramType;
                }
                McbpCrypto2D lc = this.mContext.getLc();
                ByteArray cryptogram = cryptogramData.getCryptogram();
                ByteArray protectedData = null;
                switch(cryptogramType) {
                    case DE55:
                        protectedData = p2.computeForDe55(lc, this.mDsrpProfileData.getPan(), cryptogramData.getTransactionTags().getEncoded(), cryptogramData.getApplicationCryptogram());
                        break;
                    case UCAF_V3:
                    case UCAF_V0:
                    case UCAF_V0_PLUS:
                        protectedData = p2.computeForUcaf(lc, this.mDsrpProfileData.getPan(), cryptogram);
                        break;
                    default:
                        ByteArray.ofByte((byte) 0);
                        break;
                }

                // Only the first byte of the PAN sequence number goes into the output. The
                // reported type is mCryptogramType, after the UCAF_V0 default. Amount, currency
                // code and unpredictable number are the caller's input values. The ATC comes from
                // the transaction tags.
                DsrpOutput output = new DsrpOutput(pan, panSequenceNumber.getByte(0), this.mDsrpProfileData.getExpiryDate().getFormatted(), cryptogram.getBytes(), dsrpInput.getAmount(), dsrpInput.getCurrencyCode(), cryptogramData.getTransactionTags().getAtc(), dsrpInput.getUnpredictableNumber(), accountReference, this.mCryptogramType, additionalDataBytes, protectedData.getBytes());
                this.mLogger.d(output.toString());
                return output;
            default:
                this.mLogger.d("handleDecline");
                throw new TransactionDeclinedException("DECLINED");
        }
    }
}
