/*
 * Holds the inputs a subclass needs to build its result: three byte buffers kept in constructor
 * order, a context, a parser, TLV data, a transaction object and a logger. All fields are public
 * and set once by the constructor. The abstract processDsrp() is where a subclass combines them
 * into the bytes it returns.
 */
package com.sylatix.mchipengine.f.c;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.b.e.parse;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

/**
 * Base class for building a UCAF response list.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public abstract class onTransactionErrorAsync {
    public MChipLogger onNotReceivedApduWithinTimeLimit_2;
    public com.sylatix.mchipengine.d.a.processQrcTransaction onWaitingForAuthenticationTimedOut_2;
    public parse processApdu;
    public com.sylatix.mchipengine.emvtags.b.b.processDsrp MChipEngine_2;
    public TlvObject processQrcTransaction;
    public onWaitingForAuthenticationTimedOut stopContactlessTransaction;
    public onWaitingForAuthenticationTimedOut processDsrp;
    public onWaitingForAuthenticationTimedOut onTransactionComplete;
    /**
     * When this static hook is set, each construction is first offered to PatchProxy before any
     * field is assigned.
     */
    public static ChangeQuickRedirect patchRedirect;

    public onTransactionErrorAsync(onWaitingForAuthenticationTimedOut firstBuffer, onWaitingForAuthenticationTimedOut secondBuffer, onWaitingForAuthenticationTimedOut thirdBuffer, com.sylatix.mchipengine.emvtags.b.b.processDsrp context, parse mChipParser, TlvObject mTlvData, com.sylatix.mchipengine.d.a.processQrcTransaction mTransaction) {
        if (patchRedirect != null) {
            Object[] objArr = {firstBuffer, secondBuffer, thirdBuffer, context, mChipParser, mTlvData, mTransaction};
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0", objArr);
            if (constructorCode != null) {
                // The proxy's constructor code is applied to this instance, and the return skips
                // every assignment below, including the logger.
                constructorCode.afterSuper(this);
                return;
            }
        }
        // The logger comes from the shared utility accessor, not from any constructor argument.
        this.onNotReceivedApduWithinTimeLimit_2 = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        this.stopContactlessTransaction = firstBuffer;
        this.processDsrp = secondBuffer;
        this.onTransactionComplete = thirdBuffer;
        this.MChipEngine_2 = context;
        this.processApdu = mChipParser;
        this.processQrcTransaction = mTlvData;
        this.onWaitingForAuthenticationTimedOut_2 = mTransaction;
    }

    /**
     * Subclasses build their result from the fields set above.
     */
    public abstract onWaitingForAuthenticationTimedOut processDsrp();
}
