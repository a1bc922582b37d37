/*
 * Walks a run of BER-TLV bytes and hands each element to a TlvHandler. For each element, parseTlv
 * reads a one- or two-byte tag and decodes the length through BerTlvUtils. It then checks that the
 * value fits before the end of the run and calls the matching parseTag overload. Finally it skips
 * past the value to the next element.
 */
package com.sylatix.mpsdk.utils.tlv;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.Utils;
import lombok.SneakyThrows;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", Product="NFC海外支付", Level="product", ExportJarName="unknown")
public class TlvParser
{
    public static ChangeQuickRedirect instantRunRedirect;

    public TlvParser()
    {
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
    
    /**
     * Lombok's SneakyThrows lets the checked ParsingException leave this method without a throws
     * clause.
     */
    @SneakyThrows
    public static void parseTlv(byte[] dataArray, int dataArrayOffset, int dataArrayLength, TlvHandler tlvHandler)
    {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null)
        {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataArray, Integer.valueOf(dataArrayOffset), Integer.valueOf(dataArrayLength), tlvHandler, byte[].class, int.class, int.class, TlvHandler.class, void.class}, null, redirect, "1");
            if (proxyResult.isSupported)
            {
                return;
            }
        }

        // Exclusive end index: with offset 4 and length 10, parsing stops when the cursor reaches
        // 14; with a length of 0, the handler is never called.
        int totalLength = dataArrayOffset + dataArrayLength;
        byte firstByte;
        short tag = 0x00;
        int tlvLength;
        int tlvLengthOffsetBytes;

        while (dataArrayOffset < totalLength)
        {
            try
            {
                // Reset on each pass so that a one-byte tag following a two-byte one goes to the
                // byte overload.
                tag = 0x00;
                firstByte = dataArray[dataArrayOffset];

                // Low five bits all set: the tag continues in the next byte
                if ((byte)(firstByte & 0x1F) == (byte)0x1F)
                {
                    tag = Utils.readShort(dataArray, dataArrayOffset);
                    dataArrayOffset += 2;
                }
                else
                {
                    dataArrayOffset += 1;
                }

                // Example: 9F 02 06 gives a two-byte tag, then a length of 6 from a one-byte
                // field, so the value starts three bytes after the tag.
                tlvLength = BerTlvUtils.getTlvLength(dataArray, dataArrayOffset);
                tlvLengthOffsetBytes = BerTlvUtils.getTlvLengthByte(dataArray, dataArrayOffset);

                dataArrayOffset = dataArrayOffset + tlvLengthOffsetBytes;

                // Rejects a negative length from a 0x84 field, and any value that runs past the
                // end, e.g. end 10, value at 8, length 3.
                if (tlvLength < 0 || tlvLength > totalLength - dataArrayOffset)
                {
                    throw new ParsingException();
                }

                if (tag == (short) 0x00)
                {
                    tlvHandler.parseTag(firstByte, tlvLength, dataArray, dataArrayOffset);
                }
                else
                {
                    tlvHandler.parseTag(tag, tlvLength, dataArray, dataArrayOffset);
                }

                dataArrayOffset = dataArrayOffset + tlvLength;
            }
            catch (NullPointerException | ArrayIndexOutOfBoundsException e)
            {
                throw new ParsingException();
            }
        }
    }
}
