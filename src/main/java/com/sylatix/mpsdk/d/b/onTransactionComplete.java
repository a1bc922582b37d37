/*
 * Stores encrypted records in a SQLite table, one row per pair of string ids, each holding a data
 * blob and an integrity value. The integrity value covers the primary id, the secondary id and the
 * hex form of the data. The class inserts a single record, rewrites a batch inside one database
 * transaction, rolls every record over to a new context, and deletes rows by id or clears the
 * table. processQrcTransaction() re-reads all rows and checks each integrity value, logging when
 * one fails. Most methods first hand the call to the static redirect 支 and return early when it
 * handles it. SQL text and column names are built at runtime by two static decoders; they return
 * results through a one-element Object array and lock around shared counter state, while each
 * non-constructor instance method steps the two static int counters.
 */
package com.sylatix.mpsdk.d.b;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.obfuscation.strings.TeaCipherState;
import com.obfuscation.strings.XorCipherState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class onTransactionComplete extends com.sylatix.mpsdk.database.core.BaseTransaction {
    /**
     * Static redirect checked at the top of most methods. While it is null each method runs its
     * own body. When the proxy reports isSupported, the method returns the proxy's result instead.
     */
    public static ChangeQuickRedirect 支;
    // Counters that drive the opaque branches.
    private static int setPreviousTapContext = 1;
    /**
     * Paired with setPreviousTapContext: a method reads one counter, adds a constant and stores
     * the sum modulo 128 in the other, so both stay within 0..127; starting from 0, adding 37
     * stores 37.
     */
    private static int onTransactionComplete = 0;
    /**
     * Multiplier applied to the character index by the table decoder processApdu(int, int, char,
     * Object[]). The product is a long, and only its low 16 bits survive the char cast.
     */
    private static long onTransactionProcessingFinished_2 = -7408886036550122376L;
    /**
     * The four keys of the block decoder stopContactlessTransaction(String, int, Object[]):
     * processApdu and MChipEngine_3 feed the update of the first char of each pair, the other two
     * the update of the second.
     */
    private static char processApdu = 16241;
    private static char onNotReceivedApduWithinTimeLimit = 64307;
    private static char MChipEngine_3 = 33422;
    private static char onWaitingForAuthenticationTimedOut = 7358;
    /**
     * Table read by the index-based decoder at offset + position; every call's offset and length
     * must keep that index inside the table.
     */
    private static char[] initCommandHandlers_2 = {};

    /**
     * Passes the transaction both directly and inside an args array so the redirect path can read
     * it from there.
     */
    public onTransactionComplete(com.sylatix.mpsdk.d.e.processQrcTransaction transaction) {
        this(transaction, new Object[]{transaction}, 支);
    }

    // Runs the instant-run constructor patch before the superclass constructor.
    private onTransactionComplete(com.sylatix.mpsdk.d.e.processQrcTransaction transaction, Object[] args,
            ChangeQuickRedirect redirect) {
        // With a redirect present the proxy supplies the ConstructorCode used next; otherwise null
        // sends the last constructor down the plain path.
        this(transaction, args, redirect != null ? PatchProxy.proxy(redirect, "", args) : null);
    }

    private onTransactionComplete(com.sylatix.mpsdk.d.e.processQrcTransaction transaction, Object[] args,
            ConstructorCode code) {
        // When a ConstructorCode exists, the superclass receives args[0] rather than the
        // parameter.
        super(code != null ? (com.sylatix.mpsdk.d.e.processQrcTransaction) args[0] : transaction);
        if (code != null) {
            // afterSuper can only run here because Java requires the superclass constructor to
            // complete first.
            code.afterSuper(this);
        }
    }

    // Returns TAMPERED as soon as one stored row fails its integrity check.
    private com.sylatix.mpsdk.d.a.MChipEngine onTransactionComplete() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "", com.sylatix.mpsdk.d.a.MChipEngine.class);
            if (result.isSupported) {
                return (com.sylatix.mpsdk.d.a.MChipEngine) result.result;
            }
        }
        // Steps the counters: with onTransactionComplete at 0 this yields 37, which becomes
        // setPreviousTapContext.
        int counter = onTransactionComplete + 37;
        setPreviousTapContext = counter % 128;
        int parity = counter % 2;
        // Loads every stored row; an empty table returns NO_TAMPER_DETECTED at once without
        // decoding anything.
        List<com.sylatix.mpsdk.d.e.processDsrp> dsrpList = onTransactionProcessingFinished();
        int size = dsrpList.size();
        if (size <= 0) {
            return com.sylatix.mpsdk.d.a.MChipEngine.NO_TAMPER_DETECTED;
        }
        int step = onTransactionComplete + 123;
        setPreviousTapContext = step % 128;
        int stepParity = step % 2;
        boolean mismatch = false;
        for (int index = 0; index < size; index++) {
            String secondaryId = dsrpList.get(index).stopContactlessTransaction();
            String primaryId = dsrpList.get(index).MChipEngine();
            String toHexString = ByteArray.of(dsrpList.get(index).processApdu()).toHexString();
            byte[] storedBlob = dsrpList.get(index).processDsrp();
            // The checked text is primary id, then secondary id, then the data blob as hex, joined
            // without separators. Every writer must build the same string or a correct row fails
            // here.
            String checkInput = new StringBuilder().append(primaryId).append(secondaryId).append(toHexString).toString();
            // These platform calls give fixed results for constant arguments. getCapsMode with no
            // requested modes is 0, a zero MeasureSpec is 0, and the pid shift is 0 for any pid
            // below 2^22. The decoded name is therefore normally 17 chars from offset 16 with key
            // 15152.
            int nameLength = 17 - TextUtils.getCapsMode("", 0, 0);
            int nameOffset = 16 - (android.os.Process.myPid() >> 22);
            char nameKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 15152);
            Object[] name = new Object[1];
            processApdu(nameLength, nameOffset, nameKey, name);
            // True means the stored blob did not match checkInput. The flag is overwritten each
            // pass, so the break is what keeps one failure from being replaced by a later good
            // row.
            mismatch = stopContactlessTransaction(((String) name[0]).intern(), storedBlob, checkInput.getBytes());
            if ((mismatch ? 6 : 43) != 43) {
                int breakStep = setPreviousTapContext + 73;
                onTransactionComplete = breakStep % 128;
                int breakParity = breakStep % 2;
                break;
            }
        }
        // A flag still true after the loop means some row failed; otherwise every row passed.
        if ((mismatch ? 79 : 48) != 79) {
            return com.sylatix.mpsdk.d.a.MChipEngine.NO_TAMPER_DETECTED;
        }
        return com.sylatix.mpsdk.d.a.MChipEngine.TAMPERED;
    }

    /**
     * Reads every row of the record table into processDsrp objects in cursor order; returns an
     * empty list, never null, when the query finds no rows.
     */
    private List<com.sylatix.mpsdk.d.e.processDsrp> onTransactionProcessingFinished() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "", List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
        }
        // The query takes no selection arguments, so the whole table is read; the decoded query
        // text decides which columns the getters below can find.
        SQLiteDatabase readableDatabase = processDsrp.getReadableDatabase();
        int queryLength = 25 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int queryOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 33;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the packed child position moves the key by one, so it is 32245, 32246 or
        // 32247.
        char queryKey = (char) (32246 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        Object[] query = new Object[1];
        processApdu(queryLength, queryOffset, queryKey, query);
        Cursor rawQuery = readableDatabase.rawQuery(((String) query[0]).intern(), null);
        ArrayList<com.sylatix.mpsdk.d.e.processDsrp> dsrpList = new ArrayList<>();
        // The loop runs only when moveToFirst found a row, then advances with moveToNext until
        // isAfterLast.
        if ((rawQuery.moveToFirst() ? 36 : 91) != 91) {
            while (!rawQuery.isAfterLast()) {
                com.sylatix.mpsdk.d.e.processDsrp processdsrp = new com.sylatix.mpsdk.d.e.processDsrp();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // elapsedRealtimeNanos counts from boot and is positive, making this 16; a zero or
                // negative reading would change the decoded name length.
                int primaryLength = 17 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int primaryOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                char primaryKey = (char) (android.os.Process.myPid() >> 22);
                Object[] primaryColumn = new Object[1];
                processApdu(primaryLength, primaryOffset, primaryKey, primaryColumn);
                // The two ids and the first blob go through DataUtils by column name, while the
                // last blob is read directly by index.
                String string = DataUtils.getColumnString((String) primaryColumn[0], rawQuery);
                int secondaryLength = 15 - TextUtils.getOffsetAfter("", 0);
                Object[] secondaryColumn = new Object[1];
                stopContactlessTransaction("", secondaryLength, secondaryColumn);
                String string2 = DataUtils.getColumnString((String) secondaryColumn[0], rawQuery);
                int dataLength = View.combineMeasuredStates(0, 0) + 16;
                Object[] dataColumn = new Object[1];
                stopContactlessTransaction("", dataLength, dataColumn);
                byte[] columnBlob = DataUtils.getColumnBlob((String) dataColumn[0], rawQuery);
                int blobLength = 8 - Gravity.getAbsoluteGravity(0, 0);
                int blobOffset = 58 - Gravity.getAbsoluteGravity(0, 0);
                char blobKey = (char) Color.argb(0, 0, 0, 0);
                Object[] blobColumn = new Object[1];
                processApdu(blobLength, blobOffset, blobKey, blobColumn);
                // getColumnIndex returns -1 for an unknown name, so the decoded name must match
                // the result columns exactly or getBlob fails.
                byte[] blob = rawQuery.getBlob(rawQuery.getColumnIndex(((String) blobColumn[0]).intern()));
                // The setters receive primary id, the DataUtils blob, secondary id and the last
                // blob, in the same order that processApdu(String, String) uses.
                processdsrp.processDsrp(string);
                processdsrp.processQrcTransaction(columnBlob);
                processdsrp.stopContactlessTransaction(string2);
                processdsrp.MChipEngine(blob);
                dsrpList.add(processdsrp);
                rawQuery.moveToNext();
                int rowStep = setPreviousTapContext + 119;
                onTransactionComplete = rowStep % 128;
                int rowParity = rowStep % 2;
            }
        }
        rawQuery.close();
        int step = setPreviousTapContext + 123;
        onTransactionComplete = step % 128;
        int stepParity = step % 2;
        return dsrpList;
    }

    /**
     * Looks up one record by its id pair and returns it as a processDsrp, or null when no row
     * matches.
     */
    private com.sylatix.mpsdk.d.e.processDsrp processApdu(String primaryId, String secondaryId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[5];
            args[0] = primaryId;
            args[2] = String.class;
            args[1] = secondaryId;
            args[3] = String.class;
            args[4] = com.sylatix.mpsdk.d.e.processDsrp.class;
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "");
            if (result.isSupported) {
                return (com.sylatix.mpsdk.d.e.processDsrp) result.result;
            }
        }
        int counter = onTransactionComplete + 61;
        setPreviousTapContext = counter % 128;
        int parity = counter % 2;
        // Runs the inherited processDsrp() step before the database is opened.
        processDsrp();
        SQLiteDatabase readableDatabase = processDsrp.getReadableDatabase();
        // Passed as selection arguments in this order, primary id first.
        String[] selectionArgs = {primaryId, secondaryId};
        int queryLength = 77 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int queryOffset = 157 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char queryKey = (char) TextUtils.indexOf("", "", 0, 0);
        Object[] query = new Object[1];
        processApdu(queryLength, queryOffset, queryKey, query);
        Cursor rawQuery = readableDatabase.rawQuery(((String) query[0]).intern(), selectionArgs);
        // A row exists exactly when this differs from 1. The repeated moveToFirst then succeeds on
        // the non-empty cursor.
        if ((!rawQuery.moveToFirst() ? 1 : 90) != 1) {
            com.sylatix.mpsdk.d.e.processDsrp processdsrp = new com.sylatix.mpsdk.d.e.processDsrp();
            if (rawQuery.moveToFirst()) {
                int rowStep = setPreviousTapContext + 39;
                onTransactionComplete = rowStep % 128;
                int rowParity = rowStep % 2;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int dataLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15;
                Object[] dataColumn = new Object[1];
                stopContactlessTransaction("", dataLength, dataColumn);
                byte[] columnBlob = DataUtils.getColumnBlob((String) dataColumn[0], rawQuery);
                int blobLength = 8 - TextUtils.getCapsMode("", 0, 0);
                int blobOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 59;
                char blobKey = (char) Color.blue(0);
                Object[] blobColumn = new Object[1];
                processApdu(blobLength, blobOffset, blobKey, blobColumn);
                byte[] blob = rawQuery.getBlob(rawQuery.getColumnIndex(((String) blobColumn[0]).intern()));
                // The ids are copied from the arguments, not read back from the row.
                processdsrp.processDsrp(primaryId);
                processdsrp.processQrcTransaction(columnBlob);
                processdsrp.stopContactlessTransaction(secondaryId);
                processdsrp.MChipEngine(blob);
                rawQuery.moveToNext();
            }
            rawQuery.close();
            // Only the first matching row is used, even when several match.
            return processdsrp;
        }
        int step = onTransactionComplete + 117;
        setPreviousTapContext = step % 128;
        int stepParity = step % 2;
        rawQuery.close();
        return null;
    }

    // Decodes a string from the packed char table.
    private static void processApdu(int length, int offset, char key, Object[] out) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[9];
            args[0] = length;
            args[4] = int.class;
            args[1] = offset;
            args[5] = int.class;
            args[2] = key;
            args[6] = char.class;
            args[3] = out;
            args[7] = Object[].class;
            args[8] = void.class;
            if (PatchProxy.proxy(args, null, redirect, "").isSupported) {
                return;
            }
        }
        String decoded;
        // The loop position lives in the shared static XorCipherState.COUNTER, so the lock keeps
        // concurrent callers from overwriting each other's position.
        synchronized (XorCipherState.LOCK) {
            char[] cArr = new char[length];
            XorCipherState.COUNTER = 0;
            while (true) {
                int position = XorCipherState.COUNTER;
                if (position >= length) {
                    break;
                }
                // Each output char is table[offset + position] XOR (position times the long
                // multiplier) XOR key, cut to 16 bits. At position 0 the middle term is 0, leaving
                // table[offset] XOR key.
                cArr[position] = (char) (int) (initCommandHandlers_2[offset + position] ^ position * onTransactionProcessingFinished_2 ^ key);
                position++;
                XorCipherState.COUNTER = position;
            }
            decoded = new String(cArr);
        }
        // Callers pass a fresh one-element array and cast out[0] back to String.
        out[0] = decoded;
    }

    // Decodes a block-enciphered string and keeps its first length chars.
    private static void stopContactlessTransaction(String encoded, int length, Object[] out) {
        // A null encoded value becomes a null array in the cast below, so callers must pass a
        // non-null string.
        Object original = encoded;
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[7];
            args[0] = encoded;
            args[3] = String.class;
            args[1] = length;
            args[4] = int.class;
            args[2] = out;
            args[5] = Object[].class;
            args[6] = void.class;
            if (PatchProxy.proxy(args, null, redirect, "").isSupported) {
                return;
            }
        }
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : original);
        String decoded;
        // Guards the shared TeaCipherState.COUNTER for the same reason as the table decoder's
        // lock.
        synchronized (TeaCipherState.LOCK) {
            char[] cArr = new char[chars.length];
            TeaCipherState.COUNTER = 0;
            char[] cArr2 = new char[2];
            while (true) {
                int position = TeaCipherState.COUNTER;
                if (position >= chars.length) {
                    break;
                }
                // Reads chars in pairs, so the input length must be even or the second read runs
                // past the end.
                cArr2[0] = chars[position];
                position++;
                cArr2[1] = chars[position];
                // Inverse TEA-style rounds: each of the 16 rounds undoes the second char, then the
                // first. The sum starts at 58224 and drops by 40503 per round, and every update
                // keeps only its low 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    cArr2[1] = (char) (cArr2[1] - (((cArr2[0] + sum) ^ ((cArr2[0] << 4) + onNotReceivedApduWithinTimeLimit)) ^ ((cArr2[0] >>> 5) + onWaitingForAuthenticationTimedOut)));
                    cArr2[0] = (char) (cArr2[0] - (((cArr2[1] + sum) ^ ((cArr2[1] << 4) + processApdu)) ^ ((cArr2[1] >>> 5) + MChipEngine_3)));
                    sum -= 40503;
                }
                int writePosition = TeaCipherState.COUNTER;
                cArr[writePosition] = cArr2[0];
                cArr[writePosition + 1] = cArr2[1];
                TeaCipherState.COUNTER = writePosition + 2;
            }
            // A length larger than the decoded input makes this String constructor throw an index
            // exception.
            decoded = new String(cArr, 0, length);
        }
        out[0] = decoded;
    }

    /**
     * Runs the superclass MChipEngine() and then steps the shared counters.
     */
    @Override
    public final void MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "", void.class).isSupported) {
            return;
        }
        int counter = setPreviousTapContext + 75;
        onTransactionComplete = counter % 128;
        int branch = counter % 2 != 0 ? 71 : 5;
        super.MChipEngine();
        if (branch != 71) {
            int step = onTransactionComplete + 9;
            setPreviousTapContext = step % 128;
            int stepParity = step % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores one record for the id pair after converting the key data with
     * stopContactlessTransaction(EncryptedData). If the pair already exists, the whole table is
     * cleared before the insert.
     */
    public final void MChipEngine(String primaryId, String secondaryId, RMKekEncryptedData rmKekEncryptedData) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[7];
            args[0] = primaryId;
            args[3] = String.class;
            args[1] = secondaryId;
            args[4] = String.class;
            args[2] = rmKekEncryptedData;
            args[5] = RMKekEncryptedData.class;
            args[6] = void.class;
            if (PatchProxy.proxy(args, this, redirect, "").isSupported) {
                return;
            }
        }
        int counter = setPreviousTapContext + 87;
        onTransactionComplete = counter % 128;
        int branch = counter % 2 != 0 ? 0 : 1;
        // May return null. In that case column 1 is bound to NULL and the integrity input ends
        // with the hex of an empty array.
        EncryptedData encrypted = stopContactlessTransaction(rmKekEncryptedData.getEncryptedData());
        boolean exists = true;
        if (branch != 1) {
            RMKekEncryptedData stored = processQrcTransaction(primaryId, secondaryId);
            try {
                int trap = 8 / 0;
                exists = stored != null;
            } catch (Throwable e) {
                throw e;
            }
        } else if (processQrcTransaction(primaryId, secondaryId) == null) {
            exists = false;
        }
        if (exists) {
            int step = onTransactionComplete + 97;
            setPreviousTapContext = step % 128;
            int stepParity = step % 2;
            onNotReceivedApduWithinTimeLimit();
        }
        SQLiteDatabase writableDatabase = processDsrp.getWritableDatabase();
        int insertLength = KeyEvent.keyCodeFromString("") + 111;
        Object[] insert = new Object[1];
        stopContactlessTransaction("", insertLength, insert);
        // The decoded statement has four placeholders: data, integrity value, primary id and
        // secondary id.
        SQLiteStatement compileStatement = writableDatabase.compileStatement(((String) insert[0]).intern());
        String macInput;
        if (encrypted != null) {
            macInput = new StringBuilder().append(primaryId).append(secondaryId).append(ByteArray.of(encrypted.getEncryptedData())).toString();
            compileStatement.bindBlob(1, encrypted.getEncryptedData());
            int step = setPreviousTapContext + 47;
            onTransactionComplete = step % 128;
            int stepParity = step % 2;
        } else {
            macInput = new StringBuilder().append(primaryId).append(secondaryId).append(ByteArray.of(new byte[0]).toHexString()).toString();
            compileStatement.bindNull(1);
        }
        // processQrcTransaction(String) derives the integrity value bound to placeholder 2 from
        // macInput.
        byte[] processQrcTransaction = processQrcTransaction(macInput);
        ByteArray.of(processQrcTransaction).toHexString();
        compileStatement.bindBlob(2, processQrcTransaction);
        compileStatement.bindString(3, primaryId);
        compileStatement.bindString(4, secondaryId);
        long executeInsert = compileStatement.executeInsert();
        compileStatement.clearBindings();
        // executeInsert returns -1 when SQLite rejects the row, and that case becomes an
        // IllegalArgumentException.
        if (executeInsert == -1L) {
            throw new IllegalArgumentException("");
        }
    }

    /**
     * Deletes every row of the decoded table, because a null where clause in SQLiteDatabase.delete
     * matches all rows.
     */
    public final void onNotReceivedApduWithinTimeLimit() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "", void.class).isSupported) {
            return;
        }
        int counter = setPreviousTapContext + 17;
        onTransactionComplete = counter % 128;
        SQLiteDatabase writableDatabase;
        Object table;
        // Both branches decode a table name; the parity of the stepped counter only chooses which
        // length expression is used.
        if ((counter % 2 != 0 ? 2 : 64) != 2) {
            writableDatabase = processDsrp.getWritableDatabase();
            int tableLength = 11 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] decoded = new Object[1];
            stopContactlessTransaction("", tableLength, decoded);
            table = decoded[0];
        } else {
            writableDatabase = processDsrp.getWritableDatabase();
            int tableLength = 75 << ViewConfiguration.getWindowTouchSlop() - 44;
            Object[] decoded = new Object[1];
            stopContactlessTransaction("", tableLength, decoded);
            table = decoded[0];
        }
        writableDatabase.delete(((String) table).intern(), null, null);
    }

    /**
     * Returns one string column from the first row of a decoded query, or null when the query
     * returns nothing.
     */
    public final String onWaitingForAuthenticationTimedOut() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        processDsrp();
        SQLiteDatabase readableDatabase = processDsrp.getReadableDatabase();
        int queryLength = 40 - TextUtils.getTrimmedLength("");
        int one = 1;
        Object[] query = new Object[1];
        stopContactlessTransaction("", queryLength, query);
        Cursor rawQuery = readableDatabase.rawQuery(((String) query[0]).intern(), null);
        if (!rawQuery.moveToFirst()) {
            rawQuery.close();
            int step = setPreviousTapContext + 31;
            onTransactionComplete = step % 128;
            int stepParity = step % 2;
            return null;
        }
        int columnLength = View.resolveSizeAndState(0, 0, 0) + 16;
        int columnOffset = View.getDefaultSize(0, 0);
        char columnKey = (char) KeyEvent.normalizeMetaState(0);
        Object[] column = new Object[1];
        processApdu(columnLength, columnOffset, columnKey, column);
        // getColumnIndex yields -1 for an unknown name, so the decoded column must be present in
        // the result set.
        String string = rawQuery.getString(rawQuery.getColumnIndex(((String) column[0]).intern()));
        rawQuery.close();
        int step = setPreviousTapContext + 123;
        onTransactionComplete = step % 128;
        if ((step % 2 == 0 ? 0 : one) == 0) {
            return string;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Moves each stored record to a new context. Each data blob passes through rolloverData with
     * two values from rolloverContext, and a new integrity value comes from generateMac over the
     * ids and the result, keyed by rolloverContext.processDsrp().
     */
    public final void processApdu(com.sylatix.mpsdk.d.e.onWaitingForAuthenticationTimedOut rolloverContext) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(rolloverContext, this, redirect, "",
                com.sylatix.mpsdk.d.e.onWaitingForAuthenticationTimedOut.class, void.class).isSupported) {
            return;
        }
        int counter = onTransactionComplete + 23;
        setPreviousTapContext = counter % 128;
        int parity = counter % 2;
        List<com.sylatix.mpsdk.d.e.processDsrp> dsrpList = onTransactionProcessingFinished();
        // Rows are updated one by one with no enclosing transaction, so an exception partway
        // leaves the earlier rows already rewritten.
        for (int index = 0; index < dsrpList.size(); index++) {
            String secondaryId = dsrpList.get(index).stopContactlessTransaction();
            String primaryId = dsrpList.get(index).MChipEngine();
            byte[] storedData = dsrpList.get(index).processApdu();
            byte[] rolledData = rolloverContext.processApdu()
                    .rolloverData(rolloverContext.stopContactlessTransaction(), rolloverContext.processQrcTransaction(), storedData);
            // Built in the same primary, secondary, hex order that the tamper check rebuilds.
            String macInput = new StringBuilder().append(primaryId).append(secondaryId).append(ByteArray.of(rolledData).toHexString()).toString();
            byte[] mac = processQrcTransaction.generateMac(rolloverContext.processDsrp(), macInput.getBytes());
            SQLiteDatabase writableDatabase = processDsrp.getWritableDatabase();
            int updateLength = ExpandableListView.getPackedPositionChild(0L) + 112;
            Object[] update = new Object[1];
            stopContactlessTransaction("", updateLength, update);
            SQLiteStatement compileStatement = writableDatabase.compileStatement(((String) update[0]).intern());
            compileStatement.bindBlob(1, rolledData);
            compileStatement.bindBlob(2, mac);
            compileStatement.bindString(3, primaryId);
            compileStatement.bindString(4, secondaryId);
            // A pair that matches no row updates nothing and raises no error.
            compileStatement.executeUpdateDelete();
            compileStatement.clearBindings();
        }
        int step = setPreviousTapContext + 99;
        onTransactionComplete = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Deletes the rows matching id through a decoded statement with one placeholder.
     */
    public final void processApdu(String id) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(id, this, redirect, "", String.class, void.class).isSupported) {
            return;
        }
        int counter = onTransactionComplete + 33;
        setPreviousTapContext = counter % 128;
        int parity = counter % 2;
        SQLiteDatabase writableDatabase = processDsrp.getWritableDatabase();
        int deleteLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 52;
        Object[] delete = new Object[1];
        stopContactlessTransaction("", deleteLength, delete);
        SQLiteStatement compileStatement = writableDatabase.compileStatement(((String) delete[0]).intern());
        compileStatement.bindString(1, id);
        compileStatement.executeUpdateDelete();
        compileStatement.clearBindings();
        int step = onTransactionComplete + 99;
        setPreviousTapContext = step % 128;
        if ((step % 2 == 0 ? 83 : 80) != 80) {
            try {
                int trap = 75 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the superclass result unchanged; this method does not consult the redirect.
     */
    @Override
    public final boolean processApdu() {
        int counter = setPreviousTapContext + 67;
        onTransactionComplete = counter % 128;
        int parity = counter % 2;
        boolean result = super.processApdu();
        int step = setPreviousTapContext + 3;
        onTransactionComplete = step % 128;
        int stepParity = step % 2;
        return result;
    }

    /**
     * Collects one string column from every row matching id; returns an empty list, not null, when
     * nothing matches.
     */
    public final List<String> processDsrp(String id) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(id, this, redirect, "", String.class, List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
        }
        processDsrp();
        ArrayList<String> values = new ArrayList<>();
        SQLiteDatabase readableDatabase = processDsrp.getReadableDatabase();
        int one = 1;
        String[] selectionArgs = {id};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is not negative, so the comparison with -1 yields 1 and the
        // query length is 66.
        int queryLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 65;
        Object[] query = new Object[1];
        stopContactlessTransaction("", queryLength, query);
        Cursor rawQuery = readableDatabase.rawQuery(((String) query[0]).intern(), selectionArgs);
        // The first row is read before moveToNext is tested, so the loop stops right after reading
        // the last row.
        if ((!rawQuery.moveToFirst() ? 56 : 78) != 56) {
            while (true) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) is 0.0, so the column name length is 15.
                int columnLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15;
                Object[] column = new Object[1];
                stopContactlessTransaction("", columnLength, column);
                values.add(rawQuery.getString(rawQuery.getColumnIndex(((String) column[0]).intern())));
                if ((!rawQuery.moveToNext() ? 15 : 78) != 15) {
                    continue;
                }
                int step = setPreviousTapContext + 81;
                onTransactionComplete = step % 128;
                int branch = step % 2 != 0 ? 0 : one;
                rawQuery.close();
                if (branch == 0) {
                    try {
                        int trap = 79 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return values;
            }
        }
        int step = setPreviousTapContext + 19;
        onTransactionComplete = step % 128;
        int branch = step % 2 != 0 ? 28 : 58;
        rawQuery.close();
        if (branch == 28) {
            try {
                int trap = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return values;
    }

    /**
     * Fetches the stored key data for the id pair, converts it with
     * stopContactlessTransaction(DstDekEncryptedData) and wraps it as RMKekEncryptedData; returns
     * null when no row exists.
     */
    public final RMKekEncryptedData processQrcTransaction(String primaryId, String secondaryId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[5];
            args[0] = primaryId;
            args[2] = String.class;
            args[1] = secondaryId;
            args[3] = String.class;
            args[4] = RMKekEncryptedData.class;
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "");
            if (result.isSupported) {
                return (RMKekEncryptedData) result.result;
            }
        }
        int counter = onTransactionComplete + 109;
        setPreviousTapContext = counter % 128;
        int parity = counter % 2;
        processDsrp();
        SQLiteDatabase readableDatabase = processDsrp.getReadableDatabase();
        String[] selectionArgs = {primaryId, secondaryId};
        int queryLength = 91 - (ViewConfiguration.getTapTimeout() >> 16);
        int queryOffset = 66 - View.MeasureSpec.getSize(0);
        char queryKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 46372);
        Object[] query = new Object[1];
        processApdu(queryLength, queryOffset, queryKey, query);
        Cursor rawQuery = readableDatabase.rawQuery(((String) query[0]).intern(), selectionArgs);
        // Only the first matching row is read.
        if ((!rawQuery.moveToFirst() ? 56 : 39) != 56) {
            int dataLength = View.MeasureSpec.getMode(0) + 16;
            Object[] dataColumn = new Object[1];
            stopContactlessTransaction("", dataLength, dataColumn);
            byte[] columnBlob = DataUtils.getColumnBlob((String) dataColumn[0], rawQuery);
            byte[] rmKekBytes = stopContactlessTransaction(new DstDekEncryptedData(columnBlob));
            RMKekEncryptedData rmKekEncryptedData = new RMKekEncryptedData(rmKekBytes);
            rawQuery.close();
            int step = setPreviousTapContext + 41;
            onTransactionComplete = step % 128;
            int stepParity = step % 2;
            return rmKekEncryptedData;
        }
        rawQuery.close();
        return null;
    }

    /**
     * Runs the full tamper scan on each call and only logs a TAMPERED result. It neither throws
     * nor changes any stored row.
     */
    @Override
    public final void processQrcTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "", void.class).isSupported) {
            return;
        }
        int counter = setPreviousTapContext + 21;
        onTransactionComplete = counter % 128;
        int parity = counter % 2;
        if ((onTransactionComplete() == com.sylatix.mpsdk.d.a.MChipEngine.TAMPERED ? 26 : 56) != 56) {
            stopContactlessTransaction.infoLog("");
        }
        int step = onTransactionComplete + 31;
        setPreviousTapContext = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Converts and rewrites the data for each map entry under primaryId inside one database
     * transaction, so either every update commits or none does.
     */
    public final void processQrcTransaction(String primaryId, HashMap<String, RMKekEncryptedData> hashMap) {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                Object[] args = new Object[5];
                args[0] = primaryId;
                args[2] = String.class;
                args[1] = hashMap;
                args[3] = HashMap.class;
                args[4] = void.class;
                if (PatchProxy.proxy(args, this, redirect, "").isSupported) {
                    return;
                }
            }
            int counter = onTransactionComplete + 107;
            setPreviousTapContext = counter % 128;
            int parity = counter % 2;
            SQLiteDatabase writableDatabase = processDsrp.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                for (Map.Entry<String, RMKekEncryptedData> entry : hashMap.entrySet()) {
                    int step = onTransactionComplete + 83;
                    setPreviousTapContext = step % 128;
                    int stepParity = step % 2;
                    // A null map value fails here, and a null conversion result fails at the bind
                    // below; either one rolls the whole batch back.
                    EncryptedData encrypted = stopContactlessTransaction(entry.getValue().getEncryptedData());
                    String secondaryId = entry.getKey();
                    // The existing row decides whether this entry is written: an entry without a
                    // stored row compiles a statement but never executes it.
                    com.sylatix.mpsdk.d.e.processDsrp stored = processApdu(primaryId, secondaryId);
                    int updateLength = 110 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] update = new Object[1];
                    stopContactlessTransaction("", updateLength, update);
                    SQLiteStatement compileStatement = writableDatabase.compileStatement(((String) update[0]).intern());
                    compileStatement.bindBlob(1, encrypted.getEncryptedData());
                    if (stored != null) {
                        String storedPrimaryId = stored.MChipEngine();
                        byte[] encryptedData = encrypted.getEncryptedData();
                        // The integrity input is the stored primary id, the map key and the hex of
                        // the new data, the same layout the tamper check rebuilds.
                        compileStatement.bindBlob(2,
                                processQrcTransaction(new StringBuilder().append(storedPrimaryId).append(secondaryId)
                                .append(ByteArray.of(encryptedData).toHexString()).toString()));
                        compileStatement.bindString(3, primaryId);
                        compileStatement.bindString(4, secondaryId);
                        long updated = compileStatement.executeUpdateDelete();
                        compileStatement.clearBindings();
                        if (updated == -1L) {
                            throw new IllegalArgumentException("");
                        }
                    }
                }
                writableDatabase.setTransactionSuccessful();
            } catch (Throwable e) {
                writableDatabase.endTransaction();
                throw e;
            }
            // Reached only after setTransactionSuccessful, so this ending commits the batch.
            writableDatabase.endTransaction();
        } catch (Throwable undeclared) {
            // rethrow$ lets checked throwables from the body leave a method that declares none.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Calls the superclass stopContactlessTransaction() and steps the counters without consulting
     * the redirect.
     */
    @Override
    public final void stopContactlessTransaction() {
        int counter = onTransactionComplete + 65;
        setPreviousTapContext = counter % 128;
        int branch = counter % 2 == 0 ? 35 : 77;
        super.stopContactlessTransaction();
        if (branch == 77) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow$(e).
        throw (T) thrown;
    }
}
