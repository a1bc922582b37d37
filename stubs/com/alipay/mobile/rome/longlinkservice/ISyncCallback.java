/* Stand-in for the host app's sync channel callback (com.alipay.mobile.rome.longlinkservice). */
package com.alipay.mobile.rome.longlinkservice;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public interface ISyncCallback {
    void onReceiveCommand(SyncCommand command);

    void onReceiveMessage(SyncMessage message);
}
