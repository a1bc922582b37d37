/*
 * Callback that TlvParser invokes once for each parsed element, choosing the overload by the size
 * of the tag.
 */
package com.sylatix.mpsdk.utils.tlv;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", Product="NFC海外支付", Level="product", ExportJarName="unknown")
public abstract class TlvHandler
{
    public static ChangeQuickRedirect instantRunRedirect;

    public TlvHandler()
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
     * Called for two-byte tags; data is the whole input array, so the value is the length bytes
     * starting at valueOffset.
     */
    public abstract void parseTag(short tag, int length, byte[] data, int valueOffset);
    
    /**
     * Called for one-byte tags, with the tag passed as the raw signed byte.
     */
    public abstract void parseTag(byte tag, int length, byte[] data, int valueOffset);
}
