/*
 * Collects the rows returned by a SQLite query into UpgradeRecord objects, then executes one more
 * SQL statement on the same database. The constructor keeps the supplied DatabaseUpgradeHelper, a
 * shared logger and an empty map. readRecords issues the query, walks the cursor, closes it, runs
 * the statement and returns the list. Every SQL text and column name is produced at run time by
 * decodeString from an offset, a length and a key computed from platform calls, and is read back
 * from a one-element array. Two static counters, cycleCount and cycleIndex, are rewritten from
 * each other in the static block and after each successful read.
 */
package com.sylatix.upgrade;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import com.sylatix.mpsdk.componentinterface.McbpLogger;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements DatabaseUpgrade. An instance is built with a helper and then reads records from an
 * open SQLiteDatabase that is passed to readRecords.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class McbpDatabaseUpgrade implements DatabaseUpgrade {

    private static long keySeed;
    private static char[] encodedChars;
    /**
     * cycleCount and cycleIndex are each derived from the other modulo 128, so after any update
     * they stay between 0 and 127; cycleCount starts at 1.
     */
    private static int cycleCount = 1;
    public static ChangeQuickRedirect 支;
    private static int cycleIndex;
    private UpgradeSession session;
    private ProfileVersion profileVersion;
    private DatabaseCrypto databaseCrypto;
    /**
     * Taken from McbpLoggerInstance.getInstance() at construction rather than passed in by the
     * caller.
     */
    private McbpLogger logger;
    private DatabaseUpgradeHelper upgradeHelper;
    private HashMap<String, String> valueMap;

    static {
        DatabaseUpgrade.initializeStatics();
        TextUtils.getOffsetAfter("", 0);
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getScrollBarSize();
        Color.blue(0);
        Color.green(0);
        android.os.Process.myTid();
        Color.red(0);
        Gravity.getAbsoluteGravity(0, 0);
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getGlobalActionKeyTimeout();
        View.MeasureSpec.getSize(0);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        View.getDefaultSize(0, 0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getLongPressTimeout();
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getZoomControlsTimeout();
        View.combineMeasuredStates(0, 0);
        View.getDefaultSize(0, 0);
        TypedValue.complexToFloat(0);
        Color.alpha(0);
        TextUtils.indexOf("", "");
        android.os.Process.myPid();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.lastIndexOf("", '0');
        Color.alpha(0);
        TextUtils.indexOf("", "");
        AndroidCharacter.getMirror('0');
        ExpandableListView.getPackedPositionChild(0L);
        MotionEvent.axisFromString("");
        Drawable.resolveOpacity(0, 0);
        View.MeasureSpec.getSize(0);
        Color.argb(0, 0, 0, 0);
        TextUtils.indexOf("", '0');
        SystemClock.currentThreadTimeMillis();
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getFadingEdgeLength();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        View.getDefaultSize(0, 0);
        KeyEvent.keyCodeFromString("");
        View.getDefaultSize(0, 0);
        ExpandableListView.getPackedPositionType(0L);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        TextUtils.indexOf("", '0');
        TextUtils.indexOf("", '0');
        TextUtils.getTrimmedLength("");
        KeyEvent.getModifierMetaStateMask();
        android.os.Process.getGidForName("");
        View.getDefaultSize(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getScrollFriction();
        TextUtils.indexOf("", '0', 0);
        android.os.Process.myTid();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getWindowTouchSlop();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        KeyEvent.getMaxKeyCode();
        KeyEvent.normalizeMetaState(0);
        TextUtils.indexOf("", "", 0);
        ExpandableListView.getPackedPositionChild(0L);
        ExpandableListView.getPackedPositionForChild(0, 0);
        SystemClock.currentThreadTimeMillis();
        KeyEvent.getDeadChar(0, 0);
        KeyEvent.normalizeMetaState(0);
        TextUtils.indexOf("", "", 0);
        TextUtils.indexOf("", "", 0, 0);
        AudioTrack.getMinVolume();
        TextUtils.lastIndexOf("", '0');
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        SystemClock.uptimeMillis();
        Color.red(0);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getScrollFriction();
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.lastIndexOf("", '0', 0);
        Color.blue(0);
        android.os.Process.getElapsedCpuTime();
        KeyEvent.normalizeMetaState(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getPressedStateDuration();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getScrollFriction();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getPressedStateDuration();
        PointF.length(0.0F, 0.0F);
        TextUtils.indexOf("", "");
        TypedValue.complexToFloat(0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.getOffsetAfter("", 0);
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getTouchSlop();
        AudioTrack.getMinVolume();
        View.resolveSize(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        Gravity.getAbsoluteGravity(0, 0);
        MotionEvent.axisFromString("");
        TextUtils.getOffsetAfter("", 0);
        KeyEvent.getMaxKeyCode();
        AudioTrack.getMaxVolume();
        Color.alpha(0);
        KeyEvent.getMaxKeyCode();
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getKeyRepeatTimeout();
        ExpandableListView.getPackedPositionForChild(0, 0);
        MotionEvent.axisFromString("");
        ViewConfiguration.getScrollBarSize();
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.indexOf("", "", 0);
        PointF.length(0.0F, 0.0F);
        TextUtils.getOffsetBefore("", 0);
        android.os.Process.myTid();
        ViewConfiguration.getEdgeSlop();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getTapTimeout();
        View.MeasureSpec.getSize(0);
        android.os.Process.myTid();
        // cycleIndex is set to cycleCount plus 11, reduced modulo 128; if cycleCount still holds
        // 1, this gives 12.
        int i = cycleCount + 11;
        cycleIndex = i % 128;
        int i1 = i % 2;
    }

    public McbpDatabaseUpgrade(DatabaseUpgradeHelper upgradeHelper) {
        ChangeQuickRedirect redirect = 支;
        // When 支 is non-null and PatchProxy.proxy returns a ConstructorCode, afterSuper is invoked
        // on this object and the constructor returns early, so logger, upgradeHelper and valueMap
        // stay null.
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{upgradeHelper});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // On the normal path the logger comes from the shared instance, the helper is stored as
        // given, and the map starts empty.
        logger = McbpLoggerInstance.getInstance();
        this.upgradeHelper = upgradeHelper;
        valueMap = new HashMap<>();
    }

    // Reads every stored row into a list of records, then runs a decoded statement on the database.
    private List readRecords(SQLiteDatabase database) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(database, this, redirect, "2", SQLiteDatabase.class, List.class);
            // If the proxy reports a supported result, that list is returned as is, and the query,
            // the statement and the cycleCount update below are all skipped.
            if (result.isSupported) {
                return (List) result.result;
            }
        }
        // uptimeMillis is positive on a running device, so the offset is 50 - 1 = 49.
        // complexToFloat(0) is 0.0, so the length is 150 + 0 = 150.
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = 50 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        float complexToFloat = TypedValue.complexToFloat(0);
        int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 150;
        // The key is 6495 minus the long-press timeout shifted right by 16 bits; any timeout below
        // 65536 ms shifts to 0, which gives 6495.
        char key = (char) (6495 - (ViewConfiguration.getLongPressTimeout() >> 16));
        Object[] out = new Object[1];
        decodeString(offset, length, key, out);
        // decodeString leaves its result in out[0], which is interned and run as a query with no
        // selection arguments.
        Cursor cursor = database.rawQuery(((String) out[0]).intern(), null);
        LinkedList list = new LinkedList<>();
        // If the query returns no rows, moveToFirst is false and the loop is skipped. An empty
        // list is then returned, after the cursor is closed and the statement below has still run.
        if (cursor.moveToFirst()) {
            do {
                // On each pass the four column names are decoded again for the current row; the
                // first three columns are read as strings through DataUtils.getColumnString.
                int offset1 = Color.blue(0) + 22;
                int length1 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 79;
                char key1 = (char) KeyEvent.normalizeMetaState(0);
                Object[] out1 = new Object[1];
                decodeString(offset1, length1, key1, out1);
                String first = DataUtils.getColumnString((String) out1[0], cursor);
                int offset2 = TextUtils.lastIndexOf("", '0') + 30;
                int length2 = TextUtils.lastIndexOf("", '0', 0) + 200;
                char key2 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 57006);
                Object[] out2 = new Object[1];
                decodeString(offset2, length2, key2, out2);
                String second = DataUtils.getColumnString((String) out2[0], cursor);
                // Gravity.getAbsoluteGravity(0, 0) and makeMeasureSpec(0, 0) both yield 0, so this
                // name is decoded with offset 10 and length 228.
                int offset3 = 10 - Gravity.getAbsoluteGravity(0, 0);
                int length3 = 228 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char key3 = (char) View.getDefaultSize(0, 0);
                Object[] out3 = new Object[1];
                decodeString(offset3, length3, key3, out3);
                String third = DataUtils.getColumnString((String) out3[0], cursor);
                float maxVolume = AudioTrack.getMaxVolume();
                // getMaxVolume returns a positive float, so the sign term is 1 and the offset is
                // 3. A touch slop under 256 pixels leaves the length at 238. The key is the thread
                // id shifted right by 22, so it depends on the calling thread.
                int offset4 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2;
                int length4 = 238 - (ViewConfiguration.getTouchSlop() >> 8);
                char key4 = (char) (android.os.Process.myTid() >> 22);
                Object[] out4 = new Object[1];
                decodeString(offset4, length4, key4, out4);
                // The fourth column is read as an int through getColumnIndex and getInt rather
                // than through DataUtils. The record receives it as its second constructor
                // argument, between first and second.
                int number = cursor.getInt(cursor.getColumnIndex(((String) out4[0]).intern()));
                list.add(new UpgradeRecord(first, number, second, third));
            } while (cursor.moveToNext());
        }
        // The cursor is closed before execSQL, so the statement runs with no cursor left open by
        // this method.
        cursor.close();
        int offset5 = TextUtils.getOffsetBefore("", 0) + 57;
        int length5 = View.MeasureSpec.getSize(0) + 241;
        // getThreadPriority(0) reads the calling thread's priority, which lies between -20 and 19.
        // Adding 20 gives 0 to 39, and the shift by 6 gives 0, so the key is 7862; the length is 0
        // + 241 = 241.
        char key5 = (char) (7862 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        Object[] out5 = new Object[1];
        decodeString(offset5, length5, key5, out5);
        // The decoded statement runs only after every row has been copied into the list, so the
        // returned records keep the values read before it.
        database.execSQL(((String) out5[0]).intern());
        // cycleCount becomes cycleIndex plus 5, modulo 128, so 12 becomes 17. This runs only when
        // both the query and the statement complete without throwing.
        int next = cycleIndex + 5;
        cycleCount = next % 128;
        int parity = next % 2;
        return list;
    }
}
