/*
 * Provides the base for database work that stores data encrypted, signs and checks strings with a
 * MAC, and runs a background integrity check. Encryption and decryption go to the DatabaseCrypto
 * taken from the config, and signing and checking go to a helper built from that crypto and the
 * config's security incident service. The pending flag links processDsrp(),
 * TamperVerificationThread and the abstract processQrcTransaction(). processDsrp() starts a thread
 * only when an incident service exists and no run is pending. That thread sets the flag through
 * stopContactlessTransaction(), runs the check under this object's monitor, then clears the flag
 * through MChipEngine().
 */
package com.sylatix.mpsdk.database.core;

import com.alipay.dexaop.DexAOPEntry;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.d.stopContactlessTransaction;
import com.sylatix.mpsdk.d.e.processQrcTransaction;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicBoolean;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class BaseTransaction {

    /**
     * Patch hook shared by every instance; while it is non-null, each method first offers its call
     * to PatchProxy, and a supported patch result replaces the method body.
     */
    public static ChangeQuickRedirect instantRunRedirect;

    public DatabaseHelper processDsrp;

    public DatabaseCrypto processQrcTransaction;

    private AtomicBoolean pending;

    public LogUtils stopContactlessTransaction;

    private stopContactlessTransaction secureChannel;

    public BaseTransaction(processQrcTransaction config) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{config});
            if (code != null) {
                code.afterSuper(this);
                // A patch that supplies constructor code leaves all fields below unset, so that
                // code must fill them.
                return;
            }
        }
        this.stopContactlessTransaction = LogUtils.getInstance("DATABASE");
        this.processQrcTransaction = config.getCrypto();
        this.processDsrp = config.getDsrp();
        // This helper decides whether verification runs at all, and it produces and checks MACs
        // with the same crypto used for storage.
        this.secureChannel = new stopContactlessTransaction(this.processQrcTransaction, config.getSecurityIncidentService());
        // Starts not pending, so the first processDsrp call with verification enabled can start
        // a thread.
        this.pending = new AtomicBoolean(false);
    }

    private boolean isVerificationEnabled() {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "2", Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        // Verification is enabled exactly when the helper reports an incident service, so without
        // one processDsrp() never starts a thread.
        return this.secureChannel.hasIncidentService();
    }

    /**
     * Run by TamperVerificationThread while it holds this object's monitor, so two runs started
     * from there cannot overlap.
     */
    public abstract void processQrcTransaction();

    public void stopContactlessTransaction() {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "8", Void.TYPE).isSupported) {
            // Moves the flag only from false to true, so calling it again while a run is pending
            // changes nothing.
            this.pending.compareAndSet(false, true);
        }
    }

    public final byte[] processQrcTransaction(String str) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(str, this, changeQuickRedirect, "6", String.class, byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        // String.getBytes() uses the platform default charset, so MACs of non-ASCII text depend on
        // that charset matching between signing and checking.
        return this.secureChannel.generateMac(str.getBytes());
    }

    public boolean processApdu() {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "3", Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        // Read both by processDsrp(), before it starts a thread, and by the thread itself, before
        // it does any work.
        return this.pending.get();
    }

    public final void processDsrp() {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "4", Void.TYPE).isSupported) {
            // With an incident service present and no run pending, a new thread starts; the thread
            // re-checks the flag, so an extra start only quits.
            if (isVerificationEnabled() && !processApdu()) {
                TamperVerificationThread thread = new TamperVerificationThread(this);
                DexAOPEntry.java_lang_Runnable_newInstance_Created(thread);
                // The thread is started through DexAOPEntry rather than by calling start()
                // directly.
                DexAOPEntry.threadStartProxy(thread);
            }
        }
    }

    public final byte[] stopContactlessTransaction(DstDekEncryptedData dstDekEncryptedData) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(dstDekEncryptedData, this, changeQuickRedirect, "10",
                    DstDekEncryptedData.class, byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        try {
            ByteArray byteArray = ByteArray.of(dstDekEncryptedData.getEncryptedData());
            byteArray.toHexString();
            byteArray.getLength();
            // Decrypts a fresh DstDekEncryptedData wrapping the same bytes; a
            // GeneralSecurityException returns null, so callers must check for null.
            return this.processQrcTransaction.unencryptStoredDataForUse(new DstDekEncryptedData(byteArray.getBytes()));
        } catch (GeneralSecurityException unused) {
            return null;
        }
    }

    public final DstDekEncryptedData stopContactlessTransaction(byte[] bArr) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(bArr, this, changeQuickRedirect, "7", byte[].class,
                    DstDekEncryptedData.class);
            if (proxy.isSupported) {
                return (DstDekEncryptedData) proxy.result;
            }
        }
        try {
            // Keeps only the encrypted bytes from the crypto result in a new wrapper; on a
            // GeneralSecurityException it returns null rather than throwing.
            return new DstDekEncryptedData(this.processQrcTransaction.encryptDataForStorage(bArr).getEncryptedData());
        } catch (GeneralSecurityException unused) {
            return null;
        }
    }

    public final boolean stopContactlessTransaction(String str, byte[] bArr, byte[] bArr2) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            Object[] proxyArguments = new Object[]{str, bArr, bArr2, String.class, byte[].class, byte[].class,
                    Boolean.TYPE};
            PatchProxyResult proxy = PatchProxy.proxy(proxyArguments, this, changeQuickRedirect, "9");
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        // The result comes straight from the helper's verifyMac, with all three arguments passed
        // on unchanged.
        return this.secureChannel.verifyMac(str, bArr, bArr2);
    }

    public void MChipEngine() {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "1", Void.TYPE).isSupported) {
            // Clears the flag only if it is set, so a later processDsrp() can start a new
            // verification thread.
            this.pending.compareAndSet(true, false);
        }
    }
}
