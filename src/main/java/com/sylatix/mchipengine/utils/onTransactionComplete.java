/*
 * Provides a WalletContactlessTransactionListener whose abort, completion and incident callbacks
 * have no behaviour of their own. Each callback only forwards its arguments to PatchProxy when 支
 * is set, and ignores the result. When 支 is null, every notification is dropped. The class can be
 * passed wherever a listener is required but no reaction to the transaction outcome is wanted.
 */
package com.sylatix.mchipengine.utils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletContactlessTransactionListener;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class onTransactionComplete implements WalletContactlessTransactionListener {
    public static ChangeQuickRedirect 支;

    public onTransactionComplete() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    @Override
    public final void onContactlessTransactionAbort(AbortReason abortReason, Exception exc) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxy.proxy(new Object[]{abortReason, exc, AbortReason.class, Exception.class, void.class}, this, redirect, "1");
        }
    }

    @Override
    public final void onContactlessTransactionCompleted(ContactlessLog contactlessLog) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxy.proxy(contactlessLog, this, redirect, "2", ContactlessLog.class, void.class);
        }
    }

    @Override
    public final void onContactlessTransactionIncident(Exception exc) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxy.proxy(exc, this, redirect, "3", Exception.class, void.class);
        }
    }
}
