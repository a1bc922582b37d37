/*
 * Holds one wallet profile and builds the engine's profile parts from it: the contactless part
 * once in the constructor, the DSRP and QRC parts on the first call to their getters, after which
 * each is cached in its field. Separately, the static stopContactlessTransaction method wraps a
 * version 2 JSON profile in anonymous DigitizedCard, WalletData, ContactlessPaymentData, DsrpData
 * and TrackConstructionData views. These views read the JSON fields only when a getter is called,
 * not when the view is made. Every hex field passes through bytes and every enum name through
 * constant, so null becomes null and a name that matches no constant throws.
 */
package com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.a;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mpsdk.card.profile.v2.CommonDataV2Json;
import com.sylatix.mpsdk.card.profile.v2.ContactlessPaymentDataV2Json;
import com.sylatix.mpsdk.card.profile.v2.DigitizedCardProfileV2Json;
import com.sylatix.mpsdk.card.profile.v2.DsrpDataV2Json;
import com.sylatix.mpsdk.card.profile.v2.TrackConstructionDataV2Json;
import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.CardAccountType;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardProductType;
import com.sylatix.mpsdk.componentinterface.CardUcafVersion;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.DomainProfileBuilder;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a version 2 card profile to the SDK's DigitizedCard, as cardprofile.b does for version 1:
 * hex strings become bytes, names become the enum constants, and a part the profile lacks reads as
 * null (or 0). An instance is the engine's card profile: its contactless, DSRP and QRC parts built
 * from the wallet's profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp {
    /**
     * Kept so that MChipEngine and processApdu can build their parts later, long after the
     * constructor has returned.
     */
    private final MChipEngineProfile profile;
    /**
     * Set only in the constructor and never rebuilt, so it stays null for a profile without
     * contactless data.
     */
    private com.sylatix.mchipengine.e.stopContactlessTransaction contactless;
    /**
     * Null until MChipEngine first finds DSRP data in the profile, then reused on every later
     * call.
     */
    private com.sylatix.mchipengine.e.processDsrp dsrp;
    /**
     * Null until processApdu first finds QRC data in the profile, then reused on every later call.
     */
    private com.sylatix.mchipengine.e.onTransactionComplete qrc;

    /**
     * Builds the contactless part the profile holds; a mandatory piece missing in it throws the
     * engine's profile error. The wallet's UDOL entries join the first record's UDOL.
     */
    public processDsrp(MChipEngineProfile profile, List<DolEntry> walletUdol) {
        this.profile = profile;
        if (profile.getContactlessProfileData() != null) {
            // A null walletUdol becomes a new empty list, so the constructor always receives a
            // list.
            this.contactless = new com.sylatix.mchipengine.e.stopContactlessTransaction(profile, walletUdol == null ? new ArrayList<DolEntry>() : walletUdol);
        }
    }

    /** The contactless profile, null when the card has none. */
    public final com.sylatix.mchipengine.e.stopContactlessTransaction processQrcTransaction() {
        return this.contactless;
    }

    /** The same contactless profile, where the transit rule reads it. */
    public final com.sylatix.mchipengine.e.stopContactlessTransaction stopContactlessTransaction() {
        return this.contactless;
    }

    /**
     * The DSRP profile, null when the card has none. It and the QRC profile are built and checked
     * when a remote payment first asks for them, so a card whose data lacks one still pays
     * contactless.
     */
    public final com.sylatix.mchipengine.e.processDsrp MChipEngine() {
        // The DSRP data is checked again on each call while the field is null. So a profile
        // without DSRP data returns null every time, and any profile error from building the part
        // only shows up at this call.
        if (this.dsrp == null && this.profile.getDsrpProfileData() != null) {
            this.dsrp = new com.sylatix.mchipengine.e.processDsrp(this.profile);
        }
        return this.dsrp;
    }

    /** The QRC profile, null when the card has none; its data comes from the contactless data. */
    public final com.sylatix.mchipengine.e.onTransactionComplete processApdu() {
        // The same lazy pattern as MChipEngine: the QRC data is checked on each call until the
        // part exists, and any profile error is raised here rather than in the constructor.
        if (this.qrc == null && this.profile.getQrcProfileData() != null) {
            this.qrc = new com.sylatix.mchipengine.e.onTransactionComplete(this.profile);
        }
        return this.qrc;
    }

    /**
     * The profile is held by reference and never copied, so the views see later changes to its
     * fields, except for commonData, which is captured once below.
     */
    public static DigitizedCard stopContactlessTransaction(final DigitizedCardProfileV2Json profile) {
        // commonData is read once, when the card view is made. The PAN, ids, country code and
        // product and account types keep using this object even if the profile's commonData is
        // replaced later.
        final CommonDataV2Json common = profile.mchipCardProfile.commonData;
        return new DigitizedCard() {
            public ContactlessPaymentData getContactlessPaymentData() {
                // Each call reads the field again and builds a new wrapper, so two calls return
                // different objects over the same data.
                ContactlessPaymentDataV2Json data = profile.mchipCardProfile.contactlessPaymentData;
                return data == null ? null : contactless(data);
            }

            public DsrpData getDsrpData() {
                DsrpDataV2Json data = profile.mchipCardProfile.dsrpData;
                return data == null ? null : dsrp(data);
            }

            public WalletData getWalletData() {
                return new WalletData() {
                    public CardProductType getProductType() {
                        // Enum.valueOf needs the exact, case-sensitive constant name. A product
                        // type string that matches no CardProductType constant throws
                        // IllegalArgumentException.
                        return constant(CardProductType.class, common.productType);
                    }

                    public CardAccountType getAccountType() {
                        return constant(CardAccountType.class, common.accountType);
                    }

                    public CardholderValidator getCardholderValidator() {
                        // A profile without walletRelatedData gives a null validator instead of
                        // failing.
                        return profile.walletRelatedData == null ? null
                                : constant(CardholderValidator.class, profile.walletRelatedData.cardholderValidator);
                    }

                    // Both reset timeouts are fixed at 0 and are not read from the profile.
                    public int getCvmResetTimeout() {
                        return 0;
                    }

                    public int getDualTapResetTimeout() {
                        return 0;
                    }
                };
            }

            public byte[] getPan() {
                return bytes(common.pan);
            }

            public byte[] getDigitizedCardId() {
                return bytes(common.digitizedCardId);
            }

            public byte[] getCardCountryCode() {
                return bytes(common.cardCountryCode);
            }

            public ProfileVersion getVersion() {
                return profile.getProfileVersion();
            }

            // The boolean is read from the captured commonData, so it has no null case.
            public boolean isTransactionIdRequired() {
                return common.isTransactionIdRequired;
            }
        };
    }

    private static ContactlessPaymentData contactless(final ContactlessPaymentDataV2Json data) {
        return new ContactlessPaymentData() {
            public byte[] getAid() {
                return bytes(data.aid);
            }

            public AlternateContactlessPaymentData getAlternateContactlessPaymentData() {
                // The alternate data is passed to the builder without a null check, unlike the ICC
                // components and records below.
                return DomainProfileBuilder.buildAlternateContactlessPaymentData(data.alternateContactlessPaymentData);
            }

            public int getCdol1RelatedDataLength() {
                // Parsed as base 16, so a length field of "2B" gives 43. Unlike the byte fields,
                // this one has no null check, and Integer.parseInt throws NumberFormatException
                // for null or for any non-hex text.
                return Integer.parseInt(data.cdol1RelatedDataLength, 16);
            }

            public byte[] getCiacDecline() {
                return bytes(data.ciacDecline);
            }

            public byte[] getCiacDeclineOnPpms() {
                return bytes(data.ciacDeclineOnPpms);
            }

            public CardCvmModel getCvmModel() {
                // The source field is cdCvmModel, while the DSRP view reads cvmModel.
                return constant(CardCvmModel.class, data.cdCvmModel);
            }

            public byte[] getCvrMaskAnd() {
                return bytes(data.cvrMaskAnd);
            }

            public byte[] getGpoResponse() {
                return bytes(data.gpoResponse);
            }

            public LocalDekEncryptedData getIccPrivateKeyCrtComponents() {
                // A null here gives null before DomainProfileBuilder is reached.
                return data.iccPrivateKeyCrtComponents == null ? null : DomainProfileBuilder.buildIccComponents(data.iccPrivateKeyCrtComponents);
            }

            public byte[] getIssuerApplicationData() {
                return bytes(data.issuerApplicationData);
            }

            public byte[] getPaymentFci() {
                return bytes(data.paymentFci);
            }

            public byte[] getPinIvCvc3Track2() {
                return bytes(data.pinIvCvc3Track2);
            }

            public byte[] getPpseFci() {
                return bytes(data.ppseFci);
            }

            public List<Records> getRecords() {
                // A null record list likewise gives null and is never passed to the builder.
                return data.records == null ? null : DomainProfileBuilder.buildRecords(data.records);
            }

            public TrackConstructionData getTrack1ConstructionData() {
                // Both tracks go through track(), which returns null for a missing track.
                return track(data.track1ConstructionData);
            }

            public TrackConstructionData getTrack2ConstructionData() {
                return track(data.track2ConstructionData);
            }

            public CardUmdConfig getUmdGeneration() {
                return constant(CardUmdConfig.class, data.umdGeneration);
            }

            public boolean isTransitSupported() {
                return data.isTransitSupported;
            }

            public boolean isUsAipMaskingSupported() {
                // This getter reads the JSON field isUsAipMaskSupported.
                return data.isUsAipMaskSupported;
            }
        };
    }

    private static DsrpData dsrp(final DsrpDataV2Json data) {
        return new DsrpData() {
            public byte[] getAip() {
                return bytes(data.aip);
            }

            public byte[] getCiacDecline() {
                // The DSRP view always returns null for the CIAC decline, whatever the profile
                // holds.
                return null;
            }

            public CardCvmModel getCvmModel() {
                return constant(CardCvmModel.class, data.cvmModel);
            }

            public byte[] getCvrMaskAnd() {
                // The CVR mask AND is also always null in the DSRP view.
                return null;
            }

            public byte[] getExpiryDate() {
                // This getter reads the JSON field expirationDate.
                return bytes(data.expirationDate);
            }

            public byte[] getIssuerApplicationData() {
                return bytes(data.issuerApplicationData);
            }

            public byte[] getPanSequenceNumber() {
                return bytes(data.panSequenceNumber);
            }

            public byte[] getPar() {
                return bytes(data.par);
            }

            public byte[] getTrack2EquivalentData() {
                return bytes(data.track2Equivalent);
            }

            public CardUcafVersion getUcafVersion() {
                return constant(CardUcafVersion.class, data.ucafVersion);
            }

            public CardUmdConfig getUmdGeneration() {
                return constant(CardUmdConfig.class, data.umdGeneration);
            }
        };
    }

    private static TrackConstructionData track(final TrackConstructionDataV2Json data) {
        // A null track gives null instead of a view whose getters would each hit the null data.
        return data == null ? null : new TrackConstructionData() {
            public byte[] getNAtc() {
                return bytes(data.nAtc);
            }

            public byte[] getPCvc3() {
                return bytes(data.pCvc3);
            }

            public byte[] getPUnAtc() {
                return bytes(data.pUnAtc);
            }

            public byte[] getTrackData() {
                return bytes(data.trackData);
            }
        };
    }

    private static byte[] bytes(String hex) {
        // Null passes through as null, so ByteArray.of is called only with a string and an absent
        // field reads as a null array.
        return hex == null ? null : ByteArray.of(hex).getBytes();
    }

    private static <T extends Enum<T>> T constant(Class<T> type, String name) {
        // The null check comes first because Enum.valueOf throws NullPointerException for a null
        // name. An absent field therefore reads as null, while a present but unknown name still
        // throws IllegalArgumentException.
        return name == null ? null : Enum.valueOf(type, name);
    }
}
