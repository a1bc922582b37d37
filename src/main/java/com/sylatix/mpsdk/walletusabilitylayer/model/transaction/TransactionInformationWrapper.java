/*
 * Wraps a TransactionInformation so that converting the wrapper to a string writes a multi-line
 * debug log of the transaction's range, rich type, expected user action, purpose, conditions of
 * use and two flags. The string returned is only the class's simple name. The constructor and
 * toString each check the static hot-patch redirect first, and skip their own body when an
 * installed patch handles the call. The only per-instance state is the wrapped reference.
 */
package com.sylatix.mpsdk.walletusabilitylayer.model.transaction;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Purpose;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;

/**
 * This wrapper is useful to log the details of a transaction information.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TransactionInformationWrapper {

    /** Hot-patch redirect installed by the instant-run framework. */
    public static ChangeQuickRedirect 支;

    /**
     * Assigned only by the constructor and never checked for null, so toString on a wrapper built
     * with null throws NullPointerException.
     */
    private TransactionInformation mTransactionInformation;

    /**
     * Default Constructor
     *
     * @param pTransactionInformation The information of the transaction
     */
    public TransactionInformationWrapper(final TransactionInformation pTransactionInformation) {
        // When no patch is installed, the redirect is null and the constructor body runs as
        // written.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{pTransactionInformation});
            if (code != null) {
                // A patch has replaced the constructor, so its code runs here and the field
                // assignment below is skipped.
                code.afterSuper(this);
                return;
            }
        }
        // Keeps the caller's reference, so the log shows the object's state at the moment toString
        // is called, not at construction.
        mTransactionInformation = pTransactionInformation;
    }

    /**
     * Logs the transaction information in a human readable form.
     *
     * @return The simple name of this class
     */
    @Override
    public final String toString() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", String.class);
            // A patch that supports this call supplies the returned string, and no log line is
            // written.
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // The .name() calls below throw NullPointerException if any of these enum getters returns
        // null.
        TransactionRange lTransactionRange = mTransactionInformation.getTransactionRange();
        RichTransactionType lRichTransactionType = mTransactionInformation.getRichTransactionType();
        ExpectedUserActionOnPoi lExpectedUserActionOnPoi = mTransactionInformation.getExpectedUserActionOnPoi();
        Purpose lPurpose = mTransactionInformation.getPurpose();
        ConditionsOfUse lConditionsOfUse = mTransactionInformation.getConditionsOfUse();
        boolean hasTerminalRequestedCdCvm = mTransactionInformation.hasTerminalRequestedCdCvm();
        boolean isAlternateAidUsed = mTransactionInformation.isAlternateAidUsed();

        // Writes each field on its own line in the form "- name=value" inside a
        // "TransactionInformation {" header.
        WLog.d(this, "TransactionInformation {\n" + "- transactionRange=" + lTransactionRange.name() + "\n"
                + "- richTransactionType=" + lRichTransactionType.name() + "\n" + "- expectedUserActionOnPoi="
                + lExpectedUserActionOnPoi.name() + "\n" + "- purpose=" + lPurpose.name() + "\n" + "- conditionsOfUse="
                + lConditionsOfUse.name() + "\n" + "- hasTerminalRequestedCdCvm=" + hasTerminalRequestedCdCvm + "\n"
                + "- isAlternateAidUsed=" + isAlternateAidUsed + "\n");

        // Returns just "TransactionInformationWrapper". Concatenating the wrapper into another
        // message therefore writes the detailed log as a side effect and inserts only the class
        // name.
        return TransactionInformationWrapper.class.getSimpleName();
    }
}
