/*
 * Value holder pairing a tag byte array with a one-byte length, with equals and hashCode covering
 * tag contents and length so entries work as map keys or set elements. Each method first checks
 * the static instantRunRedirect; when it is set and PatchProxy reports the call as supported, the
 * proxy's result is returned in place of the normal body.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import android.os.Build;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import java.util.Arrays;
import java.util.Objects;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", ExportJarName = "unknown", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class DolEntry {
    /**
     * Shared by all instances; null means no patch is installed and every method runs its own
     * body.
     */
    public static ChangeQuickRedirect instantRunRedirect;
    private byte[] mTag;
    private byte mLength;

    /**
     * Keeps the given array reference without copying it; when a patch returns ConstructorCode,
     * afterSuper runs and the early return skips both assignments, leaving the fields to the
     * patch.
     */
    public DolEntry(byte[] tag, byte length) {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{tag, Byte.valueOf(length)});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.mTag = tag;
        this.mLength = length;
    }

    public byte[] getTag() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return this.mTag;
    }

    public byte getLength() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte.class);
            if (result.isSupported) {
                return (Byte) result.result;
            }
        }
        return this.mLength;
    }

    @Override
    public boolean equals(Object obj) {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(obj, this, redirect, "1", Object.class, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Tags compare by content, so entries built from different arrays holding the same bytes
        // are equal, and two null tags also match; any non-DolEntry, including null, gives false.
        return (obj instanceof DolEntry) && Arrays.equals(getTag(), ((DolEntry) obj).getTag()) && getLength() == ((DolEntry) obj).getLength();
    }

    @Override
    public int hashCode() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, redirect, "4", int.class);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
        }
        int result;
        // Byte.hashCode(byte) exists only from API level 24, so older devices box the length and
        // Objects.hash adds its own seed. With length 5 and tag {0x5A}, the array hash is 31 + 90
        // = 121; API 24 and later gives 31 * 5 + 121 = 276, while older devices give 31 * 36 + 121
        // = 1237. Hashes therefore differ between the branches but stay consistent within one
        // runtime.
        if (Build.VERSION.SDK_INT >= 24) {
            result = Byte.hashCode(this.mLength);
        } else {
            result = Objects.hash(Byte.valueOf(this.mLength));
        }
        return (31 * result) + Arrays.hashCode(this.mTag);
    }

    @Override
    public String toString() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        String format = "%s | %s";
        Object[] args = new Object[2];
        args[0] = onWaitingForAuthenticationTimedOut.processDsrp(this.mTag).processApdu();
        args[1] = Byte.valueOf(this.mLength);
        onNotReceivedApduWithinTimeLimit.processQrcTransaction().d(format, args);
        return "DolEntry";
    }
}
