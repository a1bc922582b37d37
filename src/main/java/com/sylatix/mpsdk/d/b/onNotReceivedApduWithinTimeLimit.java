/*
 * Stores wallet data in SQLite, one row per id, each row carrying a version, an encrypted data
 * blob and a MAC computed over id, version and data. processApdu(String, WalletData) writes a row:
 * it encrypts the data, computes the MAC and runs one of two statements, chosen by whether the id
 * already exists. MChipEngine(String) reads a row back and decrypts it, processQrcTransaction()
 * checks the rows' MACs and logs a mismatch, and the rollover method rewrites every row under new
 * keys. All SQL text, table names and column names come at run time from two private static string
 * decoders, each serialised on the lock of its own shared static state.
 */
package com.sylatix.mpsdk.d.b;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.WalletData;
import com.sylatix.mpsdk.d.e.initCommandHandlers;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.strings.cipher.FeistelState;
import com.strings.cipher.ShuffleState;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库处理库
 *
 */
@SuppressWarnings("unused")
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class onNotReceivedApduWithinTimeLimit extends com.sylatix.mpsdk.database.core.BaseTransaction {
    /**
     * These two static counters are advanced and reduced modulo 128 throughout the class, and
     * their parity decides which branch some methods take; they are shared by all instances
     * without synchronisation.
     */
    private static int initCommandHandlers = 1;
    private static int onTransactionComplete_2;
    /**
     * Character table that the shuffle decoder copies slices from; its offsets and lengths come
     * from each caller's params array.
     */
    private static char[] processApdu_3 = {};
    /**
     * Key schedule for the block decoder; it is cloned before each decode so that mixing keys
     * never changes this array.
     */
    private static int[] MChipEngine_3 = {};

    /**
     * Reads every row returned by the decoded query into record objects, filling two string fields
     * and two blob fields from four decoded column names; the tamper check and the rollover both
     * iterate this list.
     */
    private List<initCommandHandlers> initCommandHandlers() {
        SQLiteDatabase readableDatabase = processDsrp.getReadableDatabase();
        int[] queryEncoded = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        int one = 1;
        Object[] query = new Object[1];
        // uptimeMillis is positive once the device has booted, so the sign term adds 1 and the
        // decoded string keeps 35 characters.
        processQrcTransaction(queryEncoded, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 34, query);
        Cursor cursor = readableDatabase.rawQuery(((String) query[0]).intern(), null);
        ArrayList<initCommandHandlers> list = new ArrayList<>();
        // moveToFirst returns false for an empty result, so an empty table yields an empty list
        // rather than null.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                initCommandHandlers handlers = new initCommandHandlers();
                int[] firstEncoded = {};
                // lastIndexOf on an empty string finds nothing and returns -1, giving a length of
                // 7.
                int firstLength = TextUtils.lastIndexOf("", '0') + 8;
                Object[] firstColumn = new Object[1];
                processQrcTransaction(firstEncoded, firstLength, firstColumn);
                handlers.stopContactlessTransaction(cursor.getString(cursor.getColumnIndex(((String) firstColumn[0]).intern())));
                int[] secondEncoded = {};
                // Shifting the edge slop right by 16 leaves zero for any value below 65536, so the
                // length is 19.
                int secondLength = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                Object[] secondColumn = new Object[1];
                processQrcTransaction(secondEncoded, secondLength, secondColumn);
                handlers.processApdu(cursor.getString(cursor.getColumnIndex(((String) secondColumn[0]).intern())));
                int[] thirdEncoded = {};
                // Thread priorities run from -20 to 19; adding 20 gives 0 to 39, which shifted
                // right by 6 is 0, so the length is 11.
                int thirdLength = 11 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] thirdColumn = new Object[1];
                processQrcTransaction(thirdEncoded, thirdLength, thirdColumn);
                handlers.processDsrp(cursor.getBlob(cursor.getColumnIndex(((String) thirdColumn[0]).intern())));
                int[] fourthEncoded = {};
                Object[] fourthColumn = new Object[1];
                // This column name comes from the shuffle decoder with reversal on, unlike the
                // three names above, which come from the block decoder.
                stopContactlessTransaction(true, fourthEncoded, "", fourthColumn);
                handlers.stopContactlessTransaction(cursor.getBlob(cursor.getColumnIndex(((String) fourthColumn[0]).intern())));
                list.add(handlers);
                // Advancing before the next isAfterLast check is what ends the loop; leaving this
                // out would re-read the first row forever.
                cursor.moveToNext();
                int loopGuard = onTransactionComplete_2 + 71;
                initCommandHandlers = loopGuard % 128;
                int loopParity = loopGuard % 2;
            }
        }
        // The cursor is closed only after the loop, so an exception from a column lookup leaves it
        // open.
        cursor.close();
        int exitGuard = initCommandHandlers + 65;
        onTransactionComplete_2 = exitGuard % 128;
        if ((exitGuard % 2 != 0 ? 0 : one) != 0) {
            return list;
        }
        try {
            int trap = 32 / 0;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Tells whether any row matches the given id by counting rows with a decoded table name and
     * selection; a null or empty id skips the query and returns false.
     */
    private boolean processDsrp(String id) {
        int entryGuard = onTransactionComplete_2 + 89;
        initCommandHandlers = entryGuard % 128;
        int entryParity = entryGuard % 2;
        int zero = 0;
        check: {
            if (entryParity == 0) {
                int missing;
                try {
                    int trap = 44 / 0;
                    missing = id != null ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (missing == 1) {
                    break check;
                }
            } else if (id == null) {
                break check;
            }
            // An empty id is treated like a missing one and never reaches the database.
            if (!id.isEmpty()) {
                SQLiteDatabase readableDatabase = processDsrp.getReadableDatabase();
                String[] selectionArgs = {id};
                int[] tableEncoded = {};
                Object[] table = new Object[1];
                stopContactlessTransaction(false, tableEncoded,
                        "",
                        table);
                String tableName = ((String) table[0]).intern();
                int[] selectionEncoded = {};
                Object[] selection = new Object[1];
                stopContactlessTransaction(true, selectionEncoded, "", selection);
                // queryNumEntries counts the matching rows, so duplicates still count as present;
                // only a count of zero returns false.
                if (DatabaseUtils.queryNumEntries(readableDatabase, tableName, ((String) selection[0]).intern(), selectionArgs) != 0L) {
                    int foundGuard = initCommandHandlers + 5;
                    onTransactionComplete_2 = foundGuard % 128;
                    if ((foundGuard % 2 != 0 ? 1 : zero) == 0) {
                        return true;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return false;
            }
        }
        int exitGuard = initCommandHandlers + 47;
        onTransactionComplete_2 = exitGuard % 128;
        if (exitGuard % 2 != 0) {
            try {
                int trap = 31 / 0;
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    /**
     * Returns the record for an id with its data already decrypted, or null when no row matches;
     * the inherited no-argument processDsrp runs before the database is opened.
     */
    public final WalletData MChipEngine(String id) {
        int entryGuard = initCommandHandlers + 125;
        onTransactionComplete_2 = entryGuard % 128;
        int entryParity = entryGuard % 2;
        processDsrp();
        SQLiteDatabase readableDatabase = processDsrp.getReadableDatabase();
        String[] selectionArgs = {id};
        int[] queryEncoded = {};
        // The fling velocity shifted right by 16 is zero for values below 65536, so the query
        // keeps 84 characters.
        int queryLength = 84 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] query = new Object[1];
        processQrcTransaction(queryEncoded, queryLength, query);
        Cursor cursor = readableDatabase.rawQuery(((String) query[0]).intern(), selectionArgs);
        onNotReceivedApduWithinTimeLimit$4 walletData = null;
        // Only the first matching row is read, so for a duplicated id the remaining rows are
        // ignored.
        if (cursor.moveToFirst()) {
            int[] dataEncoded = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // A positive zoom-controls timeout gives a sign of 1, so the column name keeps 11
            // characters.
            int dataLength = 12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] dataColumn = new Object[1];
            processQrcTransaction(dataEncoded, dataLength, dataColumn);
            byte[] encryptedData = cursor.getBlob(cursor.getColumnIndex((String) dataColumn[0]));
            // The stored blob is wrapped as DstDekEncryptedData and decrypted by the inherited
            // helper before it is handed to the caller.
            byte[] data = stopContactlessTransaction(new DstDekEncryptedData(encryptedData));
            int[] versionEncoded = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // elapsedRealtimeNanos is positive after boot, giving a length of 19.
            int versionLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18;
            Object[] versionColumn = new Object[1];
            processQrcTransaction(versionEncoded, versionLength, versionColumn);
            String version = cursor.getString(cursor.getColumnIndex((String) versionColumn[0]));
            // The record pairs the plain data with the version read from the same row.
            walletData = new onNotReceivedApduWithinTimeLimit$4(this, version, data);
        }
        cursor.close();
        int exitGuard = onTransactionComplete_2 + 97;
        initCommandHandlers = exitGuard % 128;
        int exitParity = exitGuard % 2;
        return walletData;
    }

    /**
     * Passes the given helper straight to the base transaction class, which keeps it for the
     * database and crypto calls made here.
     */
    public onNotReceivedApduWithinTimeLimit(com.sylatix.mpsdk.d.e.processQrcTransaction processQrcTransaction) {
        super(processQrcTransaction);
    }

    /**
     * Checks stored rows one by one, recomputing each MAC input from id, version and data and
     * verifying it against the stored MAC under a decoded key name; it stops at the first
     * mismatch.
     */
    private com.sylatix.mpsdk.d.a.MChipEngine onWaitingForAuthenticationTimedOut() {
        List<initCommandHandlers> list = initCommandHandlers();
        int size = list.size();
        // With no rows there is nothing to verify, so the result is NO_TAMPER_DETECTED.
        if (size <= 0) {
            int emptyGuard = initCommandHandlers + 15;
            onTransactionComplete_2 = emptyGuard % 128;
            int emptyParity = emptyGuard % 2;
            return com.sylatix.mpsdk.d.a.MChipEngine.NO_TAMPER_DETECTED;
        }
        int index = 0;
        boolean tampered = false;
        while (index < size) {
            String version = list.get(index).stopContactlessTransaction();
            String id = list.get(index).MChipEngine();
            ByteArray data = ByteArray.of(list.get(index).processApdu());
            byte[] mac = list.get(index).processQrcTransaction();
            // The input here is built from the ByteArray object's string form, while the write
            // path appends the hex string of the encrypted bytes; both sides must produce the same
            // text for a row to pass.
            String macInput = new StringBuilder().append(id).append(version).append(data).toString();
            int[] keyEncoded = {};
            // The maximum key code shifted right by 16 is zero for codes below 65536, giving a key
            // name of 17 characters.
            int keyLength = 17 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] key = new Object[1];
            processQrcTransaction(keyEncoded, keyLength, key);
            // A true result from the helper marks this row as tampered.
            tampered = stopContactlessTransaction(((String) key[0]).intern(), mac, macInput.getBytes());
            // Breaking here keeps tampered true for the check below; continuing would let a later
            // row overwrite it with false.
            if ((tampered ? 66 : 42) != 42) {
                int breakGuard = initCommandHandlers + 37;
                onTransactionComplete_2 = breakGuard % 128;
                int breakParity = breakGuard % 2;
                break;
            }
            index++;
            int loopGuard = initCommandHandlers + 121;
            onTransactionComplete_2 = loopGuard % 128;
            int loopParity = loopGuard % 2;
        }
        // Only the last row checked decides the result, and the loop ends on the first failing
        // row.
        if (tampered) {
            return com.sylatix.mpsdk.d.a.MChipEngine.TAMPERED;
        }
        return com.sylatix.mpsdk.d.a.MChipEngine.NO_TAMPER_DETECTED;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher over pairs of ints.
    private static void processQrcTransaction(int[] encoded, int length, Object[] result) {
        // Each pair of ints becomes four chars: the high and low halves of each int form a 32-bit
        // left and right block, 16 rounds XOR a round key into left and feed it through
        // FeistelState.round into right, swapping the halves after every round, then keys 16 and
        // 17 whiten the output. For example, two ints yield four chars, so length must not exceed
        // twice the encoded length and the array must have an even size, since each step reads
        // position + 1.
        String decoded;
        // FeistelState keeps the index and both halves in static fields, so the lock stops two
        // threads from mixing their blocks.
        synchronized (FeistelState.lock) {
            char[] block = new char[4];
            char[] chars = new char[encoded.length << 1];
            // mixKeys changes the array it is given, so working on a clone leaves the class's key
            // schedule the same for the next call.
            int[] keys = MChipEngine_3.clone();
            FeistelState.index = 0;
            while (true) {
                int position = FeistelState.index;
                if (position >= encoded.length) {
                    break;
                }
                block[0] = (char) (encoded[position] >> 16);
                block[1] = (char) encoded[position];
                block[2] = (char) (encoded[position + 1] >> 16);
                position++;
                block[3] = (char) encoded[position];
                FeistelState.left = (block[0] << 16) + block[1];
                FeistelState.right = (block[2] << 16) + block[3];
                FeistelState.mixKeys(keys);
                for (int step = 0; step < 16; step++) {
                    FeistelState.right = FeistelState.round(FeistelState.left ^= keys[step])
                            ^ FeistelState.right;
                    int swapped = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swapped;
                }
                // The last loop pass has already swapped the halves, so this swap undoes it before
                // the whitening keys are applied.
                int swapped = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = swapped;
                FeistelState.right = swapped ^ keys[16];
                FeistelState.left ^= keys[17];
                int unusedRight = FeistelState.right;
                int left = FeistelState.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = FeistelState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                // Keys are mixed again after every block, so each block is decoded under a
                // different schedule and the blocks must be handled in order.
                FeistelState.mixKeys(keys);
                int offset = FeistelState.index;
                chars[offset << 1] = block[0];
                chars[(offset << 1) + 1] = block[1];
                chars[(offset << 1) + 2] = block[2];
                chars[(offset << 1) + 3] = block[3];
                // The index advances by two ints, which matches the four chars just written at
                // twice the old index.
                FeistelState.index = offset + 2;
            }
            // Decoded chars past length are dropped.
            decoded = new String(chars, 0, length);
        }
        result[0] = decoded;
    }

    // Decodes an obfuscated string from the shared character table: bit unpacking, rotation, reversal and shift.
    private static void stopContactlessTransaction(boolean reverse, int[] params, String flags, Object[] result) {
        // Decodes in a fixed order: copy a slice of the table, optionally unpack it with flag
        // bits, rotate it left, optionally reverse it, then subtract a shift from every char;
        // params holds offset, length, shift and rotation in that order.
        try {
            byte[] bits = flags != null ? flags.getBytes("") : null;
            String decoded;
            // ShuffleState.index is static and shared, so all passes that use it run under its
            // lock.
            synchronized (ShuffleState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = onNotReceivedApduWithinTimeLimit.processApdu_3;
                char[] chars = new char[length];
                // The slice must lie inside the table; offset plus length past its end makes
                // arraycopy throw.
                System.arraycopy(table, offset, chars, 0, length);
                // Each char becomes twice its value plus its flag bit, minus the previous output
                // char. For example, chars 3 and 5 with bits 1 and 0 give 7, then 10 - 7 = 3.
                if (bits != null) {
                    char[] unpacked = new char[length];
                    ShuffleState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = ShuffleState.index;
                        if (position >= length) {
                            break;
                        }
                        if (bits[position] == 1) {
                            unpacked[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            unpacked[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = unpacked[position];
                        position++;
                        ShuffleState.index = position;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes
                // cdeab. A rotation larger than length makes split negative and arraycopy throw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after the rotation, so swapping these two steps would give a
                // different string.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShuffleState.index = 0;
                    while (true) {
                        int position = ShuffleState.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        ShuffleState.index = position;
                    }
                    chars = reversed;
                }
                // Every char is lowered by the shift, so a shift of 3 turns d into a; a shift of
                // zero or less is skipped.
                if (shift > 0) {
                    ShuffleState.index = 0;
                    while (true) {
                        int position = ShuffleState.index;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= params[2];
                        position++;
                        ShuffleState.index = position;
                    }
                }
                decoded = new String(chars);
            }
            result[0] = decoded;
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked exception from getBytes leave this method without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Delegates to the base class's no-argument MChipEngine; the code around the call only updates
     * the counters.
     */
    @Override
    public final void MChipEngine() {
        int entryGuard = onTransactionComplete_2 + 51;
        initCommandHandlers = entryGuard % 128;
        int entryParity = entryGuard % 2;
        super.MChipEngine();
        int exitGuard = onTransactionComplete_2 + 29;
        initCommandHandlers = exitGuard % 128;
        if ((exitGuard % 2 == 0 ? 4 : 30) != 30) {
            try {
                int trap = 63 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Empties the decoded table: calling delete with a null where clause removes every row, and
     * both branches open the same writable database and decode the same name.
     */
    public final void onNotReceivedApduWithinTimeLimit() {
        int entryGuard = initCommandHandlers + 81;
        onTransactionComplete_2 = entryGuard % 128;
        SQLiteDatabase writableDatabase;
        Object tableName;
        if ((entryGuard % 2 != 0 ? 35 : 72) != 35) {
            writableDatabase = processDsrp.getWritableDatabase();
            int[] tableEncoded = {};
            Object[] table = new Object[1];
            stopContactlessTransaction(false, tableEncoded,
                    "",
                    table);
            tableName = table[0];
        } else {
            writableDatabase = processDsrp.getWritableDatabase();
            int[] tableEncoded = {};
            Object[] table = new Object[1];
            stopContactlessTransaction(false, tableEncoded,
                    "",
                    table);
            tableName = table[0];
        }
        writableDatabase.delete(((String) tableName).intern(), null, null);
        int exitGuard = initCommandHandlers + 57;
        onTransactionComplete_2 = exitGuard % 128;
        if ((exitGuard % 2 != 0 ? 70 : 69) == 69) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the base class's processApdu result; the work here only advances the counters.
     */
    @Override
    public final boolean processApdu() {
        int entryGuard = onTransactionComplete_2 + 93;
        initCommandHandlers = entryGuard % 128;
        int entryParity = entryGuard % 2;
        boolean result = super.processApdu();
        int exitGuard = onTransactionComplete_2 + 1;
        initCommandHandlers = exitGuard % 128;
        if ((exitGuard % 2 == 0 ? 82 : 89) != 82) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores a record for an id: it encrypts the data, computes a MAC over id, version and the
     * encrypted bytes as hex, and binds data, version, MAC and id as parameters 1 to 4 of a
     * statement picked by whether the id already exists.
     */
    public final void processApdu(String id, WalletData walletData) {
        int entryGuard = onTransactionComplete_2 + 5;
        initCommandHandlers = entryGuard % 128;
        if ((entryGuard % 2 == 0 ? 24 : 49) == 49) {
            SQLiteDatabase writableDatabase = processDsrp.getWritableDatabase();
            Object statementSql;
            // When processDsrp finds no row for the id, the statement comes from the shuffle
            // decoder; otherwise the block decoder supplies a 108-character statement.
            if ((!processDsrp(id) ? 0 : 91) != 91) {
                int[] absentEncoded = {};
                Object[] sqlWhenAbsent = new Object[1];
                stopContactlessTransaction(false, absentEncoded,
                        "",
                        sqlWhenAbsent);
                statementSql = sqlWhenAbsent[0];
            } else {
                int[] presentEncoded = {};
                // The double-tap timeout shifted right by 16 is zero for values below 65536, so
                // the length is 108.
                int presentLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 108;
                Object[] sqlWhenPresent = new Object[1];
                processQrcTransaction(presentEncoded, presentLength, sqlWhenPresent);
                statementSql = sqlWhenPresent[0];
            }
            SQLiteStatement compileStatement = writableDatabase.compileStatement(((String) statementSql).intern());
            byte[] data = walletData.getData();
            String version = walletData.getVersion();
            // Encryption runs before the null check below, so it is called with null data as well.
            EncryptedData encryptedData = stopContactlessTransaction(data);
            String macInput;
            // With data present, the hex of the encrypted bytes goes into the MAC input and the
            // raw encrypted bytes are bound as parameter 1.
            if (data != null) {
                macInput = new StringBuilder().append(id).append(version)
                        .append(ByteArray.of(encryptedData.getEncryptedData()).toHexString()).toString();
                compileStatement.bindBlob(1, encryptedData.getEncryptedData());
                int boundGuard = initCommandHandlers + 87;
                onTransactionComplete_2 = boundGuard % 128;
                int boundParity = boundGuard % 2;
            } else {
                // Without data the MAC input ends with the hex of an empty array and the data
                // column is bound to SQL NULL, so reading it back must handle a missing blob.
                macInput = new StringBuilder().append(id).append(version).append(ByteArray.of(new byte[0]).toHexString())
                        .toString();
                compileStatement.bindNull(1);
            }
            // The inherited MAC helper signs the concatenated string; the tamper check later
            // verifies this stored value.
            byte[] mac = processQrcTransaction(macInput);
            // Parameters 2 to 4 must match the placeholder order of both possible statements, with
            // id last.
            compileStatement.bindString(2, version);
            compileStatement.bindBlob(3, mac);
            compileStatement.bindString(4, id);
            compileStatement.executeUpdateDelete();
            // Bindings are cleared after the update; the statement is compiled anew on each call
            // and never reused.
            compileStatement.clearBindings();
            return;
        }
        processDsrp.getWritableDatabase();
        processDsrp(id);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Runs the tamper check over all stored rows and writes an info log line only when it reports
     * TAMPERED; otherwise the stored data is left as it is.
     */
    @Override
    public final void processQrcTransaction() {
        int entryGuard = onTransactionComplete_2 + 57;
        initCommandHandlers = entryGuard % 128;
        int entryParity = entryGuard % 2;
        if ((onWaitingForAuthenticationTimedOut() == com.sylatix.mpsdk.d.a.MChipEngine.TAMPERED ? 57 : 82) == 57) {
            stopContactlessTransaction.infoLog("");
            int loggedGuard = onTransactionComplete_2 + 35;
            initCommandHandlers = loggedGuard % 128;
            int loggedParity = loggedGuard % 2;
        }
    }

    /**
     * Delegates to the base class's no-argument stopContactlessTransaction; the counters are
     * updated around the call.
     */
    @Override
    public final void stopContactlessTransaction() {
        int entryGuard = initCommandHandlers + 103;
        onTransactionComplete_2 = entryGuard % 128;
        int marker = entryGuard % 2 != 0 ? 76 : 31;
        super.stopContactlessTransaction();
        if (marker != 31) {
            try {
                int trap = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitGuard = initCommandHandlers + 85;
        onTransactionComplete_2 = exitGuard % 128;
        int exitParity = exitGuard % 2;
    }

    /**
     * Re-encrypts every stored row's data through the context's rolloverData with two key values
     * taken from the context, recomputes each MAC with the context's MAC key, and updates the row
     * by id.
     */
    public final void stopContactlessTransaction(com.sylatix.mpsdk.d.e.onWaitingForAuthenticationTimedOut rolloverContext) {
        int entryGuard = onTransactionComplete_2 + 23;
        initCommandHandlers = entryGuard % 128;
        List<initCommandHandlers> list;
        int index;
        if ((entryGuard % 2 == 0 ? 97 : 17) != 17) {
            list = initCommandHandlers();
            index = 1;
        } else {
            list = initCommandHandlers();
            index = 0;
        }
        for (; index < list.size(); index++) {
            String version = list.get(index).stopContactlessTransaction();
            String id = list.get(index).MChipEngine();
            byte[] data = list.get(index).processApdu();
            // The rolled data replaces the stored blob, so the old keys can no longer read a row
            // once this loop has updated it.
            byte[] rolledData = rolloverContext.processApdu()
                    .rolloverData(rolloverContext.stopContactlessTransaction(), rolloverContext.processQrcTransaction(), data);
            // The MAC input uses the same id, version and hex-of-data layout as the write path, so
            // rows updated here still pass the tamper check.
            String macInput = new StringBuilder().append(id).append(version).append(ByteArray.of(rolledData).toHexString()).toString();
            byte[] mac = processQrcTransaction.generateMac(rolloverContext.processDsrp(), macInput.getBytes());
            SQLiteDatabase writableDatabase = processDsrp.getWritableDatabase();
            int[] statementEncoded = {};
            // The maximum key code shifted right by 16 is zero for codes below 65536, giving an
            // 84-character update statement.
            int statementLength = 84 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] statementSql = new Object[1];
            processQrcTransaction(statementEncoded, statementLength, statementSql);
            SQLiteStatement compileStatement = writableDatabase.compileStatement(((String) statementSql[0]).intern());
            // Parameters are bound as new data, new MAC, then the id used in the statement's
            // selection.
            compileStatement.bindBlob(1, rolledData);
            compileStatement.bindBlob(2, mac);
            compileStatement.bindString(3, id);
            compileStatement.executeUpdateDelete();
            // Each row compiles its own statement and clears it after execution; rows are updated
            // one at a time, and if one fails, the rows already updated stay rolled over.
            compileStatement.clearBindings();
        }
        int exitGuard = initCommandHandlers + 55;
        onTransactionComplete_2 = exitGuard % 128;
        int exitParity = exitGuard % 2;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at run time the cast never fails, so the original throwable, checked
        // or not, reaches the caller unchanged; the RuntimeException return type lets callers
        // write throw before the call.
        throw (T) thrown;
    }
}
