package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.TagValue;

import unnamed.ApduCommand;

/**
 * Factory producing fresh DateTag instances holding the three-byte default.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DateTagFactory
        implements TagFactory<TagValue> {
    public static ChangeQuickRedirect instantRunRedirect;

    @Override
    public final BaseTag<TagValue> create() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(this, instantRunRedirect, "1", BaseTag.class));
            if (result.isSupported) {
                return (BaseTag) result.result;
            }
        }
        // The cast is required because DateTag has two one-argument constructors, so a bare null
        // would be ambiguous and not compile.
        return new DateTag((ApduCommand) null);
    }
}
