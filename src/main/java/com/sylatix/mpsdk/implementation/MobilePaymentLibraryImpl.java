/*
 * Entry object of the payment library; it keeps the Android Application and acts as the
 * ContextProvider for the initializers it creates.
 */
package com.sylatix.mpsdk.implementation;

import android.app.Application;
import android.content.Context;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.interfaces.MasterCardMobilePaymentLibrary;
import com.sylatix.mpsdk.interfaces.McbpInitializer;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class MobilePaymentLibraryImpl implements MasterCardMobilePaymentLibrary, ContextProvider {

    private LogUtils logger = LogUtils.getInstance("SDK | " + MobilePaymentLibraryImpl.class.getName());
    private Application application;

    public MobilePaymentLibraryImpl(Application application) {
        this.application = application;
    }

    @Override
    public McbpInitializer getMcbpInitializer() {
        // Each call returns a new McbpInitializerImpl, which reads its context back through this
        // object.
        return new McbpInitializerImpl(this);
    }

    @Override
    public final Context getContext() {
        // Returns the application-level context obtained from the stored Application.
        return application.getApplicationContext();
    }
}
