/*
 * Supplies registration data to the wallet SDK on behalf of an enclosing IssueCardTask. The
 * instance id comes from a static helper, the provider id comes from the task held in this$0, and
 * no encrypted mobile PIN is supplied. Each method first defers to an installed patch redirect and
 * runs its own body only when no supported result comes back.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.walletusabilitylayer.config.WalletRegistrationRequestDataProvider;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class IssueCardTask$1 implements WalletRegistrationRequestDataProvider {
    /**
     * Patch hook shared by every instance. While it is null, each method runs its own body. When
     * it is set, a supported proxy result replaces that body's return value.
     */
    public static ChangeQuickRedirect instantRunRedirect;
    public final IssueCardTask this$0;

    /**
     * When the redirect returns constructor code, this$0 is taken from that code's field 0 instead
     * of the argument. afterSuper then finishes construction, and the plain assignment below is
     * skipped.
     */
    public IssueCardTask$1(IssueCardTask task) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{task});
            if (constructorCode != null) {
                this.this$0 = (IssueCardTask) constructorCode.getFieldValue(0);
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.this$0 = task;
    }

    /**
     * Read through the static IssueCardTask.access$000 with no task argument, so the value does
     * not depend on which task built this provider.
     */
    @Override
    public String getPaymentAppInstanceId() {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "1", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        return IssueCardTask.access$000();
    }

    /**
     * Unlike the instance id, this value is read through the enclosing task held in this$0.
     */
    @Override
    public String getPaymentAppProviderId() {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "2", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        return IssueCardTask.access$100(this.this$0);
    }

    /**
     * Returns null unless a patch supplies a value, so no encrypted mobile PIN is handed to the
     * SDK.
     */
    @Override
    public WalletDekEncryptedData getWalletDekEncryptedMobilePin() {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "3", WalletDekEncryptedData.class);
            if (proxyResult.isSupported) {
                return (WalletDekEncryptedData) proxyResult.result;
            }
        }
        return null;
    }
}
