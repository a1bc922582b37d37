/*
 * Holds five byte arrays for one kind of processDsrp subclass and turns them into a
 * processQrcTransaction result. The constructor stores the arrays in inherited fields.
 * stopContactlessTransaction() runs the inherited checks and then a length rule for the cdCvm
 * array. processDsrp() writes the arrays into one onWaitingForAuthenticationTimedOut builder and
 * wraps that builder. Each public member first consults the static patch redirect 支 and returns
 * early when the patch handles the call.
 */
package com.sylatix.mchipengine.d.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class MChipEngine extends processDsrp {
    public static ChangeQuickRedirect 支;

    /**
     * Stores the arrays by reference, with no copying or validation. When the constructor patch
     * returns code, afterSuper runs and all of these assignments are skipped.
     */
    public MChipEngine(byte[] mChipEngineBytes, byte[] avn, byte[] data, byte[] cdCvmInformation, byte[] additionalData) {
        super();
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0",
                    new Object[]{mChipEngineBytes, avn, data, cdCvmInformation, additionalData});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        MChipEngine = mChipEngineBytes;
        stopContactlessTransaction = avn;
        processDsrp = data;
        processQrcTransaction = cdCvmInformation;
        processApdu = additionalData;
    }

    @Override // com.sylatix.mchipengine.d.a.processDsrp
    public final processQrcTransaction processDsrp() {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", processQrcTransaction.class);
                if (result.isSupported) {
                    return (processQrcTransaction) result.result;
                }
            }
            // The builder starts from the MChipEngine array, and the later components are passed
            // to it with first arguments 2, 8 and 10.
            onWaitingForAuthenticationTimedOut builder = onWaitingForAuthenticationTimedOut.processDsrp(MChipEngine);
            try {
                // lets the checked exception be caught below
                if (false) {
                    throw (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction) null;
                }
                builder.processQrcTransaction(0, MChipEngine, 0, 18);
                builder.processApdu(2, stopContactlessTransaction);
                byte[] cdCvmInformation = processQrcTransaction;
                // The cdCvm array is optional, and when it is null nothing is passed at 8. The avn
                // array above is passed even when it is null.
                if (cdCvmInformation != null) {
                    builder.processApdu(8, cdCvmInformation);
                }
                // A separate eight-byte template receives the processDsrp array with arguments 1,
                // 0 and 5. What it then reports through processQrcTransaction() and processDsrp()
                // is passed to the builder at 10.
                onWaitingForAuthenticationTimedOut dataObjectTlv = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{0, 0, 0, 0, 0, 0, 0, -1});
                dataObjectTlv.processQrcTransaction(1, processDsrp, 0, 5);
                builder.processQrcTransaction(10, dataObjectTlv.processQrcTransaction(), 0, dataObjectTlv.processDsrp());
                byte[] additionalData = this.processApdu;
                if (additionalData != null) {
                    // Arrays of 14 bytes or fewer go in unchanged. A longer one, say 20 bytes, is
                    // first replaced by what stopContactlessTransaction(additionalData,
                    // 14).processQrcTransaction() returns. A null array adds nothing.
                    if (additionalData.length > 14) {
                        additionalData = onWaitingForAuthenticationTimedOut.stopContactlessTransaction(additionalData, 14).processQrcTransaction();
                    }
                    // Appended in place after the builder's bytes.
                    builder.MChipEngine(additionalData);
                }
            } catch (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction transaction) {
                // Only this exception type is translated. The new message keeps the cause's text
                // after the fixed prefix, but the cause itself is not attached.
                throw new com.sylatix.mchipengine.d.MChipEngine("Issuer Application Data components have incorrect length: " + transaction.getMessage());
            }
            // The constructor keeps the builder without copying it, so the returned object and
            // this builder are the same instance.
            return new processQrcTransaction(builder);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.sylatix.mchipengine.d.a.processDsrp
    public final void stopContactlessTransaction() {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null && PatchProxy.proxy(this, redirect, "2", void.class).isSupported) {
                return;
            }
            // The inherited checks run first, so their failures take precedence. After that, a
            // present cdCvm array must be exactly 2 bytes: a 3-byte array fails with "incorrect
            // length: 3", while null passes.
            super.stopContactlessTransaction();
            byte[] cdCvmInformation = processQrcTransaction;
            if (cdCvmInformation != null && cdCvmInformation.length != 2) {
                throw new com.sylatix.mchipengine.d.MChipEngine("CdCvm Information has incorrect length: " + processQrcTransaction.length);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
