/*
 * Lists sixteen terminal types: five operator groups with three online capabilities each, then
 * UNKNOWN.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Terminal type (tag 9F35): who operates it and whether it goes online.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum TerminalType {
    /**
     * Each group runs online, offline with online capability, offline only; cardholder-operated
     * terminals have no attended or unattended split.
     */
    BANK_ATTENDED_ONLINE, BANK_ATTENDED_OFFLINE_ONLINE, BANK_ATTENDED_OFFLINE,
    BANK_UNATTENDED_ONLINE, BANK_UNATTENDED_OFFLINE_ONLINE, BANK_UNATTENDED_OFFLINE,
    MERCHANT_ATTENDED_ONLINE, MERCHANT_ATTENDED_OFFLINE_ONLINE, MERCHANT_ATTENDED_OFFLINE,
    MERCHANT_UNATTENDED_ONLINE, MERCHANT_UNATTENDED_OFFLINE_ONLINE, MERCHANT_UNATTENDED_OFFLINE,
    CARDHOLDER_OPERATED_ONLINE, CARDHOLDER_OPERATED_OFFLINE_ONLINE, CARDHOLDER_OPERATED_OFFLINE,
    /**
     * UNKNOWN comes last, so its ordinal is 15.
     */
    UNKNOWN
}
