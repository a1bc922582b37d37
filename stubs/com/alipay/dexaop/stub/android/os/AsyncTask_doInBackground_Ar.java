/* Stand-in for the host app's AOP framework (com.alipay.dexaop): the unproxied body of AsyncTask.doInBackground. */
package com.alipay.dexaop.stub.android.os;

public interface AsyncTask_doInBackground_Ar {
    interface java_lang_Object_stub {
        Object __doInBackground_stub(Object[] params);
    }
}
