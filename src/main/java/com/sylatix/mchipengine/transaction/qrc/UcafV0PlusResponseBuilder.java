/*
 * Produces the UCAF V0+ response list. It takes the list built by the inherited
 * processQrcTransaction and adds one more entry, derived from element 0 of the inherited
 * onTransactionComplete field. The constructor only forwards its four buffers, context, parser,
 * TLV data and transaction data to the values superclass, which keeps them; this class adds no
 * state of its own. The finished list is written to the inherited logger before being returned.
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
 * Builds the UCAF V0+ response list.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class UcafV0PlusResponseBuilder extends com.sylatix.mchipengine.f.c.values {
    public static ChangeQuickRedirect patchRedirect;

    public UcafV0PlusResponseBuilder(onWaitingForAuthenticationTimedOut mGenericUcafV2SensitiveBuffer, onWaitingForAuthenticationTimedOut mPaymentUcafV2SensitiveBuffer, onWaitingForAuthenticationTimedOut mGenericUcafV4SensitiveBuffer, onWaitingForAuthenticationTimedOut mPaymentUcafV4SensitiveBuffer, com.sylatix.mchipengine.emvtags.b.b.processDsrp context, parse mChipParser, TlvObject mScheme02TlvData, com.sylatix.mchipengine.d.a.processQrcTransaction mTransactionData) {
        // Java requires the super call first, so the superclass receives all eight arguments
        // before the patch hook is consulted, and a patched constructor can only act on the state
        // that is already set.
        super(mGenericUcafV2SensitiveBuffer, mPaymentUcafV2SensitiveBuffer, mGenericUcafV4SensitiveBuffer, mPaymentUcafV4SensitiveBuffer, context, mChipParser, mScheme02TlvData, mTransactionData);
        if (patchRedirect != null) {
            Object[] objArr = {mGenericUcafV2SensitiveBuffer, mPaymentUcafV2SensitiveBuffer, mGenericUcafV4SensitiveBuffer, mPaymentUcafV4SensitiveBuffer, context, mChipParser, mScheme02TlvData, mTransactionData};
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0", objArr);
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
            }
        }
    }

    @Override
    public final onWaitingForAuthenticationTimedOut processDsrp() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(this, patchRedirect, "1", onWaitingForAuthenticationTimedOut.class);
            if (patchProxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) patchProxyResult.result;
            }
        }
        onWaitingForAuthenticationTimedOut responseList = processQrcTransaction();
        // Element 0 of the inherited onTransactionComplete field is wrapped through the static
        // processQrcTransaction and added to the base list in its processQrcTransaction form.
        responseList.MChipEngine(onWaitingForAuthenticationTimedOut.processQrcTransaction(this.onTransactionComplete.MChipEngine(0)).processQrcTransaction());
        MChipLogger mChipLogger = this.onNotReceivedApduWithinTimeLimit_2;
        // The processApdu form of the finished list is logged, and then the same object is
        // returned, so callers receive exactly the list that was logged.
        mChipLogger.d("ucafV0PlusResponseList = " + responseList.processApdu());
        return responseList;
    }
}
