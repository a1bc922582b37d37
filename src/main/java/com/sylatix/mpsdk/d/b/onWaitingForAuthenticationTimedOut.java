/*
 * Stores transaction log records in an SQLite table, each row guarded by a MAC so that altered
 * rows can be found later. The public record method counts a key's existing rows and either
 * inserts a new row or, once the count reaches the capacity given to the constructor, overwrites
 * an existing one. Both write paths encrypt the payload and compute a MAC over the row's strings
 * plus the hex of the ciphertext. The tamper check and the key rollover first read every row into
 * record objects and then recompute or verify each MAC. All SQL text, table names and column names
 * come from the shared character-table decoder just before each use.
 */
package com.sylatix.mpsdk.d.b;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.decoder.shared.DecodeState;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class onWaitingForAuthenticationTimedOut extends com.sylatix.mpsdk.database.core.BaseTransaction {
    /**
     * Two static counters that update each other as the other's value plus a constant, modulo 128,
     * so both stay in 0..127. Several methods branch on the parity of the sum, which decides
     * whether they return normally or throw.
     */
    private static int initCommandHandlers_2 = 1;
    private static int onNotReceivedApduWithinTimeLimit;
    public static ChangeQuickRedirect 支;
    /**
     * Packed character table of 1060 entries that the decoder reads by offset and length.
     */
    private static char[] processApdu;
    /**
     * Multiplier in the decoder's formula: each character is XORed with its index times this
     * value.
     */
    private static long onWaitingForAuthenticationTimedOut;
    /**
     * Capacity per key. The public record method compares the key's row count against it to choose
     * between insert and overwrite.
     */
    private int MChipEngine_3;

    static {
        // Fills the table by reading the embedded bytes as big-endian UTF-16 chars. It needs at
        // least 2120 bytes, because 1060 chars take two bytes each; with fewer, get throws
        // BufferUnderflowException.
        try {
            char[] cs = new char[1060];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1060);
            processApdu = cs;
            onWaitingForAuthenticationTimedOut = 6967409096397650923L;
        } catch (Throwable t) {
            // The only checked exception possible here is UnsupportedEncodingException from
            // getBytes. rethrow lets this initializer throw it, or any other Throwable, without
            // declaring it.
            throw rethrow(t);
        }
    }

    /**
     * Hands the transaction object to BaseTransaction and keeps maxEntries as the per-key row
     * limit.
     */
    public onWaitingForAuthenticationTimedOut(com.sylatix.mpsdk.d.e.processQrcTransaction
                                                      transaction, int maxEntries) {
        super(transaction);
        this.MChipEngine_3 = maxEntries;
    }

    // Checks every stored record against its MAC.
    private com.sylatix.mpsdk.d.a.MChipEngine onNotReceivedApduWithinTimeLimit() {
        // Reads the whole table before checking, so each MAC is verified against a snapshot of
        // every row.
        List<com.sylatix.mpsdk.d.e.onTransactionProcessingFinished> records = onWaitingForAuthenticationTimedOut();
        int size = records.size();
        // An empty table counts as untampered.
        if (size <= 0) {
            int step = onNotReceivedApduWithinTimeLimit + 25;
            initCommandHandlers_2 = step % 128;
            int parity = step % 2;
            com.sylatix.mpsdk.d.a.MChipEngine state = com.sylatix.mpsdk.d.a.MChipEngine.NO_TAMPER_DETECTED;
            int exitStep = initCommandHandlers_2 + 69;
            onNotReceivedApduWithinTimeLimit = exitStep % 128;
            int exitParity = exitStep % 2;
            return state;
        }
        int step = onNotReceivedApduWithinTimeLimit + 7;
        initCommandHandlers_2 = step % 128;
        int parity = step % 2;
        boolean tampered = false;
        for (int index = 0; index < size; index++) {
            String first = records.get(index).processApdu();
            String second = records.get(index).onTransactionComplete();
            String third = records.get(index).MChipEngine();
            String fourth = records.get(index).processQrcTransaction();
            String dataHex = ByteArray.of(records.get(index).stopContactlessTransaction()).toHexString();
            byte[] mac = records.get(index).onWaitingForAuthenticationTimedOut();
            // The MAC input joins processApdu(), MChipEngine(), onTransactionComplete() and
            // processQrcTransaction() in that order, then the hex of the data. Strings
            // "A","B","C","D" from those getters give "ABCD" followed by the hex of the data
            // bytes. Any change in this order must also be made in the rollover method, which
            // builds the same layout.
            String macInput = new StringBuilder()
                    .append(first)
                    .append(third)
                    .append(second)
                    .append(fourth)
                    .append(dataHex)
                    .toString();
            Object[] checkName = new Object[1];
            // Decodes the name passed to the inherited MAC verifier.
            stopContactlessTransaction(TextUtils.getTrimmedLength("") + 22, 106 - TextUtils.indexOf("", '0'),
                    (char) (44455 - TextUtils.getTrimmedLength("")), checkName);
            // getBytes uses the platform default charset. A true result from the verifier stops
            // the loop at the first failing row and yields TAMPERED.
            tampered = stopContactlessTransaction(((String) checkName[0]).intern(), mac, macInput.getBytes());
            if (tampered) {
                break;
            }
        }
        if (tampered) {
            return com.sylatix.mpsdk.d.a.MChipEngine.TAMPERED;
        }
        return com.sylatix.mpsdk.d.a.MChipEngine.NO_TAMPER_DETECTED;
    }

    /**
     * Runs the decoded query with no arguments and turns every result row into a record object,
     * reading five string columns and two blob columns per row.
     */
    private List<com.sylatix.mpsdk.d.e.onTransactionProcessingFinished> onWaitingForAuthenticationTimedOut() {
        SQLiteDatabase database = processDsrp.getReadableDatabase();
        Object[] querySql = new Object[1];
        stopContactlessTransaction(Color.rgb(0, 0, 0) + 16777246, (ViewConfiguration.getFadingEdgeLength() >> 16) + 129,
                (char) (KeyEvent.getMaxKeyCode() >> 16), querySql);
        // Each column name is decoded again for every row, inside the loop.
        Cursor cursor = database.rawQuery(((String) querySql[0]).intern(), null);
        ArrayList<com.sylatix.mpsdk.d.e.onTransactionProcessingFinished> records = new ArrayList<>();
        // moveToFirst returns false on an empty result, so the method returns an empty list rather
        // than null.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                com.sylatix.mpsdk.d.e.onTransactionProcessingFinished record =
                        new com.sylatix.mpsdk.d.e.onTransactionProcessingFinished();

                Object[] firstKey = new Object[1];
                stopContactlessTransaction(Color.blue(0) + 7, TextUtils.getOffsetAfter("", 0) + 159,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), firstKey);
                String firstValue = cursor.getString(cursor.getColumnIndex(((String) firstKey[0]).intern()));

                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] secondKey = new Object[1];
                stopContactlessTransaction(17 - TextUtils.indexOf("", '0'),
                        165 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (char) TextUtils.getOffsetAfter("", 0), secondKey);
                String secondValue = cursor.getString(cursor.getColumnIndex(((String) secondKey[0]).intern()));

                Object[] thirdKey = new Object[1];
                stopContactlessTransaction(13 - android.os.Process.getGidForName(""), Color.green(0) + 184,
                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 27574), thirdKey);
                String thirdValue = cursor.getString(cursor.getColumnIndex(((String) thirdKey[0]).intern()));

                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] fourthKey = new Object[1];
                stopContactlessTransaction(KeyEvent.keyCodeFromString("") + 10, 198 - ExpandableListView.getPackedPositionType(0L),
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), fourthKey);
                String fourthValue = cursor.getString(cursor.getColumnIndex(((String) fourthKey[0]).intern()));

                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] fifthKey = new Object[1];
                stopContactlessTransaction(TextUtils.getTrimmedLength("") + 11, TextUtils.lastIndexOf("", '0', 0, 0) + 209,
                        (char) (30113 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)), fifthKey);
                String fifthValue = cursor.getString(cursor.getColumnIndex(((String) fifthKey[0]).intern()));

                Object[] firstBlobKey = new Object[1];
                stopContactlessTransaction(android.os.Process.getGidForName("") + 17, (ViewConfiguration.getEdgeSlop() >> 16) + 91,
                        (char) (KeyEvent.getMaxKeyCode() >> 16), firstBlobKey);
                byte[] firstBlob = cursor.getBlob(cursor.getColumnIndex(((String) firstBlobKey[0]).intern()));

                Object[] secondBlobKey = new Object[1];
                stopContactlessTransaction(8 - View.combineMeasuredStates(0, 0), 219 - Drawable.resolveOpacity(0, 0),
                        (char) (57517 - Color.alpha(0)), secondBlobKey);
                byte[] secondBlob = cursor.getBlob(cursor.getColumnIndex(((String) secondBlobKey[0]).intern()));

                // Copies the seven column values into the record through its setters. The getters
                // used by the MAC check read these values back.
                record.MChipEngine(firstValue);
                record.processQrcTransaction(secondValue);
                record.processApdu(thirdValue);
                record.processDsrp(fourthValue);
                record.stopContactlessTransaction(fifthValue);
                record.processDsrp(firstBlob);
                record.processQrcTransaction(secondBlob);
                records.add(record);
                cursor.moveToNext();
            }
        }
        cursor.close();
        int step = initCommandHandlers_2 + 3;
        onNotReceivedApduWithinTimeLimit = step % 128;
        int parity = step % 2;
        return records;
    }

    /**
     * Loads a single record by key. It returns null when no row matches, and otherwise fills six
     * of the fields the full-table reader fills.
     */
    private com.sylatix.mpsdk.d.e.onTransactionProcessingFinished processDsrp(String key) {
        int step = onNotReceivedApduWithinTimeLimit + 71;
        initCommandHandlers_2 = step % 128;
        int parity = step % 2;
        // Calls the inherited no-argument processDsrp() before opening the database, as the
        // indexed blob reader also does.
        processDsrp();
        SQLiteDatabase database = processDsrp.getReadableDatabase();
        String[] args = {key};
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] querySql = new Object[1];
        stopContactlessTransaction(59 - (ViewConfiguration.getLongPressTimeout() >> 16), Color.green(0) + 890,
                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), querySql);
        Cursor cursor = database.rawQuery(((String) querySql[0]).intern(), args);
        // No matching row: the cursor is closed and null is returned. The overwrite path then
        // skips its update.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        com.sylatix.mpsdk.d.e.onTransactionProcessingFinished record =
                new com.sylatix.mpsdk.d.e.onTransactionProcessingFinished();

        Object[] firstKey = new Object[1];
        stopContactlessTransaction(18 - (ViewConfiguration.getScrollBarSize() >> 8), 166 - Gravity.getAbsoluteGravity(0, 0),
                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), firstKey);
        String firstValue = cursor.getString(cursor.getColumnIndex(((String) firstKey[0]).intern()));

        float maxVolume = AudioTrack.getMaxVolume();
        Object[] secondKey = new Object[1];
        stopContactlessTransaction(View.MeasureSpec.getSize(0) + 14, 184 - Drawable.resolveOpacity(0, 0),
                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 27573), secondKey);
        String secondValue = cursor.getString(cursor.getColumnIndex(((String) secondKey[0]).intern()));

        Object[] thirdKey = new Object[1];
        stopContactlessTransaction(10 - TextUtils.indexOf("", "", 0), ImageFormat.getBitsPerPixel(0) + 199,
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), thirdKey);
        String thirdValue = cursor.getString(cursor.getColumnIndex(((String) thirdKey[0]).intern()));

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] fourthKey = new Object[1];
        stopContactlessTransaction(12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 207,
                (char) (TextUtils.indexOf("", '0') + 30114), fourthKey);
        String fourthValue = cursor.getString(cursor.getColumnIndex(((String) fourthKey[0]).intern()));

        Object[] firstBlobKey = new Object[1];
        stopContactlessTransaction(TextUtils.indexOf("", '0', 0) + 17, 90 - (byte) KeyEvent.getModifierMetaStateMask(),
                (char) TextUtils.getTrimmedLength(""), firstBlobKey);
        byte[] firstBlob = cursor.getBlob(cursor.getColumnIndex(((String) firstBlobKey[0]).intern()));

        Object[] secondBlobKey = new Object[1];
        stopContactlessTransaction(56 - AndroidCharacter.getMirror('0'), TextUtils.getTrimmedLength("") + 219,
                (char) (Color.red(0) + 57517), secondBlobKey);
        byte[] secondBlob = cursor.getBlob(cursor.getColumnIndex(((String) secondBlobKey[0]).intern()));

        // MChipEngine(String) is not called here, unlike in the full-table reader.
        record.processQrcTransaction(firstValue);
        record.processApdu(secondValue);
        record.processDsrp(thirdValue);
        record.stopContactlessTransaction(fourthValue);
        record.processDsrp(firstBlob);
        record.processQrcTransaction(secondBlob);
        cursor.close();
        int exitStep = initCommandHandlers_2 + 45;
        onNotReceivedApduWithinTimeLimit = exitStep % 128;
        if (exitStep % 2 == 0) {
            return record;
        }
        try {
            throw null;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Inserts a new row. It encrypts the payload, computes the MAC over id, first, second, third
     * and the hex of the ciphertext, binds six parameters and runs executeInsert.
     */
    private void processQrcTransaction(SQLiteDatabase database, String id, String first, String second, String third,
                                       byte[] payload) {
        EncryptedData encryptedData = stopContactlessTransaction(payload);
        int zero = 0;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] statementSql = new Object[1];
        stopContactlessTransaction(137 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                754 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (char) (17898 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), statementSql);
        SQLiteStatement sqLiteStatement = database.compileStatement(((String) statementSql[0]).intern());
        // The MAC covers the ciphertext as hex, not the plain payload. Verification must therefore
        // read back the same encrypted bytes from the row.
        byte[] mac = processQrcTransaction(
                new StringBuilder()
                        .append(id)
                        .append(first)
                        .append(second)
                        .append(third)
                        .append(ByteArray.of(encryptedData.getEncryptedData()).toHexString())
                        .toString()
        );

        sqLiteStatement.bindString(1, id);
        // A null first is not bound, and SQLite treats an unbound parameter as NULL. The parameter
        // index used for first depends on the counter parity.
        if (first != null) {
            int step = onNotReceivedApduWithinTimeLimit + 31;
            initCommandHandlers_2 = step % 128;
            if ((step % 2 == 0 ? 1 : zero) != 0) {
                sqLiteStatement.bindString(3, first);
            } else {
                sqLiteStatement.bindString(2, first);
            }
            int nextStep = onNotReceivedApduWithinTimeLimit + 121;
            initCommandHandlers_2 = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        sqLiteStatement.bindBlob(3, encryptedData.getEncryptedData());
        sqLiteStatement.bindString(4, third);
        sqLiteStatement.bindString(5, second);
        sqLiteStatement.bindBlob(6, mac);
        long rowId = sqLiteStatement.executeInsert();
        sqLiteStatement.clearBindings();
        // executeInsert returns -1 on failure, and that case is reported as LdeUncheckedException.
        if (rowId == -1L) {
            throw new LdeUncheckedException("Unable to update the database");
        }
    }

    /**
     * Overwrites an existing row for id when the key is at capacity. It takes the key column from
     * the first row the query returns, reloads that record, recomputes the MAC with the record's
     * onTransactionComplete() value in place of the caller's second string, then updates the row.
     */
    private void processQrcTransaction(SQLiteDatabase database, String id, String first, String second, byte[] payload) {
        int step = onNotReceivedApduWithinTimeLimit + 87;
        initCommandHandlers_2 = step % 128;
        int parity = step % 2;
        String[] args = {id};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] querySql = new Object[1];
        stopContactlessTransaction(91 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                View.getDefaultSize(0, 0) + 535,
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 19954), querySql);
        Cursor cursor = database.rawQuery(((String) querySql[0]).intern(), args);
        // No row for id: nothing is written. With capacity 0 and no rows, the public record method
        // comes here and stores nothing.
        if (!cursor.moveToFirst()) {
            cursor.close();
            int exitStep = initCommandHandlers_2 + 35;
            onNotReceivedApduWithinTimeLimit = exitStep % 128;
            if (exitStep % 2 == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] keyColumn = new Object[1];
        stopContactlessTransaction(TextUtils.getOffsetBefore("", 0) + 18, 166 - (ViewConfiguration.getScrollBarSize() >> 8),
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), keyColumn);
        // The cursor is closed before processDsrp(key) opens its own query.
        String key = cursor.getString(cursor.getColumnIndex(((String) keyColumn[0]).intern()));
        cursor.close();
        EncryptedData encryptedData = stopContactlessTransaction(payload);
        com.sylatix.mpsdk.d.e.onTransactionProcessingFinished record = processDsrp(key);
        // If the key no longer resolves to a record, the payload is dropped without an error.
        if (record != null) {
            byte[] mac = processQrcTransaction(
                    new StringBuilder()
                            .append(id)
                            .append(first)
                            .append(record.onTransactionComplete())
                            .append(second)
                            .append(ByteArray.of(encryptedData.getEncryptedData()).toHexString())
                            .toString()
            );
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] statementSql = new Object[1];
            stopContactlessTransaction(128 - KeyEvent.getDeadChar(0, 0),
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 625,
                    (char) (57098 - View.resolveSize(0, 0)), statementSql);
            SQLiteStatement sqLiteStatement = database.compileStatement(((String) statementSql[0]).intern());
            sqLiteStatement.bindBlob(1, encryptedData.getEncryptedData());
            if (first != null) {
                // A null first leaves parameter 2 unbound, so it is NULL.
                sqLiteStatement.bindString(2, first);
            }
            sqLiteStatement.bindString(3, second);
            sqLiteStatement.bindBlob(4, mac);
            sqLiteStatement.bindString(5, key);
            int updated = sqLiteStatement.executeUpdateDelete();
            sqLiteStatement.clearBindings();
            // Zero affected rows means the key row vanished between the read and the update, and
            // this is raised as LdeUncheckedException.
            if (updated == 0) {
                throw new LdeUncheckedException("Unable to update the database");
            }
        }
    }

    // Decodes an entry of the packed character table into out[0].
    private static void stopContactlessTransaction(int length, int offset, char key, Object[] out) {
        String decoded;
        // The loop index is kept in the shared static DecodeState.counter, so the lock stops two
        // concurrent decodes from overwriting each other's position.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.counter = 0;
            while (true) {
                int index = DecodeState.counter;
                if (index >= length) {
                    break;
                }
                // Each character is table[offset + i] XOR (i * multiplier) XOR key, narrowed to
                // char. At i = 0 the multiplier term is 0, so the first character is table[offset]
                // XOR key.
                chars[index] = (char) (int) (processApdu[offset + index] ^ index * onWaitingForAuthenticationTimedOut ^ key);
                index++;
                DecodeState.counter = index;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }

    /**
     * Delegates to the base class between counter updates.
     */
    @Override
    public final void MChipEngine() {
        int step = initCommandHandlers_2 + 105;
        onNotReceivedApduWithinTimeLimit = step % 128;
        int parity = step % 2;
        super.MChipEngine();
        int exitStep = onNotReceivedApduWithinTimeLimit + 29;
        initCommandHandlers_2 = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Checks with DatabaseUtils.queryNumEntries whether any row matches id, and only then runs the
     * decoded statement with id bound.
     */
    public final void MChipEngine(String id) {
        int step = initCommandHandlers_2 + 17;
        onNotReceivedApduWithinTimeLimit = step % 128;
        int parity = step % 2;
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        String[] args = {id};
        Object[] tableName = new Object[1];
        stopContactlessTransaction(16 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 302 - TextUtils.indexOf("", "", 0),
                (char) Color.argb(0, 0, 0, 0), tableName);
        String table = ((String) tableName[0]).intern();
        float length = PointF.length(0.0F, 0.0F);
        Object[] selection = new Object[1];
        stopContactlessTransaction(12 - (android.os.Process.myTid() >> 22), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 318,
                (char) (51189 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), selection);
        // No matching rows: the method returns quietly instead of running a statement that would
        // affect nothing.
        if (DatabaseUtils.queryNumEntries(database, table, ((String) selection[0]).intern(), args) == 0L) {
            return;
        }
        Object[] statementSql = new Object[1];
        stopContactlessTransaction(47 - TextUtils.indexOf("", '0', 0, 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 330,
                (char) KeyEvent.keyCodeFromString(""), statementSql);
        SQLiteStatement sqLiteStatement = database.compileStatement(((String) statementSql[0]).intern());
        sqLiteStatement.bindString(1, id);
        int updated = sqLiteStatement.executeUpdateDelete();
        sqLiteStatement.clearBindings();
        // Rows matched the count, but the statement changed none, so this is reported as an error.
        if (updated == 0) {
            throw new LdeUncheckedException("Unable to update the database");
        }
        int exitStep = onNotReceivedApduWithinTimeLimit + 45;
        initCommandHandlers_2 = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Empties the table. SQLiteDatabase.delete with a null where clause removes every row.
     */
    public final void onTransactionProcessingFinished() {
        int step = initCommandHandlers_2 + 19;
        onNotReceivedApduWithinTimeLimit = step % 128;
        int parity = step % 2;
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        Object[] tableName = new Object[1];
        stopContactlessTransaction(16 - TextUtils.indexOf("", "", 0, 0), ExpandableListView.getPackedPositionGroup(0L) + 302,
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), tableName);
        database.delete(((String) tableName[0]).intern(), null, null);
        int exitStep = onNotReceivedApduWithinTimeLimit + 47;
        initCommandHandlers_2 = exitStep % 128;
        if (exitStep % 2 != 0) {
            return;
        }
        try {
            int quotient = 2 / 0;
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Returns one integer column from every row matching id, in cursor order. It returns an empty
     * list when there are no matches.
     */
    public final List<Integer> processApdu(String id) {
        processDsrp();
        ArrayList<Integer> values = new ArrayList<>();
        SQLiteDatabase database = processDsrp.getReadableDatabase();
        String[] args = {id};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] querySql = new Object[1];
        stopContactlessTransaction((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 90,
                Drawable.resolveOpacity(0, 0) + 378,
                (char) (39081 - (android.os.Process.myPid() >> 22)), querySql);
        Cursor cursor = database.rawQuery(((String) querySql[0]).intern(), args);
        if (!cursor.moveToFirst()) {
            int step = onNotReceivedApduWithinTimeLimit + 59;
            initCommandHandlers_2 = step % 128;
            int parity = step % 2;
            cursor.close();
            int exitStep = initCommandHandlers_2 + 125;
            onNotReceivedApduWithinTimeLimit = exitStep % 128;
            if (exitStep % 2 != 0) {
                try {
                    int quotient = 62 / 0;
                    return values;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            return values;
        }
        while (true) {
            Object[] valueColumn = new Object[1];
            stopContactlessTransaction(Color.green(0) + 18, ExpandableListView.getPackedPositionChild(0L) + 167,
                    (char) View.MeasureSpec.makeMeasureSpec(0, 0), valueColumn);
            // getInt is read on each row, and moveToNext ends the loop after the last row.
            values.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(((String) valueColumn[0]).intern()))));
            if (cursor.moveToNext()) {
                continue;
            }
            cursor.close();
            int exitStep = onNotReceivedApduWithinTimeLimit + 73;
            initCommandHandlers_2 = exitStep % 128;
            if (exitStep % 2 != 0) {
                return values;
            }
            try {
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * Delegates to the base class and returns its result, after updating the counters.
     */
    @Override
    public final boolean processApdu() {
        int step = onNotReceivedApduWithinTimeLimit + 41;
        initCommandHandlers_2 = step % 128;
        int parity = step % 2;
        boolean result = super.processApdu();
        int exitStep = initCommandHandlers_2 + 21;
        onNotReceivedApduWithinTimeLimit = exitStep % 128;
        if (exitStep % 2 == 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Looks up a row by id and index, wraps its blob as DstDekEncryptedData and decrypts it with
     * the inherited helper. It returns null when no row matches.
     */
    public final byte[] processApdu(String id, int index) {
        processDsrp();
        SQLiteDatabase database = processDsrp.getReadableDatabase();
        // The index is bound as text through String.valueOf. For example, 2 becomes "2".
        String[] args = {id, String.valueOf(index)};
        Object[] querySql = new Object[1];
        stopContactlessTransaction(TextUtils.indexOf("", "", 0) + 91, KeyEvent.getMaxKeyCode() >> 16,
                (char) (View.resolveSize(0, 0) + 57508), querySql);
        Cursor cursor = database.rawQuery(((String) querySql[0]).intern(), args);
        if (cursor.moveToFirst()) {
            Object[] blobColumn = new Object[1];
            stopContactlessTransaction((android.os.Process.getThreadPriority(0) + 20 >> 6) + 16,
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 91,
                    (char) View.MeasureSpec.getSize(0), blobColumn);
            byte[] blob = cursor.getBlob(cursor.getColumnIndex(((String) blobColumn[0]).intern()));
            DstDekEncryptedData dstDekEncryptedData = new DstDekEncryptedData(blob);
            // The cursor is closed before decryption, so only the copied blob is used after this
            // point.
            cursor.close();
            byte[] decrypted = stopContactlessTransaction(dstDekEncryptedData);
            int step = onNotReceivedApduWithinTimeLimit + 65;
            initCommandHandlers_2 = step % 128;
            if (step % 2 != 0) {
                return decrypted;
            }
            try {
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        cursor.close();
        int exitStep = onNotReceivedApduWithinTimeLimit + 43;
        initCommandHandlers_2 = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    /**
     * Runs the tamper check over every row. A TAMPERED result is only logged, and nothing is
     * returned or thrown for it. Which branch runs depends on the counter parity.
     */
    @Override
    public final void processQrcTransaction() {
        int step = initCommandHandlers_2 + 75;
        onNotReceivedApduWithinTimeLimit = step % 128;
        if (step % 2 == 0) {
            if (onNotReceivedApduWithinTimeLimit() == com.sylatix.mpsdk.d.a.MChipEngine.TAMPERED) {
                int logStep = onNotReceivedApduWithinTimeLimit + 57;
                initCommandHandlers_2 = logStep % 128;
                int logParity = logStep % 2;
                stopContactlessTransaction.infoLog("Transaction Logs Table | TAMPERED");
            }
            int exitStep = initCommandHandlers_2 + 23;
            onNotReceivedApduWithinTimeLimit = exitStep % 128;
            int exitParity = exitStep % 2;
            return;
        }
        onNotReceivedApduWithinTimeLimit();
        com.sylatix.mpsdk.d.a.MChipEngine tamperedState = com.sylatix.mpsdk.d.a.MChipEngine.TAMPERED;
        try {
            throw null;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Key rollover. For each stored row it re-encrypts the data with the new keys, computes a
     * fresh MAC in the same field order the tamper check uses, and rewrites the row's data and
     * MAC.
     */
    public final void processQrcTransaction(com.sylatix.mpsdk.d.e.onWaitingForAuthenticationTimedOut keys) {
        int step = onNotReceivedApduWithinTimeLimit + 59;
        initCommandHandlers_2 = step % 128;
        int parity = step % 2;
        // All rows are read before any update, so rewriting a row cannot change the list being
        // walked.
        List<com.sylatix.mpsdk.d.e.onTransactionProcessingFinished> records = onWaitingForAuthenticationTimedOut();
        int index = 0;
        while (index < records.size()) {
            String first = records.get(index).processApdu();
            String second = records.get(index).onTransactionComplete();
            String third = records.get(index).MChipEngine();
            String fourth = records.get(index).processQrcTransaction();
            byte[] storedData = records.get(index).stopContactlessTransaction();
            String rowKey = records.get(index).processDsrp();
            // rolloverData receives the two key values from the keys object together with the
            // stored ciphertext, and returns the new ciphertext.
            byte[] rolledData = keys.processApdu()
                    .rolloverData(keys.stopContactlessTransaction(), keys.processQrcTransaction(), storedData);
            String macInput = new StringBuilder()
                    .append(first)
                    .append(third)
                    .append(second)
                    .append(fourth)
                    .append(ByteArray.of(rolledData).toHexString())
                    .toString();
            // The new MAC uses keys.processDsrp() as its key. Later tamper checks only pass if the
            // verifier checks against the matching key.
            byte[] mac = processQrcTransaction.generateMac(keys.processDsrp(), macInput.getBytes());
            ByteArray.of(mac).toHexString();
            SQLiteDatabase database = processDsrp.getWritableDatabase();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] statementSql = new Object[1];
            stopContactlessTransaction(111 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    TextUtils.indexOf("", "") + 949,
                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 50953), statementSql);
            SQLiteStatement sqLiteStatement = database.compileStatement(((String) statementSql[0]).intern());
            // The WHERE parameters are the row's processApdu() string and its processDsrp()
            // string, bound as 3 and 4.
            sqLiteStatement.bindBlob(1, rolledData);
            sqLiteStatement.bindBlob(2, mac);
            sqLiteStatement.bindString(3, first);
            sqLiteStatement.bindString(4, rowKey);
            // The affected-row count is not checked here, unlike in the other update paths.
            sqLiteStatement.executeUpdateDelete();
            sqLiteStatement.clearBindings();
            index++;
            int loopStep = onNotReceivedApduWithinTimeLimit + 107;
            initCommandHandlers_2 = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        int exitStep = initCommandHandlers_2 + 21;
        onNotReceivedApduWithinTimeLimit = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Entry point for recording one entry: it counts the existing rows for id and picks overwrite
     * or insert.
     */
    public final void processQrcTransaction(String id, String first, String second, String third, byte[] payload) {
        int step = initCommandHandlers_2 + 27;
        onNotReceivedApduWithinTimeLimit = step % 128;
        int parity = step % 2;
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        String[] args = {id};
        Object[] querySql = new Object[1];
        stopContactlessTransaction(65 - android.os.Process.getGidForName(""), Drawable.resolveOpacity(0, 0) + 469,
                (char) (Gravity.getAbsoluteGravity(0, 0) + 56840), querySql);
        Cursor cursor = database.rawQuery(((String) querySql[0]).intern(), args);
        // With capacity 3, two existing rows lead to an insert, while three or more lead to an
        // overwrite. In the overwrite call, third takes the place of the private method's second
        // parameter, and the caller's second is not passed on.
        if (cursor.getCount() >= MChipEngine_3) {
            int fullStep = onNotReceivedApduWithinTimeLimit + 111;
            initCommandHandlers_2 = fullStep % 128;
            int fullParity = fullStep % 2;
            cursor.close();
            processQrcTransaction(database, id, first, third, payload);
            return;
        }
        cursor.close();
        processQrcTransaction(database, id, first, second, third, payload);
    }

    /**
     * Delegates to the base class between counter updates.
     */
    @Override
    public final void stopContactlessTransaction() {
        int step = onNotReceivedApduWithinTimeLimit + 5;
        initCommandHandlers_2 = step % 128;
        int parity = step % 2;
        super.stopContactlessTransaction();
        int exitStep = initCommandHandlers_2 + 71;
        onNotReceivedApduWithinTimeLimit = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Runs a decoded two-parameter statement with first and second bound in that order. The
     * affected-row count is ignored.
     */
    public final void stopContactlessTransaction(String first, String second) {
        int step = onNotReceivedApduWithinTimeLimit + 1;
        initCommandHandlers_2 = step % 128;
        int parity = step % 2;
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] statementSql = new Object[1];
        stopContactlessTransaction((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 74,
                TextUtils.lastIndexOf("", '0', 0) + 228,
                (char) (TextUtils.getOffsetAfter("", 0) + 40027), statementSql);
        SQLiteStatement sqLiteStatement = database.compileStatement(((String) statementSql[0]).intern());
        sqLiteStatement.bindString(1, first);
        sqLiteStatement.bindString(2, second);
        sqLiteStatement.executeUpdateDelete();
        sqLiteStatement.clearBindings();
        int exitStep = initCommandHandlers_2 + 93;
        onNotReceivedApduWithinTimeLimit = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown from code that declares no checked
     * exceptions. The RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
