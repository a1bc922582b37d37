package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * The request for a new session: it is sent in plain text, with the mobile key set id and the
 * payment app's provider and instance ids, and CMS-D answers it with a push notification.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class RequestSessionRequest extends CmsDApiRequest {

    @JSON(name = "paymentAppProviderId")
    private String paymentAppProviderId;

    @JSON(name = "paymentAppInstanceId")
    private String paymentAppInstanceId;

    public RequestSessionRequest(String mobileKeysetId, String paymentAppProviderId, String paymentAppInstanceId) {
        super(mobileKeysetId, null, null);
        this.paymentAppProviderId = paymentAppProviderId;
        this.paymentAppInstanceId = paymentAppInstanceId;
    }

    public String getPaymentAppProviderId() {
        return paymentAppProviderId;
    }

    public String getPaymentAppInstanceId() {
        return paymentAppInstanceId;
    }
}
