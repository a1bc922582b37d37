/*
 * Holds the data of one single-use key behind the SingleUseKey interface: an id, an info array,
 * four key arrays, an IDN, an ATC and a hash, all set once in the constructor and handed back by
 * the getters. processApdu.processQrcTransaction builds these objects, one per profile record.
 * Each constructor and method first reads the static redirect field, and when it is set and
 * PatchProxy accepts the call, the proxy supplies the field values or the result instead of the
 * body. Without that, each getter returns its stored reference directly, and three getters have no
 * field behind them and return null.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processApdu$3 implements SingleUseKey {

    public static ChangeQuickRedirect 支;
    /**
     * ATC, from the constructor's atc argument and returned by getAtc.
     */
    private int onNotReceivedApduWithinTimeLimit;
    /**
     * Key id, from the id argument and returned by getId.
     */
    private String processApdu;
    /**
     * From the hash argument and returned by getHash.
     */
    private byte[] initCommandHandlers;
    /**
     * From the info argument and returned by getInfo.
     */
    private byte[] MChipEngine;
    /**
     * From sessionKeyRemotePaymentMd and returned by getSessionKeyRemotePaymentMd.
     */
    private byte[] onTransactionComplete;
    /**
     * From the idn argument and returned by getIdn.
     */
    private byte[] onTransactionProcessingFinished;
    /**
     * From sukRemotePaymentUmd and returned by getSukRemotePaymentUmd.
     */
    private byte[] processQrcTransaction;
    /**
     * From sukContactlessUmd and returned by getSukContactlessUmd.
     */
    private byte[] stopContactlessTransaction;
    /**
     * From sessionKeyContactlessMd and returned by getSessionKeyContactlessMd.
     */
    private byte[] processDsrp;

    /**
     * The fields are filled in one of two ways. When the proxy returns a ConstructorCode, all nine
     * fields come from its stored values at indices 0 to 8, in the ASCII order of the field names,
     * and afterSuper runs before returning. Otherwise the arguments are assigned directly.
     */
    public processApdu$3(String id, byte[] info, byte[] sukContactlessUmd, byte[] sukRemotePaymentUmd, byte[] sessionKeyContactlessMd, byte[] sessionKeyRemotePaymentMd, byte[] idn, int atc, byte[] hash) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{id, info, sukContactlessUmd, sukRemotePaymentUmd, sessionKeyContactlessMd, sessionKeyRemotePaymentMd, idn, Integer.valueOf(atc), hash});
            if (code != null) {
                this.MChipEngine = (byte[]) code.getFieldValue(0);
                this.initCommandHandlers = (byte[]) code.getFieldValue(1);
                // The field is a primitive int, so unboxing throws NullPointerException if index 2
                // holds null.
                this.onNotReceivedApduWithinTimeLimit = (Integer) code.getFieldValue(2);
                this.onTransactionComplete = (byte[]) code.getFieldValue(3);
                this.onTransactionProcessingFinished = (byte[]) code.getFieldValue(4);
                this.processApdu = (String) code.getFieldValue(5);
                this.processDsrp = (byte[]) code.getFieldValue(6);
                this.processQrcTransaction = (byte[]) code.getFieldValue(7);
                this.stopContactlessTransaction = (byte[]) code.getFieldValue(8);
                code.afterSuper(this);
                return;
            }
        }
        // The arrays are kept by reference and not copied, so if a caller later changes an
        // argument array, the getters return the changed bytes.
        this.processApdu = id;
        this.MChipEngine = info;
        this.stopContactlessTransaction = sukContactlessUmd;
        this.processQrcTransaction = sukRemotePaymentUmd;
        this.processDsrp = sessionKeyContactlessMd;
        this.onTransactionComplete = sessionKeyRemotePaymentMd;
        this.onTransactionProcessingFinished = idn;
        this.onNotReceivedApduWithinTimeLimit = atc;
        this.initCommandHandlers = hash;
    }

    @Override
    public final int getAtc() {
        // Each getter here follows the same rule. The proxy result is used only when isSupported
        // is true, and otherwise the stored field is returned as it is.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        return this.onNotReceivedApduWithinTimeLimit;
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
        return this.initCommandHandlers;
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
        return this.processApdu;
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
        return this.onTransactionProcessingFinished;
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
        return this.MChipEngine;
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
        return this.processDsrp;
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
        // No contactless UMD session key is stored, so the fallback is always null. A non-null
        // value can come only from the proxy.
        return null;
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
        // Returns the sessionKeyRemotePaymentMd argument, not a UMD key.
        return this.onTransactionComplete;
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
        // As with the contactless UMD session key, the fallback is null because no field holds
        // this value.
        return null;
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
        // Returns the sukContactlessUmd argument. It is separate from getSessionKeyContactlessUmd,
        // which returns null.
        return this.stopContactlessTransaction;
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
        return this.processQrcTransaction;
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
        // No timestamp is stored, so without a proxy result this returns null.
        return null;
    }

    @Override
    public final void setStatus(int status) {
        ChangeQuickRedirect redirect = 支;
        // status is boxed because the proxy takes its arguments as objects. int.class and
        // void.class describe the parameter and return types.
        if (redirect != null && PatchProxy.proxy(Integer.valueOf(status), this, redirect, "13", int.class, void.class).isSupported) {
            return;
        }
    }

    @Override
    public final void wipe() {
        ChangeQuickRedirect redirect = 支;
        // Only the instance and void.class are passed, since the method takes no arguments and
        // returns nothing.
        if (redirect != null && PatchProxy.proxy(this, redirect, "14", void.class).isSupported) {
            return;
        }
    }
}
