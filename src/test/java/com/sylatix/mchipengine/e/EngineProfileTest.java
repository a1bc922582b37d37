/*
 * Builds the engine's card profile from a stored profile in JSON: DigitizedCardJson parses it,
 * DigitizedCardProfile2 maps it with fixed defaults, and the cardprofile processDsrp wraps the
 * result with an optional list of wallet DOL entries. The first test reads back what the engine
 * gets for its contactless, DSRP and QRC paths, including the DOLs from the PDOL and from the
 * records. The second checks that an empty record list, an absent record and a malformed GPO
 * response each raise the engine exception with a given error code. Only the records vary between
 * the profiles built here.
 */
package com.sylatix.mchipengine.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.implementation.DigitizedCardProfile2;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.a.processDsrp;
import com.sylatix.mpsdk.utils.Utils;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The engine's card profile built from a stored card profile, as the SDK hands it to the engine. */
public class EngineProfileTest {
    /**
     * Two records, both record number 1, under SFIs 0C and 14. Each value is a 70 template, and
     * the first test reads a DOL back from each.
     */
    private static final String RECORDS = "[{\"recordNumber\":1,\"sfi\":\"0C\",\"recordValue\":\"70069F69039F6A04\"},"
            + "{\"recordNumber\":1,\"sfi\":\"14\",\"recordValue\":\"70158C039F02065F24032512315F25032001015F340101\"}]";

    /**
     * Every profile shares this JSON and these defaults; only the records array is passed in, so
     * an empty one can be tried.
     */
    private static MChipEngineProfile profile(String records) {
        String json = "{\"digitizedCardId\":\"5413339000001513FFFF01150305163347\",\"version\":\"2.0\",\"pan\":\"5413339000001513\","
                + "\"cardCountryCode\":\"0056\",\"accountType\":\"CREDIT\",\"productType\":\"CREDIT\",\"contactlessPaymentData\":{"
                + "\"aid\":\"A0000000041010\",\"ppseFci\":\"6F23840E325041592E5359532E4444463031A511BF0C0E610C4F07A0000000041010870101\","
                + "\"paymentFci\":\"6F208407A0000000041010A515500A4D4153544552434152449F38069F1D089F7E01\",\"gpoResponse\":\"770A82021980940408010100\","
                + "\"cdol1RelatedDataLength\":45,\"cvrMaskAnd\":\"FFFFFFFFFFFF\",\"ciacDecline\":\"000000\",\"ciacDeclineOnPpms\":\"0000\","
                + "\"issuerApplicationData\":\"0110A00003220000000000000000000000FF\",\"iccPrivateKeyCrtComponents\":\"00\","
                + "\"pinIvCvc3Track2\":\"1234\",\"cvmModel\":\"CDCVM_ALWAYS\",\"umdGeneration\":\"ALWAYS_GENERATE_VALID_UMD\",\"isTransitSupported\":true,"
                + "\"isUsAipMaskingSupported\":true,\"records\":" + records + "},"
                + "\"dsrpData\":{\"aip\":\"1980\",\"expiryDate\":\"251231\",\"track2EquivalentData\":\"5413339000001513D2512201\","
                + "\"issuerApplicationData\":\"0110A00003220000000000000000000000FF\",\"panSequenceNumber\":\"01\",\"ucafVersion\":\"V0\","
                + "\"cvmModel\":\"CDCVM_ALWAYS\",\"umdGeneration\":\"ALWAYS_GENERATE_VALID_UMD\"}}";
        return new DigitizedCardProfile2(new DigitizedCardJson().getCard(json.getBytes()), new McbpV1ToMcbpV2ProfileMappingDefaults() {
            public UcafVersion getUcafVersion() { return UcafVersion.V0; }
            public ProductType getProductType() { return ProductType.CREDIT; }
            public AccountType getAccountType() { return AccountType.CREDIT; }
            public boolean isTransitSupported() { return false; }
            public boolean isUsAipMaskSupported() { return false; }
        }, false);
    }

    private static byte[] hex(String hex) {
        return Utils.fromHexStringToByteArray(hex);
    }

    @Test
    public void givesTheEngineItsContactlessDsrpAndQrcParts() {
        // A wallet DOL entry of tag 9F7E and length 1; the expected lists put it after the
        // profile's own entries.
        DolEntry mobileSupport = new DolEntry(hex("9F7E"), (byte) 1);
        processDsrp card = new processDsrp(profile(RECORDS), Collections.singletonList(mobileSupport));
        stopContactlessTransaction contactless = card.processQrcTransaction();
        com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b.processDsrp primary = contactless.MChipEngine();
        assertArrayEquals(hex("A0000000041010"), primary.getAid().processQrcTransaction());
        // The PDOL comes back as the 9F1D entry of length 8, then a single 9F7E entry equal to
        // mobileSupport.
        assertEquals(Arrays.asList(new DolEntry(hex("9F1D"), (byte) 8), mobileSupport), primary.processApdu().processApdu());
        // The primary AIP 1980 and the AFL 08010100 both appear in the profile's gpoResponse. The
        // secondary AIP is 1900: the same first byte with the second byte cleared.
        assertArrayEquals(hex("1980"), primary.getPrimaryEngine().getAip().processQrcTransaction());
        assertArrayEquals(hex("08010100"), primary.getPrimaryEngine().getAfl().processQrcTransaction());
        assertArrayEquals(hex("1900"), primary.getSecondaryEngine().getAip().processQrcTransaction());
        assertNull(contactless.processQrcTransaction());
        // READ RECORD's records: the first one's UDOL takes the wallet's entries, the other gives the CDOL.
        assertEquals(Arrays.asList(new DolEntry(hex("9F6A"), (byte) 4), mobileSupport), contactless.stopContactlessTransaction((byte) 1, (byte) 1).MChipEngine());
        assertEquals(Collections.singletonList(new DolEntry(hex("9F02"), (byte) 6)), contactless.stopContactlessTransaction((byte) 1, (byte) 2).processQrcTransaction());
        // 45 is the profile's cdol1RelatedDataLength, passed through unchanged.
        assertEquals(45, contactless.getCdol1RelatedDataLength());
        // The DSRP part's AIP matches dsrpData's aip of 1980.
        assertArrayEquals(hex("1980"), card.MChipEngine().stopContactlessTransaction().processQrcTransaction());
        assertArrayEquals(hex("A0000000041010"), card.processApdu().MChipEngine().processQrcTransaction());
        assertEquals(20, card.processApdu().w().getYear());
    }

    @Test
    public void missingPartsAndRecordsEndWithTheEngineError() {
        // A profile with an empty records array fails while the wrapper is being built, not on a
        // later lookup.
        assertEngineError(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_RECORD_DATA, () -> new processDsrp(profile("[]"), null));
        stopContactlessTransaction contactless = new processDsrp(profile(RECORDS), null).processQrcTransaction();
        // Nothing is stored for the arguments (2, 1), so the lookup throws RECORD_NOT_FOUND rather
        // than returning null.
        assertEngineError(com.sylatix.mchipengine.b.MChipEngine.RECORD_NOT_FOUND, () -> contactless.stopContactlessTransaction((byte) 2, (byte) 1));
        // The same package's MChipEngine class is given a GPO response directly, with false as its
        // second argument, and rejects it while being built.
        assertEngineError(com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_HAS_INVALID_GPO_DATA, () -> new MChipEngine(hex("770382011F"), false));
    }

    /**
     * fail throws AssertionError, which is an Error and so is not caught below; a call that does
     * not throw therefore fails the test. An exception of another type fails on the cast, and one
     * of the right type must carry the expected code.
     */
    private static void assertEngineError(com.sylatix.mchipengine.b.MChipEngine expected, Runnable call) {
        try {
            call.run();
            fail("no error");
        } catch (Exception e) {
            assertEquals(expected, ((com.sylatix.mchipengine.b.processQrcTransaction) e).processDsrp());
        }
    }
}
