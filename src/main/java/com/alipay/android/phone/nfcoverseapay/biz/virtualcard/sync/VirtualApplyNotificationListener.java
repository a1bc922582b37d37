/*
 * Callback for apply notifications, receiving the apply request id string and also supplying a
 * payment instance id through the base listener.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public interface VirtualApplyNotificationListener extends VirtualBaseNotificationListener {

    void onApplyNotify(String applyRequestId);
}
