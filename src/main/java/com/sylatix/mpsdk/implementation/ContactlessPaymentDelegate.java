/*
 * Implements ContactlessPaymentData as a read-through view over the card held by a
 * DigitizedCardDelegate. Every method except getIccPrivateKeyCrtComponents fetches
 * cardDelegate.card.getContactlessPaymentData() again and returns the matching value; that one
 * method answers from cardDelegate.data instead.
 * SecurityServicesImpl.rolloverLocalDataEncryptionKey builds the card delegate with re-encrypted
 * key data and passes it to DigitizedCardJson.getContent.
 * DigitizedCardDelegate.getContactlessPaymentData creates a new one of these per call. Before any
 * of this, each method checks the static changeQuickRedirect hook and returns the patched result
 * when PatchProxy reports the call as supported.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;

import java.util.List;

/**
 * Delegates to the wrapped card's contactless payment data, but returns the
 * re-encrypted ICC private key CRT components held by the card delegate.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ContactlessPaymentDelegate implements ContactlessPaymentData
{
    // Hot-patch hook; when set, calls may be redirected to a patch
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held by reference, not copied, so reads see whatever card and data that
     * DigitizedCardDelegate holds. Both of those fields are final, so they cannot change after
     * construction.
     */
    private DigitizedCardDelegate cardDelegate;

    public ContactlessPaymentDelegate(DigitizedCardDelegate cardDelegate)
    {
        // When a patch is installed and PatchProxy returns a ConstructorCode, the field comes from
        // the patch's value at index 0 and afterSuper runs. A null ConstructorCode falls through
        // to the plain assignment below.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            ConstructorCode code = PatchProxy.proxy( redirect, "0", new Object[]{ cardDelegate } );
            if( code != null )
            {
                this.cardDelegate = (DigitizedCardDelegate) code.getFieldValue( 0 );
                code.afterSuper( this );
                return;
            }
        }

        this.cardDelegate = cardDelegate;
    }

    @Override
    public final byte[] getAid()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            // Each method passes its own string index to PatchProxy: "0" for the constructor, then
            // "1" to "19" for the getters in declaration order.
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "1", byte[].class );
            // With no patch handling the call, isSupported is false and the method goes on to read
            // the card's own value.
            if( result.isSupported )
            {
                return (byte[]) result.result;
            }
        }

        // The card's contactless payment data is fetched anew on every call, so nothing is cached
        // here. A null from getContactlessPaymentData() would surface as a NullPointerException.
        return cardDelegate.card.getContactlessPaymentData().getAid();
    }

    @Override
    public final AlternateContactlessPaymentData getAlternateContactlessPaymentData()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            // A patched object replaces the card's alternate data wholesale; no field-by-field
            // merge happens.
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "2", AlternateContactlessPaymentData.class );
            if( result.isSupported )
            {
                return (AlternateContactlessPaymentData) result.result;
            }
        }

        return cardDelegate.card.getContactlessPaymentData().getAlternateContactlessPaymentData();
    }

    @Override
    public final int getCdol1RelatedDataLength()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "3", int.class );
            if( result.isSupported )
            {
                // The patched result is unboxed from Integer, so a patch that reports support must
                // supply a non-null Integer or this cast throws NullPointerException.
                return (Integer) result.result;
            }
        }

        return cardDelegate.card.getContactlessPaymentData().getCdol1RelatedDataLength();
    }

    @Override
    public final byte[] getCiacDecline()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "4", byte[].class );
            if( result.isSupported )
            {
                return (byte[]) result.result;
            }
        }

        // The returned array is whatever the card returns; no copy is made here, so callers share
        // it with the card.
        return cardDelegate.card.getContactlessPaymentData().getCiacDecline();
    }

    @Override
    public final byte[] getCiacDeclineOnPpms()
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

        return cardDelegate.card.getContactlessPaymentData().getCiacDeclineOnPpms();
    }

    @Override
    public final CardCvmModel getCvmModel()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "6", CardCvmModel.class );
            if( result.isSupported )
            {
                return (CardCvmModel) result.result;
            }
        }

        // Returns the card's own CardCvmModel object, so the delegate changes nothing about the
        // CVM settings.
        return cardDelegate.card.getContactlessPaymentData().getCvmModel();
    }

    @Override
    public final byte[] getCvrMaskAnd()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "7", byte[].class );
            if( result.isSupported )
            {
                return (byte[]) result.result;
            }
        }

        return cardDelegate.card.getContactlessPaymentData().getCvrMaskAnd();
    }

    @Override
    public final byte[] getGpoResponse()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "8", byte[].class );
            if( result.isSupported )
            {
                return (byte[]) result.result;
            }
        }

        // The GPO response bytes come from the card profile as stored; they are not recomputed
        // from the replaced ICC key data.
        return cardDelegate.card.getContactlessPaymentData().getGpoResponse();
    }

    @Override
    public final LocalDekEncryptedData getIccPrivateKeyCrtComponents()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "9", LocalDekEncryptedData.class );
            if( result.isSupported )
            {
                // When patched, even the replacement key data held by the card delegate is
                // bypassed.
                return (LocalDekEncryptedData) result.result;
            }
        }

        // The only method that does not consult the wrapped card. It returns the
        // LocalDekEncryptedData given to DigitizedCardDelegate, which
        // rolloverLocalDataEncryptionKey builds from the ICC key components passed through
        // rolloverData from the old to the new key id. Readers of this view therefore get that
        // value, and the card's own getIccPrivateKeyCrtComponents is not read.
        return cardDelegate.data;
    }

    @Override
    public final byte[] getIssuerApplicationData()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "10", byte[].class );
            if( result.isSupported )
            {
                return (byte[]) result.result;
            }
        }

        return cardDelegate.card.getContactlessPaymentData().getIssuerApplicationData();
    }

    @Override
    public final byte[] getPaymentFci()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "11", byte[].class );
            if( result.isSupported )
            {
                return (byte[]) result.result;
            }
        }

        return cardDelegate.card.getContactlessPaymentData().getPaymentFci();
    }

    @Override
    public final byte[] getPinIvCvc3Track2()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "12", byte[].class );
            if( result.isSupported )
            {
                return (byte[]) result.result;
            }
        }

        return cardDelegate.card.getContactlessPaymentData().getPinIvCvc3Track2();
    }

    @Override
    public final byte[] getPpseFci()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "13", byte[].class );
            if( result.isSupported )
            {
                return (byte[]) result.result;
            }
        }

        // PPSE FCI bytes come from the card unchanged, like the payment FCI above.
        return cardDelegate.card.getContactlessPaymentData().getPpseFci();
    }

    @Override
    public final List<Records> getRecords()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "14", List.class );
            if( result.isSupported )
            {
                // The raw List cast is unchecked, so the Records element type is not verified when
                // a patch supplies the list.
                return (List) result.result;
            }
        }

        // The record list is the card's own, shared rather than copied.
        return cardDelegate.card.getContactlessPaymentData().getRecords();
    }

    @Override
    public final TrackConstructionData getTrack1ConstructionData()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "15", TrackConstructionData.class );
            if( result.isSupported )
            {
                return (TrackConstructionData) result.result;
            }
        }

        return cardDelegate.card.getContactlessPaymentData().getTrack1ConstructionData();
    }

    @Override
    public final TrackConstructionData getTrack2ConstructionData()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "16", TrackConstructionData.class );
            if( result.isSupported )
            {
                return (TrackConstructionData) result.result;
            }
        }

        // Track 1 and track 2 construction data both come from the card, each through its own
        // fresh getContactlessPaymentData call.
        return cardDelegate.card.getContactlessPaymentData().getTrack2ConstructionData();
    }

    @Override
    public final CardUmdConfig getUmdGeneration()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "17", CardUmdConfig.class );
            if( result.isSupported )
            {
                return (CardUmdConfig) result.result;
            }
        }

        return cardDelegate.card.getContactlessPaymentData().getUmdGeneration();
    }

    @Override
    public final boolean isTransitSupported()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "18", boolean.class );
            if( result.isSupported )
            {
                // Same unboxing rule as getCdol1RelatedDataLength: a patched result must be a
                // non-null Boolean.
                return (Boolean) result.result;
            }
        }

        return cardDelegate.card.getContactlessPaymentData().isTransitSupported();
    }

    @Override
    public final boolean isUsAipMaskingSupported()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "19", boolean.class );
            if( result.isSupported )
            {
                return (Boolean) result.result;
            }
        }

        // Like isTransitSupported, a plain pass-through of the card's flag.
        return cardDelegate.card.getContactlessPaymentData().isUsAipMaskingSupported();
    }
}
