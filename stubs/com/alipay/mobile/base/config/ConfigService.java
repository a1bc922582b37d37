/* Stand-in for the host app's remote configuration: the values the host hands in, by key. */
package com.alipay.mobile.base.config;

import java.util.HashMap;
import java.util.Map;

public class ConfigService {
    private final Map<String, String> config;

    public ConfigService(Map<String, String> config) {
        this.config = new HashMap<>(config);
    }

    public String getConfig(String key) {
        return config.get(key);
    }
}
