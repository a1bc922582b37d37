/*
 * Holds the per-transaction state of the engine: a logger, the TLV objects stored so far keyed by
 * tag, a processApdu object built from a tag, a caller-supplied processDsrp handler, a
 * b.b.MChipEngine instance, and a ContactlessTransaction derived from an assessment. The
 * constructor gets the logger, starts an empty map and creates the chipEngine. processApdu and
 * processDsrp(tag) must be called before their getters return anything other than null.
 * processQrcTransaction(assessment, advice, reasons) replaces the transaction on each call, and
 * onTransactionErrorAsync clears it. Each public method first offers its call to a hot patch,
 * which can take over its result.
 */
package com.sylatix.mchipengine.emvtags;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.emvtags.data.holder.ContactlessTransaction;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.LinkedHashMap;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine {
	// Hot-patch hook: when set, a patch may take over a method's body.
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Null until processDsrp(tag) builds it. Each later call replaces it.
	 */
	private com.sylatix.mchipengine.emvtags.b.b.processApdu apduProcessor;
	private com.sylatix.mchipengine.emvtags.b.b.MChipEngine chipEngine;
	/**
	 * Null until processApdu(dsrpProcessor) stores the caller's handler.
	 */
	private com.sylatix.mchipengine.emvtags.b.b.processDsrp dsrpHandler;
	private MChipLogger logger;
	/**
	 * Null before the first assessment and after onTransactionErrorAsync.
	 */
	private ContactlessTransaction transaction;
	/**
	 * Insertion-ordered. A put whose tag equals an existing key replaces that value but keeps the
	 * key's first position.
	 */
	private LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> tlvByTag;

	public MChipEngine() {
		if (patchRedirect != null) {
			// A supported constructor patch returns before the lines below run, so the logger, the
			// map and chipEngine stay null.
			ConstructorCode patchProxy = PatchProxy.proxy(patchRedirect, "0");
			if (patchProxy != null) {
				patchProxy.afterSuper(this);
				return;
			}
		}
		this.logger = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
		this.tlvByTag = new LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject>();
		// Runs through the same patch check as any outside call, so chipEngine is set before the
		// constructor returns.
		onTransactionProcessingFinished();
	}

	/**
	 * Returns null until processDsrp(tag) has run.
	 */
	public final com.sylatix.mchipengine.emvtags.b.b.processApdu MChipEngine() {
		if (patchRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "1", com.sylatix.mchipengine.emvtags.b.b.processApdu.class);
			if (proxy.isSupported) {
				return (com.sylatix.mchipengine.emvtags.b.b.processApdu) proxy.result;
			}
		}
		return this.apduProcessor;
	}

	public final com.sylatix.mchipengine.emvtags.b.b.processDsrp initCommandHandlers() {
		if (patchRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "2", com.sylatix.mchipengine.emvtags.b.b.processDsrp.class);
			if (proxy.isSupported) {
				return (com.sylatix.mchipengine.emvtags.b.b.processDsrp) proxy.result;
			}
		}
		return this.dsrpHandler;
	}

	public final ContactlessTransaction onTransactionComplete() {
		if (patchRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "3", ContactlessTransaction.class);
			if (proxy.isSupported) {
				return (ContactlessTransaction) proxy.result;
			}
		}
		return this.transaction;
	}

	/**
	 * The next assessment builds a fresh transaction anyway. Until then, onTransactionComplete
	 * returns null.
	 */
	public final void onTransactionErrorAsync() {
		if (patchRedirect == null || !PatchProxy.proxy(this, patchRedirect, "4", Void.TYPE).isSupported) {
			this.transaction = null;
		}
	}

	/**
	 * Always replaces the previous transaction first, so flags from an earlier call never carry
	 * over. For example, a DECLINE after a TRY_AGAIN leaves no CD-CVM-required flag.
	 */
	public final void processQrcTransaction(com.sylatix.mchipengine.assessment.MChipEngine assessmentResult, Advice advice, MchipAdviceAndReasons mchipAdviceAndReasons) {
		if (patchRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[] { assessmentResult, advice, mchipAdviceAndReasons, com.sylatix.mchipengine.assessment.MChipEngine.class, Advice.class, MchipAdviceAndReasons.class, Void.TYPE }, this, patchRedirect, "5");
			if (proxy.isSupported) {
				return;
			}
		}
		this.transaction = new ContactlessTransaction();
		// A null advice throws NullPointerException here, after the old transaction has already
		// been replaced.
		switch (advice) {
			case PROCEED:
				// Only these two assessment outcomes mark the PIN as verified. Any other PROCEED
				// outcome leaves a transaction with no flag set.
				if (assessmentResult == com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_SUCCESSFUL || assessmentResult == com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_FORCED_TO_SUCCESSFUL) {
					this.transaction.setOfflinePinVerified();
					return;
				} else {
					return;
				}
			case DECLINE:
				// The reasons holder is read only in this branch, so a null holder fails only on
				// DECLINE.
				List<Reason> reasons = mchipAdviceAndReasons.getReasons();
				// A null reason list is treated like a list without CONTEXT_NOT_MATCHING.
				if (reasons != null && reasons.contains(Reason.CONTEXT_NOT_MATCHING)) {
					this.transaction.setContextConflicting();
					return;
				} else {
					return;
				}
			case TRY_AGAIN:
				this.transaction.setCdCvmRequired();
				return;
			// Any other advice leaves the new transaction with no flag set.
			default:
				return;
		}
	}

	public final void processApdu(com.sylatix.mchipengine.emvtags.b.b.processDsrp dsrpProcessor) {
		if (patchRedirect == null || !PatchProxy.proxy(dsrpProcessor, this, patchRedirect, "6", com.sylatix.mchipengine.emvtags.b.b.processDsrp.class, Void.TYPE).isSupported) {
			this.dsrpHandler = dsrpProcessor;
		}
	}

	public final TlvObject processQrcTransaction() {
		if (patchRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "7", TlvObject.class);
			if (proxy.isSupported) {
				return (TlvObject) proxy.result;
			}
		}
		// Returns null when no object with that fixed key tag has been stored through
		// processDsrp(TlvObject).
		return this.tlvByTag.get(com.sylatix.mchipengine.apduprocessing.b.processDsrp.processQrcTransaction);
	}

	public final void processDsrp(TlvObject tlvObject) {
		if (patchRedirect == null || !PatchProxy.proxy(tlvObject, this, patchRedirect, "8", TlvObject.class, Void.TYPE).isSupported) {
			this.logger.d("##O# Setting raw value, tlv=%s", tlvObject);
			// A null tlvObject fails here at getTag, after the log call.
			this.tlvByTag.put(tlvObject.getTag(), tlvObject);
		}
	}

	public final void processDsrp(onWaitingForAuthenticationTimedOut tag) {
		if (patchRedirect == null || !PatchProxy.proxy(tag, this, patchRedirect, "9", onWaitingForAuthenticationTimedOut.class, Void.TYPE).isSupported) {
			// Replaces any earlier processor with one built around this tag.
			this.apduProcessor = new com.sylatix.mchipengine.emvtags.b.b.processApdu(tag);
		}
	}

	public final void onTransactionProcessingFinished() {
		if (patchRedirect == null || !PatchProxy.proxy(this, patchRedirect, "10", Void.TYPE).isSupported) {
			// Discards the previous instance. The constructor calls this so that
			// stopContactlessTransaction never returns null on the normal path.
			this.chipEngine = new com.sylatix.mchipengine.emvtags.b.b.MChipEngine();
		}
	}

	public final com.sylatix.mchipengine.emvtags.b.b.MChipEngine stopContactlessTransaction() {
		if (patchRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "11", com.sylatix.mchipengine.emvtags.b.b.MChipEngine.class);
			if (proxy.isSupported) {
				return (com.sylatix.mchipengine.emvtags.b.b.MChipEngine) proxy.result;
			}
		}
		return this.chipEngine;
	}
}
