package com.sylatix.mchipengine.apduprocessing;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.d.onTransactionComplete;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class MChipEngine {
    public static ChangeQuickRedirect 支;

    /**
     * Null after the no-argument constructor until a setter succeeds; processDsrp reads it
     * unchecked, so calling that first throws NullPointerException.
     */
    private onWaitingForAuthenticationTimedOut processApdu;

    public MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }


    public MChipEngine(final char id) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{Character.valueOf(id)});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // Reached only when the proxy supplied no constructor code.
        processApdu = onWaitingForAuthenticationTimedOut.MChipEngine(id);
    }

    public final void MChipEngine(final TlvObject tlvObject) {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null
                    && PatchProxy.proxy(tlvObject, this, redirect, "2", TlvObject.class, void.class).isSupported) {
                return;
            }
            // A null tlvObject fails here with NullPointerException, which the catch rethrows as
            // is.
            final onWaitingForAuthenticationTimedOut newDataObject = tlvObject.getBytes();

            if (newDataObject != null) {
                // Stored before the call, so the field keeps the new object even if
                // processQrcTransaction throws.
                processApdu = newDataObject;
                newDataObject.processQrcTransaction('\u9000');
            } else {
                throw new onTransactionComplete("Null input: data");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void processApdu(final onWaitingForAuthenticationTimedOut data, final char c) {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                Object[] proxyArgs = new Object[5];
                proxyArgs[0] = data;
                proxyArgs[2] = onWaitingForAuthenticationTimedOut.class;
                // Slots 0 and 1 hold the argument values and slots 2 to 4 hold the parameter types
                // and the return type; the writes are out of index order but fill those same
                // positions.
                proxyArgs[1] = c;
                proxyArgs[3] = char.class;
                proxyArgs[4] = void.class;
                if (PatchProxy.proxy(proxyArgs, this, redirect, "3").isSupported) {
                    return;
                }
            }
            if (data != null) {
                processApdu = data;
                data.processQrcTransaction('\u9000');
                return;
            }
            throw new onTransactionComplete("Null input: data");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public final byte[] processDsrp() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The no-argument overload supplies the returned bytes.
        return processApdu.processQrcTransaction();
    }

    public void stopContactlessTransaction(final com.sylatix.mchipengine.emvtags.MChipEngine engine) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            boolean isSupported = PatchProxy.proxy(engine, this, redirect, "5",
                    com.sylatix.mchipengine.emvtags.MChipEngine.class, void.class).isSupported;
        }
    }

    // Rethrows any throwable unchanged without requiring a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
