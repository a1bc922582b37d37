/* Stand-in for the host security framework's key-value store (com.alibaba.wireless.security). */
package com.alibaba.wireless.security.open.dynamicdatastore;

public interface IDynamicDataStoreComponent {
    String getStringDDpEx(String key, int flag);

    boolean putStringDDpEx(String key, String value, int flag);

    void removeStringDDpEx(String key, int flag);
}
