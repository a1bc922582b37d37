/*
 * Runs one SQL statement against the given database inside a transaction, as a step of a database
 * upgrade. The constructor and runInTransaction both build their strings through decode, which
 * maps source values through the static charTable. upgrade updates the shared static counters
 * flowState and flowCounter, then calls runInTransaction, which begins a transaction, executes the
 * statement, marks it successful and ends it. If any step throws, it ends the transaction and
 * rethrows. Each entry point first checks the hook 支 and returns early when PatchProxy reports
 * that the call was handled.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.ViewConfiguration;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.codec.state.DecoderState;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class TransactionLogUpgradeStep implements DatabaseUpgradeStep {
    private static boolean useCharSource = true;
    // Counters driving the opaque branch checks in run and runInTransaction
    private static int flowCounter = 1;
    private static int flowState;
    public static ChangeQuickRedirect 支;
    /**
     * Lookup table for decode: each source value, shifted by the offset, indexes an entry, and
     * that entry minus charOffset becomes one output character.
     */
    private static char[] charTable = {};
    /**
     * decode checks this flag before useCharSource, so while it is true the byte source is used
     * and the other flags are never consulted.
     */
    private static boolean useByteSource = true;
    private static int charOffset = 291;
    private LogUtils logger;

    public TransactionLogUpgradeStep() {
        // When the hook supplies constructor code, it runs afterSuper and returns, so logger is
        // left unset on that path.
        if (支 != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(支, "");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        Object[] startTagScopungoArray = new Object[1];
        // The shift right by 16 gives 0 for any delay below 65536, so the offset is then 127; for
        // example, a delay of 100 gives 127 - 0 = 127.
        decode(null, 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null, "", startTagScopungoArray);

        this.logger = LogUtils.getInstance(((String) startTagScopungoArray[0]).intern());
    }

    // Decodes an obfuscated string into out[0], reading the source back to front through charTable.
    private static void decode(int[] codeSource, int offset, String charSource, String byteSource, Object[] out) {
        try {
            if (支 != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{codeSource, offset, charSource, byteSource, out, int[].class, int.class, String.class, String.class, Object[].class, void.class}, null, 支, "");
                if (proxyResult.isSupported) {
                    return;
                }
            }
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            String result;
            // The lock guards DecoderState.index and DecoderState.length, which are static and
            // shared by every caller of the loop.
            synchronized (DecoderState.lock) {
                char[] table = charTable;
                int shift = charOffset;
                if (useByteSource) {
                    char[] decoded = new char[DecoderState.length = bytes.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int position = DecoderState.index;
                        // Output is filled front to back from a reversed source: with three bytes,
                        // position 0 reads bytes[2], adds offset to index the table, then
                        // subtracts shift.
                        decoded[position] = (char) (table[bytes[DecoderState.length - 1 - position] + offset] - shift);
                        DecoderState.index = position + 1;
                    }
                    result = new String(decoded);
                } else if (useCharSource) {
                    char[] decoded = new char[DecoderState.length = chars.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int position = DecoderState.index;
                        // Unlike the byte branch, this branch and the int branch subtract offset
                        // from the source value before indexing.
                        decoded[position] = (char) (table[chars[DecoderState.length - 1 - position] - offset] - shift);
                        DecoderState.index = position + 1;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[DecoderState.length = codeSource.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int position = DecoderState.index;
                        decoded[position] = (char) (table[codeSource[DecoderState.length - 1 - position] - offset] - shift);
                        DecoderState.index = position + 1;
                    }
                    result = new String(decoded);
                }
            }
            out[0] = result;
        } catch (Throwable error) {
            // Any failure, including a null source for the chosen branch or an index outside the
            // table, is rethrown unchecked.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void upgrade(SQLiteDatabase sQLiteDatabase, Context context, DatabaseCrypto databaseCrypto) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sQLiteDatabase, context, databaseCrypto, SQLiteDatabase.class, Context.class, DatabaseCrypto.class, void.class}, this, 支, "");
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Example: with flowState 0, step is 119, flowCounter becomes 119 and parity is 1.
        int step = flowState + 119;
        flowCounter = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        runInTransaction(sQLiteDatabase);
        if (parity != 1) {
            // Never reached: flowState always stays even
            int unreachable = 97 / 0;
        }
    }

    private void runInTransaction(SQLiteDatabase sQLiteDatabase) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(sQLiteDatabase, this, 支, "", SQLiteDatabase.class, void.class);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Example: with flowCounter 119, step is 148, flowState becomes 20 and parity is 0.
        int step = flowCounter + 29;
        flowState = step % 128;
        int parity = step % 2;
        ViewConfiguration.getPressedStateDuration();
        // Every path ends this transaction exactly once: the catch ends it before rethrowing, and
        // the normal path ends it after the try.
        sQLiteDatabase.beginTransaction();
        try {
            Object[] decoded = new Object[1];
            decode(null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), null,
                    "",
                    decoded);
            sQLiteDatabase.execSQL(((String) decoded[0]).intern());
            // The success mark must come before endTransaction, or ending the transaction rolls
            // back the statement.
            sQLiteDatabase.setTransactionSuccessful();
        } catch (Throwable e) {
            // No success mark was set if execSQL threw, so ending the transaction here rolls back
            // the change.
            sQLiteDatabase.endTransaction();
            Color.red(0);
            throw e;
        }
        sQLiteDatabase.endTransaction();
        Color.blue(0);
        // Example: with flowState 20, nextStep is 45 and flowCounter becomes 45.
        int nextStep = flowState + 25;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
