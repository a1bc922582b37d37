/*
 * Base type for the message classes here, holding the token unique reference that subclasses set
 * through super(s). The field carries a flexjson @JSON name, so flexjson maps it to the
 * "tokenUniqueReference" key. Like the other classes, each member first offers the call to the
 * static patch redirect and runs its own body only when that is null or declines.
 */
package com.sylatix.mpsdk.remotemanagement.api.message;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class BaseResponse {
    public static ChangeQuickRedirect instantRunRedirect;
    // Relevant TokenUniqueReference Id
    @JSON(name = "tokenUniqueReference")
    private String tokenUniqueReference;

    /**
     * Public and non-final, so subclasses and other code can reach it; it is null when a
     * constructor takes the patch path.
     */
    public LogUtils logger;

    public BaseResponse() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // The no-argument form sets only the logger, so tokenUniqueReference stays null.
        this.logger = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
    }

    public BaseResponse(final String s) {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{s});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.logger = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
        this.tokenUniqueReference = s;
    }

    public final String getTokenUniqueReference() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "2", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // Returns whatever the constructor received, null included; nothing in this class changes
        // it afterwards.
        return this.tokenUniqueReference;
    }
}
