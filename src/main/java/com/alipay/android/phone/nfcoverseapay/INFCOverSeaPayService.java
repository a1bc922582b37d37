/*
 * Declares the bundle's service contract only, with no behavior here. Operations that finish later
 * (issueCard, queryStatus, refreshCredentials and the queryLocalStatus overload with a callback)
 * report through NFCOverseaServiceCallback with an Integer result. The other operations return
 * their answer directly.
 */
package com.alipay.android.phone.nfcoverseapay;

import android.app.Application;
import android.os.Bundle;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * What the host app calls on the NFC oversea pay bundle.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface INFCOverSeaPayService {

    boolean init(Application app);

    boolean isInApplyProgress();

    void issueCard(NFCOverseaServiceCallback<Integer> callback);

    /**
     * The onPaymentEventCallback passed here is the only channel in this interface that carries
     * payment events back.
     */
    void onReadyForPayStatusChange(boolean ready, onPaymentEventCallback callback);

    void openPay(Bundle envelop);

    int queryAvailableCredentials();

    boolean queryLocalStatus();

    /**
     * Overload that takes an async flag and a callback and still returns a boolean directly.
     */
    boolean queryLocalStatus(boolean async, NFCOverseaServiceCallback<Integer> callback);

    void queryStatus(NFCOverseaServiceCallback<Integer> callback);

    void refreshCredentials(NFCOverseaServiceCallback<Integer> callback);

    String register(Bundle bundle);

    boolean reset();

    /**
     * Receives each payment event as a JSON text.
     */
    interface onPaymentEventCallback {
        void onPaymentEvent(String event);
    }
}
