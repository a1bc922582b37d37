/*
 * Holds the three remote management keys of one mobile key set, each as an RMKekEncryptedData,
 * together with the set's id, and hands them back through the RMKekEncryptedMobileKeys getters.
 * SecurityServicesImpl.getRemoteManagementKeysForMobileKeySetId fills it from three database
 * lookups. rolloverRemoteManagementKeyEncryptionKey reads the encrypted bytes back out of it to
 * pass them through rolloverData. Each getter first tries the static changeQuickRedirect hook.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class RemoteManagementKeys implements RMKekEncryptedMobileKeys
{
    // Hot-patch hook; when set, calls may be redirected to a patch
    public static ChangeQuickRedirect changeQuickRedirect;

    private SecurityServicesImpl securityServices;

    private RMKekEncryptedData encryptedDek;

    private RMKekEncryptedData encryptedTransportKey;

    private RMKekEncryptedData encryptedMacKey;

    private String keySetId;

    /**
     * Parameter order is keySetId, MAC key, transport key, DEK, which differs from field order.
     * getRemoteManagementKeysForMobileKeySetId passes its arguments in this parameter order.
     */
    public RemoteManagementKeys( SecurityServicesImpl securityServices,
                                 String keySetId,
                                 RMKekEncryptedData encryptedMacKey,
                                 RMKekEncryptedData encryptedTransportKey,
                                 RMKekEncryptedData encryptedDek )
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            // On the patched path, values are read by index in field declaration order (0
            // securityServices, 1 encryptedDek, 2 encryptedTransportKey, 3 encryptedMacKey, 4
            // keySetId), not in the constructor's parameter order. Changing either order means
            // checking this mapping.
            ConstructorCode code = PatchProxy.proxy( redirect, "0",
                                                     new Object[]{ securityServices, keySetId, encryptedMacKey, encryptedTransportKey, encryptedDek } );
            if( code != null )
            {
                this.securityServices = (SecurityServicesImpl) code.getFieldValue( 0 );
                this.encryptedDek = (RMKekEncryptedData) code.getFieldValue( 1 );
                this.encryptedTransportKey = (RMKekEncryptedData) code.getFieldValue( 2 );
                this.encryptedMacKey = (RMKekEncryptedData) code.getFieldValue( 3 );
                this.keySetId = (String) code.getFieldValue( 4 );
                code.afterSuper( this );
                return;
            }
        }

        // Values are stored as given, so a null argument is kept and later returned by the
        // matching getter.
        this.securityServices = securityServices;

        this.keySetId = keySetId;

        this.encryptedMacKey = encryptedMacKey;

        this.encryptedTransportKey = encryptedTransportKey;

        this.encryptedDek = encryptedDek;
    }

    @Override
    public final RMKekEncryptedData getEncryptedDek()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "1", RMKekEncryptedData.class );
            // A patch that reports support replaces the stored key in the result; the field itself
            // is not changed.
            if( result.isSupported )
            {
                return (RMKekEncryptedData) result.result;
            }
        }

        // Returned as stored, not copied, so callers share the same RMKekEncryptedData object.
        return encryptedDek;
    }

    @Override
    public final RMKekEncryptedData getEncryptedMacKey()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "2", RMKekEncryptedData.class );
            if( result.isSupported )
            {
                return (RMKekEncryptedData) result.result;
            }
        }

        return encryptedMacKey;
    }

    @Override
    public final RMKekEncryptedData getEncryptedTransportKey()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "3", RMKekEncryptedData.class );
            if( result.isSupported )
            {
                return (RMKekEncryptedData) result.result;
            }
        }

        return encryptedTransportKey;
    }

    @Override
    public final String getKeySetId()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "4", String.class );
            if( result.isSupported )
            {
                return (String) result.result;
            }
        }

        // The id given at construction, which is the same string that was used to look the keys
        // up.
        return keySetId;
    }
}
