/*
 * Loads terminal data for a CDOL1 into a processDsrp store and reads elements back through typed
 * accessors; dol turns tag and length string pairs into DolEntry objects. The second test checks
 * three failures: data of the wrong length, a read of an element never stored, and a DOL with a
 * malformed tag. Each throws its own exception type.
 */
package com.sylatix.mchipengine.emvtags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The terminal data store reading the data a terminal sends for its CDOL1 in GENERATE AC. */
public class TerminalDataTest {
    /**
     * Takes strings as tag, length pairs; lengths are decimal and cast to byte. An odd count
     * throws ArrayIndexOutOfBoundsException when the last tag's length is read.
     */
    private static List<DolEntry> dol(String... tagsAndLengths) {
        List<DolEntry> entries = new ArrayList<>();
        for (int i = 0; i < tagsAndLengths.length; i += 2) {
            entries.add(new DolEntry(onWaitingForAuthenticationTimedOut.MChipEngine(tagsAndLengths[i]).processQrcTransaction(), (byte) Integer.parseInt(tagsAndLengths[i + 1])));
        }
        return entries;
    }

    /**
     * Eleven entries whose lengths add up to 6+6+2+5+2+3+1+4+1+3+2 = 35 bytes, the size of the
     * data fed in below.
     */
    private static final List<DolEntry> CDOL1 = dol("9F02", "6", "9F03", "6", "9F1A", "2", "95", "5", "5F2A", "2", "9A", "3", "9C", "1",
            "9F37", "4", "9F35", "1", "9F34", "3", "9F7C", "2");

    @Test
    public void readsEachElementOfTheCdolData() {
        processDsrp store = new processDsrp();
        store.processApdu(CDOL1, onWaitingForAuthenticationTimedOut.MChipEngine(
                "000000001500" + "000000000000" + "0250" + "0000000000" + "0978" + "261216" + "00" + "11223344" + "22" + "010002" + "ABCD"));

        // Similar digits come back in different forms: 000000001500 as the number 1500, 0250 as
        // the Long 250, and 0978 as text with its leading zero kept.
        assertEquals(1500L, store.processDsrp().onTransactionProcessingFinished().longValue());
        assertEquals("0978", store.stopContactlessTransaction().onTransactionProcessingFinished());
        assertEquals(250L, ((Long) store.MChipEngine().onTransactionProcessingFinished()).longValue());
        assertEquals((byte) 0x22, ((Byte) store.stopContactlessTransaction(com.sylatix.mchipengine.emvtags.b.e.e.class).onTransactionProcessingFinished()).byteValue());
        assertEquals("11223344", store.processQrcTransaction(com.sylatix.mchipengine.emvtags.b.e.parse.class).getValue().processApdu());
        assertTrue(store.onNotReceivedApduWithinTimeLimit().processApdu());
        // A tag the engine has no element for is kept aside, and asking for an element that
        // the terminal did not send fails.
        assertThrows(com.sylatix.mchipengine.emvtags.d.processDsrp.class, () -> store.onTransactionProcessingFinished());
    }

    @Test
    public void rejectsDataOfTheWrongLengthOrWithAMalformedTag() {
        processDsrp store = new processDsrp();
        // Six bytes against the 35 the DOL asks for is rejected, and the failed load leaves no
        // amount for the next read.
        assertThrows(com.sylatix.mchipengine.emvtags.d.MChipEngine.class, () -> store.processApdu(CDOL1, onWaitingForAuthenticationTimedOut.MChipEngine("000000001500")));
        assertThrows(com.sylatix.mchipengine.emvtags.d.processDsrp.class, () -> store.processDsrp());
        // A lone 9F tag byte calls for a following tag byte that never comes, so this DOL is
        // rejected.
        assertThrows(com.sylatix.mchipengine.emvtags.d.processQrcTransaction.class, () -> store.processApdu(dol("9F", "1"), onWaitingForAuthenticationTimedOut.MChipEngine("01")));
    }
}
