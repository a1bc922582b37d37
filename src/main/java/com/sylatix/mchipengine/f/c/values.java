/*
 * Extends onTransactionErrorAsync with one extra wrapper, tDate, and builds a response list that
 * uses the start of tDate. processQrcTransaction() assembles the list as a leading byte followed
 * by seven appended parts drawn from tDate and inherited state, logs it and returns it.
 * processDsrp() calls that builder and wraps the bytes of the list's stopContactlessTransaction()
 * result in a new instance. Nothing is cached, so every processDsrp() call rebuilds and re-logs
 * the list.
 */
package com.sylatix.mchipengine.f.c;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.b.e.parse;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class values extends onTransactionErrorAsync {
    /**
     * Patch hook. When it is set and supports a call, the hook's result replaces that method's own
     * body.
     */
    public static ChangeQuickRedirect 支;
    /**
     * The tDate constructor argument. It is read only in processQrcTransaction(), through
     * processApdu(0, 4).
     */
    private com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut onTransactionProcessingFinished;

    /**
     * Seven of the eight arguments go to the superclass, and tDate is kept here. The super call
     * must come first in Java, so it runs before the hook check. Even a patched constructor
     * therefore initialises the superclass, and only the tDate assignment is skipped.
     */
    public values(com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut futureKeyResolver, com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut futureMChipNotificationHandlers, com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut tDate, com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut futureDsrpCryptogram, com.sylatix.mchipengine.emvtags.b.b.processDsrp tlvFormatter, parse dsrpResponseBuilder, TlvObject dsrpInputDataTlvs, com.sylatix.mchipengine.d.a.processQrcTransaction dsrpOutputDataTlvTypedWrapper) {
        super(futureKeyResolver, futureMChipNotificationHandlers, futureDsrpCryptogram, tlvFormatter, dsrpResponseBuilder, dsrpInputDataTlvs, dsrpOutputDataTlvTypedWrapper);
        if (支 != null) {
            ConstructorCode code = PatchProxy.proxy(支, "0", new Object[]{futureKeyResolver, futureMChipNotificationHandlers, tDate, futureDsrpCryptogram, tlvFormatter, dsrpResponseBuilder, dsrpInputDataTlvs, dsrpOutputDataTlvTypedWrapper});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.onTransactionProcessingFinished = tDate;
    }

    @Override
    public com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut processDsrp() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "1", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.class);
            if (proxy.isSupported) {
                return (com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut) proxy.result;
            }
        }
        // Rebuilds the full list through processQrcTransaction() and then re-wraps the bytes of
        // its stopContactlessTransaction() result with the static processDsrp factory.
        return com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processDsrp(processQrcTransaction().stopContactlessTransaction().getBytes());
    }

    public final com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut processQrcTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "2", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.class);
            if (proxy.isSupported) {
                return (com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut) proxy.result;
            }
        }
        // The list starts with the low nibble of the first byte, followed by the response parts in order
        com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut tlvList = com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) (stopContactlessTransaction.MChipEngine(0) & 0xf));
        // The appended parts follow the leading byte in this exact order, so reordering these
        // calls changes the resulting bytes. tDate contributes the range picked by (0, 4), and the
        // inherited processDsrp contributes the range picked by (4, 8).
        tlvList.MChipEngine(onTransactionProcessingFinished.processApdu(0, 4).processQrcTransaction());
        tlvList.MChipEngine(processDsrp.processApdu(4, 8).processQrcTransaction());
        tlvList.MChipEngine(MChipEngine_2.processDsrp().processQrcTransaction());
        tlvList.MChipEngine(processApdu.onTransactionComplete().processQrcTransaction());
        tlvList.MChipEngine(processQrcTransaction.getValue().processQrcTransaction());
        // The last two parts use the same static processQrcTransaction factory as the leading
        // byte, applied to values from onWaitingForAuthenticationTimedOut_2, and are then turned
        // back into bytes.
        tlvList.MChipEngine(com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processQrcTransaction(onWaitingForAuthenticationTimedOut_2.stopContactlessTransaction()).processQrcTransaction());
        tlvList.MChipEngine(com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processQrcTransaction(onWaitingForAuthenticationTimedOut_2.processDsrp()).processQrcTransaction());
        // Runs on every build, including each processDsrp() call, because the list is never
        // stored.
        onNotReceivedApduWithinTimeLimit_2.d("ucafV0ResponseList = " + tlvList.processApdu());
        return tlvList;
    }
}
