package com.sylatix.mpsdk.walletusabilitylayer.util;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.api.Wul;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;

/**
 * Timer class to manage authentication timeout
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class AuthTimer implements com.alipay.dexaop.stub.java.lang.Runnable_run__stub, Runnable {
    /**
     * One shared instance, created on the first getInstance call. The timer fields below are
     * reused across every start.
     */
    private static AuthTimer instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    private Thread thread;
    private String action;
    private volatile int timeoutSeconds;    // timer duration
    private volatile int remaining;         // seconds left
    private volatile boolean running;

    public AuthTimer() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Gets timer singleton
     */
    public static AuthTimer getInstance() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(null, redirect, "1", AuthTimer.class);
            if (result.isSupported) {
                return (AuthTimer) result.result;
            }
        }

        if (instance == null) {
            AuthTimer timer = new AuthTimer();
            DexAOPEntry.java_lang_Runnable_newInstance_Created(timer);
            instance = timer;
        }
        return instance;
    }

    // sends broadcast message of given event ID and timer value
    private void broadcastEvent(int eventId, int value) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(new Object[]{eventId, value, int.class, int.class, void.class}, this, redirect, "2").isSupported) {
            return;
        }

        // action is set by startTimer before the thread starts, and every event of that run goes
        // to it.
        Intent intent = new Intent(action);
        intent.putExtra("event_id", eventId);
        intent.putExtra("seconds_remaining", value);
        LocalBroadcastManager.getInstance(Wul.getApplication()).sendBroadcast(intent);
    }

    // Controls timer thread
    private final void runTimer() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "4", void.class).isSupported) {
            return;
        }
        WLog.d(this, "**** AuthTimer started");
        int id = 2070;  // broadcast message ID: timer started

        // Event order is 2070 once with the full count, then 2080 after each one-second sleep,
        // then 2090 with 0. With a 30-second timeout: 2070(30), 2080(29) down to 2080(0), then
        // 2090(0).
        while (true) {
            broadcastEvent(id, remaining);
            // check if the timer is running and there is remaining time
            if ((running == false) || (remaining <= 0)) {
                break;
            }
            // log seconds remaining
            WLog.d(this, "AuthTimer seconds: " + this.remaining);
            try {
                // An interrupted sleep is ignored, so the count still drops by one after a shorter
                // wait.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            synchronized (this) {
                remaining--;
            }
            id = 2080;  // broadcast message ID: timer tick
        }
        // Reached on expiry or after stopTimer clears running. A stop still sends one broadcast
        // with the current count before this final 2090.
        running = false;
        remaining = 0;
        // broadcast message with timer stopped ID and zero seconds remaining.
        broadcastEvent(2090, 0);
        WLog.d(this, "#### AuthTimer finished");
    }

    /**
     * Entry point for Runnable_run__stub. It runs the same loop as run, without the AOP check.
     */
    public final void __run_stub() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "3", void.class).isSupported) {
            return;
        }

        runTimer();
    }

    /**
     * Stops the thread
     */
    public final void stopTimer() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "5", void.class).isSupported) {
            return;
        }
        // A running timer, or a thread still finishing after natural expiry, is joined. A finished
        // thread's reference is left in place.
        if (running || ((thread != null) && thread.isAlive())) {
            running = false;
            // wait until thread is finished
            while ((thread != null) && thread.isAlive()) {
                try {
                    // join can block the caller for about one second, because the timer thread
                    // checks running only between sleeps.
                    thread.join();
                } catch (Exception e) {
                }
                thread = null;
            }
            WLog.d(this, "AuthTimer stopped");
        }
        return;
    }

    /**
     * Starts timer for the given card
     *
     * @param action broadcast action for the timer events
     * @param card   WulCard
     */
    public final void startTimer(String action, WulCard card) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(new Object[]{action, card, String.class, WulCard.class, void.class}, this, redirect, "6").isSupported) {
            return;
        }

        // restart if already running
        stopTimer();
        // Fields are set only after any previous thread has been joined, so a new run never mixes
        // with the old action or count.
        this.action = action;
        running = true;
        // The card's CVM reset timeout is counted in seconds by the one-second loop. A null card
        // throws here, after any previous timer has already been stopped.
        timeoutSeconds = card.getMcbpCard().getCvmResetTimeout();
        // if not positive, assume default timeout (= 30 seconds)
        if (timeoutSeconds <= 0) {
            timeoutSeconds = 30;
        }
        remaining = timeoutSeconds;
        WLog.d(this, "timeout=" + remaining);
        Thread timerThread = new Thread(this);
        DexAOPEntry.java_lang_Runnable_newInstance_Created(timerThread);
        thread = timerThread;
        DexAOPEntry.threadStartProxy(timerThread);
    }


    /**
     * reset auth timer value
     */
    public final void resetTimer() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "7", void.class).isSupported) {
            return;
        }
        // Restores the full timeout only while counting; after expiry or stop it does nothing. The
        // restored value appears at the next tick, one lower.
        synchronized (this) {
            if (running && (remaining > 0)) {
                remaining = timeoutSeconds;
            }
        }
    }

    @Override
    public final void run() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "8", void.class).isSupported) {
            return;
        }
        // let the AOP layer wrap the run when enabled
        if ((DexAOPCenter.sFlag & 2) != 0 && getClass() == AuthTimer.class) {
            // Wrapping applies only to AuthTimer itself, not to subclasses. Otherwise run falls
            // through to runTimer directly.
            DexAOPEntry.java_lang_Runnable_run_proxy(AuthTimer.class, this);
            return;
        }
        runTimer();
    }

}
