/*
 * A chained builder: every method except initialize returns McbpInitializer, so setters can be
 * called in sequence, and initialize ends the chain by returning the Mcbp facade. Components are
 * supplied either by "with" methods or by "usingOptional" methods. The interface itself does not
 * enforce which of them must be called before initialize, nor in what order.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletProprietaryDataManager;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mpsdk.componentinterface.ActiveCardProvider;
import com.sylatix.mpsdk.componentinterface.CredentialsReplenishmentPolicy;
import com.sylatix.mpsdk.componentinterface.McbpLogger;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationEventListener;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;

import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface McbpInitializer
{
  public abstract McbpInitializer withHttpManager(HttpManager paramHttpManager);
  
  public abstract McbpInitializer withWalletIdentificationDataProvider(WalletIdentificationDataProvider paramWalletIdentificationDataProvider);
  
  public abstract McbpInitializer withCryptoEngine(McbpCryptoServices paramMcbpCryptoServices);
  
  public abstract McbpInitializer withActiveCardProvider(ActiveCardProvider paramActiveCardProvider);
  
  public abstract McbpInitializer usingOptionalWalletProprietaryDataManager(WalletProprietaryDataManager paramWalletProprietaryDataManager);
  
  public abstract McbpInitializer usingOptionalRemoteCommunicationEventListener(RemoteCommunicationEventListener paramRemoteCommunicationEventListener);
  
  public abstract McbpInitializer usingOptionalCommunicationRetryParametersProvider(CommunicationRetryParametersProvider paramCommunicationRetryParametersProvider);
  
  /**
   * Supplies the CdCvm state that usingOptionalCredentialsAccessibilityPolicy decisions are made
   * against.
   */
  public abstract McbpInitializer withCdCvmStatusProvider(CdCvmStatusProvider paramCdCvmStatusProvider);
  
  public abstract McbpInitializer usingOptionalCredentialsAccessibilityPolicy(CredentialsAccessibilityPolicy paramCredentialsAccessibilityPolicy);
  
  public abstract McbpInitializer withWalletConsentManager(WalletConsentManager paramWalletConsentManager);
  
  public abstract McbpInitializer usingOptionalMcbpLogger(McbpLogger paramMcbpLogger);
  
  /**
   * Takes raw key bytes rather than a component object.
   */
  public abstract McbpInitializer usingOptionalMpaKeyToSupportUpgrade(byte[] paramArrayOfByte);
  
  public abstract McbpInitializer withCardManagerEventListener(CardManagerEventListener paramCardManagerEventListener);
  
  /**
   * Receives the completed, aborted and incident outcomes of contactless payments.
   */
  public abstract McbpInitializer withTransactionEventListener(TransactionEventListener paramTransactionEventListener);
  
  public abstract McbpInitializer withKeyRolloverEventListener(KeyRolloverEventListener paramKeyRolloverEventListener);
  
  public abstract McbpInitializer usingOptionalAdviceManager(WalletAdviceManager paramWalletAdviceManager);
  
  /**
   * Registers the ApduListener that sees the select and read-record responses during a
   * transaction.
   */
  public abstract McbpInitializer usingOptionalTransactionApduListener(ApduListener paramApduListener);
  
  public abstract McbpInitializer usingOptionalSecurityIncidentService(SecurityIncidentService paramSecurityIncidentService);
  
  public abstract McbpInitializer usingOptionalCredentialsReplenishmentPolicy(CredentialsReplenishmentPolicy paramCredentialsReplenishmentPolicy);
  
  /**
   * This method and the key rollover variant below both take a PinDataProvider, so the same
   * provider or separate ones can be given for the two uses.
   */
  public abstract McbpInitializer usingOptionalPinDataProviderForTransactions(PinDataProvider paramPinDataProvider);
  
  public abstract McbpInitializer usingOptionalPinDataProviderForKeyRollover(PinDataProvider paramPinDataProvider);
  
  /**
   * Takes the defaults object that supplies the Ucaf version, product and account types, and two
   * support flags.
   */
  public abstract McbpInitializer usingOptionalDefaultDataForMcbpV1ProfileMapping(McbpV1ToMcbpV2ProfileMappingDefaults paramMcbpV1ToMcbpV2ProfileMappingDefaults);
  
  /**
   * Supplies the McbpDataBase that an Mcbp such as McbpImpl reads its wallet data and mobile key
   * set id from.
   */
  public abstract McbpInitializer usingOptionalCustomDatabase(McbpDataBase paramMcbpDataBase);
  
  /**
   * The PDOL and UDOL setters each take a list of DolEntry items rather than a single entry.
   */
  public abstract McbpInitializer usingOptionalPdolItems(List<DolEntry> paramList);
  
  public abstract McbpInitializer usingOptionalUdolItems(List<DolEntry> paramList);
  
  /**
   * This method and usingOptionalCardLevelPin take no argument: they switch on a mode rather than
   * supply a component.
   */
  public abstract McbpInitializer usingOptionalEmvOnlyMode();
  
  /**
   * Supplies the RemoteCommunicationManager that the facade later returns from both
   * getRemoteCommunicationManager and getMpaManagementHelper.
   */
  public abstract McbpInitializer usingOptionalRemoteCommunicationManager(RemoteCommunicationManager paramRemoteCommunicationManager);
  
  public abstract McbpInitializer usingOptionalCardLevelPin();
  
  /**
   * Ends the chain, producing the Mcbp facade from the components set so far.
   */
  public abstract Mcbp initialize();
}
