/*
 * Decides whether a status string is a digitize error by exact, case-sensitive match against eight
 * fixed codes; when PatchProxy.proxy reports a supported result, that result is returned instead.
 */
package app.nfc.digitize;

import android.text.TextUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;

public final class DigitizeErrors {
    public static ChangeQuickRedirect 支;

    public static boolean isDigitizeError(String s) {
        Boolean ret;
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(s, null, 支, "0", String.class, Boolean.TYPE);
            if (proxyResult.isSupported) {
                ret = (Boolean) proxyResult.result;
                return ret.booleanValue();
            }
        }
        // TextUtils.equals accepts null, so a null s matches none of the eight codes and gives
        // false; "NFC_DIGITIZE_TIMEOUT" gives true, but "nfc_digitize_timeout" gives false.
        if (!TextUtils.equals(s, ("NFC_DIGITIZE_DECLINED")) && !TextUtils.equals(s, ("NFC_DIGITIZE_REQUIRE_ADDITIONAL_AUTHENTICATION")) && !TextUtils.equals(s, ("NFC_DIGITIZE_TIMEOUT")) && !TextUtils.equals(s, ("NFC_DIGITIZE_INVALID_ELIGIBILITY_RECEIPT")) && !TextUtils.equals(s, ("NFC_DIGITIZE_INVALID_PAN")) && !TextUtils.equals(s, ("NFC_UID_DIFFERENT_ERROR")) && !TextUtils.equals(s, ("NFC_UID_NOT_IN_WHITE_LIST")) && !TextUtils.equals(s, ("NFC_DIGITIZE_FAILED"))) {
            return false;
        }
        ret = true;
        return ret.booleanValue();
    }
}
