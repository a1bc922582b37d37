package com.sylatix.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;

/**
 * One migration step, given the open database, the Android context and a DatabaseCrypto.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface DatabaseUpgradeStep {
    void upgrade(SQLiteDatabase database, Context context, DatabaseCrypto databaseCrypto);
}
