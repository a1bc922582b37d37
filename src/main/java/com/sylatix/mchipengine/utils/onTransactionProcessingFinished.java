/*
 * Joins the string forms of an iterable's elements into one string, with the given separator plus
 * a space between neighbouring elements.
 */
package com.sylatix.mchipengine.utils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public enum onTransactionProcessingFinished {
    ;
    public static ChangeQuickRedirect 支;

    public static String stopContactlessTransaction(Iterable<?> iterable, CharSequence charSequence) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iterable, charSequence, Iterable.class, CharSequence.class, String.class}, null, redirect, "1");
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        StringBuilder sb = new StringBuilder();
        // A null iterable gives the text "null", and an empty one gives an empty string.
        if (iterable != null) {
            boolean first = true;
            for (Object next : iterable) {
                // The separator goes before every element except the first, even before a null
                // element. For [a, null, b] with ",", the result is "a, , b".
                if (!first) {
                    // If charSequence is null, StringBuilder appends the text "null" as the
                    // separator.
                    sb.append(charSequence);
                    sb.append(" ");
                }
                if (next != null) {
                    sb.append(String.valueOf(next));
                }
                first = false;
            }
        } else {
            sb.append("null");
        }
        return sb.toString();
    }
}
