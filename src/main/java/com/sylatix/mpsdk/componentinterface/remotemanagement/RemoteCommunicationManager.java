package com.sylatix.mpsdk.componentinterface.remotemanagement;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;

/**
 * Interface for Mobile Remote Manager communications.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8", Level = "product")
public interface RemoteCommunicationManager extends MpaManagementHelper {

    /**
     * Gets correlation id for recent request made.
     *
     * @return
     */
    String getCurrentRequestId();

    /**
     * Gets the WalletIdentificationDataProvider associated to this Remote Communication Manager.
     *
     * @return
     */
    WalletIdentificationDataProvider getWalletIdentificationDataProvider();

    /**
     * Initialize method to be used
     *
     * @param remoteManagementCrypto            CMS implementation
     * @param httpManager                       the Implementation of the HTTP communication between mobile device and backend
     * @param remoteCommunicationEventListener  callback for sucess and error
     * @param commParamProvider                 Communication parameters such as URL, mobile key set id etc
     * @param walletIdentificationDataProvider  Implementation providing wallet properties and mobile pins
     * @param retryParametersProvider           The retry parameters for the request to be sent multiple times if needed.
     */
    void initialize(RemoteManagementCrypto remoteManagementCrypto, HttpManager httpManager,
                    RemoteCommunicationEventListener remoteCommunicationEventListener,
                    CommunicationParametersProvider commParamProvider,
                    WalletIdentificationDataProvider walletIdentificationDataProvider,
                    CommunicationRetryParametersProvider retryParametersProvider);

    /**
     * Initialize method to be used along with a SecurityIncidentService.
     *
     * @param remoteManagementCrypto            CMS implementation
     * @param httpManager                       the Implementation of the HTTP communication between mobile device and backend
     * @param remoteCommunicationEventListener  callback for sucess and error
     * @param commParamProvider                 Communication parameters such as URL, mobile key set id etc
     * @param walletIdentificationDataProvider  Implementation providing wallet properties and mobile pins
     * @param retryParametersProvider           The retry parameters for the request to be sent multiple times if needed.
     * @param securityIncidentReportingService  The implementation of the SecurityIncidentService.
     */
    void initialize(RemoteManagementCrypto remoteManagementCrypto, HttpManager httpManager,
                    RemoteCommunicationEventListener remoteCommunicationEventListener,
                    CommunicationParametersProvider commParamProvider,
                    WalletIdentificationDataProvider walletIdentificationDataProvider,
                    CommunicationRetryParametersProvider retryParametersProvider,
                    SecurityIncidentService securityIncidentReportingService);

    /**
     * @param taskId
     *            Id of the task
     */
    void requestTaskStatusUpdate(String taskId);

    /**
     * Process Notification Data String received from Push Notification
     *
     * @param notificationData Notification data String coming from Push Notification
     */
    void processNotificationData(String notificationData) throws RemoteManagementException;

    /**
     *
     * @return Non null-string task Id if task is created <br>
     *         {@link null} if creation of the task failed
     */
    String requestSystemHealth();

    /**
     * @param panUniqueReference
     *            Unique reference of the card
     * @return Non null-string task Id if task is created <br>
     *         {@link null} if creation of the task failed
     */
    String requestReplenish(String panUniqueReference, SingleUseKeyStatus[] singleUseKeysToDelete);

    /**
     * @param panUniqueReference
     *            Unique reference of the card
     * @return Non null-string task Id if task is created <br>
     *         {@link null} if creation of the task failed
     */
    String requestDeleteCard(String panUniqueReference, SingleUseKeyStatus[] singleUseKeysToDelete);

    /**
     * @return Non null-string task Id if task is created <br>
     *         {@link null} if creation of the task failed
     */
    String requestChangeWalletPin(PinDataProvider pinDataProvider);

    /**
     * @param panUniqueReference
     *            Unique reference of the card
     * @return Non null-string task Id if task is created <br>
     *         {@link null} if creation of the task failed
     */
    String requestSetPin(String panUniqueReference, PinDataProvider pinDataProvider);

    /**
     * @param panUniqueReference
     *            Unique reference of the card
     * @return Non null-string task Id if task is created <br>
     *         {@link null} if creation of the task failed
     */
    String requestChangePin(String panUniqueReference, PinDataProvider pinDataProvider);

    /**
     * @return Non null-string task Id if task is created <br>
     *         {@link null} if creation of the task failed
     */
    String requestSetWalletPin(PinDataProvider pinDataProvider);

    /**
     * Unlike the request methods above, this returns no task id. It reports only a boolean
     * outcome.
     */
    boolean cancelPendingRequests();
}
