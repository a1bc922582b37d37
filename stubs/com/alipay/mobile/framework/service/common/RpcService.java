/*
 * Stand-in for the host app's RPC service: getRpcProxy gives a proxy of a facade interface whose
 * calls go to the server object the host hands in (for this bundle, the stand-in
 * VirtualCardApplyServer), each proxy with its own invoke context. As the host framework does, a
 * method marked @CheckLogin is refused while the host's AuthService has no logged-in user.
 */
package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RpcService {
    private final Object server;
    private final Map<Object, RpcInvokeContext> contexts = new ConcurrentHashMap<>();

    public RpcService(Object server) {
        this.server = server;
    }

    @SuppressWarnings("unchecked")
    public <T> T getRpcProxy(Class<T> facade) {
        T proxy = (T) Proxy.newProxyInstance(facade.getClassLoader(), new Class<?>[]{facade}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            if (method.isAnnotationPresent(CheckLogin.class)) {
                AuthService auth = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(AuthService.class.getName());
                if (auth == null || auth.getUserInfo() == null) {
                    throw new IllegalStateException("Not logged in: " + method.getName());
                }
            }
            try {
                return method.invoke(server, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
        contexts.put(proxy, new RpcInvokeContext());
        return proxy;
    }

    public RpcInvokeContext getRpcInvokeContext(Object proxy) {
        return contexts.get(proxy);
    }
}
