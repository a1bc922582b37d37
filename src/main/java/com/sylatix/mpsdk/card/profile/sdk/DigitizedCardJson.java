/*
 * Holds a card profile in a shape Flexjson can read and write, and converts in both directions.
 * getContent copies any DigitizedCard into a fresh instance and serialises it to bytes. The
 * copying constructor fills the top-level fields and delegates the nested blocks to the assign
 * helpers. getCard parses bytes into another fresh instance and wraps it in a DigitizedCardJson$1
 * view. Binary values travel as hex strings from buildValue, which turns null or empty arrays into
 * null, and enum values travel as their toString text.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.AlternateContactlessPaymentDataJson;
import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.utils.Utils;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.util.List;

/**
 * {@link DigitizedCard} transient (JSON) POJO object for de/serialization.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product",
        Product = "NFC海外支付")
public class DigitizedCardJson {

    public static ChangeQuickRedirect 支;

    @JSON(name = "digitizedCardId")
    public String digitizedCardId;

    /**
     * Stored under the JSON key "version", not "profileVersion". The card view turns "1.0" into V1
     * and any other text into V2.
     */
    @JSON(name = "version")
    public String profileVersion;

    @JSON(name = "cardCountryCode")
    public String cardCountryCode;

    @JSON(name = "pan")
    public String pan;

    /**
     * A primitive boolean, so a profile without this key deserialises as false.
     */
    @JSON(name = "isTransactionIdRequired")
    public boolean isTransactionIdRequired;

    /**
     * Filled only by assignWalletRelatedData. The wallet view reads the cardholder validator and
     * both timeouts through it.
     */
    @JSON(name = "walletRelatedData")
    public CardWalletRelatedDataJson walletRelatedData;

    @JSON(name = "accountType")
    public String accountType;

    @JSON(name = "productType")
    public String productType;

    /**
     * Left null when the source card has no DSRP data; the card view then returns null from
     * getDsrpData.
     */
    @JSON(name = "dsrpData")
    public CardDsrpDataJson dsrpData;

    /**
     * Left null when the source card has no contactless data. The assign helpers for alternate
     * data, tracks and records all write inside this object.
     */
    @JSON(name = "contactlessPaymentData")
    public CardContactlessPaymentDataJson contactlessPaymentData;

    /**
     * Empty constructor.
     */
    public DigitizedCardJson() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // getCard's deserializer needs a no-argument constructor to create instances before
            // setting fields. This one leaves every field at its default.
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Constructor.
     *
     * @param digitizedCard The {@link DigitizedCard}.
     */
    public DigitizedCardJson(final DigitizedCard digitizedCard) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // Under the hook, nothing is copied from digitizedCard; the object is finished by
            // afterSuper alone.
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{digitizedCard});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // The version and both wallet enums are read first and stored as toString text. A null
        // version or null wallet data throws NullPointerException here, before any helper runs.
        profileVersion = digitizedCard.getVersion().toString();
        digitizedCardId = buildValue(digitizedCard.getDigitizedCardId());
        cardCountryCode = buildValue(digitizedCard.getCardCountryCode());
        pan = buildValue(digitizedCard.getPan());
        // The wallet view's switches match constant names such as "CREDIT" and "PREPAID". Reading
        // these back gives the same constant only while toString returns the constant's name.
        accountType = digitizedCard.getWalletData().getAccountType().toString();
        productType = digitizedCard.getWalletData().getProductType().toString();
        isTransactionIdRequired = digitizedCard.isTransactionIdRequired();

        assignWalletRelatedData(digitizedCard.getWalletData());

        assignDsrpData(digitizedCard.getDsrpData());

        // Each helper writes its own field, so their order among themselves is free. Only the
        // contactless helper must create contactlessPaymentData before its own sub-helpers write
        // into it.
        assignContactlessData(digitizedCard.getContactlessPaymentData());
    }

    /**
     * Assigns alternate contactless data from an {@link AlternateContactlessPaymentData} implementation.
     *
     * @param altPaymentData The {@link AlternateContactlessPaymentData} object.
     */
    private void assignAlternateContactlessData(final AlternateContactlessPaymentData altPaymentData) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(altPaymentData, this, redirect, "2",
                AlternateContactlessPaymentData.class, void.class).isSupported) {
            return;
        }

        // A null argument leaves the alternate block absent, so the view's
        // getAlternateContactlessPaymentData returns null after a round trip.
        if (altPaymentData != null) {
            // This writes into contactlessPaymentData, so it relies on assignContactlessData
            // having created that object. Called on its own while the field is null, it would
            // throw NullPointerException.
            contactlessPaymentData.alternateContactlessPaymentData = new AlternateContactlessPaymentDataJson();
            contactlessPaymentData.alternateContactlessPaymentData.paymentFci =
                    buildValue(altPaymentData.getPaymentFci());
            contactlessPaymentData.alternateContactlessPaymentData.aid = buildValue(altPaymentData.getAid());
            contactlessPaymentData.alternateContactlessPaymentData.ciacDecline =
                    buildValue(altPaymentData.getCiacDecline());
            contactlessPaymentData.alternateContactlessPaymentData.cvrMaskAnd =
                    buildValue(altPaymentData.getCvrMaskAnd());
            contactlessPaymentData.alternateContactlessPaymentData.gpoResponse =
                    buildValue(altPaymentData.getgpoResponse());
        }
    }

    /**
     * Assigns contactless payment data from a {@link ContactlessPaymentData} implementation.
     *
     * @param contactlessData The {@link ContactlessPaymentData} object.
     */
    private void assignContactlessData(final ContactlessPaymentData contactlessData) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(contactlessData, this, redirect, "3",
                ContactlessPaymentData.class, void.class).isSupported) {
            return;
        }

        // A null argument leaves contactlessPaymentData null, and the card view's
        // getContactlessPaymentData then returns null.
        if (contactlessData != null) {
            contactlessPaymentData = new CardContactlessPaymentDataJson();
            contactlessPaymentData.cvrMaskAnd = buildValue(contactlessData.getCvrMaskAnd());
            contactlessPaymentData.ciacDeclineOnPpms = buildValue(contactlessData.getCiacDeclineOnPpms());
            contactlessPaymentData.ciacDecline = buildValue(contactlessData.getCiacDecline());
            contactlessPaymentData.aid = buildValue(contactlessData.getAid());
            contactlessPaymentData.cdol1RelatedDataLength = contactlessData.getCdol1RelatedDataLength();
            // A null CVM model leaves cvmModel null, which the view reads back as CDCVM_ALWAYS.
            // Likewise, a null UMD setting reads back as ALWAYS_GENERATE_VALID_UMD.
            if (contactlessData.getCvmModel() != null) {
                contactlessPaymentData.cvmModel = contactlessData.getCvmModel().toString();
            }
            if (contactlessData.getUmdGeneration() != null) {
                contactlessPaymentData.umdGeneration = contactlessData.getUmdGeneration().toString();
            }
            contactlessPaymentData.gpoResponse = buildValue(contactlessData.getGpoResponse());
            // Only the bytes from getEncryptedData are kept, and the view wraps them in a new
            // LocalDekEncryptedData when read. getIccPrivateKeyCrtComponents must not return null
            // here.
            contactlessPaymentData.iccPrivateKeyCrtComponents =
                    buildValue(contactlessData.getIccPrivateKeyCrtComponents().getEncryptedData());
            contactlessPaymentData.paymentFci = buildValue(contactlessData.getPaymentFci());
            contactlessPaymentData.ppseFci = buildValue(contactlessData.getPpseFci());
            contactlessPaymentData.issuerApplicationData = buildValue(contactlessData.getIssuerApplicationData());
            contactlessPaymentData.pinIvCvc3Track2 = buildValue(contactlessData.getPinIvCvc3Track2());
            contactlessPaymentData.isTransitSupported = contactlessData.isTransitSupported();
            contactlessPaymentData.isUsAipMaskingSupported = contactlessData.isUsAipMaskingSupported();

            // These four helpers need contactlessPaymentData already set. Running only inside this
            // branch, right after the assignment above, guarantees that.
            assignAlternateContactlessData(contactlessData.getAlternateContactlessPaymentData());
            assignTrack1ConstructionData(contactlessData.getTrack1ConstructionData());
            assignTrack2ConstructionData(contactlessData.getTrack2ConstructionData());
            assignRecords(contactlessData.getRecords());
        }
    }

    /**
     * Assigns DSRP data from a {@link DsrpData} implementation.
     *
     * @param dsrpDataReq The {@link DsrpData} object.
     */
    private void assignDsrpData(final DsrpData dsrpDataReq) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
                && PatchProxy.proxy(dsrpDataReq, this, redirect, "4", DsrpData.class, void.class).isSupported) {
            return;
        }

        // A null argument leaves dsrpData null, so the card view's getDsrpData returns null.
        if (dsrpDataReq != null) {
            dsrpData = new CardDsrpDataJson();
            dsrpData.cvrMaskAnd = buildValue(dsrpDataReq.getCvrMaskAnd());
            dsrpData.ciacDecline = buildValue(dsrpDataReq.getCiacDecline());
            dsrpData.aip = buildValue(dsrpDataReq.getAip());
            dsrpData.expiryDate = buildValue(dsrpDataReq.getExpiryDate());
            dsrpData.issuerApplicationData = buildValue(dsrpDataReq.getIssuerApplicationData());
            dsrpData.panSequenceNumber = buildValue(dsrpDataReq.getPanSequenceNumber());
            dsrpData.par = buildValue(dsrpDataReq.getPar());
            dsrpData.track2EquivalentData = buildValue(dsrpDataReq.getTrack2EquivalentData());
            // Each enum setting is stored only when present. Read back, a null UCAF version gives
            // V0, a null UMD setting gives ALWAYS_GENERATE_VALID_UMD and a null CVM model gives
            // CDCVM_ALWAYS.
            if (dsrpDataReq.getUcafVersion() != null) {
                dsrpData.ucafVersion = dsrpDataReq.getUcafVersion().toString();
            }
            if (dsrpDataReq.getUmdGeneration() != null) {
                dsrpData.umdGeneration = dsrpDataReq.getUmdGeneration().toString();
            }
            if (dsrpDataReq.getCvmModel() != null) {
                dsrpData.cvmModel = dsrpDataReq.getCvmModel().toString();
            }
        }
    }

    /**
     * Assigns {@link Records} to the {@link CardContactlessPaymentDataJson#records} collection
     * from a list of {@link Records} implementations.
     *
     * @param records The list {@link Records} implementations.
     */
    private void assignRecords(final List<Records> records) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(records, this, redirect, "5", List.class, void.class).isSupported) {
            return;
        }

        // Null and empty lists both leave records unset, so a card with zero records is written
        // without the array.
        if (records != null && !records.isEmpty()) {
            // The array is sized from records.size() and filled in iteration order with its own
            // index, so records.get(0) becomes recordsArray[0] and so on.
            CardRecordsJson[] recordsArray = new CardRecordsJson[records.size()];
            int idx = 0;
            for (Records recordsObj : records) {
                recordsArray[idx] = new CardRecordsJson();

                // Java bytes are signed, so a record number of 0x80 arrives here as -128.
                recordsArray[idx].recordNumber = recordsObj.getRecordNumber();
                recordsArray[idx].sfi = buildValue(recordsObj.getSfi());
                recordsArray[idx].recordValue = buildValue(recordsObj.getRecordValue());

                ++idx;
            }
            // The array is assigned only after it is fully filled, so a getter that throws midway
            // leaves any earlier records value untouched.
            contactlessPaymentData.records = recordsArray;
        }
    }

    /**
     * Assigns track one construction data from a {@link TrackConstructionData} implementation.
     *
     * @param t1ConstructionData The {@link TrackConstructionData} object of track one.
     */
    private void assignTrack1ConstructionData(final TrackConstructionData t1ConstructionData) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(t1ConstructionData, this, redirect, "6",
                TrackConstructionData.class, void.class).isSupported) {
            return;
        }

        // A null argument leaves track1ConstructionData absent, and the contactless view returns
        // null for it.
        if (t1ConstructionData != null) {
            contactlessPaymentData.track1ConstructionData = new CardTrackConstructionDataJson();
            contactlessPaymentData.track1ConstructionData.nAtc = buildValue(t1ConstructionData.getNAtc());
            contactlessPaymentData.track1ConstructionData.pUnAtc = buildValue(t1ConstructionData.getPUnAtc());
            contactlessPaymentData.track1ConstructionData.pCvc3 = buildValue(t1ConstructionData.getPCvc3());
            contactlessPaymentData.track1ConstructionData.trackData = buildValue(t1ConstructionData.getTrackData());
        }
    }

    /**
     * Assigns track two construction data from a {@link TrackConstructionData} implementation.
     *
     * @param t2ConstructionData The {@link TrackConstructionData} object of track two.
     */
    private void assignTrack2ConstructionData(final TrackConstructionData t2ConstructionData) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(t2ConstructionData, this, redirect, "7",
                TrackConstructionData.class, void.class).isSupported) {
            return;
        }

        // The same rule as track 1: with no track 2 data the block stays null and the view's
        // getter returns null.
        if (t2ConstructionData != null) {
            contactlessPaymentData.track2ConstructionData = new CardTrackConstructionDataJson();
            contactlessPaymentData.track2ConstructionData.nAtc = buildValue(t2ConstructionData.getNAtc());
            contactlessPaymentData.track2ConstructionData.pUnAtc = buildValue(t2ConstructionData.getPUnAtc());
            contactlessPaymentData.track2ConstructionData.pCvc3 = buildValue(t2ConstructionData.getPCvc3());
            contactlessPaymentData.track2ConstructionData.trackData = buildValue(t2ConstructionData.getTrackData());
        }
    }

    /**
     * Assigns wallet specific data from a {@link WalletData} implementation.
     *
     * @param walletData The {@link WalletData} object.
     */
    private void assignWalletRelatedData(final WalletData walletData) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
                && PatchProxy.proxy(walletData, this, redirect, "8", WalletData.class, void.class).isSupported) {
            return;
        }

        // Null wallet data leaves walletRelatedData null. The wallet view reads the validator and
        // timeouts through that field, so such a profile depends on it being present when read
        // back.
        if (walletData != null) {
            walletRelatedData = new CardWalletRelatedDataJson();

            // A null validator leaves the string null, which the wallet view reads back as
            // MOBILE_PIN.
            if (walletData.getCardholderValidator() != null) {
                walletRelatedData.cardholderValidator = walletData.getCardholderValidator().toString();
            }

            // Both timeouts are copied as ints, without range checks.
            walletRelatedData.cvmResetTimeout = walletData.getCvmResetTimeout();
            walletRelatedData.dualTapResetTimeout = walletData.getDualTapResetTimeout();
        }
    }

    /**
     * Converts bytes to the hex text stored in the JSON. Every binary field in the copying
     * constructor and the assign helpers goes through here.
     */
    private String buildValue(final byte[] valueBytes) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(valueBytes, this, redirect, "9", byte[].class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }

        // Both null and a zero-length array give null, not "", so an empty value comes back as
        // null from the guarded view getters.
        if (valueBytes == null || valueBytes.length == 0) {
            return null;
        }
        return Utils.fromByteArrayToHexString(valueBytes);
    }

    /**
     * De-serializes the card profile object.
     *
     * @param cardProfile The serialized card profile.
     * @return A DigitizedCard object.
     */
    public DigitizedCard getCard(final byte[] cardProfile) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(cardProfile, this, redirect, "10", byte[].class,
                    DigitizedCard.class);
            if (result.isSupported) {
                return (DigitizedCard) result.result;
            }
        }
        // A new deserializer per call. The bytes become a String with the platform default
        // charset, matching getBytes() in getContent.
        final JSONDeserializer<DigitizedCardJson> des = new JSONDeserializer<>();
        DigitizedCardJson digitizedCardJson = des.deserialize(new String(cardProfile), DigitizedCardJson.class);

        // The view's outer reference is this instance, but all its data comes from the freshly
        // parsed object.
        return new DigitizedCardJson$1(this, digitizedCardJson);
    }

    /**
     * Serializes the card profile object.
     *
     * @param digitizedCard The card profile object to be serialized.
     * @return A byte array representing the serialized card profile
     */
    public byte[] getContent(final DigitizedCard digitizedCard) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(digitizedCard, this, redirect, "11", DigitizedCard.class,
                    byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        JSONSerializer js = new JSONSerializer();
        // Drops the "class" entries the serializer would otherwise add for each object, so the
        // JSON holds only the data fields.
        js.exclude("*.class");
        // Names the records array explicitly so it is written with the contactless block. When
        // assignRecords left it null, there is nothing to write.
        js.include("contactlessPaymentData.records");
        // The argument is copied into a new DigitizedCardJson first; the fields of the instance
        // this is called on are not used.
        final String jsonDigitizedCard = js.serialize(new DigitizedCardJson(digitizedCard));
        // Encoded with the platform default charset, which getCard uses again when decoding.
        return jsonDigitizedCard.getBytes();
    }
}
