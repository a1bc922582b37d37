/* Stand-in for the host app's AOP framework (com.alipay.dexaop): its switch word. No AOP hook is installed here, so no flag is set. */
package com.alipay.dexaop;

public final class DexAOPCenter {
    public static int sFlag;

    private DexAOPCenter() {
    }
}
