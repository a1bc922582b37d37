/*
 * Supplies the logged-in user's id to the virtual-card layer. On each call it looks up the
 * framework's AuthService by interface name and reads its current user info.
 */
package com.alipay.android.phone.nfcoverseapay.biz.spi;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.UserInfoService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.framework.service.ext.security.AuthService;

/**
 * Alipay info service
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class AlipayUserInfoService implements UserInfoService {

    /** returns the user id of the logged-in user, or null */
    @Override
    public String getUserInfo() {
        final AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
        // A missing service or missing user info leads to null. getUserInfo is called again on the
        // next line instead of being kept in a local.
        if (authService != null && authService.getUserInfo() != null) {
            return authService.getUserInfo().getUserId();
        }
        return null;
    }
}
