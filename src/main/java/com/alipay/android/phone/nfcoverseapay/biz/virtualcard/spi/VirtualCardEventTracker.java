/*
 * Builds tracking events for the card apply, credential, provision and replenish flows and sends
 * each one through EventUtils.sendEvent as an event ID plus a map of string values. Every public
 * method is static and builds a fresh HashMap on each call, so calls share no mutable state. Each
 * method first checks the static 支 hook: when it is set and PatchProxy reports the call as
 * supported, the method returns without sending anything. The two eventApply overloads chain, with
 * the model version working out the elapsed time and passing it to the parameter version.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi;

import com.alipay.android.phone.nfcoverseapay.biz.utils.EventUtils;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.HashMap;

/**
 * 虚实融合埋点接口
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class VirtualCardEventTracker {
    /**
     * Event IDs and parameter keys. The credential-count key is used by both the credential event
     * and the replenish event, and the mcCode and mcMsg keys are used by both provision and
     * replenish failures.
     */
    private static final String EVENT_ID_APPLY                 = "1020419";
    private static final String VIRTUAL_KEY_APPLY_TIME         = "applyTimeConsume";
    private static final String VIRTUAL_KEY_APPLY_RESULT        = "applyResult";
    private static final String VIRTUAL_KEY_APPLY_COUNT         = "applyLoopCount";
    private static final String VIRTUAL_KEY_ACTIVATE_COUNT      = "activateLoopCount";
    private static final String VIRTUAL_KEY_ACTIVATE_SYNC       = "activateFromSync";
    private static final String EVENT_ID_REPLENISH              = "1020424";
    private static final String VIRTUAL_KEY_REPLENISH_RESULT    = "replenishResult";
    private static final String VIRTUAL_KEY_CREDENTIALS_COUNT   = "countCredential";

    private static final String EVENT_ID_CREDENTIALS            = "1020418";
    private static final String VIRTUAL_KEY_CREDENTIALS_SCENE               = "credentialScene";
    /**
     * These scene values tell the two credential events apart: ZERO comes from the local-query
     * path and APPLY from the apply path.
     */
    private static final String VIRTUAL_KEY_CREDENTIALS_SCENE_ZERO          = "ZERO";
    private static final String VIRTUAL_KEY_CREDENTIALS_SCENE_APPLY         = "APPLY";

    private static final String EVENT_ID_PROVISION              = "1020423";
    private static final String VIRTUAL_KEY_MC_CODE             = "mcCode";
    private static final String VIRTUAL_KEY_MC_MSG              = "mcMsg";
    private static final String VIRTUAL_KEY_PROVISION_RESULT    = "provisionResult";

    public static ChangeQuickRedirect 支;

    public VirtualCardEventTracker() {
        if (支 != null) {
            ConstructorCode code = PatchProxy.proxy(支, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Reports the credential count found by a local query under the ZERO scene, so a count of 3 is
     * sent as "3".
     */
    public static void eventReplenishInQueryLocal(int countCredential) {
        if (支 != null && PatchProxy.proxy(Integer.valueOf(countCredential), null, 支, "6", int.class, void.class).isSupported) {
            return;
        }

        HashMap<String, String> arg = new HashMap<String, String>();
        arg.put(VIRTUAL_KEY_CREDENTIALS_COUNT, String.valueOf(countCredential));
        arg.put(VIRTUAL_KEY_CREDENTIALS_SCENE, VIRTUAL_KEY_CREDENTIALS_SCENE_ZERO);
        EventUtils.sendEvent(EVENT_ID_CREDENTIALS, arg);
    }

    /**
     * Uses the same event and keys as the local-query case, but the count is fixed at "0" and the
     * scene is APPLY.
     */
    public static void eventReplenishWhenApply() {
        if (支 != null && PatchProxy.proxy(null, 支, "8", void.class).isSupported) {
            return;
        }

        HashMap<String, String> arg = new HashMap<String, String>();
        arg.put(VIRTUAL_KEY_CREDENTIALS_COUNT, "0");
        arg.put(VIRTUAL_KEY_CREDENTIALS_SCENE, VIRTUAL_KEY_CREDENTIALS_SCENE_APPLY);
        EventUtils.sendEvent(EVENT_ID_CREDENTIALS, arg);
    }

    /**
     * Every numeric and boolean argument is turned into text with String.valueOf, so fromSync true
     * becomes "true". applyResult is stored as given, and a null value goes into the HashMap as
     * null.
     */
    public static void eventApply(int loopApply, int loopActivate, boolean fromSync, long timeSpent, String applyResult) {
        // arguments, then their types, then the return type
        if (支 != null && PatchProxy.proxy(new Object[] { loopApply, loopActivate, fromSync, timeSpent, applyResult, int.class, int.class, boolean.class, long.class, String.class, void.class }, null, 支, "1").isSupported) {
            return;
        }

        HashMap<String, String> arg = new HashMap<String, String>();
        arg.put(VIRTUAL_KEY_APPLY_COUNT, String.valueOf(loopApply));
        arg.put(VIRTUAL_KEY_ACTIVATE_COUNT, String.valueOf(loopActivate));
        arg.put(VIRTUAL_KEY_APPLY_TIME, String.valueOf(timeSpent));
        arg.put(VIRTUAL_KEY_ACTIVATE_SYNC, String.valueOf(fromSync));
        arg.put(VIRTUAL_KEY_APPLY_RESULT, applyResult);
        EventUtils.sendEvent(EVENT_ID_APPLY, arg);
    }

    public static void eventApply(VirtualApplyEventModel model) {
        if (支 != null && PatchProxy.proxy(model, null, 支, "2", VirtualApplyEventModel.class, void.class).isSupported) {
            return;
        }

        // A null model or a startTime of 0 sends nothing. Otherwise the elapsed time is endTime
        // minus startTime: a startTime of 1000 and an endTime of 1450 are reported as 450.
        if (model != null && model.startTime != 0) {
            long uptime = model.endTime - model.startTime;
            eventApply(model.loopApply, model.loopActivate, model.fromSyncActivate, uptime, model.ret);
        }
    }

    /**
     * A success sends only the result flag as "true", and no code or message keys are added.
     */
    public static void eventProvisionSuccess() {
        if (支 != null && PatchProxy.proxy(null, 支, "4", void.class).isSupported) {
            return;
        }

        HashMap<String, String> arg = new HashMap<String, String>();
        arg.put(VIRTUAL_KEY_PROVISION_RESULT, String.valueOf(true));
        EventUtils.sendEvent(EVENT_ID_PROVISION, arg);
    }

    /**
     * A failure sends "false" together with the given code and message, and null arguments go into
     * the map as null values.
     */
    public static void eventProvisionFailed(String mcCode, String mcMsg) {
        if (支 != null && PatchProxy.proxy(new Object[] { mcCode, mcMsg, String.class, String.class, void.class }, null, 支, "3").isSupported) {
            return;
        }

        HashMap<String, String> arg = new HashMap<String, String>();
        arg.put(VIRTUAL_KEY_PROVISION_RESULT, String.valueOf(false));
        arg.put(VIRTUAL_KEY_MC_CODE, mcCode);
        arg.put(VIRTUAL_KEY_MC_MSG, mcMsg);
        EventUtils.sendEvent(EVENT_ID_PROVISION, arg);
    }

    /**
     * Reuses the credential-count key from the credential event, here under the replenish event ID
     * with the result "true".
     */
    public static void eventReplenishSuccess(int count) {
        if (支 != null && PatchProxy.proxy(Integer.valueOf(count), null, 支, "7", int.class, void.class).isSupported) {
            return;
        }

        HashMap<String, String> arg = new HashMap<String, String>();
        arg.put(VIRTUAL_KEY_REPLENISH_RESULT, String.valueOf(true));
        arg.put(VIRTUAL_KEY_CREDENTIALS_COUNT, String.valueOf(count));
        EventUtils.sendEvent(EVENT_ID_REPLENISH, arg);
    }

    /**
     * Same map shape as eventProvisionFailed, but sent under the replenish event ID.
     */
    public static void eventReplenishFailed(String mcCode, String mcMsg) {
        if (支 != null && PatchProxy.proxy(new Object[] { mcCode, mcMsg, String.class, String.class, void.class }, null, 支, "5").isSupported) {
            return;
        }

        HashMap<String, String> arg = new HashMap<String, String>();
        arg.put(VIRTUAL_KEY_REPLENISH_RESULT, String.valueOf(false));
        arg.put(VIRTUAL_KEY_MC_CODE, mcCode);
        arg.put(VIRTUAL_KEY_MC_MSG, mcMsg);
        EventUtils.sendEvent(EVENT_ID_REPLENISH, arg);
    }

    /**
     * Mutable holder that a caller fills and passes to eventApply(VirtualApplyEventModel), and
     * fields the caller leaves unset keep the Java defaults of 0, false and null.
     */
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public static class VirtualApplyEventModel {
        /**
         * The two times are subtracted as they are, so both must come from the same clock and unit
         * for the reported apply time to mean anything.
         */
        public long startTime;
        public long endTime;
        public int  loopApply;
        public int  loopActivate;
        public boolean fromSyncActivate;
        public String  ret;
        public static ChangeQuickRedirect 支;

        public VirtualApplyEventModel() {
            if (支 != null) {
                ConstructorCode code = PatchProxy.proxy(支, "0");
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }
        }
    }
}
