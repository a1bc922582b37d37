/*
 * Presents a componentinterface DsrpData through the walletprofile DsrpData interface. The
 * byte-array getters forward each call to the wrapped object, some under different names:
 * getDeclineConditions reads getCiacDecline, getExpirationDate reads getExpiryDate and
 * getPaymentAccountReference reads getPar. The UMD generation, CVM model and UCAF version are enum
 * values fixed at construction, which DsrpDataMapper converts before building the adapter.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.DsrpData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class DsrpDataAdapter implements DsrpData {
    private com.sylatix.mpsdk.componentinterface.DsrpData dsrpData;
    private UmdGeneration umdGeneration;
    private CvmModel cvmModel;
    private UcafVersion ucafVersion;

    /**
     * The constructor takes the UCAF version before the CVM model, an order that differs from
     * DsrpDataMapper.createDsrpData. It does not check the wrapped object, and each delegating
     * getter would throw NullPointerException if that object is null.
     */
    public DsrpDataAdapter(com.sylatix.mpsdk.componentinterface.DsrpData paramDsrpData,
                    UmdGeneration paramUmdGeneration, UcafVersion paramUcafVersion, CvmModel paramCvmModel) {
        this.dsrpData = paramDsrpData;
        this.umdGeneration = paramUmdGeneration;
        this.ucafVersion = paramUcafVersion;
        this.cvmModel = paramCvmModel;
    }

    @Override
    public final byte[] getAip() {
        return this.dsrpData.getAip();
    }

    @Override
    public final CvmModel getCdCvmModel() {
        return this.cvmModel;
    }

    @Override
    public final byte[] getCvrMaskAnd() {
        return this.dsrpData.getCvrMaskAnd();
    }

    @Override
    public final byte[] getDeclineConditions() {
        return this.dsrpData.getCiacDecline();
    }

    @Override
    public final byte[] getExpirationDate() {
        return this.dsrpData.getExpiryDate();
    }

    @Override
    public final UmdGeneration getHostUmdConfig() {
        return this.umdGeneration;
    }

    @Override
    public final byte[] getIssuerApplicationData() {
        return this.dsrpData.getIssuerApplicationData();
    }

    @Override
    public final byte[] getPanSequenceNumber() {
        return this.dsrpData.getPanSequenceNumber();
    }

    @Override
    public final byte[] getPaymentAccountReference() {
        return this.dsrpData.getPar();
    }

    @Override
    public final byte[] getTrack2EquivalentData() {
        return this.dsrpData.getTrack2EquivalentData();
    }

    @Override
    public final UcafVersion getUcafVersion() {
        return this.ucafVersion;
    }
}
