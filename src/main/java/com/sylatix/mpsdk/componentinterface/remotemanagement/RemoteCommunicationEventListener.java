package com.sylatix.mpsdk.componentinterface.remotemanagement;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;

import java.util.List;

/**
 * Interface used to communicate remote management process results.
 *
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8", Level = "product")
public interface RemoteCommunicationEventListener {

    /**
     * Success callbacks take a correlationId, while most failure callbacks take a requestId. Use
     * the id to match a callback to the request that caused it.
     */
    void onProvisionSucceeded(DigitizedCard digitizedCard,
                              String correlationId);

    /**
     * The error code is a String for provision, delete and replenish failures, but an int in the
     * pin callbacks. Provision failure has no correlationId, unlike delete and replenish failures.
     */
    void onProvisionFailed(String cardId, String requestId, String errorCode, Exception e);

    void onDeleteCardSucceeded(String cardId, String correlationId);

    /**
     * cardId identifies the card whose deletion failed. The exception may describe the cause
     * alongside the error code.
     */
    void onDeleteCardFailed(String cardId, String requestId, String correlationId,
                            String errorCode, Exception e);

    /**
     * The list holds the single use keys received by this replenish. The name is singular, but it
     * is a List.
     */
    void onReplenishSucceeded(String cardId, String correlationId,
                              List<SingleUseKey> newSingleUseKey);

    void onReplenishFailed(String cardId, String requestId, String correlationId, String errorCode,
                           Exception e);

    /*
     * Callback when wallet pin under change
     *
     * @param requestId The request id serving as correlation id for this operation
     */
    void onChangeWalletMobilePinStarted(String requestId);

    /*
     * Callback when wallet pin has been reset
     */
    void onWalletPinReset();

    /*
     * Callback when wallet pin change has been success
     */
    void onChangeWalletPinSucceeded();

    /*
     * Callback in case of failure of wallet pin change
     *
     * @param errorCode
     * @param errorMessage
     * @param requestId
     * @param e The exception that may have caused the error
     */
    void onChangeWalletPinFailed(int errorCode, String errorMessage, String requestId, Exception e);

    /*
     * Callback when payment card pin under change
     *
     * @param cardId    Card identifier
     * @param requestId The request id serving as correlation id for this operation
     */
    void onChangeCardMobilePinStarted(String cardId, String requestId);

    /*
     * Callback when payment card pin has been reset
     *
     * @param cardId Card identifier
     */
    void onCardPinReset(String cardId);

    /*
     * Callback when payment card pin change has been success
     *
     * @param cardId Card identifier
     */
    void onChangeCardPinSucceeded(String cardId);

    /*
     * Callback in case of failure of payment card pin change
     *
     * @param cardId
     * @param errorCode
     * @param errorMessage
     * @param requestId
     * @param e The exception that may have caused the error
     */
    void onChangeCardPinFailed(String cardId, int errorCode, String errorMessage, String requestId, Exception e);


    /*
     * Callback when payment card pin set has succeeded
     *
     * @param cardId
     */
    void onSetCardPinSucceeded(String cardId);

    /*
     * Callback in case of failure of setting payment card pin
     *
     * @param cardId
     * @param errorCode
     * @param errorMessage
     * @param requestId
     * @param e The exception that may have caused the error
     */
    void onSetCardPinFailed(String cardId, int errorCode, String errorMessage, String requestId, Exception e);

    /*
     * Callback when wallet pin set has succeeded
     *
     */
    void onSetWalletPinSucceeded();

    /*
     * Callback in case of failure of setting wallet pin
     *
     * @param errorCode
     * @param errorMessage
     * @param requestId
     * @param e The exception that may have caused the error
     */
    void onSetWalletPinFailed(int errorCode, String errorMessage, String requestId, Exception e);

    /**
     * Callback when re-provisioning is initializing.
     *
     * @param requestId The request id serving as correlation id for this operation.
     */
    void onReProvisionStarted(String requestId);

    /**
     * Callback when a card is re-provisioned.
     *
     * @param digitizedCard The re-provisioned card object.
     * @param requestId     The request id to serve as the correlation id for this operation.
     */
    void onReProvisionSucceeded(DigitizedCard digitizedCard, String requestId);

    /**
     * Callback in case of failure of re-provisioning.
     *
     * @param cardId    The card id of the card .
     * @param requestId The request id serving as correlation id for this operation.
     * @param errorMsg  The error message.
     * @param e         The exception that may have caused the error.
     */
    void onReProvisionFailed(String cardId, String requestId, String errorMsg, Exception e);

    /**
     * Callback on request session success.
     */
    void onRequestSessionSuccess();

    /**
     * Callback on request session failed.
     *
     * @param requestId The request id serving as a correlation id for this operation.
     * @param errorMsg  The error message.
     * @param e         The exception that may have occurred to cause the failure.
     */
    void onRequestSessionFailed(String requestId, String errorMsg, Exception e);

    /**
     * Only the status string is given, not the task id passed to requestTaskStatusUpdate. To match
     * the result, keep track of which request is outstanding.
     */
    void onGetTaskStatusSucceeded(String status);

    /**
     * On failure the taskId is reported back, together with the request id and any exception.
     */
    void onGetTaskStatusFailed(String taskId, String requestId, Exception e);

   /**
    * This callback takes no arguments, so a success is not tied to a task id from
    * requestSystemHealth.
    */
   void onGetSystemHealthSucceeded();

    /**
     * The error is a plain String here, not a code. The Exception may carry the underlying cause.
     */
    void onGetSystemHealthFailed(String requestId,String errorString, Exception e);
}
