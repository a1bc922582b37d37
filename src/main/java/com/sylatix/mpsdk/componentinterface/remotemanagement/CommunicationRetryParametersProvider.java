package com.sylatix.mpsdk.componentinterface.remotemanagement;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Interface for providing the communication retry parameters.
 *
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8", Level = "product")
public interface CommunicationRetryParametersProvider {

    /**
     * The number to retry a request in case of failure.
     *
     * @return
     */
    int getRetryCount();

    /**
     * Delay intervals between the requests.
     *
     * @return
     */
    int[] getRetryIntervals();
}
