package com.sylatix.mpsdk.remotemanagement.constants;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The remote management request types: what a request asks of CMS-D and which listener call its
 * result goes to. The files name it also Api, RestApiName, Type and PinType.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum RequestType {
    PROVISION,
    RE_PROVISION,
    NOTIFY_PROVISION_RESULT,
    REQUEST_SESSION,
    GET_SYSTEM_HEALTH,
    REPLENISH,
    DELETE,
    SET_MOBILE_PIN,
    SET_WALLET_PIN,
    CHANGE_MOBILE_PIN,
    CHANGE_WALLET_PIN,
    GET_TASK_STATUS
}
