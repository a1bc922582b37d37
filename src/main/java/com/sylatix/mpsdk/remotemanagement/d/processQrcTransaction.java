package com.sylatix.mpsdk.remotemanagement.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.api.a.initCommandHandlers;
import com.sylatix.mpsdk.remotemanagement.api.a.onTransactionComplete;
import com.sylatix.mpsdk.remotemanagement.api.a.onTransactionProcessingFinished;
import com.sylatix.mpsdk.remotemanagement.api.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.remotemanagement.api.onWaitingForAuthenticationTimedOut;
import com.sylatix.mpsdk.remotemanagement.api.values;
import com.sylatix.mpsdk.remotemanagement.e.processApdu;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Builds one wrapper object per call; all of them share this instance's processor, engine and id
 * counter.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processQrcTransaction {
    /**
     * When this is set and a redirect reports isSupported, each method returns the redirect's
     * result instead of running its own body. The keys "0" to "13" tie each method to its
     * redirect.
     */
    public static ChangeQuickRedirect 支;
    /**
     * Per-instance counter appended to every id. It starts at 0, so the first id ends in "1".
     */
    private AtomicLong MChipEngine;
    private processApdu processApdu;
    /**
     * Passed by reference to every object built here. Replacing it later does not change objects
     * already built.
     */
    private MChipEngine stopContactlessTransaction;

    public processQrcTransaction(processApdu processor, MChipEngine engine) {
        if (支 != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(支, "0", new Object[]{processor, engine});
            // When the redirect returns constructor code, the assignments below never run, so the
            // fields stay null unless that code sets them.
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }

        this.MChipEngine = new AtomicLong();
        this.processApdu = processor;
        this.stopContactlessTransaction = engine;
    }

    // UTC timestamp followed by a per-instance sequence number.
    private String processApdu() {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, 支, "6", String.class);
            if (proxyResult.isSupported) {
                return (String)proxyResult.result;
            }
        }

        // The id is 17 digits of date and time down to the millisecond, followed by the counter.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Locale.US keeps the digits ASCII whatever the device locale. A new formatter per call
        // means no SimpleDateFormat, which is not thread-safe, is shared across threads.
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US);
        StringBuilder builder = (new StringBuilder()).append(format.format(calendar.getTime()));
        // incrementAndGet gives concurrent callers distinct numbers, so two ids made in the same
        // millisecond still differ. The number is not padded: 17 stamp digits plus counter 9 make
        // 18 characters, and plus counter 10 make 19.
        long sequenceNumber = this.MChipEngine.incrementAndGet();
        builder.append(String.valueOf(sequenceNumber));
        return builder.toString();
    }

    /**
     * Each factory method wraps the request and listener with the processor, the current engine
     * and a fresh id. Unless redirected, every call uses up one counter value.
     */
    public final onNotReceivedApduWithinTimeLimit MChipEngine(onTransactionComplete request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, onTransactionComplete.class, stopContactlessTransaction.class, onNotReceivedApduWithinTimeLimit.class}, this, 支, "1");
            if (proxyResult.isSupported) {
                return (onNotReceivedApduWithinTimeLimit)proxyResult.result;
            }
        }

        return new onNotReceivedApduWithinTimeLimit(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    public final com.sylatix.mpsdk.remotemanagement.api.stopContactlessTransaction MChipEngine(com.sylatix.mpsdk.remotemanagement.api.a.stopContactlessTransaction request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, com.sylatix.mpsdk.remotemanagement.api.a.stopContactlessTransaction.class, stopContactlessTransaction.class, com.sylatix.mpsdk.remotemanagement.api.stopContactlessTransaction.class}, this, 支, "2");
            if (proxyResult.isSupported) {
                return (com.sylatix.mpsdk.remotemanagement.api.stopContactlessTransaction)proxyResult.result;
            }
        }

        return new com.sylatix.mpsdk.remotemanagement.api.stopContactlessTransaction(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    public final values MChipEngine(initCommandHandlers request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, initCommandHandlers.class, stopContactlessTransaction.class, values.class}, this, 支, "3");
            if (proxyResult.isSupported) {
                return (values)proxyResult.result;
            }
        }

        return new values(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    public final com.sylatix.mpsdk.remotemanagement.api.initCommandHandlers processApdu(onTransactionProcessingFinished request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, onTransactionProcessingFinished.class, stopContactlessTransaction.class, com.sylatix.mpsdk.remotemanagement.api.initCommandHandlers.class}, this, 支, "4");
            if (proxyResult.isSupported) {
                return (com.sylatix.mpsdk.remotemanagement.api.initCommandHandlers)proxyResult.result;
            }
        }

        return new com.sylatix.mpsdk.remotemanagement.api.initCommandHandlers(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    public final com.sylatix.mpsdk.remotemanagement.api.processQrcTransaction processApdu(com.sylatix.mpsdk.remotemanagement.api.a.processApdu request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, com.sylatix.mpsdk.remotemanagement.api.a.processApdu.class, stopContactlessTransaction.class, com.sylatix.mpsdk.remotemanagement.api.processQrcTransaction.class}, this, 支, "5");
            if (proxyResult.isSupported) {
                return (com.sylatix.mpsdk.remotemanagement.api.processQrcTransaction)proxyResult.result;
            }
        }

        return new com.sylatix.mpsdk.remotemanagement.api.processQrcTransaction(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    public final com.sylatix.mpsdk.remotemanagement.api.MChipEngine processQrcTransaction(com.sylatix.mpsdk.remotemanagement.api.a.processQrcTransaction request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, com.sylatix.mpsdk.remotemanagement.api.a.processQrcTransaction.class, stopContactlessTransaction.class, com.sylatix.mpsdk.remotemanagement.api.MChipEngine.class}, this, 支, "7");
            if (proxyResult.isSupported) {
                return (com.sylatix.mpsdk.remotemanagement.api.MChipEngine)proxyResult.result;
            }
        }

        return new com.sylatix.mpsdk.remotemanagement.api.MChipEngine(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    public final com.sylatix.mpsdk.remotemanagement.api.onTransactionComplete processQrcTransaction(com.sylatix.mpsdk.remotemanagement.api.a.onNotReceivedApduWithinTimeLimit request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, com.sylatix.mpsdk.remotemanagement.api.a.onNotReceivedApduWithinTimeLimit.class, stopContactlessTransaction.class, com.sylatix.mpsdk.remotemanagement.api.onTransactionComplete.class}, this, 支, "8");
            if (proxyResult.isSupported) {
                return (com.sylatix.mpsdk.remotemanagement.api.onTransactionComplete)proxyResult.result;
            }
        }

        return new com.sylatix.mpsdk.remotemanagement.api.onTransactionComplete(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    /**
     * No request is passed in; a new empty one is created on each call.
     */
    public final com.sylatix.mpsdk.remotemanagement.api.processDsrp processQrcTransaction(stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(listener, this, 支, "9", stopContactlessTransaction.class, com.sylatix.mpsdk.remotemanagement.api.processDsrp.class);
            if (proxyResult.isSupported) {
                return (com.sylatix.mpsdk.remotemanagement.api.processDsrp)proxyResult.result;
            }
        }

        com.sylatix.mpsdk.remotemanagement.api.a.processDsrp request = new com.sylatix.mpsdk.remotemanagement.api.a.processDsrp();
        return new com.sylatix.mpsdk.remotemanagement.api.processDsrp(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    /**
     * Builds the same type from the same request type as the method above. Only the redirect key
     * differs, "10" instead of "8".
     */
    public final com.sylatix.mpsdk.remotemanagement.api.onTransactionComplete stopContactlessTransaction(com.sylatix.mpsdk.remotemanagement.api.a.onNotReceivedApduWithinTimeLimit request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, com.sylatix.mpsdk.remotemanagement.api.a.onNotReceivedApduWithinTimeLimit.class, stopContactlessTransaction.class, com.sylatix.mpsdk.remotemanagement.api.onTransactionComplete.class}, this, 支, "10");
            if (proxyResult.isSupported) {
                return (com.sylatix.mpsdk.remotemanagement.api.onTransactionComplete)proxyResult.result;
            }
        }

        return new com.sylatix.mpsdk.remotemanagement.api.onTransactionComplete(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    /**
     * Uses the same empty request type as the processDsrp-returning method but wraps it in a
     * different result type.
     */
    public final com.sylatix.mpsdk.remotemanagement.api.onTransactionProcessingFinished stopContactlessTransaction(stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(listener, this, 支, "11", stopContactlessTransaction.class, com.sylatix.mpsdk.remotemanagement.api.onTransactionProcessingFinished.class);
            if (proxyResult.isSupported) {
                return (com.sylatix.mpsdk.remotemanagement.api.onTransactionProcessingFinished)proxyResult.result;
            }
        }

        com.sylatix.mpsdk.remotemanagement.api.a.processDsrp request = new com.sylatix.mpsdk.remotemanagement.api.a.processDsrp();
        return new com.sylatix.mpsdk.remotemanagement.api.onTransactionProcessingFinished(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    public final onWaitingForAuthenticationTimedOut stopContactlessTransaction(onTransactionComplete request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, onTransactionComplete.class, stopContactlessTransaction.class, onWaitingForAuthenticationTimedOut.class}, this, 支, "12");
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut)proxyResult.result;
            }
        }

        return new onWaitingForAuthenticationTimedOut(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    /**
     * Replaces the engine given to objects built from now on. The assignment is skipped when a
     * redirect handles the call.
     */
    public final void stopContactlessTransaction(MChipEngine engine) {
        if (支 == null || !PatchProxy.proxy(engine, this, 支, "13", MChipEngine.class, Void.TYPE).isSupported) {
            this.stopContactlessTransaction = engine;
        }
    }
}
