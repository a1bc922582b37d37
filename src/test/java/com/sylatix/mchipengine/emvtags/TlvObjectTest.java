package com.sylatix.mchipengine.emvtags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import java.util.LinkedHashMap;

import org.junit.Test;

public class TlvObjectTest {
    private static onWaitingForAuthenticationTimedOut hex(String text) {
        return onWaitingForAuthenticationTimedOut.MChipEngine(text);
    }

    @Test
    public void parsesARecordTemplateAndBuildsItAgain() {
        // 70: a two-byte tag (9F6B), a long-form length (81 80) and a one-byte tag (57).
        StringBuilder longValue = new StringBuilder();
        for (int i = 0; i < 0x80; i++) {
            longValue.append("AB");
        }
        String inner = "9F6B8180" + longValue + "5703112233";
        String record = "708189" + inner;

        TlvObject template = TlvObject.parseBytes(hex(record + "FFFF").processQrcTransaction());
        assertEquals(hex("70"), template.getTag());
        LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> children = TlvObject.parseMultipleTlvsFromBytes(template.getValue(), 0);
        assertEquals(2, children.size());
        assertEquals(0x80, children.get(hex("9F6B")).getValue().processDsrp());
        assertEquals(hex("112233"), children.get(hex("57")).getValue());

        TlvObject rebuilt = new TlvObject(hex("70"), children.values());
        assertEquals(record, rebuilt.getBytes().processApdu());
    }

    @Test
    public void rejectsBadTagsAndLengths() {
        // A tag whose continuation byte never ends, a length running past the data, a long-form
        // length with its bytes missing, and a tag that is not one tag.
        assertThrows(com.sylatix.mchipengine.emvtags.d.processQrcTransaction.class, () -> TlvObject.parseBytes(hex("9F81").processQrcTransaction()));
        assertThrows(com.sylatix.mchipengine.emvtags.d.MChipEngine.class, () -> TlvObject.parseBytes(hex("570511").processQrcTransaction()));
        assertThrows(com.sylatix.mchipengine.emvtags.d.MChipEngine.class, () -> TlvObject.parseMultipleTlvsFromBytes(hex("5701AA9F0282").processQrcTransaction(), 0));
        assertThrows(com.sylatix.mchipengine.emvtags.d.processQrcTransaction.class, () -> new TlvObject(hex("5A5A"), hex("00")));
    }

    @Test
    public void aDataAuthenticationCodeKeepsItsRawBytes() {
        // 9F45 is built by its registered factory, as the engine does, and set from its bytes.
        com.sylatix.mchipengine.emvtags.b.e.onNotReceivedApduWithinTimeLimit<?> element =
                com.sylatix.mchipengine.emvtags.b.e.setPreviousTapContext
                        .processDsrp(com.sylatix.mchipengine.emvtags.b.e.processApdu.class).processQrcTransaction();
        element.processQrcTransaction(hex("1234"));
        assertEquals(hex("1234"), element.onTransactionComplete());
        assertEquals(hex("1234"), element.onTransactionProcessingFinished());
    }
}
