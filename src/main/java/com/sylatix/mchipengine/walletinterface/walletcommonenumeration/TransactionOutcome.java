/*
 * Lists five ways a contactless transaction ends; there is no UNKNOWN member, so any outcome held
 * in this type is one of these five.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * How a contactless transaction ended.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum TransactionOutcome {
    AUTHORIZE_ONLINE, AUTHENTICATE_OFFLINE, DECLINE_BY_CARD, DECLINE_BY_TERMINAL, WALLET_ACTION_REQUIRED
}
