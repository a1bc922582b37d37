package com.sylatix.mchipengine.emvtags;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.tags.TagConstants;
import com.sylatix.mchipengine.assessment.CdcvmStatus;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.emvtags.data.model.AdviceOutcome;
import com.sylatix.mchipengine.emvtags.data.model.ChipState;
import com.sylatix.mchipengine.emvtags.data.model.SessionData;
import com.sylatix.mchipengine.emvtags.data.model.TagEntry;
import com.sylatix.mchipengine.utils.LoggerFactory;
import com.sylatix.mchipengine.utils.TlvTag;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.LinkedHashMap;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class EmvTagContext {
	// Hot-patch hook: when set, a patch may take over a method's body.
	public static ChangeQuickRedirect patchRedirect;
	private TagEntry apduProcessor;
	private ChipState chipEngine;
	private SessionData dsrpHandler;
	private MChipLogger logger;
	private AdviceOutcome transaction;
	private LinkedHashMap<TlvTag, TlvObject> tlvByTag;

	public EmvTagContext() {
		// If a patch takes over construction, the logger and map below are not created here.
		if (patchRedirect != null) {
			ConstructorCode patchProxy = PatchProxy.proxy(patchRedirect, "0");
			if (patchProxy != null) {
				patchProxy.afterSuper(this);
				return;
			}
		}
		this.logger = LoggerFactory.getLogger();
		this.tlvByTag = new LinkedHashMap<TlvTag, TlvObject>();
	}

	public final TagEntry getApduProcessor() {
		if (patchRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "1", TagEntry.class);
			if (proxy.isSupported) {
				return (TagEntry) proxy.result;
			}
		}
		return this.apduProcessor;
	}

	public final SessionData getDsrpHandler() {
		if (patchRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "2", SessionData.class);
			if (proxy.isSupported) {
				return (SessionData) proxy.result;
			}
		}
		return this.dsrpHandler;
	}

	public final AdviceOutcome getTransaction() {
		if (patchRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "3", AdviceOutcome.class);
			if (proxy.isSupported) {
				return (AdviceOutcome) proxy.result;
			}
		}
		return this.transaction;
	}

	public final void clearTransaction() {
		// The field is cleared only when no patch handles the call, so getTransaction returns null
		// afterwards.
		if (patchRedirect == null || !PatchProxy.proxy(this, patchRedirect, "4", Void.TYPE).isSupported) {
			this.transaction = null;
		}
	}

	public final void handleAdvice(CdcvmStatus assessmentResult, Advice advice, MchipAdviceAndReasons mchipAdviceAndReasons) {
		if (patchRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[] { assessmentResult, advice, mchipAdviceAndReasons, CdcvmStatus.class, Advice.class, MchipAdviceAndReasons.class, Void.TYPE }, this, patchRedirect, "5");
			if (proxy.isSupported) {
				return;
			}
		}
		// Every call replaces the previous outcome, so a PROCEED without a successful CDCVM, or
		// any other advice, leaves an outcome with no flag set rather than the old one. A null
		// advice throws NullPointerException at the switch.
		this.transaction = new AdviceOutcome();
		switch (advice) {
			case PROCEED:
				if (assessmentResult == CdcvmStatus.CDCVM_SUCCESSFUL || assessmentResult == CdcvmStatus.CDCVM_FORCED_TO_SUCCESSFUL) {
					this.transaction.setCdcvmSuccessful();
					return;
				} else {
					return;
				}
			case DECLINE:
				// The advice bundle is read only on DECLINE. A null bundle fails here, but a null
				// reason list just leaves the outcome unflagged.
				List<Reason> reasons = mchipAdviceAndReasons.getReasons();
				if (reasons != null && reasons.contains(Reason.CONTEXT_NOT_MATCHING)) {
					this.transaction.setContextMismatch();
					return;
				} else {
					return;
				}
			case TRY_AGAIN:
				this.transaction.setTryAgain();
				return;
			default:
				return;
		}
	}

	public final void setDsrpHandler(SessionData dsrpProcessor) {
		if (patchRedirect == null || !PatchProxy.proxy(dsrpProcessor, this, patchRedirect, "6", SessionData.class, Void.TYPE).isSupported) {
			this.dsrpHandler = dsrpProcessor;
		}
	}

	public final TlvObject getTlv() {
		if (patchRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "7", TlvObject.class);
			if (proxy.isSupported) {
				return (TlvObject) proxy.result;
			}
		}
		// Only the entry stored under PRIMARY_TAG is returned; entries under other tags stay in
		// the map. Returns null until such an entry is set.
		return this.tlvByTag.get(TagConstants.PRIMARY_TAG);
	}

	public final void setTlv(TlvObject tlvObject) {
		if (patchRedirect == null || !PatchProxy.proxy(tlvObject, this, patchRedirect, "8", TlvObject.class, Void.TYPE).isSupported) {
			this.logger.d("##O# Setting raw value, tlv=%s", tlvObject);
			// Entries are keyed by their own tag, so a second object with the same tag replaces
			// the first and keeps its original insertion position. A null argument is logged and
			// then fails here.
			this.tlvByTag.put(tlvObject.getTag(), tlvObject);
		}
	}

	public final void initApduProcessor(TlvTag tag) {
		if (patchRedirect == null || !PatchProxy.proxy(tag, this, patchRedirect, "9", TlvTag.class, Void.TYPE).isSupported) {
			// Replaces any earlier processor; getApduProcessor returns null before the first call.
			this.apduProcessor = new TagEntry(tag);
		}
	}

	public final void initChipEngine() {
		if (patchRedirect == null || !PatchProxy.proxy(this, patchRedirect, "10", Void.TYPE).isSupported) {
			this.chipEngine = new ChipState();
		}
	}

	public final ChipState getChipEngine() {
		if (patchRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "11", ChipState.class);
			if (proxy.isSupported) {
				return (ChipState) proxy.result;
			}
		}
		return this.chipEngine;
	}
}
