/*
 * Supplies the device identifier to the virtual-card layer through the DeviceInfoService
 * interface. It reads the UTDID from the UT device library using the Context passed at
 * construction.
 */
package com.alipay.android.phone.nfcoverseapay.biz.spi;

import android.content.Context;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.DeviceInfoService;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.ut.device.UTDevice;

/**
 * AP device info
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class AlipayDeviceService implements DeviceInfoService {


    private Context mContext;

    public AlipayDeviceService(Context context) {
        mContext = context;
    }
    
    

    /**
     * Returns the UTDID of the current device.
     * 
     */
    @Override
    public String getDeviceId() {
      
         // The stored context is used on every call, and nothing is cached here, so each call asks
         // the library again.
         return UTDevice.getUtdid(mContext);
     }

}
