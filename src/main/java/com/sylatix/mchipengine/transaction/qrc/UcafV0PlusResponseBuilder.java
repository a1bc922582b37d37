package com.sylatix.mchipengine.transaction.qrc;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.data.transaction.TransactionData;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.elements.context.DsrpContext;
import com.sylatix.mchipengine.emvtags.elements.session.TagParser;
import com.sylatix.mchipengine.utils.ByteArray;

/**
 * Builds the UCAF V0+ response list.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class UcafV0PlusResponseBuilder extends UcafV0ResponseBuilder {
    public static ChangeQuickRedirect patchRedirect;

    public UcafV0PlusResponseBuilder(ByteArray mGenericUcafV2SensitiveBuffer, ByteArray mPaymentUcafV2SensitiveBuffer, ByteArray mGenericUcafV4SensitiveBuffer, ByteArray mPaymentUcafV4SensitiveBuffer, DsrpContext context, TagParser mChipParser, TlvObject mScheme02TlvData, TransactionData mTransactionData) {
        // The four buffers go to the parent unchanged, and its constructor decides which one
        // becomes thirdBuffer.
        super(mGenericUcafV2SensitiveBuffer, mPaymentUcafV2SensitiveBuffer, mGenericUcafV4SensitiveBuffer, mPaymentUcafV4SensitiveBuffer, context, mChipParser, mScheme02TlvData, mTransactionData);
        if (patchRedirect != null) {
            Object[] objArr = {mGenericUcafV2SensitiveBuffer, mPaymentUcafV2SensitiveBuffer, mGenericUcafV4SensitiveBuffer, mPaymentUcafV4SensitiveBuffer, context, mChipParser, mScheme02TlvData, mTransactionData};
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0", objArr);
            // No early return is needed after the patched body, since nothing follows in this
            // constructor.
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
            }
        }
    }

    @Override
    public final ByteArray buildBuffer() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "1", ByteArray.class);
            if (patchProxyResult.isSupported) {
                return (ByteArray) patchProxyResult.result;
            }
        }
        // This starts from the inherited list and adds one byte, so the V0+ output is that list
        // plus a trailing byte.
        ByteArray responseList = buildResponseList();
        // Only the first byte of thirdBuffer is used, so it must hold at least one byte.
        responseList.append(ByteArray.of(this.thirdBuffer.getByte(0)).getBytes());
        MChipLogger mChipLogger = this.logger;
        mChipLogger.d("ucafV0PlusResponseList = " + responseList.toHexString());
        // This returns the raw bytes, not an encoded string as the V3 builder does.
        return responseList;
    }
}
