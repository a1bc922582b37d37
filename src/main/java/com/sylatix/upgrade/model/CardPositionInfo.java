/*
 * Holds one integer card position, which flexjson's @JSON annotation maps to and from the JSON key
 * "cardPosition". Both constructors check the static patch hook first.
 */
package com.sylatix.upgrade.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class CardPositionInfo {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The explicit name fixes the JSON key, so renaming the field does not change the serialized
     * form.
     */
    @JSON(name = "cardPosition")
    private int cardPosition;

    /**
     * Leaves cardPosition at its default of 0 when no patch takes over.
     */
    public CardPositionInfo() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    public CardPositionInfo(int cardPosition) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // The int is boxed because the proxy receives its arguments as an Object array.
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{Integer.valueOf(cardPosition)});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.cardPosition = cardPosition;
    }
}
