package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Data used to construct track data.
 *
 * <p/>
 * <p>This profile has following data: pUnAtc, nAtc, pCvc3
 * <p/>
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface TrackConstructionData {

    /**
     * P`UN (Partial Unpredictable number)
     *
     * @return a byte array containing the partial unpredictable number
     */
    public byte[] getPUnAtc();

    /**
     * N`ATC (Application Transaction Counter)
     *
     * @return a byte array containing the value of the application transaction counter
     */
    public byte[] getNAtc();

    /**
     * P`C`VC3 (Partial CVC3)
     *
     * @return a byte array containing the partial CVC3
     */
    public byte[] getPCvc3();
}
