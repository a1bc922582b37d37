package com.sylatix.mchipengine.transaction.qrc;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.data.transaction.TransactionData;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.elements.context.DsrpContext;
import com.sylatix.mchipengine.emvtags.elements.session.TagParser;
import com.sylatix.mchipengine.utils.ByteArray;
import com.sylatix.mchipengine.utils.LogUtils;

/**
 * Base class for building a UCAF response list.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public abstract class UcafResponseBuilder {
    /**
     * These fields are public so subclasses can read them directly when building. Each one holds
     * the constructor argument as passed, with no copy.
     */
    public MChipLogger logger;
    public TransactionData transaction;
    public TagParser parser;
    public DsrpContext dsrpContext;
    public TlvObject tlvObject;
    public ByteArray firstBuffer;
    public ByteArray secondBuffer;
    public ByteArray thirdBuffer;
    public static ChangeQuickRedirect patchRedirect;

    public UcafResponseBuilder(ByteArray firstBuffer, ByteArray secondBuffer, ByteArray thirdBuffer, DsrpContext context, TagParser mChipParser, TlvObject mTlvData, TransactionData mTransaction) {
        if (patchRedirect != null) {
            Object[] objArr = {firstBuffer, secondBuffer, thirdBuffer, context, mChipParser, mTlvData, mTransaction};
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0", objArr);
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        // This is skipped when a patch supplies the constructor, so every field, logger included,
        // stays null in that case.
        this.logger = LogUtils.getLogger();
        this.firstBuffer = firstBuffer;
        this.secondBuffer = secondBuffer;
        this.thirdBuffer = thirdBuffer;
        this.dsrpContext = context;
        this.parser = mChipParser;
        this.tlvObject = mTlvData;
        this.transaction = mTransaction;
    }

    /**
     * Each subclass defines the byte layout, and the caller receives the finished list.
     */
    public abstract ByteArray buildBuffer();
}
