/*
 * Wraps server-issued MobileKeys and a key set id in an RgkEncryptedMobileKeys view, then hands
 * that view and the response data to the MPA management helper reached through WulInstanceManager.
 * setKeys is the entry point and builds the view with getRgkEncryptedMobileKeys in the same call.
 * The anonymous view captures both arguments and calls the MobileKeys getters only when its own
 * methods run, not when the view is built. Each method first offers its call to PatchProxy and
 * returns the proxied result when it is marked supported.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.MobileKeys;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedMobileKeys;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;

/**
 * 密钥相关帮助类
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class KeysHelpers {

    private final static String                     LOG                            = "KeysHelpers";
    public static ChangeQuickRedirect 支;

    public KeysHelpers() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * 将 MobileKeys 对象转化为 RgkEncryptedMobileKeys 对象
     */
    public static RgkEncryptedMobileKeys getRgkEncryptedMobileKeys(String mobileKeySetId,
                                                                   MobileKeys mobileKeys) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(
                new Object[] { mobileKeySetId, mobileKeys, String.class, MobileKeys.class,
                        RgkEncryptedMobileKeys.class }, null, redirect, "1");
            if (result.isSupported) {
                return (RgkEncryptedMobileKeys) result.result;
            }
        }
        // Neither argument is checked here, so a null mobileKeys causes a NullPointerException
        // only when one of the key getters below is called, not when the view is created.
        return new RgkEncryptedMobileKeys() {

            // A static field of the anonymous class, separate from the KeysHelpers field of the
            // same name, and checked by the four methods below.
            public static ChangeQuickRedirect 支;

            @Override
            public RgkEncryptedData getEncryptedDek() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", RgkEncryptedData.class);
                    if (result.isSupported) {
                        return (RgkEncryptedData) result.result;
                    }
                }
                // Logs only a fixed message, never the key bytes, in keeping with the no-logging
                // rule stated on setKeys.
                VirtualCardLogger.debug(LOG, "saved dek key");
                // Each call reads the data encryption key again and builds a new RgkEncryptedData
                // around it. The MAC and transport key getters below follow the same pattern.
                return new RgkEncryptedData(ByteArray
                    .of(mobileKeys.getDataEncryptionKey()).getBytes());
            }

            @Override
            public RgkEncryptedData getEncryptedMacKey() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", RgkEncryptedData.class);
                    if (result.isSupported) {
                        return (RgkEncryptedData) result.result;
                    }
                }
                VirtualCardLogger.debug(LOG, "saved mac key");
                return new RgkEncryptedData(ByteArray.of(mobileKeys.getMacKey())
                    .getBytes());
            }

            @Override
            public RgkEncryptedData getEncryptedTransportKey() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", RgkEncryptedData.class);
                    if (result.isSupported) {
                        return (RgkEncryptedData) result.result;
                    }
                }
                VirtualCardLogger.debug(LOG, "saved trans key");
                return new RgkEncryptedData(ByteArray.of(mobileKeys.getTransportKey())
                    .getBytes());
            }

            @Override
            public String getKeySetId() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    }
                }
                // Unlike the three key getters, this one writes the key set id itself into the
                // debug log.
                VirtualCardLogger.debug(LOG, "saved keySetId = " + mobileKeySetId);
                return mobileKeySetId;
            }
        };
    }

    /**
     * 设置交易用密钥
     * 涉及到高隐私，日志中禁止打印
     */
    public static void setKeys(String mobileKeySetId, MobileKeys mobileKeys,
                               String mobileKeyResponseData) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            if (PatchProxy.proxy(
                new Object[] { mobileKeySetId, mobileKeys, mobileKeyResponseData, String.class,
                        MobileKeys.class, String.class, void.class }, null, redirect, "2").isSupported) {
                return;
            }
        }

        // Reaches the helper through the WulInstanceManager singleton and its Mcbp object. The key
        // view is built here and not stored, so each setKeys call hands over a new one.
        WulInstanceManager.getInstance().getMcbp().getMpaManagementHelper()
            .setRegistrationResponseData(
                getRgkEncryptedMobileKeys(mobileKeySetId, mobileKeys), mobileKeyResponseData);
    }
}
