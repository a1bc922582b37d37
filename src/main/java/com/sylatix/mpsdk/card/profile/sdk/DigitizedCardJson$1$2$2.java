/*
 * Presents one CardRecordsJson entry as a Records object. The record number is narrowed to a byte,
 * and the SFI and record value are decoded from hex strings. The contactless payment view builds
 * one of these per array element when listing records, and each instance reads its entry live on
 * every call.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.utils.Utils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product",
        Product = "NFC海外支付")
public class DigitizedCardJson$1$2$2 implements Records {

    public static ChangeQuickRedirect 支;

    /**
     * The JSON record this view reads; one instance exists per element of the records array.
     */
    public final CardRecordsJson val$cardRecords;

    public final DigitizedCardJson$1$2 this$2;

    public DigitizedCardJson$1$2$2(DigitizedCardJson$1$2 outer, CardRecordsJson cardRecords) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // Under the hook, the outer view and record come from the returned code in argument
            // order, then afterSuper completes construction.
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{outer, cardRecords});
            if (code != null) {
                this$2 = (DigitizedCardJson$1$2) code.getFieldValue(0);
                val$cardRecords = (CardRecordsJson) code.getFieldValue(1);
                code.afterSuper(this);
                return;
            }
        }
        this$2 = outer;
        val$cardRecords = cardRecords;
    }

    @Override
    public byte getRecordNumber() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte.class);
            if (result.isSupported) {
                return (Byte) result.result;
            }
        }
        // The cast keeps only the low eight bits, and Java bytes are signed. If the stored field
        // is wider than a byte, 257 reads back as 1 and 200 reads back as -56.
        return (byte) (val$cardRecords.recordNumber);
    }

    @Override
    public byte[] getRecordValue() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The record value is decoded in full on each call; no null guard applies.
        return Utils.fromHexStringToByteArray(val$cardRecords.recordValue);
    }

    @Override
    public byte[] getSfi() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The SFI comes back as a byte array rather than a single byte, because it is stored as a
        // hex string like the other binary fields.
        return Utils.fromHexStringToByteArray(val$cardRecords.sfi);
    }
}
