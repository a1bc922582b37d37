/*
 * Single access point for the crypto components: five service interfaces, for transactions, remote
 * management, database storage, database upgrade and wallet data, and five KeyLifeCycleManager
 * getters. wipeCryptoParameters returns a boolean result.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface McbpCryptoServices {
    TransactionCrypto getTransactionCrypto();

    RemoteManagementCrypto getRemoteManagementCrypto();

    DatabaseCrypto getDatabaseCrypto();

    DatabaseUpgradeCrypto getDatabaseUpgradeCrypto();

    WalletDataCrypto getWalletDataCrypto();

    /**
     * All five manager getters return the same KeyLifeCycleManager type, so callers choose the key
     * only by which getter they call.
     */
    KeyLifeCycleManager getDatabaseStorageKeyManager();

    KeyLifeCycleManager getDatabaseStorageMacKeyManager();

    KeyLifeCycleManager getLocalDataEncryptionKeyManager();

    KeyLifeCycleManager getRemoteManagementKeyEncryptionKeyManager();

    KeyLifeCycleManager getWalletDataEncryptionKeyManager();

    boolean wipeCryptoParameters();
}
