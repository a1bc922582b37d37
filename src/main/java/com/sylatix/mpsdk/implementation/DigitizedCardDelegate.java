/*
 * Implements DigitizedCard by forwarding every getter to the wrapped card, except
 * getContactlessPaymentData. That method returns a new ContactlessPaymentDelegate over this
 * object, whose getIccPrivateKeyCrtComponents reports data in place of the card's own value.
 * SecurityServicesImpl.rolloverLocalDataEncryptionKey builds one of these per card profile with
 * the re-encrypted key and serialises it through DigitizedCardJson.getContent. Each method first
 * tries the static changeQuickRedirect hook and returns the patched result when PatchProxy reports
 * the call as supported.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;

/**
 * Wraps a digitized card and swaps out its contactless ICC private key CRT components
 * for the given re-encrypted data, so the card profile can be stored after rollover.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DigitizedCardDelegate implements DigitizedCard
{
    // Hot-patch hook; when set, calls may be redirected to a patch
    public static ChangeQuickRedirect changeQuickRedirect;

    private SecurityServicesImpl securityServices;

    /**
     * Public and final so that ContactlessPaymentDelegate can read the card's other contactless
     * values through it.
     */
    public final DigitizedCard card;

    /**
     * Replacement ICC private key CRT components;
     * ContactlessPaymentDelegate.getIccPrivateKeyCrtComponents returns this instead of the card's
     * own value.
     */
    public final LocalDekEncryptedData data;

    public DigitizedCardDelegate( SecurityServicesImpl securityServices,
                                  DigitizedCard card,
                                  LocalDekEncryptedData data )
    {
        // On the patched path the three fields are taken from ConstructorCode by index in
        // declaration order (0 securityServices, 1 card, 2 data) before afterSuper runs. Because
        // that branch returns early, the final fields are assigned exactly once on either path.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            ConstructorCode code = PatchProxy.proxy( redirect, "0", new Object[]{ securityServices, card, data } );
            if( code != null )
            {
                this.securityServices = (SecurityServicesImpl) code.getFieldValue( 0 );
                this.card = (DigitizedCard) code.getFieldValue( 1 );
                this.data = (LocalDekEncryptedData) code.getFieldValue( 2 );
                code.afterSuper( this );
                return;
            }
        }

        this.securityServices = securityServices;
        this.card = card;
        this.data = data;
    }

    @Override
    public final byte[] getCardCountryCode()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "1", byte[].class );
            if( result.isSupported )
            {
                return (byte[]) result.result;
            }
        }

        // Forwarded unchanged; the returned array is the card's, not a copy made here.
        return card.getCardCountryCode();
    }

    @Override
    public final ContactlessPaymentData getContactlessPaymentData()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "2", ContactlessPaymentData.class );
            if( result.isSupported )
            {
                return (ContactlessPaymentData) result.result;
            }
        }

        // A new ContactlessPaymentDelegate is built on each call and holds this object, so two
        // calls give distinct but equivalent views. Every other contactless value is still read
        // from the card through it.
        return new ContactlessPaymentDelegate( this );
    }

    @Override
    public final byte[] getDigitizedCardId()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "3", byte[].class );
            if( result.isSupported )
            {
                return (byte[]) result.result;
            }
        }

        // The card id is forwarded unchanged, so the delegate keeps the identity of the profile it
        // wraps.
        return card.getDigitizedCardId();
    }

    @Override
    public final DsrpData getDsrpData()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "4", DsrpData.class );
            if( result.isSupported )
            {
                return (DsrpData) result.result;
            }
        }

        // DSRP data is not swapped, so it comes straight from the wrapped card.
        return card.getDsrpData();
    }

    @Override
    public final byte[] getPan()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "5", byte[].class );
            if( result.isSupported )
            {
                return (byte[]) result.result;
            }
        }

        return card.getPan();
    }

    @Override
    public final ProfileVersion getVersion()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "6", ProfileVersion.class );
            if( result.isSupported )
            {
                return (ProfileVersion) result.result;
            }
        }

        // The version is the wrapped card's; the delegate does not change it.
        return card.getVersion();
    }

    @Override
    public final WalletData getWalletData()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "7", WalletData.class );
            if( result.isSupported )
            {
                return (WalletData) result.result;
            }
        }

        return card.getWalletData();
    }

    @Override
    public final boolean isTransactionIdRequired()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "8", boolean.class );
            if( result.isSupported )
            {
                // A patched result must be a non-null Boolean, since the cast unboxes it.
                return (Boolean) result.result;
            }
        }

        return card.isTransactionIdRequired();
    }
}
