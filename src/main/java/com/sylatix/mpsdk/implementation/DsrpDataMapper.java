/*
 * Converts a componentinterface DsrpData into the walletprofile form by translating its three enum
 * settings and wrapping the original in a DsrpDataAdapter. mapDsrpData chooses the enums and
 * delegates construction to createDsrpData, and both methods return null for null input.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.DsrpData;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class DsrpDataMapper {
    static {
        LogUtils.getInstance("SDK | " + DsrpDataMapper.class.getName());
    }

    public static DsrpData createDsrpData(com.sylatix.mpsdk.componentinterface.DsrpData paramDsrpData,
                                UmdGeneration paramUmdGeneration, CvmModel paramCvmModel, UcafVersion paramUcafVersion) {
        if (paramDsrpData == null) {
            return null;
        }
        // Arguments are reordered here to match the constructor, which takes the UCAF version
        // third and the CVM model last.
        return new DsrpDataAdapter(paramDsrpData, paramUmdGeneration, paramUcafVersion, paramCvmModel);
    }

    public static DsrpData mapDsrpData(com.sylatix.mpsdk.componentinterface.DsrpData paramDsrpData) {
        // Defaults used when the source value has no explicit case below: valid UMD on CDCVM,
        // CDCVM always, and UCAF V0+.
        UmdGeneration for_cdcvm = UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM;
        CvmModel for_always = CvmModel.CDCVM_ALWAYS;
        UcafVersion for_v0_plus = UcafVersion.V0_PLUS;
        if (paramDsrpData == null) {
            return null;
        }
        // The source getters must return non-null values, because switching on a null enum throws
        // NullPointerException. Only a matching name is copied; for example, a source
        // ALWAYS_GENERATE_RANDOM_UMD maps to the same name, while any other value keeps the
        // default.
        switch (paramDsrpData.getUmdGeneration()) {
            case ALWAYS_GENERATE_RANDOM_UMD:
                for_cdcvm = UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD;
                break;
            case ALWAYS_GENERATE_VALID_UMD:
                for_cdcvm = UmdGeneration.ALWAYS_GENERATE_VALID_UMD;
                break;
            default:
                break;
        }
        switch (paramDsrpData.getCvmModel()) {
            case CARD_LIKE:
                for_always = CvmModel.CARD_LIKE;
                break;
            case FLEXIBLE_CDCVM:
                for_always = CvmModel.FLEXIBLE_CDCVM;
                break;
            default:
                break;
        }
        // Only V0 is carried over; every other UCAF version becomes V0_PLUS.
        switch (paramDsrpData.getUcafVersion()) {
            case V0:
                for_v0_plus = UcafVersion.V0;
                break;
            default:
                break;
        }
        return createDsrpData(paramDsrpData, for_cdcvm, for_always, for_v0_plus);
    }
}
