package com.sylatix.mpsdk.utils.json;

import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.transformer.AbstractTransformer;

/**
 * Registered for void.class, where flexjson sends null values: being inline, it writes neither
 * the name nor the value, so null fields are left out of the JSON.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SuppressNullTransformer extends AbstractTransformer {
    @Override
    public Boolean isInline() {
        return Boolean.TRUE;
    }

    @Override
    public void transform(Object object) {
    }
}
