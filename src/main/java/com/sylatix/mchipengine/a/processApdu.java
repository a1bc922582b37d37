/*
 * Answers the two processQrcTransaction overrides for a context of type
 * f.a.stopContactlessTransaction, with the forDsrp() action and a currency-based DOMESTIC,
 * INTERNATIONAL or UNKNOWN result. It also offers two helpers. MChipEngine() compresses the amount
 * into three bytes by working on its binary digits, and stores the X and Y parts in fields that
 * isXAllOnes() reads afterwards. MChipEngine(card, poi) builds a short hash from the merchant
 * identifier and two amount hashes, using the context's McbpCrypto2D.
 */
package com.sylatix.mchipengine.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.b.e.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.MChipEngine;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;

import java.math.BigInteger;
import java.util.Arrays;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processApdu extends processQrcTransaction {
    public static ChangeQuickRedirect 支;
    /**
     * xBits and yBits hold the eighteen leading binary digits and the remaining digits of the last
     * amount above 262143; they stay null until such an amount is seen and keep their values
     * across later calls.
     */
    private byte[] xBits = null;
    private byte[] yBits = null;
    private com.sylatix.mchipengine.f.a.stopContactlessTransaction stopContactlessTransaction;

    public processApdu(com.sylatix.mchipengine.f.a.stopContactlessTransaction transactionDsrpContext) {
        this(transactionDsrpContext, new Object[]{transactionDsrpContext});
    }

    private processApdu(com.sylatix.mchipengine.f.a.stopContactlessTransaction transactionDsrpContext, Object[] args) {
        this(transactionDsrpContext, args, 支 != null ? PatchProxy.proxy(支, "0", args) : null);
    }

    // The patch proxy runs before the superclass constructor; a patched constructor supplies the super argument and skips the field setup.
    private processApdu(com.sylatix.mchipengine.f.a.stopContactlessTransaction transactionDsrpContext, Object[] args, ConstructorCode code) {
        super(code != null ? (com.sylatix.mchipengine.f.a.MChipEngine) args[0] : transactionDsrpContext);
        if (code != null) {
            code.afterSuper(this);
            return;
        }
        this.stopContactlessTransaction = transactionDsrpContext;
    }

    private boolean isXAllOnes() {
        ChangeQuickRedirect changeQuickRedirect = 支;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "3", boolean.class);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        // Parses X in base 2 and tests for 262143, which is eighteen 1 digits and the only X that
        // adding one pushes to nineteen digits; it is called only after MChipEngine() has filled
        // xBits.
        return new BigInteger(onWaitingForAuthenticationTimedOut.processDsrp(this.xBits).MChipEngine(), 2).longValue() == 262143L;
    }

    // Builds the 3-byte approximate amount from the A and B components of the binary amount.
    public final onWaitingForAuthenticationTimedOut MChipEngine() {
        ChangeQuickRedirect changeQuickRedirect = 支;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "1", onWaitingForAuthenticationTimedOut.class);
            if (proxy.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxy.result;
            }
        }
        // The amount bytes are rendered to a string and parsed in base 16, so that string must
        // hold only hex digits and fit in a long.
        long longValue = Long.valueOf(onWaitingForAuthenticationTimedOut.processDsrp(this.stopContactlessTransaction.stopContactlessTransaction().getAmount()).processApdu(), 16).longValue();
        if (longValue == 0) {
            // A zero amount returns the all-zero value at once and leaves xBits and yBits
            // untouched.
            return onWaitingForAuthenticationTimedOut.MChipEngine("000000");
        }
        // bytes holds the amount as binary-digit characters, as the later
        // Character.getNumericValue test and base-2 parsing require.
        byte[] bytes = MChipEngine.processDsrp(onWaitingForAuthenticationTimedOut.MChipEngine(Long.toHexString(longValue))).getBytes();
        MChipEngine_2.d("Binary Amount: %s", onWaitingForAuthenticationTimedOut.processDsrp(bytes).MChipEngine());
        // A and B start filled with '0' characters (byte 48); A receives the kept leading digits
        // right-aligned, and B receives the count of dropped low digits.
        byte[] aComponent = new byte[24];
        Arrays.fill(aComponent, (byte) 48);
        byte[] bComponent = new byte[8];
        Arrays.fill(bComponent, (byte) 48);
        // Amounts above 262143 need more than eighteen binary digits, so the loop finds the first
        // 1 and splits there: for 262144, a 1 and eighteen 0s, X is a 1 and seventeen 0s and Y is
        // a single 0.
        if (longValue > 262143) {
            int i = 0;
            while (true) {
                if (i >= bytes.length) {
                    break;
                } else if (Character.getNumericValue(bytes[i]) == 1) {
                    int end = i + 18;
                    this.xBits = Arrays.copyOfRange(bytes, i, end);
                    this.yBits = Arrays.copyOfRange(bytes, end, bytes.length);
                    MChipEngine_2.d("X component: %s", onWaitingForAuthenticationTimedOut.processDsrp(this.xBits).MChipEngine());
                    MChipEngine_2.d("Y component: %s", onWaitingForAuthenticationTimedOut.processDsrp(this.yBits).MChipEngine());
                    break;
                } else {
                    i++;
                }
            }
            if (!(this.xBits == null || this.yBits == null)) {
                // When the check on the wrapped Y value is true, X is kept as it is; otherwise X
                // is rounded up by one.
                boolean xUnchanged = onWaitingForAuthenticationTimedOut.MChipEngine(Long.toHexString(Long.parseLong(onWaitingForAuthenticationTimedOut.processDsrp(this.yBits).MChipEngine().replaceAll(" ", ""), 2))).onWaitingForAuthenticationTimedOut();
                if (xUnchanged) {
                    System.arraycopy(this.xBits, 0, aComponent, 24 - this.xBits.length, this.xBits.length);
                } else {
                    // If X is all ones, adding one would need nineteen digits, so 131072 (a 1 and
                    // seventeen 0s) is used and B grows by one, because 131072 × 2^(|Y|+1) equals
                    // (262143+1) × 2^|Y|.
                    byte[] xBytes = MChipEngine.processDsrp(onWaitingForAuthenticationTimedOut.MChipEngine(Long.toHexString(isXAllOnes() ? 131072 : new BigInteger(onWaitingForAuthenticationTimedOut.processDsrp(this.xBits).MChipEngine(), 2).longValue() + 1))).getBytes();
                    System.arraycopy(xBytes, 0, aComponent, 24 - xBytes.length, xBytes.length);
                }
                // B becomes the binary digits of one byte holding the count of Y digits, plus one
                // in the all-ones case.
                bComponent = MChipEngine.processDsrp(onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) (!xUnchanged && isXAllOnes() ? this.yBits.length + 1 : this.yBits.length))).getBytes();
                MChipEngine_2.d("Length of Y: %s", this.yBits.length);
            }
        } else {
            MChipEngine_2.d("Length of Amount in Binary: %s", bytes.length);
            // Amounts up to 262143 go into A right-aligned without a split, and B stays all '0',
            // which gives a shift of zero.
            System.arraycopy(bytes, 0, aComponent, 24 - bytes.length, bytes.length);
        }
        MChipEngine_2.d("A component: %s", onWaitingForAuthenticationTimedOut.processDsrp(aComponent).MChipEngine());
        MChipEngine_2.d("B component: %s", onWaitingForAuthenticationTimedOut.processDsrp(bComponent).MChipEngine());
        byte[] approximateAmount = new byte[24];
        // The result joins A's last 19 digits with B's last 5, 24 digits in all; for a parsed
        // amount of 5, A ends in 101 and B is all 0s, so the digits are 101 followed by five 0s,
        // value 160.
        System.arraycopy(aComponent, 5, approximateAmount, 0, 19);
        System.arraycopy(bComponent, bComponent.length - 5, approximateAmount, 19, 5);
        MChipEngine_2.d("Approximate Amount in Binary: %s", onWaitingForAuthenticationTimedOut.processDsrp(approximateAmount).MChipEngine());
        onWaitingForAuthenticationTimedOut approximateValue = onWaitingForAuthenticationTimedOut.MChipEngine(Long.toHexString(Long.parseLong(onWaitingForAuthenticationTimedOut.processDsrp(approximateAmount).MChipEngine().replaceAll(" ", ""), 2)));
        byte[] result = new byte[3];
        // The value is right-aligned in a 3-byte array, so a shorter encoding gets leading zero
        // bytes.
        System.arraycopy(approximateValue.processQrcTransaction(), 0, result, 3 - approximateValue.processDsrp(), approximateValue.processDsrp());
        return onWaitingForAuthenticationTimedOut.processDsrp(result);
    }

    public final onWaitingForAuthenticationTimedOut MChipEngine(onWaitingForAuthenticationTimedOut hashCardAmount, onWaitingForAuthenticationTimedOut hashPoiAmount) {
        ChangeQuickRedirect changeQuickRedirect = 支;
        if (changeQuickRedirect != null) {
            // Slots 0 and 1 carry the two hashes and slots 2 to 4 each hold the wrapper class; the
            // redirect receives the whole array.
            Object[] args = new Object[5];
            args[0] = hashCardAmount;
            args[2] = onWaitingForAuthenticationTimedOut.class;
            args[1] = hashPoiAmount;
            args[3] = onWaitingForAuthenticationTimedOut.class;
            args[4] = onWaitingForAuthenticationTimedOut.class;
            PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, "2");
            if (proxy.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxy.result;
            }
        }
        McbpCrypto2D lc = this.stopContactlessTransaction.getLc();
        // With no merchant identifier the result is the two zero bytes, and no hashing happens.
        onWaitingForAuthenticationTimedOut emptyHash = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{0, 0});
        byte[] merchantId = this.stopContactlessTransaction.stopContactlessTransaction().getMerchantId();
        if (merchantId == null) {
            return emptyHash;
        }
        // The merchant identifier is hashed with sha256, the card hash and then the POI hash are
        // chained onto that digest in this order, the combination is hashed again, and
        // processApdu(0, 2) is applied to the outer digest.
        return onWaitingForAuthenticationTimedOut.processDsrp(lc.sha256(onWaitingForAuthenticationTimedOut.processDsrp(lc.sha256(merchantId)).MChipEngine(hashCardAmount.processQrcTransaction()).MChipEngine(hashPoiAmount.processQrcTransaction()).processQrcTransaction())).processApdu(0, 2);
    }

    @Override // com.sylatix.mchipengine.a.processQrcTransaction
    public final ExpectedUserActionOnPoi processApdu() {
        ChangeQuickRedirect changeQuickRedirect = 支;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "4", ExpectedUserActionOnPoi.class);
            if (proxy.isSupported) {
                return (ExpectedUserActionOnPoi) proxy.result;
            }
        }
        return ExpectedUserActionOnPoi.forDsrp();
    }

    @Override // com.sylatix.mchipengine.a.processQrcTransaction
    public final ConditionsOfUse stopContactlessTransaction() {
        ChangeQuickRedirect changeQuickRedirect = 支;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "5", ConditionsOfUse.class);
            if (proxy.isSupported) {
                return (ConditionsOfUse) proxy.result;
            }
        }
        ConditionsOfUse conditionsOfUse = ConditionsOfUse.UNKNOWN;
        try {
            // A null or empty country code returns UNKNOWN before any currency lookup.
            if (this.stopContactlessTransaction.stopContactlessTransaction().getCountryCode() == null || this.stopContactlessTransaction.stopContactlessTransaction().getCountryCode().length == 0) {
                return conditionsOfUse;
            }
            onNotReceivedApduWithinTimeLimit terminalCurrencyCode = this.stopContactlessTransaction.setPreviousTapContext().MChipEngine();
            // The card currency is reached through d().MChipEngine() in this variant.
            long cardCurrencyCode = com.sylatix.mchipengine.utils.processDsrp.MChipEngine(this.stopContactlessTransaction.d().MChipEngine().onWaitingForAuthenticationTimedOut().processQrcTransaction());
            MChipEngine_2.d("Terminal Currency Code: %s, Card Currency Code: %s", terminalCurrencyCode.onTransactionProcessingFinished(), Long.valueOf(cardCurrencyCode));
            if (((Long) terminalCurrencyCode.onTransactionProcessingFinished()).longValue() != cardCurrencyCode) {
                return ConditionsOfUse.INTERNATIONAL;
            }
            return ConditionsOfUse.DOMESTIC;
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
            // The exception is returned as UNKNOWN without logging, unlike the other two variants.
            return conditionsOfUse;
        }
    }
}
