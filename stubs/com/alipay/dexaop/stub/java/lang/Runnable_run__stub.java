/* Stand-in for the host app's AOP framework (com.alipay.dexaop): the unproxied body of Runnable.run. */
package com.alipay.dexaop.stub.java.lang;

public interface Runnable_run__stub {
    void __run_stub();
}
