/*
 * Migrates a SQLite database to a new layout in one pass: upgrade builds an UpgradeCrypto from the
 * context, the upgrade helper and the DatabaseCrypto, then creates tables, copies key rows,
 * profiles and id-mapped rows, drops the old tables and migrates settings, in that order. Column
 * names and SQL text come from decodeString at run time, which hands its result back in element 0
 * of a one-element array. While profiles are read, selected blobs are passed through
 * UpgradeCrypto.transform with its key. SingleUseKeyRow holds one key row and maps its stored
 * status name to a SingleUseKeyStatus value.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.upgrade.model.ProfileRecord;
import java.util.HashMap;

/**
 * One upgrade step. It keeps per-run state in instance fields (cryptoHelper, idMap) that the
 * private helpers read, so those helpers depend on upgrade having set that state first.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class DatabaseUpgrade implements DatabaseUpgradeStep {
    // The two counters and the constant-valued platform calls only obscure the control flow.
    private static int branchState = 1;
    public static ChangeQuickRedirect 支;
    private static int branchSeed;
    /**
     * Created anew on every upgrade call and read by readProfileRecord, so reading a profile
     * before upgrade has run fails on a null helper.
     */
    private UpgradeCrypto cryptoHelper;
    private ProfileVersion profileVersion;
    private DatabaseCrypto databaseCrypto;
    private DatabaseUpgradeHelper upgradeHelper;
    /**
     * Lookup from a source id read out of a row to the value written in its place; an absent key
     * yields null from get.
     */
    private HashMap<String, String> idMap;

    /**
     * Builds one ProfileRecord from ten columns of the cursor, each read by a name that
     * decodeString produces. The values are passed to the constructor by position, so the read
     * order here must match the ProfileRecord parameter order.
     */
    private ProfileRecord readProfileRecord(Cursor cursor) {
        // When the static ChangeQuickRedirect field is set and PatchProxy reports the call
        // supported, its result is returned and the body below is skipped; every method here
        // begins this way.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(cursor, this, redirect, "17", Cursor.class,
                    ProfileRecord.class);
            if (result.isSupported) {
                return (ProfileRecord) result.result;
            }
        }
        // Each length, offset and key triple only feeds decodeString; the resulting name is then
        // used to fetch one column.
        int length1 = TextUtils.indexOf("", '0') + 7;
        int offset1 = Color.rgb(0, 0, 0) + 16780237;
        char key1 = (char) ((android.os.Process.myPid() >> 22) + 48411);
        Object[] decoded1 = new Object[1];
        decodeString(length1, offset1, key1, decoded1);
        String text1 = DataUtils.getColumnString((String) decoded1[0], cursor);
        int length2 = 7 - TextUtils.indexOf("", '0', 0, 0);
        int offset2 = 3026 - android.os.Process.getGidForName("");
        char key2 = (char) ExpandableListView.getPackedPositionGroup(0L);
        Object[] decoded2 = new Object[1];
        decodeString(length2, offset2, key2, decoded2);
        byte[] blob1 = DataUtils.getColumnBlob((String) decoded2[0], cursor);
        // The four blobs read from here on are not stored as read: each goes through transform
        // with cryptoHelper.getKey() before it reaches the record.
        UpgradeCrypto helper = cryptoHelper;
        int length3 = 10 - View.MeasureSpec.getMode(0);
        int offset3 = TextUtils.indexOf("", '0', 0, 0) + 3036;
        char key3 = (char) (TextUtils.indexOf("", "", 0, 0) + 58132);
        Object[] decoded3 = new Object[1];
        decodeString(length3, offset3, key3, decoded3);
        byte[] converted1 = helper.transform(DataUtils.getColumnBlob((String) decoded3[0], cursor),
                cryptoHelper.getKey());
        UpgradeCrypto helper1 = cryptoHelper;
        int length4 = 9 - Gravity.getAbsoluteGravity(0, 0);
        int offset4 = 3045 - TextUtils.indexOf("", "", 0);
        char key4 = (char) (50925 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] decoded4 = new Object[1];
        decodeString(length4, offset4, key4, decoded4);
        byte[] converted2 = helper1.transform(DataUtils.getColumnBlob((String) decoded4[0], cursor),
                cryptoHelper.getKey());
        UpgradeCrypto helper2 = cryptoHelper;
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length5 = 11 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        int offset5 = Color.green(0) + 3054;
        char key5 = (char) View.resolveSizeAndState(0, 0, 0);
        Object[] decoded5 = new Object[1];
        decodeString(length5, offset5, key5, decoded5);
        byte[] converted3 = helper2.transform(DataUtils.getColumnBlob((String) decoded5[0], cursor),
                cryptoHelper.getKey());
        UpgradeCrypto helper3 = cryptoHelper;
        float pointLength = PointF.length(0.0F, 0.0F);
        int length6 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 9;
        double quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset6 = 3064 - (quartDegrees > 0.0 ? 1 : quartDegrees == 0.0 ? 0 : -1);
        char key6 = (char) (KeyEvent.normalizeMetaState(0) + 3335);
        Object[] decoded6 = new Object[1];
        decodeString(length6, offset6, key6, decoded6);
        byte[] converted4 = helper3.transform(DataUtils.getColumnBlob((String) decoded6[0], cursor),
                cryptoHelper.getKey());
        // The remaining three blobs and the final string are copied unchanged.
        int length7 = 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int offset7 = (ViewConfiguration.getScrollBarSize() >> 8) + 3073;
        char key7 = (char) Color.green(0);
        Object[] decoded7 = new Object[1];
        decodeString(length7, offset7, key7, decoded7);
        byte[] blob2 = DataUtils.getColumnBlob((String) decoded7[0], cursor);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int length8 = 4 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        int offset8 = KeyEvent.getDeadChar(0, 0) + 238;
        long zoomTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        char key8 = (char) (1 - (zoomTimeout1 < 0L ? -1 : zoomTimeout1 == 0L ? 0 : 1));
        Object[] decoded8 = new Object[1];
        decodeString(length8, offset8, key8, decoded8);
        byte[] blob3 = DataUtils.getColumnBlob((String) decoded8[0], cursor);
        int length9 = 3 - TextUtils.indexOf("", '0');
        int offset9 = ExpandableListView.getPackedPositionType(0L) + 3076;
        char key9 = (char) Drawable.resolveOpacity(0, 0);
        Object[] decoded9 = new Object[1];
        decodeString(length9, offset9, key9, decoded9);
        byte[] blob4 = DataUtils.getColumnBlob((String) decoded9[0], cursor);
        int length10 = Color.green(0) + 7;
        int offset10 = 72 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long realtime = SystemClock.elapsedRealtime();
        char key10 = (char) (39668 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
        Object[] decoded10 = new Object[1];
        decodeString(length10, offset10, key10, decoded10);
        String text2 = DataUtils.getColumnString((String) decoded10[0], cursor);
        // Argument order: first string, raw blob, four transformed blobs, three raw blobs, last
        // string.
        ProfileRecord record = new ProfileRecord(text1,
                blob1, converted1, converted2, converted3, converted4, blob2, blob3, blob4, text2);
        // Only the counter is updated here; for example branchSeed 0 gives step 27 and branchState
        // 27, and the modulo keeps non-negative results in 0..127.
        int step = branchSeed + 27;
        branchState = step % 128;
        int parity = step % 2;
        return record;
    }

    /**
     * Rewrites one row's id: it reads the source id from the cursor, looks it up in idMap, runs a
     * statement built around both values and returns the mapped value.
     */
    private String updateMappedId(SQLiteDatabase database, Cursor cursor) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[5];
            args[0] = database;
            args[2] = SQLiteDatabase.class;
            args[1] = cursor;
            args[3] = Cursor.class;
            args[4] = String.class;
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "18");
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        int length1 = 7 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int offset1 = 72 - (ViewConfiguration.getTapTimeout() >> 16);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        char key1 = (char) (39667 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
        Object[] decoded1 = new Object[1];
        decodeString(length1, offset1, key1, decoded1);
        String sourceKey = DataUtils.getColumnString((String) decoded1[0], cursor);
        // If the source id has no entry, mappedValue is null and StringBuilder.append writes the
        // text "null" into the statement.
        String mappedValue = idMap.get(sourceKey);
        // The statement is assembled as fragment, mapped value, three fragments, source id,
        // closing fragment; moving an append changes the SQL.
        StringBuilder builder = new StringBuilder();
        int length2 = (KeyEvent.getMaxKeyCode() >> 16) + 41;
        float pointLength = PointF.length(0.0F, 0.0F);
        int offset2 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3537;
        char key2 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 44072);
        Object[] decoded2 = new Object[1];
        decodeString(length2, offset2, key2, decoded2);
        StringBuilder builder1 = builder.append(((String) decoded2[0]).intern()).append(mappedValue);
        int length3 = 8 - KeyEvent.keyCodeFromString("");
        int offset3 = View.resolveSizeAndState(0, 0, 0) + 3578;
        char key3 = (char) (11354 - KeyEvent.keyCodeFromString(""));
        Object[] decoded3 = new Object[1];
        decodeString(length3, offset3, key3, decoded3);
        StringBuilder builder2 = builder1.append(((String) decoded3[0]).intern());
        int length4 = 7 - ExpandableListView.getPackedPositionGroup(0L);
        int offset4 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 72;
        float complexValue = TypedValue.complexToFloat(0);
        char key4 = (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 39667);
        Object[] decoded4 = new Object[1];
        decodeString(length4, offset4, key4, decoded4);
        StringBuilder builder3 = builder2.append(((String) decoded4[0]).intern());
        int length5 = Color.rgb(0, 0, 0) + 16777220;
        float complexValue1 = TypedValue.complexToFloat(0);
        int offset5 = (complexValue1 > 0.0F ? 1 : complexValue1 == 0.0F ? 0 : -1) + 3586;
        char key5 = (char) (45014 - TextUtils.indexOf("", "", 0));
        Object[] decoded5 = new Object[1];
        decodeString(length5, offset5, key5, decoded5);
        StringBuilder builder4 = builder3.append(((String) decoded5[0]).intern()).append(sourceKey);
        long uptime = SystemClock.uptimeMillis();
        int length6 = 3 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        int offset6 = Color.green(0) + 3590;
        char key6 = (char) (KeyEvent.keyCodeFromString("") + 48086);
        Object[] decoded6 = new Object[1];
        decodeString(length6, offset6, key6, decoded6);
        // Runs directly on the open database; a failing statement surfaces as an SQLiteException
        // and stops the migration.
        database.execSQL(builder4.append(((String) decoded6[0]).intern()).toString());
        int step = branchSeed + 43;
        branchState = step % 128;
        int parity = step % 2;
        // Returned even when it is null, so callers must accept a missing mapping.
        return mappedValue;
    }

    /**
     * Runs two fixed statements, then, only when idMap has entries, queries for rows and hands a
     * non-empty cursor to migrateRows.
     */
    private void migrateMappedRows(SQLiteDatabase database) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
                && PatchProxy.proxy(database, this, redirect, "19", SQLiteDatabase.class, void.class).isSupported) {
            return;
        }
        int step = branchSeed + 31;
        branchState = step % 128;
        int parity = step % 2;
        int length1 = 64 - ExpandableListView.getPackedPositionGroup(0L);
        long realtime = SystemClock.elapsedRealtime();
        int present = 1;
        char key1 = (char) (TextUtils.indexOf("", '0') + 35158);
        Object[] decoded1 = new Object[1];
        decodeString(length1, 1288 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1), key1, decoded1);
        String firstStatement = ((String) decoded1[0]).intern();
        int length2 = 68 - KeyEvent.keyCodeFromString("");
        int offset2 = 1351 - KeyEvent.keyCodeFromString("");
        char key2 = (char) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] decoded2 = new Object[1];
        decodeString(length2, offset2, key2, decoded2);
        String secondStatement = ((String) decoded2[0]).intern();
        // Both statements always run, in this order, before idMap is consulted.
        database.execSQL(firstStatement);
        database.execSQL(secondStatement);
        // The ternary means true exactly when idMap is not empty: 99 is not 81, while an empty map
        // gives 81 and skips the query.
        if ((!idMap.isEmpty() ? 99 : 81) != 81) {
            int length3 = MotionEvent.axisFromString("") + 51;
            long realtime1 = SystemClock.elapsedRealtime();
            int offset3 = (realtime1 < 0L ? -1 : realtime1 == 0L ? 0 : 1) + 1418;
            float minVolume = AudioTrack.getMinVolume();
            char key3 = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 488);
            Object[] decoded3 = new Object[1];
            decodeString(length3, offset3, key3, decoded3);
            Cursor cursor = database.rawQuery(((String) decoded3[0]).intern(), null);
            // With present equal to 1, the test passes only when moveToFirst succeeds (1 is not
            // 52); an empty result gives 52 and leads to the else branch.
            if ((!cursor.moveToFirst() ? 52 : present) != 52) {
                migrateRows(database, cursor);
            } else {
                // For an empty result the cursor is closed here; in the other branch it goes to
                // migrateRows still open.
                int step1 = branchState + 95;
                branchSeed = step1 % 128;
                int parity1 = step1 % 2;
                cursor.close();
            }
        }
    }

    /**
     * Entry point of the step. The order matters: new tables must exist before rows are written,
     * and the old tables are dropped only after keys, profiles and mapped rows have been read from
     * them.
     */
    @Override
    public final void upgrade(SQLiteDatabase database, Context context, DatabaseCrypto databaseCrypto) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[7];
            args[0] = database;
            args[3] = SQLiteDatabase.class;
            args[1] = context;
            args[4] = Context.class;
            args[2] = databaseCrypto;
            args[5] = DatabaseCrypto.class;
            args[6] = void.class;
            if (PatchProxy.proxy(args, this, redirect, "16").isSupported) {
                return;
            }
        }
        // Replaced on each call, so a second upgrade uses the new context and crypto rather than
        // those from an earlier run.
        cryptoHelper = new UpgradeCrypto(context, upgradeHelper, databaseCrypto);
        this.databaseCrypto = databaseCrypto;
        createNewTables(database);
        // Key rows are read in full before any are written.
        writeKeyRows(database, readKeyRows(database));
        migrateProfiles(database);
        migrateMappedRows(database);
        // Settings are migrated after the drop, so that step must not read from the dropped
        // tables.
        dropOldTables(database);
        migrateSettings(database);
        int step = branchState + 15;
        branchSeed = step % 128;
        if ((step % 2 != 0 ? 30 : 44) == 44) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without being
     * declared; the RuntimeException return type lets a caller write throw rethrow(e) to satisfy
     * the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing DatabaseUpgrade, which it
     * keeps in owner.
     */
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
    public final class SingleUseKeyRow {
        public static ChangeQuickRedirect 支;
        private DatabaseUpgrade owner;
        private String id;
        private int index;
        private String statusName;
        private String reference;

        /**
         * Holds the values for one key row; index is kept as given, with no range check.
         */
        public SingleUseKeyRow(String id, int index, String statusName,
                String reference) {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                ConstructorCode code = PatchProxy.proxy(redirect, "0",
                        new Object[]{DatabaseUpgrade.this, id,
                        Integer.valueOf(index), statusName, reference});
                // When PatchProxy returns a ConstructorCode, only owner is taken from it and
                // afterSuper runs; id, index, statusName and reference stay at null or 0.
                if (code != null) {
                    owner = (DatabaseUpgrade) code.getFieldValue(0);
                    code.afterSuper(this);
                    return;
                }
            }
            // Normal path: every argument is stored unchanged, nulls included.
            owner = DatabaseUpgrade.this;
            this.id = id;
            this.index = index;
            this.statusName = statusName;
            this.reference = reference;
        }

        public final String getReference() {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
            }
            return reference;
        }

        public final int getIndex() {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
            }
            return index;
        }

        /**
         * Turns the stored status name into its numeric value; the match is exact and
         * case-sensitive, so "unused_active" counts as unknown.
         */
        public final int getStatusValue() {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
            }
            SingleUseKeyStatus.Status status;
            // A switch on a String throws NullPointerException when statusName is null, so a row
            // built with a null status cannot produce a value here.
            switch (statusName) {
                case "UNUSED_DISCARDED":
                    status = SingleUseKeyStatus.Status.UNUSED_DISCARDED;
                    break;
                case "USED_FOR_CONTACTLESS":
                    status = SingleUseKeyStatus.Status.USED_FOR_CONTACTLESS;
                    break;
                case "USED_FOR_DSRP":
                    status = SingleUseKeyStatus.Status.USED_FOR_DSRP;
                    break;
                case "UNUSED_ACTIVE":
                    status = SingleUseKeyStatus.Status.UNUSED_ACTIVE;
                    break;
                // Any name not listed, as well as "UNKNOWN" itself, maps to Status.UNKNOWN instead
                // of failing.
                case "UNKNOWN":
                default:
                    status = SingleUseKeyStatus.Status.UNKNOWN;
                    break;
            }
            // The number comes from getValue on the matched Status constant, not from the name.
            return status.getValue();
        }

        /**
         * Returns the id exactly as passed to the constructor.
         */
        public final String getId() {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
            }
            return id;
        }
    }
}
