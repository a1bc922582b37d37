/*
 * Maps each UpgradeCase value to the DatabaseUpgradeStep object that carries out that database
 * migration, handing the shared DatabaseUpgradeHelper to the steps whose constructors take one.
 * The constructor stores the helper and creates the logger, and getUpgrade then reads both, so an
 * instance must be fully built before getUpgrade is called. Both members first check the static
 * patchRedirect hook. When a patch is installed and handles the call, the patch's result is used
 * in place of the body.
 */
package com.sylatix.upgrade;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.sylatix.upgrade.common.enums.UpgradeCase;
import com.sylatix.upgrade.common.enums.VersionSeries;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DatabaseUpgradeFactory {
    /**
     * Static hook shared by every instance; while it is null, each member runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Passed to five of the seven step types; RecordTableUpgrade and TransactionLogUpgradeStep are
     * built without it.
     */
    private DatabaseUpgradeHelper upgradeHelper;

    public DatabaseUpgradeFactory(DatabaseUpgradeHelper upgradeHelper) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{upgradeHelper});
            // A non-null ConstructorCode means the patch has taken over construction, so the early
            // return skips the assignments below and logger and upgradeHelper stay null unless the
            // patch sets them.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // getUpgrade logs before it switches, so it needs this logger to be set here first.
        this.logger = LogUtils.getInstance("DATABASE UPGRADE");
        this.upgradeHelper = upgradeHelper;
    }

    public final DatabaseUpgradeStep getUpgrade(UpgradeCase upgradeCase) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(upgradeCase, this, redirect, "1", UpgradeCase.class, DatabaseUpgradeStep.class);
            // When the patch reports support, its result is cast and returned and the switch below
            // never runs.
            if (proxy.isSupported) {
                return (DatabaseUpgradeStep) proxy.result;
            }
        }
        // String concatenation turns a null case into "null" here, but the switch on the next line
        // then throws NullPointerException.
        this.logger.infoLog("Upgrade Case : " + upgradeCase);
        switch (upgradeCase) {
            case UPGRADE_TWO_THREE_ONE:
                return new RecordTableUpgrade();
            case UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION:
                return new DatabaseUpgrader(this.upgradeHelper);
            // The same MChipEngine type serves both separate-module cases, and only the
            // VersionSeries passed in tells them apart.
            case UPGRADE_SEPARATE_MODULE_FOR_ONE_ZERO_SERIES:
                return new MChipEngine(VersionSeries.ONE_ZERO_SERIES, this.upgradeHelper);
            case UPGRADE_SEPARATE_MODULE_FOR_ONE_ONE_SERIES:
                return new MChipEngine(VersionSeries.ONE_ONE_SERIES, this.upgradeHelper);
            case UPGRADE_IMEI_TO_ANDROID_ID:
                return new processApdu(this.upgradeHelper);
            case UPGRADE_TRANSACTION_LOG:
                return new TransactionLogUpgradeStep();
            case UPGRADE_TWO_ZERO_STRUCTURE:
                return new DatabaseUpgrade(this.upgradeHelper);
            // Any constant with no case above lands here, and the message names that constant.
            default:
                throw new UnsupportedOperationException("unable to upgrade database from unknown version " + String.valueOf(upgradeCase));
        }
    }
    /**
     * Declared after the methods but still set in the constructor, before getUpgrade reads it.
     */
    private LogUtils logger;
}
