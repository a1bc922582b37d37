package com.sylatix.mpsdk.utils.json;

import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSONSerializer;

/**
 * Serializes objects of one class to JSON, byte arrays as hex and without class names or nulls.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class JsonUtils<T> {
    private final Class<T> mClass;

    public JsonUtils(Class<T> clazz) {
        this.mClass = clazz;
    }

    public String toJsonString(T object) {
        return new JSONSerializer()
                .exclude("*.class")
                .transform(new NativeByteArrayTransformer(), byte[].class)
                .transform(new SuppressNullTransformer(), void.class)
                .serialize(mClass.cast(object));
    }
}
