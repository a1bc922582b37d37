/* Stand-in for the host RPC framework's per-proxy call settings: timeout and request headers. */
package com.alipay.mobile.common.rpc;

import java.util.Map;

public class RpcInvokeContext {
    private long timeout;
    private Map<String, String> requestHeaders;

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }
}
