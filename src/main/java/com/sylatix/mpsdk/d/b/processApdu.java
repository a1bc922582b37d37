/*
 * Stores card entries in SQLite and protects each row with a MAC computed over the card id, the
 * classdata string, the card state and the stored data. Writers encrypt data through inherited
 * helpers, compute the MAC with processQrcTransaction(String), bind both into compiled statements
 * and then notify MChipEngine_3. Readers first call onWaitingForAuthenticationTimedOut, which
 * refills the list held by MChipEngine_3 from a query whenever MChipEngine_3.processApdu() is
 * true, and then look entries up in that list. processQrcTransaction() recomputes the MAC input
 * for the cached entries and logs when a check reports tampering. SQL text, table names and column
 * names are built at runtime by the static helpers processApdu and processDsrp.
 */
package com.sylatix.mpsdk.d.b;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.string.decoder.BitMixDecoderState;
import com.string.decoder.ShiftDecoderState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class processApdu extends com.sylatix.mpsdk.database.core.BaseTransaction {

    // Counters that only drive the dummy branches
    private static int onNotReceivedApduWithinTimeLimit_2;
    /**
     * Works as a pair with onNotReceivedApduWithinTimeLimit_2. Methods add a constant to one
     * counter, store the result modulo 128 in the other, and some methods branch on its parity.
     * Both fields are static, so every instance shares them.
     */
    private static int onTransactionComplete = 1;
    /**
     * When this is non-null, most methods first hand the call to PatchProxy and return the proxied
     * result if it is marked supported. When it is null, the method bodies below run as written.
     */
    public static ChangeQuickRedirect 支;
    /**
     * Source table for processDsrp, which copies params[1] characters from it starting at index
     * params[0].
     */
    private static char[] processApdu_3 = {};
    /**
     * processApdu(int, int, ...) subtracts this value from every character after adding its key.
     */
    private static int onTransactionProcessingFinished = 72;
    /**
     * Holds the in-memory list of card entries and also serves as the inner lock during reloads.
     * Its MChipEngine(List) receives each freshly queried list, MChipEngine() returns the list,
     * processApdu(String) is given a card id, and processApdu() decides whether a reload runs.
     */
    private com.sylatix.mpsdk.d.e.stopContactlessTransaction MChipEngine_3 = new com.sylatix.mpsdk.d.e.stopContactlessTransaction();

    public processApdu(com.sylatix.mpsdk.d.e.processQrcTransaction transaction) {
        // Java allows no statement before this(...), so the patch lookup runs inside the argument
        // expression. That is the only way to swap the argument before the superclass constructor
        // sees it.
        this(patchConstructor(transaction));
    }

    // Receives the (possibly patched) super argument and the patch hook to run after super()
    private processApdu(Object[] prepared) {
        super((com.sylatix.mpsdk.d.e.processQrcTransaction) prepared[0]);
        ConstructorCode code = (ConstructorCode) prepared[1];
        // A null hook means no patch is installed, so nothing runs after super().
        if (code != null) {
            code.afterSuper(this);
        }
    }

    /**
     * Builds the two-element array that the private constructor unpacks: the argument for super,
     * then the hook.
     */
    private static Object[] patchConstructor(com.sylatix.mpsdk.d.e.processQrcTransaction transaction) {
        Object[] args = {transaction};
        ConstructorCode code = null;
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            code = PatchProxy.proxy(redirect, "", args);
        }
        // When the proxy returned a hook, args[0] is forwarded so that any value the proxy wrote
        // into the array is used. Otherwise the original transaction goes to super.
        return new Object[]{code != null ? args[0] : transaction, code};
    }

    /**
     * Finds the cached entry for a card id. It runs the no-argument processDsrp(), reloads the
     * cache if needed, and then delegates the lookup to MChipEngine_3.processApdu(cardId). Each
     * caller in this class treats a null result as an unknown card.
     */
    private com.sylatix.mpsdk.d.e.MChipEngine onNotReceivedApduWithinTimeLimit(String cardId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(cardId, this, redirect, "", String.class,
                    com.sylatix.mpsdk.d.e.MChipEngine.class);
            if (result.isSupported) {
                return (com.sylatix.mpsdk.d.e.MChipEngine) result.result;
            }
        }
        int entryStep = onTransactionComplete + 125;
        onNotReceivedApduWithinTimeLimit_2 = entryStep % 128;
        int entryParity = entryStep % 2;
        processDsrp();
        onWaitingForAuthenticationTimedOut();
        com.sylatix.mpsdk.d.e.MChipEngine card = MChipEngine_3.processApdu(cardId);
        int exitStep = onTransactionComplete + 77;
        onNotReceivedApduWithinTimeLimit_2 = exitStep % 128;
        if (exitStep % 2 == 0) {
            return card;
        }
        throw null;
    }

    /**
     * Returns the cached list after a reload check. Unlike
     * onNotReceivedApduWithinTimeLimit(String) and onTransactionComplete(), it skips the
     * no-argument processDsrp() call. processDsrp(keyRollover) iterates the list it returns.
     */
    private List<com.sylatix.mpsdk.d.e.MChipEngine> onTransactionErrorAsync() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "", List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
        }
        int entryStep = onTransactionComplete + 103;
        onNotReceivedApduWithinTimeLimit_2 = entryStep % 128;
        int entryParity = entryStep % 2;
        onWaitingForAuthenticationTimedOut();
        List<com.sylatix.mpsdk.d.e.MChipEngine> cards = MChipEngine_3.MChipEngine();
        int exitStep = onNotReceivedApduWithinTimeLimit_2 + 27;
        onTransactionComplete = exitStep % 128;
        int exitParity = exitStep % 2;
        return cards;
    }

    /**
     * Checks the integrity of the cached entries. For each entry it rebuilds the MAC input from
     * id, classdata, state and data hex, derives a key name through processApdu, and passes key
     * name, stored MAC and input to stopContactlessTransaction(String, byte[], byte[]). The first
     * true result stops the loop and yields TAMPERED. Otherwise the result is NO_TAMPER_DETECTED,
     * which is also what an empty cache gives.
     */
    private com.sylatix.mpsdk.d.a.MChipEngine onTransactionProcessingFinished() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "", com.sylatix.mpsdk.d.a.MChipEngine.class);
            if (result.isSupported) {
                return (com.sylatix.mpsdk.d.a.MChipEngine) result.result;
            }
        }
        // Reloads before initCommandHandlers copies the list, because initCommandHandlers itself
        // never reloads.
        if (MChipEngine_3.processApdu()) {
            int entryStep = onTransactionComplete + 123;
            onNotReceivedApduWithinTimeLimit_2 = entryStep % 128;
            int entryParity = entryStep % 2;
            onWaitingForAuthenticationTimedOut();
            int exitStep = onTransactionComplete + 105;
            onNotReceivedApduWithinTimeLimit_2 = exitStep % 128;
            int exitParity = exitStep % 2;
        }
        com.sylatix.mpsdk.d.e.MChipEngine[] cards = initCommandHandlers();
        int length = cards.length;
        int i = 0;
        boolean tampered = false;
        while (i < length) {
            com.sylatix.mpsdk.d.e.MChipEngine card = cards[i];
            String cardId = card.processDsrp();
            String cardState = String.valueOf(card.MChipEngine());
            String classdata = card.processApdu();
            byte[] data = card.processQrcTransaction();
            byte[] mac = card.stopContactlessTransaction();
            StringBuilder sb = new StringBuilder();
            // The concatenation order (id, classdata, state, data) is the order the writers in
            // this class use when they compute the stored MAC. If the orders differ, the
            // recomputed value cannot match.
            sb.append(cardId);
            sb.append(classdata);
            sb.append(cardState);
            sb.append(ByteArray.of(data).toHexString());

            String macData = sb.toString();
            // getThreadPriority returns -20..19, so (priority + 20) >> 6 is 0. That makes
            // keyRotation 3 and keyOffset 167. myPid() >> 22 is 0 for any pid below 4194304, which
            // gives keyLength 18.
            int keyLength = 18 - (android.os.Process.myPid() >> 22);
            int keyRotation = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int keyOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 167;
            Object[] keyName = new Object[1];
            processApdu(keyLength, keyRotation, "", true, keyOffset, keyName);
            // A true result from the comparison counts as tampering and ends the scan at the
            // current entry.
            tampered = stopContactlessTransaction(((String) keyName[0]).intern(), mac, macData.getBytes());
            if (tampered) {
                break;
            }
            i++;
            int loopStep = onTransactionComplete + 99;
            onNotReceivedApduWithinTimeLimit_2 = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        if (tampered) {
            return com.sylatix.mpsdk.d.a.MChipEngine.TAMPERED;
        }
        return com.sylatix.mpsdk.d.a.MChipEngine.NO_TAMPER_DETECTED;
    }

    // Reloads the cached card entries from the database when the cache asks for it
    private void onWaitingForAuthenticationTimedOut() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "", void.class).isSupported) {
            return;
        }
        // Locks this instance first and MChipEngine_3 second. Any other code that takes both locks
        // must use the same order to avoid deadlock. The reload check sits inside the lock, so two
        // threads that arrive together cannot both reload.
        synchronized (this) {
            if (MChipEngine_3.processApdu()) {
                synchronized (MChipEngine_3) {
                    SQLiteDatabase database = processDsrp.getReadableDatabase();
                    int[] queryParams = {};
                    Object[] querySql = new Object[1];
                    processDsrp("", false, queryParams, querySql);
                    // The decoded query is run with null selection arguments, so its text must not
                    // contain bound placeholders.
                    Cursor query = database.rawQuery(((String) querySql[0]).intern(), null);
                    ArrayList<com.sylatix.mpsdk.d.e.MChipEngine> entries = new ArrayList<>();
                    // An empty result skips the loop, and the cache is still replaced with the
                    // empty list below.
                    if (query.moveToFirst()) {
                        while (!query.isAfterLast()) {
                            com.sylatix.mpsdk.d.e.MChipEngine cardEntry = new com.sylatix.mpsdk.d.e.MChipEngine();
                            float distance = PointF.length(0.0F, 0.0F);
                            // PointF.length(0, 0) is 0, so the sign term is 0 and idLength is 7.
                            // resolveOpacity(0, 0) returns 0 because both inputs match, so
                            // idRotation is 3. indexOf on an empty string returns -1, which makes
                            // idOffset 173.
                            int idLength = 7 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                            int idRotation = Drawable.resolveOpacity(0, 0) + 3;
                            int idOffset = 172 - TextUtils.indexOf("", '0');
                            Object[] idColumn = new Object[1];
                            processApdu(idLength, idRotation, "", false, idOffset, idColumn);
                            // getColumnIndex returns -1 for a name the cursor lacks, and the
                            // getter then fails. Each decoded column name must therefore match the
                            // queried table.
                            cardEntry.processDsrp(query.getString(query.getColumnIndex(((String) idColumn[0]).intern())));
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int stateLength = 11 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                            int stateRotation = (ViewConfiguration.getEdgeSlop() >> 16) + 10;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            int stateOffset = 177 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            Object[] stateColumn = new Object[1];
                            processApdu(stateLength, stateRotation, "", true, stateOffset, stateColumn);
                            // The state column is read as an int and passed to MChipEngine(int).
                            // Classdata, the data blob and the MAC blob are read in the lines that
                            // follow.
                            cardEntry.MChipEngine(query.getInt(query.getColumnIndex(((String) stateColumn[0]).intern())));
                            int classdataLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
                            int classdataRotation = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10;
                            int classdataOffset = TextUtils.indexOf("", '0', 0) + 179;
                            Object[] classdataColumn = new Object[1];
                            processApdu(classdataLength, classdataRotation, "", false, classdataOffset, classdataColumn);
                            cardEntry.processQrcTransaction(query.getString(query.getColumnIndex(((String) classdataColumn[0])
                                    .intern())));
                            int dataLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8;
                            int dataRotation = View.getDefaultSize(0, 0) + 2;
                            int dataOffset = 178 - Color.blue(0);
                            Object[] dataColumn = new Object[1];
                            processApdu(dataLength, dataRotation, "", false, dataOffset, dataColumn);
                            cardEntry.processApdu(query.getBlob(query.getColumnIndex(((String) dataColumn[0]).intern())));
                            int[] macParams = {};
                            Object[] macColumn = new Object[1];
                            processDsrp("", false, macParams, macColumn);
                            // The MAC column name comes from processDsrp, unlike the four
                            // preceding names, which come from processApdu.
                            cardEntry.MChipEngine(query.getBlob(query.getColumnIndex(((String) macColumn[0]).intern())));
                            entries.add(cardEntry);
                            query.moveToNext();
                        }
                    }
                    query.close();
                    // A new list is built on each reload and handed over whole. The previous list
                    // is not edited here.
                    MChipEngine_3.MChipEngine(entries);
                }
            }
        }
    }

    @Override
    public final void MChipEngine() {
        int entryStep = onNotReceivedApduWithinTimeLimit_2 + 19;
        onTransactionComplete = entryStep % 128;
        int entryParity = entryStep % 2;
        // Delegates to the superclass between two counter updates, which do not affect the call.
        super.MChipEngine();
        int exitStep = onTransactionComplete + 97;
        onNotReceivedApduWithinTimeLimit_2 = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public final void stopContactlessTransaction() {
        int entryStep = onNotReceivedApduWithinTimeLimit_2 + 37;
        onTransactionComplete = entryStep % 128;
        boolean even = entryStep % 2 == 0;
        super.stopContactlessTransaction();
        if (!even) {
            return;
        }
        throw null;
    }

    @Override
    public final boolean processApdu() {
        int entryStep = onTransactionComplete + 61;
        onNotReceivedApduWithinTimeLimit_2 = entryStep % 128;
        int entryParity = entryStep % 2;
        boolean result = super.processApdu();
        int exitStep = onTransactionComplete + 27;
        onNotReceivedApduWithinTimeLimit_2 = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 58 / 0;
            return result;
        }
        return result;
    }

    @Override
    public final void processQrcTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "", void.class).isSupported) {
            return;
        }
        int entryStep = onNotReceivedApduWithinTimeLimit_2 + 109;
        onTransactionComplete = entryStep % 128;
        int entryParity = entryStep % 2;
        // On TAMPERED this method only writes a log line through
        // stopContactlessTransaction.infoLog. It throws nothing and changes no row.
        if (onTransactionProcessingFinished() == com.sylatix.mpsdk.d.a.MChipEngine.TAMPERED) {
            int branchStep = onTransactionComplete + 95;
            onNotReceivedApduWithinTimeLimit_2 = branchStep % 128;
            int branchParity = branchStep % 2;
            stopContactlessTransaction.infoLog("");
        }
    }

    // Decodes an obfuscated string from a bit-flag string and the static character table
    private static void processDsrp(String flagSource, boolean reverse, int[] params, Object[] output) {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                Object[] args = new Object[9];
                args[0] = flagSource;
                args[4] = String.class;
                args[1] = reverse;
                args[5] = boolean.class;
                args[2] = params;
                args[6] = int[].class;
                args[3] = output;
                args[7] = Object[].class;
                args[8] = void.class;
                if (PatchProxy.proxy(args, null, redirect, "").isSupported) {
                    return;
                }
            }
            // Each byte of flagSource acts as a flag for one character position. A byte equal to 1
            // adds one after the doubling step below, and the array must hold at least params[1]
            // bytes.
            byte[] flags = flagSource != null ? flagSource.getBytes("") : null;
            String decoded;
            // Holding BitMixDecoderState.lock serialises use of its static index, which every loop
            // below uses as its counter.
            synchronized (BitMixDecoderState.lock) {
                // params must hold start, count, subtract and rotation, in that order.
                int start = params[0];
                int count = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] table = processApdu.processApdu_3;
                char[] chars = new char[count];
                // System.arraycopy throws if start + count runs past the table, so the span given
                // by params must lie inside processApdu_3.
                System.arraycopy(table, start, chars, 0, count);
                if (flags != null) {
                    char[] mixed = new char[count];
                    BitMixDecoderState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = BitMixDecoderState.index;
                        if (index >= count) {
                            break;
                        }
                        if (flags[index] == 1) {
                            // Each output character is twice the source character, plus one where
                            // the flag is 1, minus the previous output character. Example: sources
                            // 5 and 7 with flags 1 and 0 give 11, then 14 - 11 = 3.
                            mixed[index] = (char) (((chars[index] << 1) + 1) - previous);
                        } else {
                            mixed[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = mixed[index];
                        index++;
                        BitMixDecoderState.index = index;
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    // Rotates left by rotation places: with count 5 and rotation 2, abcde becomes
                    // cdeab. rotation must not exceed count.
                    int head = count - rotation;
                    System.arraycopy(copy, 0, chars, head, rotation);
                    System.arraycopy(copy, rotation, chars, 0, head);
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    BitMixDecoderState.index = 0;
                    while (true) {
                        int index = BitMixDecoderState.index;
                        if (index >= count) {
                            break;
                        }
                        reversed[index] = chars[(count - index) - 1];
                        index++;
                        BitMixDecoderState.index = index;
                    }
                    chars = reversed;
                }
                if (subtract > 0) {
                    BitMixDecoderState.index = 0;
                    while (true) {
                        int index = BitMixDecoderState.index;
                        if (index >= count) {
                            break;
                        }
                        // Subtracts params[2] from every character. The result wraps modulo 65536
                        // because char is unsigned.
                        chars[index] -= params[2];
                        index++;
                        BitMixDecoderState.index = index;
                    }
                }
                decoded = new String(chars);
            }
            output[0] = decoded;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves this method unchanged through
            // rethrowUnchecked, so callers see the original exception type.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Copies the cached list into a new array, so the loop in onTransactionProcessingFinished
     * works on a snapshot. It never reloads the cache itself.
     */
    private com.sylatix.mpsdk.d.e.MChipEngine[] initCommandHandlers() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "",
                    com.sylatix.mpsdk.d.e.MChipEngine[].class);
            if (result.isSupported) {
                return (com.sylatix.mpsdk.d.e.MChipEngine[]) result.result;
            }
        }
        int entryStep = onNotReceivedApduWithinTimeLimit_2 + 19;
        onTransactionComplete = entryStep % 128;
        int entryParity = entryStep % 2;
        List<com.sylatix.mpsdk.d.e.MChipEngine> cardList = MChipEngine_3.MChipEngine();
        com.sylatix.mpsdk.d.e.MChipEngine[] cards = (com.sylatix.mpsdk.d.e.MChipEngine[]) cardList.toArray(new com.sylatix.mpsdk.d.e.MChipEngine[cardList.size()]);
        int exitStep = onTransactionComplete + 93;
        onNotReceivedApduWithinTimeLimit_2 = exitStep % 128;
        int exitParity = exitStep % 2;
        return cards;
    }

    /**
     * Changes a card's state and recomputes its MAC. It first reads the row's current classdata
     * and data blob, then builds id + classdata + new state + data. When no row is found,
     * classdata stays null and StringBuilder appends the text "null" in its place.
     */
    public final void MChipEngine(String cardId, int state) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[5];
            args[0] = cardId;
            args[2] = String.class;
            args[1] = state;
            args[3] = int.class;
            args[4] = void.class;
            if (PatchProxy.proxy(args, this, redirect, "").isSupported) {
                return;
            }
        }
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        // getMirror('0') returns '0' (48) because digits have no mirror image, so updateLength is
        // 81. lastIndexOf on an empty string returns -1, giving rotation 49 and offset 153.
        int updateLength = AndroidCharacter.getMirror('0') + 33;
        int updateRotation = 48 - TextUtils.lastIndexOf("", '0', 0);
        int updateOffset = 152 - TextUtils.lastIndexOf("", '0', 0);
        Object[] updateSql = new Object[1];
        processApdu(updateLength, updateRotation, "", true, updateOffset, updateSql);
        // The update is compiled before the read and bound only after the cursor is closed. Its
        // parameters are state, MAC and card id, in that order.
        SQLiteStatement statement = database.compileStatement(((String) updateSql[0]).intern());
        String[] selectionArgs = {
                cardId
        };
        int[] queryParams = {};
        Object[] querySql = new Object[1];
        processDsrp("", false, queryParams, querySql);
        // The row lookup is bound to cardId through selectionArgs rather than written into the SQL
        // text.
        Cursor rawQuery = database.rawQuery(((String) querySql[0]).intern(), selectionArgs);
        boolean found = rawQuery.moveToFirst();
        String classdata = null;
        byte[] blob;
        if (found) {
            int branchStep = onTransactionComplete + 7;
            onNotReceivedApduWithinTimeLimit_2 = branchStep % 128;
            int branchParity = branchStep % 2;
            // getDoubleTapTimeout() is far below 65536, so the shift contributes 0 and
            // columnLength is 20. indexOf("", "") is 0, giving rotation 10, and indexOf("", '0',
            // 0) is -1, giving offset 178.
            int columnLength = 20 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int columnRotation = 10 - TextUtils.indexOf("", "");
            int columnOffset = 177 - TextUtils.indexOf("", '0', 0);
            Object[] stringColumn = new Object[1];
            processApdu(columnLength, columnRotation, "", false, columnOffset, stringColumn);
            classdata = rawQuery.getString(rawQuery.getColumnIndex((String) stringColumn[0]));
            int[] blobParams = {};
            Object[] blobColumn = new Object[1];
            processDsrp("", false, blobParams, blobColumn);
            blob = rawQuery.getBlob(rawQuery.getColumnIndex((String) blobColumn[0]));
            int exitStep = onTransactionComplete + 21;
            onNotReceivedApduWithinTimeLimit_2 = exitStep % 128;
            int exitParity = exitStep % 2;
        } else {
            blob = null;
        }
        rawQuery.close();
        byte[] mac = processQrcTransaction(new StringBuilder().append(cardId).append(classdata).append(String.valueOf(state))
                .append(ByteArray.of(blob)).toString());
        statement.bindLong(1, (long) state);
        statement.bindBlob(2, mac);
        statement.bindString(3, cardId);
        statement.executeUpdateDelete();
        statement.clearBindings();
        // Notifies MChipEngine_3 after the write, as each writing method in this class does.
        MChipEngine_3.processQrcTransaction();
    }

    public final void MChipEngine(String cardId, byte[] data, String classdata) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[7];
            args[0] = cardId;
            args[3] = String.class;
            args[1] = data;
            args[4] = byte[].class;
            args[2] = classdata;
            args[5] = String.class;
            args[6] = void.class;
            if (PatchProxy.proxy(args, this, redirect, "").isSupported) {
                return;
            }
        }
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        // Encrypts the new data with the inherited stopContactlessTransaction(byte[]). The MAC
        // then covers id, new classdata, current state and the encrypted bytes.
        EncryptedData encrypted = stopContactlessTransaction(data);
        // The state comes from the cache. For an id that is not cached,
        // stopContactlessTransaction(String) supplies CardState.UNKNOWN's value, and that value
        // enters the MAC.
        String cardState = String.valueOf(stopContactlessTransaction(cardId));
        byte[] mac = processQrcTransaction(new StringBuilder().append(cardId).append(classdata).append(cardState)
                .append(ByteArray.of(encrypted.getEncryptedData())).toString());
        int[] params = {};
        Object[] sql = new Object[1];
        processDsrp("", false, params, sql);
        SQLiteStatement statement = database.compileStatement(((String) sql[0]).intern());
        // The bind order (encrypted data, classdata, MAC, card id) must follow the placeholder
        // order of the decoded update text.
        statement.bindBlob(1, encrypted.getEncryptedData());
        statement.bindString(2, classdata);
        statement.bindBlob(3, mac);
        statement.bindString(4, cardId);
        statement.executeUpdateDelete();
        statement.clearBindings();
        MChipEngine_3.processQrcTransaction();
        int exitStep = onTransactionComplete + 101;
        onNotReceivedApduWithinTimeLimit_2 = exitStep % 128;
        if (exitStep % 2 == 0) {
            return;
        }
        throw null;
    }

    public final byte[] MChipEngine(String cardId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(cardId, this, redirect, "", String.class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        int entryStep = onTransactionComplete + 31;
        onNotReceivedApduWithinTimeLimit_2 = entryStep % 128;
        int entryParity = entryStep % 2;
        // Returns decrypted data for a card. The cached encrypted bytes are wrapped in
        // DstDekEncryptedData and passed to the inherited
        // stopContactlessTransaction(EncryptedData). An id that is not cached yields null.
        com.sylatix.mpsdk.d.e.MChipEngine card = onNotReceivedApduWithinTimeLimit(cardId);
        if (card != null) {
            return stopContactlessTransaction(new DstDekEncryptedData(card.processQrcTransaction()));
        }
        int exitStep = onNotReceivedApduWithinTimeLimit_2 + 73;
        onTransactionComplete = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 75 / 0;
        }
        return null;
    }

    public final void onNotReceivedApduWithinTimeLimit() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "", void.class).isSupported) {
            return;
        }
        int entryStep = onTransactionComplete + 113;
        onNotReceivedApduWithinTimeLimit_2 = entryStep % 128;
        int entryParity = entryStep % 2;
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        // getMirror('0') is 48, so tableLength is 19. axisFromString returns -1 for an unknown
        // label, which gives tableRotation 10.
        int tableLength = 67 - AndroidCharacter.getMirror('0');
        int tableRotation = 9 - MotionEvent.axisFromString("");
        int tableOffset = 177 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] tableName = new Object[1];
        processApdu(tableLength, tableRotation, "", false, tableOffset, tableName);
        // A null where clause and null arguments delete every row of the decoded table.
        database.delete(((String) tableName[0]).intern(), null, null);
        MChipEngine_3.processQrcTransaction();
        int exitStep = onNotReceivedApduWithinTimeLimit_2 + 63;
        onTransactionComplete = exitStep % 128;
        if (exitStep % 2 != 0) {
            return;
        }
        throw null;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters
    private static void processApdu(int count, int mode, String charsValue, boolean rotateFlag, int key, Object[] output) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[13];
            args[0] = count;
            args[6] = int.class;
            args[1] = mode;
            args[7] = int.class;
            args[2] = charsValue;
            args[8] = String.class;
            args[3] = rotateFlag;
            args[9] = boolean.class;
            args[4] = key;
            args[10] = int.class;
            args[5] = output;
            args[11] = Object[].class;
            args[12] = void.class;
            if (PatchProxy.proxy(args, null, redirect, "").isSupported) {
                return;
            }
        }
        // charsValue must supply at least count characters. Each one becomes char + key -
        // onTransactionProcessingFinished; for example, 65 with key 167 gives 65 + 167 - 72 = 160.
        char[] source = charsValue != null ? charsValue.toCharArray() : null;
        String decoded;
        // ShiftDecoderState.lock guards the static index, current and rotation fields that the
        // loops below read and write.
        synchronized (ShiftDecoderState.lock) {
            char[] ih = new char[count];
            ShiftDecoderState.index = 0;
            while (true) {
                int index = ShiftDecoderState.index;
                if (index >= count) {
                    break;
                }
                ShiftDecoderState.current = source[index];
                ih[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + key);
                int position = ShiftDecoderState.index;
                ih[position] -= onTransactionProcessingFinished;
                ShiftDecoderState.index = position + 1;
            }
            // mode rotates left, the same way processDsrp does: with count 4 and mode 1, wxyz
            // becomes xyzw.
            if (mode > 0) {
                ShiftDecoderState.rotation = mode;
                char[] ic = new char[count];
                System.arraycopy(ih, 0, ic, 0, count);
                int tail = ShiftDecoderState.rotation;
                System.arraycopy(ic, 0, ih, count - tail, tail);
                int head = ShiftDecoderState.rotation;
                System.arraycopy(ic, head, ih, 0, count - head);
            }
            // A true rotateFlag reverses the whole array end to end.
            if (rotateFlag) {
                char[] ie = new char[count];
                ShiftDecoderState.index = 0;
                while (true) {
                    int index = ShiftDecoderState.index;
                    if (index >= count) {
                        break;
                    }
                    ie[index] = ih[(count - index) - 1];
                    index++;
                    ShiftDecoderState.index = index;
                }
                ih = ie;
            }
            decoded = new String(ih);
        }
        output[0] = decoded;
    }

    public final void processDsrp(com.sylatix.mpsdk.d.e.onWaitingForAuthenticationTimedOut keyRollover) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(keyRollover, this, redirect, "",
                com.sylatix.mpsdk.d.e.onWaitingForAuthenticationTimedOut.class, void.class).isSupported) {
            return;
        }
        int entryStep = onTransactionComplete + 67;
        onNotReceivedApduWithinTimeLimit_2 = entryStep % 128;
        int entryParity = entryStep % 2;
        // Re-keys each cached card. The stored data goes to rolloverData together with
        // keyRollover's stopContactlessTransaction() and processQrcTransaction() values. The
        // result and a fresh MAC are written back for that card id. No database transaction wraps
        // the loop, so an exception part way through leaves the earlier cards already rewritten.
        for (com.sylatix.mpsdk.d.e.MChipEngine card : onTransactionErrorAsync()) {
            String cardId = card.processDsrp();
            String cardState = String.valueOf(card.MChipEngine());
            String classdata = card.processApdu();
            byte[] dek = card.processQrcTransaction();
            byte[] rolloverData = keyRollover.processApdu().rolloverData(keyRollover.stopContactlessTransaction(), keyRollover.processQrcTransaction(), dek);
            String macData = cardId + classdata + cardState + ByteArray.of(rolloverData).toHexString();
            // The MAC key comes from keyRollover.processDsrp() rather than from
            // processQrcTransaction(String). This MAC input uses the hex form of the new data.
            byte[] mac = processQrcTransaction.generateMac(keyRollover.processDsrp(), macData.getBytes());
            ByteArray.of(mac).toHexString();
            SQLiteDatabase database = processDsrp.getWritableDatabase();
            int[] params = {};
            Object[] sql = new Object[1];
            processDsrp("", false, params, sql);
            // The bind order is new data, MAC, card id. The statement is compiled again for each
            // card.
            SQLiteStatement statement = database.compileStatement(((String) sql[0]).intern());
            statement.bindBlob(1, rolloverData);
            statement.bindBlob(2, mac);
            statement.bindString(3, cardId);
            statement.executeUpdateDelete();
            statement.clearBindings();
            int loopStep = onTransactionComplete + 49;
            onNotReceivedApduWithinTimeLimit_2 = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        // The cache is notified once, after all cards are rewritten.
        MChipEngine_3.processQrcTransaction();
    }

    public final void processDsrp(String cardId, byte[] data, String classdata) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[7];
            args[0] = cardId;
            args[3] = String.class;
            args[1] = data;
            args[4] = byte[].class;
            args[2] = classdata;
            args[5] = String.class;
            args[6] = void.class;
            if (PatchProxy.proxy(args, this, redirect, "").isSupported) {
                return;
            }
        }
        // Inserts a new card row in state NOT_ACTIVATED. The row holds the encrypted data, the
        // classdata, and a MAC over id + classdata + state value + encrypted bytes.
        EncryptedData encrypted = stopContactlessTransaction(data);
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        int[] params = {};
        Object[] sql = new Object[1];
        // reverse is true for this insert text and for the where clause in processDsrp(String). It
        // is false for the other SQL strings in this class.
        processDsrp("", true, params, sql);
        SQLiteStatement statement = database.compileStatement(((String) sql[0]).intern());
        StringBuilder builder = new StringBuilder().append(cardId).append(classdata);
        CardState state = CardState.NOT_ACTIVATED;
        byte[] mac = processQrcTransaction(builder.append(String.valueOf(state.getValue()))
                .append(ByteArray.of(encrypted.getEncryptedData())).toString());
        // The bind order (id, data, state, classdata, MAC) must follow the column order of the
        // decoded insert text.
        statement.bindString(1, cardId);
        statement.bindBlob(2, encrypted.getEncryptedData());
        statement.bindLong(3, state.getValue());
        statement.bindString(4, classdata);
        statement.bindBlob(5, mac);
        long rowId = statement.executeInsert();
        statement.clearBindings();
        MChipEngine_3.processQrcTransaction();
        // A row id of -1 means the insert failed. The exception is raised after the cache has
        // already been notified.
        if (rowId == -1L) {
            throw new LdeUncheckedException("");
        }
        int exitStep = onNotReceivedApduWithinTimeLimit_2 + 67;
        onTransactionComplete = exitStep % 128;
        if (exitStep % 2 != 0) {
            return;
        }
        throw null;
    }

    public final void processDsrp(String cardId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(cardId, this, redirect, "", String.class, void.class).isSupported) {
            return;
        }
        int entryStep = onTransactionComplete + 115;
        onNotReceivedApduWithinTimeLimit_2 = entryStep % 128;
        int entryParity = entryStep % 2;
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        int[] whereParams = {};
        Object[] whereClause = new Object[1];
        // Builds the where clause that selects the card's row. selectionArgs binds cardId to it.
        processDsrp("", true, whereParams, whereClause);
        String selection = ((String) whereClause[0]).intern();
        String[] selectionArgs = {
                cardId
        };
        // getDoubleTapTimeout() >> 16 is 0, so tableLength is 19. lastIndexOf("", '0', 0, 0)
        // returns -1, giving rotation 10, and getOffsetBefore("", 0) returns 0, giving offset 178.
        int tableLength = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int tableRotation = 9 - TextUtils.lastIndexOf("", '0', 0, 0);
        int tableOffset = 178 - TextUtils.getOffsetBefore("", 0);
        Object[] tableName = new Object[1];
        processApdu(tableLength, tableRotation, "", false, tableOffset, tableName);
        // A card with no matching row returns quietly here, without touching the cache.
        if (DatabaseUtils.queryNumEntries(database, ((String) tableName[0]).intern(), selection, selectionArgs) == 0L) {
            return;
        }
        // alpha and red of colour 0 are both 0, so deleteLength is 51 and deleteRotation is 33.
        // indexOf on an empty string returns -1, which gives offset 155.
        int deleteLength = Color.alpha(0) + 51;
        int deleteRotation = Color.red(0) + 33;
        int deleteOffset = 154 - TextUtils.indexOf("", '0', 0, 0);
        Object[] deleteSql = new Object[1];
        processApdu(deleteLength, deleteRotation, "", true, deleteOffset, deleteSql);
        SQLiteStatement statement = database.compileStatement(((String) deleteSql[0]).intern());
        statement.bindString(1, cardId);
        int deleted = statement.executeUpdateDelete();
        statement.clearBindings();
        // The count above and this delete use separately decoded texts. Zero deleted rows after a
        // non-zero count throws LdeUncheckedException, and in that case the cache is not notified.
        if (deleted == 0) {
            throw new LdeUncheckedException("");
        }
        MChipEngine_3.processQrcTransaction();
        int exitStep = onNotReceivedApduWithinTimeLimit_2 + 87;
        onTransactionComplete = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    public final void processApdu(HashMap<String, byte[]> hashMap) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(hashMap, this, redirect, "", HashMap.class, void.class).isSupported) {
            return;
        }
        // Replaces data for several cards inside one database transaction. Each value is
        // encrypted, and the cached entry supplies state and classdata for the MAC. Ids that are
        // not in the cache are skipped without a write.
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        database.beginTransaction();
        try {
            Iterator<Map.Entry<String, byte[]>> iterator = hashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                int loopStep = onNotReceivedApduWithinTimeLimit_2 + 63;
                onTransactionComplete = loopStep % 128;
                int loopParity = loopStep % 2;
                Map.Entry<String, byte[]> cardEntry = iterator.next();
                EncryptedData encrypted = stopContactlessTransaction(cardEntry.getValue());
                int[] params = {};
                Object[] sql = new Object[1];
                processDsrp("", false, params, sql);
                // A statement is compiled for each map entry, including entries that are skipped
                // below.
                SQLiteStatement statement = database.compileStatement(((String) sql[0]).intern());
                String cardId = cardEntry.getKey();
                com.sylatix.mpsdk.d.e.MChipEngine card = onNotReceivedApduWithinTimeLimit(cardId);
                if (card != null) {
                    String cardState = String.valueOf(card.MChipEngine());
                    String classdata = card.processApdu();
                    byte[] encryptedData = encrypted.getEncryptedData();
                    String str = cardId + classdata + cardState + ByteArray.of(encryptedData).toHexString();
                    statement.bindBlob(1, encryptedData);
                    // The MAC input uses the hex form of the encrypted bytes, matching what
                    // onTransactionProcessingFinished rebuilds.
                    statement.bindBlob(2, processQrcTransaction(str));
                    statement.bindString(3, cardId);
                    statement.executeUpdateDelete();
                    statement.clearBindings();
                }
            }
            // This line is reached only after the whole map is processed, so any exception rolls
            // back every update in the batch.
            database.setTransactionSuccessful();
        } catch (Throwable th) {
            // endTransaction without a successful mark rolls back. The cache is then notified and
            // the throwable is rethrown unchanged.
            database.endTransaction();
            MChipEngine_3.processQrcTransaction();
            throw th;
        }
        database.endTransaction();
        MChipEngine_3.processQrcTransaction();
        int exitStep = onNotReceivedApduWithinTimeLimit_2 + 19;
        onTransactionComplete = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Lists the ids of the cached cards, after the same no-argument processDsrp() call and reload
     * check that single lookups use. The result is a new ArrayList owned by the caller.
     */
    public final List<String> onTransactionComplete() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "", List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
        }
        processDsrp();
        onWaitingForAuthenticationTimedOut();
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<com.sylatix.mpsdk.d.e.MChipEngine> iterator = MChipEngine_3.MChipEngine().iterator();
        while (iterator.hasNext()) {
            int loopStep = onNotReceivedApduWithinTimeLimit_2 + 13;
            onTransactionComplete = loopStep % 128;
            if (loopStep % 2 != 0) {
                arrayList.add(iterator.next().processDsrp());
                continue;
            }
            arrayList.add(iterator.next().processDsrp());
            throw null;
        }
        int exitStep = onTransactionComplete + 107;
        onNotReceivedApduWithinTimeLimit_2 = exitStep % 128;
        int exitParity = exitStep % 2;
        return arrayList;
    }

    public final int stopContactlessTransaction(String cardId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(cardId, this, redirect, "", String.class, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        int entryStep = onTransactionComplete + 69;
        onNotReceivedApduWithinTimeLimit_2 = entryStep % 128;
        if (entryStep % 2 == 0) {
            // Returns the cached card's state, or CardState.UNKNOWN's value when the id is not in
            // the cache.
            com.sylatix.mpsdk.d.e.MChipEngine card = onNotReceivedApduWithinTimeLimit(cardId);
            if (card != null) {
                int branchStep = onTransactionComplete + 5;
                onNotReceivedApduWithinTimeLimit_2 = branchStep % 128;
                int branchParity = branchStep % 2;
                return card.MChipEngine();
            }
            return CardState.UNKNOWN.getValue();
        }
        onNotReceivedApduWithinTimeLimit(cardId);
        throw null;
    }

    public final String processApdu(String cardId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(cardId, this, redirect, "", String.class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // Returns the cached classdata string for the card, or null when the id is not in the
        // cache.
        com.sylatix.mpsdk.d.e.MChipEngine card = onNotReceivedApduWithinTimeLimit(cardId);
        if (card != null) {
            return card.processApdu();
        }
        int entryStep = onTransactionComplete + 29;
        int reduced = onNotReceivedApduWithinTimeLimit_2 = entryStep % 128;
        int entryParity = entryStep % 2;
        int exitStep = reduced + 55;
        onTransactionComplete = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type exists only so callers can write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }
}
