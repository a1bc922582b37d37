/* Stand-in for the host app's hot-patch framework (com.alipay.instantrun): the type of a patch redirect. No patch is ever installed here. */
package com.alipay.instantrun;

public interface ChangeQuickRedirect {
}
