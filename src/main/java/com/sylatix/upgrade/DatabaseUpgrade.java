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
import java.nio.ByteBuffer;
import java.util.HashMap;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import com.sylatix.mpsdk.componentinterface.McbpLogger;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;
import java.util.LinkedList;
import java.util.List;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.TimeUtils;
import com.runtime.strings.DecodeState;
import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.Iterator;
import android.database.sqlite.SQLiteStatement;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import java.util.UUID;
import com.sylatix.mpsdk.card.profile.SdkCoreDigitizedCardProfileImpl;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.upgrade.card.DigitizedCardParser;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.json.JsonUtils;
import com.sylatix.upgrade.model.CardPositionInfo;
import com.sylatix.upgrade.model.CardPosition;
import com.sylatix.upgrade.model.LegacyTransaction;
import com.sylatix.upgrade.model.TransactionDetails;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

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


    private static char[] encodedChars;
    /**
     * cycleCount and cycleIndex are each derived from the other modulo 128, so after any update
     * they stay between 0 and 127; cycleCount starts at 1.
     */
    private static int cycleCount = 1;
    private static int cycleIndex;
    /**
     * Taken from McbpLoggerInstance.getInstance() at construction rather than passed in by the
     * caller.
     */
    private McbpLogger logger;

    static {
        initCharTable();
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

    // Unpacks the static character table from its byte form and sets the key value.
    public static void initCharTable() {
        try {
            if (changeQuickRedirect == null || !PatchProxy.proxy(null, changeQuickRedirect, "3", void.class).isSupported) {
                char[] cArr = new char[3918];
                ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 3918);
                encodedChars = cArr;
                decodeKey = -6252204176368468667L;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public DatabaseUpgrade(DatabaseUpgradeHelper upgradeHelper) {
        ChangeQuickRedirect redirect = 支;
        // When 支 is non-null and PatchProxy.proxy returns a ConstructorCode, afterSuper is invoked
        // on this object and the constructor returns early, so logger, upgradeHelper and idMap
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
        idMap = new HashMap<>();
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
                list.add(new SingleUseKeyRow(first, number, second, third));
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

    /**
     * When non-null, each method first hands its arguments to PatchProxy.proxy and returns at once
     * if the result reports isSupported, so the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Multiplied by the character index in decodeString, so it changes every decoded character
     * except the first, where the index is zero.
     */
    private static long decodeKey;
    /**
     * Source characters for decodeString; each call decodes the slice of length characters
     * starting at offset.
     */
    /**
     * Counters rewritten modulo 128 as the code runs; the parity of sequenceA + 85 selects one of
     * the two branches that prepare the key loop.
     */
    private static int sequenceA;
    private static int sequenceB = 1;

    /**
     * Maps a single-use key id to the token string that starts its composite key and fills the
     * token column; an empty map skips the legacy-key query entirely.
     */
    /**
     * Supplies the crypto used to convert legacy keys and the serializer that builds each
     * credential blob.
     */

    // Decodes an obfuscated string from encodedChars into out[0].
    private static void decodeString(int length, int offset, char key, Object[] out) {
        // Arguments are packed as values first, then their types in the same order, then the
        // return type last.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] args = new Object[9];
            args[0] = length;
            args[4] = Integer.TYPE;
            args[1] = offset;
            args[5] = Integer.TYPE;
            args[2] = key;
            args[6] = Character.TYPE;
            args[3] = out;
            args[7] = Object[].class;
            args[8] = Void.TYPE;
            if (PatchProxy.proxy(args, null, redirect, "4").isSupported) return;
        }

        String result;
        // The lock is needed because DecodeState.counter is a shared static; without it a
        // concurrent call could reset the counter in the middle of this decode.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.counter = 0;
            while (true) {
                int index = DecodeState.counter;
                if (index < length) {
                    // Each output char is source ^ (index * decodeKey) ^ key, cut to 16 bits; at
                    // index 0 the product is zero, so the first char is just encodedChars[offset]
                    // ^ key.
                    chars[index] = (char) (encodedChars[offset + index] ^ (index * decodeKey) ^ key);
                    DecodeState.counter = index + 1;
                } else {
                    result = new String(chars);
                    break;
                }
            }
        }
        // The method is void, so the decoded text is handed back through out[0], and callers
        // intern it before use.
        out[0] = result;
    }

    /**
     * Rebuilds credential rows from legacy keys and from paymentList, whose records supply status,
     * ATC, token id and timestamp; a failed insert or conversion ends the run with
     * LdeUncheckedException.
     */
    private void rebuildCredentials(SQLiteDatabase database, List<SingleUseKeyRow> paymentList) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] args = new Object[5];
            args[0] = database;
            args[2] = SQLiteDatabase.class;
            args[1] = paymentList;
            args[3] = List.class;
            args[4] = Void.TYPE;
            if (PatchProxy.proxy(args, this, redirect, "5").isSupported) return;
        }

        // Holds the legacy keys that were read successfully; it stays empty when idMap is
        // empty, which later causes an early return.
        LinkedList<ProfileRecord> contactlessList = new LinkedList<>();
        if (!idMap.isEmpty()) {
            // The three decodeString arguments are computed from platform calls and select the
            // slice and key for the query text.
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 109;
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = 298 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1));
            char key = (char) TextUtils.getTrimmedLength("");
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            Cursor contactlessCursor = database.rawQuery(((String) out[0]).intern(), null);

            // A false moveToFirst means the query returned no rows.
            if (contactlessCursor.moveToFirst()) {
                do {
                    try {
                        // A row that fails with GeneralSecurityException or InvalidInput is
                        // printed and skipped, so one bad row does not stop the rest from being
                        // read.
                        contactlessList.add(readProfileRecord(contactlessCursor));
                    } catch (GeneralSecurityException | InvalidInput exception) {
                        exception.printStackTrace();
                    }
                } while (contactlessCursor.moveToNext());
                // The cursor is closed only after every row has been read.
                contactlessCursor.close();
                int seqA = sequenceA + 101;
                sequenceB = seqA % 128;
                int seqParity = seqA % 2;
            } else {
                // With no legacy rows, two decoded statements are executed and the method returns,
                // so neither key inserts nor paymentList records are processed.
                int seqA = sequenceA + 125;
                sequenceB = seqA % 128;
                int seqParity = seqA % 2;
                contactlessCursor.close();
                // The results of these three calls are discarded.
                ViewConfiguration.getPressedStateDuration();
                View.resolveSize(0, 0);
                AudioTrack.getMaxVolume();
                int length2 = TextUtils.getOffsetAfter("", 0) + 30;
                int offset2 = android.os.Process.getGidForName("") + 441;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char key2 = (char) (40029 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)));
                Object[] out1 = new Object[1];
                decodeString(length2, offset2, key2, out1);
                database.execSQL(((String) out1[0]).intern());

                int length3 = 183 - TextUtils.indexOf("", "", 0);
                int offset3 = 469 - MotionEvent.axisFromString("");
                char key3 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] out2 = new Object[1];
                decodeString(length3, offset3, key3, out2);
                database.execSQL(((String) out2[0]).intern());
                return;
            }
        }

        // Reached when the map is empty or rows were read; two more decoded statements run before
        // any insert.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length = 31 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1));
        int offset = 439 - MotionEvent.axisFromString("");
        char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 40028);
        Object[] out = new Object[1];
        decodeString(length, offset, key, out);
        database.execSQL(((String) out[0]).intern());
        int length5 = 182 - TextUtils.lastIndexOf("", '0');
        int offset5 = 470 - Color.green(0);
        char key5 = (char) View.resolveSizeAndState(0, 0, 0);
        Object[] out2 = new Object[1];
        decodeString(length5, offset5, key5, out2);
        database.execSQL(((String) out2[0]).intern());

        try {
            // No keys read means an early return here, which also skips the paymentList loop
            // below.
            if (contactlessList.isEmpty()) {
                return;
            }
            int seqA = sequenceA + 85;
            sequenceB = seqA % 128;
            int seqParity = seqA % 2;
            SingleUseKey[] sukArray;
            int sukCount;
            int sukIndex;
            if (seqParity == 0) {
                sukArray = com.sylatix.upgrade.b.processApdu.processQrcTransaction(contactlessList, upgradeHelper.getDatabaseUpgradeCrypto());
                sukCount = sukArray.length;
                sukIndex = 1;
            } else {
                sukArray = com.sylatix.upgrade.b.processApdu.processQrcTransaction(contactlessList, upgradeHelper.getDatabaseUpgradeCrypto());
                sukCount = sukArray.length;
                sukIndex = 0;
            }

            // Each converted key yields exactly one inserted credential row, or an exception.
            while (sukIndex < sukCount) {
                SingleUseKey suk = sukArray[sukIndex];
                int atc = suk.getAtc();
                // Integer.toHexString gives lowercase hex with no leading zeros, so its length
                // depends on the ATC.
                String atcHex = Integer.toHexString(atc);
                StringBuilder builder = new StringBuilder();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int length4 = 5 + (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1));
                long uptimeMillis = SystemClock.uptimeMillis();
                int offset4 = 654 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
                char key4 = (char) (1718 - Color.alpha(0));
                Object[] out4 = new Object[1];
                decodeString(length4, offset4, key4, out4);
                // Drops as many leading chars of the decoded template as the hex has, then appends
                // the hex; for ATC 26, "1a" replaces the last two chars, keeping the template's
                // length. Hex longer than the template makes substring throw
                // StringIndexOutOfBoundsException.
                String paddedAtc = builder.append(((String) out4[0]).intern().substring(atcHex.length())).append(atcHex).toString();
                // An id missing from the map yields null, which StringBuilder appends as the text
                // "null".
                String paymentToken = idMap.get(suk.getId());

                StringBuilder builder2 = new StringBuilder().append(paymentToken).append(paddedAtc);
                int length6 = 6 - TextUtils.indexOf("", "");
                int offset6 = 657 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char key6 = (char) (Color.rgb(0, 0, 0) + 16777216);
                Object[] out6 = new Object[1];
                decodeString(length6, offset6, key6, out6);
                // The composite key is token plus padded ATC plus a decoded suffix; the same
                // string goes to the serializer and to the insert.
                String compositeKey = builder2.append(((String) out6[0]).intern()).toString();

                byte[] serializedCredential = upgradeHelper.serializeTransactionCredential(compositeKey, suk.getInfo(), suk.getSukContactlessUmd(), suk.getSukRemotePaymentUmd(), suk.getSessionKeyContactlessMd(), suk.getSessionKeyRemotePaymentMd(), suk.getSessionKeyContactlessUmd(), suk.getSessionKeyRemotePaymentUmd(), suk.getIdn(), atc, suk.getHash());
                // Converted keys are always stored as UNUSED_ACTIVE, stamped with the current time
                // as formatted by TimeUtils.
                int status = SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue();
                long currentTimeMillis = System.currentTimeMillis();
                String formattedDate = TimeUtils.getFormattedDate(new Date(currentTimeMillis));
                String token = idMap.get(suk.getId());
                // A return of -1 is treated as failure: a decoded message is thrown in
                // LdeUncheckedException, abandoning the remaining keys and all paymentList
                // records.
                if (insertTransaction(database, atc, compositeKey, serializedCredential, token, status, formattedDate) != -1L) {
                    sukIndex++;
                    continue;
                } else {
                    int length7 = 29 + (ViewConfiguration.getEdgeSlop() >> 16);
                    int offset7 = 663 + View.getDefaultSize(0, 0);
                    float complexToFloat2 = TypedValue.complexToFloat(0);
                    char key7 = (char) (24476 - (complexToFloat2 > 0.0f ? 1 : (complexToFloat2 == 0.0f ? 0 : -1)));
                    Object[] out7 = new Object[1];
                    decodeString(length7, offset7, key7, out7);
                    String errorMessage = ((String) out7[0]).intern();
                    throw new LdeUncheckedException(errorMessage);
                }
            }

            Iterator<SingleUseKeyRow> iterator = paymentList.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                int seqB = sequenceB + 11;
                sequenceA = seqB % 128;
                int seqParity2 = seqB % 2;
                SingleUseKeyRow payment = iterator.next();
                // Records already UNUSED_ACTIVE are passed over; every other record gets a
                // placeholder credential.
                if (payment.getStatusValue() != SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue()) {
                    int transactionAtc = payment.getIndex();
                    String apduHex = Integer.toHexString(transactionAtc);
                    StringBuilder builder3 = new StringBuilder();
                    int length8 = 4 + Gravity.getAbsoluteGravity(0, 0);
                    int offset8 = 653 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    char key8 = (char) (1718 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)));
                    Object[] out8 = new Object[1];
                    decodeString(length8, offset8, key8, out8);
                    // Pads the record's hex ATC exactly as the key loop does, with the same length
                    // rule.
                    String paddedApdu = builder3.append(((String) out8[0]).intern().substring(apduHex.length())).append(apduHex).toString();
                    String paymentId = payment.getId();
                    StringBuilder builder4 = new StringBuilder().append(paymentId).append(paddedApdu);
                    int length9 = 6 + (KeyEvent.getMaxKeyCode() >> 16);
                    int offset9 = 657 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    char key9 = (char) TextUtils.indexOf("", "", 0);
                    Object[] out9 = new Object[1];
                    decodeString(length9, offset9, key9, out9);
                    String rawId = builder4.append(((String) out9[0]).intern()).toString();
                    // Every key field is a single zero byte, so the row carries only the id and
                    // ATC and holds no key material.
                    byte[] dsrpCredential = upgradeHelper.serializeTransactionCredential(rawId, new byte[]{0}, new byte[]{0}, new byte[]{0}, new byte[]{0}, new byte[]{0}, new byte[]{0}, new byte[]{0}, new byte[]{0}, transactionAtc, new byte[]{0});
                    // The placeholder keeps the record's own token id, status and timestamp rather
                    // than fresh values; -1 again aborts with an exception.
                    if (insertTransaction(database, transactionAtc, rawId, dsrpCredential, payment.getId(), payment.getStatusValue(), payment.getReference()) != -1L) {
                        continue;
                    } else {
                        int length10 = -16777187 - Color.rgb(0, 0, 0);
                        int offset10 = 663 + View.MeasureSpec.getMode(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char key10 = (char) (24477 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)));
                        Object[] out10 = new Object[1];
                        decodeString(length10, offset10, key10, out10);
                        String errorMessage2 = ((String) out10[0]).intern();
                        throw new LdeUncheckedException(errorMessage2);
                    }
                }
            }
        } catch (GeneralSecurityException exception2) {
            // A GeneralSecurityException from key conversion is rethrown as LdeUncheckedException
            // with a decoded message only; the original exception is not attached.
            int length11 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 29;
            int offset11 = 663 - TextUtils.getOffsetAfter("", 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char key11 = (char) ((currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 24475);
            Object[] out11 = new Object[1];
            decodeString(length11, offset11, key11, out11);
            String errorMessage3 = ((String) out11[0]).intern();
            throw new LdeUncheckedException(errorMessage3);
        }
    }

    private static int otherCounter;
    private static int stateCounter = 1;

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
                UpgradeCrypto crypto = this.cryptoHelper;
                // Removes the handler's own layer, leaving plain bytes for the KEK step.
                byte[] decrypted = crypto.decrypt(blob, crypto.getKey());
                TextUtils.getOffsetBefore("", 0);
                TextUtils.indexOf("", "");
                ExpandableListView.getPackedPositionForGroup(0);
                ByteArray.of(decrypted);
                // For a stored blob B: decrypt gives P, the remote KEK gives K, and the handler's
                // encrypt of K's bytes gives the value written back. The stored result holds the
                // KEK layer inside the handler layer.
                EncryptedData encryptDataUsingRemoteKekKey = this.upgradeHelper.getDatabaseUpgradeCrypto().encryptDataUsingRemoteKekKey(decrypted);
                KeyEvent.getDeadChar(0, 0);
                View.getDefaultSize(0, 0);
                ViewConfiguration.getMinimumFlingVelocity();
                KeyEvent.normalizeMetaState(0);
                TextUtils.getTrimmedLength("");
                Gravity.getAbsoluteGravity(0, 0);
                ByteArray.of(encryptDataUsingRemoteKekKey.getEncryptedData());
                EncryptedData reEncrypted = this.cryptoHelper.encrypt(encryptDataUsingRemoteKekKey.getEncryptedData());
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
        // With no rows, idMap stays unchanged and the closing statement below is not executed.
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
                this.idMap.put(columnString, columnString2);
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
                    compileStatement.close();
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
        compileStatement.close();
    }

    /**
     * Builds a LegacyTransaction from the cursor's current row without moving the cursor; the caller
     * positions it first. Being static, it reads no instance fields. When the redirect reports the
     * call as supported, the redirect's result is returned instead. The four string columns and
     * two blob columns are passed to the constructor in the order they are read, so reordering
     * these reads would put values into the wrong LegacyTransaction fields.
     */
    private static LegacyTransaction readRecord(Cursor cursor) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(cursor, null, redirect, "9", Cursor.class, LegacyTransaction.class);
            if (proxy.isSupported) {
                return (LegacyTransaction) proxy.result;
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
        LegacyTransaction storedRecord = new LegacyTransaction(columnString, columnString2, columnString3, columnString4, columnBlob, columnBlob2);
        int i = stateCounter + 101;
        otherCounter = i % 128;
        if (i % 2 == 0) {
            return storedRecord;
        }
        return storedRecord;
    }

    /**
     * When this is non-null, each method first hands its arguments to PatchProxy.proxy together
     * with a method index string. If the returned result reports isSupported, the method returns
     * at once, giving back the proxy's result for non-void methods.
     */
    // Control-flow counters used by the opaque branch checks.
    private static int flowCounter = 1;
    /**
     * Each update stores a sum modulo 128, so this field and flowCounter stay in 0..127 after
     * their first update.
     */
    private static int flowState;
    /**
     * Supplies the key for decrypting old card blobs and encrypts every blob this class writes,
     * both card profiles and transaction logs.
     */
    /**
     * Set as a side effect of serializeCard, so it holds the version of the card parsed most
     * recently. processCursorRows binds it right after parsing each row.
     */
    /**
     * Maps a legacy card id to the string stored as the transaction's token reference. When the
     * map is empty, migrateTransactions reads no legacy rows.
     */

    /**
     * Runs eight statements strictly in the order written. Each is decoded into a one-element
     * array and then passed to execSQL. Changing any decodeString argument changes the statement
     * text. If execSQL throws SQLException, the statements after it are not run.
     */
    private static void executeSchemaStatements(SQLiteDatabase db) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null
                && PatchProxy.proxy(db, null, redirect, "10", SQLiteDatabase.class, void.class).isSupported) {
            return;
        }
        int next = flowCounter + 29;
        flowState = next % 128;
        int parity = next % 2;
        // Each decodeString call writes the decoded SQL statement into result[0].
        Object[] result = new Object[1];
        decodeString(18 - (ViewConfiguration.getTouchSlop() >> 8), 1469 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (KeyEvent.keyCodeFromString("") + 46016), result);
        db.execSQL(((String) result[0]).intern());
        result = new Object[1];
        decodeString(145 - Color.green(0), KeyEvent.normalizeMetaState(0) + 1487, (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10088), result);
        db.execSQL(((String) result[0]).intern());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        result = new Object[1];
        decodeString(168 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), (ViewConfiguration.getEdgeSlop() >> 16) + 1632, (char) (26633 - MotionEvent.axisFromString("")), result);
        db.execSQL(((String) result[0]).intern());
        result = new Object[1];
        decodeString(TextUtils.indexOf("", "", 0, 0) + 33, (byte) KeyEvent.getModifierMetaStateMask() + 1800, (char) (5468 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)), result);
        db.execSQL(((String) result[0]).intern());
        int startIndex = TextUtils.indexOf("", '0', 0) + 209;
        long uptimeMillis = SystemClock.uptimeMillis();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        result = new Object[1];
        decodeString(startIndex, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1831, (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), result);
        db.execSQL(((String) result[0]).intern());
        result = new Object[1];
        decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 173, View.resolveSizeAndState(0, 0, 0) + 2040, (char) View.MeasureSpec.getSize(0), result);
        db.execSQL(((String) result[0]).intern());
        result = new Object[1];
        decodeString(40 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 2213 - View.resolveSize(0, 0), (char) (ViewConfiguration.getPressedStateDuration() >> 16), result);
        db.execSQL(((String) result[0]).intern());
        double degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        result = new Object[1];
        decodeString(7 - (degrees2 > 0.0 ? 1 : degrees2 == 0.0 ? 0 : -1), 2253 - TextUtils.getOffsetBefore("", 0), (char) (ViewConfiguration.getScrollBarSize() >> 8), result);
        db.execSQL(((String) result[0]).intern());
        int i4 = flowState + 57;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The do-while handles the current row before it moves, so the cursor must already sit on a
     * row, for example after moveToFirst returned true. The method closes the cursor, so the
     * caller must not use it afterwards.
     */
    private void processCursorRows(SQLiteDatabase database, Cursor cursor) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] params = new Object[5];
            params[0] = database;
            params[2] = SQLiteDatabase.class;
            params[1] = cursor;
            params[3] = Cursor.class;
            params[4] = void.class;
            if (PatchProxy.proxy(params, this, redirect, "11").isSupported) {
                return;
            }
        }
        try {
        do {
            try {
                // The row id is read before anything that can fail. It is bound as the last
                // parameter of the update.
                String readRowId = updateMappedId(database, cursor);
                UpgradeCrypto helper = this.cryptoHelper;
                Object[] columnName = new Object[1];
                decodeString((byte) KeyEvent.getModifierMetaStateMask() + 10, 3116 - Color.blue(0), (char) TextUtils.indexOf("", ""), columnName);
                // The old blob is decrypted with the helper's key and rebuilt by serializeCard,
                // which also refreshes profileVersion for this row.
                byte[] record = serializeCard(helper.decrypt(cursor.getBlob(cursor.getColumnIndex(((String) columnName[0])
                        .intern())), this.cryptoHelper.getKey()));
                // The rebuilt card content is encrypted again; the result becomes the first bound
                // parameter.
                EncryptedData encryptedData = this.cryptoHelper.encrypt(record);
                ByteArray value = ByteArray.of(encryptedData.getEncryptedData());
                View.MeasureSpec.getSize(0);
                Color.argb(0, 0, 0, 0);
                ExpandableListView.getPackedPositionForGroup(0);
                value.toHexString();
                // The position is the cursor's zero-based row index, so the third row gives
                // position 2. It is stored in the metadata JSON.
                CardPosition position = new CardPosition(cursor.getPosition());
                String jsonString = new JsonUtils<>(CardPositionInfo.class).toJsonString(new CardPositionInfo(position.position));
                View.getDefaultSize(0, 0);
                ViewConfiguration.getTapTimeout();
                ViewConfiguration.getGlobalActionKeyTimeout();
                ExpandableListView.getPackedPositionType(0L);
                KeyEvent.getMaxKeyCode();
                ViewConfiguration.getEdgeSlop();
                Object[] sql = new Object[1];
                decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 105, ExpandableListView.getPackedPositionChild(0L) + 3203, (char) (TextUtils.indexOf("", "", 0) + 49100), sql);
                // A statement is compiled for every row and its bindings are cleared after it
                // runs, so no value carries over to the next row.
                SQLiteStatement compileStatement = database.compileStatement(((String) sql[0]).intern());
                compileStatement.bindBlob(1, encryptedData.getEncryptedData());
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                compileStatement.bindBlob(2, jsonString.getBytes());
                // Correct only because serializeCard ran earlier in this same iteration; moving
                // this binding above that call would store the previous card's version.
                compileStatement.bindString(3, this.profileVersion.toString());
                compileStatement.bindString(4, readRowId);
                compileStatement.executeUpdateDelete();
                compileStatement.clearBindings();
                compileStatement.close();
                int i = flowCounter + 85;
                flowState = i % 128;
                int i2 = i % 2;
            } catch (GeneralSecurityException | InvalidInput e) {
                e.printStackTrace();
            }
        } while (cursor.moveToNext());
        } catch (RuntimeException e) {
            cursor.close();
            throw e;
        }
        int i3 = flowState + 23;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        // Reached only when the loop ends normally. An unchecked exception from a row closes the
        // cursor in the catch above and is then rethrown.
        cursor.close();
        if (i4 == 0) {
            int quotient = 34 / 0;
        }
    }

    /**
     * Reads the stored profile of an older SDK (the serialized SdkCore profile that the
     * separate-module step writes) with the old-profile reader, parses it into a DigitizedCard with
     * the upgrade crypto from upgradeHelper, and returns that card's JSON content. Writing the card's version into
     * profileVersion is part of the contract, because processCursorRows depends on it.
     */
    private byte[] serializeCard(byte[] cardData) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(cardData, this, redirect, "12", byte[].class, byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        DigitizedCard deserialize = DigitizedCardParser.parse(SdkCoreDigitizedCardProfileImpl.build(cardData),
                this.upgradeHelper.getDatabaseUpgradeCrypto());
        this.profileVersion = deserialize.getVersion();
        byte[] content = new DigitizedCardJson().getContent(deserialize);
        int i = flowCounter + 69;
        flowState = i % 128;
        int i2 = i % 2;
        return content;
    }

    /**
     * Binds its arguments in an order that differs from the parameter list. Positions 1 to 5 are
     * tokenUniqueReference, walletId, dateLong, transactionCount and dateOfDsaOfExpiry. Position 6
     * holds the encrypted serialized transaction. The int values are widened to long for bindLong.
     * It returns executeInsert's row id, which is -1 when the insert fails.
     */
    private long insertTransaction(SQLiteDatabase database, int transactionCount, String walletId, byte[] serializedTransaction, String tokenUniqueReference, int dateLong, String dateOfDsaOfExpiry) throws GeneralSecurityException {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            Object[] params = new Object[15];
            params[0] = database;
            params[7] = SQLiteDatabase.class;
            params[1] = transactionCount;
            params[8] = int.class;
            params[2] = walletId;
            params[9] = String.class;
            params[3] = serializedTransaction;
            params[10] = byte[].class;
            params[4] = tokenUniqueReference;
            params[11] = String.class;
            params[5] = dateLong;
            params[12] = int.class;
            params[6] = dateOfDsaOfExpiry;
            params[13] = String.class;
            params[14] = long.class;
            PatchProxyResult proxy = PatchProxy.proxy(params, this, redirect, "13");
            if (proxy.isSupported) {
                return (Long) proxy.result;
            }
        }
        int next = flowCounter + 109;
        flowState = next % 128;
        int parity = next % 2;
        int startIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 102;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] sql = new Object[1];
        decodeString(startIndex, 693 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), key, sql);
        SQLiteStatement compileStatement = database.compileStatement(((String) sql[0]).intern());
        compileStatement.bindString(1, tokenUniqueReference);
        compileStatement.bindString(2, walletId);
        compileStatement.bindLong(3, dateLong);
        compileStatement.bindLong(4, transactionCount);
        compileStatement.bindString(5, dateOfDsaOfExpiry);
        compileStatement.bindBlob(6, this.cryptoHelper.encrypt(serializedTransaction).getEncryptedData());
        long executeInsert = compileStatement.executeInsert();
        compileStatement.clearBindings();
        compileStatement.close();
        int i = flowState + 125;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            return executeInsert;
        }
        int quotient = 2 / 0;
        return executeInsert;
    }

    /**
     * Cuts a legacy record into fixed slices: 0-16 (17 bytes, returned as 34 uppercase hex
     * characters), 17-20 (4 bytes), single bytes 21, 22 and 23, then 24-29 (6 bytes) and 30-32 (3
     * bytes). Bytes 22 and 23 become booleans that are true only when equal to 1. The record needs
     * at least 24 bytes, or the direct index reads throw. Records of 24 to 32 bytes work, because
     * copyOfRange pads the missing tail slices with zeros.
     */
    private static TransactionDetails parseTransactionRecord(byte[] value) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(value, null, redirect, "14", byte[].class,
                    TransactionDetails.class);
            if (proxy.isSupported) {
                return (TransactionDetails) proxy.result;
            }
        }
        byte[] copyOfRange = Arrays.copyOfRange(value, 0, 17);
        byte[] copyOfRange2 = Arrays.copyOfRange(value, 17, 21);
        byte b = value[21];
        byte b2 = value[22];
        byte b3 = value[23];
        byte[] copyOfRange3 = Arrays.copyOfRange(value, 24, 30);
        byte[] copyOfRange4 = Arrays.copyOfRange(value, 30, 33);
        TransactionDetails details = new TransactionDetails(Utils.fromByteArrayToHexString(copyOfRange).toUpperCase(Locale.ENGLISH), copyOfRange2, copyOfRange3, copyOfRange4, b, b2 == 1, b3 == 1);
        return details;
    }

    private void migrateTransactions(SQLiteDatabase database) throws GeneralSecurityException {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(database, this, redirect, "15", SQLiteDatabase.class, void.class).isSupported) {
            return;
        }
        // Every legacy row is buffered here and the cursor is closed before the two statements
        // further down run, so reading finishes before those statements touch the database.
        ArrayList<LegacyTransaction> arrayList = new ArrayList<>();
        if (!this.idMap.isEmpty()) {
            int i = 98 - (ViewConfiguration.getTapTimeout() >> 16);
            int indexOf = TextUtils.indexOf("", "", 0) + 794;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] query = new Object[1];
            decodeString(i, indexOf, (char) (56571 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), query);
            Cursor rawQuery = database.rawQuery(((String) query[0]).intern(), null);
            // No legacy rows: run the two follow-up statements and return, because there is
            // nothing left to copy.
            if (!rawQuery.moveToFirst()) {
                rawQuery.close();
                KeyEvent.getModifierMetaStateMask();
                TextUtils.getTrimmedLength("");
                ViewConfiguration.getMinimumFlingVelocity();
                Object[] firstSql = new Object[1];
                decodeString(KeyEvent.normalizeMetaState(0) + 43, 932 - (ViewConfiguration.getTapTimeout() >> 16), (char) (32907 - KeyEvent.getDeadChar(0, 0)), firstSql);
                database.execSQL(((String) firstSql[0]).intern());
                Object[] secondSql = new Object[1];
                decodeString(KeyEvent.keyCodeFromString("") + 199, View.MeasureSpec.getMode(0) + 975, (char) (ViewConfiguration.getPressedStateDuration() >> 16), secondSql);
                database.execSQL(((String) secondSql[0]).intern());
                return;
            }
            do {
                arrayList.add(readRecord(rawQuery));
            } while (rawQuery.moveToNext());
            rawQuery.close();
        }
        Object[] firstSql = new Object[1];
        decodeString(43 - Color.green(0), (android.os.Process.myTid() >> 22) + 932, (char) (TextUtils.indexOf("", '0', 0, 0) + 32908), firstSql);
        database.execSQL(((String) firstSql[0]).intern());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int startIndex = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 199;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 974;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        Object[] secondSql = new Object[1];
        decodeString(startIndex, length, key, secondSql);
        database.execSQL(((String) secondSql[0]).intern());
        // Runs after the two statements. An empty map or an empty list skips the loop entirely.
        if (!arrayList.isEmpty()) {
            for (LegacyTransaction castTransaction : arrayList) {
                int next = flowCounter + 5;
                flowState = next % 128;
                int parity = next % 2;
                TransactionDetails castTransaction2 = parseTransactionRecord(castTransaction.getRecord());
                // The stored timestamp must be a decimal string; otherwise NumberFormatException
                // escapes and stops the migration.
                long parseLong = Long.parseLong(castTransaction.getTimestamp());
                // Keeps hex characters 1 to 3 of the currency bytes. For example, bytes 09 78 give
                // "0978", then "978", and parseInt gives 978.
                String currencyCode = ByteArray.of(castTransaction2.getCurrencyCode())
                        .toHexString().substring(1, 4);
                DatabaseUpgradeHelper helper = this.upgradeHelper;
                // A card id missing from names gives null here. The later bindString with null
                // throws IllegalArgumentException.
                String tokenUniqueReference = this.idMap.get(castTransaction.getCardId());
                byte[] transactionId = castTransaction2.getTransactionId();
                // The amount's hex digits are read as a decimal number. For example, bytes 00 00
                // 00 01 23 45 give "000000012345" and parse to 12345. Any A-F digit makes
                // Long.parseLong throw.
                String amount = Utils.fromByteArrayToHexString(castTransaction2.getAmount());
                Locale locale = Locale.ENGLISH;
                // Builds the new transaction log from the token reference, transaction id,
                // timestamp, amount, currency, transaction type and legacy reference. The log is
                // encrypted before it is stored.
                byte[] serializeTransactionLog = helper.serializeTransactionLog(tokenUniqueReference, transactionId, parseLong,
                        Long.parseLong(amount.toUpperCase(locale)), Integer.parseInt(currencyCode), castTransaction2.getTransactionType(),
                        castTransaction.getReference());
                EncryptedData processQrcTransaction = this.cryptoHelper.encrypt(serializeTransactionLog);
                Object[] objArr = new Object[1];
                decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 113, 1174 - TextUtils.getOffsetAfter("", 0), (char) (android.os.Process.getGidForName("") + 1), objArr);
                // Inserts the token reference, the uppercase hex of the legacy reference, the
                // encrypted log and the original timestamp string, in that order.
                SQLiteStatement compileStatement = database.compileStatement(((String) objArr[0]).intern());
                compileStatement.bindString(1, this.idMap.get(castTransaction.getCardId()));
                compileStatement.bindString(2, Utils.fromByteArrayToHexString(castTransaction.getReference()).toUpperCase(locale));
                compileStatement.bindBlob(3, processQrcTransaction.getEncryptedData());
                compileStatement.bindString(4, castTransaction.getTimestamp());
                long executeInsert = compileStatement.executeInsert();
                compileStatement.clearBindings();
                compileStatement.close();
                // A row id of -1 means the insert failed. That case falls through to the exception
                // below, which ends the migration and skips any remaining transactions.
                if (executeInsert != -1L) {
                    int i8 = flowCounter + 85;
                    flowState = i8 % 128;
                    int i9 = i8 % 2;
                    continue;
                }
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] message = new Object[1];
                decodeString(29 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), 663 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (ImageFormat.getBitsPerPixel(0) + 24477), message);
                throw new LdeUncheckedException(((String) message[0]).intern());
            }
        }
        int i2 = flowState + 57;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int quotient = 54 / 0;
        }
    }

    /**
     * Builds one ProfileRecord from ten columns of the cursor, each read by a name that
     * decodeString produces. The values are passed to the constructor by position, so the read
     * order here must match the ProfileRecord parameter order.
     */
    private ProfileRecord readProfileRecord(Cursor cursor) throws GeneralSecurityException, InvalidInput {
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
                processCursorRows(database, cursor);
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
        // The statements are hidden, so which phase creates or drops which tables can't be read
        // here: the phases run in the order in which their strings lie in encodedChars.
        loadKeyMappings(database);
        // Key rows are read in full before any are written.
        rebuildCredentials(database, readRecords(database));
        try {
            migrateTransactions(database);
        } catch (GeneralSecurityException e) {
            throw rethrow(e);
        }
        migrateMappedRows(database);
        // Settings are migrated after the drop, so that step must not read from the dropped
        // tables.
        executeSchemaStatements(database);
        upgradeTables(database);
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
