/*
 * Fans out remote-management callbacks. An instance is itself a RemoteCommunicationEventListener,
 * and it passes each callback it receives, with the same arguments, to every listener held in two
 * lists. Listeners join the first list through processDsrp and the second through
 * stopContactlessTransaction, which drops null. Every dispatch walks the first list in
 * registration order and then the second, on the caller's thread and without locking. So a
 * listener added twice, or added to both lists, hears each event more than once, and an exception
 * from one listener stops delivery to every listener after it.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationEventListener;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public final class getP2 implements RemoteCommunicationEventListener {
    /**
     * This is the first group told of every event. Only processDsrp fills it, and that method does
     * not filter null.
     */
    private List<RemoteCommunicationEventListener> processApdu;
    /**
     * This is the second group, told only after every entry of processApdu has returned. Only
     * stopContactlessTransaction fills it, so it never holds null.
     */
    private List<RemoteCommunicationEventListener> processQrcTransaction;
    private LogUtils processDsrp = DataUtils.createLogger(SecurityServicesImpl.class, new StringBuilder("SDK | "));

    /**
     * Both lists start empty, so callbacks that arrive before any registration are no-ops.
     * ArrayList is unsynchronized, and nothing here guards a registration that runs at the same
     * time as a dispatch on another thread.
     */
    public getP2() {
        processApdu = new ArrayList();
        processQrcTransaction = new ArrayList();
    }

    @Override
    public final void onCardPinReset(String value) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onCardPinReset(value);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onCardPinReset(value);
        }
    }

    @Override
    public final void onChangeCardMobilePinStarted(String first, String second) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onChangeCardMobilePinStarted(first, second);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onChangeCardMobilePinStarted(first, second);
        }
    }

    @Override
    public final void onChangeCardPinFailed(String first, int number, String second, String third, Exception exception) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onChangeCardPinFailed(first, number, second, third, exception);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onChangeCardPinFailed(first, number, second, third, exception);
        }
    }

    @Override
    public final void onChangeCardPinSucceeded(String value) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onChangeCardPinSucceeded(value);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onChangeCardPinSucceeded(value);
        }
    }

    @Override
    public final void onChangeWalletMobilePinStarted(String value) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onChangeWalletMobilePinStarted(value);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onChangeWalletMobilePinStarted(value);
        }
    }

    @Override
    public final void onChangeWalletPinFailed(int number, String first, String second, Exception exception) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onChangeWalletPinFailed(number, first, second, exception);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onChangeWalletPinFailed(number, first, second, exception);
        }
    }

    @Override
    public final void onChangeWalletPinSucceeded() {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onChangeWalletPinSucceeded();
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onChangeWalletPinSucceeded();
        }
    }

    @Override
    public final void onDeleteCardFailed(String first, String second, String third, String fourth, Exception exception) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onDeleteCardFailed(first, second, third, fourth, exception);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onDeleteCardFailed(first, second, third, fourth, exception);
        }
    }

    @Override
    public final void onDeleteCardSucceeded(String first, String second) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onDeleteCardSucceeded(first, second);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onDeleteCardSucceeded(first, second);
        }
    }

    @Override
    public final void onGetSystemHealthFailed(String first, String second, Exception exception) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onGetSystemHealthFailed(first, second, exception);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onGetSystemHealthFailed(first, second, exception);
        }
    }

    @Override
    public final void onGetSystemHealthSucceeded() {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onGetSystemHealthSucceeded();
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onGetSystemHealthSucceeded();
        }
    }

    @Override
    public final void onGetTaskStatusFailed(String first, String second, Exception exception) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onGetTaskStatusFailed(first, second, exception);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onGetTaskStatusFailed(first, second, exception);
        }
    }

    @Override
    public final void onGetTaskStatusSucceeded(String value) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onGetTaskStatusSucceeded(value);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onGetTaskStatusSucceeded(value);
        }
    }

    @Override
    public final void onProvisionFailed(String first, String second, String third, Exception exception) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onProvisionFailed(first, second, third, exception);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onProvisionFailed(first, second, third, exception);
        }
    }

    @Override
    public final void onProvisionSucceeded(DigitizedCard digitizedCard, String value) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onProvisionSucceeded(digitizedCard, value);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onProvisionSucceeded(digitizedCard, value);
        }
    }

    @Override
    public final void onReProvisionFailed(String first, String second, String third, Exception exception) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onReProvisionFailed(first, second, third, exception);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onReProvisionFailed(first, second, third, exception);
        }
    }

    @Override
    public final void onReProvisionStarted(String value) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onReProvisionStarted(value);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onReProvisionStarted(value);
        }
    }

    @Override
    public final void onReProvisionSucceeded(DigitizedCard digitizedCard, String value) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onReProvisionSucceeded(digitizedCard, value);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onReProvisionSucceeded(digitizedCard, value);
        }
    }

    @Override
    public final void onReplenishFailed(String first, String second, String third, String fourth, Exception exception) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onReplenishFailed(first, second, third, fourth, exception);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onReplenishFailed(first, second, third, fourth, exception);
        }
    }

    @Override
    public final void onReplenishSucceeded(String first, String second, List<SingleUseKey> singleUseKeys) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onReplenishSucceeded(first, second, singleUseKeys);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onReplenishSucceeded(first, second, singleUseKeys);
        }
    }

    @Override
    public final void onRequestSessionFailed(String first, String second, Exception exception) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onRequestSessionFailed(first, second, exception);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onRequestSessionFailed(first, second, exception);
        }
    }

    @Override
    public final void onRequestSessionSuccess() {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onRequestSessionSuccess();
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onRequestSessionSuccess();
        }
    }

    @Override
    public final void onSetCardPinFailed(String first, int number, String second, String third, Exception exception) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onSetCardPinFailed(first, number, second, third, exception);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onSetCardPinFailed(first, number, second, third, exception);
        }
    }

    @Override
    public final void onSetCardPinSucceeded(String value) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onSetCardPinSucceeded(value);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onSetCardPinSucceeded(value);
        }
    }

    @Override
    public final void onSetWalletPinFailed(int number, String first, String second, Exception exception) {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onSetWalletPinFailed(number, first, second, exception);
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onSetWalletPinFailed(number, first, second, exception);
        }
    }

    @Override
    public final void onSetWalletPinSucceeded() {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onSetWalletPinSucceeded();
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onSetWalletPinSucceeded();
        }
    }

    @Override
    public final void onWalletPinReset() {
        for (RemoteCommunicationEventListener listener : processApdu) {
            listener.onWalletPinReset();
        }
        for (RemoteCommunicationEventListener listener : processQrcTransaction) {
            listener.onWalletPinReset();
        }
    }

    /**
     * Appends to processApdu without a null check or duplicate check. Every dispatch loop calls a
     * method on each entry, so a null entry added here would throw NullPointerException at the
     * next event and stop delivery to the entries after it.
     */
    public final void processDsrp(RemoteCommunicationEventListener remoteCommunicationEventListener) {
        processApdu.add(remoteCommunicationEventListener);
    }

    /**
     * Appends only non-null listeners, to processQrcTransaction. These are notified after all
     * processApdu listeners. Adding the same listener again makes it receive each event one more
     * time.
     */
    public final void stopContactlessTransaction(RemoteCommunicationEventListener remoteCommunicationEventListener) {
        if (remoteCommunicationEventListener != null) {
            processQrcTransaction.add(remoteCommunicationEventListener);
        }
    }
}
