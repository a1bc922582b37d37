/*
 * Stand-in for the host security framework (com.alibaba.wireless.security): its initializer
 * always succeeds, and its dynamic data store keeps values in the app's private
 * SharedPreferences (no encryption).
 */
package com.alibaba.wireless.security.open;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;

/**
 * Each flag argument is ignored, values sit as plain strings in one preferences file, and
 * initialize returns 0 without doing any setup.
 */
public class SecurityGuardManager {
    private static SecurityGuardManager instance;
    private final IDynamicDataStoreComponent store;

    private SecurityGuardManager(Context context) {
        SharedPreferences sp = context.getSharedPreferences("security_guard_dds", Context.MODE_PRIVATE);
        store = new IDynamicDataStoreComponent() {
            @Override
            public String getStringDDpEx(String key, int flag) {
                return sp.getString(key, null);
            }

            @Override
            public boolean putStringDDpEx(String key, String value, int flag) {
                return sp.edit().putString(key, value).commit();
            }

            @Override
            public void removeStringDDpEx(String key, int flag) {
                sp.edit().remove(key).commit();
            }
        };
    }

    public static Initializer getInitializer() {
        return new Initializer();
    }

    public static synchronized SecurityGuardManager getInstance(Context context) {
        if (instance == null) {
            instance = new SecurityGuardManager(context.getApplicationContext());
        }
        return instance;
    }

    public IDynamicDataStoreComponent getDynamicDataStoreComp() {
        return store;
    }

    public static class Initializer {
        /** 0 on success. */
        public int initialize(Application application) {
            return 0;
        }
    }
}
