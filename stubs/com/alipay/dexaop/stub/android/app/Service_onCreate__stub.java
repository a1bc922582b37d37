/* Stand-in for the host app's AOP framework (com.alipay.dexaop): the unproxied body of Service.onCreate. */
package com.alipay.dexaop.stub.android.app;

public interface Service_onCreate__stub {
    void __onCreate_stub();
}
