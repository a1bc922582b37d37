/*
 * One enum instance keeps an Application and builds the library over it.
 */
package com.sylatix.mpsdk.implementation;

import android.app.Application;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.interfaces.MasterCardMobilePaymentLibrary;

/**
 * Entry point of the SDK: keeps the application and builds the library over it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum MasterCardMobilePaymentLibraryInitializer {
    INSTANCE;

    private Application application;

    /**
     * Returns this instance for chaining; a later call replaces the application.
     */
    public MasterCardMobilePaymentLibraryInitializer forApplication(Application application) {
        this.application = application;
        return this;
    }

    public MasterCardMobilePaymentLibrary initialize() {
        // Each call builds a new library; without forApplication, null is passed.
        return new MobilePaymentLibraryImpl(application);
    }
}
