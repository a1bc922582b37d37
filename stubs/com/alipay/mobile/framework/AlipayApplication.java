/*
 * Stand-in for the host app's Application (com.alipay.mobile.framework.AlipayApplication): it
 * reaches the same micro application context as LauncherApplicationAgent.
 */
package com.alipay.mobile.framework;

public class AlipayApplication {
    private static final AlipayApplication INSTANCE = new AlipayApplication();

    public static AlipayApplication getInstance() {
        return INSTANCE;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }
}
