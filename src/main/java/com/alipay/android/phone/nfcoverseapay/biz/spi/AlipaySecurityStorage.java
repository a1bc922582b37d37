/*
 * Implements StorageService on Security Guard's dynamic data store instead of SharedPreferences. A
 * single SecurityGuardManager lives in a static field and is created lazily, using the launcher's
 * application context, by whichever of getValue, removeVale or setValue runs first. Each of those
 * methods then fetches the dynamic data store component. When initialization, the component or the
 * store call fails, the method returns null, false or nothing, without throwing.
 */
package com.alipay.android.phone.nfcoverseapay.biz.spi;

import android.app.Application;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.StorageService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Use Security api to store key value
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class AlipaySecurityStorage implements StorageService {

    public static final String      TAG                 = "SecurityGuardUtils";
    /**
     * Static, so all instances share one manager. It stays null after a failed initialization,
     * which makes the next storage call try to initialize again.
     */
    private static SecurityGuardManager securityGuardManager = null; 

    public AlipaySecurityStorage() {
    }

    /**
     * @return the initialized manager, or null if initialization failed
     * 
     */
    private SecurityGuardManager initSecurityGuardManager(Application app) {
        VirtualCardLogger.debug(TAG,"initSecurityGuardManager");
        SecurityGuardManager securityGuardManager = null;
        try {
            // Zero means success. Any other code is logged to both loggers and leaves the local
            // manager null, so the method returns null.
            int errorCode = SecurityGuardManager.getInitializer().initialize(app);

            if (errorCode != 0) {
                LoggerFactory.getTraceLogger().error(TAG, "init failed:" + errorCode);
                VirtualCardLogger.error(TAG, "init failed:" + errorCode);
            } else {
                securityGuardManager = SecurityGuardManager.getInstance(app);
            }
        } catch (Exception e) {
            // Exceptions thrown during initialization are swallowed the same way and also yield
            // null.
            VirtualCardLogger.error(TAG, "init exception:" + e.getMessage());
            LoggerFactory.getTraceLogger().error(TAG, "init exception:" + e.getMessage());
        }
        return securityGuardManager;
        
    }
    @Override
    public boolean clear() {
       // Clearing is not supported by this store; the method changes nothing and always reports
       // false.
       return false;
    }

    @Override
    public String getValue(String key) {
        String val = null;
        if(securityGuardManager == null){
            securityGuardManager = initSecurityGuardManager(LauncherApplicationAgent.getInstance().getApplicationContext()); 
        }
        VirtualCardLogger.debug(TAG,"securityGuardManager: " + (securityGuardManager != null));
        IDynamicDataStoreComponent ddsComp = null;
        if(securityGuardManager != null){
            ddsComp = securityGuardManager.getDynamicDataStoreComp();
            VirtualCardLogger.debug(TAG,"ddsComp: " + (ddsComp != null));
            
            if(ddsComp != null){
                try{
                
                    // Any exception from the read is logged and val stays null. A null result
                    // therefore covers a missing manager, a missing component and a failed read
                    // alike.
                    val = ddsComp.getStringDDpEx(key, 0);
                    VirtualCardLogger.debug(TAG,"val: " + (val != null));
                
                }catch(Exception e){
                    VirtualCardLogger.error(TAG,"val error", e);
                }
            
            }
        }
        return val;
    }

    @Override
    public boolean removeVale(String key) {
        if(securityGuardManager == null){
            securityGuardManager = initSecurityGuardManager(LauncherApplicationAgent.getInstance().getApplicationContext()); 
        }
        IDynamicDataStoreComponent ddsComp = null;
        if(securityGuardManager != null){
            ddsComp = securityGuardManager.getDynamicDataStoreComp();
            if(ddsComp != null){
             try{
                 ddsComp.removeStringDDpEx(key, 0);
                 // True means only that removeStringDDpEx did not throw. An exception, or an
                 // unavailable manager or component, gives false.
                 return true;
             }catch(Exception e){
                return false;
               }
            
            }
        }
        return false;
    }

    @Override
    public void setValue(String key, String value) {
        if(securityGuardManager == null){
            securityGuardManager = initSecurityGuardManager(LauncherApplicationAgent.getInstance().getApplicationContext()); 
        }
        IDynamicDataStoreComponent ddsComp = null;
        if(securityGuardManager != null){
            ddsComp = securityGuardManager.getDynamicDataStoreComp();
            if(ddsComp != null){
                try {
                    ddsComp.putStringDDpEx(key, value, 0);
                    // Only the key is logged, never the value. A failed put is logged with its key
                    // and swallowed, so the caller gets no signal.
                    LoggerFactory.getTraceLogger().info(TAG, "put String "+ key);
                } catch (Exception ex) {
                    LoggerFactory.getTraceLogger().error(TAG, String.format("save failed：%s [%s]", ex.getMessage(), key));
                  }
            
            }
        }
        
    }
}
