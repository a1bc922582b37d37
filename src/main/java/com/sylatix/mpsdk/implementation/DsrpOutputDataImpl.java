/*
 * Exposes the engine's DSRP output in the SDK's own types by reading, on every call, the public
 * outputData field of the DsrpTransactionOutcomeImpl it was built from. Nothing is cached: each
 * getter converts the engine value again, so two calls return separately built strings. Byte
 * fields become hex text, the PAN and track 2 bytes are decoded as characters, the sequence number
 * becomes an int, and the cryptogram type is mapped onto the SDK enum.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.DsrpOutputData;
import com.sylatix.mpsdk.componentinterface.RemoteCryptogramType;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.bytes.ByteArrayUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DsrpOutputDataImpl implements DsrpOutputData {

    /**
     * When set, the constructor and each getter hand the call to PatchProxy first, and a supported
     * result is returned instead of the conversion below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The outcome whose outputData every getter dereferences; if it is null, any getter throws
     * NullPointerException.
     */
    private DsrpTransactionOutcomeImpl outcome;

    public DsrpOutputDataImpl(DsrpTransactionOutcomeImpl outcome) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(chg, "0", new Object[]{outcome});
            if (constructorCode != null) {
                this.outcome = (DsrpTransactionOutcomeImpl) constructorCode.getFieldValue(0);
                constructorCode.afterSuper(this);
                return;
            }
        }

        this.outcome = outcome;
    }

    @Override
    public final RemoteCryptogramType getCryptogramType() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        RemoteCryptogramType remoteCryptogramType;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "1", RemoteCryptogramType.class);
            if (proxyResult.isSupported) {
                remoteCryptogramType = (RemoteCryptogramType) proxyResult.result;
                return remoteCryptogramType;
            }
        }
        // Maps each engine cryptogram type to the SDK constant of the same name, and any other
        // engine value falls to the default and is reported as UCAF_V0. A null type from the
        // engine makes the switch throw NullPointerException.
        switch (this.outcome.outputData.getCryptogramDataType()) {
            case DE55:
                remoteCryptogramType = RemoteCryptogramType.DE55;
                break;
            case UCAF_V0:
                remoteCryptogramType = RemoteCryptogramType.UCAF_V0;
                break;
            case UCAF_V0_PLUS:
                remoteCryptogramType = RemoteCryptogramType.UCAF_V0_PLUS;
                break;
            case UCAF_V3:
                remoteCryptogramType = RemoteCryptogramType.UCAF_V3;
                break;
            default:
                remoteCryptogramType = RemoteCryptogramType.UCAF_V0;
                break;
        }
        return remoteCryptogramType;
    }

    @Override
    public final String getExpirationDate() {

        ChangeQuickRedirect chg = changeQuickRedirect;
        String str;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "2", String.class);
            if (proxyResult.isSupported) {
                str = (String) proxyResult.result;
                return str;
            }
        }
        // The raw expiration bytes are returned as hex text through ByteArray, not decoded as
        // characters.
        str = ByteArray.of(this.outcome.outputData.getExpirationDate()).toHexString();
        return str;
    }

    @Override
    public final String getPan() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        String str;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "3", String.class);
            if (proxyResult.isSupported) {
                str = (String) proxyResult.result;
                return str;
            }
        }
        // Decodes the PAN bytes as characters with the platform default charset, unlike the
        // expiration date, which is rendered as hex.
        str = new String(this.outcome.outputData.getPan());
        return str;
    }

    @Override
    public final int getPanSequenceNumber() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        int panSequenceNumber;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "4", int.class);
            if (proxyResult.isSupported) {
                panSequenceNumber = (Integer) proxyResult.result;
                return panSequenceNumber;
            }
        }
        // The bytes are read as a long and narrowed to int, so a value beyond the int range loses
        // its high bits in the cast.
        panSequenceNumber = (int) ByteArrayUtils.longFromByteArray(this.outcome.outputData.getPanSequenceNumber());
        return panSequenceNumber;
    }

    @Override
    public final byte[] getPar() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "5", byte[].class);
            if (proxyResult.isSupported)
                return (byte[]) proxyResult.result;
        }
        // Returned as the engine's getter supplies it, with no conversion; the cryptogram data and
        // transaction id below are handled the same way.
        return this.outcome.outputData.getPar();
    }

    @Override
    public final String getTrack2Data() {

        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "6", String.class);
            if (proxyResult.isSupported)
                return (String) proxyResult.result;
        }
        // Track 2 bytes are decoded with the platform default charset, as for the PAN.
        return new String(this.outcome.outputData.getTrack2EquivalentData());
    }

    @Override
    public final byte[] getTransactionCryptogramData() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "7", byte[].class);
            if (proxyResult.isSupported)
                return (byte[]) proxyResult.result;
        }
        return this.outcome.outputData.getTransactionCryptogramData();
    }

    @Override
    public final byte[] getTransactionId() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "8", byte[].class);
            if (proxyResult.isSupported)
                return (byte[]) proxyResult.result;
        }

        return this.outcome.outputData.getTransactionId();
    }

}
