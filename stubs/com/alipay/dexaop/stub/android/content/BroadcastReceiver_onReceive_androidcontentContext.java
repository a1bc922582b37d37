/* Stand-in for the host app's AOP framework (com.alipay.dexaop): the unproxied body of BroadcastReceiver.onReceive. */
package com.alipay.dexaop.stub.android.content;

import android.content.Context;
import android.content.Intent;

public interface BroadcastReceiver_onReceive_androidcontentContext {
    interface androidcontentIntent_stub {
        void __onReceive_stub(Context context, Intent intent);
    }
}
