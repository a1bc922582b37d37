/*
 * Migrates stored single-use keys and payment records into transaction-credential rows during a
 * database upgrade. rebuildCredentials reads legacy key rows through a decoded SQL query and runs
 * further decoded statements. It then converts the keys with the helper's upgrade crypto and
 * inserts one serialized credential per key, followed by one placeholder credential per non-active
 * record of the passed list. Every SQL text and error message is built at run time by
 * decodeString, which shares DecodeState's counter with other callers under DecodeState.lock.
 * contactlessMap must be non-null before rebuildCredentials runs, and databaseUpgradeHelper must
 * be set whenever legacy rows were read.
 */
package com.sylatix.upgrade;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.TimeUtils;
import com.sylatix.upgrade.convert.SingleUseKeyConverter;
import com.sylatix.upgrade.legacy.LegacySingleUseKey;
import com.runtime.strings.DecodeState;
import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Database upgrade step that migrates stored single-use keys and transaction credentials.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TransactionCredentialUpgrade implements DatabaseUpgradeStep {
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
    private static char[] encodedChars;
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
    private HashMap<String, String> contactlessMap;
    private ProfileVersion profileVersion;
    /**
     * Supplies the crypto used to convert legacy keys and the serializer that builds each
     * credential blob.
     */
    private DatabaseUpgradeHelper databaseUpgradeHelper;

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
    private void rebuildCredentials(SQLiteDatabase database, List<TransactionCredentialRecord> paymentList) {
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

        // Holds the legacy keys that were read successfully; it stays empty when contactlessMap is
        // empty, which later causes an early return.
        LinkedList<LegacySingleUseKey> contactlessList = new LinkedList<>();
        if (!contactlessMap.isEmpty()) {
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
                        contactlessList.add(readLegacySingleUseKey(contactlessCursor));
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
                sukArray = SingleUseKeyConverter.toSingleUseKeys(contactlessList, databaseUpgradeHelper.getDatabaseUpgradeCrypto());
                sukCount = sukArray.length;
                sukIndex = 1;
            } else {
                sukArray = SingleUseKeyConverter.toSingleUseKeys(contactlessList, databaseUpgradeHelper.getDatabaseUpgradeCrypto());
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
                String paymentToken = contactlessMap.get(suk.getId());

                StringBuilder builder2 = new StringBuilder().append(paymentToken).append(paddedAtc);
                int length6 = 6 - TextUtils.indexOf("", "");
                int offset6 = 657 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char key6 = (char) (Color.rgb(0, 0, 0) + 16777216);
                Object[] out6 = new Object[1];
                decodeString(length6, offset6, key6, out6);
                // The composite key is token plus padded ATC plus a decoded suffix; the same
                // string goes to the serializer and to the insert.
                String compositeKey = builder2.append(((String) out6[0]).intern()).toString();

                byte[] serializedCredential = databaseUpgradeHelper.serializeTransactionCredential(compositeKey, suk.getInfo(), suk.getSukContactlessUmd(), suk.getSukRemotePaymentUmd(), suk.getSessionKeyContactlessMd(), suk.getSessionKeyRemotePaymentMd(), suk.getSessionKeyContactlessUmd(), suk.getSessionKeyRemotePaymentUmd(), suk.getIdn(), atc, suk.getHash());
                // Converted keys are always stored as UNUSED_ACTIVE, stamped with the current time
                // as formatted by TimeUtils.
                int status = SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue();
                long currentTimeMillis = System.currentTimeMillis();
                String formattedDate = TimeUtils.getFormattedDate(new Date(currentTimeMillis));
                String token = contactlessMap.get(suk.getId());
                // A return of -1 is treated as failure: a decoded message is thrown in
                // LdeUncheckedException, abandoning the remaining keys and all paymentList
                // records.
                if (insertTransactionCredential(database, atc, compositeKey, serializedCredential, token, status, formattedDate) != -1L) {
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

            Iterator<TransactionCredentialRecord> iterator = paymentList.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                int seqB = sequenceB + 11;
                sequenceA = seqB % 128;
                int seqParity2 = seqB % 2;
                TransactionCredentialRecord payment = iterator.next();
                // Records already UNUSED_ACTIVE are passed over; every other record gets a
                // placeholder credential.
                if (payment.getStatus() != SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue()) {
                    int transactionAtc = payment.getAtc();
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
                    String paymentId = payment.getTokenId();
                    StringBuilder builder4 = new StringBuilder().append(paymentId).append(paddedApdu);
                    int length9 = 6 + (KeyEvent.getMaxKeyCode() >> 16);
                    int offset9 = 657 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    char key9 = (char) TextUtils.indexOf("", "", 0);
                    Object[] out9 = new Object[1];
                    decodeString(length9, offset9, key9, out9);
                    String rawId = builder4.append(((String) out9[0]).intern()).toString();
                    // Every key field is a single zero byte, so the row carries only the id and
                    // ATC and holds no key material.
                    byte[] dsrpCredential = databaseUpgradeHelper.serializeTransactionCredential(rawId, new byte[]{0}, new byte[]{0}, new byte[]{0}, new byte[]{0}, new byte[]{0}, new byte[]{0}, new byte[]{0}, new byte[]{0}, transactionAtc, new byte[]{0});
                    // The placeholder keeps the record's own token id, status and timestamp rather
                    // than fresh values; -1 again aborts with an exception.
                    if (insertTransactionCredential(database, transactionAtc, rawId, dsrpCredential, payment.getTokenId(), payment.getStatus(), payment.getTimestamp()) != -1L) {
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
}
