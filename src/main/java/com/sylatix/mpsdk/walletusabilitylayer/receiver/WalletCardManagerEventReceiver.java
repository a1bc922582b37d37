/*
 * Turns wallet card-manager broadcasts into typed callback methods that subclasses override. Both
 * onReceive and the stub-interface entry __onReceive_stub funnel into one private dispatcher. The
 * dispatcher lets the parent receiver handle the intent first, then reads the integer "event_id"
 * extra and resolves the optional "card_id" extra to a WulCard through Wul.getCardManager(). It
 * then calls the single callback that matches the event, passing values taken from further extras.
 * Every callback returns false unless overridden, and the dispatcher ignores what it returns. Each
 * method first checks the static redirectTarget and asks PatchProxy with its own id string; a
 * supported result replaces the method's body.
 */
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
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.api.Wul;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class WalletCardManagerEventReceiver extends WulBroadcastReceiver
        implements BroadcastReceiver_onReceive_androidcontentContext.androidcontentIntent_stub {
    /**
     * Passed to the WulBroadcastReceiver constructor as the default argument whenever no patch
     * supplies a different one.
     */
    public static final String TAG = WalletCardManagerEventReceiver.class.getSimpleName();
    /**
     * Static, so one value is shared by every instance of this receiver. While it is null, every
     * method in the class runs its own body.
     */
    public static ChangeQuickRedirect redirectTarget;
    public boolean onCardProfileConfigurationMismatch(String str, String str2) {
        // Each method reads the static field once into a local so the null check and the proxy
        // call use the same reference.
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            // The array holds the call's arguments, then their parameter types, then the return
            // type. Here that is str, str2, String.class, String.class and Boolean.TYPE.
            Object[] objArr = new Object[]{str, str2, String.class, String.class, Boolean.TYPE};
            // "5" identifies this method to the proxy, and each method in the class passes a
            // different id.
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "5");
            if (result.isSupported) {
                // A supported result is unboxed as a Boolean, so a result that is not a Boolean
                // fails the cast, and a null result throws on booleanValue().
                return ((Boolean) result.result).booleanValue();
            }
        }
        // This is the unpatched default. Event 360 reaches this method with the raw card id and
        // the "error_message" extra.
        return false;
    }
    public boolean onChangeCardMobilePinStarted(WulCard wulCard) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            // Methods with one argument use the PatchProxy overload that takes the argument, id,
            // parameter type and return type directly instead of an array.
            PatchProxyResult result = PatchProxy.proxy(wulCard, this, redirect, "6", WulCard.class, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    /**
     * The int is the "pin_tries_remaining" extra, which the dispatcher reads as 0 when the intent
     * lacks it.
     */
    public boolean onChangeCardPinFailed(WulCard wulCard, int i, String str, String str2, Exception exc) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            // The int is boxed with Integer.valueOf so it can sit in the Object array, while
            // Integer.TYPE records that the declared parameter is a primitive int.
            Object[] objArr = new Object[]{wulCard, Integer.valueOf(i), str, str2, exc, WulCard.class, Integer.TYPE, String.class, String.class, Exception.class, Boolean.TYPE};
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "7");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onChangeCardPinSucceeded(WulCard wulCard) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(wulCard, this, redirect, "8", WulCard.class, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onChangeWalletMobilePinStarted() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            // Methods with no arguments use the overload that takes only the receiver, redirect,
            // id and return type.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    /**
     * Receives the tries count, error code, message and exception from event 230. No card is
     * involved, so no WulCard is passed.
     */
    public boolean onChangeWalletPinFailed(int i, String str, String str2, Exception exc) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{Integer.valueOf(i), str, str2, exc, Integer.TYPE, String.class, String.class, Exception.class, Boolean.TYPE};
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "10");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onChangeWalletPinSucceeded() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "11", Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onDeleteCardFailed(WulCard wulCard, String str, String str2, Exception exc) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{wulCard, str, str2, exc, WulCard.class, String.class, String.class, Exception.class, Boolean.TYPE};
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "12");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    /**
     * Event 160 passes the raw "card_id" string here, not the looked-up WulCard that the
     * delete-failure callback gets.
     */
    public boolean onDeleteCardSucceeded(String str) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(str, this, redirect, "13", String.class, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onGetSystemHealthFailed(String str, String str2, Exception exc) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{str, str2, exc, String.class, String.class, Exception.class, Boolean.TYPE};
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "14");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onGetSystemHealthSucceeded() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "15", Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onGetTaskStatusFailed(String str, String str2, Exception exc) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{str, str2, exc, String.class, String.class, Exception.class, Boolean.TYPE};
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "16");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    /**
     * The string is the "task_status" extra from event 320, or null if the intent lacks it.
     */
    public boolean onGetTaskStatusSucceeded(String str) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(str, this, redirect, "17", String.class, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onProvisionFailed(String str, String str2, Exception exc) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{str, str2, exc, String.class, String.class, Exception.class, Boolean.TYPE};
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "18");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onProvisionSucceeded(WulCard wulCard) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(wulCard, this, redirect, "19", WulCard.class, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    /**
     * The first string is the raw card id, followed by the error code and message. This differs
     * from onProvisionFailed, which gets no card id.
     */
    public boolean onReProvisionFailed(String str, String str2, String str3, Exception exc) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{str, str2, str3, exc, String.class, String.class, String.class, Exception.class, Boolean.TYPE};
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "20");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    /**
     * Event 120 passes the raw card id string rather than a WulCard.
     */
    public boolean onReProvisionStarted(String str) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(str, this, redirect, "21", String.class, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onReProvisionSucceeded(WulCard wulCard) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(wulCard, this, redirect, "22", WulCard.class, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onReplenishFailed(WulCard wulCard, String str, String str2, Exception exc) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{wulCard, str, str2, exc, WulCard.class, String.class, String.class, Exception.class, Boolean.TYPE};
            // Ids are not in declaration order: "23" belongs to onReceive, so this method uses
            // "24".
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "24");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    /**
     * The int comes from the "number_of_transaction_credentials" extra and is 0 when that extra is
     * missing.
     */
    public boolean onReplenishSucceeded(WulCard wulCard, int i) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{wulCard, Integer.valueOf(i), WulCard.class, Integer.TYPE, Boolean.TYPE};
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "25");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onRequestSessionFailed(String str, String str2, Exception exc) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{str, str2, exc, String.class, String.class, Exception.class, Boolean.TYPE};
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "26");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onRequestSessionSucceeded() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "27", Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onResetCardPinCompleted(WulCard wulCard) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(wulCard, this, redirect, "28", WulCard.class, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onResetWalletPinCompleted() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "29", Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    /**
     * Same argument layout as onChangeCardPinFailed, fed from event 210 instead of 190.
     */
    public boolean onSetCardPinFailed(WulCard wulCard, int i, String str, String str2, Exception exc) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{wulCard, Integer.valueOf(i), str, str2, exc, WulCard.class, Integer.TYPE, String.class, String.class, Exception.class, Boolean.TYPE};
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "30");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onSetCardPinSucceeded(WulCard wulCard) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(wulCard, this, redirect, "31", WulCard.class, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onSetWalletPinFailed(int i, String str, String str2, Exception exc) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{Integer.valueOf(i), str, str2, exc, Integer.TYPE, String.class, String.class, Exception.class, Boolean.TYPE};
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "32");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    public boolean onSetWalletPinSucceeded() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "33", Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return false;
    }
    /**
     * Java requires the super call to come first, so the super argument is computed by a static
     * helper and handed over through this(...).
     */
    public WalletCardManagerEventReceiver() {
        this(proxyConstructor());
    }
    private WalletCardManagerEventReceiver(Object[] patch) {
        // patch[0] is the constructor argument for the parent receiver, and patch[1] is either a
        // ConstructorCode or null.
        super((String) patch[0]);
        // Patched post-construction code runs only when the proxy supplied it, and only after the
        // parent constructor has finished.
        if (patch[1] != null) {
            ((ConstructorCode) patch[1]).afterSuper(this);
        }
    }
    // A hot patch may replace the super argument and run code once the super constructor returns
    private static Object[] proxyConstructor() {
        // If no redirect is set, or the proxy returns no ConstructorCode, construction falls back
        // to TAG with nothing to run afterwards.
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            // The one-element array is an out-parameter that the proxy may fill with the
            // replacement super argument, which is read back as os[0].
            Object[] os = new Object[]{null};
            ConstructorCode code = PatchProxy.proxy(redirect, "1", os);
            if (code != null) {
                return new Object[]{os[0], code};
            }
        }
        return new Object[]{TAG, null};
    }
    /**
     * Declared final, so subclasses cannot replace the dispatch and receive events only through
     * the callbacks above.
     */
    @Override
    @CallSuper
    public final void onReceive(Context context, Intent intent) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{context, intent, Context.class, Intent.class, Void.TYPE};
            // A supported proxy result ends the call here, skipping both super.onReceive and the
            // event dispatch.
            if (PatchProxy.proxy(objArr, this, redirect, "23").isSupported) {
                return;
            }
        }
        // The proxy hand-off happens only when bit 2 of DexAOPCenter.sFlag is set and the runtime
        // class is exactly this one; every other case dispatches directly.
        if ((DexAOPCenter.sFlag & 2) != 0 && ((Object) this).getClass() == WalletCardManagerEventReceiver.class) {
            DexAOPEntry.android_content_BroadcastReceiver_onReceive_proxy(WalletCardManagerEventReceiver.class, this, context, intent);
            return;
        }
        __onReceive_stub_private(context, intent);
    }
    /**
     * Entry point of the stub interface. It skips the sFlag check in onReceive and goes straight
     * to the dispatcher, unless its own patch id "2" intercepts the call.
     */
    @Override
    public final void __onReceive_stub(Context context, Intent intent) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{context, intent, Context.class, Intent.class, Void.TYPE};
            if (PatchProxy.proxy(objArr, this, redirect, "2").isSupported) {
                return;
            }
        }
        __onReceive_stub_private(context, intent);
    }
    /**
     * The shared dispatcher that both entry paths reach; it has its own patch id "3".
     */
    private final void __onReceive_stub_private(Context context, Intent intent) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{context, intent, Context.class, Intent.class, Void.TYPE};
            if (PatchProxy.proxy(objArr, this, redirect, "3").isSupported) {
                return;
            }
        }
        // The parent receiver sees the intent before any callback runs.
        super.onReceive(context, intent);
        // An intent without "event_id" yields 0, which matches no case and falls to the default
        // branch, so no callback runs.
        int intExtra = intent.getIntExtra("event_id", 0);
        String str = null;
        WulCard wulCard = null;
        String str2 = null;
        // The card lookup runs only when "card_id" is present. Otherwise both the id and the
        // WulCard stay null, and card callbacks receive null.
        if (intent.hasExtra("card_id")) {
            str2 = intent.getStringExtra("card_id");
            wulCard = Wul.getCardManager().findCardById(str2);
        }
        // Example: event_id 190 with card_id "c1" and pin_tries_remaining 2 looks up card "c1",
        // then calls onChangeCardPinFailed with that card, 2, and the error extras.
        switch (intExtra) {
            case 100:
                onProvisionSucceeded(wulCard);
                return;
            case 105:
                onReProvisionSucceeded(wulCard);
                return;
            case 110:
                // "exception" is cast to Exception. A missing extra gives null, while a
                // serializable value of another type throws ClassCastException here.
                onProvisionFailed(intent.getStringExtra("error_code"), intent.getStringExtra("error_message"), (Exception) intent.getSerializableExtra("exception"));
                return;
            case 115:
                // This is the only case that assigns str; every other branch reads its error code
                // inline.
                str = intent.getStringExtra("error_code");
                onReProvisionFailed(str2, str, intent.getStringExtra("error_message"), (Exception) intent.getSerializableExtra("exception"));
                return;
            case 120:
                onReProvisionStarted(str2);
                return;
            case 140:
                // The credential count is read only for this event, with 0 as the default.
                onReplenishSucceeded(wulCard, intent.getIntExtra("number_of_transaction_credentials", 0));
                return;
            case 150:
                onReplenishFailed(wulCard, intent.getStringExtra("error_code"), intent.getStringExtra("error_message"), (Exception) intent.getSerializableExtra("exception"));
                return;
            case 160:
                onDeleteCardSucceeded(str2);
                return;
            case 170:
                onDeleteCardFailed(wulCard, intent.getStringExtra("error_code"), intent.getStringExtra("error_message"), (Exception) intent.getSerializableExtra("exception"));
                return;
            case 180:
                onChangeCardPinSucceeded(wulCard);
                return;
            case 190:
                // A missing "pin_tries_remaining" extra is passed on as 0 tries.
                onChangeCardPinFailed(wulCard, intent.getIntExtra("pin_tries_remaining", 0), intent.getStringExtra("error_code"), intent.getStringExtra("error_message"), (Exception) intent.getSerializableExtra("exception"));
                return;
            case 200:
                onSetCardPinSucceeded(wulCard);
                return;
            case 210:
                onSetCardPinFailed(wulCard, intent.getIntExtra("pin_tries_remaining", 0), intent.getStringExtra("error_code"), intent.getStringExtra("error_message"), (Exception) intent.getSerializableExtra("exception"));
                return;
            case 220:
                onChangeWalletPinSucceeded();
                return;
            case 230:
                onChangeWalletPinFailed(intent.getIntExtra("pin_tries_remaining", 0), intent.getStringExtra("error_code"), intent.getStringExtra("error_message"), (Exception) intent.getSerializableExtra("exception"));
                return;
            case 240:
                onSetWalletPinSucceeded();
                return;
            case 250:
                onSetWalletPinFailed(intent.getIntExtra("pin_tries_remaining", 0), intent.getStringExtra("error_code"), intent.getStringExtra("error_message"), (Exception) intent.getSerializableExtra("exception"));
                return;
            case 260:
                onGetSystemHealthSucceeded();
                return;
            case 270:
                onGetSystemHealthFailed(intent.getStringExtra("error_code"), intent.getStringExtra("error_message"), (Exception) intent.getSerializableExtra("exception"));
                return;
            case 280:
                onChangeCardMobilePinStarted(wulCard);
                return;
            case 290:
                onChangeWalletMobilePinStarted();
                return;
            case 300:
                onResetCardPinCompleted(wulCard);
                return;
            case 310:
                onResetWalletPinCompleted();
                return;
            case 320:
                // Only the "task_status" string is forwarded; the card lookup above is not used.
                onGetTaskStatusSucceeded(intent.getStringExtra("task_status"));
                return;
            case 330:
                onGetTaskStatusFailed(intent.getStringExtra("error_code"), intent.getStringExtra("error_message"), (Exception) intent.getSerializableExtra("exception"));
                return;
            case 340:
                onRequestSessionSucceeded();
                return;
            case 350:
                onRequestSessionFailed(intent.getStringExtra("error_code"), intent.getStringExtra("error_message"), (Exception) intent.getSerializableExtra("exception"));
                return;
            case 360:
                // Passes the raw card id, which is null when the intent had no "card_id" extra.
                onCardProfileConfigurationMismatch(str2, intent.getStringExtra("error_message"));
                return;
            // Unknown event ids, including the missing-id default of 0, are ignored silently.
            default:
                return;
        }
    }
}
