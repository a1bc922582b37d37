/*
 * Re-encrypts the rows of several tables of an SQLite database and stores them again with a MAC,
 * as one upgrade step. upgrade puts the database, the DatabaseCrypto and a new UpgradeCrypto into
 * fields, then runs six migrations in a fixed order. Most migrations read rows through a query,
 * decrypt each stored blob as DstDekEncryptedData, encrypt it again and keep the rows in a list.
 * They then close the cursor, run further SQL statements and write each row back with a MAC from
 * computeMac. Every SQL text, column name and log message comes from decode, which reads from the
 * static encodedStrings table. The constructor and every method except sneakyThrow first offer the
 * call to the static 支 redirect, and they stop early when the redirect reports the call as
 * handled.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.sylatix.upgrade.data.model.LegacyCredential;
import com.sylatix.upgrade.data.model.LegacyEntry;
import com.sylatix.upgrade.data.model.LegacyItem;
import com.sylatix.upgrade.data.model.LegacyKey;
import com.sylatix.upgrade.data.model.LegacyValue;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.text.decode.DecodeState;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Per-run state lives in instance fields that upgrade sets, while the redirect, the string table
 * and the counters are static and shared by all instances.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class DatabaseUpgrader implements DatabaseUpgradeStep {
    // Control-flow counters; their parity selects between the regular and the failing paths.
    private static int counterA;
    /**
     * counterA starts at 0 and counterB at 1. Every update reduces a sum % 128, so both stay in
     * 0..127.
     */
    private static int counterB = 1;
    /**
     * Static redirect that every guarded member checks first. While it is null, each member runs
     * its own body.
     */
    public static ChangeQuickRedirect 支;
    /**
     * Holds the 3452 chars filled in by the static block. decode reads chars offset to
     * offset+length-1 from it, so each offset plus length must stay within 3452.
     */
    private static char[] encodedStrings;
    /**
     * decode multiplies this by the char index. After the casts in decode, only the low 16 bits of
     * each XOR result survive.
     */
    private static long decodeKey;
    /**
     * Built in upgrade from the context, upgradeHelper and crypto. The migrations use it to
     * decrypt stored blobs and encrypt them again, so they must not run before upgrade sets it.
     */
    private UpgradeCrypto cryptoHelper;
    /**
     * Set by upgrade. Every query, statement, insert and update in the migrations goes through
     * this handle.
     */
    private SQLiteDatabase database;
    /**
     * Set by upgrade. Only computeMac reads it, to produce the MAC stored beside each row.
     */
    private DatabaseCrypto crypto;
    /**
     * Created once in the constructor with a decoded tag. The migrations write their info lines
     * through it.
     */
    private LogUtils logger;
    /**
     * Kept from the constructor until upgrade passes it to UpgradeCrypto. It has no other use in
     * this class.
     */
    private DatabaseUpgradeHelper upgradeHelper;

    static {
        // Reads the ISO-8859-1 bytes of the literal as big-endian two-byte chars, so filling 3452
        // chars takes 6904 bytes. Any failure ends class initialisation through sneakyThrow.
        try {
            char[] chars = new char[3452];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 3452);
            encodedStrings = chars;
            decodeKey = 772202112287194391L;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw is never reached. It only marks that
            // the block cannot complete normally.
            throw sneakyThrow(thrown);
        }
    }

    public DatabaseUpgrader(DatabaseUpgradeHelper upgradeHelper) {
        // When the redirect returns a ConstructorCode, afterSuper runs on this instance and the
        // constructor returns before logger and upgradeHelper are set.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{upgradeHelper});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        Object[] decoded = new Object[1];
        // View.MeasureSpec.getSize(0) and Gravity.getAbsoluteGravity(0, 0) both give 0, so the
        // length here is 16 and the XOR key char is 0.
        decode(16 - View.MeasureSpec.getSize(0), ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                (char) Gravity.getAbsoluteGravity(0, 0), decoded);
        logger = LogUtils.getInstance(((String) decoded[0]).intern());
        // Only stored here. Nothing cryptographic happens until upgrade builds cryptoHelper from
        // this helper.
        this.upgradeHelper = upgradeHelper;
    }

    /**
     * Migrates entry rows. For each row it reads name, id, number and a blob, and encrypts the
     * decrypted blob again. After the cursor closes it logs, runs two statements and inserts every
     * buffered entry with a MAC. If there are no rows, it still logs and runs both statements but
     * inserts nothing.
     */
    private void migrateEntries() throws GeneralSecurityException {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "2", void.class).isSupported) {
            return;
        }
        ExpandableListView.getPackedPositionForChild(0, 0);
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getMaximumFlingVelocity();
        ArrayList<LegacyEntry> entries = new ArrayList<>();
        float pointLength = PointF.length(0.0F, 0.0F);
        Object[] decoded = new Object[1];
        // PointF.length(0, 0) is 0, so the sign term adds 0 and the length is 32.
        decode((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 32,
                603 - (byte) KeyEvent.getModifierMetaStateMask(),
                (char) (android.os.Process.getGidForName("") + 62789), decoded);
        Cursor cursor = database.rawQuery(((String) decoded[0]).intern(), null);
        // All rows are read into entries and the cursor is closed before any statement runs. The
        // writes below therefore never happen while this cursor is open.
        if (cursor.moveToFirst()) {
            do {
                LegacyEntry entry = new LegacyEntry();
                decoded = new Object[1];
                // Color.rgb(0, 0, 0) is opaque black, -16777216 as an int, so the length here is
                // -16777209 + 16777216 = 7.
                decode(-16777209 - Color.rgb(0, 0, 0), 785 - (KeyEvent.getMaxKeyCode() >> 16),
                        (char) (206 - android.os.Process.getGidForName("")), decoded);
                entry.setName(cursor.getString(cursor.getColumnIndex(((String) decoded[0]).intern())));
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                float minVolume = AudioTrack.getMinVolume();
                decoded = new Object[1];
                decode((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 10,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1612,
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 17686), decoded);
                // The id column is read as a long and kept as its decimal text, so a stored 42
                // becomes the string "42".
                entry.setId(String.valueOf(cursor.getLong(cursor.getColumnIndex(((String) decoded[0]).intern()))));
                decoded = new Object[1];
                decode(KeyEvent.getDeadChar(0, 0) + 15, TextUtils.getOffsetBefore("", 0) + 1622,
                        (char) (TextUtils.indexOf("", "", 0) + 62264), decoded);
                // Kept as text here and parsed back with Long.parseLong when the row is bound for
                // insert.
                entry.setNumber(cursor.getString(cursor.getColumnIndex(((String) decoded[0]).intern())));
                decoded = new Object[1];
                decode(TextUtils.indexOf("", '0', 0, 0) + 10, 1636 - android.os.Process.getGidForName(""),
                        (char) (ViewConfiguration.getPressedStateDuration() >> 16), decoded);
                // The stored blob is decrypted as DstDekEncryptedData and then encrypted again by
                // cryptoHelper. An exception from either call leaves the method before either
                // statement below runs.
                byte[] storedData = DataUtils.getColumnBlob((String) decoded[0], cursor);
                byte[] plainData = cryptoHelper.decrypt(new DstDekEncryptedData(storedData));
                ViewConfiguration.getEdgeSlop();
                android.os.Process.myPid();
                ExpandableListView.getPackedPositionType(0L);
                ByteArray.of(plainData).toHexString();
                // Only the encrypted bytes are kept. The MAC later covers the hex text of exactly
                // these bytes.
                entry.setData(cryptoHelper.encrypt(plainData).getEncryptedData());
                entries.add(entry);
            } while (cursor.moveToNext());
            int counter = counterA + 25;
            counterB = counter % 128;
            int parity = counter % 2;
            cursor.close();
            decoded = new Object[1];
            decode(25 - (ViewConfiguration.getTouchSlop() >> 8), TextUtils.indexOf("", '0', 0, 0) + 1676,
                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 20842), decoded);
            logger.infoLog(((String) decoded[0]).intern());
            decoded = new Object[1];
            decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39,
                    (byte) KeyEvent.getModifierMetaStateMask() + 1396,
                    (char) (47856 - View.resolveSize(0, 0)), decoded);
            // These two statements run in this order once all rows are buffered. The empty branch
            // at the end of the method runs a pair built the same way.
            database.execSQL(((String) decoded[0]).intern());
            decoded = new Object[1];
            decode(178 - TextUtils.getTrimmedLength(""), Gravity.getAbsoluteGravity(0, 0) + 1434,
                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52033), decoded);
            database.execSQL(((String) decoded[0]).intern());
            for (LegacyEntry entry : entries) {
                decoded = new Object[1];
                decode(126 - (ViewConfiguration.getFadingEdgeLength() >> 16), Color.rgb(0, 0, 0) + 16778916,
                        (char) (1 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())), decoded);
                // A statement is compiled for each entry, and its bindings are cleared after its
                // single insert.
                SQLiteStatement statement = database.compileStatement(((String) decoded[0]).intern());
                // The MAC message joins id, name, number and the hex text of the new data with no
                // separators. For example, id "7", name "A", number "12" and data bytes 0x0A 0xFF
                // give "7A12" followed by the hex text of those two bytes.
                byte[] mac = computeMac(new StringBuilder().append(entry.getId())
                        .append(entry.getName()).append(entry.getNumber())
                        .append(ByteArray.of(entry.getData()).toHexString()).toString());
                ViewConfiguration.getScrollDefaultDelay();
                Color.rgb(0, 0, 0);
                ViewConfiguration.getKeyRepeatDelay();
                ViewConfiguration.getScrollFriction();
                ViewConfiguration.getKeyRepeatTimeout();
                ViewConfiguration.getScrollDefaultDelay();
                ByteArray.of(mac).toHexString();
                // Positions 1 to 5 take id, data, number, name and MAC, in the order of the
                // placeholders in the decoded statement.
                statement.bindString(1, entry.getId());
                statement.bindBlob(2, entry.getData());
                // Long.parseLong throws NumberFormatException for text that is not a decimal long,
                // such as "12a". That exception passes through the GeneralSecurityException
                // handler in upgrade.
                statement.bindLong(3, Long.parseLong(entry.getNumber()));
                statement.bindString(4, entry.getName());
                statement.bindBlob(5, mac);
                long rowId = statement.executeInsert();
                statement.clearBindings();
                // executeInsert returns -1 when the insert fails. That raises
                // LdeUncheckedException and skips the remaining entries, and rows inserted before
                // it are not removed here.
                if (rowId != -1L) {
                    continue;
                }
                decoded = new Object[1];
                decode(ExpandableListView.getPackedPositionGroup(0L) + 29,
                        ExpandableListView.getPackedPositionGroup(0L) + 550,
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 2147), decoded);
                throw new LdeUncheckedException(((String) decoded[0]).intern());
            }
            ViewConfiguration.getScrollBarSize();
            ViewConfiguration.getScrollDefaultDelay();
            AudioTrack.getMaxVolume();
            counter = counterB + 89;
            counterA = counter % 128;
            parity = counter % 2;
            return;
        }
        // No rows were found: the cursor is closed, a message is logged and the two statements
        // run, with no inserts.
        cursor.close();
        decoded = new Object[1];
        decode(Gravity.getAbsoluteGravity(0, 0) + 37, 1358 - (ViewConfiguration.getTapTimeout() >> 16),
                (char) (Gravity.getAbsoluteGravity(0, 0) + 2631), decoded);
        logger.infoLog(((String) decoded[0]).intern());
        decoded = new Object[1];
        decode(39 - (ViewConfiguration.getTouchSlop() >> 8), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1395,
                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 47856), decoded);
        database.execSQL(((String) decoded[0]).intern());
        decoded = new Object[1];
        decode(TextUtils.getCapsMode("", 0, 0) + 178, (KeyEvent.getMaxKeyCode() >> 16) + 1434,
                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 52033), decoded);
        database.execSQL(((String) decoded[0]).intern());
    }

    /**
     * Migrates item rows. It reads id, name, type and a blob per row and encrypts the decrypted
     * blob again. After the cursor closes it runs two statements, then inserts each item with a
     * MAC that also covers a fixed decoded text. If there are no rows, it runs the two statements
     * only.
     */
    private void migrateItems() throws GeneralSecurityException {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "3", void.class).isSupported) {
            return;
        }
        int counter = counterB + 15;
        counterA = counter % 128;
        int parity = counter % 2;
        ViewConfiguration.getMinimumFlingVelocity();
        AudioTrack.getMaxVolume();
        ViewConfiguration.getMaximumDrawingCacheSize();
        Object[] decoded = new Object[1];
        decode(35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 2715 - TextUtils.getOffsetBefore("", 0),
                (char) (KeyEvent.getMaxKeyCode() >> 16), decoded);
        String query = ((String) decoded[0]).intern();
        Cursor cursor = database.rawQuery(query, null);
        // On an empty result the branch at the end of the method only closes the cursor and runs
        // two statements.
        if (cursor.moveToFirst()) {
            ArrayList<LegacyItem> items = new ArrayList<>();
            counter = counterB + 125;
            counterA = counter % 128;
            parity = counter % 2;
            do {
                LegacyItem item = new LegacyItem();
                decoded = new Object[1];
                decode(8 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                        786 - Long.signum(SystemClock.uptimeMillis()),
                        (char) (Drawable.resolveOpacity(0, 0) + 207), decoded);
                String id = DataUtils.getColumnString((String) decoded[0], cursor);
                decoded = new Object[1];
                decode(TextUtils.getTrimmedLength("") + 12, 3066 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) Color.blue(0), decoded);
                cursor.getString(cursor.getColumnIndex(((String) decoded[0]).intern()));
                decoded = new Object[1];
                decode(14 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        3078 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) TextUtils.indexOf("", "", 0, 0), decoded);
                String name = DataUtils.getColumnString((String) decoded[0], cursor);
                decoded = new Object[1];
                decode(10 - Color.alpha(0), (android.os.Process.myPid() >> 22) + 2349,
                        (char) (20670 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))), decoded);
                String type = DataUtils.getColumnString((String) decoded[0], cursor);
                decoded = new Object[1];
                decode(Color.blue(0) + 16, 3092 - View.resolveSize(0, 0),
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16), decoded);
                // The blob goes through the same decrypt-then-encrypt cycle as the other tables. A
                // failure leaves the method before any statement runs.
                byte[] storedData = DataUtils.getColumnBlob((String) decoded[0], cursor);
                byte[] plainData = cryptoHelper.decrypt(new DstDekEncryptedData(storedData));
                android.os.Process.myPid();
                ViewConfiguration.getScrollBarFadeDuration();
                Color.green(0);
                ByteArray.of(plainData).toHexString();
                EncryptedData data = cryptoHelper.encrypt(plainData);
                // The item's fields are set only after both crypto calls have succeeded, so items
                // only ever holds fully converted rows.
                item.setId(id);
                item.setName(name);
                item.setType(type);
                item.setData(data.getEncryptedData());
                items.add(item);
            } while (cursor.moveToNext());
            cursor.close();
            TextUtils.indexOf("", '0');
            ViewConfiguration.getPressedStateDuration();
            ViewConfiguration.getTapTimeout();
            // View.MeasureSpec.makeMeasureSpec(0, 0) is 0, so this length is 42.
            int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 42;
            int offset = 2792 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout());
            float minVolume = AudioTrack.getMinVolume();
            decoded = new Object[1];
            decode(length, offset, (char) (43442 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), decoded);
            // These two statements run after every item is buffered and the cursor is closed, and
            // before the first insert.
            database.execSQL(((String) decoded[0]).intern());
            decoded = new Object[1];
            decode(233 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 2833,
                    (char) Drawable.resolveOpacity(0, 0), decoded);
            database.execSQL(((String) decoded[0]).intern());
            Iterator<LegacyItem> iterator = items.iterator();
            counter = counterB + 95;
            counterA = counter % 128;
            parity = counter % 2;
            while (iterator.hasNext()) {
                LegacyItem item = iterator.next();
                // A statement is compiled for each item, like the other migrations, and its
                // bindings are cleared after the insert.
                int statementLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 137;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                decoded = new Object[1];
                decode(statementLength, 3143 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        (char) (ViewConfiguration.getEdgeSlop() >> 16), decoded);
                SQLiteStatement statement = database.compileStatement(((String) decoded[0]).intern());
                decoded = new Object[1];
                decode(TextUtils.indexOf("", '0', 0) + 4, 913 - android.os.Process.getGidForName(""),
                        (char) (62323 - ExpandableListView.getPackedPositionGroup(0L)), decoded);
                // This decoded text is the same for every item. It is both hashed, between type
                // and name, and bound at position 5, so the MAC covers the column value that is
                // stored.
                String extraValue = ((String) decoded[0]).intern();
                // The MAC message is id, type, the fixed text, name and then the hex text of the
                // new data, joined without separators.
                byte[] mac = computeMac(new StringBuilder().append(item.getId())
                        .append(item.getType()).append(extraValue).append(item.getName())
                        .append(ByteArray.of(item.getData()).toHexString()).toString());
                TextUtils.indexOf("", '0', 0);
                TextUtils.getTrimmedLength("");
                ViewConfiguration.getEdgeSlop();
                ViewConfiguration.getEdgeSlop();
                ViewConfiguration.getMaximumFlingVelocity();
                TextUtils.indexOf("", '0', 0);
                ByteArray.of(mac).toHexString();
                // Positions 1 to 6 take id, type, data, name, the fixed text and the MAC.
                statement.bindString(1, item.getId());
                statement.bindString(2, item.getType());
                statement.bindBlob(3, item.getData());
                statement.bindString(4, item.getName());
                statement.bindString(5, extraValue);
                statement.bindBlob(6, mac);
                long rowId = statement.executeInsert();
                statement.clearBindings();
                // A -1 row id stops the migration with LdeUncheckedException, and items after the
                // failing one are not inserted.
                if (rowId != -1L) {
                    continue;
                }
                decoded = new Object[1];
                decode(KeyEvent.getDeadChar(0, 0) + 29, 549 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) (Color.rgb(0, 0, 0) + 16779362), decoded);
                throw new LdeUncheckedException(((String) decoded[0]).intern());
            }
            AndroidCharacter.getMirror('0');
            ViewConfiguration.getEdgeSlop();
            TypedValue.complexToFloat(0);
            return;
        }
        // Empty table: nothing is buffered, and only the cursor close and the two statements take
        // place.
        cursor.close();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getJumpTapTimeout();
        ImageFormat.getBitsPerPixel(0);
        decoded = new Object[1];
        decode(Color.red(0) + 42, 2791 - Drawable.resolveOpacity(0, 0),
                (char) (43442 - TextUtils.indexOf("", "")), decoded);
        database.execSQL(((String) decoded[0]).intern());
        decoded = new Object[1];
        decode(233 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 2833 - TextUtils.indexOf("", "", 0),
                (char) (ViewConfiguration.getTouchSlop() >> 8), decoded);
        database.execSQL(((String) decoded[0]).intern());
        counter = counterA + 71;
        counterB = counter % 128;
        parity = counter % 2;
    }

    /**
     * Migrates credential rows. For each row it reads id, number, blob, name, profile key and
     * index, and encrypts the decrypted blob again. After logging and running two statements, it
     * looks up a profile version per credential and inserts the row with an eight-value binding
     * and a MAC.
     */
    private void migrateCredentials() throws GeneralSecurityException {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "4", void.class).isSupported) {
            return;
        }
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getTapTimeout();
        ExpandableListView.getPackedPositionGroup(0L);
        Object[] decoded = new Object[1];
        decode(TextUtils.lastIndexOf("", '0') + 23, 1933 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (char) (TextUtils.indexOf("", '0', 0, 0) + 1), decoded);
        String query = ((String) decoded[0]).intern();
        Cursor cursor = database.rawQuery(query, null);
        // On an empty result, a message is logged, two statements run and the method returns
        // without inserting.
        if (!cursor.moveToFirst()) {
            int counter = counterA + 3;
            counterB = counter % 128;
            int parity = counter % 2;
            cursor.close();
            decoded = new Object[1];
            decode(AndroidCharacter.getMirror('0'), 1955 - KeyEvent.normalizeMetaState(0),
                    (char) (1 - Long.signum(SystemClock.uptimeMillis())), decoded);
            logger.infoLog(((String) decoded[0]).intern());
            decoded = new Object[1];
            decode(29 - (ViewConfiguration.getTouchSlop() >> 8),
                    Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 2003,
                    (char) (1 - Long.signum(SystemClock.elapsedRealtimeNanos())), decoded);
            database.execSQL(((String) decoded[0]).intern());
            decoded = new Object[1];
            decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 269, Long.signum(SystemClock.uptimeMillis()) + 2031,
                    (char) (-16777216 - Color.rgb(0, 0, 0)), decoded);
            database.execSQL(((String) decoded[0]).intern());
            counter = counterA + 51;
            counterB = counter % 128;
            if (counter % 2 != 0) {
                return;
            }
            throw new NullPointerException();
        }
        ArrayList<LegacyCredential> credentials = new ArrayList<>();
        do {
            LegacyCredential credential = new LegacyCredential();
            decoded = new Object[1];
            decode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 7, 833 - AndroidCharacter.getMirror('0'),
                    (char) (TextUtils.indexOf("", '0') + 208), decoded);
            credential.setId(cursor.getString(cursor.getColumnIndex(((String) decoded[0]).intern())));
            decoded = new Object[1];
            decode(Color.red(0) + 3, 2301 - Color.red(0),
                    (char) (ExpandableListView.getPackedPositionChild(0L) + 63571), decoded);
            // The column is read as a long and narrowed to int, which keeps only the low 32 bits,
            // so 4294967297 becomes 1.
            credential.setNumber((int) cursor.getLong(cursor.getColumnIndex(((String) decoded[0]).intern())));
            decoded = new Object[1];
            decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 3, 2304 - (ViewConfiguration.getEdgeSlop() >> 16),
                    (char) (1 - Long.signum(android.os.Process.getElapsedCpuTime())), decoded);
            byte[] storedData = DataUtils.getColumnBlob((String) decoded[0], cursor);
            // The same decrypt-then-encrypt cycle as the other tables. A failure here comes before
            // the cursor is closed and before the statements run.
            byte[] plainData = cryptoHelper.decrypt(new DstDekEncryptedData(storedData));
            View.resolveSize(0, 0);
            Color.blue(0);
            TextUtils.indexOf("", "");
            ByteArray.of(plainData).toHexString();
            credential.setData(cryptoHelper.encrypt(plainData).getEncryptedData());
            int nameLength = 10 - (android.os.Process.myPid() >> 22);
            int nameOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2349;
            float complexValue = TypedValue.complexToFloat(0);
            decoded = new Object[1];
            decode(nameLength, nameOffset,
                    (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 20670), decoded);
            credential.setName(cursor.getString(cursor.getColumnIndex(((String) decoded[0]).intern())));
            decoded = new Object[1];
            decode(6 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2359,
                    (char) (3429 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), decoded);
            // The profile key is kept so that getProfileVersion can look up a version for this
            // credential after the statements below have run.
            credential.setProfileKey(cursor.getString(cursor.getColumnIndex(((String) decoded[0]).intern())));
            decoded = new Object[1];
            decode(View.getDefaultSize(0, 0) + 10, 2365 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (char) (23332 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), decoded);
            // Narrowed to int in the same way as number, so values beyond the int range wrap.
            credential.setIndex((int) cursor.getLong(cursor.getColumnIndex(((String) decoded[0]).intern())));
            credentials.add(credential);
        } while (cursor.moveToNext());
        cursor.close();
        decoded = new Object[1];
        decode(Drawable.resolveOpacity(0, 0) + 36, Color.red(0) + 2375,
                (char) TextUtils.getOffsetBefore("", 0), decoded);
        logger.infoLog(((String) decoded[0]).intern());
        int dropLength = (KeyEvent.getMaxKeyCode() >> 16) + 29;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decoded = new Object[1];
        decode(dropLength, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2003,
                (char) KeyEvent.normalizeMetaState(0), decoded);
        // Both statements run before any getProfileVersion query, so each lookup sees the database
        // as these statements left it.
        database.execSQL(((String) decoded[0]).intern());
        decoded = new Object[1];
        decode(KeyEvent.keyCodeFromString("") + 269,
                Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 2032,
                (char) TextUtils.indexOf("", "", 0), decoded);
        database.execSQL(((String) decoded[0]).intern());
        for (LegacyCredential credential : credentials) {
            // Queried once per credential. When no version is found, the lookup falls back to
            // ProfileVersion.V1.
            String profileVersion = getProfileVersion(credential.getProfileKey());
            // The MAC message is profile key, id, number, index, name, version and the hex text of
            // the data, with ints appended as decimal. For example, number 5 and index 2 add "52".
            byte[] mac = computeMac(new StringBuilder().append(credential.getProfileKey())
                    .append(credential.getId()).append(credential.getNumber())
                    .append(credential.getIndex()).append(credential.getName()).append(profileVersion)
                    .append(ByteArray.of(credential.getData()).toHexString()).toString());
            SystemClock.uptimeMillis();
            ViewConfiguration.getScrollBarSize();
            AudioTrack.getMaxVolume();
            TextUtils.indexOf("", "", 0);
            ExpandableListView.getPackedPositionForChild(0, 0);
            Gravity.getAbsoluteGravity(0, 0);
            ByteArray.of(mac).toHexString();
            int statementLength = 184 - KeyEvent.keyCodeFromString("");
            float complexValue = TypedValue.complexToFloat(0);
            decoded = new Object[1];
            decode(statementLength, (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 2505,
                    (char) (ImageFormat.getBitsPerPixel(0) + 64605), decoded);
            // Compiled for each credential. Positions 1 to 8 below follow the same field order as
            // the MAC message, except that data is bound before the version.
            SQLiteStatement statement = database.compileStatement(((String) decoded[0]).intern());
            statement.bindString(1, credential.getProfileKey());
            statement.bindString(2, credential.getId());
            statement.bindLong(3, credential.getNumber());
            statement.bindLong(4, credential.getIndex());
            statement.bindString(5, credential.getName());
            statement.bindBlob(6, credential.getData());
            statement.bindString(7, profileVersion);
            statement.bindBlob(8, mac);
            long rowId = statement.executeInsert();
            statement.clearBindings();
            // A row id other than -1 moves on to the next credential. A -1 throws
            // LdeUncheckedException and stops the loop.
            if (rowId != -1L) {
                int counter = counterB + 23;
                counterA = counter % 128;
                int parity = counter % 2;
                continue;
            }
            decoded = new Object[1];
            decode((ViewConfiguration.getTapTimeout() >> 16) + 29, 550 - Color.argb(0, 0, 0, 0),
                    (char) (2145 - TextUtils.indexOf("", '0', 0, 0)), decoded);
            throw new LdeUncheckedException(((String) decoded[0]).intern());
        }
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.indexOf("", "");
    }

    /**
     * Converts rows of a single-value table. It reads a text column per row and encrypts its bytes
     * with no prior decrypt. After the cursor closes, it logs, runs two statements and inserts one
     * row with a MAC.
     */
    private void migrateValue() throws GeneralSecurityException {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "5", void.class).isSupported) {
            return;
        }
        int counter = counterA + 71;
        counterB = counter % 128;
        int parity = counter % 2;
        ViewConfiguration.getGlobalActionKeyTimeout();
        View.resolveSize(0, 0);
        Color.red(0);
        Object[] decoded = new Object[1];
        decode(35 - (ViewConfiguration.getPressedStateDuration() >> 16),
                1021 - Long.signum(SystemClock.elapsedRealtimeNanos()),
                (char) (15978 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), decoded);
        String query = ((String) decoded[0]).intern();
        Cursor cursor = database.rawQuery(query, null);
        // With no rows, the cursor is closed, a message is logged and two statements run, with no
        // insert.
        if (!cursor.moveToFirst()) {
            cursor.close();
            decoded = new Object[1];
            decode(36 - TextUtils.getCapsMode("", 0, 0),
                    1055 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                    (char) (10405 - (byte) KeyEvent.getModifierMetaStateMask()), decoded);
            logger.infoLog(((String) decoded[0]).intern());
            // CdmaCellLocation.convertQuartSecToDecDegrees(0) returns 0.0, so the sign term and
            // the XOR key char are 0.
            int dropLength = 43 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout());
            int dropOffset = 1091 - ExpandableListView.getPackedPositionType(0L);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            decoded = new Object[1];
            decode(dropLength, dropOffset, (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), decoded);
            database.execSQL(((String) decoded[0]).intern());
            decoded = new Object[1];
            decode(73 - ExpandableListView.getPackedPositionChild(0L), TextUtils.getTrimmedLength("") + 1133,
                    (char) (ImageFormat.getBitsPerPixel(0) + 1), decoded);
            database.execSQL(((String) decoded[0]).intern());
            return;
        }
        // moveToFirst has already placed the cursor on the first row, so the loop reads before it
        // advances.
        while (true) {
            decoded = new Object[1];
            decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 10, View.resolveSizeAndState(0, 0, 0) + 1207,
                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1), decoded);
            // getString can give null for a NULL column. value.getBytes() then throws
            // NullPointerException and ends the upgrade.
            String value = cursor.getString(cursor.getColumnIndex(((String) decoded[0]).intern()));
            TextUtils.indexOf("", '0', 0);
            TextUtils.lastIndexOf("", '0');
            ExpandableListView.getPackedPositionForGroup(0);
            // getBytes uses the platform default charset, UTF-8 on Android. Each pass assigns data
            // again, so the insert below uses the encryption of the row read last.
            EncryptedData data = cryptoHelper.encrypt(value.getBytes());
            if (cursor.moveToNext()) {
                continue;
            }
            cursor.close();
            float complexValue = TypedValue.complexToFloat(0);
            int logLength = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 34;
            int logOffset = Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 1222;
            float pointLength = PointF.length(0.0F, 0.0F);
            decoded = new Object[1];
            decode(logLength, logOffset,
                    (char) (29025 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)), decoded);
            logger.infoLog(((String) decoded[0]).intern());
            complexValue = TypedValue.complexToFloat(0);
            decoded = new Object[1];
            decode((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 42, 1091 - View.MeasureSpec.getSize(0),
                    (char) KeyEvent.keyCodeFromString(""), decoded);
            // These two statements run once, after the last row, and before the single insert.
            database.execSQL(((String) decoded[0]).intern());
            int createLength = Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 74;
            int createOffset = ExpandableListView.getPackedPositionChild(0L) + 1134;
            float friction = ViewConfiguration.getScrollFriction();
            decoded = new Object[1];
            decode(createLength, createOffset,
                    (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1), decoded);
            database.execSQL(((String) decoded[0]).intern());
            decoded = new Object[1];
            decode(Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 79,
                    1256 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), decoded);
            SQLiteStatement statement = database.compileStatement(((String) decoded[0]).intern());
            // Here the MAC message is only the hex text of the encrypted data, with no other field
            // before it.
            byte[] mac = computeMac(ByteArray.of(data.getEncryptedData()).toHexString());
            // Position 1 takes the encrypted bytes and position 2 their MAC.
            statement.bindBlob(1, data.getEncryptedData());
            statement.bindBlob(2, mac);
            long rowId = statement.executeInsert();
            statement.clearBindings();
            // A successful insert ends the method. Only a -1 row id falls through to the exception
            // below.
            if (rowId != -1L) {
                ExpandableListView.getPackedPositionForGroup(0);
                View.resolveSize(0, 0);
                ExpandableListView.getPackedPositionType(0L);
                counter = counterA + 97;
                counterB = counter % 128;
                if (counter % 2 != 0) {
                    return;
                }
                int quotient = 18 / 0;
                return;
            }
            decoded = new Object[1];
            decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 29, 550 - TextUtils.getOffsetAfter("", 0),
                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 2146), decoded);
            throw new LdeUncheckedException(((String) decoded[0]).intern());
        }
    }

    // Decodes an entry of the encoded string table into out[0].
    private static void decode(int length, int offset, char key, Object[] out) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // The proxy receives the four values at indexes 0 to 3, their types at 4 to 7 and the
            // return type at 8.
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
            if (PatchProxy.proxy(args, null, redirect, "6").isSupported) {
                return;
            }
        }
        String result;
        // The loop counter lives in the static DecodeState.index and is shared by all callers.
        // Holding DecodeState.lock keeps one thread's decode from moving another's index.
        synchronized (DecodeState.lock) {
            // A length of 0 yields an empty string. A negative length throws
            // NegativeArraySizeException before the lock is released.
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (true) {
                int index = DecodeState.index;
                if (index >= length) {
                    break;
                }
                // Char i is encodedStrings[offset + i] XOR (i * decodeKey) XOR key, truncated to
                // 16 bits. At i = 0 the product is 0, so the first char is encodedStrings[offset]
                // XOR key. An offset + length beyond 3452 throws ArrayIndexOutOfBoundsException.
                chars[index] = (char) (int) (encodedStrings[offset + index] ^ index * decodeKey ^ key);
                index++;
                DecodeState.index = index;
            }
            result = new String(chars);
        }
        // The result is returned through out[0], so callers cast it back to String.
        out[0] = result;
    }

    /**
     * Looks up the profile version stored for one profile key. Only the first matching row counts,
     * and a missing row or a null read yields ProfileVersion.V1 as text.
     */
    private String getProfileVersion(String profileKey) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // When the redirect handles the call, its result is returned as the version without
            // touching the database.
            PatchProxyResult result = PatchProxy.proxy(profileKey, this, redirect, "7", String.class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // The key is passed as a bound argument to rawQuery rather than being joined into the SQL
        // text.
        String[] selectionArgs = new String[1];
        selectionArgs[0] = profileKey;
        Object[] decoded = new Object[1];
        decode(69 - (byte) KeyEvent.getModifierMetaStateMask(),
                3362 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (char) (Long.signum(SystemClock.uptimeMillis()) - 1), decoded);
        Cursor cursor = database.rawQuery(((String) decoded[0]).intern(), selectionArgs);
        String version = null;
        if (cursor.moveToFirst()) {
            decoded = new Object[1];
            decode(68 - AndroidCharacter.getMirror('0'), TextUtils.indexOf("", "", 0) + 3432,
                    (char) ((android.os.Process.myTid() >> 22) + 11715), decoded);
            version = DataUtils.getColumnString((String) decoded[0], cursor);
        }
        // The cursor is closed on both the found and the not-found path before the fallback is
        // decided.
        cursor.close();
        // For example, an unknown key leaves version null and returns the text of
        // ProfileVersion.V1. A found value such as "2" is returned as it stands.
        if (version == null) {
            String defaultVersion = ProfileVersion.V1.toString();
            int counter = counterA + 1;
            counterB = counter % 128;
            int parity = counter % 2;
            return defaultVersion;
        }
        int counter = counterB + 91;
        counterA = counter % 128;
        int parity = counter % 2;
        return version;
    }

    /**
     * Converts key rows in place. It first runs three statements whatever the data holds, then
     * reads name, id and blob per row and encrypts the decrypted blob again. Each key is then
     * written back with an update matched by id, not with an insert.
     */
    private void migrateKeys() throws GeneralSecurityException {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "8", void.class).isSupported) {
            return;
        }
        android.os.Process.getGidForName("");
        Drawable.resolveOpacity(0, 0);
        Color.argb(0, 0, 0, 0);
        Object[] decoded = new Object[1];
        decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 49, TextUtils.getOffsetBefore("", 0) + 37,
                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 53424), decoded);
        String firstSql = ((String) decoded[0]).intern();
        // These three statements run in this order before the query, so they take effect even when
        // the table turns out to be empty.
        database.execSQL(firstSql);
        decoded = new Object[1];
        decode(TextUtils.lastIndexOf("", '0', 0) + 59, 86 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (char) (android.os.Process.myPid() >> 22), decoded);
        String secondSql = ((String) decoded[0]).intern();
        database.execSQL(secondSql);
        decoded = new Object[1];
        decode(Color.rgb(0, 0, 0) + 16777285, 144 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (char) (50063 - Long.signum(SystemClock.elapsedRealtime())), decoded);
        String thirdSql = ((String) decoded[0]).intern();
        database.execSQL(thirdSql);
        int queryLength = KeyEvent.normalizeMetaState(0) + 25;
        float minVolume = AudioTrack.getMinVolume();
        int queryOffset = 213 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        decoded = new Object[1];
        decode(queryLength, queryOffset, (char) (Long.signum(SystemClock.uptimeMillis()) - 1), decoded);
        String query = ((String) decoded[0]).intern();
        Cursor cursor = database.rawQuery(query, null);
        // With no rows, the method only closes the cursor, since the three statements have already
        // run.
        if (cursor.moveToFirst()) {
            ArrayList<LegacyKey> keys = new ArrayList<>();
            do {
                LegacyKey key = new LegacyKey();
                decoded = new Object[1];
                decode(View.MeasureSpec.getSize(0) + 16, 238 - View.MeasureSpec.getSize(0),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), decoded);
                String name = DataUtils.getColumnString((String) decoded[0], cursor);
                int idLength = 14 - ImageFormat.getBitsPerPixel(0);
                minVolume = AudioTrack.getMinVolume();
                decoded = new Object[1];
                decode(idLength, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 254,
                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 41962), decoded);
                String id = DataUtils.getColumnString((String) decoded[0], cursor);
                int dataLength = 16 - Color.blue(0);
                float pointLength = PointF.length(0.0F, 0.0F);
                decoded = new Object[1];
                decode(dataLength, 269 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1), decoded);
                byte[] storedData = DataUtils.getColumnBlob((String) decoded[0], cursor);
                TextUtils.lastIndexOf("", '0', 0, 0);
                android.os.Process.getElapsedCpuTime();
                ViewConfiguration.getKeyRepeatDelay();
                ViewConfiguration.getScrollBarSize();
                TextUtils.indexOf("", '0', 0, 0);
                TextUtils.indexOf("", '0', 0);
                SystemClock.elapsedRealtimeNanos();
                android.os.Process.getThreadPriority(0);
                View.getDefaultSize(0, 0);
                ByteArray.of(storedData).toHexString();
                // The decrypt-then-encrypt cycle matches the other tables. A failure leaves the
                // cursor unclosed and skips every update.
                byte[] plainData = cryptoHelper.decrypt(new DstDekEncryptedData(storedData));
                AndroidCharacter.getMirror('0');
                TextUtils.getOffsetBefore("", 0);
                ExpandableListView.getPackedPositionChild(0L);
                ByteArray.of(plainData).toHexString();
                EncryptedData data = cryptoHelper.encrypt(plainData);
                key.setName(name);
                key.setData(data.getEncryptedData());
                key.setId(id);
                keys.add(key);
            } while (cursor.moveToNext());
            int counter = counterA + 79;
            counterB = counter % 128;
            int parity = counter % 2;
            // All keys are buffered before the cursor is closed, and the updates below run only
            // after that.
            cursor.close();
            for (LegacyKey key : keys) {
                decoded = new Object[1];
                decode((ViewConfiguration.getPressedStateDuration() >> 16) + 86, 392 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (char) (6395 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), decoded);
                SQLiteStatement statement = database.compileStatement(((String) decoded[0]).intern());
                // The id is upper-cased with Locale.ENGLISH, so the result does not depend on the
                // device locale. Under Turkish rules, "i" would map to a dotted capital I. For
                // example, id "ab12" enters the MAC as "AB12".
                byte[] mac = computeMac(new StringBuilder().append(key.getName())
                        .append(key.getId().toUpperCase(Locale.ENGLISH))
                        .append(ByteArray.of(key.getData()).toHexString()).toString());
                AndroidCharacter.getMirror('0');
                Color.argb(0, 0, 0, 0);
                TextUtils.lastIndexOf("", '0', 0);
                ExpandableListView.getPackedPositionChild(0L);
                TextUtils.indexOf("", '0', 0, 0);
                Color.blue(0);
                ByteArray.of(mac).toHexString();
                // Data and MAC fill positions 1 and 2, and the original-case id is bound at
                // position 3, presumably to pick the row to update.
                statement.bindBlob(1, key.getData());
                statement.bindBlob(2, mac);
                statement.bindString(3, key.getId());
                // executeUpdateDelete returns the number of rows changed. Zero, when no row has
                // this id, passes the check below.
                long updated = statement.executeUpdateDelete();
                statement.clearBindings();
                // Only a -1 result raises LdeUncheckedException. Any other count continues with
                // the next key.
                if (updated != -1L) {
                    continue;
                }
                int errorLength = 29 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int errorOffset = TextUtils.indexOf("", '0', 0) + 551;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                decoded = new Object[1];
                decode(errorLength, errorOffset,
                        (char) (2146 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), decoded);
                throw new LdeUncheckedException(((String) decoded[0]).intern());
            }
            Color.rgb(0, 0, 0);
            View.combineMeasuredStates(0, 0);
            View.MeasureSpec.getMode(0);
            return;
        }
        int counter = counterA + 101;
        counterB = counter % 128;
        int parity = counter % 2;
        cursor.close();
    }

    /**
     * Converts name and blob rows. Unlike the other blob tables, it encrypts the stored blob
     * directly without decrypting it. After closing the cursor it runs one statement, then inserts
     * each value with a MAC over name, a fixed text and the data.
     */
    private void migrateValues() throws GeneralSecurityException {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "10", void.class).isSupported) {
            return;
        }
        ViewConfiguration.getWindowTouchSlop();
        AudioTrack.getMaxVolume();
        ViewConfiguration.getKeyRepeatDelay();
        Object[] decoded = new Object[1];
        decode((android.os.Process.myPid() >> 22) + 32, View.resolveSizeAndState(0, 0, 0) + 604,
                (char) (KeyEvent.getDeadChar(0, 0) + 62788), decoded);
        Cursor cursor = database.rawQuery(((String) decoded[0]).intern(), null);
        // With no rows, the cursor is closed and one decoded statement runs, chosen by the counter
        // parity. Nothing is inserted.
        if (!cursor.moveToFirst()) {
            int counter = counterB + 17;
            counterA = counter % 128;
            int parity = counter % 2;
            cursor.close();
            if (parity != 0) {
                decoded = new Object[1];
                decode(31489 >>> TextUtils.getOffsetAfter("", 0),
                        3896 % Long.signum(android.os.Process.getElapsedCpuTime()),
                        (char) Color.alpha(1), decoded);
                database.execSQL(((String) decoded[0]).intern());
                return;
            }
            decoded = new Object[1];
            decode(TextUtils.getOffsetAfter("", 0) + 149, Long.signum(android.os.Process.getElapsedCpuTime()) + 635,
                    (char) Color.alpha(0), decoded);
            database.execSQL(((String) decoded[0]).intern());
            return;
        }
        ArrayList<LegacyValue> values = new ArrayList<>();
        do {
            LegacyValue value = new LegacyValue();
            decoded = new Object[1];
            decode(8 - Long.signum(android.os.Process.getElapsedCpuTime()),
                    Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 784,
                    (char) (208 - Long.signum(SystemClock.elapsedRealtimeNanos())), decoded);
            value.setName(cursor.getString(cursor.getColumnIndex(((String) decoded[0]).intern())));
            decoded = new Object[1];
            decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 11,
                    Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 791,
                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 47738), decoded);
            // The raw stored bytes go straight to encrypt. There is no DstDekEncryptedData decrypt
            // step here.
            byte[] storedData = DataUtils.getColumnBlob((String) decoded[0], cursor);
            value.setData(cryptoHelper.encrypt(storedData).getEncryptedData());
            values.add(value);
        } while (cursor.moveToNext());
        int counter = counterB + 5;
        counterA = counter % 128;
        int parity = counter % 2;
        cursor.close();
        decoded = new Object[1];
        decode(149 - View.resolveSizeAndState(0, 0, 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 636,
                (char) TextUtils.getTrimmedLength(""), decoded);
        // A single statement runs between buffering and the inserts, where the other migrations
        // run two.
        database.execSQL(((String) decoded[0]).intern());
        for (LegacyValue value : values) {
            decoded = new Object[1];
            decode(111 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    803 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (char) (MotionEvent.axisFromString("") + 1), decoded);
            SQLiteStatement statement = database.compileStatement(((String) decoded[0]).intern());
            decoded = new Object[1];
            decode(3 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (ViewConfiguration.getWindowTouchSlop() >> 8) + 914,
                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 62323), decoded);
            // A fixed decoded text that is hashed after the name and also bound at position 2, so
            // the column and the MAC agree.
            String extraValue = ((String) decoded[0]).intern();
            byte[] mac = computeMac(new StringBuilder().append(value.getName()).append(extraValue)
                    .append(ByteArray.of(value.getData()).toHexString()).toString());
            TextUtils.indexOf("", "");
            Color.red(0);
            SystemClock.currentThreadTimeMillis();
            ViewConfiguration.getMaximumFlingVelocity();
            android.os.Process.getGidForName("");
            ViewConfiguration.getPressedStateDuration();
            ByteArray.of(mac).toHexString();
            // Positions 1 to 4 take data, the fixed text, the MAC and then the name, in that
            // order.
            statement.bindBlob(1, value.getData());
            statement.bindString(2, extraValue);
            statement.bindBlob(3, mac);
            statement.bindString(4, value.getName());
            long rowId = statement.executeInsert();
            statement.clearBindings();
            // A -1 row id ends the loop with LdeUncheckedException. Values already inserted stay
            // in the table.
            if (rowId != -1L) {
                continue;
            }
            decoded = new Object[1];
            decode(Color.alpha(0) + 29, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 550,
                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 2146), decoded);
            throw new LdeUncheckedException(((String) decoded[0]).intern());
        }
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getMaximumFlingVelocity();
        AudioTrack.getMinVolume();
    }

    /**
     * Produces a MAC over the bytes of message through crypto.generateMac. getBytes uses the
     * platform default charset, and crypto must already be set by upgrade, or the call fails with
     * NullPointerException.
     */
    private byte[] computeMac(String message) throws GeneralSecurityException {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(message, this, redirect, "11", String.class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        int counter = counterB + 21;
        counterA = counter % 128;
        int branch = counter % 2 != 0 ? 72 : 1;
        byte[] mac;
        computed:
        {
            try {
                if (branch != 72) {
                    mac = crypto.generateMac(message.getBytes());
                    break computed;
                }
                crypto.generateMac(message.getBytes());
            } catch (GeneralSecurityException e) {
                // The new GeneralSecurityException keeps the original one as its cause, and it is
                // still a checked exception for the migrations to pass up.
                throw new GeneralSecurityException(e);
            }
            throw new NullPointerException();
        }
        counter = counterB + 93;
        counterA = counter % 128;
        if (counter % 2 == 0) {
            return mac;
        }
        throw new NullPointerException();
    }

    /**
     * Runs the whole upgrade on one database. The three fields must be set before any migration,
     * because every migration and computeMac read them. The order is single values, name and blob
     * values, keys, entries, credentials, then items.
     */
    @Override
    public final void upgrade(SQLiteDatabase database, Context context, DatabaseCrypto crypto) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[7];
            args[0] = database;
            args[3] = SQLiteDatabase.class;
            args[1] = context;
            args[4] = Context.class;
            args[2] = crypto;
            args[5] = DatabaseCrypto.class;
            args[6] = void.class;
            // When the redirect handles the call, no field is set and no migration runs.
            if (PatchProxy.proxy(args, this, redirect, "9").isSupported) {
                return;
            }
        }
        // A new UpgradeCrypto is built on each call, so calling upgrade again replaces the helper
        // used by later migrations.
        this.cryptoHelper = new UpgradeCrypto(context, this.upgradeHelper, crypto);
        this.database = database;
        this.crypto = crypto;
        // A failure in one migration skips all the later ones. Writes already made by earlier
        // migrations are not undone here.
        try {
            migrateValue();
            migrateValues();
            migrateKeys();
            migrateEntries();
            migrateCredentials();
            migrateItems();
        } catch (GeneralSecurityException e) {
            // The stack trace is printed and then the same exception is rethrown unchecked.
            // LdeUncheckedException and other runtime exceptions bypass this handler.
            e.printStackTrace();
            throw sneakyThrow(e);
        }
        int counter = counterA + 125;
        counterB = counter % 128;
        int parity = counter % 2;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and any Throwable, checked or not, leaves
        // unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)". The method never returns.
        throw (T) thrown;
    }
}
