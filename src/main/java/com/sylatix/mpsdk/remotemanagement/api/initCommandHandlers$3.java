/*
 * Holds one single-use key as a fixed set of byte arrays plus an ATC, as assembled by the
 * replenish handler after re-encryption. The constructor stores each argument in its own field and
 * each getter returns one field, so data enters only at construction and leaves only through the
 * getters; there are no setters. Unless a patch installed through the static redirect field
 * handles the call, getId, getHash, getTimestamp and getInfo return null, and wipe and setStatus
 * do nothing. The arrays are stored and returned as the same references, so changes a caller makes
 * to them are visible through this object.
 */
package com.sylatix.mpsdk.remotemanagement.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;

/**
 * This class contains the single use key data.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class initCommandHandlers$3 implements SingleUseKey {

    public static ChangeQuickRedirect 支;

    /**
     * Tracing each argument to its getter through the fields: sukContactlessUmd reaches
     * getSukContactlessUmd via processQrcTransaction, and sukRemotePaymentUmd via MChipEngine.
     * sessionKeyContactlessMd goes via processDsrp, sessionKeyRemotePaymentMd via processApdu, and
     * sessionKeyContactlessUmd via stopContactlessTransaction. sessionKeyRemotePaymentUmd goes via
     * onTransactionProcessingFinished, and idn reaches getIdn via
     * onWaitingForAuthenticationTimedOut.
     */
    public initCommandHandlers$3(final initCommandHandlers callerInstance,
                                                    final byte[] sukContactlessUmd,
                                                    final byte[] sukRemotePaymentUmd,
                                                    final byte[] sessionKeyContactlessMd,
                                                    final byte[] sessionKeyRemotePaymentMd,
                                                    final byte[] sessionKeyContactlessUmd,
                                                    final byte[] sessionKeyRemotePaymentUmd,
                                                    final byte[] idn,
                                                    final int atc) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0",
                    new Object[]{callerInstance, sukContactlessUmd, sukRemotePaymentUmd, sessionKeyContactlessMd,
                            sessionKeyRemotePaymentMd, sessionKeyContactlessUmd, sessionKeyRemotePaymentUmd, idn,
                            Integer.valueOf(atc)});
            // A patch's constructor code fills all nine fields by index in alphabetical order of
            // field names, not argument order. For example, index 0 is sukRemotePaymentUmd and
            // index 2 is the boxed ATC. The assignments below are then skipped.
            if (code != null) {
                this.MChipEngine = (byte[]) code.getFieldValue(0);
                this.onNotReceivedApduWithinTimeLimit = (initCommandHandlers) code.getFieldValue(1);
                this.onTransactionComplete = (Integer) code.getFieldValue(2);
                this.onTransactionProcessingFinished = (byte[]) code.getFieldValue(3);
                this.onWaitingForAuthenticationTimedOut = (byte[]) code.getFieldValue(4);
                this.processApdu = (byte[]) code.getFieldValue(5);
                this.processDsrp = (byte[]) code.getFieldValue(6);
                this.processQrcTransaction = (byte[]) code.getFieldValue(7);
                this.stopContactlessTransaction = (byte[]) code.getFieldValue(8);
                code.afterSuper(this);
                return;
            }
        }

        this.onNotReceivedApduWithinTimeLimit = callerInstance;

        this.processQrcTransaction = sukContactlessUmd;
        this.MChipEngine = sukRemotePaymentUmd;

        this.processDsrp = sessionKeyContactlessMd;
        this.processApdu = sessionKeyRemotePaymentMd;

        this.stopContactlessTransaction = sessionKeyContactlessUmd;
        this.onTransactionProcessingFinished = sessionKeyRemotePaymentUmd;

        this.onWaitingForAuthenticationTimedOut = idn;
        this.onTransactionComplete = atc;
    }

    @Override
    public final int getAtc() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", int.class);
            if (result.isSupported) {
                // The proxy hands back a boxed Integer, which is unboxed here for the int return.
                return (Integer) result.result;
            }
        }

        return this.onTransactionComplete;
    }

    @Override
    public final void wipe() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "14", void.class).isSupported) {
            return;
        }

        // No-op method
    }

    @Override
    public final String getId() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }

        // Without a patch the key has no id, and getHash, getTimestamp and getInfo likewise return
        // null, so only the key bytes, the IDN and the ATC carry data.
        return null;
    }

    @Override
    public final byte[] getHash() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        return null;
    }

    @Override
    public final String getTimestamp() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "12", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }

        return null;
    }

    @Override
    public final byte[] getInfo() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        return null;
    }

    @Override
    public final byte[] getIdn() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        // Returns the IDN exactly as given to the constructor. Coming from the replenish handler,
        // it is already re-encrypted under the local DEK.
        return this.onWaitingForAuthenticationTimedOut;
    }

    @Override
    public final void setStatus(int status) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
                && PatchProxy.proxy(Integer.valueOf(status), this, redirect, "13", int.class, void.class).isSupported) {
            return;
        }

        // No-op method
    }

    @Override
    public final byte[] getSukContactlessUmd() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        // This is the contactless UMD single-use key, already exchanged for local DEK encryption.
        // It is an empty array when the credential had no such key, because the converter turns
        // null into an empty array.
        return this.processQrcTransaction;
    }

    @Override
    public final byte[] getSukRemotePaymentUmd() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "11", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        // This is the remote-payment (DSRP) UMD single-use key from the handler's second exchange
        // per credential, so it is empty when the credential's DSRP key was null.
        return MChipEngine;
    }

    @Override
    public final byte[] getSessionKeyContactlessMd() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        // This is the contactless MD session key, produced by the first exchange for each
        // credential.
        return this.processDsrp;
    }

    @Override
    public final byte[] getSessionKeyRemotePaymentMd() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        // This is the DSRP MD session key, produced by the second exchange.
        return processApdu;
    }

    @Override
    public final byte[] getSessionKeyContactlessUmd() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        // This is the contactless UMD session key; it is empty when the credential carried none.
        return this.stopContactlessTransaction;
    }

    @Override
    public final byte[] getSessionKeyRemotePaymentUmd() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        // This is the DSRP UMD session key; it is empty when the credential carried none.
        return onTransactionProcessingFinished;
    }


    /* Members */
    private byte[] processDsrp;
    private byte[] processApdu;
    private byte[] stopContactlessTransaction;
    private byte[] onTransactionProcessingFinished;

    private byte[] processQrcTransaction;
    private byte[] MChipEngine;
    private byte[] onWaitingForAuthenticationTimedOut;
    /**
     * The ATC is returned by getAtc. In the patched constructor path it arrives boxed as field
     * value 2.
     */
    private int onTransactionComplete;

    // Handler that created this key
    private initCommandHandlers onNotReceivedApduWithinTimeLimit;
}
