package com.sylatix.mpsdk.utils.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.Utils;

import java.lang.reflect.Type;

import flexjson.ObjectBinder;
import flexjson.ObjectFactory;

/**
 * Reads the hex string that NativeByteArrayTransformer writes back into a byte[]; null stays null.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class NativeByteArrayObjectFactory implements ObjectFactory {
    @Override
    public Object instantiate(ObjectBinder context, Object value, Type targetType, Class targetClass) {
        return value == null ? null : Utils.fromHexStringToByteArray(value.toString());
    }
}
