/*
 * Supplies per-transaction payment credentials from the card's active single-use key.
 * hasValidCredentialsFor must run first, because it caches that key in processDsrp and checks the
 * key fields needed for the scope and cardholder validator. getCredentials then picks or derives
 * the UMD session key and builds a getLc from the ATC, IDN and MD/UMD keys. It wipes the cached
 * key and starts a MChipEngine thread that marks the key as used. Under mobile PIN, the UMD key is
 * derived from the SUK through TransactionCrypto using the encrypted current PIN.
 */
package com.sylatix.mpsdk.implementation;

import android.os.HandlerThread;

import app.nfc.data.DataUtils;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.interfaces.CredentialsAccessibilityPolicy;
import com.sylatix.mpsdk.interfaces.TransactionCredentialManager;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.bytes.ByteArrayUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;

/***************************************************************************************************
 * Implementation of credential management.
 **************************************************************************************************/
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public class getLength implements TransactionCredentialsManager, TransactionCredentialManager {

    /**
     * Updates the status of a used single use key on a background thread.
     */
    @MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
    public class MChipEngine extends HandlerThread {

        private InternalMcbpCard stopContactlessTransaction;
        private int MChipEngine;
        private CredentialsScope processApdu;

        /**
         * The thread priority 10 matches Process.THREAD_PRIORITY_BACKGROUND; the card and the ATC
         * of the key to mark are kept until the update runs.
         */
        public MChipEngine(InternalMcbpCard qrcInputAdapter, int i) {
            super(MChipEngine.class.getSimpleName(), 10);
            this.stopContactlessTransaction = qrcInputAdapter;
            this.MChipEngine = i;
        }

        /**
         * Runs once on the new thread: marks the key at the stored ATC as used for contactless
         * when the scope is CONTACTLESS or QRC, and for DSRP otherwise. It then drops its
         * references and quits so the thread ends.
         */
        @Override
        public void onLooperPrepared() {
            Thread.yield();
            this.stopContactlessTransaction.updateSingleUseKeyStatus(this.MChipEngine, (this.processApdu == CredentialsScope.CONTACTLESS || this.processApdu == CredentialsScope.QRC) ? SingleUseKeyStatus.Status.USED_FOR_CONTACTLESS : SingleUseKeyStatus.Status.USED_FOR_DSRP);
            this.stopContactlessTransaction = null;
            this.MChipEngine = 0;
            quitSafely();
        }

        /**
         * The scope must be set before start(), because onLooperPrepared reads it on the new
         * thread; each worker can be started only once, since a second start() throws
         * IllegalThreadStateException.
         */
        public final void processDsrp(CredentialsScope credentialsScope) {
            this.processApdu = credentialsScope;
            start();
        }
    }

    private LogUtils initCommandHandlers = DataUtils.createLogger(getLength.class, new StringBuilder("SDK | "));
    private PinDataProvider processApdu;
    private InternalMcbpCard MChipEngine;
    /**
     * Active single-use key cached by hasValidCredentialsFor and consumed (wiped and set to null)
     * once credentials are built; while null, getCredentials returns null.
     */
    private SingleUseKey processDsrp = null;
    private TransactionCrypto processQrcTransaction;

    private CredentialsAccessibilityPolicy stopContactlessTransaction;

    /**
     * None of the collaborators are null-checked; a null PIN provider makes the SUK derivation
     * step pass its input through unchanged.
     */
    public getLength(InternalMcbpCard qrcInputAdapter, TransactionCrypto transactionCrypto, PinDataProvider pinDataProvider, CredentialsAccessibilityPolicy credentialsAccessibilityPolicy) {
        this.processQrcTransaction = transactionCrypto;
        this.MChipEngine = qrcInputAdapter;
        this.processApdu = pinDataProvider;
        this.stopContactlessTransaction = credentialsAccessibilityPolicy;
    }

    // ATC as a zero-padded four digit hex value
    private byte[] MChipEngine(int i) {
        // For ATC 0x1A, the hex is "1a" and "0000".substring(2) gives "00", so "001a" is passed
        // on. An ATC above 0xFFFF, or a negative one, has more than four hex digits and makes
        // substring throw StringIndexOutOfBoundsException.
        String hexString = Integer.toHexString(i);
        String str = "0000";
        ByteArray of = ByteArray.of(str.substring(hexString.length()) + hexString);
        return of.getBytes();
    }

    /**
     * Derives a session key from a SUK-based UMD value only when an encrypted current PIN exists,
     * and otherwise returns the input as is. A GeneralSecurityException yields null, which makes
     * getCredentials return null.
     */
    private LocalDekEncryptedData processDsrp(LocalDekEncryptedData localDekEncryptedData) {
        Utils.fromByteArrayToHexString(localDekEncryptedData.getEncryptedData());
        if (!stopContactlessTransaction()) {
            return localDekEncryptedData;
        }
        try {
            LocalDekEncryptedData deriveSessionKeyFromSingleUseKey = this.processQrcTransaction.deriveSessionKeyFromSingleUseKey(this.processApdu, localDekEncryptedData);
            Utils.fromByteArrayToHexString(deriveSessionKeyFromSingleUseKey.getEncryptedData());
            return deriveSessionKeyFromSingleUseKey;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * Reads the ATC and IDN before wiping the key, then clears the card's transaction cache, so
     * the same key is not issued twice; with no cached key it returns dummy credentials instead.
     */
    private getLc processQrcTransaction(LocalDekEncryptedData sessionKeyMd, LocalDekEncryptedData sessionKeyUmd) {
        Utils.fromByteArrayToHexString(sessionKeyUmd.getEncryptedData());
        Utils.fromByteArrayToHexString(sessionKeyUmd.getEncryptedData());
        if (this.processDsrp == null) {
            return getDummyCredentials();
        }
        getLc lc = new getLc(MChipEngine(this.processDsrp.getAtc()), this.processDsrp.getIdn(), sessionKeyMd.getEncryptedData(), sessionKeyUmd.getEncryptedData());
        this.processDsrp.wipe();
        this.processDsrp = null;
        this.MChipEngine.clearTransactionCache();
        return lc;
    }

    /**
     * True only when a PIN provider exists and holds an encrypted current PIN.
     */
    private boolean stopContactlessTransaction() {
        return this.processApdu != null && this.processApdu.getEncryptedCurrentPin() != null;
    }

    /**
     * Null and empty key fields are both treated as absent.
     */
    private boolean stopContactlessTransaction(byte[] bArr) {
        return bArr != null && bArr.length != 0;
    }

    /**
     * CVM is required exactly when the policy says the scope is not accessible without CD-CVM; the
     * transaction range is not used.
     */
    @Override
    public boolean areUmdCredentialsSubjectToCvmFor(TransactionRange transactionRange, CredentialsScope credentialsScope) {
        return !this.stopContactlessTransaction.areCredentialsAccessibleWithoutCdCvm(credentialsScope);
    }

    /**
     * For locally verified CD-CVM, the stored UMD session key is used. For mobile PIN, the stored
     * contactless session key is used under a card-like contactless model, and a key derived from
     * the SUK otherwise. Any other validator leaves the UMD key null.
     */
    @Override
    public getLc getCredentials(CredentialsScope credentialsScope) {
        LocalDekEncryptedData localDekEncryptedData;
        if (this.processDsrp == null) {
            return null;
        }
        // CONTACTLESS and QRC share the contactless key set; every other scope uses the remote
        // payment set.
        boolean z = credentialsScope == CredentialsScope.CONTACTLESS || credentialsScope == CredentialsScope.QRC;
        switch (this.MChipEngine.getCardholderValidator()) {
            case LOCALLY_VERIFIED_CDCVM:
                localDekEncryptedData = z ? new LocalDekEncryptedData(this.processDsrp.getSessionKeyContactlessUmd()) : new LocalDekEncryptedData(this.processDsrp.getSessionKeyRemotePaymentUmd());
                break;
            case MOBILE_PIN:
                LocalDekEncryptedData sukUmd = z ? new LocalDekEncryptedData(this.processDsrp.getSukContactlessUmd()) : new LocalDekEncryptedData(this.processDsrp.getSukRemotePaymentUmd());
                if (z && this.MChipEngine.getCdCvmModel(PaymentContext.CONTACTLESS) == CardCvmModel.CARD_LIKE) {
                    if (stopContactlessTransaction(this.processDsrp.getSessionKeyContactlessUmd())) {
                        localDekEncryptedData = new LocalDekEncryptedData(this.processDsrp.getSessionKeyContactlessUmd());
                        break;
                    } else {
                        // When no contactless UMD session key is stored, 16 random bytes are
                        // encrypted in its place, so credentials are still returned.
                        localDekEncryptedData = this.processQrcTransaction.encryptSessionKey(ByteArrayUtils.getRandomByteArray(16));
                        break;
                    }
                } else {
                    localDekEncryptedData = processDsrp(sukUmd);
                    break;
                }
            default:
                localDekEncryptedData = null;
                break;
        }
        // The key is marked used before the null check below, so a failed derivation still
        // consumes it; a non-contactless scope is recorded as DSRP.
        MChipEngine credentialsWorker = new MChipEngine(this.MChipEngine, this.processDsrp.getAtc());
        credentialsWorker.processDsrp(z ? credentialsScope : CredentialsScope.DSRP);
        if (localDekEncryptedData != null) {
            // The MD key is taken from the same key set as the UMD key.
            return processQrcTransaction(new LocalDekEncryptedData(z ? this.processDsrp.getSessionKeyContactlessMd() : this.processDsrp.getSessionKeyRemotePaymentMd()), localDekEncryptedData);
        }
        return null;
    }

    /**
     * Every value is random and passed through encryptSessionKey: 8 bytes for the IDN and 16 bytes
     * each for the MD and UMD keys, with fixed ATC bytes 0x00 0x01.
     */
    @Override
    public getLc getDummyCredentials() {
        EncryptedData sessionKeyMd = this.processQrcTransaction.encryptSessionKey(ByteArrayUtils.getRandomByteArray(16));
        EncryptedData sessionKeyUmd = this.processQrcTransaction.encryptSessionKey(ByteArrayUtils.getRandomByteArray(16));
        EncryptedData idn = this.processQrcTransaction.encryptSessionKey(ByteArrayUtils.getRandomByteArray(8));
        return new getLc(new byte[]{0, 1}, idn.getEncryptedData(), sessionKeyMd.getEncryptedData(), sessionKeyUmd.getEncryptedData());
    }

    @Override
    public boolean hasValidCredentialsFor(CredentialsScope credentialsScope) {
        // Refreshes the cached key on every call; a getCredentials call can return non-null only
        // after this has stored a key.
        this.processDsrp = this.MChipEngine.getActiveSingleUseKey();
        if (this.processDsrp == null) {
            return false;
        }
        boolean z = false;
        // DSRP breaks out to the remote payment checks below. CONTACTLESS or QRC with an
        // unrecognised validator also reaches them and ends in false there.
        switch (credentialsScope) {
            case DSRP:
                break;
            case QRC:
            case CONTACTLESS:
                // Under the card-like model only the MD key is required, because getCredentials
                // supplies a random UMD key when none is stored.
                if (this.MChipEngine.getCdCvmModel(PaymentContext.CONTACTLESS) != CardCvmModel.CARD_LIKE) {
                    switch (this.MChipEngine.getCardholderValidator()) {
                        case LOCALLY_VERIFIED_CDCVM:
                            if (stopContactlessTransaction(this.processDsrp.getSessionKeyContactlessMd()) && stopContactlessTransaction(this.processDsrp.getSessionKeyContactlessUmd())) {
                                z = true;
                            }
                            return z;
                        case MOBILE_PIN:
                            // In PIN mode the UMD side is checked as the SUK, since the session
                            // key is derived from it later.
                            if (stopContactlessTransaction(this.processDsrp.getSessionKeyContactlessMd()) && stopContactlessTransaction(this.processDsrp.getSukContactlessUmd())) {
                                z = true;
                            }
                            return z;
                        default:
                            break;
                    }
                } else {
                    return stopContactlessTransaction(this.processDsrp.getSessionKeyContactlessMd());
                }
                break;
            default:
                return false;
        }
        // Remote payment needs both keys: the UMD as a session key for CD-CVM, or as a SUK for
        // mobile PIN.
        switch (this.MChipEngine.getCardholderValidator()) {
            case LOCALLY_VERIFIED_CDCVM:
                if (stopContactlessTransaction(this.processDsrp.getSessionKeyRemotePaymentMd()) && stopContactlessTransaction(this.processDsrp.getSessionKeyRemotePaymentUmd())) {
                    z = true;
                }
                return z;
            case MOBILE_PIN:
                if (stopContactlessTransaction(this.processDsrp.getSessionKeyRemotePaymentMd()) && stopContactlessTransaction(this.processDsrp.getSukRemotePaymentUmd())) {
                    z = true;
                }
                return z;
            default:
                return false;
        }
    }
}
