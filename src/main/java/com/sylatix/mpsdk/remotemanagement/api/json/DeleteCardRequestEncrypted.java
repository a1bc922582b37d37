package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;

/**
 * The delete request data: the same as a replenish request's, the request id, the card's token and
 * the status of each of its single use keys.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DeleteCardRequestEncrypted extends ReplenishRequestEncrypted {

    public DeleteCardRequestEncrypted(String requestId, String tokenUniqueReference, SingleUseKeyStatus[] transactionCredentialsStatus) {
        super(requestId, tokenUniqueReference, transactionCredentialsStatus);
    }
}
