package com.alipay.android.phone.nfcoverseapay.biz;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class R {

    public static ChangeQuickRedirect changeQuickRedirect;

    public R() {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public static final class drawable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final int appicon = 0x5c810000;

        public drawable() {
            if (changeQuickRedirect != null) {
                ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0");
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }
        }
    }

    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public static final class layout {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final int activity_pay = 0x5c820000;

        public layout() {
            if (changeQuickRedirect != null) {
                ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0");
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }
        }
    }

    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public static final class string {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final int app_name = 0x5c830000;
        public static final int nfc_oversea_pay_aid_description = 0x5c830001;
        public static final int nfc_oversea_pay_service_description = 0x5c830002;
        public static final int set_custom_auth_is_done_onuser_auth_custom = 0x5c830003;
        public static final int set_pin_is_done_on_wallet_pin_or_card_pin_user_auth = 0x5c830004;
        public static final int wul_wrong_card_cdcvm_configuration = 0x5c830005;
        public static final int wul_wrong_card_holder_validator_configuration = 0x5c830006;
        public static final int wul_wrong_card_profile_configuration = 0x5c830007;

        public string() {
            if (changeQuickRedirect != null) {
                ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0");
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }
        }
    }

    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public static final class xml {

        public static ChangeQuickRedirect changeQuickRedirect;

        /** @xml/nfc_oversea_pay_apduservice */
        public static final int nfc_oversea_pay_apduservice = 0x5c840000;

        public xml() {
            if (changeQuickRedirect != null) {
                ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0");
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }
        }
    }
}
