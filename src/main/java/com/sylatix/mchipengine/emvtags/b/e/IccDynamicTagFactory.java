package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.TagValue;

/**
 * Factory producing fresh IccDynamicTag instances, which hold no value until set.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class IccDynamicTagFactory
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
        // The constructor ignores its command argument, so null is passed.
        return new IccDynamicTag(null);
    }
}
