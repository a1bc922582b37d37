/*
 * Assembles the UCAF V3 response list from buffers held by the onTransactionErrorAsync superclass,
 * plus a CDCVM status and two buffers given at construction. processDsrp first derives two values:
 * a shifted slice of the transaction buffer, and a byte whose top bit records the CDCVM outcome.
 * It then starts the list with a leading byte and appends nine pieces in a fixed order. That order
 * fixes where each value sits in the response, so reordering the appends changes the output
 * layout.
 */
package com.sylatix.mchipengine.transaction.qrc;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.b.e.parse;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

/**
 * Builds the UCAF V3 response list.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class UcafV3ResponseBuilder extends com.sylatix.mchipengine.f.c.onTransactionErrorAsync {
    /**
     * Compared only against CDCVM_SUCCESSFUL; any other value, null included, clears the top bit
     * of the final entry.
     */
    private com.sylatix.mchipengine.assessment.MChipEngine cdcvmStatus;
    private onWaitingForAuthenticationTimedOut processingBuffer;
    /**
     * Feeds both the shifted bytes and the CDCVM byte, so it must be non-null when processDsrp
     * runs.
     */
    private onWaitingForAuthenticationTimedOut transactionBuffer;
    public static ChangeQuickRedirect patchRedirect;

    public UcafV3ResponseBuilder(onWaitingForAuthenticationTimedOut mDsRpSensitiveBuffer, onWaitingForAuthenticationTimedOut mDsRpDataBuffer, onWaitingForAuthenticationTimedOut mDualInterfaceSensitiveBuffer, com.sylatix.mchipengine.emvtags.b.b.processDsrp context, parse mChipParser, TlvObject mScheme02TlvData, com.sylatix.mchipengine.d.a.processQrcTransaction mTransactionData, com.sylatix.mchipengine.assessment.MChipEngine cdcvmStatus, onWaitingForAuthenticationTimedOut processingBuffer, onWaitingForAuthenticationTimedOut transactionBuffer) {
        super(mDsRpSensitiveBuffer, mDsRpDataBuffer, mDualInterfaceSensitiveBuffer, context, mChipParser, mScheme02TlvData, mTransactionData);
        if (patchRedirect != null) {
            Object[] objArr = {mDsRpSensitiveBuffer, mDsRpDataBuffer, mDualInterfaceSensitiveBuffer, context, mChipParser, mScheme02TlvData, mTransactionData, cdcvmStatus, processingBuffer, transactionBuffer};
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0", objArr);
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                // Returning early skips the three assignments below, leaving these fields null
                // unless the patch sets them.
                return;
            }
        }
        this.transactionBuffer = transactionBuffer;
        this.cdcvmStatus = cdcvmStatus;
        this.processingBuffer = processingBuffer;
    }

    @Override
    public final onWaitingForAuthenticationTimedOut processDsrp() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "1", onWaitingForAuthenticationTimedOut.class);
            if (patchProxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) patchProxyResult.result;
            }
        }
        // transaction buffer value shifted left by one bit, then bytes 5..8 and within them 0..2 are kept
        onWaitingForAuthenticationTimedOut shiftedBytes = onWaitingForAuthenticationTimedOut.processApdu(onWaitingForAuthenticationTimedOut.processDsrp(java.nio.ByteBuffer.allocate(8).putLong(new java.math.BigInteger(1, this.transactionBuffer.processQrcTransaction()).longValue() << 1).array()).processApdu(5, 8)).processApdu(0, 2);
        // the top bit marks a successful CDCVM
        onWaitingForAuthenticationTimedOut cdcvmByte = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) (this.cdcvmStatus == com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_SUCCESSFUL ? this.transactionBuffer.MChipEngine(2) | 0x80 : this.transactionBuffer.MChipEngine(2) & 0x7f));
        // The leading byte keeps the low nibble of element 0 of the inherited
        // stopContactlessTransaction value and forces the high nibble to 3; & binds tighter than
        // |, so 0x25 becomes 0x05 | 0x30 = 0x35.
        onWaitingForAuthenticationTimedOut responseList = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) (super.stopContactlessTransaction.MChipEngine(0) & 0xf | 0x30));
        // Only the processApdu(0, 4) part of the inherited processDsrp buffer goes in here,
        // followed by the whole processingBuffer given at construction.
        responseList.MChipEngine(this.processDsrp.processApdu(0, 4).processQrcTransaction());
        responseList.MChipEngine(this.processingBuffer.processQrcTransaction());
        // The shifted bytes read the transaction buffer as an unsigned number through BigInteger
        // with signum 1; longValue keeps only the low 64 bits, and the shift drops the top bit of
        // those. For a buffer 01 02 03, the value 0x010203 becomes 0x020406, which ByteBuffer
        // writes big-endian as 00 00 00 00 00 02 04 06 before the slicing.
        responseList.MChipEngine(shiftedBytes.processQrcTransaction());
        responseList.MChipEngine(this.MChipEngine_2.processDsrp().processQrcTransaction());
        responseList.MChipEngine(this.processApdu.onTransactionComplete().processQrcTransaction());
        responseList.MChipEngine(this.processQrcTransaction.getValue().processQrcTransaction());
        // Both values of onWaitingForAuthenticationTimedOut_2 are wrapped through the static
        // processQrcTransaction, the stopContactlessTransaction value first and then the
        // processDsrp value.
        responseList.MChipEngine(onWaitingForAuthenticationTimedOut.processQrcTransaction(this.onWaitingForAuthenticationTimedOut_2.stopContactlessTransaction()).processQrcTransaction());
        responseList.MChipEngine(onWaitingForAuthenticationTimedOut.processQrcTransaction(this.onWaitingForAuthenticationTimedOut_2.processDsrp()).processQrcTransaction());
        // The CDCVM byte comes last. For a MChipEngine(2) value of 0x15, it is 0x95 after a
        // successful CDCVM and stays 0x15 otherwise. A value of 0x95 drops to 0x15 when the CDCVM
        // was not successful.
        responseList.MChipEngine(cdcvmByte.processQrcTransaction());
        MChipLogger mChipLogger = this.onNotReceivedApduWithinTimeLimit_2;
        // This log line uses the list's own toString, whereas the V0+ builder logs the processApdu
        // form.
        mChipLogger.d("ucafV3ResponseList = " + responseList);
        // Returns a new object that the static processDsrp rebuilds from the getBytes of the
        // list's stopContactlessTransaction result, not the list itself.
        return onWaitingForAuthenticationTimedOut.processDsrp(responseList.stopContactlessTransaction().getBytes());
    }
}
