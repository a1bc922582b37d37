/* Stand-in for the host sync channel's message: its biz type and its data (a JSON array text). */
package com.alipay.mobile.rome.longlinkservice.syncmodel;

public class SyncMessage {
    public String biz;
    public String msgData;

    public SyncMessage(String biz, String msgData) {
        this.biz = biz;
        this.msgData = msgData;
    }
}
