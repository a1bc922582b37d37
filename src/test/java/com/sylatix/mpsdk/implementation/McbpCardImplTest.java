package com.sylatix.mpsdk.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidkeystore.AndroidKeyStoreProvider;

import com.sylatix.mchipengine.f.d.ContactlessProcessorTest;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdksample.androidcryptoengine.McbpCryptoEngineFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The SDK's APDU processor hands a terminal's commands to the active card's EMV engine while the card is active. */
@RunWith(RobolectricTestRunner.class)
public class McbpCardImplTest {

    @Test
    public void activeCardAnswersTheTerminalThroughItsEngine() {
        AndroidKeyStoreProvider.install();
        int[] state = {CardState.ACTIVATED.getValue()};
        // The card's state row, as the local database (which cannot load its hidden SQL here) keeps it.
        McbpDataBase database = (McbpDataBase) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{McbpDataBase.class},
                (proxy, method, args) -> method.getName().equals("getCardStateByCardId") ? state[0] : null);
        List<AbortReason> aborted = new ArrayList<>();
        TransactionEventListener events = (TransactionEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TransactionEventListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onContactlessPaymentAborted")) {
                        aborted.add((AbortReason) args[1]);
                    }
                    return null;
                });
        McbpV1ToMcbpV2ProfileMappingDefaults defaults = new McbpV1ToMcbpV2ProfileMappingDefaults() {
            public UcafVersion getUcafVersion() { return UcafVersion.V0; }
            public ProductType getProductType() { return ProductType.CREDIT; }
            public AccountType getAccountType() { return AccountType.CREDIT; }
            public boolean isTransitSupported() { return false; }
            public boolean isUsAipMaskSupported() { return false; }
        };
        McbpCardImpl card = new McbpCardImpl("C1", null, database,
                new DigitizedCardJson().getCard(ContactlessProcessorTest.profileJson().getBytes()),
                new McbpCryptoEngineFactory().getCryptoEngine(RuntimeEnvironment.getApplication(), (method, error) -> fail(method + ": " + error))
                        .getTransactionCrypto(), null, false, events, null, null, () -> true, null,
                Collections.<DolEntry>emptyList(), Collections.<DolEntry>emptyList(), null, defaults, null, false);
        byte[] selectPpse = Utils.fromHexStringToByteArray("00A404000E325041592E5359532E444446303100");
        // The SDK's APDU processor finds the active card and hands it each command.
        ApduProcessorImpl processor = new ApduProcessorImpl((paymentContext, cardManager) -> card, null, null);

        byte[] response = processor.processApdu(selectPpse);
        assertEquals("9000", Utils.fromByteArrayToHexString(response).substring(response.length * 2 - 4));
        assertArrayEquals(Utils.fromHexStringToByteArray("6F23840E325041592E5359532E4444463031"), java.util.Arrays.copyOf(response, 18));

        state[0] = CardState.SUSPENDED.getValue();
        assertArrayEquals(new byte[]{0x69, (byte) 0x85}, processor.processApdu(selectPpse));
        assertEquals(Collections.singletonList(AbortReason.CARD_ERROR), aborted);
    }
}
