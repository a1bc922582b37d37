package com.sylatix.mchipengine.apduprocessing;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The ISO/IEC 7816-4 status word a contactless command ends with when the engine stops it with
 * an error.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processApdu {
    private processApdu() {
    }

    public static char processDsrp(com.sylatix.mchipengine.b.MChipEngine error) {
        // Case numbers are those of processApdu$2, in its listing order.
        switch (processApdu$2.$SwitchMap$com$mastercard$mchipengine$b$MChipEngine[error.ordinal()]) {
            case 43: // WRONG_COMMAND_LENGTH
            case 44: // ERROR_INVALID_APDU_CASE
            case 48: // INVALID_LC_BYTE
            case 49: // INVALID_LE_BYTE
            case 50: // INVALID_APDU_CASE
                return '\u6700';
            case 45: // INSTRUCTION_CODE_NOT_SUPPORTED
                return '\u6D00';
            case 46: // CLASS_NOT_SUPPORTED
                return '\u6E00';
            case 47: // WRONG_P1P2_PARAMETERS
                return '\u6A86';
            case 51: // FILE_NOT_FOUND
                return '\u6A82';
            case 59: // INVALID_RECORD_NO
            case 60: // RECORD_NOT_FOUND
                return '\u6A83';
            case 52: // CONDITIONS_OF_USE_NOT_SATISFIED
            case 67: // COMMAND_INCOMPATIBLE
                return '\u6985';
            default:
                return '\u6F00';
        }
    }
}
