/*
 * Keeps the data elements of one transaction by tag. A tag that has a model factory gets a model
 * holding both its raw and typed value, and any other tag is kept as a raw value only. Values
 * arrive through setValue, either one TLV at a time or, through processApdu, as the bytes a
 * terminal sent for a data object list. Models can also be registered directly with
 * processDsrp(model). Readers ask by model class, which setPreviousTapContext maps to a tag. The
 * typed getters throw d.processDsrp on a miss, while getModel falls back to a new default model.
 */
package com.sylatix.mchipengine.emvtags;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.b.e.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.emvtags.b.e.onTransactionComplete;
import com.sylatix.mchipengine.emvtags.b.e.onTransactionCompleteAsync;
import com.sylatix.mchipengine.emvtags.b.e.onTransactionErrorAsync;
import com.sylatix.mchipengine.emvtags.b.e.onTransactionProcessingFinished;
import com.sylatix.mchipengine.emvtags.b.e.setPreviousTapContext;
import com.sylatix.mchipengine.emvtags.b.e.stopContactlessTransaction;
import com.sylatix.mchipengine.emvtags.b.e.valueOf;
import com.sylatix.mchipengine.emvtags.b.e.values;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.LinkedHashMap;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp {
    /**
     * When it is non-null, every method except processApdu offers its call to PatchProxy under its
     * own id. A supported result replaces the body, and for the constructor a non-null
     * ConstructorCode skips creating the maps and logger.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Maps a tag to its model. Entries are added by setValue through the tag's factory or by
     * processDsrp(model), and nothing in this class removes one.
     */
    private LinkedHashMap<onWaitingForAuthenticationTimedOut, onNotReceivedApduWithinTimeLimit> models;
    /**
     * Maps a tag to its raw value for tags that had neither a model nor a factory when setValue
     * saw them; a repeated tag overwrites its value.
     */
    private LinkedHashMap<onWaitingForAuthenticationTimedOut, onWaitingForAuthenticationTimedOut> rawValues;

    private MChipLogger logger;

    public processDsrp() {
        if (patchRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.models = new LinkedHashMap<>();
        this.rawValues = new LinkedHashMap<>();
        this.logger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
    }

    // Throws processDsrp when no model is registered for the class's tag.
    public <T extends onNotReceivedApduWithinTimeLimit> T stopContactlessTransaction(Class<T> modelClass) throws com.sylatix.mchipengine.emvtags.d.processDsrp {
        if (patchRedirect != null) {
            // Each method passes a different id string to PatchProxy.
            PatchProxyResult patchResult = PatchProxy.proxy(modelClass, this, patchRedirect, "10", Class.class, onNotReceivedApduWithinTimeLimit.class);
            if (patchResult.isSupported) {
                return (T) patchResult.result;
            }
        }
        // The map is keyed by tag, so the cast to T is unchecked; it holds only while the model
        // stored under that tag is of class T.
        onWaitingForAuthenticationTimedOut tag = setPreviousTapContext.stopContactlessTransaction(modelClass);
        if (models.containsKey(tag)) {
            return (T) models.get(tag);
        } else {
            logger.w("## Model %s with tag %s not found", modelClass.getSimpleName(), tag);
            // There is no fallback here.
            throw new com.sylatix.mchipengine.emvtags.d.processDsrp();
        }
    }

    
    public com.sylatix.mchipengine.emvtags.b.e.processDsrp processDsrp() throws com.sylatix.mchipengine.emvtags.d.processDsrp {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "1", com.sylatix.mchipengine.emvtags.b.e.processDsrp.class);
            if (patchResult.isSupported) {
                return (com.sylatix.mchipengine.emvtags.b.e.processDsrp) patchResult.result;
            }
        }
        // This and the other typed getters only fix the class for the lookup, so each throws
        // d.processDsrp when nothing was stored for that class's tag.
        return stopContactlessTransaction(com.sylatix.mchipengine.emvtags.b.e.processDsrp.class);
    }

    
    public valueOf stopContactlessTransaction() throws com.sylatix.mchipengine.emvtags.d.processDsrp {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "2", valueOf.class);
            if (patchResult.isSupported) {
                return (valueOf) patchResult.result;
            }
        }
        return stopContactlessTransaction(valueOf.class);
    }

    
    public onTransactionComplete onTransactionCompleteAsync() throws com.sylatix.mchipengine.emvtags.d.processDsrp {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "3", onTransactionComplete.class);
            if (patchResult.isSupported) {
                return (onTransactionComplete) patchResult.result;
            }
        }
        return stopContactlessTransaction(onTransactionComplete.class);
    }

    
    public onTransactionProcessingFinished onTransactionProcessingFinished() throws com.sylatix.mchipengine.emvtags.d.processDsrp {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "4", onTransactionProcessingFinished.class);
            if (patchResult.isSupported) {
                return (onTransactionProcessingFinished) patchResult.result;
            }
        }
        return stopContactlessTransaction(onTransactionProcessingFinished.class);
    }

    
    public onTransactionErrorAsync processQrcTransaction() throws com.sylatix.mchipengine.emvtags.d.processDsrp {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "5", onTransactionErrorAsync.class);
            if (patchResult.isSupported) {
                return (onTransactionErrorAsync) patchResult.result;
            }
        }
        // This looks up the same class as onTransactionErrorAsync(), so both return the same
        // model; only the patch id differs.
        return stopContactlessTransaction(onTransactionErrorAsync.class);
    }

    
    public stopContactlessTransaction onNotReceivedApduWithinTimeLimit() throws com.sylatix.mchipengine.emvtags.d.processDsrp {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "6", stopContactlessTransaction.class);
            if (patchResult.isSupported) {
                return (stopContactlessTransaction) patchResult.result;
            }
        }
        return stopContactlessTransaction(stopContactlessTransaction.class);
    }

    
    public onTransactionErrorAsync onTransactionErrorAsync() throws com.sylatix.mchipengine.emvtags.d.processDsrp {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "7", onTransactionErrorAsync.class);
            if (patchResult.isSupported) {
                return (onTransactionErrorAsync) patchResult.result;
            }
        }
        return stopContactlessTransaction(onTransactionErrorAsync.class);
    }

    
    public onTransactionCompleteAsync MChipEngine() throws com.sylatix.mchipengine.emvtags.d.processDsrp {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "8", onTransactionCompleteAsync.class);
            if (patchResult.isSupported) {
                return (onTransactionCompleteAsync) patchResult.result;
            }
        }
        return stopContactlessTransaction(onTransactionCompleteAsync.class);
    }

    // Stores the TLV value in its model, creating the model if the tag is known; unknown tags are kept as raw values.
    public void setValue(TlvObject tlv) {
        if (patchRedirect != null && PatchProxy.proxy(tlv, this, patchRedirect, "12", TlvObject.class, Void.TYPE).isSupported) {
            return;
        }
        // The factory is asked only when the tag has no model yet, so a model already in place,
        // whether registered or created earlier, keeps receiving values.
        if (!models.containsKey(tlv.getTag())) {
            values descriptor = setPreviousTapContext.stopContactlessTransaction(tlv.getTag());

            // A null factory means the tag has no model class. Its value is kept raw, and the
            // block below does nothing for it.
            if (descriptor != null) {
                // The new model is stored first, so the block below finds it and hands it this
                // TLV's value. This path does not log an add.
                models.put(tlv.getTag(), descriptor.processQrcTransaction());
            } else {
                rawValues.put(tlv.getTag(), tlv.getValue());
                logger.d("## Setting raw value, tlv=%s", tlv.getTag().processApdu() + "|" + tlv.getLength().processApdu() + "|" + tlv.getValue().processApdu());
            }
        }

        if (models.containsKey(tlv.getTag())) {
            onNotReceivedApduWithinTimeLimit model = models.get(tlv.getTag());
            logger.d("## Setting value for model %s, tlv=%s", model.getClass().getSimpleName(), tlv.getTag().processApdu() + "|" + tlv.getLength().processApdu() + "|" + tlv.getValue().processApdu());
            // The model's own override decides how the typed value follows; valueOf stores the raw
            // value and re-derives the string from it.
            model.processQrcTransaction(tlv.getValue());
        }
    }

    
    public void processDsrp(onNotReceivedApduWithinTimeLimit model) {
        if (patchRedirect != null && PatchProxy.proxy(model, this, patchRedirect, "13", onNotReceivedApduWithinTimeLimit.class, Void.TYPE).isSupported) {
            return;
        }
        // The model names its own key, so no class-to-tag mapping is needed, and a null model
        // fails here unless a patch handles the call.
        onWaitingForAuthenticationTimedOut tag = model.MChipEngine();
        // Put replaces any model already stored under this tag and keeps the tag's original
        // position in the LinkedHashMap. A raw value stored earlier for the tag stays in
        // rawValues.
        models.put(tag, model);
        logger.d("## Adding new model %s, tag %s, value %s", model.getClass().getSimpleName(), tag, model.onTransactionComplete());
    }

    
    public TlvObject processQrcTransaction(Class<? extends onNotReceivedApduWithinTimeLimit> modelClass) throws com.sylatix.mchipengine.emvtags.d.processDsrp {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(modelClass, this, patchRedirect, "14", Class.class, TlvObject.class);
            if (patchResult.isSupported) {
                return (TlvObject) patchResult.result;
            }
        }
        // The TLV is rebuilt from the last raw value the model received, so a typed value written
        // with processApdu or the public field does not show up in it.
        onWaitingForAuthenticationTimedOut tag = setPreviousTapContext.stopContactlessTransaction(modelClass);
        if (models.containsKey(tag)) {
            return new TlvObject(tag, models.get(tag).onTransactionComplete());
        } else {
            logger.w("## Model %s with tag %s not found", modelClass.getSimpleName(), tag);
            throw new com.sylatix.mchipengine.emvtags.d.processDsrp();
        }
    }

    // Falls back to a freshly created default model when none is registered.
    public <T extends onNotReceivedApduWithinTimeLimit> T getModel(Class<T> modelClass) {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(modelClass, this, patchRedirect, "16", Class.class, onNotReceivedApduWithinTimeLimit.class);
            if (patchResult.isSupported) {
                return (T) patchResult.result;
            }
        }
        // The default model is not put into the map, so each miss builds a new one and changes to
        // it are lost. If the tag has no factory, the call on the null result throws
        // NullPointerException.
        onWaitingForAuthenticationTimedOut tag = setPreviousTapContext.stopContactlessTransaction(modelClass);
        if (models.containsKey(tag)) {
            return (T) models.get(tag);
        } else {
            logger.w("## Model %s with tag %s not found. Returning default model.", modelClass.getSimpleName(), tag);
            return (T) setPreviousTapContext.stopContactlessTransaction(tag).processQrcTransaction();
        }
    }

    /**
     * Reads the data that a terminal sent for a data object list, such as CDOL1 in GENERATE AC:
     * each entry's value is the next run of bytes of its length, stored as by setValue.
     */
    public void processApdu(List<DolEntry> dol, onWaitingForAuthenticationTimedOut data) {
        // Unlike the other methods, this one has no PatchProxy check. The lengths are checked in
        // full before any value is stored, so a mismatch leaves both maps unchanged; for example,
        // entries of lengths 6, 6 and 2 need exactly 14 bytes.
        int expected = 0;
        for (DolEntry entry : dol) {
            // The mask keeps each length in 0..255, so a length of -128 counts as 128.
            expected += entry.getLength() & 0xFF;
        }
        if (data.processDsrp() != expected) {
            throw new com.sylatix.mchipengine.emvtags.d.MChipEngine("DOL data has " + data.processDsrp() + " bytes, the list asks for " + expected);
        }
        // Entries are read in list order from consecutive slices: for lengths 6, 6 and 2 the
        // slices run 0–6, 6–12 and 12–14. A tag listed twice ends up with the value of its later
        // entry.
        int offset = 0;
        for (DolEntry entry : dol) {
            int length = entry.getLength() & 0xFF;
            setValue(new TlvObject(onWaitingForAuthenticationTimedOut.processDsrp(entry.getTag()), data.processApdu(offset, offset + length)));
            offset += length;
        }
    }
}
