/* Stand-in for the host app's hot-patch framework (com.alipay.instantrun): the answer of a patched method. */
package com.alipay.instantrun;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
