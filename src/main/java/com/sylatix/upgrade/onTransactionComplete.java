/*
 * Chooses and runs the chain of database upgrade steps for a stored database version. configure
 * must run first, because it stores the database, context, crypto and upgrade helper that
 * upgradeFrom reads. upgradeFrom then builds a DatabaseUpgradeFactory from the helper, tests the
 * version against the range predicates in a fixed order and runs the first matching chain, giving
 * each step the same database, context and crypto. A version that matches no predicate runs
 * nothing. Every method first offers its call to the static redirect 支 through PatchProxy and
 * returns that result when it is supported.
 */
package com.sylatix.upgrade;

import static com.sylatix.upgrade.common.enums.UpgradeCase.UPGRADE_IMEI_TO_ANDROID_ID;
import static com.sylatix.upgrade.common.enums.UpgradeCase.UPGRADE_SEPARATE_MODULE_FOR_ONE_ONE_SERIES;
import static com.sylatix.upgrade.common.enums.UpgradeCase.UPGRADE_SEPARATE_MODULE_FOR_ONE_ZERO_SERIES;
import static com.sylatix.upgrade.common.enums.UpgradeCase.UPGRADE_TRANSACTION_LOG;
import static com.sylatix.upgrade.common.enums.UpgradeCase.UPGRADE_TWO_THREE_ONE;
import static com.sylatix.upgrade.common.enums.UpgradeCase.UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION;
import static com.sylatix.upgrade.common.enums.UpgradeCase.UPGRADE_TWO_ZERO_STRUCTURE;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class onTransactionComplete {
    /**
     * These four fields are null until configure sets them; upgradeFrom passes them on without
     * checks.
     */
    private Context context;
    private SQLiteDatabase database;
    private DatabaseCrypto crypto;
    private DatabaseUpgradeHelper upgradeHelper;
    private LogUtils logger;
    /**
     * When this is null, every method runs its own body. When it is set, each method passes its
     * arguments and its own string index, "0" to "11", to PatchProxy.
     */
    public static ChangeQuickRedirect 支;

    /**
     * If the redirect returns constructor code, afterSuper runs on this instance and the
     * constructor returns before logger is set.
     */
    public onTransactionComplete() {
        if (支 != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(支, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.logger = LogUtils.getInstance("DATABASE UPGRADE");
    }

    /**
     * True for every value below 65792 except 2, 3, 65541 and 65542, including 0 and negatives;
     * 65540 gives true and 65541 gives false. Those four values are excluded so this range never
     * overlaps isAllVersions or isTransactionLogVersion.
     */
    private static boolean isOneZeroSeries(int currentVersion) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(Integer.valueOf(currentVersion), null, 支, "1", int.class, boolean.class);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        return currentVersion != 2 && currentVersion != 65541 && currentVersion != 3 && currentVersion != 65542 && currentVersion < 65792;
    }

    /**
     * Covers 66048 to 66303; upgradeFrom joins it with isSeriesOneOneRange into one chain.
     */
    private static boolean isOneOneSeries(int currentVersion) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(Integer.valueOf(currentVersion), null, 支, "2", int.class, boolean.class);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        return currentVersion >= 66048 && currentVersion < 66304;
    }

    /**
     * Covers 131584 to 131840 inclusive, with the last value added by the equality test; 131840
     * gives true and 131841 gives false.
     */
    private static boolean isTwoTwoZeroOrTwoThreeOne(int currentVersion) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(Integer.valueOf(currentVersion), null, 支, "3", int.class, boolean.class);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        return currentVersion >= 131584 && currentVersion < 131840 || currentVersion == 131840;
    }

    /**
     * Covers 66304 to 131071, directly above isOneOneSeries and below isOneTwoSeries.
     */
    private static boolean isOneThreeSeries(int currentVersion) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(Integer.valueOf(currentVersion), null, 支, "4", int.class, boolean.class);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        return currentVersion >= 66304 && currentVersion < 131072;
    }

    /**
     * Covers 131072 to 131327. Values from 131328 to 131583 match neither this nor any later
     * predicate, so upgradeFrom does nothing for them.
     */
    private static boolean isOneTwoSeries(int currentVersion) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(Integer.valueOf(currentVersion), null, 支, "5", int.class, boolean.class);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        return currentVersion >= 131072 && currentVersion < 131328;
    }

    /**
     * Predicates are tried in this order and only the first match runs. For example, 65800 fails
     * the first three checks and falls in isSeriesOneOneRange, which runs the one-one separate
     * module, two-zero structure and tamper detection steps. 131400 matches nothing, so no step
     * runs. Steps run in sequence, so an exception from one stops the rest.
     */
    public final void upgradeFrom(int databaseVersion) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(Integer.valueOf(databaseVersion), this, 支, "6", int.class, void.class);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // A new factory is built from the configured helper on each call.
        DatabaseUpgradeFactory dispatcher = new DatabaseUpgradeFactory(this.upgradeHelper);
        // Only versions 2 and 65541 get the IMEI-to-Android-ID step, followed by the full shared
        // chain.
        if (isAllVersions(databaseVersion)) {
            this.logger.infoLog("Upgrade from all versions");
            dispatcher.getUpgrade(UPGRADE_IMEI_TO_ANDROID_ID).upgrade(this.database, this.context, this.crypto);

            runUpgradeSteps(dispatcher, this.database);
        } else if (isTransactionLogVersion(databaseVersion)) {
            this.logger.infoLog("Upgrade from TransactionLogAndSeparateModuleVersion");
            runUpgradeSteps(dispatcher, this.database);
        } else if (isOneZeroSeries(databaseVersion)) {
            this.logger.infoLog("Upgrade from OneZeroSeries");
            dispatcher.getUpgrade(UPGRADE_SEPARATE_MODULE_FOR_ONE_ZERO_SERIES).upgrade(this.database, this.context, this.crypto);
            dispatcher.getUpgrade(UPGRADE_TWO_ZERO_STRUCTURE).upgrade(this.database, this.context, this.crypto);
            dispatcher.getUpgrade(UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION).upgrade(this.database, this.context, this.crypto);
        } else if (isSeriesOneOneRange(databaseVersion) || isOneOneSeries(databaseVersion)) {
            this.logger.infoLog("Upgrade from OneOneSeries or OneTwoSeries");
            dispatcher.getUpgrade(UPGRADE_SEPARATE_MODULE_FOR_ONE_ONE_SERIES).upgrade(this.database, this.context, this.crypto);
            dispatcher.getUpgrade(UPGRADE_TWO_ZERO_STRUCTURE).upgrade(this.database, this.context, this.crypto);
            dispatcher.getUpgrade(UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION).upgrade(this.database, this.context, this.crypto);
        } else if (isOneThreeSeries(databaseVersion)) {
            this.logger.infoLog("Upgrade from OneThreeSeries");
            dispatcher.getUpgrade(UPGRADE_TWO_ZERO_STRUCTURE).upgrade(this.database, this.context, this.crypto);
            dispatcher.getUpgrade(UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION).upgrade(this.database, this.context, this.crypto);
        } else if (isOneTwoSeries(databaseVersion)) {
            this.logger.infoLog("Upgrade from OneTwoSeries");
            dispatcher.getUpgrade(UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION).upgrade(this.database, this.context, this.crypto);
        } else if (isTwoTwoZeroOrTwoThreeOne(databaseVersion)) {
            this.logger.infoLog("Upgrade from TwoTwoZeroOrTwoThreeOne");
            dispatcher.getUpgrade(UPGRADE_TWO_THREE_ONE).upgrade(this.database, this.context, this.crypto);
        }
    }

    /**
     * Covers 65792 to 66047, starting just above the range of isOneZeroSeries.
     */
    private static boolean isSeriesOneOneRange(int currentVersion) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(Integer.valueOf(currentVersion), null, 支, "10", int.class, boolean.class);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        return currentVersion >= 65792 && currentVersion < 66048;
    }

    /**
     * The shared chain runs transaction log, one-zero separate module, two-zero structure and
     * tamper detection, in that order. The database comes from the parameter, while context and
     * crypto are read from the fields that configure set.
     */
    private void runUpgradeSteps(DatabaseUpgradeFactory upgradeDispatcher, SQLiteDatabase database) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{upgradeDispatcher, database, DatabaseUpgradeFactory.class, SQLiteDatabase.class, void.class}, this, 支, "8");
            if (proxyResult.isSupported) {
                return;
            }
        }
        upgradeDispatcher.getUpgrade(UPGRADE_TRANSACTION_LOG).upgrade(database, this.context, this.crypto);

        upgradeDispatcher.getUpgrade(UPGRADE_SEPARATE_MODULE_FOR_ONE_ZERO_SERIES).upgrade(database, this.context, this.crypto);
        upgradeDispatcher.getUpgrade(UPGRADE_TWO_ZERO_STRUCTURE).upgrade(database, this.context, this.crypto);
        upgradeDispatcher.getUpgrade(UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION).upgrade(database, this.context, this.crypto);
    }

    /**
     * Stores the four references as given, without checks. It must run before upgradeFrom, and
     * calling it again points later upgrades at the new values.
     */
    public final void configure(SQLiteDatabase sqLiteDatabase, Context context, DatabaseCrypto databaseCrypto, DatabaseUpgradeHelper databaseUpgradeHelper) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sqLiteDatabase, context, databaseCrypto, databaseUpgradeHelper, SQLiteDatabase.class, Context.class, DatabaseCrypto.class, DatabaseUpgradeHelper.class, void.class}, this, 支, "7");
            if (proxyResult.isSupported) {
                return;
            }
        }
        this.database = sqLiteDatabase;
        this.context = context;
        this.crypto = databaseCrypto;
        this.upgradeHelper = databaseUpgradeHelper;
    }

    /**
     * Exactly 2 or 65541; this is checked first, so these values take the longest chain.
     */
    private static boolean isAllVersions(int currentVersion) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(Integer.valueOf(currentVersion), null, 支, "9", int.class, boolean.class);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        return currentVersion == 2 || currentVersion == 65541;
    }

    /**
     * Exactly 3 or 65542, tested second.
     */
    private static boolean isTransactionLogVersion(int currentVersion) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(Integer.valueOf(currentVersion), null, 支, "11", int.class, boolean.class);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
        }
        return currentVersion == 3 || currentVersion == 65542;
    }
}
