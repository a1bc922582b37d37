/*
 * Presents one replenished key in the TransactionCredentialInfo form that the database saves, as
 * built in DigitizedCardManager.onReplenishSucceeded. The key held there is a SingleUseKeyWrapper.
 * getSerializedTransactionCredential serializes it with getP1.toJson at call time. The status is
 * always reported as UNUSED_ACTIVE, so every credential saved through this record starts out
 * active and unused.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.database.TransactionCredentialInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class TransactionCredentialRecord implements TransactionCredentialInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Card the credential belongs to. Together with the id and ATC, it locates the credential in
     * per-card database lookups.
     */
    private String cardId;
    private String id;
    private SingleUseKey key;
    private DigitizedCardManager owner;
    private String timestamp;

    public TransactionCredentialRecord(DigitizedCardManager owner2, String cardId2, String id2, SingleUseKey key2, String timestamp2) {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{owner2, cardId2, id2, key2, timestamp2});
            if (code != null) {
                // The redirect path fills fields from ConstructorCode in its own index order, and
                // the assignments below do not run.
                this.timestamp = (String) code.getFieldValue(0);
                this.key = (SingleUseKey) code.getFieldValue(1);
                this.owner = (DigitizedCardManager) code.getFieldValue(2);
                this.id = (String) code.getFieldValue(3);
                this.cardId = (String) code.getFieldValue(4);
                code.afterSuper(this);
                return;
            }
        }
        this.owner = owner2;
        this.cardId = cardId2;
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
        // ATC of the held key; for replenished keys it is the value encoded into the credential
        // id.
        return this.key.getAtc();
    }

    @Override
    public final String getCardId() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "2", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        return this.cardId;
    }

    @Override
    public final byte[] getSerializedTransactionCredential() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "3", byte[].class);
            if (proxyResult.isSupported) {
                return (byte[]) proxyResult.result;
            }
        }
        // Serializes on every call instead of caching, so the bytes reflect the key's state when
        // the database asks for them.
        return getP1.toJson(this.key);
    }

    @Override
    public final String getTimeStamp() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "4", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        // Same date string that onReplenishSucceeded gave the wrapper.
        return this.timestamp;
    }

    @Override
    public final String getTransactionCredentialId() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "5", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        // The generated id, for example C1001a000000 for card C1 and ATC 26.
        return this.id;
    }

    @Override
    public final int getTransactionCredentialStatus() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "6", int.class);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
        }
        // Constant rather than read from the key, so a status set through the key's setStatus is
        // not reflected here.
        return SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue();
    }
}
