/*
 * Upgrades an SQLite database in place. executeSchemaStatements runs a fixed series of SQL
 * statements. processCursorRows walks card rows: it decrypts each blob, rebuilds it through
 * serializeCard, encrypts it again and writes it back with metadata and a profile version.
 * migrateTransactions copies legacy transaction records into new rows, turning each record into a
 * transaction log through parseTransactionRecord and the upgrade helper. serializeCard stores the
 * parsed card's version in the shared profileVersion field, and processCursorRows reads that field
 * afterwards. The card-id-to-reference map in names decides which legacy transactions are read and
 * which reference each one receives.
 */
package com.sylatix.upgrade;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.upgrade.card.DigitizedCardParser;
import com.sylatix.upgrade.codec.profile.ProfileDecoder;
import com.sylatix.upgrade.model.CardMetadata;
import com.sylatix.upgrade.model.CardPosition;
import com.sylatix.upgrade.model.LegacyTransaction;
import com.sylatix.upgrade.model.TransactionDetails;
import com.sylatix.upgrade.util.HexUtils;
import com.sylatix.upgrade.util.bytes.ByteValue;
import com.sylatix.upgrade.util.json.JsonConverter;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class UpgradeTransactionProcessor implements DatabaseUpgrade {
    /**
     * When this is non-null, each method first hands its arguments to PatchProxy.proxy together
     * with a method index string. If the returned result reports isSupported, the method returns
     * at once, giving back the proxy's result for non-void methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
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
    private DataCryptoHelper cryptoHelper;
    private DatabaseUpgradeHelper upgradeHelper;
    /**
     * Set as a side effect of serializeCard, so it holds the version of the card parsed most
     * recently. processCursorRows binds it right after parsing each row.
     */
    private ProfileVersion profileVersion;
    /**
     * Maps a legacy card id to the string stored as the transaction's token reference. When the
     * map is empty, migrateTransactions reads no legacy rows.
     */
    private HashMap<String, String> names;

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
                String readRowId = readRowId(database, cursor);
                DataCryptoHelper helper = this.cryptoHelper;
                Object[] columnName = new Object[1];
                decodeString((byte) KeyEvent.getModifierMetaStateMask() + 10, 3116 - Color.blue(0), (char) TextUtils.indexOf("", ""), columnName);
                // The old blob is decrypted with the helper's key and rebuilt by serializeCard,
                // which also refreshes profileVersion for this row.
                byte[] record = serializeCard(helper.decrypt(cursor.getBlob(cursor.getColumnIndex(((String) columnName[0])
                        .intern())), this.cryptoHelper.getKey()));
                // The rebuilt card content is encrypted again; the result becomes the first bound
                // parameter.
                EncryptedData encryptedData = this.cryptoHelper.encrypt(record);
                ByteValue value = ByteValue.of(encryptedData.getEncryptedData());
                View.MeasureSpec.getSize(0);
                Color.argb(0, 0, 0, 0);
                ExpandableListView.getPackedPositionForGroup(0);
                value.toHexString();
                // The position is the cursor's zero-based row index, so the third row gives
                // position 2. It is stored in the metadata JSON.
                CardPosition position = new CardPosition(cursor.getPosition());
                new JsonConverter<>(CardMetadata.class);
                String jsonString = JsonConverter.toJson(new CardMetadata(position.position));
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
     * Decodes the raw profile bytes, parses them into a DigitizedCard with the upgrade crypto from
     * upgradeHelper, and returns that card's JSON content. Writing the card's version into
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
        DigitizedCard deserialize = DigitizedCardParser.parse(ProfileDecoder.decode(cardData),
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
    private long insertTransaction(SQLiteDatabase database, int transactionCount, String walletId, byte[] serializedTransaction, String tokenUniqueReference, int dateLong, String dateOfDsaOfExpiry) {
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
        TransactionDetails details = new TransactionDetails(HexUtils.toHexString(copyOfRange).toUpperCase(Locale.ENGLISH), copyOfRange2, copyOfRange3, copyOfRange4, b, b2 == 1, b3 == 1);
        return details;
    }

    private void migrateTransactions(SQLiteDatabase database) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(database, this, redirect, "15", SQLiteDatabase.class, void.class).isSupported) {
            return;
        }
        // Every legacy row is buffered here and the cursor is closed before the two statements
        // further down run, so reading finishes before those statements touch the database.
        ArrayList<LegacyTransaction> arrayList = new ArrayList<>();
        if (!this.names.isEmpty()) {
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
                arrayList.add(readCursorRow(rawQuery));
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
                String currencyCode = ByteValue.of(castTransaction2.getCurrencyCode())
                        .toHexString().substring(1, 4);
                DatabaseUpgradeHelper helper = this.upgradeHelper;
                // A card id missing from names gives null here. The later bindString with null
                // throws IllegalArgumentException.
                String tokenUniqueReference = this.names.get(castTransaction.getCardId());
                byte[] transactionId = castTransaction2.getTransactionId();
                // The amount's hex digits are read as a decimal number. For example, bytes 00 00
                // 00 01 23 45 give "000000012345" and parse to 12345. Any A-F digit makes
                // Long.parseLong throw.
                String amount = HexUtils.toHexString(castTransaction2.getAmount());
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
                compileStatement.bindString(1, this.names.get(castTransaction.getCardId()));
                compileStatement.bindString(2, HexUtils.toHexString(castTransaction.getReference()).toUpperCase(locale));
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
}
