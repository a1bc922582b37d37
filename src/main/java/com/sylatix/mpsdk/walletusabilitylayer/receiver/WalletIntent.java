package com.sylatix.mpsdk.walletusabilitylayer.receiver;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Extra keys and event ids shared by the code that sends broadcasts and the receivers that read
 * them, so changing a value breaks both ends. Event ids are unique but not sorted. No event uses
 * 0, because receivers read a missing EVENT_ID as 0. Ids fall in ranges: 100 to 360 for card and
 * wallet operations, 1010 to 1040 for contactless outcomes, 2030 to 2090 for authentication and
 * its timer, 3000 for a started transaction, 4000 and 4010 for suspend and resume, and 5000 and
 * 6000 for FCM.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class WalletIntent {

    // Intent types/extras

    /**
     * Intent extra key for event id.
     */
    public static final String EVENT_ID = "event_id";

    /**
     * Intent extra key for bundle.
     */
    public static final String BUNDLE = "bundle";

    /**
     * Intent extra key for card id.
     */
    public static final String CARD_ID = "card_id";

    /**
     * Intent extra key for exception.
     */
    public static final String EXCEPTION = "exception";

    // Events

    /**
     * Indicates that a card provisioning operation has been completed.
     */
    public static final int EVENT_CARD_PROVISION_COMPLETED = 100;

    /**
     * Indicates that a card provisioning operation has failed.
     */
    public static final int EVENT_CARD_PROVISION_FAILED = 110;

    /**
     * Indicates that a card re-provisioning operation has been completed.
     */
    public static final int EVENT_CARD_RE_PROVISION_COMPLETED = 105;

    /**
     * Indicates that a card re-provisioning operation has failed.
     */
    public static final int EVENT_CARD_RE_PROVISION_FAILED = 115;

    /**
     * Indicates that a card re-provisioning operation has started.
     */
    public static final int EVENT_CARD_RE_PROVISION_STARTED = 120;

    /**
     * Indicates that a replenish operation has been completed.
     */
    public static final int EVENT_REPLENISH_COMPLETED = 140;

    /**
     * Indicates that a replenish operation has failed.
     */
    public static final int EVENT_REPLENISH_FAILED = 150;

    /**
     * Indicates that a card delete operation has been completed.
     */
    public static final int EVENT_CARD_DELETE_COMPLETED = 160;

    /**
     * Indicates that a card delete operation has failed.
     */
    public static final int EVENT_CARD_DELETE_FAILED = 170;

    /**
     * Indicates that a card PIN change has been completed.
     */
    public static final int EVENT_CARD_PIN_CHANGE_COMPLETED = 180;

    /**
     * Indicates that a card PIN change has failed.
     */
    public static final int EVENT_CARD_PIN_CHANGE_FAILED = 190;

    /**
     * Indicates that a card PIN change has just started.
     */
    public static final int EVENT_CARD_PIN_CHANGE_STARTED = 280;

    /**
     * Indicates that a card PIN set has been completed.
     */
    public static final int EVENT_CARD_PIN_SET_COMPLETED = 200;

    /**
     * Indicates that a card PIN set has failed.
     */
    public static final int EVENT_CARD_PIN_SET_FAILED = 210;

    /**
     * Indicates that a Wallet PIN change has been completed.
     */
    public static final int EVENT_WALLET_PIN_CHANGE_COMPLETED = 220;

    /**
     * Indicates that a Wallet PIN change has failed.
     */
    public static final int EVENT_WALLET_PIN_CHANGE_FAILED = 230;

    /**
     * Indicates that a Wallet PIN change has just started.
     */
    public static final int EVENT_WALLET_PIN_CHANGE_STARTED = 290;

    /**
     * Indicates that a Wallet PIN set has been completed.
     */
    public static final int EVENT_WALLET_PIN_SET_COMPLETED = 240;

    /**
     * Indicates that a Wallet PIN set has failed.
     */
    public static final int EVENT_WALLET_PIN_SET_FAILED = 250;

    /**
     * Indicates that a system health operation has been completed.
     */
    public static final int EVENT_SYSTEM_HEALTH_COMPLETED = 260;

    /**
     * Indicates that a system health operation has failed.
     */
    public static final int EVENT_SYSTEM_HEALTH_FAILED = 270;

    /**
     * Indicates that a card PIN reset has been completed.
     */
    public static final int EVENT_CARD_PIN_RESET_COMPLETED = 300;

    /**
     * Indicates that a Wallet PIN reset has been completed.
     */
    public static final int EVENT_WALLET_PIN_RESET_COMPLETED = 310;

    /**
     * Indicates that a card profile configuration mismatch has occurred.
     */
    public static final int EVENT_CARD_PROFILE_CONFIGURATION_MISMATCH = 360;

    /**
     * Indicates that a request session operation has been completed.
     */
    public static final int EVENT_REQUEST_SESSION_COMPLETED = 340;

    /**
     * Indicates that a request session operation has failed.
     */
    public static final int EVENT_REQUEST_SESSION_FAILED = 350;

    /**
     * Indicates that a task status operation has been completed.
     */
    public static final int EVENT_TASK_STATUS_COMPLETED = 320;

    /**
     * Indicates that a task status operation has failed.
     */
    public static final int EVENT_TASK_STATUS_FAILED = 330;

    /**
     * Indicates that a contactless payment has been completed.
     */
    public static final int EVENT_CONTACTLESS_PAYMENT_COMPLETED = 1010;
    /**
     * Indicates that a contactless payment has failed.
     */
    public static final int EVENT_CONTACTLESS_PAYMENT_INCIDENT = 1020;

    /**
     * Indicates that a contactless payment has been aborted.
     */
    public static final int EVENT_CONTACTLESS_PAYMENT_ABORTED = 1030;

    /**
     * Indicates that a contactless transaction has been stopped.
     */
    public static final int EVENT_TRANSACTION_STOPPED = 1040;

    /**
     * Indicates that a contactless transaction has been initiated
     */
    public static final int EVENT_CONTACTLESS_TRANSACTION_STARTED = 3000;

    /**
     * Indicates that transactions have been suspended
     */
    public static final int EVENT_TRANSACTIONS_SUSPENDED = 4000;

    /**
     * Indicates that transactions have been resumed
     */
    public static final int EVENT_TRANSACTIONS_RESUMED = 4010;

    /**
     * Indicates that an FCM payload has been received
     */
    public static final int EVENT_FCM_PAYLOAD_RECEIVED = 5000;

    /**
     * Indicates that an FCM token has been received
     */
    public static final int EVENT_FCM_TOKEN_RECEIVED = 6000;

    /**
     * Implies that an authentication is required for a contactless transaction.
     */
    public static final int EVENT_AUTH_CONTACTLESS_REQUIRED = 2030;

    /**
     * Implies that an unlock is required.
     */
    public static final int EVENT_UNLOCK_REQUIRED = 2040;

    /**
     * Implies that an authentication is required for a DSRP transaction.
     */
    public static final int EVENT_AUTH_DSRP_REQUIRED = 2050;

    /**
     * Implies that an authentication is required for a QR code transaction.
     */
    public static final int EVENT_AUTH_QRC_REQUIRED = 2055;

    /**
     * Implies that the authentication timer has started.
     */
    public static final int EVENT_AUTH_TIMER_STARTED = 2070;

    /**
     * Implies that the authentication timer has been updated.
     */
    public static final int EVENT_AUTH_TIMER_UPDATED = 2080;

    /**
     * Implies that the authentication timer has expired.
     */
    public static final int EVENT_AUTH_TIMER_EXPIRED = 2090;

    // Extras

    /**
     * Extra for the number of transaction credentials.
     */
    public static final String NUMBER_OF_TRANSACTION_CREDENTIALS = "number_of_transaction_credentials";

    /**
     * Extra for the number of PIN tries remaining
     */
    public static final String PIN_TRIES_REMAINING = "pin_tries_remaining";

    /**
     * Extra for the FCM payload
     */
    public static final String REMOTE_MESSAGE = "remote_message";

    /**
     * Extra for the contactless transactions abort reason
     */
    public static final String ABORT_REASON = "abort_reason";

    /**
     * Extra for the contactless transactions log
     */
    public static final String CONTACTLESS_LOG = "contactless_log";

    /**
     * Extra for the remote transactions outcome.
     */
    public static final String REMOTE_TRANSACTION_OUTCOME = "remote_transaction_outcome";

    /**
     * Extra for a received payment data set.
     */
    public static final String PAYMENT_DATA = "payment_data";

    /**
     * Extra for seconds remaining.
     */
    public static final String SECONDS_REMAINING = "seconds_remaining";

    /**
     * Extra for task status.
     */
    public static final String TASK_STATUS = "task_status";

    /**
     * Extra for error code.
     */
    public static final String ERROR_CODE = "error_code";

    /**
     * Extra for error message.
     */
    public static final String ERROR_MESSAGE = "error_message";
}
