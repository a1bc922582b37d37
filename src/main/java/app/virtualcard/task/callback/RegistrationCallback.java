/*
 * Receives the SDK's registration request data through
 * WulActivationManager.RegistrationRequestDataCallback and hands it, with the captured
 * IssueCardTask, to the static IssueCardTask.onRegistrationRequestDataGenerated. A class-wide
 * hot-patch redirect can replace the constructor or the callback body. This class does no DexAOP
 * routing.
 */
package app.virtualcard.task.callback;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal.IssueCardTask;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.sylatix.mpsdk.walletusabilitylayer.api.WulActivationManager;
import com.sylatix.mpsdk.walletusabilitylayer.config.RegistrationRequestData;

public final class RegistrationCallback implements WulActivationManager.RegistrationRequestDataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IssueCardTask issueCardTask;

    public RegistrationCallback(IssueCardTask issueCardTask) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // a hot patch may replace the constructor body
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{issueCardTask});
            if (code != null) {
                code.afterSuper(this);
                // When the patch supplies constructor code, issueCardTask is not assigned here.
                return;
            }
        }
        this.issueCardTask = issueCardTask;
    }

    @Override // com.sylatix.mpsdk.walletusabilitylayer.api.WulActivationManager.RegistrationRequestDataCallback
    public final void registrationRequestDataGenerated(RegistrationRequestData registrationRequestData) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null
                && PatchProxy.proxy(registrationRequestData, this, redirect, "1", RegistrationRequestData.class, void.class).isSupported) {
            return;
        }
        // Forwards on the calling thread, with no queuing; both the task and the data go through
        // unchecked.
        IssueCardTask.onRegistrationRequestDataGenerated(this.issueCardTask, registrationRequestData);
    }
}
