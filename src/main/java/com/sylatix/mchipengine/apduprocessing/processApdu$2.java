/*
 * Builds, once during class initialization, a lookup table that turns each constant of the enum
 * com.sylatix.mchipengine.b.MChipEngine into a small case number for a switch. The table is
 * indexed by a constant's ordinal and receives the values 1 to 68 in the fixed order of the blocks
 * below, so the numbers do not depend on how the enum orders its constants. Each write sits in its
 * own try, so a constant that is absent from the enum at runtime leaves its slot at 0 and does not
 * stop later writes. Slots that are never written also stay 0.
 */
package com.sylatix.mchipengine.apduprocessing;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class processApdu$2 {
    public static ChangeQuickRedirect 支;
    /**
     * Holds 75 ints, all 0 at first; after the static block, entry [c.ordinal()] is the case
     * number for constant c, or 0 if c is unmapped. Because at most 68 distinct slots are written
     * out of 75, at least 7 stay 0.
     */
    public static final int[] $SwitchMap$com$mastercard$mchipengine$b$MChipEngine;

    static {
        // The returned array is discarded; the call only makes sure the enum class is loaded and
        // initialized before any ordinal is read.
        com.sylatix.mchipengine.b.MChipEngine.values();
        // The length is fixed rather than taken from values().length, so the table covers ordinals
        // 0 to 74. A constant with ordinal 75 or more would raise ArrayIndexOutOfBoundsException,
        // which the NoSuchFieldError catches below do not handle, and class initialization would
        // then fail with ExceptionInInitializerError.
        $SwitchMap$com$mastercard$mchipengine$b$MChipEngine = new int[75];
        // Each try guards one write only. With a single shared try, the first missing constant
        // would abandon every later write; for example, a missing ERROR_MISSING_DRSP_PROFILE_DATA
        // would leave values 2 to 68 unassigned.
        try {
            // Case numbers follow block order: this first block writes 1 at whatever index
            // ERROR_PROFILE_DOES_NOT_SUPPORT_DSRP_TRANSACTIONS occupies. If its ordinal were 12,
            // slot 12 would hold 1, and a switch reading slot 12 would take case 1.
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_DOES_NOT_SUPPORT_DSRP_TRANSACTIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // NoSuchFieldError comes from resolving the constant reference itself, before
            // ordinal() is called, so a missing constant never reaches the array store.
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_DRSP_PROFILE_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.TRANSACTION_STOPPED_BY_WALLET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.TRANSACTION_MANAGER_IS_BUSY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Each enum constant has its own ordinal, so no slot is written twice and no later
            // block can overwrite an earlier case number.
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_NULL_DATA_SUPPLIED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_CDOL1_DATA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_UDOL_DATA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_HAS_INVALID_FCI_DATA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_EMPTY_CARD_PROFILE_PROVIDED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PROFILE_CAPABILITIES.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_DOES_NOT_SUPPORT_CONTACTLESS_TRANSACTIONS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_CONTACTLESS_PROFILE_DATA.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PRIMARY_AID_DATA_IN_PROFILE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_ALTERNATE_AID_DATA_IN_PROFILE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // A missing constant leaves a gap rather than shifting the numbers. If
            // ERROR_MISSING_AID_IN_PROFILE were absent, value 15 would appear in no slot, yet
            // ERROR_MISSING_CVR_MASK_IN_PROFILE in the next block would still receive 16.
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_AID_IN_PROFILE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_CVR_MASK_IN_PROFILE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_GPO_RESPONSE_IN_PROFILE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PAYMENT_FCI_IN_PROFILE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_CURRENCY_CODE_IN_PROFILE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_TRACK_CONSTRUCTION_DATA.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_BADLY_FORMED_TRACK_CONSTRUCTION_DATA.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_ICC_PRIVATE_KEY.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_ISSUER_APPLICATION_DATA.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PPSE_FCI.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PIN_IV_CVC3_TRACK2.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PAN.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_CARD_COUNTRY_CODE_PAN.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_EXPIRATION_DATE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_TRACK2_EQUIVALENT_DATA.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_AIP.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PAN_SEQUENCE_NUMBER.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_DECLINE_CONDITIONS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_CARD_COUNTRY_CODE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PAYMENT_ACCOUNT_REFERENCE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_HAS_INVALID_GPO_DATA.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_RECORD_DATA.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_NULL_COMMON_DATA_SUPPLIED.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_NULL_ALTERNATE_AID_SUPPLIED.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_CDOL1_RELATED_LENGTH.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            // PROCESSING_ERROR gets 41 whatever its ordinal. Reordering the enum's constants
            // changes which index holds 41 but not the value itself. Reordering these blocks would
            // change the values, so any code that compares against these numbers must follow this
            // block order.
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.PROCESSING_ERROR.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.TERMINAL_INACTIVITY_TIMEOUT.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.WRONG_COMMAND_LENGTH.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_INVALID_APDU_CASE.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.INSTRUCTION_CODE_NOT_SUPPORTED.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.CLASS_NOT_SUPPORTED.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.WRONG_P1P2_PARAMETERS.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.INVALID_LC_BYTE.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.INVALID_LE_BYTE.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            // INVALID_APDU_CASE and ERROR_INVALID_APDU_CASE are separate constants with separate
            // ordinals, so they get distinct values, 50 and 44. The same holds for
            // ERROR_MISSING_CARD_COUNTRY_CODE_PAN (27) and ERROR_MISSING_CARD_COUNTRY_CODE (33).
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.INVALID_APDU_CASE.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.FILE_NOT_FOUND.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.CONDITIONS_OF_USE_NOT_SATISFIED.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_INPUT_TAG_IS_WRONG_LENGTH.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_OUTPUT_DATA_IS_WRONG_LENGTH.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.MISSING_TERMINAL_DATA_ELEMENT.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.TRANSACTION_NOT_ALLOWED_ON_OFFLINE_TERMINAL.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.MISSING_TRANSACTION_OUTPUT_DATA.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.MISSING_TRANSACTION_DATA_MANAGER.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            // Values start at 1 so that 0 can mean no mapping; this 59th block writes 59 for
            // INVALID_RECORD_NO, and no block ever writes 0.
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.INVALID_RECORD_NO.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.RECORD_NOT_FOUND.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.TRANSIT_IS_NOT_SUPPORTED.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.TERMINAL_REQUESTED_DECLINE.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ERROR_NULL_PROFILE_SUPPLIED.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            // The static block runs under the JVM's class initialization lock, so any thread that
            // reads the table after initialization sees every write made here.
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.ATTEMPT_TO_SET_INVALID_CRYPTOGRAM_TYPE_IN_CVR.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.PERSISTENT_TRANSACTION_CONTEXT_NOT_SUPPORTED.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.UNEXPECTED_ERROR.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.COMMAND_INCOMPATIBLE.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            // The last block writes 68, the largest value. Any constant not named in these 68
            // blocks keeps 0, which matches none of the values 1 to 68.
            $SwitchMap$com$mastercard$mchipengine$b$MChipEngine[com.sylatix.mchipengine.b.MChipEngine.NO_VALID_CREDENTIALS.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
    }
}
