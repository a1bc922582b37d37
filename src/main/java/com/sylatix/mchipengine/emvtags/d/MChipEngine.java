package com.sylatix.mchipengine.emvtags.d;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;

/**
 * A length that does not fit: a BER-TLV length field that is malformed or runs past the data,
 * or a value too long for its tag.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine extends TagException {
    public MChipEngine(String message) {
        super(message);
    }
}
