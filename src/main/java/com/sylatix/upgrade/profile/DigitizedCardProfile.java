/*
 * Roots a stored 1.0 series profile: valueOf rebuilds the whole object graph, from the two modules
 * down to records and key parts, in one readObject call, and the getters then walk that graph. The
 * class names and field layouts of every type in the graph must match the stream.
 */
package com.sylatix.upgrade.profile;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * A card profile as an SDK of the 1.0 series stored it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DigitizedCardProfile implements Serializable {
    private String digitizedCardId;
    private int maximumPinTry;
    private MppLiteModule mppLiteModule;
    private BusinessLogicModule businessLogicModule;


    /** Reads a profile that was stored as a serialized object. */
    public static DigitizedCardProfile valueOf(byte[] data) {
        // Try-with-resources closes the stream on both return and failure; a null array throws
        // NullPointerException from ByteArrayInputStream, which is not caught here.
        try (ObjectInputStream input = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // If the stream holds an object of another type, this cast throws ClassCastException
            // rather than the wrapped exception below.
            return (DigitizedCardProfile) input.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Corrupt, truncated or mismatched data surface as IllegalArgumentException, with the
            // original exception kept as the cause.
            throw new IllegalArgumentException(e);
        }
    }

    public String getDigitizedCardId() {
        return digitizedCardId;
    }

    public int getMaximumPinTry() {
        return maximumPinTry;
    }

    public MppLiteModule getMppLiteModule() {
        return mppLiteModule;
    }

    public BusinessLogicModule getBusinessLogicModule() {
        return businessLogicModule;
    }
}
