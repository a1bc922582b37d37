package com.sylatix.mpsdk.walletusabilitylayer.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.android.content.BroadcastReceiver_onReceive_androidcontentContext;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.interfaces.MpSdkContactlessLog;
import com.sylatix.mpsdk.walletusabilitylayer.api.Wul;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.ContactlessLogWrapper;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.PaymentData;

/**
 * Broadcast Receiver permitting to handle Wallet Auth Event.
 *
 * Subclasses override the callbacks they are interested in; each event id of the received intent is dispatched to
 * the matching callback.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class WalletAuthEventReceiver extends WulBroadcastReceiver
        implements BroadcastReceiver_onReceive_androidcontentContext.androidcontentIntent_stub {
    /** Hot-patch redirect installed by the instant-run framework. */
    public static ChangeQuickRedirect 支;

    /** Tag identifying this receiver. */
    public static final String TAG = WalletAuthEventReceiver.class.getSimpleName();

    /** Event requiring the wallet to be unlocked. */
    static final int EVENT_ID_UNLOCK = 2040;

    /** Event requiring an authentication for a contactless transaction. */
    static final int EVENT_ID_AUTH_REQUIRED = 2030;

    /** Event requiring an authentication for a DSRP transaction. */
    static final int EVENT_ID_DSRP_AUTH_REQUIRED = 2050;

    /** Event requiring an authentication for a QR Code transaction. */
    static final int EVENT_ID_QRC_AUTH_REQUIRED = 2055;

    /** Event signalling that the authentication timer started. */
    static final int EVENT_ID_AUTH_TIMER_START = 2070;

    /** Event signalling that the authentication timer was updated. */
    static final int EVENT_ID_AUTH_TIMER_UPDATE = 2080;

    /** Event signalling that the authentication timer expired. */
    static final int EVENT_ID_AUTH_TIMER_STOP = 2090;

    /**
     * Default constructor.
     */
    public WalletAuthEventReceiver() {
        // The one-slot array lets a hot patch place the parent's tag in slot 0. Without a patch
        // the slot stays null and is not used.
        this(new Object[]{null});
    }

    private WalletAuthEventReceiver(final Object[] pArgs) {
        // proxyConstructor runs as an argument expression, so the patch is consulted before super
        // is called.
        this(pArgs, proxyConstructor(pArgs));
    }

    /**
     * Lets an installed hot patch supply the tag handed to the parent constructor.
     */
    private WalletAuthEventReceiver(final Object[] pArgs, final ConstructorCode pCode) {
        // Only with an installed patch does the parent receive pArgs[0], which is null unless the
        // patch filled it. Otherwise it receives TAG.
        super(pCode != null ? (String) pArgs[0] : TAG);
        if (pCode != null) {
            pCode.afterSuper(this);
        }
    }

    /**
     * Returns null when no patch is installed, which selects the normal construction path.
     */
    private static ConstructorCode proxyConstructor(final Object[] pArgs) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            return PatchProxy.proxy(redirect, "1", pArgs);
        }
        return null;
    }

    /**
     * Holds the real dispatch; onReceive and __onReceive_stub both end here unless a patch
     * intercepts them.
     */
    private void __onReceive_stub_private(final Context pContext, final Intent pIntent) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // Proxy argument layout puts the argument values in slots 0 and 1, their declared
            // types in 2 and 3, and the return type in 4. Every multi-argument proxy call in this
            // class follows the same layout.
            Object[] args = new Object[5];
            args[0] = pContext;
            args[2] = Context.class;
            args[1] = pIntent;
            args[3] = Intent.class;
            args[4] = void.class;
            if (PatchProxy.proxy(args, this, redirect, "3").isSupported) {
                return;
            }
        }
        // The parent receiver handles the intent before any extra is read here.
        super.onReceive(pContext, pIntent);

        // Retrieve information present in all intents received
        int lEventId = pIntent.getIntExtra("event_id", 0);
        // A missing card id leaves lCard null. The lookup runs before the switch, so it also
        // happens for timer events that carry a card id.
        String lCardId = pIntent.getStringExtra("card_id");
        WulCard lCard = null;

        if (null != lCardId) {
            lCard = Wul.getCardManager().findCardById(lCardId);
        }

        // Retrieve information present in some intents only; missing extras are null.
        ContactlessLogWrapper lWrapper = (ContactlessLogWrapper) pIntent
                .getSerializableExtra("contactless_log");

        // Create a ContactlessLog/Payment Data pair accordingly (based on intent EXTRAs presence)
        MpSdkContactlessLog lContactlessLog = null;
        PaymentData lPaymentData = null;

        if (null != lWrapper) {
            lContactlessLog = lWrapper.getContactlessLog();
        }

        // A contactless log takes priority. When one is present, any payment_data extra is ignored
        // and the payment data is rebuilt from the log.
        if (null != lContactlessLog) {
            // Payment data built from the received ContactlessLog
            lPaymentData = new PaymentData(lContactlessLog.getTransactionInformation(),
                    lContactlessLog.getTerminalInformation());
        } else if (pIntent.hasExtra("payment_data")) {
            // Payment data received directly in the intent
            lPaymentData = (PaymentData) pIntent.getSerializableExtra("payment_data");
        }

        // Defaults to 0 when absent, so timer callbacks receive 0 rather than failing.
        int lSecondsRemaining = pIntent.getIntExtra("seconds_remaining", 0);

        // An absent event_id reads as 0, which matches no case, so the intent is silently ignored,
        // as are unknown ids.
        switch (lEventId) {
        case EVENT_ID_AUTH_TIMER_START:
            // Called when the user authentication timer starts
            onAuthTimerStarted(lSecondsRemaining);
            break;
        case EVENT_ID_AUTH_TIMER_UPDATE:
            // Called every time the user authentication timer is updated
            onAuthTimerUpdated(lSecondsRemaining);
            break;
        case EVENT_ID_AUTH_TIMER_STOP:
            // Called when the user authentication timer expires
            onAuthTimerExpired();
            break;
        case EVENT_ID_AUTH_REQUIRED:
            // Called whenever a CVM is required during a Contactless transaction.
            onAuthRequiredForContactless(lCard, lContactlessLog, lPaymentData);
            break;
        case EVENT_ID_DSRP_AUTH_REQUIRED:
            // Called whenever a CVM is required during a DSRP transaction.
            onAuthRequiredForDsrp(lCard, lPaymentData);
            break;
        // QR Code authentication forwards only the card; the log and payment data are not passed
        // on.
        case EVENT_ID_QRC_AUTH_REQUIRED:
            // Called whenever a CVM is required during a QR Code transaction.
            onAuthRequiredForQrc(lCard);
            break;
        case EVENT_ID_UNLOCK:
            // Called when the Wallet has to be unlocked.
            onUnlockRequired(lCard, lContactlessLog, lPaymentData);
            break;
        default:
            break;
        }
    }

    @Override
    public void __onReceive_stub(final Context pContext, final Intent pIntent) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[5];
            args[0] = pContext;
            args[2] = Context.class;
            args[1] = pIntent;
            args[3] = Intent.class;
            args[4] = void.class;
            // With patch id "2" supported, the stub body is skipped entirely.
            if (PatchProxy.proxy(args, this, redirect, "2").isSupported) {
                return;
            }
        }
        __onReceive_stub_private(pContext, pIntent);
    }

    @Override
    @CallSuper
    public void onReceive(final Context pContext, final Intent pIntent) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[5];
            args[0] = pContext;
            args[2] = Context.class;
            args[1] = pIntent;
            args[3] = Intent.class;
            args[4] = void.class;
            if (PatchProxy.proxy(args, this, redirect, "11").isSupported) {
                return;
            }
        }
        // Routing through the AOP entry point needs flag bit 2 and a runtime class of exactly
        // WalletAuthEventReceiver. Otherwise dispatch goes straight to the private method.
        if ((DexAOPCenter.sFlag & 2) != 0 && ((Object) this).getClass() == WalletAuthEventReceiver.class) {
            DexAOPEntry.android_content_BroadcastReceiver_onReceive_proxy(WalletAuthEventReceiver.class, this, pContext,
                    pIntent);
            return;
        }
        __onReceive_stub_private(pContext, pIntent);
    }

    /**
     * Indicates that the Wallet requires the user to complete identity verification through one of the supported
     * CVM methods for a contactless transaction.
     *
     * @param pCard The relevant card for which an authentication is required
     * @param pLog The contactless log that may have a direct impact of the CVM requirement
     * @param pPaymentData The result of the contactless transaction, including some additional containing some
     *            information about the contactless transaction
     */
    public void onAuthRequiredForContactless(final WulCard pCard, final MpSdkContactlessLog pLog,
            final PaymentData pPaymentData) {
        // The default body only offers the call to an installed patch and ignores the result.
        // Subclasses override it to act on the event.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[7];
            args[0] = pCard;
            args[3] = WulCard.class;
            args[1] = pLog;
            args[4] = MpSdkContactlessLog.class;
            args[2] = pPaymentData;
            args[5] = PaymentData.class;
            args[6] = void.class;
            PatchProxy.proxy(args, this, redirect, "5");
        }
        // to be implemented by client
    }

    /**
     * Indicates that the Wallet requires the user to complete identity verification through one of the supported
     * CVM methods for a DSRP transaction.
     *
     * @param pCard The relevant card for which an authentication is required
     * @param pPaymentData The result of the DSRP transaction, including some additional containing some information
     *            about the DSRP transaction
     */
    public void onAuthRequiredForDsrp(final WulCard pCard, final PaymentData pPaymentData) {
        // Like the other callbacks, this does nothing unless overridden or patched.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[5];
            args[0] = pCard;
            args[2] = WulCard.class;
            args[1] = pPaymentData;
            args[3] = PaymentData.class;
            args[4] = void.class;
            PatchProxy.proxy(args, this, redirect, "6");
        }
        // to be implemented by client
    }

    /**
     * Indicates that the Wallet requires the user to complete identity verification through one of the supported
     * CVM methods for a QR Code transaction.
     *
     * @param pCard
     *            The relevant card for which an authentication is required
     */
    public void onAuthRequiredForQrc(final WulCard pCard) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxy.proxy(pCard, this, redirect, "7", WulCard.class, void.class);
        }
        // to be implemented by client
    }

    /**
     * The timer for authentication has expired, so a new authentication is required to proceed with any transaction.
     */
    public void onAuthTimerExpired() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxy.proxy(this, redirect, "8", void.class);
        }
        // to be implemented by client
    }

    /**
     * The timer for authentication has started. A remaining time defines the timeout.
     *
     * @param pSecs The number of seconds remaining in the authentication timeout
     */
    public void onAuthTimerStarted(final int pSecs) {
        // pSecs is boxed because the patch proxy takes its argument as an Object.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxy.proxy(Integer.valueOf(pSecs), this, redirect, "9", int.class, void.class);
        }
        // to be implemented by client
    }

    /**
     * Indicates that the contactless current authentication timeout remaining has been updated.
     *
     * @param pSecs The number of seconds remaining in the current authentication timeout
     */
    public void onAuthTimerUpdated(final int pSecs) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxy.proxy(Integer.valueOf(pSecs), this, redirect, "10", int.class, void.class);
        }
        // to be implemented by client
    }

    /**
     * Indicates that the Wallet requires the user to complete identity verification to unlock the Wallet.
     *
     * @param pCard
     *            The relevant card for which an authentication is required
     * @param pLog
     *            The contactless log that may have a direct impact of the CVM requirement
     * @param pPaymentData
     *            The result of the contactless transaction, including some additional containing some information about
     *            the contactless transaction
     */
    public void onUnlockRequired(final WulCard pCard, final MpSdkContactlessLog pLog,
            final PaymentData pPaymentData) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[7];
            args[0] = pCard;
            args[3] = WulCard.class;
            args[1] = pLog;
            args[4] = MpSdkContactlessLog.class;
            args[2] = pPaymentData;
            args[5] = PaymentData.class;
            args[6] = void.class;
            PatchProxy.proxy(args, this, redirect, "12");
        }
        // to be implemented by client
    }

}
