/* Stand-in for the host sync channel's command: its biz type and command text. */
package com.alipay.mobile.rome.longlinkservice.syncmodel;

public class SyncCommand {
    public String biz;
    public String command;
}
