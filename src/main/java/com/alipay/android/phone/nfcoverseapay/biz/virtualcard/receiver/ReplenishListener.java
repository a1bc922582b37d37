/*
 * Listener type held by CardManagerEventReceiver.replenishListener. It mirrors that receiver's
 * replenish and session callbacks, each returning a boolean, with a card id string in place of a
 * WulCard.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.receiver;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface ReplenishListener {

    boolean onReplenishSucceeded(String id, int n);

    boolean onReplenishFailed(String id, String reason, String message, Exception exception);

    boolean onRequestSessionSucceeded();

    boolean onRequestSessionFailed(String message, String reason, Exception exception);

}
