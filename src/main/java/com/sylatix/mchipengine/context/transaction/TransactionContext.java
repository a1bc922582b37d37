/*
 * Holds the collaborators for one contactless transaction (crypto, wallet callback managers, APDU
 * processor, EMV tags, card profile, chip session, timeout handler) as a shared context, and
 * subclasses complete it by supplying getScope. Callers wire it through the setters, and other
 * components read the same instances back through the getters, with no copying or validation.
 * getTransactionRange is the only method with logic: it combines the scope, a one-way error flag
 * and values read from the stored EmvTags into HIGH_VALUE, LOW_VALUE or UNKNOWN. The constructor
 * and each method except getScope first consult PatchProxy when 支 is non-null, and a supported
 * result replaces the method's own body.
 */
package com.sylatix.mchipengine.context.transaction;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.ContactlessTransaction;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apdu.ApduProcessor;
import com.sylatix.mchipengine.assessment.TransactionAssessment;
import com.sylatix.mchipengine.context.CryptoHolder;
import com.sylatix.mchipengine.emvtags.EmvTags;
import com.sylatix.mchipengine.emvtags.EmvTagsEngine;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagException;
import com.sylatix.mchipengine.emvtags.values.indicators.LowValueCheck;
import com.sylatix.mchipengine.emvtags.values.indicators.RangeIndicator;
import com.sylatix.mchipengine.handlers.TimeoutHandler;
import com.sylatix.mchipengine.session.ChipSession;
import com.sylatix.mchipengine.utils.LoggerProvider;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletProprietaryDataManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.model.CardProfile;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public abstract class TransactionContext {
   /**
    * Static and public; each method tests it for null before calling PatchProxy, so while it stays
    * null the method bodies always run directly.
    */
   public static ChangeQuickRedirect 支;
   private McbpCrypto2D mcbpCrypto;
   private WalletAdviceManager adviceManager;
   private WalletProprietaryDataManager proprietaryDataManager;
   /**
    * Starts false and is only ever turned true by setTransactionError; no method clears it, so a
    * context can switch into the error path of getTransactionRange once but never back.
    */
   private boolean transactionError;
   /**
    * Public and non-final, so any holder of the context can replace it; the constructor fills it
    * from LoggerProvider.
    */
   public MChipLogger logger;
   private TransactionCredentialsManager credentialsManager;
   private TimeoutHandler timeoutHandler;
   private ContactlessTransaction contactlessTransaction;
   private TransactionAssessment transactionAssessment;
   private ChipSession chipSession;
   private ApduProcessor apduProcessor;
   private EmvTagsEngine emvTagsEngine;
   private CryptoHolder cryptoHolder;
   /**
    * getTransactionRange reads the range override, range indicator and low value check from this
    * field. For any scope other than DSRP or QRC it must be set before that call, because it is
    * dereferenced without a null check and only EmvTagException is caught.
    */
   private EmvTags emvTags;
   private WalletCdCvmManager cdCvmManager;
   private WalletConsentManager consentManager;
   private CardProfile cardProfile;

   public TransactionContext() {
      if (支 != null) {
         ConstructorCode code = PatchProxy.proxy(支, "0");
         // When PatchProxy returns a ConstructorCode, afterSuper runs and the constructor returns
         // early, skipping both assignments below; logger then stays null and transactionError
         // keeps the Java default of false unless that code assigns them.
         if (code != null) {
            code.afterSuper(this);
            return;
         }
      }

      this.transactionError = false;
      this.logger = LoggerProvider.getLogger();
   }

   /**
    * Like every setter here, it stores the reference as given, accepts null, and skips the
    * assignment entirely when PatchProxy reports the call as supported. All setters and getters
    * are final, so subclasses cannot override them.
    */
   public final void setMcbpCrypto(McbpCrypto2D mcbpCrypto) {
      if (支 == null || !PatchProxy.proxy(mcbpCrypto, this, 支, "2", McbpCrypto2D.class, void.class).isSupported) {
         this.mcbpCrypto = mcbpCrypto;
      }
   }

   public final void setAdviceManager(WalletAdviceManager adviceManager) {
      if (支 == null || !PatchProxy.proxy(adviceManager, this, 支, "3", WalletAdviceManager.class, void.class).isSupported) {
         this.adviceManager = adviceManager;
      }
   }

   public final void setProprietaryDataManager(WalletProprietaryDataManager proprietaryDataManager) {
      if (支 == null || !PatchProxy.proxy(proprietaryDataManager, this, 支, "4", WalletProprietaryDataManager.class, void.class).isSupported) {
         this.proprietaryDataManager = proprietaryDataManager;
      }
   }

   /**
    * Checks, in order, the credentials scope, the error flag and then EMV tag values. An
    * EmvTagException from a tag read never escapes; each read failure maps to a fixed result.
    * Example: with a non-DSRP, non-QRC scope and no error recorded, a required low value check
    * plus a present indicator that is not low falls through every LOW_VALUE return to HIGH_VALUE.
    */
   public final TransactionRange getTransactionRange() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "5", TransactionRange.class);
         if (result.isSupported) {
            return (TransactionRange)result.result;
         }
      }

      // DSRP and QRC credentials are always treated as high value
      if (this.getScope() != CredentialsScope.DSRP && this.getScope() != CredentialsScope.QRC) {
         // Error path: an explicit range override wins over the range indicator. Here a missing or
         // unreadable indicator yields UNKNOWN, not the LOW_VALUE the normal path gives.
         if (this.isTransactionError()) {
            try {
               // getRangeOverride is called once for isSet and again for isHighValue, and a throw
               // from either call lands in the same catch. When the override is set, isHighValue
               // picks HIGH_VALUE and anything else gives LOW_VALUE.
               if (this.emvTags.getRangeOverride().isSet()) {
                  if (this.emvTags.getRangeOverride().isHighValue()) {
                     return TransactionRange.HIGH_VALUE;
                  }

                  return TransactionRange.LOW_VALUE;
               }
            } catch (EmvTagException e) {
               // fall back to the range indicator below
            }

            try {
               // Reached when the override is unset or reading it threw. Example: override unset
               // and indicator present but not low, so neither return fires and control drops to
               // the HIGH_VALUE exit.
               if (!this.emvTags.getRangeIndicator().isPresent()) {
                  return TransactionRange.UNKNOWN;
               }

               if (this.emvTags.getRangeIndicator().isLowValue()) {
                  return TransactionRange.LOW_VALUE;
               }
            } catch (EmvTagException e) {
               return TransactionRange.UNKNOWN;
            }
         } else {
            LowValueCheck lowValueCheck;
            try {
               // Normal path: without a readable low value check the range cannot be judged, so a
               // read failure returns UNKNOWN rather than guessing.
               lowValueCheck = this.emvTags.getLowValueCheck();
            } catch (EmvTagException e) {
               return TransactionRange.UNKNOWN;
            }

            // When no low value check is required, the range indicator is never read and the
            // result is HIGH_VALUE.
            if (lowValueCheck.isRequired()) {
               RangeIndicator rangeIndicator;
               try {
                  rangeIndicator = this.emvTags.getRangeIndicator();
               } catch (EmvTagException e) {
                  // On this path an unreadable or absent indicator counts as low value, the
                  // opposite default to the error path. Only an indicator that is present and not
                  // low leads to HIGH_VALUE.
                  return TransactionRange.LOW_VALUE;
               }

               if (!rangeIndicator.isPresent()) {
                  return TransactionRange.LOW_VALUE;
               }

               if (rangeIndicator.isLowValue()) {
                  return TransactionRange.LOW_VALUE;
               }
            }
         }

         // Shared exit for both non-DSRP, non-QRC paths once no rule has returned LOW_VALUE or
         // UNKNOWN.
         return TransactionRange.HIGH_VALUE;
      }

      return TransactionRange.HIGH_VALUE;
   }

   /**
    * getTransactionRange calls this once or twice per call and compares the result only with DSRP
    * and QRC, so every other scope goes through the tag-based checks.
    */
   public abstract CredentialsScope getScope();

   /**
    * Like every getter here, it returns what the matching setter last stored, or null if the
    * setter was never called. A supported PatchProxy result is cast to the return type and
    * returned instead.
    */
   public final CardProfile getCardProfile() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "6", CardProfile.class);
         if (result.isSupported) {
            return (CardProfile)result.result;
         }
      }

      return this.cardProfile;
   }

   public final WalletCdCvmManager getCdCvmManager() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "7", WalletCdCvmManager.class);
         if (result.isSupported) {
            return (WalletCdCvmManager)result.result;
         }
      }

      return this.cdCvmManager;
   }

   public final WalletProprietaryDataManager getProprietaryDataManager() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "8", WalletProprietaryDataManager.class);
         if (result.isSupported) {
            return (WalletProprietaryDataManager)result.result;
         }
      }

      return this.proprietaryDataManager;
   }

   /**
    * Takes no argument and has no undo; after it runs, every later getTransactionRange call for a
    * non-DSRP, non-QRC scope follows the error path.
    */
   public final void setTransactionError() {
      if (支 == null || !PatchProxy.proxy(this, 支, "9", void.class).isSupported) {
         this.transactionError = true;
      }
   }

   public final McbpCrypto2D getMcbpCrypto() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "10", McbpCrypto2D.class);
         if (result.isSupported) {
            return (McbpCrypto2D)result.result;
         }
      }

      return this.mcbpCrypto;
   }

   public final TransactionCredentialsManager getCredentialsManager() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "11", TransactionCredentialsManager.class);
         if (result.isSupported) {
            return (TransactionCredentialsManager)result.result;
         }
      }

      return this.credentialsManager;
   }

   public final CryptoHolder getCryptoHolder() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "12", CryptoHolder.class);
         if (result.isSupported) {
            return (CryptoHolder)result.result;
         }
      }

      return this.cryptoHolder;
   }

   public final TimeoutHandler getTimeoutHandler() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "13", TimeoutHandler.class);
         if (result.isSupported) {
            return (TimeoutHandler)result.result;
         }
      }

      return this.timeoutHandler;
   }

   public final ContactlessTransaction getContactlessTransaction() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "14", ContactlessTransaction.class);
         if (result.isSupported) {
            return (ContactlessTransaction)result.result;
         }
      }

      return this.contactlessTransaction;
   }

   public final TransactionAssessment getTransactionAssessment() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "15", TransactionAssessment.class);
         if (result.isSupported) {
            return (TransactionAssessment)result.result;
         }
      }

      return this.transactionAssessment;
   }

   public final EmvTagsEngine getEmvTagsEngine() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "16", EmvTagsEngine.class);
         if (result.isSupported) {
            return (EmvTagsEngine)result.result;
         }
      }

      return this.emvTagsEngine;
   }

   public final ApduProcessor getApduProcessor() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "17", ApduProcessor.class);
         if (result.isSupported) {
            return (ApduProcessor)result.result;
         }
      }

      return this.apduProcessor;
   }

   public final void setApduProcessor(ApduProcessor apduProcessor) {
      if (支 == null || !PatchProxy.proxy(apduProcessor, this, 支, "18", ApduProcessor.class, void.class).isSupported) {
         this.apduProcessor = apduProcessor;
      }
   }

   public final void setEmvTagsEngine(EmvTagsEngine emvTagsEngine) {
      if (支 == null || !PatchProxy.proxy(emvTagsEngine, this, 支, "19", EmvTagsEngine.class, void.class).isSupported) {
         this.emvTagsEngine = emvTagsEngine;
      }
   }

   public final void setCredentialsManager(TransactionCredentialsManager credentialsManager) {
      if (支 == null || !PatchProxy.proxy(credentialsManager, this, 支, "20", TransactionCredentialsManager.class, void.class).isSupported) {
         this.credentialsManager = credentialsManager;
      }
   }

   public final void setCardProfile(CardProfile cardProfile) {
      if (支 == null || !PatchProxy.proxy(cardProfile, this, 支, "21", CardProfile.class, void.class).isSupported) {
         this.cardProfile = cardProfile;
      }
   }

   public final void setTimeoutHandler(TimeoutHandler timeoutHandler) {
      if (支 == null || !PatchProxy.proxy(timeoutHandler, this, 支, "22", TimeoutHandler.class, void.class).isSupported) {
         this.timeoutHandler = timeoutHandler;
      }
   }

   public final void setTransactionAssessment(TransactionAssessment transactionAssessment) {
      if (支 == null || !PatchProxy.proxy(transactionAssessment, this, 支, "23", TransactionAssessment.class, void.class).isSupported) {
         this.transactionAssessment = transactionAssessment;
      }
   }

   public final void setChipSession(ChipSession chipSession) {
      if (支 == null || !PatchProxy.proxy(chipSession, this, 支, "24", ChipSession.class, void.class).isSupported) {
         this.chipSession = chipSession;
      }
   }

   public final void setContactlessTransaction(ContactlessTransaction contactlessTransaction) {
      if (支 == null || !PatchProxy.proxy(contactlessTransaction, this, 支, "25", ContactlessTransaction.class, void.class).isSupported) {
         this.contactlessTransaction = contactlessTransaction;
      }
   }

   public final void setCdCvmManager(WalletCdCvmManager cdCvmManager) {
      if (支 == null || !PatchProxy.proxy(cdCvmManager, this, 支, "26", WalletCdCvmManager.class, void.class).isSupported) {
         this.cdCvmManager = cdCvmManager;
      }
   }

   /**
    * The consent, advice and CdCvm managers are only stored and returned by this class; no method
    * here calls into them.
    */
   public final void setConsentManager(WalletConsentManager consentManager) {
      if (支 == null || !PatchProxy.proxy(consentManager, this, 支, "27", WalletConsentManager.class, void.class).isSupported) {
         this.consentManager = consentManager;
      }
   }

   public final EmvTags getEmvTags() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "28", EmvTags.class);
         if (result.isSupported) {
            return (EmvTags)result.result;
         }
      }

      return this.emvTags;
   }

   /**
    * getTransactionRange reads this field on every call and caches nothing, so replacing the tags
    * changes the result of later calls.
    */
   public final void setEmvTags(EmvTags emvTags) {
      if (支 == null || !PatchProxy.proxy(emvTags, this, 支, "29", EmvTags.class, void.class).isSupported) {
         this.emvTags = emvTags;
      }
   }

   public final void setCryptoHolder(CryptoHolder cryptoHolder) {
      if (支 == null || !PatchProxy.proxy(cryptoHolder, this, 支, "30", CryptoHolder.class, void.class).isSupported) {
         this.cryptoHolder = cryptoHolder;
      }
   }

   public final WalletAdviceManager getAdviceManager() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "31", WalletAdviceManager.class);
         if (result.isSupported) {
            return (WalletAdviceManager)result.result;
         }
      }

      return this.adviceManager;
   }

   public final WalletConsentManager getConsentManager() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "32", WalletConsentManager.class);
         if (result.isSupported) {
            return (WalletConsentManager)result.result;
         }
      }

      return this.consentManager;
   }

   public final ChipSession getChipSession() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "33", ChipSession.class);
         if (result.isSupported) {
            return (ChipSession)result.result;
         }
      }

      return this.chipSession;
   }

   public final boolean isTransactionError() {
      if (支 != null) {
         PatchProxyResult result = PatchProxy.proxy(this, 支, "34", Boolean.TYPE);
         if (result.isSupported) {
            // The PatchProxy result is cast to Boolean and unboxed to the primitive return type.
            return (Boolean)result.result;
         }
      }

      return this.transactionError;
   }
}
