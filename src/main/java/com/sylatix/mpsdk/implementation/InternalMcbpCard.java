package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentNotSupportedException;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.database.TransactionLog;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;

/**
 * The SDK's own view of a card: what the APDU processor, the credentials manager and the
 * transaction listener use beyond {@link Card}.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface InternalMcbpCard extends Card {
    SingleUseKey getActiveSingleUseKey();

    void updateSingleUseKeyStatus(int atc, SingleUseKeyStatus.Status status);

    void prefetchSingleUseKey();

    void saveTransactionLog(TransactionLog transactionLog) throws InvalidInput;

    void replenishCredentialsIfNeeded();

    byte[] processCommandApdu(byte[] commandApdu) throws ContactlessPaymentNotSupportedException;
}
