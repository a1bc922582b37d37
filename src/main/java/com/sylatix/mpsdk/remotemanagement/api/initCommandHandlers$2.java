/*
 * Re-encrypts one triple of session keys at a time for local storage and returns the results
 * through three getters. The constructor captures the owning handler and the RMK-encrypted DEK.
 * processApdu then asks the handler's remote-management crypto to exchange each non-null key with
 * that DEK, and stores the returned bytes in three fields. Each call overwrites all three fields,
 * so a caller that reuses one instance must read MChipEngine(), stopContactlessTransaction() and
 * processDsrp() before the next processApdu call. When the static redirect field is set, every
 * method first offers the call to PatchProxy and returns the proxied result if it reports
 * isSupported.
 */
package com.sylatix.mpsdk.remotemanagement.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;

/**
 *This class exchanges session keys from RMK encryption to local encryption.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class initCommandHandlers$2 implements initCommandHandlers.processDsrp {

    public static ChangeQuickRedirect 支;

    /**
     * Returns the md session key
     * @return md session key, empty if not set
     */
    @Override
    public final byte[] MChipEngine() {
        // Before any processApdu call the field is still null, so this returns a new empty array
        // rather than null. The same holds after a call that passed a null MD session key.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        return this.processQrcTransaction == null ? new byte[0] : this.processQrcTransaction;
    }

    public initCommandHandlers$2(final initCommandHandlers handler, final RMKekEncryptedData encryptedDek)
    {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // When a patch supplies constructor code, the two fields are filled from its field
            // values (index 0 is the encrypted DEK, index 1 the handler) and the plain assignments
            // below are skipped.
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{handler, encryptedDek});
            if (code != null) {
                this.MChipEngine = (RMKekEncryptedData) code.getFieldValue(0);
                this.stopContactlessTransaction = (initCommandHandlers) code.getFieldValue(1);
                code.afterSuper(this);
                return;
            }
        }

        this.stopContactlessTransaction = handler;
        this.MChipEngine = encryptedDek;
    }

    /**
     * Re-initialize keys using local key encryption.
     * @param mdSessionKey mdSessionKey
     * @param umdSingleUseKey umdSingleUseKey
     * @param umdSessionKey umdSessionKey
     */
    @Override
    public final void processApdu(byte[] mdSessionKey, byte[] umdSingleUseKey, byte[] umdSessionKey) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(new Object[]{mdSessionKey, umdSingleUseKey, umdSessionKey,
                byte[].class, byte[].class, byte[].class, void.class}, this, redirect, "2").isSupported) {
            return;
        }

        // A null key yields an empty array instead of an exchange, and each key is handled on its
        // own. For example, (key, null, key) exchanges the first and third keys and leaves the
        // single-use slot empty.
        if (mdSessionKey == null) {

            this.processQrcTransaction = new byte[0];
        } else {

            // The key is wrapped as DEK-encrypted data and exchanged using the RMK-encrypted DEK
            // held since construction. Only the raw encrypted bytes of the result are kept.
            this.processQrcTransaction = stopContactlessTransaction.processApdu_2.getRemoteManagementCrypto()
                    .exchangeDekForLocalDek(

                            // DEK
                            new DekEncryptedData(mdSessionKey),

                            this.MChipEngine)

                    .getEncryptedData();
        }

        if (umdSingleUseKey == null) {

            this.processApdu = new byte[0];
        } else {

            this.processApdu = stopContactlessTransaction.processApdu_2.getRemoteManagementCrypto()
                    .exchangeDekForLocalDek(

                            new DekEncryptedData(umdSingleUseKey),

                            this.MChipEngine)

                    .getEncryptedData();
        }

        if (umdSessionKey == null) {

            this.processDsrp = new byte[0];
        } else {

            this.processDsrp = stopContactlessTransaction.processApdu_2.getRemoteManagementCrypto()
                    .exchangeDekForLocalDek(

                            new DekEncryptedData(umdSessionKey),

                            this.MChipEngine)

                    .getEncryptedData();
        }

    }

    /**
     *  Returns the umd singleUse key
     * @return umd single use key, empty if not set
     */
    @Override
    public final byte[] stopContactlessTransaction()
    {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return this.processApdu == null ? new byte[0] : this.processApdu;
    }

    /**
     * Returns the umd session key
     * @return umd session key, empty if not set
     */
    @Override
    public final byte[] processDsrp()
    {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return this.processDsrp == null ? new byte[0] : this.processDsrp;
    }

    /**
     * These fields hold the results of the latest processApdu call: processDsrp the UMD session
     * key, processApdu the UMD single-use key, and processQrcTransaction the MD session key.
     */
    private byte[] processDsrp;
    private byte[] processApdu;
    private byte[] processQrcTransaction;

    // RMK-encrypted DEK used to exchange the keys
    private RMKekEncryptedData MChipEngine;

    // Handler whose crypto service performs the exchange
    private initCommandHandlers stopContactlessTransaction;

}
