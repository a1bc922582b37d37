/*
 * Read-only description of a transaction: authorized and other amounts plus currency as raw bytes,
 * and enum values for conditions of use, expected user action, purpose, rich type and range. It
 * also has two primitive boolean flags, which unlike the enum getters can never return null.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Purpose;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", ExportJarName = "unknown", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public interface TransactionInformation {
    byte[] getAuthorizedAmount();

    ConditionsOfUse getConditionsOfUse();

    byte[] getCurrencyCode();

    ExpectedUserActionOnPoi getExpectedUserActionOnPoi();

    byte[] getOtherAmount();

    Purpose getPurpose();

    RichTransactionType getRichTransactionType();

    TransactionRange getTransactionRange();

    boolean hasTerminalRequestedCdCvm();

    boolean isAlternateAidUsed();
}
