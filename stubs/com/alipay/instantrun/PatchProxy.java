/*
 * Stand-in for the host app's hot-patch framework (com.alipay.instantrun). No patch is ever
 * installed, so every proxy answers "not supported" and the original code runs.
 */
package com.alipay.instantrun;

/**
 * The constructor proxies return null, while the method proxies return a fresh result whose
 * isSupported is false, so the unpatched code runs.
 */
public final class PatchProxy {
    private PatchProxy() {
    }

    private static PatchProxyResult notSupported() {
        return new PatchProxyResult();
    }

    public static ConstructorCode proxy(ChangeQuickRedirect redirect, String methodId) {
        return null;
    }

    public static ConstructorCode proxy(ChangeQuickRedirect redirect, String methodId, Object[] args) {
        return null;
    }

    public static PatchProxyResult proxy(Object thiz, ChangeQuickRedirect redirect, String methodId, Class<?> returnType) {
        return notSupported();
    }

    public static PatchProxyResult proxy(Object arg, Object thiz, ChangeQuickRedirect redirect, String methodId,
                                         Class<?> argType, Class<?> returnType) {
        return notSupported();
    }

    public static PatchProxyResult proxy(Object[] args, Object thiz, ChangeQuickRedirect redirect, String methodId) {
        return notSupported();
    }

    public static PatchProxyResult proxy(Object[] args, Object thiz, ChangeQuickRedirect redirect, String methodId,
                                         Class<?>[] argTypes, Class<?> returnType) {
        return notSupported();
    }
}
