/*
 * Exposes four raw byte-array values through getters only, with no setters, so implementers decide
 * how those bytes are produced and held.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface TrackConstructionData {
    byte[] getNAtc();

    byte[] getPCvc3();

    byte[] getPUnAtc();

    byte[] getTrackData();
}
