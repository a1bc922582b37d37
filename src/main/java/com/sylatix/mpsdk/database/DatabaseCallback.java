/*
 * Declares creation and upgrade hooks, each handed the SQLiteDatabase to act on.
 */
package com.sylatix.mpsdk.database;

import android.database.sqlite.SQLiteDatabase;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public interface DatabaseCallback {
    void onCreate(SQLiteDatabase database);

    /**
     * Also receives the old and new version numbers.
     */
    void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
