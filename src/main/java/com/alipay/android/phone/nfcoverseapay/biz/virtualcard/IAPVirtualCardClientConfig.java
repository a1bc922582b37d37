/*
 * Holds the settings a virtual card client works with: a provider id string and six service
 * objects for device info, monitoring, RPC, storage, threading and user info.
 * IAPVirtualCardClient's setConfig and getConfig take and return this type. Callers create it with
 * the no-argument constructor and fill it through setters. The fields are plain references with no
 * validation, so a getter returns whatever was last set, including null.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.DeviceInfoService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.MonitorService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.RpcClientService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.StorageService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.ThreadPoolService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.UserInfoService;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class IAPVirtualCardClientConfig {
    /**
     * Null unless assigned elsewhere. When it is set, the constructor and each accessor offer the
     * call to PatchProxy first, each with its own string id from "0" to "14", and skip their own
     * body when the proxy reports the call as supported.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Each service field starts null and is set only through its setter, so a getter called before
     * setup returns null.
     */
    private DeviceInfoService deviceInfoService;
    /**
     * Read and written through getLoggerService and setLoggerService, not through methods named
     * after this field.
     */
    private MonitorService monitorService;
    /**
     * Public, so it can also be read or assigned directly, which bypasses the proxy check done by
     * getProviderId and setProviderId.
     */
    public String providerId;
    private RpcClientService rpcClientService;
    private StorageService storageService;
    private ThreadPoolService threadPoolService;
    private UserInfoService userInfoService;

    /**
     * When the proxy hands back a ConstructorCode, afterSuper runs with this object and the
     * constructor returns early; otherwise nothing else needs initialising.
     */
    public IAPVirtualCardClientConfig() {
        if (patchRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(patchRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Getters pass this, their id and the expected return type. The proxy result is cast to that
     * type, so a supported result must be of it.
     */
    public DeviceInfoService getDeviceInfoService() {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "1", DeviceInfoService.class);
            if (proxyResult.isSupported) {
                return (DeviceInfoService) proxyResult.result;
            }
        }
        return this.deviceInfoService;
    }

    /**
     * Returns the monitorService field, which is the one setLoggerService assigns.
     */
    public MonitorService getLoggerService() {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "2", MonitorService.class);
            if (proxyResult.isSupported) {
                return (MonitorService) proxyResult.result;
            }
        }
        return this.monitorService;
    }

    public String getProviderId() {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "3", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        return this.providerId;
    }

    public RpcClientService getRpcClientService() {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "4", RpcClientService.class);
            if (proxyResult.isSupported) {
                return (RpcClientService) proxyResult.result;
            }
        }
        return this.rpcClientService;
    }

    public StorageService getStorageService() {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "5", StorageService.class);
            if (proxyResult.isSupported) {
                return (StorageService) proxyResult.result;
            }
        }
        return this.storageService;
    }

    public ThreadPoolService getThreadPoolService() {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "6", ThreadPoolService.class);
            if (proxyResult.isSupported) {
                return (ThreadPoolService) proxyResult.result;
            }
        }
        return this.threadPoolService;
    }

    public UserInfoService getUserInfoService() {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "7", UserInfoService.class);
            if (proxyResult.isSupported) {
                return (UserInfoService) proxyResult.result;
            }
        }
        return this.userInfoService;
    }

    /**
     * Setters pass the new value, this, their id, the parameter type and Void.TYPE. A supported
     * result leaves the field unchanged.
     */
    public void setDeviceInfoService(DeviceInfoService deviceInfoService) {
        // The && short-circuits, so PatchProxy.proxy is called only when patchRedirect is
        // non-null.
        if (patchRedirect != null && PatchProxy.proxy(deviceInfoService, this, patchRedirect, "8", DeviceInfoService.class, Void.TYPE).isSupported) {
            return;
        }
        this.deviceInfoService = deviceInfoService;
    }

    /**
     * Stores into monitorService, which getLoggerService returns.
     */
    public void setLoggerService(MonitorService monitorService) {
        if (patchRedirect != null && PatchProxy.proxy(monitorService, this, patchRedirect, "9", MonitorService.class, Void.TYPE).isSupported) {
            return;
        }
        this.monitorService = monitorService;
    }

    public void setProviderId(String id) {
        if (patchRedirect != null && PatchProxy.proxy(id, this, patchRedirect, "10", String.class, Void.TYPE).isSupported) {
            return;
        }
        this.providerId = id;
    }

    public void setRpcClientService(RpcClientService rpcClientService) {
        if (patchRedirect != null && PatchProxy.proxy(rpcClientService, this, patchRedirect, "11", RpcClientService.class, Void.TYPE).isSupported) {
            return;
        }
        this.rpcClientService = rpcClientService;
    }

    public void setStorageService(StorageService storageService) {
        if (patchRedirect != null && PatchProxy.proxy(storageService, this, patchRedirect, "12", StorageService.class, Void.TYPE).isSupported) {
            return;
        }
        this.storageService = storageService;
    }

    public void setThreadPoolService(ThreadPoolService threadPoolService) {
        if (patchRedirect != null && PatchProxy.proxy(threadPoolService, this, patchRedirect, "13", ThreadPoolService.class, Void.TYPE).isSupported) {
            return;
        }
        this.threadPoolService = threadPoolService;
    }

    public void setUserInfoService(UserInfoService userInfoService) {
        if (patchRedirect != null && PatchProxy.proxy(userInfoService, this, patchRedirect, "14", UserInfoService.class, Void.TYPE).isSupported) {
            return;
        }
        this.userInfoService = userInfoService;
    }
}
