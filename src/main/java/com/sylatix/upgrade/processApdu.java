/*
 * Rewrites the rows of three SQLite tables during a database upgrade, passing the sensitive
 * columns through an UpgradeCrypto helper. upgrade builds that helper and then calls rebuildDsrps,
 * rebuildApdus and rebuildTransactions in that order. Each rebuild method first reads every row
 * into an array of row objects, calling decrypt with the helper's key on the protected blob
 * columns. It then deletes all rows of its table and inserts each object again through a compiled
 * statement, passing those columns through encryptForStorage. Queries, table names, column names,
 * insert SQL and error texts come from the two static decoders, which write their result into a
 * one-element array.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.cipher.state.BitStreamState;
import com.cipher.state.KeystreamState;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;

import java.security.GeneralSecurityException;

/**
 * A single upgrade step: the instance keeps the helper given to its constructor, and builds a new
 * crypto helper on each upgrade call.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class processApdu implements DatabaseUpgradeStep {
    // Counters updated throughout the class; their parity results are not used.
    private static int sequenceA = 1;
    /**
     * XORed into every character that decodeString produces, and reset to 0 by initKeys.
     */
    private static int sequenceB;
    /**
     * Recomputed from sequenceA as a value from 0 to 127 at many points, and read back to update
     * sequenceA.
     */
    private static int sequenceC;
    /**
     * Set only by the constructor, and only when the patch redirect does not take over
     * construction; upgrade passes it on to UpgradeCrypto.
     */
    private DatabaseUpgradeHelper upgradeHelper;
    /**
     * Null until upgrade assigns it, so the rebuild methods only work when called from upgrade
     * after that assignment.
     */
    private UpgradeCrypto cryptoHelper;

    /**
     * Patch redirect checked at the start of most methods; while it is null every method runs its
     * own body.
     */
    public static ChangeQuickRedirect 支;

    // Key material for the string decoders.
    private static char[] keyChars;
    /**
     * Both values are set by initKeys and folded into each decoded character by decodeString; the
     * XOR with the long keeps only its low 16 bits once cast to char.
     */
    private static char keyChar;
    private static long keyLong;

    static {
        // Runs first, so that keyChars, keyChar, keyLong and sequenceB are set before any decoder
        // reads them.
        initKeys();
        // The results of these framework calls are discarded; none of them writes a field of this
        // class.
        TextUtils.getOffsetAfter("", 0);
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.lastIndexOf("", '0', 0, 0);
        android.os.Process.myPid();
        TextUtils.getOffsetBefore("", 0);
        TextUtils.indexOf("", "", 0);
        TextUtils.lastIndexOf("", '0', 0);
        TextUtils.indexOf("", "");
        android.os.Process.getElapsedCpuTime();
        android.os.Process.myPid();
        MotionEvent.axisFromString("");
        Color.argb(0, 0, 0, 0);
        // sequenceA starts at 1, so this leaves sequenceC at 2 when the class loads.
        int step = sequenceA + 1;
        sequenceC = step % 128;
        int parity = step % 2;
    }

    /**
     * When the redirect returns a ConstructorCode, only its afterSuper hook runs, and
     * upgradeHelper stays null.
     */
    public processApdu(DatabaseUpgradeHelper upgradeHelper) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "", new Object[]{upgradeHelper});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.upgradeHelper = upgradeHelper;
    }

    /**
     * Reads ten columns from every row, decrypts four optional secret blobs, then clears the table
     * and reinserts the rows with those four blobs encrypted again.
     */
    private void rebuildTransactions(SQLiteDatabase database) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
                && PatchProxy.proxy(database, this, redirect, "", SQLiteDatabase.class, void.class).isSupported) {
            return;
        }
        int step = sequenceA + 105;
        sequenceC = step % 128;
        int parity = step % 2;
        ViewConfiguration.getEdgeSlop();
        TextUtils.getCapsMode("", 0, 0);
        // For any key repeat timeout below 65536 the shift gives 0, so the seed is 1233; for
        // example, 500 >> 16 is 0.
        char querySeed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1233);
        int queryOffset = View.MeasureSpec.getMode(0);
        Object[] query = new Object[1];
        decodeString("", querySeed, queryOffset, "", "", query);
        // No selection arguments are passed; every exit path below closes this cursor, including
        // the exception path.
        Cursor cursor = database.rawQuery(((String) query[0]).intern(), null);
        // With no rows the method closes the cursor and returns before the delete, so an empty
        // table stays as it was.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        // count sizes the array, and filled is its write index; both match because each row either
        // fills one slot or ends the method with an exception.
        int count = cursor.getCount();
        com.sylatix.upgrade.a.stopContactlessTransaction[] transactions = new com.sylatix.upgrade.a.stopContactlessTransaction[count];
        int filled = 0;
        do {
            try {
                Object[] firstPlainColumn = new Object[1];
                decryptXor(false, new int[]{}, "", firstPlainColumn);
                byte[] firstPlain = cursor.getBlob(cursor.getColumnIndex(((String) firstPlainColumn[0]).intern()));
                Object[] firstTextColumn = new Object[1];
                decryptXor(false, new int[]{}, "", firstTextColumn);
                String firstText = cursor.getString(cursor.getColumnIndex(((String) firstTextColumn[0]).intern()));
                Object[] firstSecretColumn = new Object[1];
                decryptXor(true, new int[]{}, "", firstSecretColumn);
                byte[] firstSecret = cursor.getBlob(cursor.getColumnIndex(((String) firstSecretColumn[0]).intern()));
                // A null secret column stays null and skips decryption, and on reinsert its
                // parameter is left unbound.
                if (firstSecret != null) {
                    int rowStep = sequenceC + 87;
                    sequenceA = rowStep % 128;
                    int rowParity = rowStep % 2;
                    firstSecret = this.cryptoHelper.decrypt(firstSecret,
                            this.cryptoHelper.getKey());
                }
                Object[] secondSecretColumn = new Object[1];
                decryptXor(false, new int[]{}, "", secondSecretColumn);
                byte[] secondSecret = cursor.getBlob(cursor.getColumnIndex(((String) secondSecretColumn[0]).intern()));
                if (secondSecret != null) {
                    secondSecret = this.cryptoHelper.decrypt(secondSecret,
                            this.cryptoHelper.getKey());
                }
                Object[] thirdSecretColumn = new Object[1];
                decryptXor(true, new int[]{}, "", thirdSecretColumn);
                byte[] thirdSecret = cursor.getBlob(cursor.getColumnIndex(((String) thirdSecretColumn[0]).intern()));
                if (thirdSecret != null) {
                    thirdSecret = this.cryptoHelper.decrypt(thirdSecret,
                            this.cryptoHelper.getKey());
                }
                Object[] fourthSecretColumn = new Object[1];
                decryptXor(true, new int[]{}, "", fourthSecretColumn);
                byte[] fourthSecret = cursor.getBlob(cursor.getColumnIndex(((String) fourthSecretColumn[0]).intern()));
                if (fourthSecret != null) {
                    fourthSecret = this.cryptoHelper.decrypt(fourthSecret,
                            this.cryptoHelper.getKey());
                }
                Object[] secondPlainColumn = new Object[1];
                decryptXor(false, new int[]{}, "", secondPlainColumn);
                byte[] secondPlain = cursor.getBlob(cursor.getColumnIndex(((String) secondPlainColumn[0]).intern()));
                // Each column name is decoded again for every row, and getColumnIndex resolves it
                // against this cursor before the read.
                char thirdPlainSeed = (char) (37120 - (ViewConfiguration.getScrollBarSize() >> 8));
                int thirdPlainOffset = 333545327 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] thirdPlainColumn = new Object[1];
                decodeString("", thirdPlainSeed, thirdPlainOffset, "", "", thirdPlainColumn);
                byte[] thirdPlain = cursor.getBlob(cursor.getColumnIndex(((String) thirdPlainColumn[0]).intern()));
                Object[] secondTextColumn = new Object[1];
                decryptXor(true, new int[]{}, "", secondTextColumn);
                String secondText = cursor.getString(cursor.getColumnIndex(((String) secondTextColumn[0]).intern()));
                char thirdTextSeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                int thirdTextOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) - 1446096285;
                Object[] thirdTextColumn = new Object[1];
                decodeString("", thirdTextSeed, thirdTextOffset, "", "", thirdTextColumn);
                String thirdText = cursor.getString(cursor.getColumnIndex(((String) thirdTextColumn[0]).intern()));
                // Values go to the row object in the same order they were read; the bind positions
                // below must follow the same accessor order, or data lands in the wrong columns.
                transactions[filled] = new com.sylatix.upgrade.a.stopContactlessTransaction(firstPlain, firstText,
                        firstSecret, secondSecret, thirdSecret, fourthSecret, secondPlain, thirdPlain, secondText,
                        thirdText);
                filled++;
            } catch (GeneralSecurityException | InvalidInput e) {
                e.printStackTrace();
                cursor.close();
                throw rethrow(e);
            }
        } while (cursor.moveToNext());
        cursor.close();
        // Gravity.getAbsoluteGravity(0, 0) gives 0, so the seed is 0 here.
        char tableSeed = (char) Gravity.getAbsoluteGravity(0, 0);
        int tableOffset = ExpandableListView.getPackedPositionGroup(0L);
        Object[] tableName = new Object[1];
        decodeString("", tableSeed, tableOffset, "", "", tableName);
        // A null where clause removes every row of the table; the stored rows now exist only in
        // the transactions array.
        database.delete(((String) tableName[0]).intern(), null, null);
        int index = 0;
        // Iterates over all count slots, and each was filled by the read loop above.
        while (index < count) {
            com.sylatix.upgrade.a.stopContactlessTransaction transaction = transactions[index];
            try {
                Object[] insertSql = new Object[1];
                decryptXor(true, new int[]{}, "", insertSql);
                // A new statement is compiled for every row rather than reused across the loop.
                SQLiteStatement statement = database.compileStatement(((String) insertSql[0]).intern());
                statement.bindBlob(1, transaction.processQrcTransaction());
                statement.bindString(2, transaction.processApdu());
                // An unbound SQLite parameter is NULL, so a secret that was null when read is
                // written back as NULL rather than encrypted.
                if (transaction.stopContactlessTransaction() != null) {
                    statement.bindBlob(3,
                            this.cryptoHelper.encryptForStorage(transaction.stopContactlessTransaction()));
                }
                if (transaction.processDsrp() != null) {
                    int bindStep = sequenceC + 121;
                    sequenceA = bindStep % 128;
                    int bindParity = bindStep % 2;
                    statement.bindBlob(4,
                            this.cryptoHelper.encryptForStorage(transaction.processDsrp()));
                }
                if (transaction.MChipEngine() != null) {
                    int bindStep = sequenceC + 49;
                    sequenceA = bindStep % 128;
                    int bindParity = bindStep % 2;
                    statement.bindBlob(5,
                            this.cryptoHelper.encryptForStorage(transaction.MChipEngine()));
                    int boundStep = sequenceA + 93;
                    sequenceC = boundStep % 128;
                    int boundParity = boundStep % 2;
                }
                if (transaction.onTransactionComplete() != null) {
                    statement.bindBlob(6,
                            this.cryptoHelper.encryptForStorage(transaction.onTransactionComplete()));
                }
                // Parameters 1, 2 and 7 to 10 are bound without a null check.
                statement.bindBlob(7, transaction.onNotReceivedApduWithinTimeLimit());
                statement.bindBlob(8, transaction.initCommandHandlers());
                statement.bindString(9, transaction.onWaitingForAuthenticationTimedOut());
                statement.bindString(10, transaction.onTransactionProcessingFinished());
                // executeInsert returns the new row id, or -1 when SQLite reports a failure.
                long rowId = statement.executeInsert();
                // clearBindings resets every parameter to NULL once the insert has run.
                statement.clearBindings();
                // This method opens no transaction, so the rows deleted above and those already
                // reinserted are not restored here when an insert fails.
                if (rowId == -1L) {
                    Object[] message = new Object[1];
                    decryptXor(true, new int[]{}, "", message);
                    throw new LdeUncheckedException(((String) message[0]).intern());
                }
            } catch (GeneralSecurityException | InvalidInput e) {
                e.printStackTrace();
                throw rethrow(e);
            }
            index++;
            int loopStep = sequenceA + 19;
            sequenceC = loopStep % 128;
            int loopParity = loopStep % 2;
        }
    }

    /**
     * Resets the decoder key material; running it again after class load puts sequenceB back to 0,
     * even if it had been changed in the meantime.
     */
    public static void initKeys() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(null, redirect, "", void.class).isSupported) {
            return;
        }
        keyChars = new char[]{};
        sequenceB = 0;
        keyChar = '\0';
        keyLong = -1316272551930067788L;
    }

    /**
     * Rebuilds a table of three text columns and one encrypted blob, following the same read,
     * delete and reinsert order as rebuildTransactions.
     */
    private void rebuildDsrps(SQLiteDatabase database) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
                && PatchProxy.proxy(database, this, redirect, "", SQLiteDatabase.class, void.class).isSupported) {
            return;
        }
        Object[] query = new Object[1];
        decryptXor(false, new int[]{}, "", query);
        Cursor cursor = database.rawQuery(((String) query[0]).intern(), null);
        // Only the non-empty path rewrites the table; it ends at the return after the insert loop.
        if (cursor.moveToFirst()) {
            int count = cursor.getCount();
            com.sylatix.upgrade.a.processDsrp[] dsrps = new com.sylatix.upgrade.a.processDsrp[count];
            int step = sequenceA + 3;
            sequenceC = step % 128;
            int parity = step % 2;
            int filled = 0;
            do {
                try {
                    char firstTextSeed = (char) Color.green(0);
                    int firstTextOffset = ExpandableListView.getPackedPositionChild(0L) - 1446096284;
                    Object[] firstTextColumn = new Object[1];
                    decodeString("", firstTextSeed, firstTextOffset, "", "", firstTextColumn);
                    String firstText = cursor.getString(cursor.getColumnIndex(((String) firstTextColumn[0]).intern()));
                    Object[] secondTextColumn = new Object[1];
                    decryptXor(true, new int[]{}, "", secondTextColumn);
                    String secondText = cursor.getString(cursor.getColumnIndex(((String) secondTextColumn[0]).intern()));
                    Object[] thirdTextColumn = new Object[1];
                    decryptXor(false, new int[]{}, "", thirdTextColumn);
                    String thirdText = cursor.getString(cursor.getColumnIndex(((String) thirdTextColumn[0]).intern()));
                    // View.getDefaultSize(0, 0) returns the size 0 for the UNSPECIFIED mode, so
                    // the seed is 26191.
                    char secretSeed = (char) (View.getDefaultSize(0, 0) + 26191);
                    // TextUtils.indexOf on an empty string finds nothing and gives -1, so the
                    // offset is 0.
                    int secretOffset = -1 - TextUtils.indexOf("", '0', 0);
                    Object[] secretColumn = new Object[1];
                    decodeString("", secretSeed, secretOffset, "", "", secretColumn);
                    // Unlike the transaction table, this blob is decrypted with no null check, so
                    // a NULL stored value reaches decrypt directly.
                    byte[] secret = this.cryptoHelper.decrypt(
                            cursor.getBlob(cursor.getColumnIndex(((String) secretColumn[0]).intern())),
                            this.cryptoHelper.getKey());
                    dsrps[filled] = new com.sylatix.upgrade.a.processDsrp(firstText, secondText, thirdText, secret);
                    filled++;
                } catch (GeneralSecurityException | InvalidInput e) {
                    e.printStackTrace();
                    cursor.close();
                    throw rethrow(e);
                }
            } while (cursor.moveToNext());
            cursor.close();
            char tableSeed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int tableOffset = View.getDefaultSize(0, 0) + 2091514734;
            Object[] tableName = new Object[1];
            decodeString("", tableSeed, tableOffset, "", "", tableName);
            // Every row is removed before reinsertion; a failure in the loop below leaves the
            // table partly filled.
            database.delete(((String) tableName[0]).intern(), null, null);
            int index = 0;
            while (index < count) {
                com.sylatix.upgrade.a.processDsrp dsrp = dsrps[index];
                try {
                    char insertSeed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 49287);
                    int insertOffset = TextUtils.lastIndexOf("", '0', 0) + 1;
                    Object[] insertSql = new Object[1];
                    decodeString("", insertSeed, insertOffset, "", "", insertSql);
                    SQLiteStatement statement = database.compileStatement(((String) insertSql[0]).intern());
                    // Only the first parameter is encrypted; the three text values are bound as
                    // read.
                    statement.bindBlob(1,
                            this.cryptoHelper.encryptForStorage(dsrp.processQrcTransaction()));
                    statement.bindString(2, dsrp.processApdu());
                    statement.bindString(3, dsrp.stopContactlessTransaction());
                    statement.bindString(4, dsrp.processDsrp());
                    // An insert result of -1 aborts the remaining rows with an unchecked exception
                    // whose message comes from decodeString.
                    if (statement.executeInsert() == -1L) {
                        char messageSeed = (char) (57581 - (KeyEvent.getMaxKeyCode() >> 16));
                        int messageOffset = ExpandableListView.getPackedPositionType(0L);
                        Object[] message = new Object[1];
                        decodeString("", messageSeed, messageOffset, "", "", message);
                        throw new LdeUncheckedException(((String) message[0]).intern());
                    }
                } catch (GeneralSecurityException | InvalidInput e) {
                    e.printStackTrace();
                    throw rethrow(e);
                }
                index++;
                int loopStep = sequenceC + 53;
                sequenceA = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            return;
        }
        int step = sequenceC + 53;
        sequenceA = step % 128;
        int parity = step % 2;
        // With no rows the table is neither deleted nor rewritten; the cursor is closed before the
        // method leaves.
        cursor.close();
        if (parity != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Rebuilds a table of one text column, one encrypted blob and two integer columns, in the same
     * read, delete and reinsert order as the other two tables.
     */
    private void rebuildApdus(SQLiteDatabase database) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
                && PatchProxy.proxy(database, this, redirect, "", SQLiteDatabase.class, void.class).isSupported) {
            return;
        }
        // getDefaultSize(0, 0) is 0, so the seed is 64657.
        char querySeed = (char) (64657 - View.getDefaultSize(0, 0));
        int queryOffset = Color.argb(0, 0, 0, 0);
        Object[] query = new Object[1];
        decodeString("", querySeed, queryOffset, "", "", query);
        Cursor cursor = database.rawQuery(((String) query[0]).intern(), null);
        // Unlike the other two methods, the count is read and the array allocated before the empty
        // check; with zero rows the array has length 0 and the method returns.
        int count = cursor.getCount();
        com.sylatix.upgrade.a.processApdu[] apdus = new com.sylatix.upgrade.a.processApdu[count];
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        int filled = 0;
        do {
            try {
                char textSeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                int textOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1446096285;
                Object[] textColumn = new Object[1];
                decodeString("", textSeed, textOffset, "", "", textColumn);
                String text = cursor.getString(cursor.getColumnIndex(((String) textColumn[0]).intern()));
                char secretSeed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                // The thread id shifted right by 22 is 0 for any id below 4194304, leaving the
                // offset at 1824632610.
                int secretOffset = (android.os.Process.myTid() >> 22) + 1824632610;
                Object[] secretColumn = new Object[1];
                decodeString("", secretSeed, secretOffset, "", "", secretColumn);
                // Decrypted with no null check; the two integer columns read with getLong below
                // give 0 for NULL.
                byte[] secret = this.cryptoHelper.decrypt(
                        cursor.getBlob(cursor.getColumnIndex(((String) secretColumn[0]).intern())),
                        this.cryptoHelper.getKey());
                Object[] firstNumberColumn = new Object[1];
                decryptXor(true, new int[]{}, "", firstNumberColumn);
                long firstNumber = cursor.getLong(cursor.getColumnIndex(((String) firstNumberColumn[0]).intern()));
                char secondNumberSeed = (char) (59852 - ExpandableListView.getPackedPositionGroup(0L));
                int secondNumberOffset = TextUtils.lastIndexOf("", '0') + 1;
                Object[] secondNumberColumn = new Object[1];
                decodeString("", secondNumberSeed, secondNumberOffset, "", "", secondNumberColumn);
                long secondNumber = cursor.getLong(cursor.getColumnIndex(((String) secondNumberColumn[0]).intern()));
                apdus[filled] = new com.sylatix.upgrade.a.processApdu(text, secret, firstNumber, secondNumber);
                filled++;
            } catch (GeneralSecurityException | InvalidInput e) {
                e.printStackTrace();
                cursor.close();
                throw rethrow(e);
            }
        } while (cursor.moveToNext());
        int step = sequenceC + 87;
        sequenceA = step % 128;
        int parity = step % 2;
        cursor.close();
        Object[] tableName = new Object[1];
        decryptXor(true, new int[]{}, "", tableName);
        // Deletion happens only after the full read loop has finished, so a failure while reading
        // leaves the table untouched.
        database.delete(((String) tableName[0]).intern(), null, null);
        int index = 0;
        while (index < count) {
            com.sylatix.upgrade.a.processApdu apdu = apdus[index];
            try {
                char insertSeed = (char) ExpandableListView.getPackedPositionType(0L);
                int insertOffset = 487769403 - MotionEvent.axisFromString("");
                Object[] insertSql = new Object[1];
                decodeString("", insertSeed, insertOffset, "", "", insertSql);
                SQLiteStatement statement = database.compileStatement(((String) insertSql[0]).intern());
                statement.bindString(1, apdu.stopContactlessTransaction());
                // The blob is encrypted again for storage, while the text and the two longs are
                // bound unchanged.
                statement.bindBlob(2,
                        this.cryptoHelper.encryptForStorage(apdu.processApdu()));
                statement.bindLong(3, apdu.MChipEngine());
                statement.bindLong(4, apdu.processQrcTransaction());
                long rowId = statement.executeInsert();
                statement.clearBindings();
                if (rowId == -1L) {
                    // Selects 29 characters from index 146 of keyChars, with no shift, no rotation
                    // and no reversal.
                    int[] spec = {146, 29, 0, 0};
                    Object[] message = new Object[1];
                    decryptXor(false, spec, "", message);
                    throw new LdeUncheckedException(((String) message[0]).intern());
                }
                int insertStep = sequenceC + 99;
                sequenceA = insertStep % 128;
                int insertParity = insertStep % 2;
            } catch (GeneralSecurityException | InvalidInput e) {
                e.printStackTrace();
                throw rethrow(e);
            }
            index++;
            int loopStep = sequenceC + 15;
            sequenceA = loopStep % 128;
            int loopParity = loopStep % 2;
        }
    }

    // Decodes data with a keystream seeded from stateKey, carryKey, seed and offset; the result goes to out[0].
    private static void decodeString(String data, char seed, int offset, String stateKey, String carryKey, Object[] out) {
        // When the redirect reports the call as supported, out[0] is never written, and the
        // callers' cast of out[0] then gets null.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[]{data, seed, offset, stateKey, carryKey, out,
                    String.class, char.class, int.class, String.class, String.class, Object[].class, void.class};
            if (PatchProxy.proxy(args, null, redirect, "").isSupported) {
                return;
            }
        }
        // The inputs are converted to char arrays before taking the lock; stateKey and carryKey
        // must each have at least four characters, since indexes 0 to 3 are read.
        char[] carryChars = carryKey != null ? carryKey.toCharArray() : null;
        char[] stateChars = stateKey != null ? stateKey.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // The position counter and the last value live in static fields of KeystreamState, so the
        // lock keeps concurrent decodes from overwriting each other's counter.
        synchronized (KeystreamState.lock) {
            // The arrays are cloned so the generator state starts fresh on each call and never
            // writes back into the caller's strings.
            char[] state = stateChars.clone();
            char[] carry = carryChars.clone();
            // The seed perturbs the first state word and the offset perturbs the third carry word,
            // so different seeds and offsets give different keystreams from the same keys.
            state[0] = (char) (seed ^ state[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] decoded = new char[length];
            KeystreamState.stopCount = 0;
            while (true) {
                int position = KeystreamState.stopCount;
                if (position >= length) {
                    break;
                }
                int next = (position + 2) % 4;
                int last = (position + 3) % 4;
                // For example, with state[0] = 2 and carry[2] = 5 at position 0, the value is (2 *
                // 32718 + 5) % 65535 = 65441, and it becomes the new state[3].
                char value = KeystreamState.stopChar = (char) ((state[position % 4] * 32718 + carry[next]) % 65535);
                // The carry is the quotient of the same product, so it stays small; for example,
                // (2 * 32718 + 5) / 65535 gives 0.
                carry[last] = (char) ((state[last] * 32718 + carry[next]) / 65535);
                state[last] = value;
                int current = KeystreamState.stopCount;
                // Each output char is the input char XORed with the fresh state word and the three
                // static key values; applying the same keystream again gives back the input.
                decoded[current] = (char) (dataChars[current] ^ state[last] ^ keyLong ^ sequenceB ^ keyChar);
                KeystreamState.stopCount = current + 1;
            }
            result = new String(decoded);
        }
        // The result is published outside the lock; a single call writes only out[0].
        out[0] = result;
    }

    // Decodes spec[1] chars of keyChars starting at spec[0], optionally rotated by spec[3],
    // reversed and shifted down by spec[2]; the result goes to out[0].
    private static void decryptXor(boolean reverse, int[] spec, String flags, Object[] out) {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                Object[] args = new Object[]{reverse, spec, flags, out,
                        boolean.class, int[].class, String.class, Object[].class, void.class};
                if (PatchProxy.proxy(args, null, redirect, "").isSupported) {
                    return;
                }
            }
            // getBytes with a charset name throws UnsupportedEncodingException for an unknown
            // name, and the catch below rethrows it unchecked.
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            String result;
            // BitStreamState.apduCount serves as the loop counter in every pass, so the whole
            // decode runs under its lock.
            synchronized (BitStreamState.lock) {
                // spec must hold at least four entries, and start plus length must lie within
                // keyChars, or arraycopy throws.
                int start = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] table = keyChars;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // flagBytes must be at least length long, because one byte is read for each
                // character.
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    BitStreamState.apduCount = 0;
                    char previous = '\0';
                    while (true) {
                        int position = BitStreamState.apduCount;
                        if (position >= length) {
                            break;
                        }
                        // Each flag byte selects the low bit: a character is doubled, gets the bit
                        // added, and has the previous output subtracted. For example, 10 with flag
                        // 1 after 0 gives 21, then 15 with flag 0 gives 30 - 21 = 9.
                        if (flagBytes[position] == 1) {
                            decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            decoded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decoded[position];
                        position++;
                        BitStreamState.apduCount = position;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places, which must not exceed length. For example,
                // length 5 and rotation 2 turn abcde into cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                // Reversal runs after rotation, so the two steps do not commute; cdeab reversed is
                // baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    BitStreamState.apduCount = 0;
                    while (true) {
                        int position = BitStreamState.apduCount;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        BitStreamState.apduCount = position;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every character; a shift of 0 or less leaves the
                // characters unchanged.
                if (shift > 0) {
                    BitStreamState.apduCount = 0;
                    while (true) {
                        int position = BitStreamState.apduCount;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= spec[2];
                        position++;
                        BitStreamState.apduCount = position;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves this method unchecked, so callers declare no
            // exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the crypto helper first, then rebuilds the three tables in a fixed order; a failure
     * stops the later tables, while tables already rebuilt stay rewritten.
     */
    @Override
    public final void upgrade(SQLiteDatabase database, Context context, DatabaseCrypto crypto) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[]{database, context, crypto,
                    SQLiteDatabase.class, Context.class, DatabaseCrypto.class, void.class};
            if (PatchProxy.proxy(args, this, redirect, "").isSupported) {
                return;
            }
        }
        // A new helper is made on each call from the given context, upgrade helper and crypto,
        // replacing any helper from an earlier call.
        this.cryptoHelper = new UpgradeCrypto(context, this.upgradeHelper, crypto);
        this.rebuildDsrps(database);
        this.rebuildApdus(database);
        this.rebuildTransactions(database);
        int step = sequenceA + 83;
        sequenceC = step % 128;
        if (step % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers pass RuntimeException as T, so checked exceptions get through without a throws
        // clause; callers write throw rethrow(e) so the compiler sees that path end.
        throw (T) thrown;
    }
}
