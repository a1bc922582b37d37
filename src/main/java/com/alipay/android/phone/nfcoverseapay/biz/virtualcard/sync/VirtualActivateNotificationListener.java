/*
 * Callback for activation notifications, receiving the token reference and status, and also
 * supplying a payment instance id through the base listener.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public interface VirtualActivateNotificationListener extends VirtualBaseNotificationListener {

    void onActivateNotify(ActivateSyncTokens token);
}
