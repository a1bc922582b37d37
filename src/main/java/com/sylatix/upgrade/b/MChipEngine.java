/*
 * Bridges the profile adapters and a lower-level engine object. The static adapt method wraps a
 * digitized card profile for the engine. processDsrp drives the wrapped engine through a fixed
 * sequence of calls to compute two cryptograms and a cryptogram input list, and returns them
 * together. Failures from the engine's crypto step are converted to a transaction exception, and
 * every throwable leaves through sneakyThrow unchanged, so the method needs no throws clause. Only
 * the one-argument constructor assigns chipEngine, and only on its unredirected path.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.b.onTransactionProcessingFinished;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.upgrade.profile.DigitizedCardProfile;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * This field is null after the no-argument constructor. It is also null after the one-argument
     * constructor when the patch proxy handles construction, because that path does not assign it.
     * processDsrp's body then throws NullPointerException on first use.
     */
    private com.sylatix.mchipengine.f.a.MChipEngine chipEngine;

    public MChipEngine() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    public MChipEngine(com.sylatix.mchipengine.f.a.MChipEngine chipEngine) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{chipEngine});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.chipEngine = chipEngine;
    }

    /**
     * Wraps a DigitizedCardProfile in the card profile interface read by the engine.
     */
    public static com.sylatix.upgrade.d.e.c.e.processQrcTransaction adapt(DigitizedCardProfile cardProfile) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(cardProfile, null, redirect, "3", DigitizedCardProfile.class,
                    com.sylatix.upgrade.d.e.c.e.processQrcTransaction.class);
            if (result.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.processQrcTransaction) result.result;
            }
        }
        // Builds a new adapter on each call. Nothing is cached, and the profile is not checked for
        // null here.
        return new DigitizedCardProfileAdapter(cardProfile);
    }

    /**
     * Computes the DSRP cryptogram with the given key type together with the
     * cryptogram input list. A crypto failure is reported as UNEXPECTED_ERROR.
     */
    public final processApdu processDsrp(KeyType keyType) {
        try {
            ChangeQuickRedirect redirect = redirectTarget;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(keyType, this, redirect, "2", KeyType.class, processApdu.class);
                if (result.isSupported) {
                    return (processApdu) result.result;
                }
            }
            try {
                if (false) {
                    throw (com.sylatix.mchipengine.d.MChipEngine) null;
                }
                // These three engine calls run first and in this order, before the cryptogram data
                // is read. Their return values are discarded.
                chipEngine.onTransactionIncidentAsync().processQrcTransaction();
                chipEngine.onTransactionIncidentAsync().stopContactlessTransaction().MChipEngine();
                chipEngine.onTransactionIncidentAsync().MChipEngine().processApdu();

                final onWaitingForAuthenticationTimedOut cryptogramData =
                        chipEngine.parse().stopContactlessTransaction(CryptogramDataType.DE55);

                // Both cryptograms use the same DE55 input. This one always uses KeyType.MD and
                // goes into the cryptogram input list. The next uses the caller's keyType and
                // becomes the first part of the result. When keyType is MD, both computations
                // receive identical arguments.
                final byte[] dsrpCryptogram = chipEngine.getLc()
                        .computeApplicationCryptogram(cryptogramData.processQrcTransaction(), KeyType.MD);

                final byte[] cIn = chipEngine.getLc()
                        .computeApplicationCryptogram(cryptogramData.processQrcTransaction(), keyType);

                // The result of this second parse call is discarded.
                chipEngine.parse();

                final byte[] pseudoUdol = chipEngine.d()
                        .processApdu()
                        .setPreviousTapContext()
                        .processQrcTransaction();

                final byte[] parFileValue = chipEngine.onTransactionIncidentAsync()
                        .MChipEngine()
                        .processQrcTransaction()
                        .processQrcTransaction();

                // The input list combines the pseudo UDOL, the PAR file value and the MD
                // cryptogram, in that argument order.
                final com.sylatix.mchipengine.d.a.processQrcTransaction cryptoInputList =
                        new com.sylatix.mchipengine.d.a.processDsrp(pseudoUdol,
                                parFileValue, dsrpCryptogram)
                                .processApdu();

                // cIn passes through onWaitingForAuthenticationTimedOut.processDsrp before being
                // paired with the input list. The MD cryptogram appears only inside the list.
                return new processApdu(onWaitingForAuthenticationTimedOut.processDsrp(cIn), cryptoInputList);
            } catch (com.sylatix.mchipengine.d.MChipEngine e) {
                // Only the engine's crypto exception type is converted here, with its message
                // appended after the fixed prefix. Anything else reaches the outer catch
                // untouched.
                throw new onTransactionProcessingFinished(
                        com.sylatix.mchipengine.b.MChipEngine.UNEXPECTED_ERROR,
                        "Crypto module failed during Cryptogram Input generation: " + e.getMessage());
            }
        } catch (Throwable throwable) {
            // Catches everything, including the exception built just above and any failure from
            // the proxy, and rethrows that same object, so callers see its real type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail and the same throwable is thrown.
        // The RuntimeException return type lets callers write throw sneakyThrow(...), so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }
}
