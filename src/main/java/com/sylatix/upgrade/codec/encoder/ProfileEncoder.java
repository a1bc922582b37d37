/*
 * encode wraps the profile held since construction in a new SdkCoreDigitizedCardProfileImpl on
 * every call, so repeated calls return separate arrays.
 */
package com.sylatix.upgrade.codec.encoder;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.SdkCoreDigitizedCardProfileImpl;
import com.sylatix.upgrade.d.e.c.e.processQrcTransaction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Writes a card profile in the stored form that SdkCoreDigitizedCardProfileImpl.build reads back:
 * a serialized SdkCoreDigitizedCardProfileImpl copy of the profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ProfileEncoder {
    private final processQrcTransaction profile;

    public ProfileEncoder(processQrcTransaction profile) {
        this.profile = profile;
    }

    public byte[] encode() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Try-with-resources closes the object stream before toByteArray runs, which flushes its
        // buffered data into bytes; reading earlier could return a cut-off stream.
        try (ObjectOutputStream output = new ObjectOutputStream(bytes)) {
            output.writeObject(new SdkCoreDigitizedCardProfileImpl(profile));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
