/*
 * Holds one lazily created MChipLogger shared across the package, and per instance pairs an
 * MChipEngine with a processDsrp. processQrcTransaction returns the static logger, building a
 * processQrcTransaction named "MChip" on first use, and setLogger replaces it. initCommandHandlers
 * reads the logger once at construction. The no-argument constructor leaves engine and processor
 * null, so the getters return only what the two-argument constructor stored.
 */
package com.sylatix.mchipengine.utils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.f.a.MChipEngine;
import com.sylatix.mchipengine.f.d.processDsrp;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class onNotReceivedApduWithinTimeLimit {
    /**
     * When 支 is set, each member first offers its call to PatchProxy and skips its own body if the
     * proxy handles it.
     */
    public static ChangeQuickRedirect 支;
    /**
     * This logger is static, so every caller in the process shares it. An object that cached the
     * old logger, such as an existing initCommandHandlers, keeps that logger after setLogger.
     */
    private static MChipLogger logger;
    private processDsrp processor;
    private MChipEngine engine;

    /**
     * This constructor sets neither field, so getProcessor and getEngine both return null for an
     * object built this way.
     */
    public onNotReceivedApduWithinTimeLimit() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    public onNotReceivedApduWithinTimeLimit(MChipEngine engine, processDsrp processor) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{engine, processor});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.engine = engine;
        this.processor = processor;
    }

    public static MChipLogger processQrcTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(null, redirect, "4", MChipLogger.class);
            if (proxy.isSupported) {
                return (MChipLogger) proxy.result;
            }
        }
        // The default logger is built on the first call, then returned unchanged until setLogger
        // replaces it.
        if (logger == null) {
            logger = new processQrcTransaction("MChip");
        }
        return logger;
    }

    /**
     * Passing null makes the next processQrcTransaction build a fresh default logger.
     */
    public static void setLogger(MChipLogger newLogger) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(newLogger, null, redirect, "5", MChipLogger.class, void.class).isSupported) {
            return;
        }
        logger = newLogger;
    }

    public final processDsrp getProcessor() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "2", processDsrp.class);
            if (proxy.isSupported) {
                return (processDsrp) proxy.result;
            }
        }
        return this.processor;
    }

    public final MChipEngine getEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "3", MChipEngine.class);
            if (proxy.isSupported) {
                return (MChipEngine) proxy.result;
            }
        }
        return this.engine;
    }
}
