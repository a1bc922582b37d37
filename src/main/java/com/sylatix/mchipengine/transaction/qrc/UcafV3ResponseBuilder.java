package com.sylatix.mchipengine.transaction.qrc;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.assessment.CdcvmStatus;
import com.sylatix.mchipengine.data.transaction.TransactionData;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.elements.context.DsrpContext;
import com.sylatix.mchipengine.emvtags.elements.session.TagParser;
import com.sylatix.mchipengine.utils.ByteArray;
import com.sylatix.mchipengine.utils.ByteUtils;

/**
 * Builds the UCAF V3 response list.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class UcafV3ResponseBuilder extends UcafResponseBuilder {
    private CdcvmStatus cdcvmStatus;
    private ByteArray processingBuffer;
    private ByteArray transactionBuffer;
    public static ChangeQuickRedirect patchRedirect;

    public UcafV3ResponseBuilder(ByteArray mDsRpSensitiveBuffer, ByteArray mDsRpDataBuffer, ByteArray mDualInterfaceSensitiveBuffer, DsrpContext context, TagParser mChipParser, TlvObject mScheme02TlvData, TransactionData mTransactionData, CdcvmStatus cdcvmStatus, ByteArray processingBuffer, ByteArray transactionBuffer) {
        // Java requires the superclass constructor to run first, so the base fields are set even
        // when a patch then takes over the rest.
        super(mDsRpSensitiveBuffer, mDsRpDataBuffer, mDualInterfaceSensitiveBuffer, context, mChipParser, mScheme02TlvData, mTransactionData);
        if (patchRedirect != null) {
            Object[] objArr = {mDsRpSensitiveBuffer, mDsRpDataBuffer, mDualInterfaceSensitiveBuffer, context, mChipParser, mScheme02TlvData, mTransactionData, cdcvmStatus, processingBuffer, transactionBuffer};
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0", objArr);
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        // This is skipped when patched, which leaves these three fields null.
        this.transactionBuffer = transactionBuffer;
        this.cdcvmStatus = cdcvmStatus;
        this.processingBuffer = processingBuffer;
    }

    @Override
    public final ByteArray buildBuffer() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "1", ByteArray.class);
            if (patchProxyResult.isSupported) {
                return (ByteArray) patchProxyResult.result;
            }
        }
        // transaction buffer value shifted left by one bit, then bytes 5..8 and within them 0..2 are kept
        ByteArray shiftedBytes = ByteArray.copyOf(ByteArray.wrap(ByteUtils.toBytes(ByteUtils.toNumber(this.transactionBuffer.getBytes()) << 1)).subArray(5, 8)).subArray(0, 2);
        // the top bit marks a successful CDCVM
        ByteArray cdcvmByte = ByteArray.of((byte) (this.cdcvmStatus == CdcvmStatus.CDCVM_SUCCESSFUL ? this.transactionBuffer.getByte(2) | 0x80 : this.transactionBuffer.getByte(2) & 0x7f));
        // This keeps the low four bits of the first byte of firstBuffer and forces the high four
        // bits to 0011. For example, 0xA5 becomes 0x35.
        ByteArray responseList = ByteArray.of((byte) (super.firstBuffer.getByte(0) & 0xf | 0x30));
        // From here on, the append order fixes the byte layout of the list, so reordering these
        // calls changes the output.
        responseList.append(this.secondBuffer.subArray(0, 4).getBytes());
        responseList.append(this.processingBuffer.getBytes());
        responseList.append(shiftedBytes.getBytes());
        responseList.append(this.dsrpContext.getData().getBytes());
        responseList.append(this.parser.getParsedData().getBytes());
        responseList.append(this.tlvObject.getValue().getBytes());
        responseList.append(ByteArray.of(this.transaction.getFirstUcafByte()).getBytes());
        responseList.append(ByteArray.of(this.transaction.getSecondUcafByte()).getBytes());
        responseList.append(cdcvmByte.getBytes());
        MChipLogger mChipLogger = this.logger;
        mChipLogger.d("ucafV3ResponseList = " + responseList);
        // Unlike the V0+ builder, this returns the bytes of the encoded string in the platform
        // default charset, not the raw list.
        return ByteArray.wrap(responseList.toEncodedString().getBytes());
    }
}
