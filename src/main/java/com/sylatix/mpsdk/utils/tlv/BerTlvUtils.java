/*
 * Decodes the length field of a BER-TLV element at a given offset. getTlvLength returns the length
 * value, and getTlvLengthByte returns how many bytes the field occupies. A parser reads the value
 * with the first result and advances by the second. Both methods branch on the same first byte, so
 * their two results agree for every input.
 */
package com.sylatix.mpsdk.utils.tlv;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", Product="NFC海外支付", Level="product", ExportJarName="unknown")
public class BerTlvUtils
{
    /**
     * Static patch hook checked on entry to the constructor and to both methods; while it is null,
     * each runs its own body.
     */
    public static ChangeQuickRedirect instantRunRedirect;

    public BerTlvUtils()
    {
        // When a redirect is set and the proxy yields constructor code, that code runs against the
        // new instance.
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null)
        {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null)
            {
                code.afterSuper(this);
                return;
            }
        }
    }
    
    public static int getTlvLength(byte[] data, int offset)
    {
        // Hot-patch hook: a loaded patch may replace this method's result
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null)
        {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, Integer.valueOf(offset), byte[].class, int.class, int.class}, null, redirect, "1");
            if (proxyResult.isSupported)
            {
                return ((Integer) proxyResult.result).intValue();
            }
        }
        // Short form: read as a signed byte, a positive value already lies in 1 to 127 and is the
        // length itself.
        if (data[offset] > 0 && (data[offset] & 0xFF) < 128)
        {
            return data[offset] & 0xFF;
        }
        else if (data[offset] == (byte) 0x81)
        {
            // 0x81: the next byte is the length, e.g. 81 C8 gives 200; the offset must leave room
            // for it or the read throws ArrayIndexOutOfBoundsException.
            return data[offset+1] & 0xFF;
        }
        else if (data[offset] == (byte) 0x82)
        {
            // 0x82: two bytes, big-endian, e.g. 82 01 2C gives 0x012C = 300.
            int length = (data[offset+1] & 0xFF) << 8;
            length = length | (data[offset+2] & 0xFF);

            return length;
        }
        else if (data[offset] == (byte) 0x83)
        {
            int length = (data[offset+1] & 0xFF) << 16;
            length = length | (data[offset+2] & 0xFF) << 8;
            length = length | (data[offset+3] & 0xFF);

            return length;
        }
        else if (data[offset] == (byte) 0x84)
        {
            // 0x84: four bytes; a first byte of 0x80 or more sets the sign bit, so the result is
            // negative.
            int length = (data[offset+1] & 0xFF) << 24;
            length = length | (data[offset+2] & 0xFF) << 16;
            length = length | (data[offset+3] & 0xFF) << 8;
            length = length | (data[offset+4] & 0xFF);

            return length;
        }

        // Any other first byte, such as 0x00, 0x80 or 0x85 to 0xFF, is returned as its unsigned
        // value.
        return data[offset]&0xFF;

    }

    public static int getTlvLengthByte(byte[] data, int offset)
    {
        // Hot-patch hook: a loaded patch may replace this method's result
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null)
        {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, Integer.valueOf(offset), byte[].class, int.class, int.class}, null, redirect, "2");
            if (proxyResult.isSupported)
            {
                return ((Integer) proxyResult.result).intValue();
            }
        }
        if (data[offset] == (byte) 0x81)
        {
            return 2;
        }
        else if (data[offset] == (byte) 0x82)
        {
            return 3;
        }
        else if (data[offset] == (byte) 0x83)
        {
            return 4;
        }
        else if (data[offset] == (byte) 0x84)
        {
            return 5;
        }

        // Every byte other than 0x81 to 0x84 counts as a one-byte field, which matches the
        // short-form and fallback cases in getTlvLength.
        return 1;
    }
}
