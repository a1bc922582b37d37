/*
 * Converts an old card profile into this SDK's DigitizedCard in one static pass. parse copies each
 * old getter into a fresh DigitizedCardProfileV1Json, turning every byte array into hex text
 * through hex(), and hands the finished profile to processDsrp.processApdu. Remote and contactless
 * payment data are optional. Only when contactless data is present does parse also pack the
 * private key components and encrypt them with the supplied crypto, returning a
 * DigitizedCardDelegate that carries both. No state is kept between calls.
 */
package com.sylatix.upgrade.card;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.AlternateContactlessPaymentDataJson;
import com.sylatix.mpsdk.card.profile.RecordsJson;
import com.sylatix.mpsdk.card.profile.v1.BusinessLogicModuleV1Json;
import com.sylatix.mpsdk.card.profile.v1.CardRiskManagementDataV1Json;
import com.sylatix.mpsdk.card.profile.v1.ContactlessPaymentDataV1Json;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.card.profile.v1.MppLiteModuleV1Json;
import com.sylatix.mpsdk.card.profile.v1.RemotePaymentDataV1Json;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseUpgradeCrypto;
import com.sylatix.mpsdk.implementation.DigitizedCardDelegate;
import com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b.processDsrp;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.upgrade.d.e.c.e.MChipEngine;
import com.sylatix.upgrade.d.e.c.e.initCommandHandlers;
import com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit;
import com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished;
import com.sylatix.upgrade.d.e.c.e.processQrcTransaction;
import com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction;
import com.sylatix.upgrade.d.e.c.e.values;

import java.io.ByteArrayOutputStream;

/**
 * Parses an older SDK's card profile, as the old-profile readers give it, into a card of this SDK.
 * Its values go into a version 1 profile, which remote management's V1 adapter presents as a
 * DigitizedCard; the ICC private key, which the older SDK kept inside its encrypted profile, is
 * stored under the local DEK as P || Q || DP || DQ || U.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DigitizedCardParser {

    private DigitizedCardParser() {
    }

    /**
     * The profile, its business logic module, its MPP lite module and that module's risk
     * management data are used without checks, so each must be non-null or a NullPointerException
     * ends the parse. Remote and contactless data may be null, and crypto is only called when
     * contactless data exists.
     */
    public static DigitizedCard parse(processQrcTransaction profile, DatabaseUpgradeCrypto crypto) {
        DigitizedCardProfileV1Json card = new DigitizedCardProfileV1Json();
        card.digitizedCardId = profile.getDigitizedCardId();
        card.maximumPinTry = profile.getMaximumPinTry();
        card.businessLogicModule = new BusinessLogicModuleV1Json();
        card.businessLogicModule.cvmResetTimeout = profile.getBusinessLogicModule().getCvmResetTimeout();
        card.businessLogicModule.dualTapResetTimeout = profile.getBusinessLogicModule().getDualTapResetTimeout();
        initCommandHandlers module = profile.getMppLiteModule();
        card.mppLiteModule = new MppLiteModuleV1Json();
        card.mppLiteModule.cardRiskManagementData = new CardRiskManagementDataV1Json();
        card.mppLiteModule.cardRiskManagementData.crmCountryCode = hex(module.getCardRiskManagementData().getCrmCountryCode());
        card.mppLiteModule.cardRiskManagementData.additionalCheckTable = hex(module.getCardRiskManagementData().getAdditionalCheckTable());
        values remote = module.getRemotePaymentData();
        // When remote payment data is absent, the V1 profile keeps whatever remotePaymentData its
        // constructor left, and parsing goes on.
        if (remote != null) {
            RemotePaymentDataV1Json data = new RemotePaymentDataV1Json();
            data.track2Equivalent = hex(remote.getTrack2Equivalent());
            data.panSequenceNumber = hex(remote.getPanSequenceNumber());
            data.applicationExpiryDate = hex(remote.getApplicationExpiryDate());
            data.aip = hex(remote.getAip());
            data.issuerApplicationData = hex(remote.getIssuerApplicationData());
            data.ciacDecline = hex(remote.getCiacDecline());
            data.cvrMaskAnd = hex(remote.getCvrMaskAnd());
            card.mppLiteModule.remotePaymentData = data;
        }
        MChipEngine contactless = module.getContactlessPaymentData();
        // Without contactless data there is no key to carry, so the adapter's card is returned
        // directly and crypto is never called.
        if (contactless == null) {
            return processDsrp.processApdu(card);
        }
        ContactlessPaymentDataV1Json data = new ContactlessPaymentDataV1Json();
        data.aid = hex(contactless.getAid());
        data.ppseFci = hex(contactless.getPpseFci());
        data.paymentFci = hex(contactless.getPaymentFci());
        data.gpoResponse = hex(contactless.getGpoResponse());
        data.cdol1RelatedDataLength = hex(contactless.getCdol1RelatedDataLength());
        data.ciacDecline = hex(contactless.getCiacDecline());
        data.ciacDeclineOnPpms = hex(contactless.getCiacDeclineOnPpms());
        data.cvrMaskAnd = hex(contactless.getCvrMaskAnd());
        data.issuerApplicationData = hex(contactless.getIssuerApplicationData());
        data.pinIvCvc3Track2 = hex(contactless.getPinIvCvc3Track2());
        onTransactionProcessingFinished[] records = contactless.getRecords();
        // The V1 array has one slot per old record; an empty old array gives an empty one, and a
        // null one throws here.
        data.records = new RecordsJson[records.length];
        for (int i = 0; i < records.length; i++) {
            data.records[i] = new RecordsJson();
            // Masking with 0xFF keeps the record number unsigned, from 0 to 255; a byte of 0x81
            // becomes 129, not -127.
            data.records[i].recordNumber = records[i].getRecordNumber() & 0xFF;
            data.records[i].sfi = ByteArray.of(records[i].getSfi()).toHexString();
            data.records[i].recordValue = hex(records[i].getRecordValue());
        }
        stopContactlessTransaction alternate = contactless.getAlternateContactlessPaymentData();
        // When the alternate block is absent, it is simply not set.
        if (alternate != null) {
            data.alternateContactlessPaymentData = new AlternateContactlessPaymentDataJson();
            data.alternateContactlessPaymentData.aid = hex(alternate.getAid());
            data.alternateContactlessPaymentData.paymentFci = hex(alternate.getPaymentFci());
            data.alternateContactlessPaymentData.gpoResponse = hex(alternate.getGpoResponse());
            data.alternateContactlessPaymentData.ciacDecline = hex(alternate.getCiacDecline());
            data.alternateContactlessPaymentData.cvrMaskAnd = hex(alternate.getCvrMaskAnd());
        }
        card.mppLiteModule.contactlessPaymentData = data;
        onNotReceivedApduWithinTimeLimit key = contactless.getIccPrivateKeyCrtComponents();
        ByteArrayOutputStream crt = new ByteArrayOutputStream();
        // Components are appended in the fixed order P, Q, DP, DQ, U with no lengths or
        // separators, so whoever decrypts the blob must know each length. Five 64-byte parts give
        // a 320-byte block, with Q starting at offset 64 and U at 256. A null component throws on
        // part.length.
        for (byte[] part : new byte[][]{key.getP(), key.getQ(), key.getDp(), key.getDq(), key.getU()}) {
            crt.write(part, 0, part.length);
        }
        // The key block is encrypted under the local DEK before it is handed over, and the
        // delegate's first argument is passed as null.
        return new DigitizedCardDelegate(null, processDsrp.processApdu(card), crypto.encryptDataUsingLocalDekKey(crt.toByteArray()));
    }

    /**
     * Each byte becomes two hex characters, so a 2-byte value gives a 4-character string.
     */
    private static String hex(byte[] value) {
        return ByteArray.of(value).toHexString();
    }
}
