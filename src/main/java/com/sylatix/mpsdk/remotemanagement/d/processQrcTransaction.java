/*
 * Builds the request objects of the remote management API, each wired to one shared
 * RemoteCommunicationContext and one MChipEngine held by this instance. Every factory method
 * passes on its request and a stopContactlessTransaction listener, together with a fresh
 * identifier from processApdu(), so objects made by one instance carry distinct identifiers. The
 * engine can be swapped later through stopContactlessTransaction(MChipEngine), which affects only
 * objects built afterwards. When the static 支 field is set, each member first calls PatchProxy,
 * and if the result reports the call as supported, it returns that result instead of running its
 * own body.
 */
package com.sylatix.mpsdk.remotemanagement.d;

import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.CredentialStatusResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.InitRequest;
import com.sylatix.mpsdk.remotemanagement.api.message.StopRequest;
import com.sylatix.mpsdk.remotemanagement.api.message.TaskResponse;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.api.ProvisionApi;
import com.sylatix.mpsdk.remotemanagement.api.onWaitingForAuthenticationTimedOut;
import com.sylatix.mpsdk.remotemanagement.api.ChangeMobilePinApi;
import com.sylatix.mpsdk.remotemanagement.api.DeleteCardApi;
import com.sylatix.mpsdk.remotemanagement.api.DsrpRemoteApi;
import com.sylatix.mpsdk.remotemanagement.api.SetMobilePinCommand;
import com.sylatix.mpsdk.remotemanagement.api.message.TransactionCompleteResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.TransactionProcessingFinishedResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processQrcTransaction {
    /**
     * Static and public, so it is shared by all instances; while it stays null, every member runs
     * its own body directly.
     */
    public static ChangeQuickRedirect 支;
    /**
     * Counter behind the identifiers from processApdu(); it starts at zero, so the first
     * identifier ends in 1.
     */
    private AtomicLong MChipEngine;
    /**
     * Context handed to every object this class builds; not to be confused with the processApdu()
     * method, which makes identifiers.
     */
    private RemoteCommunicationContext processApdu;
    /**
     * Engine handed to each built object; it can be replaced through
     * stopContactlessTransaction(MChipEngine).
     */
    private MChipEngine stopContactlessTransaction;

    /**
     * Stores the context and engine and starts the counter; when PatchProxy returns a
     * ConstructorCode, afterSuper(this) runs and the assignments below are skipped.
     */
    public processQrcTransaction(RemoteCommunicationContext processor, MChipEngine engine) {
        if (支 != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(支, "0", new Object[]{processor, engine});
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
            // isSupported decides between the proxied result and the code below; every member
            // repeats this pattern with its own key string.
            if (proxyResult.isSupported) {
                return (String)proxyResult.result;
            }
        }

        // A new SimpleDateFormat is made per call because that class is not thread-safe; its
        // pattern always yields 17 digits in UTC.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US);
        StringBuilder builder = (new StringBuilder()).append(format.format(calendar.getTime()));
        // incrementAndGet keeps numbers unique even when threads call within the same millisecond;
        // the number is not padded, so the identifier is 18 characters for counts 1 to 9 and 19
        // for counts 10 to 99.
        long sequenceNumber = this.MChipEngine.incrementAndGet();
        builder.append(String.valueOf(sequenceNumber));
        return builder.toString();
    }

    /**
     * Wraps a TransactionCompleteResponse in a ProvisionApi; the same request type yields an
     * onWaitingForAuthenticationTimedOut through the stopContactlessTransaction overload.
     */
    public final ProvisionApi MChipEngine(TransactionCompleteResponse request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, TransactionCompleteResponse.class, stopContactlessTransaction.class, ProvisionApi.class}, this, 支, "1");
            if (proxyResult.isSupported) {
                return (ProvisionApi)proxyResult.result;
            }
        }

        // The field processApdu supplies the context while the call processApdu() draws the next
        // identifier; every factory below passes its arguments in this same order.
        return new ProvisionApi(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    /**
     * Builds a ChangeMobilePinApi from a StopRequest; the InitRequest overload just below builds
     * the same type.
     */
    public final ChangeMobilePinApi MChipEngine(StopRequest request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, StopRequest.class, stopContactlessTransaction.class, ChangeMobilePinApi.class}, this, 支, "2");
            if (proxyResult.isSupported) {
                return (ChangeMobilePinApi)proxyResult.result;
            }
        }

        return new ChangeMobilePinApi(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    /**
     * Overload resolution on the request type picks this method for an InitRequest passed to
     * MChipEngine; processQrcTransaction and stopContactlessTransaction also accept InitRequest
     * but return SetMobilePinCommand.
     */
    public final ChangeMobilePinApi MChipEngine(InitRequest request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, InitRequest.class, stopContactlessTransaction.class, ChangeMobilePinApi.class}, this, 支, "3");
            if (proxyResult.isSupported) {
                return (ChangeMobilePinApi)proxyResult.result;
            }
        }

        return new ChangeMobilePinApi(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    /**
     * Builds an initCommandHandlers from a TransactionProcessingFinishedResponse, consuming one
     * identifier like every other factory.
     */
    public final com.sylatix.mpsdk.remotemanagement.api.initCommandHandlers processApdu(TransactionProcessingFinishedResponse request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, TransactionProcessingFinishedResponse.class, stopContactlessTransaction.class, com.sylatix.mpsdk.remotemanagement.api.initCommandHandlers.class}, this, 支, "4");
            if (proxyResult.isSupported) {
                return (com.sylatix.mpsdk.remotemanagement.api.initCommandHandlers)proxyResult.result;
            }
        }

        return new com.sylatix.mpsdk.remotemanagement.api.initCommandHandlers(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    /**
     * Builds a DeleteCardApi from a CredentialStatusResponse.
     */
    public final DeleteCardApi processApdu(CredentialStatusResponse request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, CredentialStatusResponse.class, stopContactlessTransaction.class, DeleteCardApi.class}, this, 支, "5");
            if (proxyResult.isSupported) {
                return (DeleteCardApi)proxyResult.result;
            }
        }

        return new DeleteCardApi(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    /**
     * Returns the api-package MChipEngine built from a TaskResponse, a different type from the
     * MChipEngine held in the field.
     */
    public final com.sylatix.mpsdk.remotemanagement.api.MChipEngine processQrcTransaction(TaskResponse request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, TaskResponse.class, stopContactlessTransaction.class, com.sylatix.mpsdk.remotemanagement.api.MChipEngine.class}, this, 支, "7");
            if (proxyResult.isSupported) {
                return (com.sylatix.mpsdk.remotemanagement.api.MChipEngine)proxyResult.result;
            }
        }

        return new com.sylatix.mpsdk.remotemanagement.api.MChipEngine(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    /**
     * Same construction as stopContactlessTransaction(InitRequest, listener) further down; the two
     * differ only in their PatchProxy key.
     */
    public final SetMobilePinCommand processQrcTransaction(InitRequest request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, InitRequest.class, stopContactlessTransaction.class, SetMobilePinCommand.class}, this, 支, "8");
            if (proxyResult.isSupported) {
                return (SetMobilePinCommand)proxyResult.result;
            }
        }

        return new SetMobilePinCommand(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    public final DsrpRemoteApi processQrcTransaction(stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(listener, this, 支, "9", stopContactlessTransaction.class, DsrpRemoteApi.class);
            if (proxyResult.isSupported) {
                return (DsrpRemoteApi)proxyResult.result;
            }
        }

        // No request is supplied, so an empty BaseResponse is created on each call and given to
        // the DsrpRemoteApi.
        BaseResponse request = new BaseResponse();
        return new DsrpRemoteApi(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    public final SetMobilePinCommand stopContactlessTransaction(InitRequest request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, InitRequest.class, stopContactlessTransaction.class, SetMobilePinCommand.class}, this, 支, "10");
            if (proxyResult.isSupported) {
                return (SetMobilePinCommand)proxyResult.result;
            }
        }

        return new SetMobilePinCommand(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    public final com.sylatix.mpsdk.remotemanagement.api.onTransactionProcessingFinished stopContactlessTransaction(stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(listener, this, 支, "11", stopContactlessTransaction.class, com.sylatix.mpsdk.remotemanagement.api.onTransactionProcessingFinished.class);
            if (proxyResult.isSupported) {
                return (com.sylatix.mpsdk.remotemanagement.api.onTransactionProcessingFinished)proxyResult.result;
            }
        }

        // Each call creates its own new BaseResponse, so objects built here never share one.
        BaseResponse request = new BaseResponse();
        return new com.sylatix.mpsdk.remotemanagement.api.onTransactionProcessingFinished(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    public final onWaitingForAuthenticationTimedOut stopContactlessTransaction(TransactionCompleteResponse request, stopContactlessTransaction listener) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, listener, TransactionCompleteResponse.class, stopContactlessTransaction.class, onWaitingForAuthenticationTimedOut.class}, this, 支, "12");
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut)proxyResult.result;
            }
        }

        return new onWaitingForAuthenticationTimedOut(this.processApdu, this.stopContactlessTransaction, this.processApdu(), request, listener);
    }

    /**
     * Replaces the engine for later factory calls; objects already built were constructed with the
     * previous reference and keep it. If PatchProxy reports the call as supported, the assignment
     * is skipped.
     */
    public final void stopContactlessTransaction(MChipEngine engine) {
        if (支 == null || !PatchProxy.proxy(engine, this, 支, "13", MChipEngine.class, Void.TYPE).isSupported) {
            this.stopContactlessTransaction = engine;
        }
    }
}
