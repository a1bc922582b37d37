/*
 * Adapts a DigitizedCard to the payment engine's profile interface, handing out common,
 * contactless, DSRP and QRC data on request. Most getters branch on the card's profile version. V1
 * cards are converted with fixed settings (always-valid UMD generation, CDCVM always) plus values
 * from the V1-to-V2 mapping defaults. Later versions are mapped from the card's own data. The card
 * and mapping fields are package-visible so CardCommonData can read them through this object.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.CommonData;
import com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.DsrpData;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mchipengine.walletinterface.walletprofile.QrcData;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DigitizedCardProfile2 implements MChipEngineProfile {
    
    DigitizedCard card;
    /**
     * Read only on V1 paths in this class and in CardCommonData.
     */
    McbpV1ToMcbpV2ProfileMappingDefaults profileMapping;
    /**
     * Passed unchanged to both contactless conversion paths; the QRC getter does not read it.
     */
    private boolean qrcEnabled;
    private LogUtils logger = DataUtils.createLogger(DigitizedCardProfile2.class, new StringBuilder().append("SDK").append(" | "));
    
    public DigitizedCardProfile2(DigitizedCard card, McbpV1ToMcbpV2ProfileMappingDefaults profileMapping, boolean qrcEnabled) {
        this.card = card;
        this.profileMapping = profileMapping;
        this.qrcEnabled = qrcEnabled;
    }
    
    @Override
    public CommonData getCommonData() {
        // A new wrapper on each call that holds this profile rather than a copy, so it reflects
        // later changes.
        return new CardCommonData(this);
    }
    
    @Override
    public ContactlessPaymentData getContactlessProfileData() {
        if (this.card.getVersion() == ProfileVersion.V1) {
            ContactlessPaymentData profileData;
            // Transit support comes from the mapping defaults, while UMD and CVM settings are
            // fixed for V1 cards.
            profileData = initCommandHandlers.processQrcTransaction(this.card.getContactlessPaymentData(), UmdGeneration.ALWAYS_GENERATE_VALID_UMD, CvmModel.CDCVM_ALWAYS, this.profileMapping.isTransitSupported(), this.qrcEnabled);
            return profileData;
        }
        ContactlessPaymentData profileData;
        profileData = initCommandHandlers.processDsrp(this.card.getContactlessPaymentData(), this.qrcEnabled);
        return profileData;
    }
    
    @Override
    public DsrpData getDsrpProfileData() {
        if (this.card.getVersion() == ProfileVersion.V1) {
            DsrpData dsrpData;
            dsrpData = DsrpDataMapper.createDsrpData(this.card.getDsrpData(), UmdGeneration.ALWAYS_GENERATE_VALID_UMD, CvmModel.CDCVM_ALWAYS, this.profileMapping.getUcafVersion());
            return dsrpData;
        }
        DsrpData dsrpData;
        dsrpData = DsrpDataMapper.mapDsrpData(this.card.getDsrpData());
        return dsrpData;
    }
    
    @Override
    public QrcData getQrcProfileData() {
        QrcData qrcData;
        // Built the same way for every version: the card ID is rendered as a hex string and the
        // version is passed through for the builder to handle.
        qrcData = QrcDataBuilder.createQrcData(ByteArray.of(this.card.getDigitizedCardId()).toHexString(), this.card.getContactlessPaymentData(), this.card.getVersion(), CvmModel.CDCVM_ALWAYS);
        return qrcData;
    }
    
}
