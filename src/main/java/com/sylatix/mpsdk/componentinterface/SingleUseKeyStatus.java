package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The status of one single use key, as the replenish request reports it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface SingleUseKeyStatus {
    int getAtc();

    String getStatus();

    String getTimestamp();

    /**
     * The status of a key as the database stores it, by its value.
     */
    enum Status {
        UNKNOWN(0),
        UNUSED_ACTIVE(1),
        UNUSED_DISCARDED(2),
        USED_FOR_CONTACTLESS(3),
        USED_FOR_DSRP(4);

        private final int mValue;

        Status(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * A value that no status has is rejected with an IllegalArgumentException.
         */
        public static Status fromValue(int value) {
            for (Status status : values()) {
                if (status.mValue == value) {
                    return status;
                }
            }
            throw new IllegalArgumentException("Unknown status value: " + value);
        }
    }
}
