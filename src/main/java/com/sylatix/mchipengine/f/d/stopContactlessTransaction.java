/*
 * Runs a QRC transaction from assessment through to output. stopContactlessTransaction is the
 * entry point: it takes two tag containers from the transaction object, fills them from
 * QrcInputData and the profile, collects assessment reasons and turns them into advice, and lets
 * the wallet's final assessment decide. A PROCEED decision leads to processQrcTransaction, which
 * sets the credential context, adds header, ATC and unpredictable-number data, and packs
 * everything into an onTransactionComplete. Any other decision throws
 * TransactionDeclinedException. processQrcTransaction reads fields that only
 * stopContactlessTransaction assigns, so it must run after that method.
 */
package com.sylatix.mchipengine.f.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.b.onTransactionProcessingFinished;
import com.sylatix.mchipengine.e.initCommandHandlers;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.b.e.d;
import com.sylatix.mchipengine.emvtags.b.e.i;
import com.sylatix.mchipengine.emvtags.b.e.onTransactionCompleteAsync;
import com.sylatix.mchipengine.emvtags.b.e.parse;
import com.sylatix.mchipengine.emvtags.b.e.valueOf;
import com.sylatix.mchipengine.f.c.onTransactionComplete;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcOutputData;
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipEngineNoValidCredentialsException;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class stopContactlessTransaction extends MChipEngine {
    public static ChangeQuickRedirect 支;
    /**
     * Tag container from processApdu.onTransactionIncidentAsync(), assigned at the start of
     * stopContactlessTransaction and null before that; it later receives the AIP, the profile data
     * and the ATC.
     */
    private com.sylatix.mchipengine.emvtags.MChipEngine MChipEngine_2;
    /**
     * Result of the wallet call made after the final decision; it feeds the engine step and the
     * payload in processQrcTransaction.
     */
    private com.sylatix.mchipengine.assessment.MChipEngine processQrcTransaction_2;
    /**
     * Tag container from setPreviousTapContext(); it is filled with amount, currency, country,
     * date, header and unpredictable-number tags, and read back by tag class when the payload is
     * built.
     */
    private com.sylatix.mchipengine.emvtags.processDsrp stopContactlessTransaction_2;
    /**
     * Transaction object given to the constructor; all profile, credential and assessment access
     * goes through it.
     */
    private com.sylatix.mchipengine.f.a.MChipEngine processApdu;
    private MChipLogger processDsrp_3;

    /**
     * When a patch handles construction, neither field is assigned, so the transaction and the
     * logger stay null.
     */
    public stopContactlessTransaction(com.sylatix.mchipengine.f.a.MChipEngine transaction) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{transaction});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.processApdu = transaction;
        this.processDsrp_3 = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
    }

    // Unpredictable number: last 4 bytes of a SHA-256 over profile identifiers, plus the time in minutes, modulo 2^32.
    private byte[] onWaitingForAuthenticationTimedOut() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The cast requires the transaction to be a com.sylatix.mchipengine.f.a.processDsrp; any
        // other type fails with ClassCastException.
        Number epochTimeInSeconds = ((com.sylatix.mchipengine.f.a.processDsrp) this.processApdu).processDsrp()
                .getEpochTimeInSeconds();
        // A null, zero or negative input time falls back to the device clock. For example,
        // 1,700,000,000 seconds divided by 60 gives 28,333,333 minutes.
        long minutes = (epochTimeInSeconds != null && epochTimeInSeconds.longValue() > 0L ? epochTimeInSeconds.longValue()
                : System.currentTimeMillis() / 1000L) / 60L;
        // Every 'F' character is removed from this identifier before it goes into the hash input.
        String firstPart = this.processApdu.d().processApdu().onTransactionIncidentAsync().processApdu().replaceAll("F", "");
        onWaitingForAuthenticationTimedOut optionalValue = this.processApdu.d().processApdu().e();
        // Without the optional value the last part is empty, so the hash input is just the first
        // part followed by the middle part.
        String lastPart = optionalValue != null ? optionalValue.processApdu() : "";
        String middlePart = this.processApdu.onTransactionIncidentAsync().initCommandHandlers().processDsrp().processApdu();
        // The order first, middle, last is part of the result; changing it changes the number
        // produced.
        String hashInput = new StringBuilder().append(firstPart).append(middlePart).append(lastPart).toString();
        byte[] hash = this.processApdu.getLc()
                .sha256(onWaitingForAuthenticationTimedOut.MChipEngine(hashInput).processQrcTransaction());
        // Example: last four hash bytes 0xFFFFFFF0 (4,294,967,280) plus 28,333,333 minutes gives
        // 4,323,300,613, and modulo 4,294,967,296 that is 28,333,317. Long.toHexString writes this
        // as 1b05505 with no leading zero, and processDsrp(4) is then applied to that value.
        return onWaitingForAuthenticationTimedOut.MChipEngine(Long.toHexString((Long.valueOf(onWaitingForAuthenticationTimedOut.processDsrp(Arrays.copyOfRange(hash,
                hash.length - 4, hash.length)).processApdu(), 16).longValue() + minutes) % (long) Math.pow(2.0, 32.0)))
                .processDsrp(4).processQrcTransaction();
    }

    /**
     * Builds the QRC output once the wallet has decided PROCEED, using the containers and wallet
     * result stored by stopContactlessTransaction.
     */
    private onTransactionComplete processQrcTransaction() {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", onTransactionComplete.class);
                if (result.isSupported) {
                    return (onTransactionComplete) result.result;
                }
            }
            this.processDsrp_3.d("handleProceed");
            com.sylatix.mchipengine.e.onTransactionComplete profile = this.processApdu.d().processApdu();
            com.sylatix.mchipengine.f.processQrcTransaction p2 = this.processApdu.getP2();
            CryptoContext context;
            try {
                // A missing credential is rethrown as an abort with NO_VALID_CREDENTIALS instead
                // of the wallet exception.
                context = this.processApdu.getLc().setContext(KeysContext.VALID_CONTEXT, CredentialsScope.QRC);
            } catch (MchipEngineNoValidCredentialsException e) {
                this.processDsrp_3.e(e, "Credentials not available to proceed with transaction");
                throw new onTransactionProcessingFinished(com.sylatix.mchipengine.b.MChipEngine.NO_VALID_CREDENTIALS);
            }
            try {
                com.sylatix.mchipengine.emvtags.b.e.MChipLogger headerTag = new com.sylatix.mchipengine.emvtags.b.e.MChipLogger(true);
                // If profile.w().getYear() plus 2000 is later than the current calendar year, the
                // first string is used; the same year or an earlier one picks the second. For
                // example, 25 checked in 2024 gives 2025 > 2024, so the first string.
                headerTag.processQrcTransaction(onWaitingForAuthenticationTimedOut.MChipEngine(profile.w().getYear()
                        + 2000 > Calendar.getInstance().get(Calendar.YEAR) ? "8020000100" : "8000000100"));
                this.stopContactlessTransaction_2.processDsrp(headerTag);
                this.stopContactlessTransaction_2.processDsrp(new com.sylatix.mchipengine.emvtags.b.e.MChipEngine(Long.valueOf(0L)));
                // The ATC comes from the crypto context that was just set, so this step needs the
                // setContext call above to have succeeded.
                this.MChipEngine_2.processApdu(new com.sylatix.mchipengine.emvtags.b.b.processDsrp(context.getAtc()));
                byte[] unpredictableNumber = onWaitingForAuthenticationTimedOut();
                try {
                    this.stopContactlessTransaction_2.processDsrp(new parse(unpredictableNumber));
                } catch (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction e) {
                    this.processDsrp_3.e(e, "Error in generating Unpredictable Number");
                    throw new onTransactionProcessingFinished(AbortReason.CARD_ERROR);
                }
                com.sylatix.upgrade.b.MChipEngine engine = new com.sylatix.upgrade.b.MChipEngine(this.processApdu);
                this.processApdu.i();
                // The engine runs on the transaction together with the wallet result and
                // profile.MChipLogger(). Both of its results feed the payload, and its first
                // result also goes to p2.
                com.sylatix.upgrade.b.processApdu engineResult = engine.processDsrp(com.sylatix.mchipengine.a.processQrcTransaction.MChipEngine(this.processQrcTransaction_2,
                        profile.MChipLogger()));
                // The payload takes profile values, the engine results, and tag values read back
                // by class from the container. The constructor's arguments depend on position, so
                // their order must stay as it is.
                onWaitingForAuthenticationTimedOut payload = new com.sylatix.mchipengine.f.c.onTransactionProcessingFinished(profile.MChipEngine(),
                        profile.processApdu(), profile.onTransactionIncidentAsync(), profile.a_(),
                        profile.onTransactionProcessingFinished(), profile.valueOf(), profile.initCommandHandlers(),
                        profile.getIns(), profile.onTransactionComplete(), profile.getCla(), profile.parse(),
                        profile.b_(), profile.stopContactlessTransaction(),
                        profile.onWaitingForAuthenticationTimedOut(), engineResult.MChipEngine(), engineResult.processDsrp(),
                        this.MChipEngine_2.initCommandHandlers(),
                        this.stopContactlessTransaction_2.processQrcTransaction(com.sylatix.mchipengine.emvtags.b.e.MChipLogger.class),
                        this.MChipEngine_2.stopContactlessTransaction(), this.processQrcTransaction_2,
                        this.stopContactlessTransaction_2.processQrcTransaction(parse.class),
                        this.stopContactlessTransaction_2.processQrcTransaction(com.sylatix.mchipengine.emvtags.b.e.processDsrp.class),
                        this.stopContactlessTransaction_2.processQrcTransaction(com.sylatix.mchipengine.emvtags.b.e.MChipEngine.class),
                        this.stopContactlessTransaction_2.processQrcTransaction(valueOf.class),
                        this.stopContactlessTransaction_2.processQrcTransaction(i.class),
                        this.stopContactlessTransaction_2.processQrcTransaction(d.class),
                        this.stopContactlessTransaction_2.processQrcTransaction(onTransactionCompleteAsync.class),
                        profile.processDsrp()).stopContactlessTransaction();
                // The second part of the output is computed from the credentials, a profile value,
                // the ATC data stored earlier, and the engine's first result.
                onWaitingForAuthenticationTimedOut p2Result = p2.processApdu(this.processApdu.getLc(),
                        profile.onTransactionIncidentAsync(), this.MChipEngine_2.initCommandHandlers().processDsrp(),
                        engineResult.MChipEngine());
                // getBytes() without a charset encodes the payload string with the platform
                // default charset.
                return new onTransactionComplete(payload.stopContactlessTransaction().getBytes(),
                        p2Result.processQrcTransaction());
            } catch (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction | com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine | com.sylatix.mchipengine.emvtags.d.processDsrp e) {
                // Any of the four tag exceptions thrown while the output is being built ends the
                // transaction as CARD_ERROR with this message.
                throw new onTransactionProcessingFinished(AbortReason.CARD_ERROR, "Unable to build QRC output");
            }
        } catch (Throwable throwable) {
            // The outer catch passes every throwable on unchanged, including the aborts thrown
            // above and checked exceptions, without declaring them.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final com.sylatix.mchipengine.f.a.MChipEngine processApdu() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2",
                    com.sylatix.mchipengine.f.a.MChipEngine.class);
            if (result.isSupported) {
                return (com.sylatix.mchipengine.f.a.MChipEngine) result.result;
            }
        }
        // Returns the transaction object given to the constructor.
        return this.processApdu;
    }

    @Override
    public final boolean processDsrp() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // An empty reason list means the preconditions hold. Unlike the assessment in
        // stopContactlessTransaction, the reasons are only logged here and are not turned into
        // advice.
        List<Reason> reasons = this.processApdu.onTransactionErrorAsync().processQrcTransaction(this.processApdu);
        if (!reasons.isEmpty()) {
            this.processDsrp_3.d("PreConditions not met %s", reasons);
            return false;
        }
        return true;
    }

    /**
     * Entry point for a QRC transaction. It returns output only when the final decision is PROCEED
     * and throws TransactionDeclinedException in every other case.
     */
    public final QrcOutputData stopContactlessTransaction() {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", QrcOutputData.class);
                if (result.isSupported) {
                    return (QrcOutputData) result.result;
                }
            }
            // Both containers must be assigned here, before any tag is added and before
            // processQrcTransaction reads them.
            this.stopContactlessTransaction_2 = this.processApdu.setPreviousTapContext();
            this.MChipEngine_2 = this.processApdu.onTransactionIncidentAsync();
            initCommandHandlers profileData = this.processApdu.d().processApdu();
            this.processDsrp_3.d("qrcProfileData=%s", profileData);
            // The same cast as in onWaitingForAuthenticationTimedOut: the transaction must be a
            // com.sylatix.mchipengine.f.a.processDsrp.
            QrcInputData inputData = ((com.sylatix.mchipengine.f.a.processDsrp) this.processApdu).processDsrp();
            try {
                MChipDate transactionDate = new MChipDate(inputData.getTransactionDate());
                // A null or empty amount is stored as 0 instead of failing. Otherwise the amount
                // bytes are converted and stored as a long.
                if (inputData.getAmount() != null && inputData.getAmount().length > 0) {
                    long amount = com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(onWaitingForAuthenticationTimedOut.processDsrp(inputData.getAmount())
                            .processQrcTransaction());
                    this.stopContactlessTransaction_2.processDsrp(new com.sylatix.mchipengine.emvtags.b.e.processDsrp(Long.valueOf(amount)));
                } else {
                    this.stopContactlessTransaction_2.processDsrp(new com.sylatix.mchipengine.emvtags.b.e.processDsrp(Long.valueOf(0L)));
                }
                this.stopContactlessTransaction_2.processDsrp(new com.sylatix.mchipengine.emvtags.b.e.MChipEngine(Long.valueOf(0L)));
                if (inputData.getCurrencyCode() != null && inputData.getCurrencyCode().length > 0) {
                    // The cast to char keeps only the low 16 bits; for example, 70,000 would
                    // become 4,464. A missing code is stored as '\0'.
                    int currencyCode = (int) com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(inputData.getCurrencyCode());
                    this.stopContactlessTransaction_2.processDsrp(new valueOf(Character.valueOf((char) currencyCode)));
                } else {
                    this.stopContactlessTransaction_2.processDsrp(new valueOf(Character.valueOf('\0')));
                }
                if (inputData.getCountryCode() != null && inputData.getCountryCode().length > 0) {
                    int countryCode = (int) com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(inputData.getCountryCode());
                    this.stopContactlessTransaction_2.processDsrp(new onTransactionCompleteAsync(Character.valueOf((char) countryCode)));
                } else {
                    this.stopContactlessTransaction_2.processDsrp(new onTransactionCompleteAsync(Character.valueOf('\0')));
                }
                this.stopContactlessTransaction_2.processDsrp(new d(Byte.valueOf((byte) 0)));
                this.stopContactlessTransaction_2.processDsrp(new i(transactionDate));
            } catch (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction e) {
                // A tag error while recording the input is reported as ERROR_QRC_INPUT_INVALID, a
                // different exception type from the CARD_ERROR aborts below.
                throw new com.sylatix.mchipengine.b.onWaitingForAuthenticationTimedOut(com.sylatix.mchipengine.b.MChipEngine.ERROR_QRC_INPUT_INVALID);
            }
            try {
                // The profile's AIP value is wrapped in a TlvObject under a fixed tag constant. A
                // missing or unparsable value aborts with CARD_ERROR.
                this.MChipEngine_2.processDsrp(new TlvObject(com.sylatix.mchipengine.apduprocessing.b.processDsrp.processQrcTransaction,
                        this.processApdu.d().processApdu().processDsrp()));
            } catch (com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine e) {
                this.processDsrp_3.e(e, "Failed to parse AIP or AIP is missing");
                throw new onTransactionProcessingFinished(AbortReason.CARD_ERROR);
            }
            this.MChipEngine_2.processDsrp(profileData.setPreviousTapContext());
            // Only INTERNATIONAL counts as international; any other value, null included, counts
            // as domestic, and the negated flag is passed on.
            boolean international = this.processApdu.i().stopContactlessTransaction() == ConditionsOfUse.INTERNATIONAL;
            this.processDsrp_3.d("isInternationalTransaction=%s", international);
            this.MChipEngine_2.MChipEngine().MChipEngine(!international);
            this.processDsrp_3.d("Performing Assessment");
            List<Reason> reasons = this.processApdu.onTransactionErrorAsync().stopContactlessTransaction(this.processApdu);
            // No reasons gives PROCEED. A list holding exactly one reason, MISSING_CONSENT, gives
            // TRY_AGAIN. Anything else gives DECLINE, including MISSING_CONSENT alongside another
            // reason or repeated twice.
            Advice advice = reasons.isEmpty() ? Advice.PROCEED
                    : reasons.size() == 1 && reasons.contains(Reason.MISSING_CONSENT) ? Advice.TRY_AGAIN : Advice.DECLINE;
            MchipAdviceAndReasons adviceAndReasons = new MchipAdviceAndReasons(advice, reasons);
            this.processDsrp_3.d("Assessment result: %s", adviceAndReasons);
            // The wallet's final assessment can differ from the advice computed here, and only the
            // wallet's value drives the switch below.
            Advice finalAssessment = this.processApdu.v()
                    .getFinalAssessment(adviceAndReasons, this.processApdu.i().onTransactionProcessingFinished(),
                    this.processApdu.i().processDsrp());
            this.processDsrp_3.d("Wallet final decision: %s", finalAssessment);
            if (finalAssessment == Advice.PROCEED) {
                this.processApdu.values().stopContactlessTransaction();
            }
            // This wallet result is computed for every decision, so declined and try-again
            // outcomes are also written into MChipEngine_2 before the exception is thrown.
            this.processQrcTransaction_2 = this.processApdu.i()
                    .stopContactlessTransaction(finalAssessment, adviceAndReasons, profileData.d(), profileData.MChipLogger(),
                    CredentialsScope.QRC);
            this.MChipEngine_2.MChipEngine().onTransactionProcessingFinished();
            this.MChipEngine_2.MChipEngine().processApdu(this.processQrcTransaction_2);
            // TRY_AGAIN is handled exactly like DECLINE, and the default branch declines any other
            // constant, so PROCEED is the only path to output.
            switch (finalAssessment) {
                case DECLINE:
                case TRY_AGAIN:
                    this.processDsrp_3.d("handleDecline");
                    throw new TransactionDeclinedException("DECLINED");
                case PROCEED:
                    return processQrcTransaction();
                default:
                    this.processDsrp_3.d("handleDecline");
                    throw new TransactionDeclinedException("DECLINED");
            }
        } catch (Throwable throwable) {
            // Rethrows unchanged, so TransactionDeclinedException and the abort exceptions reach
            // the caller as they were thrown.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
