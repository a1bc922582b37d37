/*
 * Exception that records why a card transaction was aborted, either as an MChipEngine code or as a
 * ready AbortReason. Each constructor sets one of the two fields and leaves the other null.
 * processApdu() turns whichever is set into an AbortReason: it prefers the stored reason, and
 * otherwise sorts the engine code into a card, terminal or wallet-cancel failure. The two empty
 * hooks give subclasses a place to add behaviour.
 */
package com.sylatix.mchipengine.b;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class processQrcTransaction extends Exception {
    /**
     * Engine status code, switched on as an enum in processApdu(); null when the exception was
     * built from an AbortReason.
     */
    private MChipEngine processQrcTransaction_2;
    /**
     * Explicit abort reason; when non-null it takes priority over the engine code.
     */
    private AbortReason processDsrp;

    /**
     * The code's toString() becomes the message, so engine must be non-null or construction fails
     * with a NullPointerException.
     */
    public processQrcTransaction(MChipEngine engine) {
        super(engine.toString());
        this.processQrcTransaction_2 = engine;
    }

    public processQrcTransaction(MChipEngine engine, String message) {
        super(message);
        this.processQrcTransaction_2 = engine;
    }

    /**
     * The reason's text becomes the message, so reason must be non-null.
     */
    public processQrcTransaction(AbortReason reason) {
        super(reason.toString());
        this.processDsrp = reason;
    }

    public processQrcTransaction(AbortReason reason, String message) {
        super(message);
        this.processDsrp = reason;
    }

    // No-op by default; subclasses may override it.
    public void MChipEngine() {
    }

    /**
     * Returns the stored AbortReason if there is one, otherwise maps the engine code. For example,
     * an exception built from INVALID_LE_BYTE yields TERMINAL_ERROR, and one built from
     * ERROR_MISSING_PAN yields CARD_ERROR.
     */
    public final AbortReason processApdu() {
        // Checked first so an explicit reason is never replaced by the code mapping.
        if (this.processDsrp != null) {
            return this.processDsrp;
        } else {
            switch (this.processQrcTransaction_2) {
                case TRANSACTION_MANAGER_IS_BUSY:
                case ERROR_PROFILE_DOES_NOT_SUPPORT_DSRP_TRANSACTIONS:
                case ERROR_MISSING_DRSP_PROFILE_DATA:
                    return AbortReason.CARD_ERROR;
                // The only code that maps to a wallet cancellation.
                case TRANSACTION_STOPPED_BY_WALLET:
                    return AbortReason.WALLET_CANCEL_REQUEST;
                // Null, missing or malformed profile, key and account data all count as card
                // errors.
                case ERROR_NULL_COMMON_DATA_SUPPLIED:
                case ERROR_NULL_ALTERNATE_AID_SUPPLIED:
                case ERROR_MISSING_CDOL1_DATA:
                case ERROR_MISSING_UDOL_DATA:
                case ERROR_PROFILE_HAS_INVALID_FCI_DATA:
                case ERROR_PROFILE_HAS_INVALID_GPO_DATA:
                case ERROR_MISSING_RECORD_DATA:
                case ERROR_MISSING_CDOL1_RELATED_LENGTH:
                case ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT:
                case ERROR_NULL_DATA_SUPPLIED:
                case ERROR_EMPTY_CARD_PROFILE_PROVIDED:
                case ERROR_MISSING_PROFILE_CAPABILITIES:
                case ERROR_PROFILE_DOES_NOT_SUPPORT_CONTACTLESS_TRANSACTIONS:
                case ERROR_MISSING_CONTACTLESS_PROFILE_DATA:
                case ERROR_MISSING_PRIMARY_AID_DATA_IN_PROFILE:
                case ERROR_MISSING_ALTERNATE_AID_DATA_IN_PROFILE:
                case ERROR_MISSING_AID_IN_PROFILE:
                case ERROR_MISSING_CVR_MASK_IN_PROFILE:
                case ERROR_MISSING_GPO_RESPONSE_IN_PROFILE:
                case ERROR_MISSING_PAYMENT_FCI_IN_PROFILE:
                case ERROR_MISSING_CURRENCY_CODE_IN_PROFILE:
                case ERROR_MISSING_TRACK_CONSTRUCTION_DATA:
                case ERROR_BADLY_FORMED_TRACK_CONSTRUCTION_DATA:
                case ERROR_MISSING_ICC_PRIVATE_KEY:
                case ERROR_MISSING_ISSUER_APPLICATION_DATA:
                case ERROR_MISSING_PPSE_FCI:
                case ERROR_MISSING_PIN_IV_CVC3_TRACK2:
                case ERROR_MISSING_PAN:
                case ERROR_MISSING_CARD_COUNTRY_CODE_PAN:
                case ERROR_MISSING_EXPIRATION_DATE:
                case ERROR_MISSING_TRACK2_EQUIVALENT_DATA:
                case ERROR_MISSING_AIP:
                case ERROR_MISSING_PAN_SEQUENCE_NUMBER:
                case ERROR_MISSING_DECLINE_CONDITIONS:
                case ERROR_MISSING_CARD_COUNTRY_CODE:
                case ERROR_MISSING_PAYMENT_ACCOUNT_REFERENCE:
                case NO_VALID_CREDENTIALS:
                    return AbortReason.CARD_ERROR;
                // Bad commands, missing terminal data and terminal-side refusals map to
                // TERMINAL_ERROR.
                case MISSING_TERMINAL_DATA_ELEMENT:
                case MISSING_TRANSACTION_OUTPUT_DATA:
                case INVALID_LE_BYTE:
                case MISSING_TRANSACTION_DATA_MANAGER:
                case INVALID_APDU_CASE:
                case INSTRUCTION_CODE_NOT_SUPPORTED:
                case FILE_NOT_FOUND:
                case CONDITIONS_OF_USE_NOT_SATISFIED:
                case ERROR_INPUT_TAG_IS_WRONG_LENGTH:
                case ERROR_OUTPUT_DATA_IS_WRONG_LENGTH:
                case ERROR_INVALID_APDU_CASE:
                case ERROR_NULL_PROFILE_SUPPLIED:
                case WRONG_COMMAND_LENGTH:
                case WRONG_P1P2_PARAMETERS:
                case INVALID_LC_BYTE:
                case TERMINAL_REQUESTED_DECLINE:
                case TRANSACTION_NOT_ALLOWED_ON_OFFLINE_TERMINAL:
                case INVALID_RECORD_NO:
                case RECORD_NOT_FOUND:
                case CLASS_NOT_SUPPORTED:
                case COMMAND_INCOMPATIBLE:
                case TERMINAL_INACTIVITY_TIMEOUT:
                case ATTEMPT_TO_SET_INVALID_CRYPTOGRAM_TYPE_IN_CVR:
                case TRANSIT_IS_NOT_SUPPORTED:
                    return AbortReason.TERMINAL_ERROR;
                // Any engine code not listed above falls back to CARD_ERROR.
                default:
                    return AbortReason.CARD_ERROR;
            }
        }
    }

    /**
     * Returns the raw engine code, which is null for exceptions built from an AbortReason.
     */
    public final MChipEngine processDsrp() {
        return this.processQrcTransaction_2;
    }

    public void processQrcTransaction() {
    }
}
