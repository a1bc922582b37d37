package com.sylatix.mchipengine.apduprocessing.responses;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ResponseApdu;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.TlvStore;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidLengthException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidTagException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidValueException;
import com.sylatix.mchipengine.exceptions.EngineException;
import com.sylatix.mchipengine.exceptions.ErrorCode;
import com.sylatix.mchipengine.utils.ByteArray;
import com.sylatix.mchipengine.utils.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class GetProcessingOptionsResponseApdu extends ResponseApdu {
    /**
     * When non-null, each method first offers its call to PatchProxy, and a supported patch
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * (byte) 119 is 0x77, the same template tag the GENERATE AC response uses.
     */
    private static final ByteArray responseTemplateTag = ByteArray.fromByte((byte) 119);

    /**
     * (byte) -126 is 0x82, the AIP tag. It is public, unlike the other tags here.
     */
    public static final ByteArray aipTag = ByteArray.fromByte((byte) -126);

    /**
     * (byte) -108 is 0x94, the AFL tag.
     */
    private static final ByteArray aflTag = ByteArray.fromByte((byte) -108);
    /**
     * Application Interchange Profile
     */
    private ByteArray aip;

    /**
     * Application file Locator
     */
    private ByteArray afl;

    /**
     * afterSuper lets a patch run its own code once the superclass constructor has finished.
     */
    public GetProcessingOptionsResponseApdu() {
        super();
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "1");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    /**
     * Set the data contained in the GPO response
     */
    public void setData(ByteArray pAip, ByteArray pAfl) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{pAip, pAfl, ByteArray.class,
                ByteArray.class, void.class}, this, changeQuickRedirect, "2").isSupported) {
            return;
        }
        aip = pAip;
        afl = pAfl;
    }

    @Override
    public void build(TlvStore tagStore) {
        if (changeQuickRedirect != null && PatchProxy.proxy(tagStore, this, changeQuickRedirect, "3",
                TlvStore.class, void.class).isSupported) {
            return;
        }
        try {
            // Both elements also go into tagStore, so later processing can read AIP and AFL from
            // it. The template holds AIP first, then AFL.
            TlvObject aipTlv = new TlvObject(aipTag, aip);
            tagStore.add(aipTlv);
            TlvObject aflTlv = new TlvObject(aflTag, afl);
            tagStore.add(aflTlv);
            super.setResponseTlv(new TlvObject(responseTemplateTag, new TlvObject[]{aipTlv, aflTlv}));
        } catch (InvalidTagException | InvalidLengthException | InvalidValueException e) {
            // TLV encoding failures are logged and reach callers only as UNEXPECTED_ERROR.
            LogUtils.getLogger().e(e, "Cannot parse TLV Object while building GPO Response");
            throw new EngineException(ErrorCode.UNEXPECTED_ERROR);
        }
    }

    @Override
    public String toString() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "4", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        String tagStr = GetProcessingOptionsResponseApdu.class.getSimpleName();
        final String TAG = "%s:";
        final MChipLogger logger = LogUtils.getLogger();
        logger.d(TAG, tagStr);
        logger.d("[mAip=%s", aip != null ? aip.toHexString() : "");
        // The closing bracket is appended to the AFL line instead of being logged on its own.
        logger.d("mAfl=%s", new StringBuilder().append(afl != null ? afl.toHexString() : "").append("]").toString());
        return "GetProcessingOptionsResponseApdu";
    }
}
