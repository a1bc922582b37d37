package com.sylatix.mpsdk.database.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.database.DatabaseCallback;
import com.strings.decoding.DecoderState;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DatabaseHelper extends SQLiteOpenHelper {

    public static ChangeQuickRedirect instantRunRedirect;

    private DatabaseCallback callback;
    // Counters driving the obfuscated control flow
    private static int branchCounter;
    private static int branchIndex = 1;
    // Subtracted from every decoded character
    private static int charOffset = 185;
    private static volatile DatabaseHelper sInstance;

    public DatabaseHelper(Context context) {
        this(constructorArguments(context));
    }

    private DatabaseHelper(Object[] arguments) {
        super((Context) arguments[0], (String) arguments[1], (SQLiteDatabase.CursorFactory) arguments[2],
                ((Integer) arguments[3]).intValue());
        ConstructorCode code = (ConstructorCode) arguments[4];
        if (code != null) {
            code.afterSuper(this);
        }
    }

    // Builds the super constructor arguments; an instant-run patch may supply them instead
    private static Object[] constructorArguments(Context context) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            Object[] arguments = {context, null, null, null};
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", arguments);
            if (code != null) {
                return new Object[]{arguments[0], arguments[1], arguments[2], arguments[3], code};
            }
        }
        int length = 7 - TextUtils.getOffsetAfter("", 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int shift = 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int offset = 260 - MotionEvent.axisFromString("");
        Object[] decoded = new Object[1];
        decode(length, shift, "\u0004\uffe2\u0018\u0016\u0001\ufff7\ufff6", false, offset, decoded);
        return new Object[]{context, ((String) decoded[0]).intern(), null, 196608, null};
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decode(int length, int shift, String encoded, boolean reverse, int offset, Object[] result) {
        Object source = encoded;
        char[] chars;
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            Object[] proxyArguments = new Object[13];
            proxyArguments[0] = length;
            proxyArguments[6] = Integer.TYPE;
            proxyArguments[1] = shift;
            proxyArguments[7] = Integer.TYPE;
            proxyArguments[2] = encoded;
            proxyArguments[8] = String.class;
            proxyArguments[3] = reverse;
            proxyArguments[9] = Boolean.TYPE;
            proxyArguments[4] = offset;
            proxyArguments[10] = Integer.TYPE;
            proxyArguments[5] = result;
            proxyArguments[11] = Object[].class;
            proxyArguments[12] = Void.TYPE;
            if (PatchProxy.proxy(proxyArguments, null, changeQuickRedirect, "5").isSupported) {
                return;
            }
        }
        if (encoded != null) {
            chars = encoded.toCharArray();
        } else {
            chars = (char[]) source;
        }
        String text;
        synchronized (DecoderState.lock) {
            char[] decoded = new char[length];
            DecoderState.index = 0;
            while (true) {
                int index = DecoderState.index;
                if (index >= length) {
                    break;
                }
                DecoderState.current = chars[index];
                decoded[DecoderState.index] = (char) (DecoderState.current + offset);
                int position = DecoderState.index;
                decoded[position] -= charOffset;
                DecoderState.index = position + 1;
            }
            if (shift > 0) {
                DecoderState.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - DecoderState.shift, DecoderState.shift);
                System.arraycopy(copy, DecoderState.shift, decoded, 0, length - DecoderState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (true) {
                    int index = DecoderState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = decoded[length - index - 1];
                    index++;
                    DecoderState.index = index;
                }
                decoded = reversed;
            }
            text = new String(decoded);
        }
        result[0] = text;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null
                && PatchProxy.proxy(database, this, changeQuickRedirect, "1", SQLiteDatabase.class, Void.TYPE).isSupported) {
            return;
        }
        int counter = branchCounter + 11;
        branchIndex = counter % 128;
        if (counter % 2 != 0) {
            this.callback.onCreate(database);
            return;
        }
        this.callback.onCreate(database);
        throw null;
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            Object[] proxyArguments = new Object[]{database, oldVersion, newVersion,
                    SQLiteDatabase.class, Integer.TYPE, Integer.TYPE, Void.TYPE};
            if (PatchProxy.proxy(proxyArguments, this, changeQuickRedirect, "2").isSupported) {
                return;
            }
        }
        int counter = branchIndex + 31;
        branchCounter = counter % 128;
        if (counter % 2 == 0) {
            this.callback.onUpgrade(database, oldVersion, newVersion);
            return;
        }
        this.callback.onUpgrade(database, oldVersion, newVersion);
        throw null;
    }

    public static DatabaseHelper getInstance(Context context) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(context, null, changeQuickRedirect, "4", Context.class, DatabaseHelper.class);
            if (proxy.isSupported) {
                return (DatabaseHelper) proxy.result;
            }
        }
        if (sInstance == null) {
            synchronized (DatabaseHelper.class) {
                if (sInstance == null) {
                    sInstance = new DatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public final void setCallback(DatabaseCallback databaseCallback) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null && PatchProxy.proxy(databaseCallback, this, changeQuickRedirect, "3",
                DatabaseCallback.class, Void.TYPE).isSupported) {
            return;
        }
        int counter = branchIndex + 111;
        int index = branchCounter = counter % 128;
        this.callback = databaseCallback;
        int next = index + 75;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }
}
