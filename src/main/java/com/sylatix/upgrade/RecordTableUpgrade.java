/*
 * Migrates the rows of a record table during a database upgrade: upgrade calls migrate, which
 * reads every row of a query, unpacks each row's blob and reference column into an UpgradeRecord,
 * runs two statements, then inserts every record again with a repacked blob. All SQL text, column
 * names and the error message are built at run time by decodeTable or decodeBlock, which read
 * static key fields that initKeys fills from the static initializer. Each method except
 * sneakyThrow first offers its call to changeRedirect through PatchProxy and returns at once when
 * the proxy reports the call as supported. The static counters flowCounter and flowState are
 * shared by all methods and updated as they run.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.cipher.state.BlockDecodeState;
import com.cipher.state.TableDecodeState;
import com.sylatix.mpsdk.componentinterface.McbpLogger;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;
import com.sylatix.upgrade.model.UpgradeRecord;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArrayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class RecordTableUpgrade implements DatabaseUpgradeStep {
    /**
     * Lookup table for decodeTable; every decoded char is an entry of this table minus charOffset.
     */
    private static char[] charTable;
    // Control-flow counters
    private static int flowCounter;
    /**
     * When true, decodeTable decodes the bytes of its bytesText argument and ignores the other
     * inputs; it is tested before useCharInput.
     */
    private static boolean useByteInput;
    /**
     * Subtracted from every char looked up in charTable.
     */
    private static int charOffset;
    /**
     * Key for decodeBlock, which reads entries 0 to 15 in its rounds and entries 16 and 17 after
     * them, so it needs at least 18 entries.
     */
    private static int[] blockKey;
    /**
     * Picks the chars argument in decodeTable, but only when useByteInput is false.
     */
    private static boolean useCharInput;
    /**
     * Patch hook; while it is null, every method runs its own body.
     */
    public static ChangeQuickRedirect changeRedirect;
    private static int flowState;
    private McbpLogger logger;

    static {
        flowState = 1;
        // Runs before any decoder call, since both decoders read the key fields without checking
        // them.
        initKeys();
        AudioTrack.getMaxVolume();
        android.os.Process.getGidForName("");
        TextUtils.getOffsetAfter("", 0);
        TextUtils.getOffsetAfter("", 0);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.getCapsMode("", 0, 0);
        int next = flowCounter + 49;
        flowState = next % 128;
        if ((next % 2 == 0 ? 62 : 72) == 62) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public RecordTableUpgrade() {
        ChangeQuickRedirect redirect = changeRedirect;
        if (redirect != null) {
            // When the proxy hands back a ConstructorCode, its afterSuper runs on this instance
            // and the logger is never assigned.
            ConstructorCode code = PatchProxy.proxy(redirect, "");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.logger = McbpLoggerInstance.getInstance();
    }

    // Decodes a string through the character table, reading the input in reverse order
    private static void decodeTable(int[] encoded, int shift, String chars, String bytesText, Object[] result) {
        // Writes the decoded string to result[0] instead of returning it. The static flags choose
        // the input: the bytes of bytesText, else the chars of chars, else the encoded ints.
        // Output position i reads input position length-1-i, so the text comes out reversed: with
        // length 3, output[0] comes from input[2]. Byte input adds shift before the table lookup,
        // while char and int input subtract it.
        try {
            // Each null text argument falls back to itself, so its array stays null, which matters
            // only if that input mode is the one selected.
            Object fallbackBytes = bytesText;
            Object fallbackChars = chars;
            ChangeQuickRedirect redirect = changeRedirect;
            if (redirect != null) {
                Object[] args = new Object[11];
                args[0] = encoded;
                args[5] = int[].class;
                args[1] = shift;
                args[6] = int.class;
                args[2] = chars;
                args[7] = String.class;
                args[3] = bytesText;
                args[8] = String.class;
                args[4] = result;
                args[9] = Object[].class;
                args[10] = void.class;
                if (PatchProxy.proxy(args, null, redirect, "").isSupported) {
                    return;
                }
            }
            byte[] inputBytes = (byte[]) (bytesText != null ? bytesText.getBytes("") : fallbackBytes);
            char[] inputChars = (char[]) (chars != null ? chars.toCharArray() : fallbackChars);
            // Holds TableDecodeState.lock, because the loop index and length live in shared static
            // fields and two decodes at once would overwrite each other's position.
            Object lock = TableDecodeState.lock;
            String fromBytes;
            // The labelled blocks carry each mode's string out of the synchronized region, so
            // result[0] is written after the lock is released.
            fromBytesBlock: {
                String fromChars;
                fromCharsBlock: {
                    String fromInts;
                    synchronized (lock) {
                        char[] table = charTable;
                        int offset = charOffset;
                        if (useByteInput) {
                            char[] output = new char[TableDecodeState.length = inputBytes.length];
                            TableDecodeState.index = 0;
                            while (TableDecodeState.index < TableDecodeState.length) {
                                int position = TableDecodeState.index;
                                int last = TableDecodeState.length - 1;
                                int current = TableDecodeState.index;
                                // Bytes are signed, so a byte plus shift has to stay inside the
                                // table bounds or the lookup throws.
                                output[position] = (char) (table[inputBytes[last - current] + shift] - offset);
                                TableDecodeState.index = current + 1;
                            }
                            fromBytes = new String(output);
                            break fromBytesBlock;
                        }
                        if (useCharInput) {
                            char[] output = new char[TableDecodeState.length = inputChars.length];
                            TableDecodeState.index = 0;
                            while (TableDecodeState.index < TableDecodeState.length) {
                                int position = TableDecodeState.index;
                                int last = TableDecodeState.length - 1;
                                int current = TableDecodeState.index;
                                output[position] = (char) (table[inputChars[last - current] - shift] - offset);
                                TableDecodeState.index = current + 1;
                            }
                            fromChars = new String(output);
                            break fromCharsBlock;
                        }
                        char[] output = new char[TableDecodeState.length = encoded.length];
                        TableDecodeState.index = 0;
                        while (TableDecodeState.index < TableDecodeState.length) {
                            int position = TableDecodeState.index;
                            int last = TableDecodeState.length - 1;
                            int current = TableDecodeState.index;
                            output[position] = (char) (table[encoded[last - current] - shift] - offset);
                            TableDecodeState.index = current + 1;
                        }
                        fromInts = new String(output);
                    }
                    result[0] = fromInts;
                    return;
                }
                result[0] = fromChars;
                return;
            }
            result[0] = fromBytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string with a 16-round Feistel block cipher keyed by blockKey
    private static void decodeBlock(int[] encoded, int length, Object[] result) {
        // Each int holds two 16-bit chars, and each pair of ints forms one 64-bit block that is
        // split into 32-bit left and right halves. After the rounds the block is written back as
        // four chars, so there are two output chars per input int and the string is cut to length.
        // For example, 4 ints give 8 chars, and a length of 7 drops the last one.
        ChangeQuickRedirect redirect = changeRedirect;
        if (redirect != null) {
            Object[] args = new Object[7];
            args[0] = encoded;
            args[3] = int[].class;
            args[1] = length;
            args[4] = int.class;
            args[2] = result;
            args[5] = Object[].class;
            args[6] = void.class;
            if (PatchProxy.proxy(args, null, redirect, "").isSupported) {
                return;
            }
        }
        String decoded;
        // The lock guards BlockDecodeState's static index and halves, which every call shares.
        synchronized (BlockDecodeState.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            // A copy is used, so whatever mixKey does to the array stays inside this call and each
            // call starts from the same blockKey.
            int[] key = (int[]) blockKey.clone();
            BlockDecodeState.index = 0;
            while (true) {
                int index = BlockDecodeState.index;
                if (index >= encoded.length) {
                    break;
                }
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) encoded[index];
                // Reads encoded[index + 1], so encoded must have an even length or the last block
                // throws.
                block[2] = (char) (encoded[index + 1] >> 16);
                index++;
                block[3] = (char) encoded[index];
                BlockDecodeState.left = (block[0] << 16) + block[1];
                BlockDecodeState.right = (block[2] << 16) + block[3];
                // mixKey is applied to the copied key both before and after each block.
                BlockDecodeState.mixKey(key);
                for (int round = 0; round < 16; round++) {
                    // In each round the left half is xored with key[round], the round function of
                    // that left half is xored into the right half, and then the halves swap.
                    BlockDecodeState.right = BlockDecodeState.round(BlockDecodeState.left ^= key[round])
                            ^ BlockDecodeState.right;
                    int swap = BlockDecodeState.left;
                    BlockDecodeState.left = BlockDecodeState.right;
                    BlockDecodeState.right = swap;
                }
                // Undoes the swap left over from the sixteenth round, then xors the halves with
                // key[16] and key[17].
                int swap = BlockDecodeState.left;
                BlockDecodeState.left = BlockDecodeState.right;
                BlockDecodeState.right = swap;
                BlockDecodeState.right = swap ^ key[16];
                BlockDecodeState.left ^= key[17];
                int right = BlockDecodeState.right;
                int left = BlockDecodeState.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int rightHalf = BlockDecodeState.right;
                block[2] = (char) (rightHalf >>> 16);
                block[3] = (char) rightHalf;
                BlockDecodeState.mixKey(key);
                int position = BlockDecodeState.index;
                output[position << 1] = block[0];
                output[(position << 1) + 1] = block[1];
                output[(position << 1) + 2] = block[2];
                output[(position << 1) + 3] = block[3];
                // The shared index steps by two ints per block, and position << 1 puts the block's
                // four chars at output offsets 0, 4, 8 and so on.
                BlockDecodeState.index = position + 2;
            }
            // length must not exceed twice encoded.length, or the String constructor throws.
            decoded = new String(output, 0, length);
        }
        result[0] = decoded;
    }

    // Unpacks a stored row blob into a record
    private static UpgradeRecord parseRecord(byte[] data, String reference) {
        // Reads a fixed layout: bytes 0-16 are the id, 17-20 the counter, 21-22 the primary value,
        // 23 the type, 24-31 the secondary value, 32 and 33 the flags, 34-36 the prefix, 37-42 the
        // extension and 43-44 the code. Direct indexing throws for blobs under 34 bytes,
        // copyOfRange pads shorter tails with zeros, and bytes after 44 are ignored.
        ChangeQuickRedirect redirect = changeRedirect;
        if (redirect != null) {
            Object[] args = new Object[5];
            args[0] = data;
            args[2] = byte[].class;
            args[1] = reference;
            args[3] = String.class;
            args[4] = UpgradeRecord.class;
            PatchProxyResult result = PatchProxy.proxy(args, null, redirect, "");
            if (result.isSupported) {
                return (UpgradeRecord) result.result;
            }
        }
        // The 17 id bytes become 34 hex chars, upper-cased with Locale.ENGLISH so the device
        // locale cannot change the text.
        String id = Utils.fromByteArrayToHexString(Arrays.copyOfRange(data, 0, 17))
                .toUpperCase(Locale.ENGLISH);
        byte[] counter = Arrays.copyOfRange(data, 17, 21);
        byte[] primaryValue = Arrays.copyOfRange(data, 21, 23);
        byte type = data[23];
        byte[] secondaryValue = Arrays.copyOfRange(data, 24, 32);
        boolean primaryFlag;
        // A flag is true only when its byte is exactly 1, so a 2 reads as false.
        if ((data[32] == 1 ? 72 : 39) != 39) {
            primaryFlag = true;
        } else {
            int next = flowState + 61;
            flowCounter = next % 128;
            int parity = next % 2;
            primaryFlag = false;
        }
        boolean secondaryFlag;
        if ((data[33] == 1 ? 98 : 33) != 33) {
            int next = flowState + 43;
            flowCounter = next % 128;
            int parity = next % 2;
            secondaryFlag = true;
        } else {
            secondaryFlag = false;
        }
        byte[] prefix = Arrays.copyOfRange(data, 34, 37);
        byte[] extension = Arrays.copyOfRange(data, 37, 43);
        byte[] code = Arrays.copyOfRange(data, 43, 45);
        UpgradeRecord record = new UpgradeRecord(id,
                counter, primaryValue, type, secondaryValue, primaryFlag, secondaryFlag, prefix, extension, code, reference);
        int next = flowCounter + 105;
        flowState = next % 128;
        if ((next % 2 == 0 ? 57 : 14) != 57) {
            return record;
        }
        try {
            int unused = 16 / 0;
            return record;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Collects all rows into records and closes the cursor before the two statements run, so those
     * statements never run while the query is open. An empty query runs the same two statements
     * and returns without inserting anything.
     */
    private void migrate(SQLiteDatabase database) {
        ChangeQuickRedirect redirect = changeRedirect;
        if (redirect != null
                && PatchProxy.proxy(database, this, redirect, "", SQLiteDatabase.class, void.class).isSupported) {
            return;
        }
        ArrayList records = new ArrayList<>();
        int[] selectCode = {};
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The sign of the fraction, -1, 0 or 1, is added to 64 to give the decoded length.
        int selectLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 64;
        Object[] selectResult = new Object[1];
        decodeBlock(selectCode, selectLength, selectResult);
        Cursor cursor = database.rawQuery(((String) selectResult[0]).intern(), null);
        // moveToFirst returning false means the query has no rows, which sends control to the
        // early path.
        if ((!cursor.moveToFirst() ? 12 : 84) != 84) {
            cursor.close();
            TextUtils.getTrimmedLength("");
            int[] firstCode = {};
            int firstLength = 42 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] firstResult = new Object[1];
            decodeBlock(firstCode, firstLength, firstResult);
            database.execSQL(((String) firstResult[0]).intern());
            int secondShift = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] secondResult = new Object[1];
            decodeTable(null, secondShift, null,
                    "",
                    secondResult);
            database.execSQL(((String) secondResult[0]).intern());
            return;
        }
        // A do-while loop is used because moveToFirst has already positioned the cursor on the
        // first row.
        do {
            int blobShift = KeyEvent.normalizeMetaState(0) + 127;
            Object[] blobColumn = new Object[1];
            decodeTable(null, blobShift, null, "", blobColumn);
            // The blob column name comes from decodeTable and the reference column name from
            // decodeBlock.
            byte[] data = DataUtils.getColumnBlob((String) blobColumn[0], cursor);
            int[] referenceCode = {};
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int referenceLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11;
            Object[] referenceColumn = new Object[1];
            decodeBlock(referenceCode, referenceLength, referenceColumn);
            records.add(parseRecord(data, DataUtils.getColumnString((String) referenceColumn[0], cursor)));
        } while ((!cursor.moveToNext() ? 2 : 74) != 2);
        int next = flowCounter + 85;
        flowState = next % 128;
        int parity = next % 2;
        cursor.close();
        ViewConfiguration.getMinimumFlingVelocity();
        int[] firstCode = {};
        int firstLength = TextUtils.getOffsetAfter("", 0) + 42;
        Object[] firstResult = new Object[1];
        decodeBlock(firstCode, firstLength, firstResult);
        database.execSQL(((String) firstResult[0]).intern());
        int secondShift = 175 - AndroidCharacter.getMirror('0');
        Object[] secondResult = new Object[1];
        decodeTable(null, secondShift, null,
                "",
                secondResult);
        database.execSQL(((String) secondResult[0]).intern());
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            int loopNext = flowState + 45;
            flowCounter = loopNext % 128;
            int loopParity = loopNext % 2;
            UpgradeRecord record = (UpgradeRecord) iterator.next();
            int[] insertCode = {};
            int insertLength = 129 - View.getDefaultSize(0, 0);
            Object[] insertResult = new Object[1];
            decodeBlock(insertCode, insertLength, insertResult);
            // Bind indices 1 to 6 follow the placeholders of the decoded insert text, and
            // clearBindings resets them after each execution.
            SQLiteStatement statement = database.compileStatement(((String) insertResult[0]).intern());
            statement.bindString(1, record.getId());
            statement.bindString(2, record.getReference());
            // The primary and secondary values go into their own columns as upper-case hex, not
            // inside the blob.
            String primaryHex = Utils.fromByteArrayToHexString(record.getPrimaryValue());
            Locale locale = Locale.ENGLISH;
            statement.bindString(3, primaryHex.toUpperCase(locale));
            statement.bindString(4,
                    Utils.fromByteArrayToHexString(record.getSecondaryValue()).toUpperCase(locale));
            // Column 5 always receives a zero-length blob.
            statement.bindBlob(5, new byte[0]);
            // The id hex is turned back into the 17 bytes that parseRecord read.
            statement.bindBlob(6, serializeRecord(record, record.getId()));
            long executeInsert = statement.executeInsert();
            statement.clearBindings();
            // executeInsert returns -1 when the row is not inserted, and the loop then stops with
            // LdeUncheckedException, leaving the remaining records unprocessed.
            if (executeInsert != -1L) {
                continue;
            }
            int[] errorCode = {};
            int errorLength = TextUtils.indexOf("", '0') + 30;
            Object[] errorResult = new Object[1];
            decodeBlock(errorCode, errorLength, errorResult);
            String message = ((String) errorResult[0]).intern();
            throw new LdeUncheckedException(message);
        }
        int endNext = flowState + 73;
        flowCounter = endNext % 128;
        int endParity = endNext % 2;
    }

    // Packs a record into the new row blob layout
    private static byte[] serializeRecord(UpgradeRecord record, String idHex) {
        // Concatenates, in this order, the id bytes, 4 counter bytes, the type byte, the two flag
        // bytes, 6 extension bytes and 2 code bytes, so 17-byte ids give 32 bytes. The order
        // differs from what parseRecord reads: here the type comes right after the counter, and
        // the prefix and the two values are left out.
        ChangeQuickRedirect redirect = changeRedirect;
        if (redirect != null) {
            Object[] args = new Object[5];
            args[0] = record;
            args[2] = UpgradeRecord.class;
            args[1] = idHex;
            args[3] = String.class;
            args[4] = byte[].class;
            PatchProxyResult result = PatchProxy.proxy(args, null, redirect, "");
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        ArrayList parts = new ArrayList<>();
        parts.add(Utils.fromHexStringToByteArray(idHex));
        byte[] counter;
        if (record.getCounter() == null) {
            int next = flowState + 73;
            flowCounter = next % 128;
            int parity = next % 2;
            // A null counter becomes four zero bytes, so the later fields keep their offsets.
            counter = new byte[4];
        } else {
            counter = record.getCounter();
        }
        parts.add(counter);
        byte[] typeBytes = new byte[1];
        byte type = record.getType();
        int zero = 0;
        typeBytes[0] = type;
        parts.add(typeBytes);
        byte[] primaryFlag;
        if (record.isPrimaryFlag()) {
            int counterValue = flowCounter;
            int next = counterValue + 31;
            flowState = next % 128;
            if ((next % 2 == 0 ? 1 : 0) == 1) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // A flag is stored as a single byte, 1 or 0, matching the only value parseRecord reads
            // as true.
            primaryFlag = new byte[]{1};
            counterValue += 59;
            flowState = counterValue % 128;
            int parity = counterValue % 2;
        } else {
            primaryFlag = new byte[]{0};
        }
        parts.add(primaryFlag);
        byte[] secondaryFlag;
        if (record.isSecondaryFlag()) {
            int next = flowState + 71;
            flowCounter = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            secondaryFlag = new byte[]{1};
        } else {
            secondaryFlag = new byte[]{0};
        }
        parts.add(secondaryFlag);
        byte[] extension;
        if (record.getExtension() == null) {
            // A null extension becomes six zero bytes.
            extension = new byte[6];
            int next = flowCounter + 21;
            flowState = next % 128;
            int parity = next % 2;
        } else {
            extension = record.getExtension();
        }
        parts.add(extension);
        // A null code becomes two zero bytes.
        parts.add((record.getCode() != null ? 1 : zero) != 1 ? new byte[2] : record.getCode());
        return ByteArrayUtils.concatenateArrays(parts);
    }

    /**
     * Sets the key state that both decoders read. With both flags set true here, decodeTable takes
     * its byte-input path.
     */
    public static void initKeys() {
        ChangeQuickRedirect redirect = changeRedirect;
        if (redirect != null && PatchProxy.proxy(null, redirect, "", void.class).isSupported) {
            return;
        }
        blockKey = new int[]{};
        useCharInput = true;
        charTable = new char[]{};
        useByteInput = true;
        charOffset = 55;
    }

    /**
     * Passes only the database on to migrate.
     */
    @Override
    public final void upgrade(SQLiteDatabase database, Context context, DatabaseCrypto crypto) {
        ChangeQuickRedirect redirect = changeRedirect;
        if (redirect != null) {
            Object[] args = new Object[7];
            args[0] = database;
            args[3] = SQLiteDatabase.class;
            args[1] = context;
            args[4] = Context.class;
            args[2] = crypto;
            args[5] = DatabaseCrypto.class;
            args[6] = void.class;
            if (PatchProxy.proxy(args, this, redirect, "").isSupported) {
                return;
            }
        }
        int next = flowCounter + 41;
        flowState = next % 128;
        int parity = next % 2;
        migrate(database);
        int after = flowCounter + 19;
        flowState = after % 128;
        if ((after % 2 == 0 ? 1 : 0) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown as it is,
        // even a checked one, and the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
