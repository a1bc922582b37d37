/*
 * A thin static layer over the Wul card manager that works on one card id at a time. It activates
 * a card, checks activation, reads and replenishes the credential count, and sets the default
 * payment card. It also holds one CardManagerEventReceiver registered against a Context, and
 * getApplication picks an Application from the top activity or the framework context. Every card
 * method looks the card up with findCardById and returns false, -1 or nothing when the card is not
 * found. initCardManagerEventReceiver must run before clearCardManagerEventReceiver has anything
 * to unregister, and both share the static receiver field.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.receiver.CardManagerEventReceiver;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.walletusabilitylayer.api.Wul;
import com.sylatix.mpsdk.walletusabilitylayer.api.WulCardManager;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WulBroadcastReceiver;

/**
 * 从SDK获取卡信息
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SDKCardHelper {

    private static final String LOG_TAG                        = "SDKCardHelper";

    /**
     * Set by initCardManagerEventReceiver; it is null before that first call and again after
     * clearCardManagerEventReceiver.
     */
    private static CardManagerEventReceiver cardManagerEventReceiver   = null;

    public static ChangeQuickRedirect 支;

    public SDKCardHelper() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Prefers the Application of the framework's current top activity. It falls back to the
     * framework's application context when there is no activity or when any Throwable is raised
     * along that chain.
     */
    public static Application getApplication() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(null, redirect, "3", Application.class);
            if (result.isSupported) {
                return (Application) result.result;
            }
        }
        try {
            // A ClassCastException from this cast, or an exception from a null link in the chain,
            // is caught below and leads to the fallback.
            Activity activity = (Activity) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getTopActivity().get();
            if (activity != null) { return activity.getApplication(); }
            return LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getApplicationContext();
        } catch (Throwable e) {
            // fall back to the application context below
        }
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            .getApplicationContext();
    }

    /**
     * Each call creates and registers a new receiver and overwrites the field, so
     * clearCardManagerEventReceiver only reaches the most recent one.
     */
    public static void initCardManagerEventReceiver(Context context) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
            && PatchProxy.proxy(context, null, redirect, "6", Context.class, void.class).isSupported) {
            return;
        }
        cardManagerEventReceiver = new CardManagerEventReceiver();
        cardManagerEventReceiver.register(context);
    }

    public static void clearCardManagerEventReceiver(Context context) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
            && PatchProxy.proxy(context, null, redirect, "2", Context.class, void.class).isSupported) {
            return;
        }
        // Copies the field into a local so the null check and the unregister act on one reference.
        // When nothing is registered, the method does nothing.
        WulBroadcastReceiver tmpReceiver = cardManagerEventReceiver;
        if (tmpReceiver != null) {
            tmpReceiver.unregister(context);
            cardManagerEventReceiver = null;
        }
    }

    /**
     * 激活卡
     */
    public static boolean activateCard(String cardId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(cardId, null, redirect, "1", String.class,
                boolean.class);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
        }
        boolean result = false;
        WulCardManager cardManager = Wul.getCardManager();
        WulCard wulCard = cardManager.findCardById(cardId);
        if (wulCard == null) return false;
        // The result is the state reported by this same WulCard object after activateCard returns.
        // An unknown id gives false, and a null or empty id is passed straight to findCardById.
        cardManager.activateCard(wulCard);
        result = (wulCard.getCardState() == CardState.ACTIVATED);
        return result;
    }

    /**
     * 查询卡是否已经被激活过
     */
    public static boolean isCardActivated(String cardId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(cardId, null, redirect, "7", String.class,
                boolean.class);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
        }
        boolean result = false;
        if (TextUtils.isEmpty(cardId)) return result;
        WulCardManager cardManager = Wul.getCardManager();
        WulCard wulCard = cardManager.findCardById(cardId);
        if (wulCard == null) return result;
        // An expired card counts as not activated even when its state is ACTIVATED. An empty id or
        // an unknown card also gives false.
        boolean cardExpired = wulCard.isExpired();
        result = !cardExpired
            && (wulCard.getCardState() == CardState.ACTIVATED);
        return result;
    }

    /**
     * 获取可用凭证
     */
    public static int getCardCredentials(String cardId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(cardId, null, redirect, "4", String.class,
                int.class);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
        }
        // -1 means no usable card: an empty id, an unknown card, or a state other than ACTIVATED.
        // Otherwise the card's own count is returned, which may be 0. Unlike isCardActivated,
        // expiry is not checked.
        int available = -1;
        if (TextUtils.isEmpty(cardId)) return available;
        WulCardManager cardManager = Wul.getCardManager();
        WulCard wulCard = cardManager.findCardById(cardId);
        //卡不存在或者卡没有被激活，返回-1
        if (wulCard == null
            || wulCard.getCardState() != CardState.ACTIVATED)
            return available;
        available = wulCard.getNumberOfAvailableCredentials();
        return available;
    }

    /**
     * 补充凭证
     * @param cardId 卡号
     */
    public static boolean refreshCardCredentials(String cardId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(cardId, null, redirect, "8", String.class,
                boolean.class);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
        }
        WulCardManager cardManager = Wul.getCardManager();
        WulCard wulCard = cardManager.findCardById(cardId);
        if (wulCard == null) {
            return false;
        }
        // Success is judged only by replenishCredentials returning a non-empty string; null and ""
        // both count as failure.
        String result = cardManager.replenishCredentials(wulCard);
        return TextUtils.isEmpty(result) ? false : true;
    }

    /**
     * 设置默认卡
     * @param cardId 卡号
     */
    public static void setDefaultCard(final String cardId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
            && PatchProxy.proxy(cardId, null, redirect, "9", String.class, void.class).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(cardId)) return;
        WulCardManager cardManager = Wul.getCardManager();
        WulCard defaultCard = cardManager.findCardById(cardId);
        if (defaultCard == null) {
            return;
        }
        // An expired card is skipped without any log entry. A valid card always becomes the
        // default for CONTACTLESS, and also for DSRP only when it reports DSRP support.
        boolean isExpired = defaultCard.isExpired();
        if (!isExpired) {
            VirtualCardLogger.debug(LOG_TAG,
                "card is not expired. set default=" + defaultCard.getCardId());
            cardManager.setCardAsDefault(defaultCard, PaymentContext.CONTACTLESS);
            if (defaultCard.isDsrpSupported()) {
                cardManager.setCardAsDefault(defaultCard, PaymentContext.DSRP);
            }
        }
    }

    /**
     * Returns the receiver from the latest initCardManagerEventReceiver call, or null if there was
     * none or it has been cleared.
     */
    public static CardManagerEventReceiver getCardManagerEventReceiver() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(null, redirect, "5", CardManagerEventReceiver.class);
            if (result.isSupported) {
                return (CardManagerEventReceiver) result.result;
            }
        }
        return cardManagerEventReceiver;
    }
}
