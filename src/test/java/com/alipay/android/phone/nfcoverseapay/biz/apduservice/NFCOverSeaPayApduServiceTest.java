package com.alipay.android.phone.nfcoverseapay.biz.apduservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The card emulation service as far as it runs while NFCOverSeaPayService cannot be built (the
 * SDK's database class does not load on its blank hidden data): before pay is ready it refuses
 * every APDU and reports the refused tap.
 */
@RunWith(RobolectricTestRunner.class)
public class NFCOverSeaPayApduServiceTest {
    private static final byte[] SELECT_PPSE = {0x00, (byte) 0xA4, 0x04, 0x00, 0x0E,
            '2', 'P', 'A', 'Y', '.', 'S', 'Y', 'S', '.', 'D', 'D', 'F', '0', '1', 0x00};

    @Test
    public void refusesApdusWhilePayIsNotReady() {
        NFCOverSeaPayApduService apduService = Robolectric.setupService(NFCOverSeaPayApduService.class);

        assertNull(apduService.processCommandApdu(SELECT_PPSE, null));

        List<String> events = ShadowLog.getLogsForTag("AntEvent").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("nfc 1020416")).collect(Collectors.toList());
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).contains("hasAuth=false"));
    }
}
