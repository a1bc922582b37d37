/*
 * Turns a list of profile records into SingleUseKey objects, and also carries a session and an
 * engine object given at construction. The static conversion walks the records in order. For each
 * one it encrypts four key values and a length-checked IDN with encryptDataUsingLocalDekKey,
 * parses the ATC from a hex string and wraps the results in processApdu$3. The one-argument static
 * MChipEngine does the IDN check. Every method first lets the proxy supply its result, as in
 * processApdu$3.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.d.a.processQrcTransaction;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseUpgradeCrypto;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Locale;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processApdu {

    public static ChangeQuickRedirect 支;
    private processQrcTransaction MChipEngine;
    private onWaitingForAuthenticationTimedOut processApdu;

    // A 16-byte IDN is cut down to its last 8 bytes; anything but 8 or 16 bytes is rejected.
    private static byte[] MChipEngine(byte[] idn) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(idn, null, redirect, "3", byte[].class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // For example, a 16-byte IDN 00 01 … 0F becomes the new 8-byte array 08 09 … 0F.
        if (idn != null && idn.length == 16) {
            byte[] shortIdn = new byte[8];
            System.arraycopy(idn, 8, shortIdn, 0, 8);
            idn = shortIdn;
        } else if (idn == null || idn.length != 8) {
            throw new IllegalArgumentException("Invalid IDN");
        }

        // An 8-byte IDN is returned as the same array, not a copy.
        return idn;
    }

    /**
     * Stores the session and engine for the two accessors below. Neither is checked for null.
     */
    public processApdu(onWaitingForAuthenticationTimedOut session, processQrcTransaction engine) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{session, engine});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.processApdu = session;
        this.MChipEngine = engine;
    }

    /**
     * Leaves both fields null, so both accessors return null on such an instance unless the proxy
     * answers.
     */
    public processApdu() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Produces one key per record, in list order and at the same index. An empty list gives an
     * empty array, and an exception on any record ends the whole call with no partial result.
     */
    public static SingleUseKey[] processQrcTransaction(List<com.sylatix.upgrade.model.ProfileRecord> legacyKeys, DatabaseUpgradeCrypto crypto) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // The method is static, so null is passed as the target, and the parameter and return
            // types travel inside the argument array.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{legacyKeys, crypto, List.class, DatabaseUpgradeCrypto.class, SingleUseKey[].class}, null, redirect, "5");
            if (result.isSupported) {
                return (SingleUseKey[]) result.result;
            }
        }
        SingleUseKey[] keys = new SingleUseKey[legacyKeys.size()];

        for (int i = 0; i < legacyKeys.size(); ++i) {
            byte[] sessionKeyContactlessMd = crypto.encryptDataUsingLocalDekKey(legacyKeys.get(i).MChipEngine()).getEncryptedData();
            byte[] sukContactlessUmd = crypto.encryptDataUsingLocalDekKey(legacyKeys.get(i).processApdu()).getEncryptedData();
            byte[] sessionKeyRemotePaymentMd = crypto.encryptDataUsingLocalDekKey(legacyKeys.get(i).processQrcTransaction()).getEncryptedData();
            byte[] sukRemotePaymentUmd = crypto.encryptDataUsingLocalDekKey(legacyKeys.get(i).stopContactlessTransaction()).getEncryptedData();
            // parseInt with radix 16 accepts either letter case. For example, the string 002A
            // gives an ATC of 42. An empty string, or a value above 7FFFFFFF, throws
            // NumberFormatException.
            int atc = Integer.parseInt(com.sylatix.mpsdk.utils.Utils.fromByteArrayToHexString(legacyKeys.get(i).onWaitingForAuthenticationTimedOut()).toUpperCase(Locale.ENGLISH), 16);
            // id, info and hash are passed through as they are, unlike the four encrypted key
            // arrays above.
            String id = legacyKeys.get(i).onTransactionProcessingFinished();
            byte[] info = legacyKeys.get(i).processDsrp();
            byte[] hash = legacyKeys.get(i).onTransactionComplete();

            byte[] idn;
            try {
                // keeps the checked catch below legal
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // The IDN is shortened or rejected before it is encrypted. An
                // IllegalArgumentException from that length check is not caught here.
                idn = crypto.encryptDataUsingLocalDekKey(MChipEngine(legacyKeys.get(i).onNotReceivedApduWithinTimeLimit())).getEncryptedData();
            } catch (GeneralSecurityException e) {
                // The length failure and this encryption failure both end in the same Invalid IDN
                // message, so callers cannot tell them apart.
                throw new IllegalArgumentException("Invalid IDN");
            }

            // The arguments must follow the processApdu$3 parameter order. Swapping two of the
            // byte arrays would still compile but make the getters return the wrong key.
            keys[i] = new processApdu$3(id, info, sukContactlessUmd, sukRemotePaymentUmd, sessionKeyContactlessMd, sessionKeyRemotePaymentMd, idn, atc, hash);
        }

        return keys;
    }

    /**
     * Returns the session from the two-argument constructor. This no-argument MChipEngine is
     * separate from the static one-argument overload that checks the IDN.
     */
    public final onWaitingForAuthenticationTimedOut MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        return this.processApdu;
    }

    /**
     * Returns the engine from the two-argument constructor.
     */
    public final processQrcTransaction processDsrp() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", processQrcTransaction.class);
            if (result.isSupported) {
                return (processQrcTransaction) result.result;
            }
        }
        return this.MChipEngine;
    }
}
