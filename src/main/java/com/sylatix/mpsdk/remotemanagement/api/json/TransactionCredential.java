package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.decoding.runtime.DecoderState;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.json.NativeByteArrayObjectFactory;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONDeserializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", ExportJarName="unknown", Level="product", Product="NFC\u6d77\u5916\u652f\u4ed8")
public class TransactionCredential
{
    private static int transactionIndex = 1;
    private static int transactionCount;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static char[] keyChars = {'4', 'f', 'i'};
    @JSON(name="atc")
    private int atc;
    @JSON(name="contactlessMdSessionKey")
    private byte[] contactlessMdSessionKey;
    @JSON(name="contactlessUmdSessionKey")
    private byte[] contactlessUmdSessionKey;
    @JSON(name="contactlessUmdSingleUseKey")
    private byte[] contactlessUmdSingleUseKey;
    @JSON(name="dsrpMdSessionKey")
    private byte[] dsrpMdSessionKey;
    @JSON(name="dsrpUmdSessionKey")
    private byte[] dsrpUmdSessionKey;
    @JSON(name="dsrpUmdSingleUseKey")
    private byte[] dsrpUmdSingleUseKey;
    @JSON(name="idn")
    private byte[] idn;
    
    public TransactionCredential()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }
    
    // Decodes an encoded string from keyChars and stores the result in out[0].
    private static void decode(boolean reverse, int[] params, String data, Object[] out)
    {
        try {
            Object fallback = data;
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (redirect != null) {
                Object[] args = new Object[9];
                args[0] = reverse;
                args[4] = boolean.class;
                args[1] = params;
                args[5] = int[].class;
                args[2] = data;
                args[6] = String.class;
                args[3] = out;
                args[7] = Object[].class;
                args[8] = void.class;
                if (PatchProxy.proxy(args, null, redirect, "10").isSupported) {
                    return;
                }
            }
            byte[] bits = (byte[]) (data != null ? data.getBytes("ISO-8859-1") : fallback);
            String result;
            synchronized (DecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] source = keyChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecoderState.apduCount = 0;
                    char previous = '\0';
                    while (true) {
                        int index = DecoderState.apduCount;
                        if (index >= length) {
                            break;
                        }
                        if (bits[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        DecoderState.apduCount = index;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.apduCount = 0;
                    while (true) {
                        int index = DecoderState.apduCount;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        DecoderState.apduCount = index;
                    }
                    chars = reversed;
                }
                if (delta > 0) {
                    DecoderState.apduCount = 0;
                    while (true) {
                        int index = DecoderState.apduCount;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        DecoderState.apduCount = index;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public static TransactionCredential valueOf(String json)
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(json, null, redirect, "20", String.class,
                    TransactionCredential.class);
            if (result.isSupported) {
                return (TransactionCredential) result.result;
            }
        }
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(json.getBytes()));
        JSONDeserializer deserializer = new JSONDeserializer<>();
        NativeByteArrayObjectFactory factory = new NativeByteArrayObjectFactory();
        String[] paths = new String[1];
        int[] params = {0, 3, 0, 0};
        Object[] out = new Object[1];
        decode(false, params, "\u0001\u0001\0", out);
        paths[0] = ((String) out[0]).intern();
        deserializer.use(factory, paths);
        deserializer.use(new NativeByteArrayObjectFactory(), "contactlessMdSessionKey");
        deserializer.use(new NativeByteArrayObjectFactory(), "contactlessUmdSingleUseKey");
        deserializer.use(new NativeByteArrayObjectFactory(), "dsrpMdSessionKey");
        deserializer.use(new NativeByteArrayObjectFactory(), "dsrpUmdSingleUseKey");
        deserializer.use(new NativeByteArrayObjectFactory(), "dsrpUmdSessionKey");
        deserializer.use(new NativeByteArrayObjectFactory(), "contactlessUmdSessionKey");
        TransactionCredential credential = (TransactionCredential) deserializer.deserialize(reader, TransactionCredential.class);
        int next = transactionIndex + 43;
        transactionCount = next % 128;
        int parity = next % 2;
        return credential;
    }
    
    public int getAtc()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        int count = transactionCount;
        int next = count + 89;
        transactionIndex = next % 128;
        if ((next % 2 == 0 ? 85 : 31) == 31) {
            int atc = this.atc;
            count += 63;
            transactionIndex = count % 128;
            if ((count % 2 == 0 ? 77 : 93) != 77) {
                return atc;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    public byte[] getContactlessMdSessionKey()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        int count = transactionCount;
        int first = count + 103;
        transactionIndex = first % 128;
        int firstParity = first % 2;
        byte[] contactlessMdSessionKey = this.contactlessMdSessionKey;
        int second = count + 117;
        transactionIndex = second % 128;
        if ((second % 2 == 0 ? 1 : 0) == 0) {
            return contactlessMdSessionKey;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    public byte[] getContactlessUmdSessionKey()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        int index = transactionIndex;
        int first = index + 87;
        transactionCount = first % 128;
        int firstParity = first % 2;
        byte[] contactlessUmdSessionKey = this.contactlessUmdSessionKey;
        int second = index + 23;
        transactionCount = second % 128;
        int secondParity = second % 2;
        return contactlessUmdSessionKey;
    }
    
    public byte[] getContactlessUmdSingleUseKey()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        int next = transactionCount + 17;
        int index = next % 128;
        transactionIndex = index;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            byte[] contactlessUmdSingleUseKey = this.contactlessUmdSingleUseKey;
            index += 115;
            transactionCount = index % 128;
            int parity = index % 2;
            return contactlessUmdSingleUseKey;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    public byte[] getDsrpMdSessionKey()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        int count = transactionCount;
        int first = count + 53;
        transactionIndex = first % 128;
        int firstParity = first % 2;
        byte[] dsrpMdSessionKey = this.dsrpMdSessionKey;
        int second = count + 5;
        transactionIndex = second % 128;
        int secondParity = second % 2;
        return dsrpMdSessionKey;
    }
    
    public byte[] getDsrpUmdSessionKey()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        int first = transactionCount + 83;
        int index = transactionIndex = first % 128;
        int firstParity = first % 2;
        byte[] dsrpUmdSessionKey = this.dsrpUmdSessionKey;
        int second = index + 85;
        transactionCount = second % 128;
        if ((second % 2 != 0 ? 1 : 0) != 1) {
            return dsrpUmdSessionKey;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    public byte[] getDsrpUmdSingleUseKey()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        int first = transactionIndex + 85;
        int count = transactionCount = first % 128;
        int firstParity = first % 2;
        byte[] dsrpUmdSingleUseKey = this.dsrpUmdSingleUseKey;
        int second = count + 71;
        transactionIndex = second % 128;
        int secondParity = second % 2;
        return dsrpUmdSingleUseKey;
    }
    
    public byte[] getIdn()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        int index = transactionIndex;
        int first = index + 47;
        transactionCount = first % 128;
        int firstParity = first % 2;
        byte[] idn = this.idn;
        int second = index + 119;
        transactionCount = second % 128;
        if ((second % 2 != 0 ? 34 : 33) != 34) {
            return idn;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    public void setAtc(int atc)
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null
                && PatchProxy.proxy(Integer.valueOf(atc), this, redirect, "11", int.class, void.class).isSupported) {
            return;
        }
        int next = transactionIndex + 81;
        int count = next % 128;
        transactionCount = count;
        int marker = next % 2 != 0 ? 50 : 38;
        this.atc = atc;
        if (marker != 50) {
            count += 85;
            transactionIndex = count % 128;
            if ((count % 2 == 0 ? 41 : 34) == 34) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    public void setContactlessMdSessionKey(byte[] contactlessMdSessionKey)
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null
                && PatchProxy.proxy(contactlessMdSessionKey, this, redirect, "12", byte[].class, void.class).isSupported) {
            return;
        }
        int next = transactionIndex + 107;
        int count = next % 128;
        transactionCount = count;
        int parity = next % 2;
        int one = 1;
        int marker = parity != 0 ? 1 : 54;
        this.contactlessMdSessionKey = contactlessMdSessionKey;
        if (marker != 54) {
            try {
                int trap = 39 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        count += 103;
        transactionIndex = count % 128;
        if ((count % 2 == 0 ? 0 : one) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    public void setContactlessUmdSessionKey(byte[] contactlessUmdSessionKey)
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(contactlessUmdSessionKey, this, redirect, "13", byte[].class,
                void.class).isSupported) {
            return;
        }
        int next = transactionCount + 97;
        transactionIndex = next % 128;
        int marker = next % 2 == 0 ? 1 : 0;
        this.contactlessUmdSessionKey = contactlessUmdSessionKey;
        if (marker == 1) {
            try {
                int trap = 76 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
    
    public void setContactlessUmdSingleUseKey(byte[] contactlessUmdSingleUseKey)
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(contactlessUmdSingleUseKey, this, redirect, "14", byte[].class,
                void.class).isSupported) {
            return;
        }
        int count = transactionCount;
        int next = count + 31;
        transactionIndex = next % 128;
        int marker = next % 2 == 0 ? 45 : 7;
        int zero = 0;
        this.contactlessUmdSingleUseKey = contactlessUmdSingleUseKey;
        if (marker == 45) {
            try {
                int trap = 93 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        count += 19;
        transactionIndex = count % 128;
        if ((count % 2 != 0 ? 1 : zero) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    public void setDsrpMdSessionKey(byte[] dsrpMdSessionKey)
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null
                && PatchProxy.proxy(dsrpMdSessionKey, this, redirect, "15", byte[].class, void.class).isSupported) {
            return;
        }
        int next = transactionIndex + 27;
        int count = next % 128;
        transactionCount = count;
        int marker = next % 2 != 0 ? 5 : 91;
        this.dsrpMdSessionKey = dsrpMdSessionKey;
        if (marker == 91) {
            count += 87;
            transactionIndex = count % 128;
            int parity = count % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    public void setDsrpUmdSessionKey(byte[] dsrpUmdSessionKey)
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null
                && PatchProxy.proxy(dsrpUmdSessionKey, this, redirect, "16", byte[].class, void.class).isSupported) {
            return;
        }
        int next = transactionCount + 87;
        transactionIndex = next % 128;
        int marker = next % 2 == 0 ? 25 : 11;
        this.dsrpUmdSessionKey = dsrpUmdSessionKey;
        if (marker != 11) {
            try {
                int trap = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
    
    public void setDsrpUmdSingleUseKey(byte[] dsrpUmdSingleUseKey)
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null
                && PatchProxy.proxy(dsrpUmdSingleUseKey, this, redirect, "17", byte[].class, void.class).isSupported) {
            return;
        }
        int first = transactionIndex + 15;
        int count = transactionCount = first % 128;
        int firstParity = first % 2;
        this.dsrpUmdSingleUseKey = dsrpUmdSingleUseKey;
        int second = count + 97;
        transactionIndex = second % 128;
        int secondParity = second % 2;
    }
    
    public void setIdn(byte[] idn)
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(idn, this, redirect, "18", byte[].class, void.class).isSupported) {
            return;
        }
        int next = transactionIndex + 119;
        transactionCount = next % 128;
        int marker = next % 2 != 0 ? 3 : 92;
        this.idn = idn;
        if (marker != 3) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    @Override
    public String toString()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "19", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
        String text = new StringBuilder("TransactionCredential{atc=").append(atc).append(", idn=").append(idn).toString();
        int zero = 0;
        ByteArray array;
        if (text != null) {
            int next = transactionIndex + 115;
            transactionCount = next % 128;
            if ((next % 2 != 0 ? 18 : 35) != 35) {
                ByteArray.of(idn).toHexString();
                try {
                    int trap = 10 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                array = ByteArray.of(idn);
                array.toHexString();
            }
        } else if ((new StringBuilder().append((Object) null).append(", contactlessMdSessionKey=")
                .append(contactlessMdSessionKey).toString() != null ? 39 : 40) != 40) {
            array = ByteArray.of(contactlessMdSessionKey);
            array.toHexString();
        } else if (new StringBuilder().append((Object) null).append(", contactlessUmdSingleUseKey=")
                .append(contactlessUmdSingleUseKey).toString() != null) {
            int next = transactionCount + 93;
            transactionIndex = next % 128;
            int parity = next % 2;
            array = ByteArray.of(contactlessUmdSingleUseKey);
            array.toHexString();
        } else if ((new StringBuilder().append((Object) null).append(", dsrpMdSessionKey=").append(dsrpMdSessionKey)
                .toString() != null ? 1 : zero) != 0) {
            array = ByteArray.of(dsrpMdSessionKey);
            array.toHexString();
        } else if ((new StringBuilder().append((Object) null).append(", dsrpUmdSingleUseKey=")
                .append(dsrpUmdSingleUseKey).toString() != null ? 61 : 47) == 61) {
            int next = transactionCount + 3;
            transactionIndex = next % 128;
            int parity = next % 2;
            array = ByteArray.of(dsrpUmdSingleUseKey);
            array.toHexString();
        }
        return TransactionCredential.class.getSimpleName();
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
