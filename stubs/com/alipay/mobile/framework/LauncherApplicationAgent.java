/*
 * Stand-in for the host app's launcher agent (com.alipay.mobile.framework.LauncherApplicationAgent):
 * the one place the bundle reaches the host's Application and its micro application context.
 */
package com.alipay.mobile.framework;

import android.app.Application;

public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();
    private final MicroApplicationContext microApplicationContext = new MicroApplicationContext();

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public Application getApplicationContext() {
        return microApplicationContext.getApplicationContext();
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }
}
