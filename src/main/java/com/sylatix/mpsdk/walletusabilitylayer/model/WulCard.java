/*
 * Wraps a payment card for the wallet layer, or stands in for a card that is still being digitized
 * and so has no card object yet. The card constructor records the card and its displayable digits.
 * The no-argument constructor leaves the card null, sets masked digits and sets the digitizing
 * flag. Every getter first defers to PatchProxy when patchRedirect is set, then forwards to the
 * wrapped card, falling back to a neutral value (zero, false, UNKNOWN or null) while the card is
 * null.
 */
package com.sylatix.mpsdk.walletusabilitylayer.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.walletusabilitylayer.manager.ActiveCardManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;

import java.io.Serializable;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName="unknown", Level="product", Product="NFC海外支付")
public final class WulCard implements Serializable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null only for placeholders built by the no-argument constructor; every getter checks it
     * before delegating.
     */
    private Card mMcbpCard;
    /**
     * Read back by getDisplayablePanDigits only when there is no card, so in practice only the
     * placeholder's mask is ever returned from it.
     */
    private String mFourDigitPan;
    /**
     * Set once at construction and never changed, so a placeholder does not turn into a digitized
     * card; a new wrapper must be built instead.
     */
    private boolean mIsBeingDigitized;

    /**
     * The card must not be null, because its displayable digits are read straight away and a null
     * card would throw here.
     */
    public WulCard(Card card) {
        if (patchRedirect != null) {
                ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "1", new Object[]{card});
                if (constructorCode != null) {
                    constructorCode.afterSuper(this);
                    return;
                }
        }
        mMcbpCard = card;
        mFourDigitPan = card.getDisplayablePanDigits();
        mIsBeingDigitized = false;
    }

    /**
     * Placeholder for a card whose digitization is in progress; every card-backed getter returns
     * its fallback.
     */
    public WulCard() {
        if (patchRedirect != null) {
                ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0");
                if (constructorCode != null) {
                    constructorCode.afterSuper(this);
                    return;
                }
        }
        mFourDigitPan = "****";
        mIsBeingDigitized = true;
    }

    /**
     * Returns zero both for placeholders and for a card with no credentials left, so callers
     * cannot tell these cases apart from the count alone.
     */
    public final int getNumberOfAvailableCredentials() {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "6", Integer.TYPE);
                if (proxyResult.isSupported) {
                    return ((Integer) proxyResult.result).intValue();
                }
        }
        if (mMcbpCard != null) {
            return mMcbpCard.getNumberOfAvailableCredentials();
        }
        return 0;
    }


    public final boolean isContactlessSupported() {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "8", Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
        }
        // Short-circuits to false for a placeholder before touching the card; the DSRP and QRC
        // checks below follow the same pattern.
        return mMcbpCard != null && mMcbpCard.isContactlessSupported();
    }

    public final boolean isDsrpSupported() {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "10", Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
        }
        return mMcbpCard != null && mMcbpCard.isDsrpSupported();
    }

    public final boolean isQrcPaymentSupported() {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "12", Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
        }
        return mMcbpCard != null && mMcbpCard.isQrcPaymentSupported();
    }

    /**
     * Only the contactless and DSRP contexts can be default. The answer comes from
     * ActiveCardManager's static check on the card id, and any other context, or a placeholder,
     * yields false.
     */
    public final boolean isDefaultFor(PaymentContext context) {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(context, this, patchRedirect, "9", PaymentContext.class, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
        }
        if (mMcbpCard == null) {
            return false;
        }

        if (context == PaymentContext.CONTACTLESS) {
            WulInstanceManager.getInstance().getWalletCardSelectionManager();
            return ActiveCardManager.isDefaultContactlessCard(mMcbpCard.getCardId());
        } else if (context == PaymentContext.DSRP) {
            WulInstanceManager.getInstance().getWalletCardSelectionManager();
            return ActiveCardManager.isDefaultRemoteCard(mMcbpCard.getCardId());
        }

        return false;
    }

    /**
     * A placeholder reports not expired, since the check needs a card.
     */
    public final boolean isExpired() {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "11", Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
        }
        return mMcbpCard != null && mMcbpCard.isExpired();
    }

    public final String getDisplayablePanDigits() {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "4", String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
        }
        // The digits are read again from the card rather than from mFourDigitPan, and every
        // non-digit is removed, so a value such as "****1234" becomes "1234".
        if (mMcbpCard != null) {
            String panDigits = mMcbpCard.getDisplayablePanDigits();

            // should not show *, number only
            return panDigits.replaceAll("[^\\d]", "");
        }
        // Reached when there is no card, returning the placeholder's mask without filtering.
        return mFourDigitPan;
    }

    public final Card getMcbpCard() {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "5", Card.class);
                if (proxyResult.isSupported) {
                    return (Card) proxyResult.result;
                }
        }
        return mMcbpCard;
    }

    public final CardState getCardState() {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "3", CardState.class);
                if (proxyResult.isSupported) {
                    return (CardState) proxyResult.result;
                }
        }
        if (mMcbpCard != null) {
            return mMcbpCard.getCardState();
        }
        // Returns UNKNOWN rather than null, so callers can switch on the state without a null
        // check.
        return CardState.UNKNOWN;
    }

    public final String getCardId() {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "2", String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
        }
        if (mMcbpCard != null) {
            return mMcbpCard.getCardId();
        }
        // Placeholders have no id, so callers must handle null here.
        return null;
    }

    public final boolean isBeingDigitized() {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "7", Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
        }
        return mIsBeingDigitized;
    }
}
