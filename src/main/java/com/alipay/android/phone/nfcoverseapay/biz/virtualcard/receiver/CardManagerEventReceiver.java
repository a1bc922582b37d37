/*
 * Receives card-manager events from the wallet SDK and turns them into tracking events, logs and
 * results for SessionRequestReceiver. Provisioning outcomes are also forwarded to
 * provisionListener when one is set. Replenish and session outcomes go straight to the caller:
 * replenish success reports success, replenish failure reports inner error "0006", and session
 * failure reports "0005". Every handler returns true from its own body, though a patch redirect
 * may return a different value.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.receiver;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.VirtualCardEventTracker;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletCardManagerEventReceiver;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class CardManagerEventReceiver extends WalletCardManagerEventReceiver {
    private static final String LOG = "CardManagerEventReceiver";
    public static ChangeQuickRedirect instantRunRedirect;

    /**
     * super() runs before the redirect check. Because the class has no fields of its own to set
     * here, afterSuper needs no early return.
     */
    public CardManagerEventReceiver() {
        super();
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
            }
        }
    }

    /**
     * Public and set from outside. While it is null, provisioning events are only tracked and
     * logged.
     */
    public ProvisionListener provisionListener = null;

    public ReplenishListener replenishListener = null;

    /**
     * Tracks and logs the failure, then passes the same three arguments, in the same order, to the
     * listener's onProvisionFailed.
     */
    @Override
    public boolean onProvisionFailed(String cardName, String accountId, Exception exception) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardName, accountId, exception,
                    String.class, String.class, Exception.class, boolean.class}, this, changeQuickRedirect, "1");
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        VirtualCardEventTracker.eventProvisionFailed(cardName, accountId);
        VirtualCardLogger.error(LOG, "onProvisionFailed: " + cardName + "\t" + accountId, exception);
        if (provisionListener != null) {
            provisionListener.onProvisionFailed(cardName, accountId, exception);
        }
        return true;
    }

    /**
     * Only the card id reaches the listener, not the whole WulCard. wulCard is dereferenced for
     * logging, so a null card throws before any forwarding happens.
     */
    @Override
    public boolean onProvisionSucceeded(WulCard wulCard) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(wulCard, this, changeQuickRedirect, "2", WulCard.class, boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        VirtualCardEventTracker.eventProvisionSuccess();
        VirtualCardLogger.debug(LOG, "onProvisionSucceeded   id=" + wulCard.getCardId());
        VirtualCardLogger.debug(LOG, "provisionListener=" + (provisionListener != null));
        if (provisionListener != null) {
            provisionListener.onProvisionSucceeded(wulCard.getCardId());
        }
        return true;
    }

    /**
     * Tracking uses the cardId argument, while the log reads the id from wulCard. These two may
     * differ. The caller always receives code "0006", whatever the message says.
     */
    @Override
    public boolean onReplenishFailed(WulCard wulCard, String cardId, String message, Exception exception) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{wulCard, cardId, message, exception,
                    WulCard.class, String.class, String.class, Exception.class, boolean.class}, this, changeQuickRedirect, "3");
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        VirtualCardEventTracker.eventReplenishFailed(cardId, message);
        VirtualCardLogger.error(LOG, "onReplenish Failed. cardId=" + wulCard.getCardId() + "\t" + "message=" + message, exception);
        SessionRequestReceiver.setResultToCallerWithInnerError("0006");
        return true;
    }

    /**
     * This is the success report that ReplenishTask.replenish leaves out. The credential count is
     * only tracked and logged, and it is not passed on to the caller.
     */
    @Override
    public boolean onReplenishSucceeded(WulCard wulCard, int numberOfCredentials) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{wulCard, numberOfCredentials,
                    WulCard.class, int.class, boolean.class}, this, changeQuickRedirect, "4");
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        VirtualCardEventTracker.eventReplenishSuccess(numberOfCredentials);
        VirtualCardLogger.debug(LOG, "onReplenishSucceeded. cardId=" + wulCard.getCardId() + "\t" + "number=" + numberOfCredentials);
        SessionRequestReceiver.setSuccessfulResultToCaller();
        return true;
    }

    /**
     * Session failures report code "0005", which keeps them distinct from replenish failures
     * ("0006") and from ReplenishTask's negative-count case ("0004").
     */
    @Override
    public boolean onRequestSessionFailed(String tur, String message, Exception exception) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tur, message, exception,
                    String.class, String.class, Exception.class, boolean.class}, this, changeQuickRedirect, "5");
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        VirtualCardLogger.error(LOG, "onReplenish Failed. message=" + message, exception);
        SessionRequestReceiver.setResultToCallerWithInnerError("0005");
        return true;
    }

    /**
     * Only logs, at error level. No result is sent to SessionRequestReceiver from this handler.
     */
    @Override
    public boolean onRequestSessionSucceeded() {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "6", boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        VirtualCardLogger.error(LOG, "onRequestSessionSucceeded");
        return true;
    }
}
