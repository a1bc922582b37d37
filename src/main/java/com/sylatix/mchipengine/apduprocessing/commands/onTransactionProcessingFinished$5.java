/*
 * A lookup table for a switch over the onTransactionProcessingFinished.stopContactlessTransaction
 * enum. Each constant's ordinal maps to a case number: PPSE_AID 1, PRIMARY_AID 2, ALTERNATE_AID 3.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public final class onTransactionProcessingFinished$5 {

    public static final int[] $SwitchMap$com$mastercard$mchipengine$apduprocessing$commands$onTransactionProcessingFinished$stopContactlessTransaction;

    static {
        onTransactionProcessingFinished.stopContactlessTransaction.values();
        // The array has four slots, but only three are set, so at least one stays 0. A switch
        // using this table treats 0 as no matching case.
        $SwitchMap$com$mastercard$mchipengine$apduprocessing$commands$onTransactionProcessingFinished$stopContactlessTransaction = new int[4];

        // If a constant is absent from the enum at run time, NoSuchFieldError is caught. The table
        // still loads, and that slot stays 0.
        try {
            $SwitchMap$com$mastercard$mchipengine$apduprocessing$commands$onTransactionProcessingFinished$stopContactlessTransaction[onTransactionProcessingFinished.stopContactlessTransaction.PPSE_AID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$mastercard$mchipengine$apduprocessing$commands$onTransactionProcessingFinished$stopContactlessTransaction[onTransactionProcessingFinished.stopContactlessTransaction.PRIMARY_AID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$mastercard$mchipengine$apduprocessing$commands$onTransactionProcessingFinished$stopContactlessTransaction[onTransactionProcessingFinished.stopContactlessTransaction.ALTERNATE_AID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
