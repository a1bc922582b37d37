package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Profile of a digitized card, holding the data required to generate payment data
 * for each supported payment type.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface MChipEngineProfile {

    /**
     * Common data applies to every payment type; each of the other getters holds data for one
     * payment type.
     */
    CommonData getCommonData();

    ContactlessPaymentData getContactlessProfileData();

    QrcData getQrcProfileData();

    DsrpData getDsrpProfileData();

}
