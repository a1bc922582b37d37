/*
 * Checked exception with no message or cause. TlvParser throws it when an element's length is out
 * of range or when reading the input fails.
 */
package com.sylatix.mpsdk.utils.tlv;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", Product="NFC海外支付", Level="product", ExportJarName="unknown")
public class ParsingException extends Exception
{
    public static ChangeQuickRedirect instantRunRedirect;
    private static final long serialVersionUID = 1L;
    
    public ParsingException()
    {
        super();
        // When a patch redirect is set and returns constructor code, that code runs after the
        // superclass constructor.
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null)
        {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null)
            {
                code.afterSuper(this);
            }
        }
    }
}
