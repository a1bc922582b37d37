/*
 * Implements the database interface by routing each call to one of six record stores, all of which
 * wrap one shared transaction object built over the context's DatabaseHelper. A caller sets
 * crypto, the optional security incident service, the log limit and the optional upgrade helper
 * through the chaining setters, then calls initialize. Initialize registers this object as the
 * helper's callback and builds the stores from the values held at that moment. Most reads and
 * writes hold the instance lock while they delegate, and the wipe and rollover calls fan out
 * across several stores in a fixed order. The helper calls back into onCreate, which runs decoded
 * schema statements, and into onUpgrade, which migrates through the upgrade helper. Each method
 * except rethrow first offers its call to the patch redirect, and two static counters are stepped
 * modulo 128 so that their parity chooses between branches.
 */
package com.sylatix.mpsdk.d;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.KeyDataRollover;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.database.TransactionCredentialInfo;
import com.sylatix.mpsdk.componentinterface.database.WalletData;
import com.sylatix.mpsdk.d.b.MChipEngine;
import com.sylatix.mpsdk.d.b.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.d.b.onTransactionComplete;
import com.sylatix.mpsdk.d.b.onTransactionProcessingFinished;
import com.sylatix.mpsdk.d.b.onWaitingForAuthenticationTimedOut;
import com.sylatix.mpsdk.d.b.processApdu;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.strings.decoder.StringDecoderState;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

/**
 * Default {@link McbpDataBase} implementation that delegates each kind of record to its own store.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class processQrcTransaction
    implements
        McbpDataBase, com.sylatix.mpsdk.database.DatabaseCallback {
    /**
     * Card profiles, card states and the list of card ids are read and written through this store.
     * It stays null until initialize runs setUpStores, so data calls must come after initialize.
     */
    private processApdu cardProfileStore;
    /**
     * Transaction credentials live here: their ids, status, timestamps and bytes, bulk
     * replacement, per-card wipes and rollover of credential maps.
     */
    private onTransactionProcessingFinished transactionCredentialStore;
    /**
     * Encrypted mobile keys, the key set id and the key types of a set are kept here. wipeAllData
     * clears this store first.
     */
    private onTransactionComplete mobileKeyStore;
    /**
     * Wallet data is stored per card id. getWalletData and saveWalletData reach it only through
     * the ForCardId methods.
     */
    private onNotReceivedApduWithinTimeLimit walletDataStore;
    /**
     * Transaction logs are kept here. The store is built with maxTransactionLogsCount as it stood
     * when initialize ran.
     */
    private onWaitingForAuthenticationTimedOut transactionLogStore;
    /**
     * Holds the remote management URL, which is read and written without a card id.
     */
    private MChipEngine remoteManagementStore;
    /**
     * Set by the constructor with the tag "DATABASE". When the patch redirect supplies constructor
     * code, the constructor returns before this assignment.
     */
    private LogUtils logger;
    /**
     * Defaults to 0. setUpStores copies it by value into the log store, so only a value set before
     * initialize reaches that store.
     */
    private int maxTransactionLogsCount;
    /**
     * Set by attachContext. It is handed to the shared transaction object and, in onUpgrade, to
     * the upgrader.
     */
    private Context context;
    /**
     * Optional. When it is null, attachContext only logs at info level and continues.
     */
    private SecurityIncidentService securityIncidentService;
    /**
     * createTransaction passes the reference held at that moment to the shared transaction object,
     * and onUpgrade passes the current one to the upgrader.
     */
    private DatabaseCrypto databaseCrypto;
    /**
     * Unlike the other settings, this one is read when onUpgrade runs rather than at initialize. A
     * null value skips migration.
     */
    private DatabaseUpgradeHelper upgradeHelper;
    /**
     * When this is non-null, each method hands its arguments to PatchProxy first. If the proxy
     * reports the call as supported, its result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    // Counters that drive the obfuscator's branch predicates.
    private static int stateCounter = 1;
    /**
     * Starts at 0. Each step stores (other counter + constant) % 128, so both counters stay in
     * 0..127. For example, attachContext with savedStateCounter at 0 stores 7 in stateCounter, and
     * 7 is odd.
     */
    private static int savedStateCounter;

    static {
        // Fills the 1093-char table that decodeString reads and sets the key it mixes in.
        try {
            char[] cArr = new char[1093];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 1093);
            encodedChars = cArr;
            xorKey = 2935788785621708707L;
        } catch (Throwable th) {
            // rethrow lets any Throwable leave the initializer as it is, without wrapping.
            throw rethrow(th);
        }
    }

    /**
     * decodeString multiplies this key by each character position, so every position gets a
     * different key term.
     */
    private static long xorKey;
    /**
     * decodeString reads a run of length i starting at offset i2. The offset plus the length must
     * not exceed 1093, or the array read goes out of bounds.
     */
    private static char[] encodedChars;

    // Decodes a run of encodedChars into objArr[0].
    private static void decodeString(int i, char c, int i2, Object[] objArr) {
        // The patch proxy array puts the four arguments in slots 0-3, their types in slots 4-7 and
        // the void return type in slot 8, giving 2 × 4 + 1 = 9 entries. The null target marks this
        // as a static call.
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] proxyArgs = new Object[9];
            proxyArgs[0] = i;
            proxyArgs[4] = int.class;
            proxyArgs[1] = c;
            proxyArgs[5] = char.class;
            proxyArgs[2] = i2;
            proxyArgs[6] = int.class;
            proxyArgs[3] = objArr;
            proxyArgs[7] = Object[].class;
            proxyArgs[8] = void.class;
            if (PatchProxy.proxy(proxyArgs, null, redirect, "20").isSupported) {
                return;
            }
        }
        String decoded;
        // The loop counter is the shared StringDecoderState.index rather than a local variable.
        // Holding StringDecoderState.lock therefore keeps concurrent decodes from clobbering each
        // other's position.
        synchronized (StringDecoderState.lock) {
            char[] cArr = new char[i];
            StringDecoderState.index = 0;
            while (true) {
                int i3 = StringDecoderState.index;
                if (i3 >= i) {
                    break;
                }
                // Each output char is the table char at i2 + position, XORed with position ×
                // xorKey (a long) and with c, and the casts keep the low 16 bits. At position 0
                // the key term is zero, so the first char is just the table char XOR c.
                cArr[i3] = (char) (int) (encodedChars[i2 + i3] ^ i3 * xorKey ^ c);
                i3++;
                StringDecoderState.index = i3;
            }
            decoded = new String(cArr);
        }
        // The result leaves through objArr[0], and every caller here casts it to String and
        // interns it.
        objArr[0] = decoded;
    }

    /**
     * Without patch constructor code, only the logger is set here. Stores and context are left for
     * initialize to fill in.
     */
    public processQrcTransaction() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // A non-null ConstructorCode means the patch replaces the body: afterSuper runs on
            // this object and the logger is not created.
            ConstructorCode code = PatchProxy.proxy(redirect, "1");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.logger = LogUtils.getInstance("DATABASE");
    }

    /**
     * Stores the context and gets the DatabaseHelper for it. It then registers this object as the
     * helper's callback, so creation and upgrade events reach onCreate and onUpgrade, and builds
     * the stores from the current field values. Returns this.
     */
    private processQrcTransaction attachContext(Context context2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(context2, this, redirect, "23", Context.class,
                    processQrcTransaction.class);
            if (result.isSupported) {
                return (processQrcTransaction) result.result;
            }
        }
        this.context = context2;
        com.sylatix.mpsdk.database.core.DatabaseHelper initProxy = com.sylatix.mpsdk.database.core.DatabaseHelper.getInstance(context2);
        initProxy.setCallback(this);
        setUpStores(initProxy);
        // A missing security incident service is not treated as an error here; it is only logged.
        if ((this.securityIncidentService == null ? 0 : 1) != 1) {
            int i = savedStateCounter + 51;
            stateCounter = i % 128;
            int i1 = i % 2;
            this.logger.infoLog("AndroidBasicMcbpDatabase | Security incident service is disabled");
            int i2 = savedStateCounter + 85;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        int i = savedStateCounter + 7;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i1 = 4 / 0;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }
        return this;
    }

    /**
     * Builds the single transaction object that every store shares. It passes in the context,
     * crypto and security service held right now, so setter calls made afterwards do not reach it.
     */
    private com.sylatix.mpsdk.d.e.processQrcTransaction createTransaction(com.sylatix.mpsdk.database.core.DatabaseHelper initProxy) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(initProxy, this, redirect, "22",
                    com.sylatix.mpsdk.database.core.DatabaseHelper.class, com.sylatix.mpsdk.d.e.processQrcTransaction.class);
            if (result.isSupported) {
                return (com.sylatix.mpsdk.d.e.processQrcTransaction) result.result;
            }
        }
        com.sylatix.mpsdk.d.e.processQrcTransaction androidTransaction = new com.sylatix.mpsdk.d.e.processQrcTransaction(this.context, this.databaseCrypto, initProxy, this.securityIncidentService);
        int i = stateCounter + 53;
        savedStateCounter = i % 128;
        int i2 = i % 2;
        return androidTransaction;
    }

    /**
     * Creates one transaction object and wraps it in all six stores, so every store works through
     * the same helper, crypto and incident service.
     */
    private void setUpStores(com.sylatix.mpsdk.database.core.DatabaseHelper initProxy) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null && PatchProxy.proxy(initProxy, this, redirect, "25", com.sylatix.mpsdk.database.core.DatabaseHelper.class,
                void.class).isSupported) {
            return;
        }
        com.sylatix.mpsdk.d.e.processQrcTransaction androidTransaction = createTransaction(initProxy);
        this.cardProfileStore = new processApdu(androidTransaction);
        this.transactionCredentialStore = new onTransactionProcessingFinished(androidTransaction);
        this.mobileKeyStore = new onTransactionComplete(androidTransaction);
        this.walletDataStore = new onNotReceivedApduWithinTimeLimit(androidTransaction);
        // The int is copied at this point. A later withMaxTransactionLogsCount call changes only
        // the field, not this store's limit.
        this.transactionLogStore = new onWaitingForAuthenticationTimedOut(androidTransaction, this.maxTransactionLogsCount);
        this.remoteManagementStore = new MChipEngine(androidTransaction);
        int i = stateCounter + 95;
        savedStateCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Stores the service and returns this for chaining. The stores only see it if this is called
     * before initialize.
     */
    private processQrcTransaction setSecurityIncidentService(SecurityIncidentService securityIncidentService2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(securityIncidentService2, this, redirect, "36",
                    SecurityIncidentService.class, processQrcTransaction.class);
            if (result.isSupported) {
                return (processQrcTransaction) result.result;
            }
        }
        int i = stateCounter + 45;
        int i1 = savedStateCounter = i % 128;
        int i2 = i % 2;
        this.securityIncidentService = securityIncidentService2;
        int i3 = i1 + 71;
        stateCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 37 : 60) != 60) {
            try {
                int i4 = 91 / 0;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }
        return this;
    }

    /**
     * Stores the crypto object for createTransaction and onUpgrade, and returns this so the
     * setters can be chained.
     */
    private processQrcTransaction setDatabaseCrypto(DatabaseCrypto databaseCrypto2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(databaseCrypto2, this, redirect, "37",
                    DatabaseCrypto.class, processQrcTransaction.class);
            if (result.isSupported) {
                return (processQrcTransaction) result.result;
            }
        }
        int counter = savedStateCounter;
        int i = counter + 117;
        stateCounter = i % 128;
        int i1 = i % 2;
        this.databaseCrypto = databaseCrypto2;
        int i2 = counter + 91;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 45 : 4) == 4) {
            return this;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores the helper that onUpgrade will hand to the upgrader. Because it is read late, it can
     * be set after initialize, as long as that happens before an upgrade fires.
     */
    private processQrcTransaction setUpgradeHelper(DatabaseUpgradeHelper databaseUpgradeHelper) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(databaseUpgradeHelper, this, redirect, "38",
                    DatabaseUpgradeHelper.class, processQrcTransaction.class);
            if (result.isSupported) {
                return (processQrcTransaction) result.result;
            }
        }
        int i = savedStateCounter + 61;
        stateCounter = i % 128;
        int i1 = i % 2 == 0 ? 28 : 50;
        this.upgradeHelper = databaseUpgradeHelper;
        if (i1 == 28) {
            try {
                int i2 = 26 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return this;
    }

    /**
     * Returns the stored profile bytes for a card id. The instance lock serialises this read
     * against every other locked call on the object.
     */
    @Override
    public final byte[] getCardProfileByCardId(String str) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // Single-argument patch form: the argument, its type and the return type are passed
            // separately rather than in an array.
            PatchProxyResult result = PatchProxy.proxy(str, this, redirect, "3", String.class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        byte[] profile;
        synchronized (this) {
            int i = stateCounter + 35;
            savedStateCounter = i % 128;
            if (i % 2 != 0) {
            }
            profile = this.cardProfileStore.MChipEngine(str);
            int i2 = stateCounter + 107;
            savedStateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        return profile;
    }

    /**
     * Looks up the version string kept for a card id in the card profile store. It takes the lock
     * separately from getCardProfileByCardId, so reading both is two distinct locked calls.
     */
    @Override
    public final String getCardProfileVersionByCardId(String str) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(str, this, redirect, "4", String.class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        String version;
        synchronized (this) {
            int i = stateCounter + 35;
            savedStateCounter = i % 128;
            if (i % 2 != 0) {
            }
            version = this.cardProfileStore.processApdu(str);
        }
        return version;
    }

    /**
     * Passes the card id, the profile bytes and the second string unchanged to the card profile
     * store's save entry point.
     */
    @Override
    public final void saveCardProfile(String str, byte[] bArr, String str2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // Three arguments fill slots 0-2, their types fill slots 3-5 and the void return type
            // fills slot 6, giving 2 × 3 + 1 = 7 entries.
            Object[] objArr = new Object[7];
            objArr[0] = str;
            objArr[3] = String.class;
            objArr[1] = bArr;
            objArr[4] = byte[].class;
            objArr[2] = str2;
            objArr[5] = String.class;
            objArr[6] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "29").isSupported) {
                return;
            }
        }
        synchronized (this) {
            int i = savedStateCounter + 79;
            stateCounter = i % 128;
            if (i % 2 == 0) {
            }
            this.cardProfileStore.processDsrp(str, bArr, str2);
            int i2 = savedStateCounter + 13;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Returns the card ids known to the card profile store; no other store is consulted.
     */
    @Override
    public final List<String> getAllCardIds() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
        }
        List<String> cardIds;
        synchronized (this) {
            int i = stateCounter + 101;
            savedStateCounter = i % 128;
            if (i % 2 != 0) {
            }
            cardIds = this.cardProfileStore.onTransactionComplete();
        }
        return cardIds;
    }

    /**
     * Only the card profile store is called here. Removal of any related rows depends on that
     * store and the shared transaction object.
     */
    @Override
    public final void wipeCardProfileAndRelatedData(String str) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null && PatchProxy.proxy(str, this, redirect, "44", String.class, void.class).isSupported) {
            return;
        }
        synchronized (this) {
            int i = stateCounter + 5;
            savedStateCounter = i % 128;
            int i1 = i % 2;
            this.cardProfileStore.processDsrp(str);
            int i2 = savedStateCounter + 75;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Takes the same arguments as saveCardProfile but routes them to the store's update entry
     * point instead.
     */
    @Override
    public final void updateCardProfile(String str, byte[] bArr, String str2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[7];
            objArr[0] = str;
            objArr[3] = String.class;
            objArr[1] = bArr;
            objArr[4] = byte[].class;
            objArr[2] = str2;
            objArr[5] = String.class;
            objArr[6] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "39").isSupported) {
                return;
            }
        }
        synchronized (this) {
            int i = savedStateCounter + 115;
            stateCounter = i % 128;
            int i1 = i % 2;
            this.cardProfileStore.MChipEngine(str, bArr, str2);
            int i2 = savedStateCounter + 11;
            stateCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    /**
     * The card state is an int held by the card profile store and written by
     * saveCardStateByCardId.
     */
    @Override
    public final int getCardStateByCardId(String str) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(str, this, redirect, "5", String.class, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        int cardState;
        synchronized (this) {
            int i = savedStateCounter + 115;
            stateCounter = i % 128;
            if (i % 2 == 0) {
            }
            cardState = this.cardProfileStore.stopContactlessTransaction(str);
            int i2 = stateCounter + 1;
            savedStateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        return cardState;
    }

    /**
     * Looks up one encrypted key by two strings in the mobile key store. saveEncryptedMobileKey
     * writes under the same pair of strings.
     */
    @Override
    public final RMKekEncryptedData getEncryptedMobileKey(String str, String str2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // Two arguments need 2 × 2 + 1 = 5 slots: the values, then their types, then the
            // return type.
            Object[] objArr = new Object[5];
            objArr[0] = str;
            objArr[2] = String.class;
            objArr[1] = str2;
            objArr[3] = String.class;
            objArr[4] = RMKekEncryptedData.class;
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "6");
            if (result.isSupported) {
                return (RMKekEncryptedData) result.result;
            }
        }
        RMKekEncryptedData encryptedKey;
        synchronized (this) {
            int i = savedStateCounter + 89;
            stateCounter = i % 128;
            if (i % 2 == 0) {
            }
            encryptedKey = this.mobileKeyStore.processQrcTransaction(str, str2);
            int i2 = stateCounter + 35;
            savedStateCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return encryptedKey;
    }

    /**
     * Passes the card id and a status int to the credential store and returns one credential id
     * string.
     */
    @Override
    public final String getFirstTransactionCredentialIdForCardIdWithStatus(String str, int i) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[5];
            objArr[0] = str;
            objArr[2] = String.class;
            objArr[1] = i;
            objArr[3] = int.class;
            objArr[4] = String.class;
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "7");
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        String credentialId;
        synchronized (this) {
            int i2 = savedStateCounter + 89;
            stateCounter = i2 % 128;
            if (i2 % 2 == 0) {
            }
            credentialId = this.transactionCredentialStore.MChipEngine(str, i);
        }
        return credentialId;
    }

    /**
     * Takes no card id: the mobile key store returns a single key set id for the whole database.
     */
    @Override
    public final String getMobileKeySetId() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        String keySetId;
        synchronized (this) {
            int i = stateCounter + 25;
            savedStateCounter = i % 128;
            int i2 = i % 2;
            keySetId = this.mobileKeyStore.onWaitingForAuthenticationTimedOut();
            int i3 = savedStateCounter + 99;
            stateCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 0 : 1) == 0) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return keySetId;
    }

    /**
     * Returns the key types held under the given key set id.
     */
    @Override
    public final List<String> getMobileKeyTypesInKeySet(String str) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(str, this, redirect, "9", String.class, List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
        }
        List<String> keyTypes;
        synchronized (this) {
            int i = savedStateCounter + 121;
            stateCounter = i % 128;
            int i1 = i % 2;
            keyTypes = this.mobileKeyStore.processDsrp(str);
            int i2 = savedStateCounter + 81;
            stateCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 26 : 68) != 68) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return keyTypes;
    }

    /**
     * Hands the key set id and the map of new encrypted keys to the mobile key store in one locked
     * call. Other locked calls therefore never see a partly applied map.
     */
    @Override
    public final void rolloverMobileKeys(String str, HashMap<String, RMKekEncryptedData> hashMap) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[5];
            objArr[0] = str;
            objArr[2] = String.class;
            objArr[1] = hashMap;
            objArr[3] = HashMap.class;
            objArr[4] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "27").isSupported) {
                return;
            }
        }
        synchronized (this) {
            int i = stateCounter + 83;
            savedStateCounter = i % 128;
            int i1 = i % 2;
            this.mobileKeyStore.processQrcTransaction(str, hashMap);
            int i2 = stateCounter + 55;
            savedStateCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 77 : 72) != 72) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    /**
     * The URL is stored once for the database, with no card id, and is written by
     * saveRemoteManagementUrl.
     */
    @Override
    public final String getRemoteManagementUrl() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        String url;
        synchronized (this) {
            int i = savedStateCounter + 63;
            stateCounter = i % 128;
            int i1 = i % 2;
            url = this.remoteManagementStore.onTransactionComplete();
            int i2 = savedStateCounter + 5;
            stateCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 61 : 31) == 61) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return url;
    }

    /**
     * Fetches the credential bytes for a card id and credential id from the credential store.
     */
    @Override
    public final byte[] getTransactionCredentialForCardId(String str, String str2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[5];
            objArr[0] = str;
            objArr[2] = String.class;
            objArr[1] = str2;
            objArr[3] = String.class;
            objArr[4] = byte[].class;
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "11");
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        byte[] credential;
        synchronized (this) {
            int i = stateCounter + 57;
            savedStateCounter = i % 128;
            if (i % 2 != 0) {
            }
            credential = this.transactionCredentialStore.processDsrp(str, str2);
            int i2 = stateCounter + 99;
            savedStateCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 55 : 22) != 22) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return credential;
    }

    /**
     * Returns all credential ids stored for one card.
     */
    @Override
    public final List<String> getTransactionCredentialIdsForCardId(String str) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(str, this, redirect, "12", String.class, List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
        }
        List<String> credentialIds;
        synchronized (this) {
            int i = savedStateCounter + 79;
            stateCounter = i % 128;
            int i1 = i % 2;
            credentialIds = this.transactionCredentialStore.stopContactlessTransaction(str);
            int i2 = stateCounter + 19;
            savedStateCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return credentialIds;
    }

    /**
     * Returns the int status of one credential; updateTransactionCredentialStatusForCardId changes
     * it.
     */
    @Override
    public final int getTransactionCredentialStatusForCardId(String str, String str2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[5];
            objArr[0] = str;
            objArr[2] = String.class;
            objArr[1] = str2;
            objArr[3] = String.class;
            objArr[4] = int.class;
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "13");
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        int status;
        synchronized (this) {
            int i = stateCounter + 109;
            savedStateCounter = i % 128;
            int i1 = i % 2;
            status = this.transactionCredentialStore.processQrcTransaction(str, str2);
            int i2 = stateCounter + 31;
            savedStateCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) == 1) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return status;
    }

    /**
     * Reads a credential's timestamp string from the credential store. This method, unlike its
     * neighbours, does not enter synchronized(this).
     */
    @Override
    public final String getTransactionCredentialTimeStampForCardId(String str, String str2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[5];
            objArr[0] = str;
            objArr[2] = String.class;
            objArr[1] = str2;
            objArr[3] = String.class;
            objArr[4] = String.class;
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "14");
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        int i = savedStateCounter + 105;
        stateCounter = i % 128;
        int i1 = i % 2;
        String timeStamp = this.transactionCredentialStore.stopContactlessTransaction(str, str2);
        int i2 = savedStateCounter + 75;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 77 : 87) != 77) {
            return timeStamp;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads one log entry's bytes. The log id is an int here, while
     * wipeTransactionLogByIdForCardId takes it as a string.
     */
    @Override
    public final byte[] getTransactionLogByIdForCardId(String str, int i) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[5];
            objArr[0] = str;
            objArr[2] = String.class;
            objArr[1] = i;
            objArr[3] = int.class;
            objArr[4] = byte[].class;
            PatchProxyResult result = PatchProxy.proxy(objArr, this, redirect, "15");
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        byte[] transactionLog;
        synchronized (this) {
            int i2 = stateCounter + 113;
            savedStateCounter = i2 % 128;
            int i3 = i2 % 2;
            transactionLog = this.transactionLogStore.processApdu(str, i);
            int i4 = stateCounter + 29;
            savedStateCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        return transactionLog;
    }

    /**
     * Returns the log ids for one card as Integers, which can be passed back to
     * getTransactionLogByIdForCardId.
     */
    @Override
    public final List<Integer> getTransactionLogIdsForCardId(String str) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(str, this, redirect, "16", String.class, List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
        }
        List<Integer> logIds;
        synchronized (this) {
            int i = savedStateCounter + 67;
            stateCounter = i % 128;
            int i1 = i % 2;
            logIds = this.transactionLogStore.processApdu(str);
            int i2 = savedStateCounter + 107;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        return logIds;
    }

    /**
     * Delegates to getWalletDataForCardId with a card id decoded from the table, so the caller
     * needs no id. saveWalletData also stores under a decoded id.
     */
    @Override
    public final WalletData getWalletData() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "17", WalletData.class);
            if (result.isSupported) {
                return (WalletData) result.result;
            }
        }
        WalletData walletDataForCardId;
        synchronized (this) {
            int i = savedStateCounter + 19;
            stateCounter = i % 128;
            int i1 = i % 2;
            // The length, key and offset for decodeString are built from platform calls combined
            // with constants.
            int i2 = ExpandableListView.getPackedPositionType(0L) + 14;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16868);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i3 = 1080 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] objArr = new Object[1];
            decodeString(i2, c, i3, objArr);
            // The nested call enters synchronized(this) again. Java monitors are reentrant, so
            // this thread does not block on the lock it already holds.
            walletDataForCardId = getWalletDataForCardId(((String) objArr[0]).intern());
            int i4 = stateCounter + 117;
            savedStateCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        return walletDataForCardId;
    }

    /**
     * Reads the wallet data stored under the given card id from the wallet store.
     */
    @Override
    public final WalletData getWalletDataForCardId(String str) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(str, this, redirect, "18", String.class, WalletData.class);
            if (result.isSupported) {
                return (WalletData) result.result;
            }
        }
        WalletData walletData;
        synchronized (this) {
            int i = stateCounter + 105;
            savedStateCounter = i % 128;
            int i2 = i % 2;
            walletData = this.walletDataStore.MChipEngine(str);
            int i3 = savedStateCounter + 75;
            stateCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 0 : 1) == 0) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return walletData;
    }

    /**
     * Builds the stores through attachContext, which reads the crypto, security service and log
     * limit. The with and using setters for those values must therefore be called before this.
     */
    @Override
    public final McbpDataBase initialize(Context context2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(context2, this, redirect, "19", Context.class, McbpDataBase.class);
            if (result.isSupported) {
                return (McbpDataBase) result.result;
            }
        }
        int i = stateCounter + 97;
        savedStateCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return attachContext(context2);
        }
        attachContext(context2);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reached through the DatabaseCallback that attachContext registered with the DatabaseHelper,
     * when the helper creates the database. Six statements run in sequence under the instance
     * lock.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null
                && PatchProxy.proxy(database, this, redirect, "21", SQLiteDatabase.class, void.class).isSupported) {
            return;
        }
        synchronized (this) {
            int i = stateCounter + 75;
            savedStateCounter = i % 128;
            int i1 = i % 2;
            // Each statement is decoded from encodedChars before it is executed.
            int i2 = (KeyEvent.getMaxKeyCode() >> 16) + 149;
            char c = (char) Color.argb(0, 0, 0, 0);
            float length = PointF.length(0.0F, 0.0F);
            int i3 = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
            Object[] objArr = new Object[1];
            decodeString(i2, c, i3, objArr);
            // execSQL runs one statement per call, which is why each statement is decoded and
            // executed on its own.
            database.execSQL(((String) objArr[0]).intern());
            int i4 = 74 - KeyEvent.keyCodeFromString("");
            char c1 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            float complexToFloat = TypedValue.complexToFloat(0);
            int i5 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 149;
            Object[] objArr1 = new Object[1];
            decodeString(i4, c1, i5, objArr1);
            database.execSQL(((String) objArr1[0]).intern());
            int i6 = 178 - TextUtils.getOffsetBefore("", 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char c2 = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int i7 = 223 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] objArr2 = new Object[1];
            decodeString(i6, c2, i7, objArr2);
            database.execSQL(((String) objArr2[0]).intern());
            int i8 = TextUtils.indexOf("", "", 0, 0) + 269;
            char c3 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int i9 = (android.os.Process.myPid() >> 22) + 401;
            Object[] objArr3 = new Object[1];
            decodeString(i8, c3, i9, objArr3);
            database.execSQL(((String) objArr3[0]).intern());
            int i10 = -16776983 - Color.rgb(0, 0, 0);
            char c4 = (char) Color.argb(0, 0, 0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i11 = 671 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] objArr4 = new Object[1];
            decodeString(i10, c4, i11, objArr4);
            database.execSQL(((String) objArr4[0]).intern());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i12 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 176;
            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            char c5 = (char) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i13 = 902 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] objArr5 = new Object[1];
            decodeString(i12, c5, i13, objArr5);
            database.execSQL(((String) objArr5[0]).intern());
            int i14 = savedStateCounter + 87;
            stateCounter = i14 % 128;
            int i15 = i14 % 2;
        }
    }

    /**
     * Migrates from the old version i using a fresh upgrader that receives the database, the
     * context, the crypto and the upgrade helper. Only i is passed to upgradeFrom.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[7];
            objArr[0] = sQLiteDatabase;
            objArr[3] = SQLiteDatabase.class;
            objArr[1] = i;
            objArr[4] = int.class;
            objArr[2] = i2;
            objArr[5] = int.class;
            objArr[6] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "24").isSupported) {
                return;
            }
        }
        int i3 = stateCounter + 45;
        int i4 = i3 % 128;
        savedStateCounter = i4;
        int i5 = i3 % 2;
        // With no upgrade helper set, this branch leaves the database as it is.
        if ((this.upgradeHelper == null ? 0 : 1) != 1) {
            int i6 = i4 + 113;
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
            i4 += 45;
            stateCounter = i4 % 128;
            if ((i4 % 2 == 0 ? 92 : 72) == 72) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // configure must come before upgradeFrom, so the upgrader has its database, crypto and
        // helper when migration starts.
        com.sylatix.upgrade.onTransactionComplete upgrader = new com.sylatix.upgrade.onTransactionComplete();
        upgrader.configure(sQLiteDatabase, this.context, this.databaseCrypto, this.upgradeHelper);
        upgrader.upgradeFrom(i);
    }

    /**
     * Clears every store under one lock hold, in this order: mobile keys, card profiles,
     * credentials, logs, wallet data, remote management.
     */
    @Override
    public final void wipeAllData() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "43", void.class).isSupported) {
            return;
        }
        synchronized (this) {
            int i = stateCounter + 119;
            savedStateCounter = i % 128;
            int i1 = i % 2;
            this.mobileKeyStore.onNotReceivedApduWithinTimeLimit();
            this.cardProfileStore.onNotReceivedApduWithinTimeLimit();
            this.transactionCredentialStore.onTransactionComplete();
            this.transactionLogStore.onTransactionProcessingFinished();
            this.walletDataStore.onNotReceivedApduWithinTimeLimit();
            this.remoteManagementStore.onWaitingForAuthenticationTimedOut();
            int i2 = stateCounter + 75;
            savedStateCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) == 0) {
                try {
                    int i3 = 84 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    /**
     * Removes the keys of one key set from the mobile key store. Other stores are not touched.
     */
    @Override
    public final void wipeMobileKeysForKeySetId(String str) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null && PatchProxy.proxy(str, this, redirect, "45", String.class, void.class).isSupported) {
            return;
        }
        synchronized (this) {
            int i = stateCounter + 57;
            savedStateCounter = i % 128;
            int i1 = i % 2;
            this.mobileKeyStore.processApdu(str);
            int i2 = savedStateCounter + 19;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Saves one encrypted key under two strings; getEncryptedMobileKey reads it back with the same
     * pair.
     */
    @Override
    public final void saveEncryptedMobileKey(String str, String str2, RMKekEncryptedData rMKekEncryptedData) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[7];
            objArr[0] = str;
            objArr[3] = String.class;
            objArr[1] = str2;
            objArr[4] = String.class;
            objArr[2] = rMKekEncryptedData;
            objArr[5] = RMKekEncryptedData.class;
            objArr[6] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "31").isSupported) {
                return;
            }
        }
        synchronized (this) {
            int i = savedStateCounter + 25;
            stateCounter = i % 128;
            if (i % 2 == 0) {
            }
            this.mobileKeyStore.MChipEngine(str, str2, rMKekEncryptedData);
        }
    }

    /**
     * Writes four strings and the log bytes to the log store, which was built with the max log
     * count. Both branches below make the same call, so the counter parity has no effect here.
     */
    @Override
    public final void saveTransactionLogForCardId(String str, String str2, String str3, String str4, byte[] bArr) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // Five arguments take 2 × 5 + 1 = 11 slots: the values in 0-4, the types in 5-9 and
            // the return type in 10.
            Object[] objArr = new Object[11];
            objArr[0] = str;
            objArr[5] = String.class;
            objArr[1] = str2;
            objArr[6] = String.class;
            objArr[2] = str3;
            objArr[7] = String.class;
            objArr[3] = str4;
            objArr[8] = String.class;
            objArr[4] = bArr;
            objArr[9] = byte[].class;
            objArr[10] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "33").isSupported) {
                return;
            }
        }
        synchronized (this) {
            int i = stateCounter + 123;
            savedStateCounter = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 1) {
                this.transactionLogStore.processQrcTransaction(str, str2, str3, str4, bArr);
            } else {
                this.transactionLogStore.processQrcTransaction(str, str2, str3, str4, bArr);
            }
        }
    }

    /**
     * Stores the remote management URL that getRemoteManagementUrl returns.
     */
    @Override
    public final void saveRemoteManagementUrl(String str) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null && PatchProxy.proxy(str, this, redirect, "32", String.class, void.class).isSupported) {
            return;
        }
        synchronized (this) {
            int i = stateCounter + 13;
            savedStateCounter = i % 128;
            if (i % 2 != 0) {
            }
            this.remoteManagementStore.processDsrp(str);
            int i2 = stateCounter + 47;
            savedStateCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 15 : 47) == 15) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    /**
     * Stores the wallet data under a card id decoded from the table, going through
     * saveWalletDataForCardId.
     */
    @Override
    public final void saveWalletData(WalletData walletData) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null && PatchProxy.proxy(walletData, this, redirect, "34", WalletData.class, void.class).isSupported) {
            return;
        }
        synchronized (this) {
            int i = savedStateCounter + 65;
            stateCounter = i % 128;
            int i2 = i % 2;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The length, key and offset for decodeString come from platform calls combined with
            // constants.
            int threadTimeMillis = 15 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            char c = (char) (16867 - KeyEvent.normalizeMetaState(0));
            int keyCodeFromString = KeyEvent.keyCodeFromString("") + 1079;
            Object[] objArr = new Object[1];
            decodeString(threadTimeMillis, c, keyCodeFromString, objArr);
            // The nested save enters synchronized(this) again on the same thread, which Java's
            // reentrant monitors allow.
            saveWalletDataForCardId(((String) objArr[0]).intern(), walletData);
            int i3 = savedStateCounter + 13;
            stateCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : 0) == 1) {
                try {
                    int i4 = 59 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    /**
     * Writes wallet data for one card id into the wallet store.
     */
    @Override
    public final void saveWalletDataForCardId(String str, WalletData walletData) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[5];
            objArr[0] = str;
            objArr[2] = String.class;
            objArr[1] = walletData;
            objArr[3] = WalletData.class;
            objArr[4] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "35").isSupported) {
                return;
            }
        }
        synchronized (this) {
            int i = stateCounter + 63;
            savedStateCounter = i % 128;
            int i1 = i % 2;
            this.walletDataStore.processApdu(str, walletData);
            int i2 = savedStateCounter + 29;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Passes the card id, both ints and the string unchanged to the credential store's update
     * entry point.
     */
    @Override
    public final void updateTransactionCredentialStatusForCardId(String str, int i, int i2, String str2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // Four arguments need 2 × 4 + 1 = 9 slots.
            Object[] objArr = new Object[9];
            objArr[0] = str;
            objArr[4] = String.class;
            objArr[1] = i;
            objArr[5] = int.class;
            objArr[2] = i2;
            objArr[6] = int.class;
            objArr[3] = str2;
            objArr[7] = String.class;
            objArr[8] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "40").isSupported) {
                return;
            }
        }
        synchronized (this) {
            int i3 = stateCounter + 27;
            savedStateCounter = i3 % 128;
            int i4 = i3 % 2;
            this.transactionCredentialStore.MChipEngine(str, i, i2, str2);
            int i5 = savedStateCounter + 67;
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
        }
    }

    /**
     * Hands the old credential ids and the new credential infos to the credential store in one
     * locked call. No other locked call on this object runs between the wipe and the save.
     */
    @Override
    public final void wipeOldAndSaveNewTransactionCredentialsForCardId(String str, List<String> list, String str2, List<TransactionCredentialInfo> list2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[9];
            objArr[0] = str;
            objArr[4] = String.class;
            objArr[1] = list;
            objArr[5] = List.class;
            objArr[2] = str2;
            objArr[6] = String.class;
            objArr[3] = list2;
            objArr[7] = List.class;
            objArr[8] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "46").isSupported) {
                return;
            }
        }
        synchronized (this) {
            int i = stateCounter + 67;
            savedStateCounter = i % 128;
            int i1 = i % 2;
            this.transactionCredentialStore.processDsrp(str, list, str2, list2);
            int i2 = stateCounter + 31;
            savedStateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Writes the int state that getCardStateByCardId reads back from the card profile store.
     */
    @Override
    public final void saveCardStateByCardId(String str, int i) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[5];
            objArr[0] = str;
            objArr[2] = String.class;
            objArr[1] = i;
            objArr[3] = int.class;
            objArr[4] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "30").isSupported) {
                return;
            }
        }
        synchronized (this) {
            int i2 = stateCounter + 109;
            savedStateCounter = i2 % 128;
            int i3 = i2 % 2;
            this.cardProfileStore.MChipEngine(str, i);
            int i4 = savedStateCounter + 73;
            stateCounter = i4 % 128;
            if ((i4 % 2 == 0 ? 1 : 0) == 1) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    /**
     * Removes all credentials of one card; the card profile and logs stay.
     */
    @Override
    public final void wipeTransactionCredentialsForCardId(String str) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null && PatchProxy.proxy(str, this, redirect, "47", String.class, void.class).isSupported) {
            return;
        }
        synchronized (this) {
            int i = stateCounter + 119;
            savedStateCounter = i % 128;
            int i1 = i % 2;
            this.transactionCredentialStore.processDsrp(str);
            int i2 = savedStateCounter + 55;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * The log id is passed as a string here, unlike the int taken by
     * getTransactionLogByIdForCardId.
     */
    @Override
    public final void wipeTransactionLogByIdForCardId(String str, String str2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[5];
            objArr[0] = str;
            objArr[2] = String.class;
            objArr[1] = str2;
            objArr[3] = String.class;
            objArr[4] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "48").isSupported) {
                return;
            }
        }
        synchronized (this) {
            int i = savedStateCounter + 99;
            stateCounter = i % 128;
            if (i % 2 == 0) {
            }
            this.transactionLogStore.stopContactlessTransaction(str, str2);
        }
    }

    /**
     * The second map goes to the card profile store first, then the first map to the credential
     * store, so the call order is the reverse of the parameter order. Both updates happen under
     * one lock hold.
     */
    @Override
    public final void rolloverTransactionCredentialsAndCardProfiles(HashMap<String, HashMap<String, byte[]>> hashMap, HashMap<String, byte[]> hashMap2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            Object[] objArr = new Object[5];
            objArr[0] = hashMap;
            objArr[2] = HashMap.class;
            objArr[1] = hashMap2;
            objArr[3] = HashMap.class;
            objArr[4] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "28").isSupported) {
                return;
            }
        }
        synchronized (this) {
            int i = stateCounter + 111;
            savedStateCounter = i % 128;
            int i1 = i % 2;
            this.cardProfileStore.processApdu(hashMap2);
            this.transactionCredentialStore.processApdu(hashMap);
            int i2 = stateCounter + 25;
            savedStateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Packs both KeyDataRollover values and the four byte arrays into one object, and hands that
     * same object to all six stores in turn. The lock is held across all six, so no other locked
     * call runs between store updates.
     */
    @Override
    public final void rolloverData(KeyDataRollover rollover, KeyDataRollover rollover1, byte[] bs, byte[] bs1,
            byte[] bs2, byte[] bs3) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // Six arguments take 2 × 6 + 1 = 13 slots.
            Object[] objArr = new Object[13];
            objArr[0] = rollover;
            objArr[6] = KeyDataRollover.class;
            objArr[1] = rollover1;
            objArr[7] = KeyDataRollover.class;
            objArr[2] = bs;
            objArr[8] = byte[].class;
            objArr[3] = bs1;
            objArr[9] = byte[].class;
            objArr[4] = bs2;
            objArr[10] = byte[].class;
            objArr[5] = bs3;
            objArr[11] = byte[].class;
            objArr[12] = void.class;
            if (PatchProxy.proxy(objArr, this, redirect, "26").isSupported) {
                return;
            }
        }
        synchronized (this) {
            com.sylatix.mpsdk.d.e.onWaitingForAuthenticationTimedOut rolloverKeys = new com.sylatix.mpsdk.d.e.onWaitingForAuthenticationTimedOut(rollover,
                    rollover1, bs, bs1, bs2, bs3);
            this.cardProfileStore.processDsrp(rolloverKeys);
            this.transactionCredentialStore.processDsrp(rolloverKeys);
            this.mobileKeyStore.processApdu(rolloverKeys);
            this.walletDataStore.stopContactlessTransaction(rolloverKeys);
            this.remoteManagementStore.stopContactlessTransaction(rolloverKeys);
            this.transactionLogStore.processQrcTransaction(rolloverKeys);
            int i = savedStateCounter + 123;
            stateCounter = i % 128;
            int i1 = i % 2;
        }
    }

    /**
     * Removes every log entry of one card from the log store.
     */
    @Override
    public final void wipeTransactionLogsForCardId(String str) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null && PatchProxy.proxy(str, this, redirect, "49", String.class, void.class).isSupported) {
            return;
        }
        synchronized (this) {
            int i = savedStateCounter + 107;
            stateCounter = i % 128;
            int i1 = i % 2;
            this.transactionLogStore.MChipEngine(str);
            int i2 = stateCounter + 75;
            savedStateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Chaining entry point for the optional upgrade helper. It forwards to setUpgradeHelper and
     * returns this object as the interface type.
     */
    @Override
    public final McbpDataBase usingOptionalDatabaseUpgradeHelper(DatabaseUpgradeHelper databaseUpgradeHelper) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(databaseUpgradeHelper, this, redirect, "41", DatabaseUpgradeHelper.class,
                    McbpDataBase.class);
            if (result.isSupported) {
                return (McbpDataBase) result.result;
            }
        }
        int i = savedStateCounter + 65;
        stateCounter = i % 128;
        int i2 = i % 2;
        processQrcTransaction upgradeHelper2 = setUpgradeHelper(databaseUpgradeHelper);
        int i3 = savedStateCounter + 11;
        stateCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 63 : 7) == 7) {
            return upgradeHelper2;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Chaining entry point for the optional incident service. The service reaches the stores only
     * if this is called before initialize.
     */
    @Override
    public final McbpDataBase usingOptionalSecurityIncidentService(SecurityIncidentService securityIncidentService2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(securityIncidentService2, this, redirect, "42", SecurityIncidentService.class,
                    McbpDataBase.class);
            if (result.isSupported) {
                return (McbpDataBase) result.result;
            }
        }
        int i = savedStateCounter + 57;
        stateCounter = i % 128;
        int i1 = i % 2;
        processQrcTransaction withService = setSecurityIncidentService(securityIncidentService2);
        int i2 = savedStateCounter + 63;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return withService;
    }

    /**
     * Chaining entry point for the crypto object. It must come before initialize, because
     * createTransaction captures the reference then.
     */
    @Override
    public final McbpDataBase withDatabaseCrypto(DatabaseCrypto databaseCrypto2) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(databaseCrypto2, this, redirect, "50", DatabaseCrypto.class,
                    McbpDataBase.class);
            if (result.isSupported) {
                return (McbpDataBase) result.result;
            }
        }
        int i = stateCounter + 105;
        savedStateCounter = i % 128;
        int i1 = i % 2;
        processQrcTransaction withCrypto = setDatabaseCrypto(databaseCrypto2);
        int i2 = savedStateCounter + 81;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 88 : 87) != 87) {
            try {
                int i3 = 83 / 0;
                return withCrypto;
            } catch (Throwable e) {
                throw e;
            }
        }
        return withCrypto;
    }

    /**
     * Stores the limit as given, with no range check. The log store only gets it if this is called
     * before initialize.
     */
    @Override
    public final McbpDataBase withMaxTransactionLogsCount(int maxTransactionLogsCount) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(Integer.valueOf(maxTransactionLogsCount), this, redirect,
                    "51", int.class, McbpDataBase.class);
            if (result.isSupported) {
                return (McbpDataBase) result.result;
            }
        }
        int i = savedStateCounter + 83;
        stateCounter = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        this.maxTransactionLogsCount = maxTransactionLogsCount;
        if (i1 == 0) {
            try {
                int i2 = 11 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return this;
    }

    /**
     * The unchecked cast lets a checked Throwable pass out of the static initializer unwrapped.
     * The declared RuntimeException is never returned, because the body always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
