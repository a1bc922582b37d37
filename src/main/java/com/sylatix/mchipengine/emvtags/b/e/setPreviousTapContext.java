/*
 * Registry that maps each tag-holder class to the factory that creates it, and answers three
 * lookups: class to factory, class to tag, and tag to factory. The map is filled once in the
 * static initialiser, which runs on first use of the enum and also triggers initialisation of
 * every registered class. The shown code never modifies the map afterwards. The enum has no
 * constants and only carries these static members.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.HashMap;
import java.util.Map;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public enum setPreviousTapContext {
    ;

    public static ChangeQuickRedirect 支;
    /**
     * Nineteen entries keyed by the exact Class object; because Class equality is identity, a
     * subclass of a registered holder finds no entry.
     */
    private static HashMap<Class<?>, values> processApdu;

    static {
        processApdu = new HashMap<>();
        processApdu.put(processDsrp.class, processDsrp.processDsrp());
        processApdu.put(MChipEngine.class, MChipEngine.processQrcTransaction());
        // Some holders register a directly constructed factory and others one returned by a static
        // method; either way, one factory instance then serves every later lookup.
        processApdu.put(processQrcTransaction.class, new processQrcTransaction$1());
        processApdu.put(onWaitingForAuthenticationTimedOut.class, onWaitingForAuthenticationTimedOut.processQrcTransaction());
        processApdu.put(onTransactionProcessingFinished.class, onTransactionProcessingFinished.processDsrp());
        processApdu.put(onTransactionCompleteAsync.class, onTransactionCompleteAsync.processQrcTransaction());
        processApdu.put(onTransactionErrorAsync.class, onTransactionErrorAsync.processDsrp());
        processApdu.put(e.class, e.processQrcTransaction());
        processApdu.put(valueOf.class, valueOf.processDsrp());
        processApdu.put(i.class, i.processQrcTransaction());
        processApdu.put(d.class, d.stopContactlessTransaction());
        processApdu.put(parse.class, parse.processQrcTransaction());
        processApdu.put(getCla.class, getCla.processApdu());
        processApdu.put(MChipLogger.class, MChipLogger.processDsrp());
        processApdu.put(processApdu.class, new processApdu$2());
        processApdu.put(initCommandHandlers.class, new initCommandHandlers$2());
        processApdu.put(stopContactlessTransaction.class, stopContactlessTransaction.processDsrp());
        processApdu.put(onTransactionIncidentAsync.class, onTransactionIncidentAsync.processQrcTransaction());
        processApdu.put(onTransactionComplete.class, onTransactionComplete.stopContactlessTransaction());
    }

    public static values processDsrp(Class<?> cls) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(cls, null, 支, "1", Class.class, values.class);
            if (proxy.isSupported) {
                return (values) proxy.result;
            }
        }
        // Returns null for an unregistered class, and also for a null cls, since HashMap allows a
        // lookup with a null key.
        return processApdu.get(cls);
    }

    public static values stopContactlessTransaction(com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut tagValue) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(tagValue, null, 支, "2", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.class, values.class);
            if (proxy.isSupported) {
                return (values) proxy.result;
            }
        }
        // Each factory builds a new holder just to read its tag, so a lookup costs one
        // construction per entry checked and can run default-value code such as processDsrp's
        // no-argument constructor. The first match in HashMap iteration order wins, and that order
        // is unspecified if two factories report equal tags. A null tagValue matches nothing and
        // yields null. For example, a tag equal to MChipEngine("9F02") returns the processDsrp
        // factory.
        for (Map.Entry next : processApdu.entrySet()) {
            if (((values) next.getValue()).processQrcTransaction().MChipEngine().equals(tagValue)) {
                return (values) next.getValue();
            }
        }
        return null;
    }

    public static com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut stopContactlessTransaction(Class<?> cls) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(cls, null, 支, "3", Class.class, com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.class);
            if (proxy.isSupported) {
                return (com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut) proxy.result;
            }
        }
        values tagFactory = processApdu.get(cls);
        // An unregistered class yields null rather than an exception; a registered one costs one
        // new holder just to read its tag.
        return tagFactory == null ? null : tagFactory.processQrcTransaction().MChipEngine();
    }
}
