/*
 * Keeps every card's transaction credentials in one SQLite table keyed by card id and credential
 * id. It reads through the private query helper and writes through compiled statements. Inherited
 * methods encrypt credentials before storage and decrypt them when processDsrp(cardId,
 * credentialId) reads one back. Each of the four writers recomputes the mac column from macInput,
 * and processQrcTransaction() rebuilds the same input from each row to check it. The bulk replace
 * and the re-store run in one database transaction; the other writes go row by row.
 */
package com.sylatix.mpsdk.d.b;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.database.TransactionCredentialInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Store of the transaction credentials (single use keys) of every card. Each row keeps the
 * credential encrypted for storage and a MAC over the row, which the tamper check verifies.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class onTransactionProcessingFinished extends com.sylatix.mpsdk.database.core.BaseTransaction {
    private static final String TABLE = "transaction_credentials";
    /**
     * This order fixes the cursor indices everywhere. query puts card_id first, giving 0 card_id,
     * 1 credential_id, 2 atc, 3 status, 4 time_stamp, 5 credential and 6 mac, and the insert binds
     * its parameters 3 to 8 in the same order. Reordering this list breaks every reader and the
     * insert.
     */
    private static final String COLUMNS = "credential_id, atc, status, time_stamp, credential, mac";

    public onTransactionProcessingFinished(com.sylatix.mpsdk.d.e.processQrcTransaction transaction) {
        super(transaction);
        // IF NOT EXISTS leaves an existing table as it is, so a schema change here does not reach
        // devices that already have the table. profile_version is written but is neither selected
        // by query nor covered by the MAC.
        processDsrp.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (card_id TEXT NOT NULL, credential_id TEXT NOT NULL, atc INTEGER, status INTEGER, time_stamp TEXT,"
                + " profile_version TEXT, credential BLOB, mac BLOB, PRIMARY KEY (card_id, credential_id))");
    }

    /**
     * Concatenates, with no separators, the card id, the credential id, the ATC and status in
     * decimal, the time stamp, and the credential bytes as hex. For card "c1", credential "k7",
     * ATC 5, status 1, time stamp "T" and bytes 0x12 0x34, it gives "c1k751T1234". The credential
     * must be the encrypted blob as stored, since the tamper check rebuilds this input from column
     * 5; a null time stamp joins as "null".
     */
    private static String macInput(String cardId, String credentialId, int atc, int status, String timeStamp, byte[] credential) {
        return cardId + credentialId + atc + status + timeStamp + ByteArray.of(credential).toHexString();
    }

    /**
     * where is appended as is, so it must start with a space or be empty; an empty where selects
     * every row of every card. Arguments bind as text, but atc and status have INTEGER affinity,
     * so SQLite compares them as numbers.
     */
    private Cursor query(String where, String... args) {
        return processDsrp.getReadableDatabase().rawQuery("SELECT card_id, " + COLUMNS + " FROM " + TABLE + where, args);
    }

    // Rewrites the stored credential of one row and its MAC.
    private void updateCredential(SQLiteDatabase database, Cursor row, byte[] credential, byte[] mac) {
        // row must sit on a row from query, whose columns 0 and 1 pick the target. atc, status and
        // time_stamp stay untouched, so mac must be computed from those stored values.
        SQLiteStatement statement = database.compileStatement("UPDATE " + TABLE + " SET credential = ?, mac = ? WHERE card_id = ? AND credential_id = ?");
        statement.bindBlob(1, credential);
        statement.bindBlob(2, mac);
        statement.bindString(3, row.getString(0));
        statement.bindString(4, row.getString(1));
        statement.executeUpdateDelete();
        statement.close();
    }

    /**
     * Id of the first credential of the card (lowest ATC) in the given status, or null.
     */
    public final String MChipEngine(String cardId, int status) {
        // Example: rows at ATC 3 and ATC 7 in this status and one at ATC 2 in another status give
        // the id of the ATC 3 row.
        Cursor cursor = query(" WHERE card_id = ? AND status = ? ORDER BY atc LIMIT 1", cardId, String.valueOf(status));
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The serialized credential, decrypted, or null when there is none.
     */
    public final byte[] processDsrp(String cardId, String credentialId) {
        Cursor cursor = query(" WHERE card_id = ? AND credential_id = ?", cardId, credentialId);
        try {
            return cursor.moveToFirst() ? stopContactlessTransaction(new DstDekEncryptedData(cursor.getBlob(5))) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Every credential id of the card in ascending ATC order, read after the inherited
     * processDsrp() call; a card with no rows gives an empty list.
     */
    public final List<String> stopContactlessTransaction(String cardId) {
        processDsrp();
        List<String> ids = new ArrayList<>();
        Cursor cursor = query(" WHERE card_id = ? ORDER BY atc", cardId);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    /**
     * The credential's status, or UNKNOWN when there is no such credential.
     */
    public final int processQrcTransaction(String cardId, String credentialId) {
        Cursor cursor = query(" WHERE card_id = ? AND credential_id = ?", cardId, credentialId);
        try {
            return cursor.moveToFirst() ? cursor.getInt(3) : SingleUseKeyStatus.Status.UNKNOWN.getValue();
        } finally {
            cursor.close();
        }
    }

    /**
     * The credential's stored time stamp, or null when the card has no credential with that id.
     */
    public final String stopContactlessTransaction(String cardId, String credentialId) {
        Cursor cursor = query(" WHERE card_id = ? AND credential_id = ?", cardId, credentialId);
        try {
            return cursor.moveToFirst() ? cursor.getString(4) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Sets the status and time stamp of the card's credential with this ATC.
     */
    public final void MChipEngine(String cardId, int atc, int status, String timeStamp) {
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        // Each row of the card at this ATC is updated, not only the first; if there is none,
        // nothing changes.
        Cursor cursor = query(" WHERE card_id = ? AND atc = ?", cardId, String.valueOf(atc));
        try {
            while (cursor.moveToNext()) {
                String credentialId = cursor.getString(1);
                byte[] credential = cursor.getBlob(5);
                SQLiteStatement statement = database.compileStatement("UPDATE " + TABLE + " SET status = ?, time_stamp = ?, mac = ? WHERE card_id = ? AND credential_id = ?");
                statement.bindLong(1, status);
                // bindString rejects null with IllegalArgumentException, so timeStamp must not be
                // null.
                statement.bindString(2, timeStamp);
                // The MAC combines the new status and time stamp with the row's unchanged ATC and
                // encrypted credential, which is exactly what the tamper check will read back.
                statement.bindBlob(3, processQrcTransaction(macInput(cardId, credentialId, atc, status, timeStamp, credential)));
                statement.bindString(4, cardId);
                statement.bindString(5, credentialId);
                statement.executeUpdateDelete();
                statement.close();
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Deletes the listed credentials of the card and saves the new ones, in one database
     * transaction.
     */
    public final void processDsrp(String cardId, List<String> oldCredentialIds, String profileVersion, List<TransactionCredentialInfo> newCredentials) {
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        // Deletes run before inserts, so a new credential can reuse an id being removed. Any
        // exception before setTransactionSuccessful rolls back the deletes and the inserts
        // together.
        database.beginTransaction();
        try {
            for (String credentialId : oldCredentialIds) {
                database.delete(TABLE, "card_id = ? AND credential_id = ?", new String[]{cardId, credentialId});
            }
            for (TransactionCredentialInfo info : newCredentials) {
                byte[] credential = stopContactlessTransaction(info.getSerializedTransactionCredential()).getEncryptedData();
                SQLiteStatement statement = database.compileStatement("INSERT INTO " + TABLE
                        + " (card_id, profile_version, " + COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
                statement.bindString(1, cardId);
                // String.valueOf turns a null profileVersion into the text "null" instead of
                // letting bindString reject it.
                statement.bindString(2, String.valueOf(profileVersion));
                statement.bindString(3, info.getTransactionCredentialId());
                statement.bindLong(4, info.getAtc());
                statement.bindLong(5, info.getTransactionCredentialStatus());
                statement.bindString(6, info.getTimeStamp());
                statement.bindBlob(7, credential);
                statement.bindBlob(8, processQrcTransaction(macInput(cardId, info.getTransactionCredentialId(), info.getAtc(),
                        info.getTransactionCredentialStatus(), info.getTimeStamp(), credential)));
                long rowId = statement.executeInsert();
                statement.close();
                // A -1 row id means nothing was inserted; throwing skips setTransactionSuccessful,
                // so the whole batch is undone. An insert that breaks the (card_id, credential_id)
                // primary key also fails and is rolled back the same way.
                if (rowId == -1L) {
                    throw new LdeUncheckedException("Transaction credential not saved");
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void processDsrp(String cardId) {
        processDsrp.getWritableDatabase().delete(TABLE, "card_id = ?", new String[]{cardId});
    }

    /**
     * Stores the given serialized credentials (card id to credential id to credential) again, each
     * encrypted with the current key.
     */
    public final void processApdu(HashMap<String, HashMap<String, byte[]>> credentials) {
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        database.beginTransaction();
        try {
            for (Map.Entry<String, HashMap<String, byte[]>> card : credentials.entrySet()) {
                for (Map.Entry<String, byte[]> entry : card.getValue().entrySet()) {
                    Cursor cursor = query(" WHERE card_id = ? AND credential_id = ?", card.getKey(), entry.getKey());
                    try {
                        // Only credentials that already have a row are rewritten; the others are
                        // skipped, not inserted. The row keeps its ATC, status and time stamp,
                        // which go into the new MAC along with the newly encrypted bytes.
                        if (cursor.moveToFirst()) {
                            byte[] credential = stopContactlessTransaction(entry.getValue()).getEncryptedData();
                            updateCredential(database, cursor, credential, processQrcTransaction(macInput(cursor.getString(0),
                                    cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4), credential)));
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Re-encrypts every stored credential from the current to the new storage key, with MACs under
     * the new MAC key.
     */
    public final void processDsrp(com.sylatix.mpsdk.d.e.onWaitingForAuthenticationTimedOut keyRollover) {
        SQLiteDatabase database = processDsrp.getWritableDatabase();
        // Rewrites each row of every card in place while iterating. ATC, status and time stamp
        // stay the same, so only the credential part of the MAC input changes.
        Cursor cursor = query("");
        try {
            while (cursor.moveToNext()) {
                byte[] credential = keyRollover.processApdu().rolloverData(keyRollover.stopContactlessTransaction(),
                        keyRollover.processQrcTransaction(), cursor.getBlob(5));
                String macInput = macInput(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4), credential);
                // Unlike the other writers, this one takes the MAC from generateMac with the key
                // that keyRollover.processDsrp() returns, not from the inherited
                // processQrcTransaction(String).
                updateCredential(database, cursor, credential, processQrcTransaction.generateMac(keyRollover.processDsrp(), macInput.getBytes()));
            }
        } finally {
            cursor.close();
        }
    }

    public final void onTransactionComplete() {
        // Deletes every row of every card.
        processDsrp.getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * Tamper check: verifies the MAC of every row.
     */
    @Override
    public final void processQrcTransaction() {
        Cursor cursor = query("");
        try {
            while (cursor.moveToNext()) {
                // Rebuilds the MAC input exactly as the writers did, from the stored columns
                // including the encrypted credential. It checks that input against column 6
                // through the inherited three-argument stopContactlessTransaction.
                String macInput = macInput(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4), cursor.getBlob(5));
                // A true result counts as tampering: the row is logged and the method returns at
                // once, so later rows go unchecked. No result is returned to the caller either
                // way.
                if (stopContactlessTransaction(TABLE, cursor.getBlob(6), macInput.getBytes())) {
                    stopContactlessTransaction.infoLog("Transaction Credentials Table | TAMPERED");
                    return;
                }
            }
        } finally {
            cursor.close();
        }
    }
}
