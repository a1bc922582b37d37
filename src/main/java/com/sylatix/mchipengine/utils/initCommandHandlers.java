/*
 * Runs a countdown on a java.util.Timer and calls a stopContactlessTransaction listener when it
 * runs out. The constructor stores a name, a start value, a tick period and the listener, and
 * takes its logger from onNotReceivedApduWithinTimeLimit.processQrcTransaction. startTimer
 * replaces any running Timer, resets remaining to the start value and schedules a CountdownTask at
 * a fixed rate. Each tick subtracts the period, and at or below zero the task fires the listener.
 * cancelTimer stops the Timer, and a later startTimer restarts the countdown from the full start
 * value.
 */
package com.sylatix.mchipengine.utils;

import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;

import java.util.Timer;
import java.util.TimerTask;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class initCommandHandlers {
    /**
     * When 支 is non-null, each constructor and method first hands its call to PatchProxy and skips
     * its own body if the proxy handles it. When it is null, only the plain code runs.
     */
    public static ChangeQuickRedirect 支;
    private Timer timer;
    private stopContactlessTransaction listener;
    private long periodMillis;
    /**
     * This is the start of the countdown, copied into remaining on every startTimer. It is
     * compared against multiples of periodMillis, so it is in the same unit.
     */
    private int initialValue;
    /**
     * startTimer resets this value. CountdownTask lowers it on the Timer's background thread.
     */
    private int remaining;
    private String name;
    private MChipLogger logger;

    public initCommandHandlers(String name, int initialValue, long periodMillis, stopContactlessTransaction listener) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{name, Integer.valueOf(initialValue), Long.valueOf(periodMillis), listener});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.name = name;
        this.initialValue = initialValue;
        this.listener = listener;
        this.periodMillis = periodMillis;
        this.logger = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
    }

    public final void cancelTimer() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "1", void.class).isSupported) {
            return;
        }
        // timer is null until the first startTimer, so calling this earlier does nothing. A
        // cancelled Timer cannot accept new tasks, which is why startTimer builds a new one rather
        // than reusing it.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    public final void startTimer() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "6", void.class).isSupported) {
            return;
        }
        // Any earlier Timer is cancelled first, so two countdowns never lower the same remaining
        // value at once.
        if (this.timer != null) {
            this.timer.cancel();
        }
        Timer timer = new Timer();
        DexAOPEntry.java_util_Timer_init_proxy(timer);
        this.timer = timer;
        // remaining is reset before scheduling, so a restart always counts from the full start
        // value and not from what an earlier run left.
        this.remaining = this.initialValue;

        // Counts down by the period on every tick and notifies the listener once the time is up.
        @MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
        final class CountdownTask extends TimerTask implements com.alipay.dexaop.stub.java.lang.Runnable_run__stub {
            public static ChangeQuickRedirect 支;
            private initCommandHandlers handlers;

            CountdownTask(initCommandHandlers handlers) {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{handlers});
                    if (code != null) {
                        this.handlers = (initCommandHandlers) code.getFieldValue(0);
                        code.afterSuper(this);
                        return;
                    }
                }
                this.handlers = handlers;
            }

            private void __run_stub_private() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null && PatchProxy.proxy(this, redirect, "2", void.class).isSupported) {
                    return;
                }
                // Example: with initialValue 3000 and periodMillis 1000, the ticks leave 2000,
                // 1000 and then 0, and the third tick fires the listener. The long difference is
                // narrowed back to int.
                handlers.remaining = (int) (handlers.remaining - handlers.periodMillis);
                // The listener fires only once, because the task cancels itself straight after.
                // With a null listener nothing fires, and the task keeps ticking while remaining
                // falls further below zero.
                if (handlers.remaining <= 0 && handlers.listener != null) {
                    handlers.listener.stopContactlessTransaction();
                    // TimerTask.cancel stops only this task. The Timer object stays until
                    // cancelTimer or the next startTimer replaces it.
                    cancel();
                }
            }

            public final void __run_stub() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null && PatchProxy.proxy(this, redirect, "1", void.class).isSupported) {
                    return;
                }
                __run_stub_private();
            }

            @Override
            public final void run() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null && PatchProxy.proxy(this, redirect, "3", void.class).isSupported) {
                    return;
                }
                // When the flag bit with value 2 in DexAOPCenter.sFlag is set and the object is
                // exactly a CountdownTask, the tick goes through DexAOPEntry. Otherwise it calls
                // __run_stub_private directly.
                if ((DexAOPCenter.sFlag & 2) != 0 && getClass() == CountdownTask.class) {
                    DexAOPEntry.java_lang_Runnable_run_proxy(CountdownTask.class, this);
                    return;
                }
                __run_stub_private();
            }
        }

        CountdownTask task = new CountdownTask(this);
        DexAOPEntry.java_lang_Runnable_newInstance_Created(task);
        // Both the delay and the period are periodMillis, so the first tick comes one period after
        // start and not at once.
        DexAOPEntry.timerScheduleAtFixedRateProxy(timer, task, this.periodMillis, this.periodMillis);
    }

    @MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
    public interface stopContactlessTransaction {
        void stopContactlessTransaction();
    }
}
