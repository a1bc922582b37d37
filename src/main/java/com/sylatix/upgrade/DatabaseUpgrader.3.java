/*
 * Re-encrypts the blobs stored in a SQLite table and writes them back row by row, then runs a
 * fixed series of follow-up statements. Each blob goes through contactlessHandler's decrypt, the
 * remote-KEK encryption from databaseUpgradeHelper, and contactlessHandler's encrypt before
 * storeApdu writes it. Every query, column name and statement text is built at call time by
 * decodeString, which fills a one-element Object array. loadKeyMappings fills keyMap from pairs of
 * old and new keys, and readRecord turns the current cursor row into a StoredRecord.
 * contactlessHandler and databaseUpgradeHelper must be non-null before upgradeTables runs, and
 * keyMap before loadKeyMappings.
 */
package com.sylatix.upgrade;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.UUID;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class DatabaseUpgrader implements DatabaseUpgradeStep {
    public static ChangeQuickRedirect 支;
    private static int otherCounter;
    /**
     * Filled by loadKeyMappings with the old key as map key. HashMap.put replaces an existing
     * entry, so when two rows share an old key the later row's new key wins.
     */
    private HashMap<String, String> keyMap;
    private ProfileVersion profileVersion;
    private static int stateCounter = 1;
    /**
     * Supplies the crypto object whose encryptDataUsingRemoteKekKey adds the remote KEK layer in
     * upgradeTables. A null value fails at the first row.
     */
    private DatabaseUpgradeHelper databaseUpgradeHelper;
    /**
     * Used twice per row: first to decrypt the stored blob with its own getKey(), then to encrypt
     * the KEK-wrapped bytes again before they are stored.
     */
    private UpgradeCrypto contactlessHandler;

    // Re-encrypts every stored blob with the remote KEK, writes it back and then runs the follow-up statements.
    private void upgradeTables(SQLiteDatabase database) {
        // When a redirect is installed and PatchProxy reports the call as supported, the
        // replacement has handled it and this body is skipped. Each method passes its own tag
        // string.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
                && PatchProxy.proxy(database, this, redirect, "6", SQLiteDatabase.class, void.class).isSupported) {
            return;
        }
        ViewConfiguration.getMaximumDrawingCacheSize();
        View.combineMeasuredStates(0, 0);
        View.combineMeasuredStates(0, 0);
        Object[] query = new Object[1];
        // The SELECT text is whatever decodeString writes into query[0]. intern() only returns the
        // canonical String instance.
        decodeString(57 - TextUtils.indexOf("", "", 0), 2260 + Color.alpha(0), (char) (ViewConfiguration.getWindowTouchSlop() >> 8), query);
        Cursor cursor = database.rawQuery(((String) query[0]).intern(), null);
        // On an empty result the method closes the cursor and returns here. The follow-up
        // statements further down therefore run only when at least one row was read.
        if (!cursor.moveToFirst()) {
            otherCounter = (stateCounter + 13) % 128;
            int i = otherCounter % 2;
            cursor.close();
            return;
        }
        do {
            Object[] keyColumn = new Object[1];
            decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 15, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2317, (char) (-1 - TextUtils.indexOf("", '0', 0)), keyColumn);
            // The row key is read by column name through DataUtils and passed unchanged to
            // storeApdu. There it selects the value bound for parameter 1 and identifies the row
            // being written.
            String columnString = DataUtils.getColumnString((String) keyColumn[0], cursor);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] blobColumn = new Object[1];
            decodeString(17 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), 2332 - TextUtils.getOffsetAfter("", 0), (char) (-16776675 - Color.rgb(0, 0, 0)), blobColumn);
            // The blob column's index is looked up from its decoded name on every row rather than
            // cached.
            byte[] blob = cursor.getBlob(cursor.getColumnIndex(((String) blobColumn[0]).intern()));
            ViewConfiguration.getGlobalActionKeyTimeout();
            ViewConfiguration.getZoomControlsTimeout();
            ViewConfiguration.getScrollFriction();
            ByteArray.of(blob);
            try {
                UpgradeCrypto crypto = this.contactlessHandler;
                // Removes the handler's own layer, leaving plain bytes for the KEK step.
                byte[] decrypted = crypto.decrypt(blob, crypto.getKey());
                TextUtils.getOffsetBefore("", 0);
                TextUtils.indexOf("", "");
                ExpandableListView.getPackedPositionForGroup(0);
                ByteArray.of(decrypted);
                // For a stored blob B: decrypt gives P, the remote KEK gives K, and the handler's
                // encrypt of K's bytes gives the value written back. The stored result holds the
                // KEK layer inside the handler layer.
                EncryptedData encryptDataUsingRemoteKekKey = this.databaseUpgradeHelper.getDatabaseUpgradeCrypto().encryptDataUsingRemoteKekKey(decrypted);
                KeyEvent.getDeadChar(0, 0);
                View.getDefaultSize(0, 0);
                ViewConfiguration.getMinimumFlingVelocity();
                KeyEvent.normalizeMetaState(0);
                TextUtils.getTrimmedLength("");
                Gravity.getAbsoluteGravity(0, 0);
                ByteArray.of(encryptDataUsingRemoteKekKey.getEncryptedData());
                EncryptedData reEncrypted = this.contactlessHandler.encrypt(encryptDataUsingRemoteKekKey.getEncryptedData());
                ViewConfiguration.getMinimumFlingVelocity();
                Color.rgb(0, 0, 0);
                View.resolveSizeAndState(0, 0, 0);
                ByteArray.of(reEncrypted.getEncryptedData());
                // Rewrites the same row the blob came from, keyed by the row key read above.
                storeApdu(database, reEncrypted.getEncryptedData(), columnString);
            } catch (GeneralSecurityException | InvalidInput e) {
                e.printStackTrace();
            }
        } while (cursor.moveToNext());
        // The cursor must be closed before the follow-up statements run on the same database.
        cursor.close();
        // Eight statements run in fixed order, once per call, after every row has been handled. An
        // SQLException from any of them propagates to the caller, and the statements before it
        // stay applied unless the caller has wrapped this call in a transaction.
        Object[] sql1 = new Object[1];
        decodeString(18 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1469 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) ((ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)) + 46016), sql1);
        database.execSQL(((String) sql1[0]).intern());
        Object[] sql2 = new Object[1];
        decodeString((ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)) + 94, TextUtils.indexOf("", '0', 0) + 2499, (char) (TextUtils.indexOf("", '0') + 37794), sql2);
        database.execSQL(((String) sql2[0]).intern());
        Object[] sql3 = new Object[1];
        decodeString(107 - KeyEvent.normalizeMetaState(0), 2593 - (android.os.Process.myTid() >> 22), (char) TextUtils.indexOf("", ""), sql3);
        database.execSQL(((String) sql3[0]).intern());
        Object[] sql4 = new Object[1];
        decodeString((KeyEvent.getMaxKeyCode() >> 16) + 23, 2699 - TextUtils.indexOf("", '0', 0), (char) (1 - (android.os.Process.getElapsedCpuTime() > 0 ? 1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : -1))), sql4);
        database.execSQL(((String) sql4[0]).intern());
        Object[] sql5 = new Object[1];
        decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 161, 2723 - KeyEvent.normalizeMetaState(0), (char) (38315 - android.os.Process.getGidForName("")), sql5);
        database.execSQL(((String) sql5[0]).intern());
        Object[] sql6 = new Object[1];
        decodeString(TextUtils.indexOf("", '0') + 108, KeyEvent.getDeadChar(0, 0) + 2884, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), sql6);
        database.execSQL(((String) sql6[0]).intern());
        Object[] sql7 = new Object[1];
        decodeString((SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1)) + 29, 2991 - TextUtils.getTrimmedLength(""), (char) (ExpandableListView.getPackedPositionType(0) + 39828), sql7);
        database.execSQL(((String) sql7[0]).intern());
        Object[] sql8 = new Object[1];
        decodeString(8 - (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)), TextUtils.indexOf("", '0', 0) + 2254, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), sql8);
        database.execSQL(((String) sql8[0]).intern());
        int i2 = otherCounter + 107;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    // Maps each old key to its new one; a key that would map to itself gets a fresh random id.
    private void loadKeyMappings(SQLiteDatabase database) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
                && PatchProxy.proxy(database, this, redirect, "7", SQLiteDatabase.class, void.class).isSupported) {
            return;
        }
        int i = otherCounter + 67;
        stateCounter = i % 128;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] query = new Object[1];
        if (i % 2 == 0) {
            decodeString(88 * (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)), TextUtils.indexOf("", "", 0), (char) Color.argb(0, 0, 0, 1), query);
        } else {
            decodeString((degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)) + 72, TextUtils.indexOf("", "", 0), (char) Color.argb(0, 0, 0, 0), query);
        }
        // Each row of this cursor supplies one old/new key pair.
        Cursor rawQuery = database.rawQuery(((String) query[0]).intern(), null);
        // With no rows, keyMap stays unchanged and the closing statement below is not executed.
        if (rawQuery.moveToFirst()) {
            while (true) {
                Object[] oldKeyColumn = new Object[1];
                decodeString((int) ((CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0d ? 1 : (CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0d ? 0 : -1)) + 7), 72 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), (char) (ImageFormat.getBitsPerPixel(0) + 39668), oldKeyColumn);
                // Old key, read from the first decoded column name.
                String columnString = DataUtils.getColumnString((String) oldKeyColumn[0], rawQuery);
                Object[] newKeyColumn = new Object[1];
                decodeString(22 - TextUtils.indexOf("", "", 0, 0), 78 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), newKeyColumn);
                // New key, read from the second decoded column name.
                String columnString2 = DataUtils.getColumnString((String) newKeyColumn[0], rawQuery);
                // The comparison is exact and case-sensitive. Old "A" with new "A" stores "A"
                // mapped to a random UUID string, while old "A" with new "a" keeps "a".
                if (columnString.equals(columnString2)) {
                    columnString2 = UUID.randomUUID().toString();
                }
                this.keyMap.put(columnString, columnString2);
                if (!rawQuery.moveToNext()) {
                    break;
                }
            }
            int i2 = otherCounter + 55;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            // The cursor is closed before the single follow-up statement runs. That statement runs
            // only when at least one mapping row was read.
            rawQuery.close();
            Object[] sql = new Object[1];
            decodeString(48 - android.os.Process.getGidForName(""), 101 + (ViewConfiguration.getPressedStateDuration() >> 16), (char) (65156 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), sql);
            database.execSQL(((String) sql[0]).intern());
            return;
        }
        int i4 = otherCounter + 89;
        stateCounter = i4 % 128;
        if (i4 % 2 == 0) {
            try {
                int i5 = 17 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Writes the data back for the given row; rows whose key matches none of the known names are left as they are.
    private void storeApdu(SQLiteDatabase database, byte[] encryptedData, String rowKey) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = {database, encryptedData, rowKey, SQLiteDatabase.class, byte[].class, String.class, void.class};
            if (PatchProxy.proxy(args, this, redirect, "8").isSupported) {
                return;
            }
        }
        otherCounter = (stateCounter + 81) % 128;
        Object[] statementSql = new Object[1];
        decodeString(95 + Color.alpha(0), 3306 + (android.os.Process.getElapsedCpuTime() > 0 ? 1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : -1)), (char) (37335 - (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0d ? 1 : (CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0d ? 0 : -1))), statementSql);
        // The compiled statement takes its three parameters by index below: 1 is the string chosen
        // from the row key, 2 is the re-encrypted blob, and 3 is the row key.
        SQLiteStatement compileStatement = database.compileStatement(((String) statementSql[0]).intern());
        ExpandableListView.getPackedPositionForGroup(0);
        Color.alpha(0);
        TypedValue.complexToFloat(0);
        ViewConfiguration.getEdgeSlop();
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getFadingEdgeLength();
        ByteArray.of(encryptedData).toHexString();
        View.combineMeasuredStates(0, 0);
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        int length = encryptedData.length;
        Object[] firstKey = new Object[1];
        decodeString(13 + TextUtils.getCapsMode("", 0, 0), 3472 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) TextUtils.indexOf("", ""), firstKey);
        Object[] boundValue = new Object[1];
        // The row key is trimmed and compared, ignoring case, against up to three decoded names in
        // turn. The first name that matches decides which decoded string goes into boundValue. A
        // key such as " Name " matches a decoded "name".
        if (rowKey.trim().equalsIgnoreCase(((String) firstKey[0]).intern())) {
            decodeString(13 + Color.green(0), 3485 + ExpandableListView.getPackedPositionType(0), (char) (4849 + ((int) (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0d ? 1 : (CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0d ? 0 : -1)))), boundValue);
        } else {
            Object[] secondKey = new Object[1];
            decodeString(7 + TextUtils.indexOf("", ""), 3498 + (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) KeyEvent.normalizeMetaState(0), secondKey);
            // Reached only when the first name did not match.
            if (rowKey.trim().equalsIgnoreCase(((String) secondKey[0]).intern())) {
                int i = otherCounter + 27;
                stateCounter = i % 128;
                int i2 = i % 2;
                decodeString(7 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), 3504 + (SystemClock.elapsedRealtimeNanos() > 0 ? 1 : (SystemClock.elapsedRealtimeNanos() == 0 ? 0 : -1)), (char) (ViewConfiguration.getTouchSlop() >> 8), boundValue);
            } else {
                Object[] thirdKey = new Object[1];
                decodeString(18 - (ViewConfiguration.getPressedStateDuration() >> 16), 3512 + View.resolveSizeAndState(0, 0, 0), (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 35291), thirdKey);
                // If none of the three names match, the method leaves here and the compiled
                // statement is never executed.
                if (!rowKey.trim().equalsIgnoreCase(((String) thirdKey[0]).intern())) {
                    return;
                }
                int i = otherCounter + 113;
                stateCounter = i % 128;
                int i2 = i % 2;
                decodeString(7 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 3530 + (ViewConfiguration.getEdgeSlop() >> 16), (char) (ViewConfiguration.getWindowTouchSlop() >> 8), boundValue);
            }
        }
        // Parameter 3 gets rowKey untrimmed, exactly as read from the row, even though the name
        // tests above used the trimmed form.
        compileStatement.bindString(1, ((String) boundValue[0]).intern());
        compileStatement.bindBlob(2, encryptedData);
        compileStatement.bindString(3, rowKey);
        // The count of affected rows returned here is not used, so a row key that matches no row
        // passes silently. clearBindings resets all three parameters.
        compileStatement.executeUpdateDelete();
        compileStatement.clearBindings();
    }

    /**
     * Builds a StoredRecord from the cursor's current row without moving the cursor; the caller
     * positions it first. Being static, it reads no instance fields. When the redirect reports the
     * call as supported, the redirect's result is returned instead. The four string columns and
     * two blob columns are passed to the constructor in the order they are read, so reordering
     * these reads would put values into the wrong StoredRecord fields.
     */
    private static com.sylatix.upgrade.results.StoredRecord readRecord(Cursor cursor) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(cursor, null, redirect, "9", Cursor.class, com.sylatix.upgrade.results.StoredRecord.class);
            if (proxy.isSupported) {
                return (com.sylatix.upgrade.results.StoredRecord) proxy.result;
            }
        }
        Object[] column1 = new Object[1];
        decodeString(AndroidCharacter.getMirror('0') - 41, 72 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (39668 + MotionEvent.axisFromString("")), column1);
        // First string value. It reads the same column loadKeyMappings reads as its old key, since
        // both calls pass decodeString the same offset and character.
        String columnString = DataUtils.getColumnString((String) column1[0], cursor);
        Object[] column2 = new Object[1];
        decodeString(10 + TextUtils.getOffsetAfter("", 0), 228 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) TextUtils.indexOf("", "", 0), column2);
        String columnString2 = DataUtils.getColumnString((String) column2[0], cursor);
        Object[] column3 = new Object[1];
        decodeString(AndroidCharacter.getMirror('0') - 42, 3080 + TextUtils.getCapsMode("", 0, 0), (char) (55284 - Color.blue(0)), column3);
        String columnString3 = DataUtils.getColumnString((String) column3[0], cursor);
        Object[] column4 = new Object[1];
        decodeString(6 + (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)), 3086 + (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (1 + android.os.Process.getGidForName("")), column4);
        String columnString4 = DataUtils.getColumnString((String) column4[0], cursor);
        Object[] column5 = new Object[1];
        decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 14, 3093 - Drawable.resolveOpacity(0, 0), (char) Color.green(0), column5);
        // The two blob columns are read through DataUtils.getColumnBlob by name, like the string
        // columns above.
        byte[] columnBlob = DataUtils.getColumnBlob((String) column5[0], cursor);
        Object[] column6 = new Object[1];
        decodeString(8 - TextUtils.indexOf("", '0'), 3107 - TextUtils.indexOf("", "", 0), (char) (View.MeasureSpec.getSize(0) + 3253), column6);
        byte[] columnBlob2 = DataUtils.getColumnBlob((String) column6[0], cursor);
        com.sylatix.upgrade.results.StoredRecord storedRecord = new com.sylatix.upgrade.results.StoredRecord(columnString, columnString2, columnString3, columnString4, columnBlob, columnBlob2);
        int i = stateCounter + 101;
        otherCounter = i % 128;
        if (i % 2 == 0) {
            return storedRecord;
        }
        return storedRecord;
    }
}
