/*
 * Contract for a virtual card client. It holds an IAPVirtualCardClientConfig, reports provisioning
 * and token state, issues and replenishes cards, and sets or clears payment authorization.
 * Asynchronous outcomes arrive through IAPVirtualCardResult<Integer> callbacks, and payment events
 * arrive through a PaymentEventCallback.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard;

import com.alipay.android.phone.nfcoverseapay.biz.pay.events.PaymentEventCallback;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Map;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface IAPVirtualCardClient {
    void clearPaymentAuth();

    void currentStatus(IAPVirtualCardResult<Integer> result);

    IAPVirtualCardClientConfig getConfig();

    boolean isInProvision();

    void issueCard(Map<String, String> params, IAPVirtualCardResult<Integer> result);

    void passPaymentAuth();

    int queryAvailableCredentials();

    /**
     * Unlike the other queries, this one both returns a boolean and takes a result callback.
     */
    boolean queryLocalTokenStatus(boolean refresh, IAPVirtualCardResult<Integer> result);

    void replenish(IAPVirtualCardResult<Integer> result);

    boolean reset();

    void setConfig(IAPVirtualCardClientConfig config);

    void setPaymentEventListener(PaymentEventCallback callback);
}
