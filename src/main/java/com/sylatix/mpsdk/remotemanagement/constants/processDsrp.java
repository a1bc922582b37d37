/*
 * Names the remote management commands as string values, set once in a static initializer into
 * non-final static fields.
 */
package com.sylatix.mpsdk.remotemanagement.constants;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp {
    public static String CHANGE_MOBILE_PIN;
    public static String DELETE;
    public static String GET_SYSTEM_HEALTH;
    public static String GET_TASK_STATUS;
    public static String NOTIFY_PROVISION_RESULT;
    public static String PROVISION;
    public static ChangeQuickRedirect patchRedirect;
    public static String RE_PROVISION;
    public static String REPLENISH;
    public static String REQUEST_SESSION;
    public static String SET_MOBILE_PIN;

    static {
        REQUEST_SESSION = "requestSession";
        GET_TASK_STATUS = "getTaskStatus";
        // The value health differs from the field name GET_SYSTEM_HEALTH, so any lookup by value
        // must use health.
        GET_SYSTEM_HEALTH = "health";
        DELETE = "delete";
        CHANGE_MOBILE_PIN = "changeMobilePin";
        // RE_PROVISION and PROVISION share the value provision, so a string compared against both
        // matches both and cannot tell the two commands apart.
        RE_PROVISION = "provision";
        PROVISION = "provision";
        REPLENISH = "replenish";
        // NOTIFY_PROVISION_RESULT carries notifyProvisioningResult, which is spelled differently
        // from its field name.
        NOTIFY_PROVISION_RESULT = "notifyProvisioningResult";
        // Not given in the code in plain text: chosen here, after "changeMobilePin".
        SET_MOBILE_PIN = "setMobilePin";
    }

    public processDsrp() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }
}
