package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.b.e.onTransactionErrorAsync;
import com.sylatix.mchipengine.emvtags.b.e.onTransactionProcessingFinished;
import com.sylatix.mchipengine.emvtags.b.e.stopContactlessTransaction;

/**
 * What the point of interaction will ask of the cardholder, as far as the terminal's data tells it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum ExpectedUserActionOnPoi {
    NONE, ONLINE_PIN, SIGNATURE, UNKNOWN;

    /**
     * From the CVM Results (9F34) of an M/Chip transaction: the method in the low six bits of the
     * first byte. CDCVM, no CVM and a failed CVM leave nothing to do at the terminal.
     */
    public static ExpectedUserActionOnPoi forMChip(stopContactlessTransaction cvmResults) {
        switch (cvmResults.onTransactionProcessingFinished().MChipEngine(0) & 0x3F) {
            case 0x01:
            case 0x1F:
            case 0x3F:
                return NONE;
            case 0x02:
                return ONLINE_PIN;
            case 0x1E:
                return SIGNATURE;
            default:
                return UNKNOWN;
        }
    }

    /**
     * From the Mobile Support Indicator (9F7E) and the Terminal Risk Management Data (9F1D) of a
     * magstripe transaction: a reader that requires or supports CDCVM asks nothing more.
     */
    public static ExpectedUserActionOnPoi forMagstripe(onTransactionProcessingFinished mobileSupportIndicator, onTransactionErrorAsync riskManagementData) {
        return (mobileSupportIndicator.processApdu() || riskManagementData.processApdu()) ? NONE : UNKNOWN;
    }

    /** A remote payment has no point of interaction. */
    public static ExpectedUserActionOnPoi forDsrp() {
        return NONE;
    }

    /** The merchant scans the code; the cardholder does nothing more at its terminal. */
    public static ExpectedUserActionOnPoi forQrc() {
        return NONE;
    }
}
