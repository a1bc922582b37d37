/*
 * Wraps a SingleUseKey received in replenishment, adding the credential id and timestamp chosen by
 * DigitizedCardManager.onReplenishSucceeded. ATC, IDN, session keys, SUKs and setStatus are passed
 * through to the wrapped key. getId and getTimestamp answer from the wrapper's own fields. getHash
 * and getInfo ignore the key and build their bytes from constant strings through ByteArray.of. The
 * result is wrapped again in a TransactionCredentialRecord before the database saves it.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class SingleUseKeyWrapper implements SingleUseKey {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Generated credential id in the form card id, then the four-hex-digit ATC, then the fixed
     * suffix, for example C1001a000000.
     */
    private String id;
    private SingleUseKey key;
    private DigitizedCardManager owner;
    /**
     * Current date as formatted by TimeUtils when the replenished key was wrapped.
     */
    private String timestamp;

    /**
     * Stores references only: later changes to the key object through other references show
     * through every delegating getter here.
     */
    public SingleUseKeyWrapper(DigitizedCardManager owner2, String id2, SingleUseKey key2, String timestamp2) {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{owner2, id2, key2, timestamp2});
            if (code != null) {
                this.key = (SingleUseKey) code.getFieldValue(0);
                this.id = (String) code.getFieldValue(1);
                this.owner = (DigitizedCardManager) code.getFieldValue(2);
                this.timestamp = (String) code.getFieldValue(3);
                code.afterSuper(this);
                return;
            }
        }
        this.owner = owner2;
        this.id = id2;
        this.key = key2;
        this.timestamp = timestamp2;
    }

    @Override
    public final int getAtc() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "1", int.class);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
        }
        // Delegates to the wrapped key, so it matches the ATC that was encoded into the id.
        return this.key.getAtc();
    }

    @Override
    public final byte[] getHash() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "2", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // Built from a constant on each call, independent of the wrapped key, so every wrapper
        // returns the same content.
        return ByteArray.of("0000").getBytes();
    }

    @Override
    public final String getId() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "3", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        // Returns the id given at construction; it is not derived from the key.
        return this.id;
    }

    @Override
    public final byte[] getIdn() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "4", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // Passed straight through from the wrapped key, as are the four session-key getters and
        // the two SUK getters below.
        return this.key.getIdn();
    }

    @Override
    public final byte[] getInfo() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "5", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // Also built from a constant, not read from the wrapped key.
        return ByteArray.of("56").getBytes();
    }

    @Override
    public final byte[] getSessionKeyContactlessMd() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "6", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return this.key.getSessionKeyContactlessMd();
    }

    @Override
    public final byte[] getSessionKeyContactlessUmd() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "7", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return this.key.getSessionKeyContactlessUmd();
    }

    @Override
    public final byte[] getSessionKeyRemotePaymentMd() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "8", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return this.key.getSessionKeyRemotePaymentMd();
    }

    @Override
    public final byte[] getSessionKeyRemotePaymentUmd() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "9", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return this.key.getSessionKeyRemotePaymentUmd();
    }

    @Override
    public final byte[] getSukContactlessUmd() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "10", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return this.key.getSukContactlessUmd();
    }

    @Override
    public final byte[] getSukRemotePaymentUmd() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "11", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        return this.key.getSukRemotePaymentUmd();
    }

    @Override
    public final String getTimestamp() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "12", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        // Returns the stored date string, which may differ from any timestamp the wrapped key
        // holds.
        return this.timestamp;
    }

    @Override
    public final void setStatus(int status) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(Integer.valueOf(status), this, changeQuickRedirect, "13", int.class, void.class).isSupported) {
            // The status is changed on the wrapped key, so other holders of the same key see it.
            // TransactionCredentialRecord still reports its own constant status.
            this.key.setStatus(status);
        }
    }

    @Override
    public final void wipe() {
        // The wrapped key is not wiped here
        if (changeQuickRedirect != null) {
            // Any result from the redirect is ignored. Without a redirect, the call has no effect.
            PatchProxy.proxy(this, changeQuickRedirect, "14", void.class);
        }
    }
}
