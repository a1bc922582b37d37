/*
 * Runs key management over a database, crypto services, wallet and pin providers, and a rollover
 * listener. The four rollover methods share one shape: signal that transactions are suspended and
 * take a KeyLifeCycleManager. Each then reads the current key id, starts a rollover to get a new
 * id, passes each affected value through rolloverData from old to new id, stores or hands back the
 * results, and calls rolloverComplete. An exception inside the try calls abandonRollover and is
 * rethrown wrapped in RuntimeException, and once inside the try the finally block resumes
 * transactions either way. The other methods hand out crypto APIs from cryptoServices or package
 * stored remote management keys, each after first trying the static changeQuickRedirect hook.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.KeyLifeCycleManager;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletDataCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.interfaces.KeyRolloverEventListener;
import com.sylatix.mpsdk.interfaces.SecurityServices;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.HashMap;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SecurityServicesImpl implements SecurityServices
{
    // Hot-patch hook; when set, calls may be redirected to a patch
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created only on the unpatched constructor path, with the prefix "SDK | ".
     */
    private LogUtils logger;

    // Components

    private McbpDataBase database;

    /**
     * Told to suspend transactions before each rollover and to resume them in that rollover's
     * finally block, bracketing the key change.
     */
    private KeyRolloverEventListener rolloverListener;

    /**
     * Source of every crypto API and of the five key lifecycle managers used by the rollover
     * methods.
     */
    private McbpCryptoServices cryptoServices;

    /**
     * Supplies the encrypted device fingerprint and is handed it back re-encrypted in
     * rolloverWalletDataEncryptionKey.
     */
    private WalletIdentificationDataProvider walletDataProvider;

    /**
     * May be null; rolloverWalletDataEncryptionKey then skips the pin step.
     */
    private PinDataProvider pinDataProvider;

    public SecurityServicesImpl( McbpDataBase database,
                        KeyRolloverEventListener rolloverListener,
                        McbpCryptoServices cryptoServices,
                        WalletIdentificationDataProvider walletDataProvider,
                        PinDataProvider pinDataProvider )
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            ConstructorCode code = PatchProxy.proxy( redirect, "0",
                                                     new Object[]{ database, rolloverListener, cryptoServices, walletDataProvider, pinDataProvider } );
            if( code != null )
            {
                // On the patched path none of the fields, logger included, is assigned here; the
                // constructor returns right after afterSuper.
                code.afterSuper( this );
                return;
            }
        }

        logger = DataUtils.createLogger( SecurityServicesImpl.class, new StringBuilder( "SDK | " ) );

        this.database = database;

        this.rolloverListener = rolloverListener;

        this.cryptoServices = cryptoServices;

        this.walletDataProvider = walletDataProvider;

        this.pinDataProvider = pinDataProvider;
    }

    @Override
    public DatabaseCrypto getDatabaseCryptoApi()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "1", DatabaseCrypto.class );
            if( result.isSupported )
            {
                return (DatabaseCrypto) result.result;
            }
        }

        // Looked up on cryptoServices on every call; nothing is cached here.
        return cryptoServices.getDatabaseCrypto();
    }

    @Override
    public RemoteManagementCrypto getRemoteManagementCryptoApi()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "2", RemoteManagementCrypto.class );
            if( result.isSupported )
            {
                return (RemoteManagementCrypto) result.result;
            }
        }

        return cryptoServices.getRemoteManagementCrypto();
    }

    @Override
    public RMKekEncryptedMobileKeys getRemoteManagementKeysForMobileKeySetId( String mobileKeySetId )
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            // The set id goes to the patch as its argument, and a supported patch replaces the
            // three database lookups entirely.
            PatchProxyResult result = PatchProxy.proxy( mobileKeySetId, this, redirect, "3", String.class,
                                                        RMKekEncryptedMobileKeys.class );
            if( result.isSupported )
            {
                return (RMKekEncryptedMobileKeys) result.result;
            }
        }

        // Extract the keys
        RMKekEncryptedData dek = database.getEncryptedMobileKey( mobileKeySetId, "DEK_KEY" );
        // The key names "DEK_KEY", "TRANSPORT_KEY" and "MAC_KEY" are the same strings
        // rolloverRemoteManagementKeyEncryptionKey uses as map keys when it stores rolled-over
        // keys.
        RMKekEncryptedData transportKey = database.getEncryptedMobileKey( mobileKeySetId, "TRANSPORT_KEY" );
        RMKekEncryptedData macKey = database.getEncryptedMobileKey( mobileKeySetId, "MAC_KEY" );

        // Package the keys
        return new RemoteManagementKeys( this,
                                         mobileKeySetId,
                                         macKey,
                                         transportKey,
                                         dek );
    }

    @Override
    public TransactionCrypto getTransactionCryptoApi()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "4", TransactionCrypto.class );
            if( result.isSupported )
            {
                return (TransactionCrypto) result.result;
            }
        }

        return cryptoServices.getTransactionCrypto();
    }

    @Override
    public WalletDataCrypto getWalletCryptoApi()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "5", WalletDataCrypto.class );
            if( result.isSupported )
            {
                return (WalletDataCrypto) result.result;
            }
        }

        return cryptoServices.getWalletDataCrypto();
    }

    @Override
    public void rolloverDatabaseStorageKeys()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // For these void methods a supported patch replaces the whole body, so neither the
        // listener nor any key manager is touched.
        if( redirect != null && PatchProxy.proxy( this, redirect, "6", void.class ).isSupported )
        {
            return;
        }

        // Suspension comes first so that both storage key managers are rolled over while
        // transactions are stopped.
        rolloverListener.onTransactionsSuspended();

        // Get the database storage key manager & database storage mac key manager
        KeyLifeCycleManager databaseStorageKeyManager = cryptoServices.getDatabaseStorageKeyManager();
        // Both managers are fetched before the try so that the catch block can reach either one to
        // abandon its rollover.
        KeyLifeCycleManager databaseStorageMacKeyManager = cryptoServices.getDatabaseStorageMacKeyManager();

        try
        {
            // Get the current database storage key id
            byte[] currentDatabaseStorageKeyId = databaseStorageKeyManager.getCurrentKeyId();

            // Get the new database storage key id
            byte[] newDatabaseStorageKeyId = databaseStorageKeyManager.startRollover();

            // Get the current database storage mac key id
            byte[] currentDatabaseStorageMacKeyId = databaseStorageMacKeyManager.getCurrentKeyId();

            // Get the new database storage mac key id
            byte[] newDatabaseStorageMacKeyId = databaseStorageMacKeyManager.startRollover();

            // Pass the old & new keys to the database to ROLLOVER all data
            database.rolloverData( databaseStorageKeyManager,
                                   databaseStorageMacKeyManager,
                                   currentDatabaseStorageKeyId,
                                   newDatabaseStorageKeyId,
                                   currentDatabaseStorageMacKeyId,
                                   newDatabaseStorageMacKeyId );

            // Complete the rollover on both managers
            databaseStorageKeyManager.rolloverComplete();
            // Both completions happen only after the database has rewritten all data, so a failing
            // rolloverData leaves both rollovers open for the catch to abandon.
            databaseStorageMacKeyManager.rolloverComplete();
        }
        catch( Exception e )
        {
            e.getMessage();

            // Any exception above lands here. Both rollovers are abandoned and the failure is
            // rethrown to the caller.
            databaseStorageKeyManager.abandonRollover();
            // abandonRollover runs on both managers even when the failure came from the first
            // getCurrentKeyId, before either rollover was started.
            databaseStorageMacKeyManager.abandonRollover();
            // Checked exceptions from the managers or the database leave this method wrapped in
            // RuntimeException, with the original as cause.
            throw new RuntimeException( e );
        }
        finally
        {
            // Runs on success and on failure alike, so every run that entered the try gets a
            // resume for its earlier suspend.
            rolloverListener.onTransactionsResumed();
        }
    }

    @Override
    public void rolloverLocalDataEncryptionKey()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null && PatchProxy.proxy( this, redirect, "7", void.class ).isSupported )
        {
            return;
        }

        // Transactions stay suspended through the whole loop over cards, while every stored
        // credential and profile is re-encrypted.
        rolloverListener.onTransactionsSuspended();

        // Get the key manager
        KeyLifeCycleManager localDataEncryptionKeyManager = cryptoServices.getLocalDataEncryptionKeyManager();

        // Everything from reading the key ids to the database write sits in this try, so a failure
        // in parsing, re-encryption or storage abandons the rollover.
        try
        {
            // Get the old key Id
            byte[] currentLocalDataEncryptionKeyId = localDataEncryptionKeyManager.getCurrentKeyId();

            // Generate a new one
            byte[] newLocalDataEncryptionKeyId = localDataEncryptionKeyManager.startRollover();

            // Instantiate containers
            HashMap transactionCredentialsToStore = new HashMap<>();

            // Raw HashMaps: transactionCredentialsToStore maps card id to a map of credential id
            // to serialised single use key, and this one maps card id to serialised card profile.
            // Example: two cards holding three and zero credentials give the first map two
            // entries, one with three JSON strings and one empty, and this map two profiles.
            HashMap cardProfilesToStore = new HashMap<>();

            // Get all card ids
            List<String> cardIds = database.getAllCardIds();

            // For each card
            for( String id : cardIds )
            {
                // Get the transction credential ids
                List<String> transactionCredentialIds = database.getTransactionCredentialIdsForCardId( id );

                // Instantiate containers
                HashMap transactionCredentialsForCard = new HashMap<>();

                // For each transaction credential id for a card
                for( String transactionCredentialId : transactionCredentialIds )
                {
                    // Get the SingleUseKey Object from the serialised single use key
                    SingleUseKey sukObject = getP1.fromJson( database.getTransactionCredentialForCardId( id, transactionCredentialId ) );

                    // Rollover each of the components
                    byte[] sukContactlessHceToStore = localDataEncryptionKeyManager.rolloverData( currentLocalDataEncryptionKeyId,
                                                                                                  newLocalDataEncryptionKeyId,
                                                                                                  sukObject.getSukContactlessUmd() );
                    // Each of the seven encrypted components is moved from the current to the new
                    // local data encryption key id by its own rolloverData call. The info, atc and
                    // hash values are copied into the new object unchanged.
                    byte[] sukContactlessDsrpToStore = localDataEncryptionKeyManager.rolloverData( currentLocalDataEncryptionKeyId,
                                                                                                   newLocalDataEncryptionKeyId,
                                                                                                   sukObject.getSukRemotePaymentUmd() );

                    byte[] sessionKeyMdContactlessToStore = localDataEncryptionKeyManager.rolloverData( currentLocalDataEncryptionKeyId,
                                                                                                        newLocalDataEncryptionKeyId,
                                                                                                        sukObject.getSessionKeyContactlessMd() );
                    byte[] sessionKeyMdDsrpToStore = localDataEncryptionKeyManager.rolloverData( currentLocalDataEncryptionKeyId,
                                                                                                 newLocalDataEncryptionKeyId,
                                                                                                 sukObject.getSessionKeyRemotePaymentMd() );

                    byte[] sessionKeyUmdContactlessToStore = localDataEncryptionKeyManager.rolloverData( currentLocalDataEncryptionKeyId,
                                                                                                         newLocalDataEncryptionKeyId,
                                                                                                         sukObject.getSessionKeyContactlessUmd() );
                    // Remote payment session keys go through the same call as the contactless
                    // ones; the seven calls differ only in which component is read from sukObject.
                    byte[] sessionKeyUmdDsrpToStore = localDataEncryptionKeyManager.rolloverData( currentLocalDataEncryptionKeyId,
                                                                                                  newLocalDataEncryptionKeyId,
                                                                                                  sukObject.getSessionKeyRemotePaymentUmd() );

                    // The idn value also goes through rolloverData, the same as the key
                    // components.
                    byte[] idnToStore = localDataEncryptionKeyManager.rolloverData( currentLocalDataEncryptionKeyId,
                                                                                    newLocalDataEncryptionKeyId,
                                                                                    sukObject.getIdn() );

                    // Arguments follow the getter order above, with the credential id first.
                    // Because all seven re-encrypted values share the byte[] type, the compiler
                    // cannot catch two of them being swapped.
                    getP1 sukObjectToStore = new getP1( transactionCredentialId,
                                                                              sukObject.getInfo(),
                                                                              sukContactlessHceToStore,
                                                                              sukContactlessDsrpToStore,
                                                                              sessionKeyMdContactlessToStore,
                                                                              sessionKeyMdDsrpToStore,
                                                                              sessionKeyUmdContactlessToStore,
                                                                              sessionKeyUmdDsrpToStore,
                                                                              idnToStore,
                                                                              sukObject.getAtc(),
                                                                              sukObject.getHash() );

                    // Store the serialised rolled-over single use key object against its id
                    transactionCredentialsForCard.put( transactionCredentialId, getP1.toJson( sukObjectToStore ) );
                }

                // Capture the serialised single use key objects against the card id
                transactionCredentialsToStore.put( id, transactionCredentialsForCard );

                // RE-ENCRYPT the ICC Key Components within the CardProfile
                DigitizedCard digitizedCard = new DigitizedCardJson().getCard( database.getCardProfileByCardId( id ) );

                // Only the ICC private key CRT components of each profile are re-encrypted. The
                // rest of the profile is serialised from the card as read, through a
                // DigitizedCardDelegate whose contactless view returns this new value.
                LocalDekEncryptedData encryptedData = new LocalDekEncryptedData( localDataEncryptionKeyManager.rolloverData( currentLocalDataEncryptionKeyId,
                                                                                                                             newLocalDataEncryptionKeyId,
                                                                                                                             digitizedCard.getContactlessPaymentData().getIccPrivateKeyCrtComponents().getEncryptedData() ) );

                DigitizedCardDelegate cardDelegate = new DigitizedCardDelegate( this,
                                                                                digitizedCard,
                                                                                encryptedData );

                // Put the serialised card profile ready to be stored
                cardProfilesToStore.put( id, new DigitizedCardJson().getContent( cardDelegate ) );
            }

            // Nothing is written until every card is processed, since the loop above only reads
            // from the database. A failure on any card reaches the catch before this call. With no
            // cards, both maps are empty and the rollover still completes.
            database.rolloverTransactionCredentialsAndCardProfiles( transactionCredentialsToStore,
                                                                    cardProfilesToStore );

            // Complete the rollover
            localDataEncryptionKeyManager.rolloverComplete();
        }
        catch( Exception e )
        {
            // Abandons the new key id started above, whichever step failed, including the database
            // write.
            localDataEncryptionKeyManager.abandonRollover();

            e.getMessage();
            // Wrapped so that checked exceptions from the key manager, the database or parsing
            // leave the method unchecked.
            throw new RuntimeException( e );
        }
        finally
        {
            // Runs while the exception from the card loop propagates, so transactions resume after
            // an abandon as well as after a completed rollover.
            rolloverListener.onTransactionsResumed();
        }
    }

    @Override
    public void rolloverRemoteManagementKeyEncryptionKey()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null && PatchProxy.proxy( this, redirect, "8", void.class ).isSupported )
        {
            return;
        }

        rolloverListener.onTransactionsSuspended();

        // Get the key manager
        KeyLifeCycleManager remoteManagementKeyEncryptionKeyManager = cryptoServices.getRemoteManagementKeyEncryptionKeyManager();

        // The key set id is read inside the try, so a database failure here also abandons the new
        // key id.
        try
        {
            // Get the old key Id
            byte[] currentRemoteManagementKeyEncryptionKeyId = remoteManagementKeyEncryptionKeyManager.getCurrentKeyId();

            // Generate a new one
            byte[] newRemoteManagementKeyEncryptionKeyId = remoteManagementKeyEncryptionKeyManager.startRollover();

            // Get mobile key set id
            String mobileKeySetId = database.getMobileKeySetId();

            // A null or empty mobile key set id means no remote management keys are re-encrypted,
            // yet the rollover below still completes.
            if( mobileKeySetId != null && !mobileKeySetId.isEmpty() )
            {
                // Get the remote management keys for that mobile key set id
                RMKekEncryptedMobileKeys rmKeysEncMKMobile = getRemoteManagementKeysForMobileKeySetId( mobileKeySetId );

                // Get the encrypted key data
                byte[] dekDecRmKek = rmKeysEncMKMobile.getEncryptedDek().getEncryptedData();

                // Each key's encrypted bytes are taken out of its RMKekEncryptedData and passed to
                // rolloverData as they stand.
                byte[] transportKeyDecRmKek = rmKeysEncMKMobile.getEncryptedTransportKey().getEncryptedData();

                // All three keys are read before any is re-encrypted, so a null key from the
                // lookup fails here, before rolloverData is called.
                byte[] macKeyDecRmKek = rmKeysEncMKMobile.getEncryptedMacKey().getEncryptedData();

                // Rollover the keys
                byte[] dekEncNewRmKek = remoteManagementKeyEncryptionKeyManager.rolloverData( currentRemoteManagementKeyEncryptionKeyId,
                                                                                              newRemoteManagementKeyEncryptionKeyId,
                                                                                              dekDecRmKek );
                // For one key the flow is: the DEK bytes under the current id go through
                // rolloverData, come back as bytes under the new id, and are wrapped again in
                // RMKekEncryptedData.
                RMKekEncryptedData dek = new RMKekEncryptedData( dekEncNewRmKek );

                byte[] transportKeyEncNewRmKek = remoteManagementKeyEncryptionKeyManager.rolloverData( currentRemoteManagementKeyEncryptionKeyId,
                                                                                                       newRemoteManagementKeyEncryptionKeyId,
                                                                                                       transportKeyDecRmKek );
                // Wrapping keeps each re-encrypted key in the same RMKekEncryptedData type that
                // getRemoteManagementKeysForMobileKeySetId returns.
                RMKekEncryptedData transportKey = new RMKekEncryptedData( transportKeyEncNewRmKek );

                byte[] macKeyEncNewRmKek = remoteManagementKeyEncryptionKeyManager.rolloverData( currentRemoteManagementKeyEncryptionKeyId,
                                                                                                 newRemoteManagementKeyEncryptionKeyId,
                                                                                                 macKeyDecRmKek );

                RMKekEncryptedData macKey = new RMKekEncryptedData( macKeyEncNewRmKek );

                HashMap<String, RMKekEncryptedData> rolledOverKeys = new HashMap<>();

                // These map keys are the same names that getRemoteManagementKeysForMobileKeySetId
                // passes to database.getEncryptedMobileKey.
                rolledOverKeys.put( "DEK_KEY", dek );
                rolledOverKeys.put( "TRANSPORT_KEY", transportKey );
                rolledOverKeys.put( "MAC_KEY", macKey );

                // Put the keys into the database
                database.rolloverMobileKeys( mobileKeySetId,
                                             rolledOverKeys );
            }

            // Complete the rollover
            remoteManagementKeyEncryptionKeyManager.rolloverComplete();
        }
        catch( Exception e )
        {
            // Also reached when getRemoteManagementKeysForMobileKeySetId or the database write
            // throws; the new key id is abandoned in each case.
            remoteManagementKeyEncryptionKeyManager.abandonRollover();

            e.getMessage();
            throw new RuntimeException( e );
        }
        finally
        {
            // Pairs with the suspend at the top; with no key set id, this runs right after
            // rolloverComplete.
            rolloverListener.onTransactionsResumed();
        }
    }

    @Override
    public void rolloverWalletDataEncryptionKey()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null && PatchProxy.proxy( this, redirect, "9", void.class ).isSupported )
        {
            return;
        }

        rolloverListener.onTransactionsSuspended();

        // Get the key manager
        KeyLifeCycleManager walletDataEncryptionKeyManager = cryptoServices.getWalletDataEncryptionKeyManager();

        // The device fingerprint is always rolled over. A null EncryptedData from
        // walletDataProvider fails with NullPointerException, which the catch turns into an
        // abandoned rollover.
        try
        {
            // Get the old key Id
            byte[] currentWalletDataEncryptionKeyId = walletDataEncryptionKeyManager.getCurrentKeyId();

            // Generate a new one
            byte[] newWalletDataEncryptionKeyId = walletDataEncryptionKeyManager.startRollover();

            // Process Device Fingerprint
            // Get the encrypted device fingerprint
            EncryptedData currentDeviceFingerprint = walletDataProvider.getEncryptedDeviceFingerPrint();

            // Roll it over
            byte[] encryptedFingerprint = walletDataEncryptionKeyManager.rolloverData( currentWalletDataEncryptionKeyId,
                                                                                       newWalletDataEncryptionKeyId,
                                                                                       currentDeviceFingerprint.getEncryptedData() );

            // Notify the client
            walletDataProvider.onKeyRollover( new WalletDekEncryptedData( encryptedFingerprint ) );

            // Process Pin, if a pin provider is present
            if( pinDataProvider != null )
            {
                // Ask the pin provider for the current pin
                EncryptedData encryptedPin = pinDataProvider.getEncryptedCurrentPin();

                // Roll it over
                if( encryptedPin.getEncryptedData() != null && encryptedPin.getEncryptedData().length > 0 )
                {
                    // The pin is rolled over only when a provider exists and returns non-null,
                    // non-empty data. An empty pin is neither re-encrypted nor passed to
                    // pinDataProvider.onKeyRollover.
                    byte[] rolledOverEncryptedPin = walletDataEncryptionKeyManager.rolloverData( currentWalletDataEncryptionKeyId,
                                                                                                 newWalletDataEncryptionKeyId,
                                                                                                 encryptedPin.getEncryptedData() );

                    // Notify the client
                    pinDataProvider.onKeyRollover( new WalletDekEncryptedData( rolledOverEncryptedPin ) );
                }
            }

            // Complete the rollover
            walletDataEncryptionKeyManager.rolloverComplete();
        }
        catch( Exception e )
        {
            // Reached for a failure in the fingerprint or pin step, or in either provider's
            // onKeyRollover callback.
            walletDataEncryptionKeyManager.abandonRollover();

            e.getMessage();
            throw new RuntimeException( e );
        }
        finally
        {
            // Resumes transactions for every run that entered the try, whether the rollover
            // completed or was abandoned.
            rolloverListener.onTransactionsResumed();
        }
    }

    @Override
    public boolean wipeCryptoParameters()
    {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if( redirect != null )
        {
            PatchProxyResult result = PatchProxy.proxy( this, redirect, "10", boolean.class );
            if( result.isSupported )
            {
                // A patched result must be a non-null Boolean, since the cast unboxes it.
                return (Boolean) result.result;
            }
        }

        // Returns cryptoServices' own answer; the database and providers are not touched.
        return cryptoServices.wipeCryptoParameters();
    }

}
