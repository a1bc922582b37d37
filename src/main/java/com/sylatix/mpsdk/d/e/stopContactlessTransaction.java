/*
 * Keeps a list of MChipEngine entries beside an AtomicBoolean flag. MChipEngine(List) replaces the
 * whole list, MChipEngine() returns the live list, processApdu(String) finds an entry by the value
 * of its processDsrp(), and processApdu() reports the flag. Replacement and lookup both lock on
 * this instance, so a lookup never sees the list partway through a clear-and-refill. Every method
 * defers to PatchProxy first when instantRunRedirect is set.
 */
package com.sylatix.mpsdk.d.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the current card rows and an active flag. The flag starts true, every MChipEngine(List) call
 * clears it, and only processQrcTransaction sets it again.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class stopContactlessTransaction {
    public static ChangeQuickRedirect instantRunRedirect;
    private AtomicBoolean active;
    private CopyOnWriteArrayList<MChipEngine> engines;

    public stopContactlessTransaction() {
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.active = new AtomicBoolean();
        this.active.set(true);
        this.engines = new CopyOnWriteArrayList<>();
    }

    /**
     * Returns the held CopyOnWriteArrayList itself, not a copy. Writes through it change this
     * holder's list, and its iterators see the contents as they were when the iterator was
     * created.
     */
    public final List<MChipEngine> MChipEngine() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "1", List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
        }
        CopyOnWriteArrayList<MChipEngine> copyOnWriteArrayList;
        synchronized (this) {
            copyOnWriteArrayList = this.engines;
        }
        return copyOnWriteArrayList;
    }

    public final void MChipEngine(List<MChipEngine> list) {
        if (instantRunRedirect == null || !PatchProxy.proxy(list, this, instantRunRedirect, "2", List.class, void.class).isSupported) {
            synchronized (this) {
                // Clear and refill happen under one lock, so the new contents fully replace the
                // old ones and duplicates are kept as given. With a null list, the loop throws
                // after the clear, which leaves the list empty and the flag unchanged.
                this.engines.clear();
                for (MChipEngine engine : list) {
                    this.engines.add(engine);
                }
                this.active.set(false);
            }
        }
    }

    public final MChipEngine processApdu(String id) {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(id, this, instantRunRedirect, "3", String.class, MChipEngine.class);
            if (proxy.isSupported) {
                return (MChipEngine) proxy.result;
            }
        }
        synchronized (this) {
            Iterator<MChipEngine> it = this.engines.iterator();
            while (true) {
                if (it.hasNext()) {
                    MChipEngine engine = it.next();
                    // An entry whose value compares as 0 to id is a match, and the first match in
                    // list order is returned. If nothing matches, the iterator runs out and null
                    // is returned.
                    if (engine.processDsrp().compareTo(id) == 0) {
                        return engine;
                    }
                } else {
                    return null;
                }
            }
        }
    }

    public final boolean processApdu() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "4", boolean.class);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        return this.active.get();
    }

    public final void processQrcTransaction() {
        if (instantRunRedirect == null || !PatchProxy.proxy(this, instantRunRedirect, "5", void.class).isSupported) {
            this.active.set(true);
        }
    }
}
