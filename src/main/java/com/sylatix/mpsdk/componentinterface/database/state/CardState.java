package com.sylatix.mpsdk.componentinterface.database.state;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The state of a card as the database stores it, by its value.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum CardState {
    NOT_ACTIVATED(0),
    ACTIVATED(1),
    SUSPENDED(2),
    UNKNOWN(3);

    private final int mValue;

    CardState(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * A value that no state has gives UNKNOWN.
     */
    public static CardState fromValue(int value) {
        for (CardState state : values()) {
            if (state.mValue == value) {
                return state;
            }
        }
        return UNKNOWN;
    }
}
