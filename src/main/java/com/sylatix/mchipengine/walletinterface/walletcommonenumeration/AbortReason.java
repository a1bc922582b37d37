/*
 * Lists the three reasons an aborted contactless transaction can carry: a card error, a terminal
 * error, or a cancel request from the wallet.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Why a contactless transaction was aborted.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum AbortReason {
    CARD_ERROR, TERMINAL_ERROR, WALLET_CANCEL_REQUEST
}
