package com.sylatix.mpsdk.utils.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.Utils;

import flexjson.transformer.AbstractTransformer;

/**
 * Writes a byte[] as a quoted hex string, which NativeByteArrayObjectFactory reads back.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class NativeByteArrayTransformer extends AbstractTransformer {
    @Override
    public void transform(Object object) {
        getContext().writeQuoted(Utils.fromByteArrayToHexString((byte[]) object));
    }
}
