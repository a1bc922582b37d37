/*
 * Read-only view of terminal-side data: raw CDOL and PDOL value buffers, merchant and location
 * bytes, technology and type enums, and two ExtendedBool capability flags. Three lookups take a
 * String tag and return bytes; by their names, one is general and the other two are scoped to the
 * CDOL or the PDOL.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExtendedBool;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalTechnology;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalType;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", ExportJarName = "unknown", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public interface TerminalInformation {
    byte[] getCdolValues();

    byte[] getDiscretionaryDataByTag(String tag);

    byte[] getDiscretionaryDataFromCdolByTag(String tag);

    byte[] getDiscretionaryDataFromPdolByTag(String tag);

    byte[] getMerchantAndLocation();

    byte[] getPdolValues();

    TerminalTechnology getTerminalTechnology();

    TerminalType getTerminalType();

    ExtendedBool isCdCvmSupported();

    ExtendedBool isTwoTapSupported();
}
