/*
 * Stand-in for the host app's micro application context: the host's Application, its top
 * activity and the services it hands to bundles. The host (the start example, a test) fills it
 * with attach, setTopActivity and registerService.
 */
package com.alipay.mobile.framework;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MicroApplicationContext {
    private final Map<String, Object> services = new ConcurrentHashMap<>();
    private volatile Application application;
    private volatile WeakReference<Activity> topActivity = new WeakReference<>(null);

    public void attach(Application application) {
        this.application = application;
    }

    public void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    public void registerService(String interfaceName, Object service) {
        services.put(interfaceName, service);
    }

    public Application getApplicationContext() {
        return application;
    }

    public WeakReference<Activity> getTopActivity() {
        return topActivity;
    }

    public Object findServiceByInterface(String interfaceName) {
        return services.get(interfaceName);
    }

    public Object getExtServiceByInterface(String interfaceName) {
        return services.get(interfaceName);
    }
}
