/*
 * Answers whether the device screen is locked, switched off, or either, by querying the keyguard
 * and power system services. The combined check ORs the other two, so payment or unlock logic can
 * treat "locked" and "off" the same way. Each method is static and needs a valid Context for the
 * service lookups. Each first offers the call to PatchProxy and returns the patched result when it
 * is supported.
 */
package com.sylatix.mpsdk.walletusabilitylayer.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class Device {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Device() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Returns true when the keyguard reports the device as locked. The source of that answer
     * depends on the platform level.
     */
    public static boolean isScreenLocked(Context context) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(context, null, redirect, "1", Context.class, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // From API 22 (LOLLIPOP_MR1) the check uses isDeviceLocked(). Earlier releases fall back
        // to inKeyguardRestrictedInputMode().
        boolean isScreenLocked = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ?
                keyguardManager.isDeviceLocked() : keyguardManager.inKeyguardRestrictedInputMode();

        return isScreenLocked;
    }


    public static boolean isScreenLockedOrOff(Context context) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(context, null, redirect, "2", Context.class, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // The OR short-circuits, so isScreenOn is only queried when the screen is not locked. For
        // example, if the screen is unlocked but off, isScreenLocked gives false, isScreenOn gives
        // false, and the result is true.
        return isScreenLocked(context) || !isScreenOn(context);
    }

    public static boolean isScreenOn(Context context) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(context, null, redirect, "3", Context.class, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        PowerManager powerManager = (PowerManager)
                context.getSystemService(Context.POWER_SERVICE);
        // isInteractive() is true while the device is awake and ready to interact, which covers
        // the screen being on. False therefore counts as "off" in isScreenLockedOrOff.
        return powerManager.isInteractive();
    }

}
