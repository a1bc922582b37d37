package com.sylatix.mchipengine.c;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.f.b.processQrcTransaction;
import com.sylatix.mchipengine.f.b.stopContactlessTransaction;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine {

    // Transaction counter shared by all instances
    private static processDsrp processQrcTransaction;

    private processQrcTransaction stopContactlessTransaction;
    private WalletCdCvmManager processApdu;
    private boolean MChipEngine;
    // Time of the last authentication seen, shared by all instances
    private static long onTransactionComplete = -1L;
    private MChipLogger processDsrp;

    public MChipEngine(WalletCdCvmManager cvmManager,
                       com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.a.processDsrp mgmtDataManager) {
        processDsrp = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        this.processApdu = cvmManager;

        stopContactlessTransaction trackerBuilder = new stopContactlessTransaction();
        mgmtDataManager.processQrcTransaction();
        this.stopContactlessTransaction = trackerBuilder.processQrcTransaction();

        // The counter is created only once and shared, so building another engine does not reset
        // it.
        if (null == processQrcTransaction) {
            processQrcTransaction = new processDsrp();
        }
    }

    /**
     * Reports whether a new authentication happened since the last call, judged against the time
     * shared by all instances. A negative time counts as none; the stored time is always
     * overwritten, even when no change is reported.
     */
    private boolean processApdu() {
        long authTime = processApdu.getTimeOfLastAuthentication();
        boolean isAuthenticationChanged = (authTime >= 0) && (authTime > onTransactionComplete);
        onTransactionComplete = authTime;
        return isAuthenticationChanged;
    }

    /**
     * Caches the authentication state; processDsrp() returns this cached value until this method
     * runs again.
     */
    public final void MChipEngine() {
        MChipEngine = processApdu.isAuthenticated();
    }

    public final boolean processDsrp() {
        return MChipEngine;
    }

    /**
     * Checks if transaction is valid, depending on the tx range supplied.
     * <br/>- The transaction counter must be below the limit of the range.
     * <br/>- For ranges other than LOW_VALUE, the last authentication time must also be known
     * and not earlier than the start time of the range.
     *
     * @return `true` if transaction is valid, `false` otherwise.
     */
    public final boolean processDsrp(TransactionRange range) {
        long txRangeStartTime = stopContactlessTransaction.processDsrp(range);

        // The count must be strictly below the range limit: with a limit of 3, counts 0, 1 and 2
        // pass.
        boolean isTCPinNotClosedAndTCValid = processQrcTransaction.processDsrp() < stopContactlessTransaction.processApdu(range);
        if (range == TransactionRange.LOW_VALUE) {
            // Low value transactions only need the counter check
            return isTCPinNotClosedAndTCValid;
        }
        // Other ranges also need an authentication no older than the range start time
        boolean isBiometricAuthenticationFresh = (onTransactionComplete >= txRangeStartTime) && (onTransactionComplete >= 0);

        return isTCPinNotClosedAndTCValid && isBiometricAuthenticationFresh;
    }

    public final void processQrcTransaction() {
        // The shared counter is reset only when a newer authentication has been seen.
        if (processApdu()) {
            processQrcTransaction.processQrcTransaction();
        }
    }

    public final void stopContactlessTransaction() {
        processQrcTransaction.processApdu();
        processDsrp.d("updating Transaction Counter, new value %d", processQrcTransaction.processDsrp());
    }
}
