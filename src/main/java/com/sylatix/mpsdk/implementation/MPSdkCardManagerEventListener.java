/*
 * Card manager event listener that answers every callback with false and does nothing else, so no
 * event about PINs, cards, provisioning, replenishment, sessions, system health or task status
 * changes any state here. Because the class is not final, a subclass can override single callbacks
 * and inherit false for the rest.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.interfaces.CardManagerEventListener;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public class MPSdkCardManagerEventListener implements CardManagerEventListener {

	@Override
	public boolean onChangeCardMobilePinStarted(String cardId, String otpFormat) {
        return false;
	}

	@Override
	public boolean onChangeCardPinFailed(String cardId, int errorCode, String message, String requestId, Exception exception) {
        return false;
	}

	@Override
	public boolean onChangeCardPinSucceeded(String cardId) {
        return false;
	}

	@Override
	public boolean onChangeWalletMobilePinStarted(String otpFormat) {
        return false;
	}

	@Override
	public boolean onChangeWalletPinFailed(int errorCode, String message, String requestId, Exception exception) {
        return false;
	}

	@Override
	public boolean onChangeWalletPinSucceeded() {
        return false;
	}

	@Override
	public boolean onDeleteCardFailed(String cardId, String message, String requestId, Exception exception) {
        return false;
	}

	@Override
	public boolean onDeleteCardSucceeded(String cardId) {
		return false;
	}

	@Override
	public boolean onGetSystemHealthFailed(String message, String requestId, Exception exception) {
        return false;
	}

	@Override
	public boolean onGetSystemHealthSucceeded() {
        return false;
	}

	@Override
	public boolean onGetTaskStatusFailed(String message, String requestId, Exception exception) {
        return false;
	}

	@Override
	public boolean onGetTaskStatusSucceeded(String state) {
        return false;
	}

	@Override
	public boolean onProvisionFailed(String message, String requestId, Exception exception) {
        return false;
	}

	@Override
	public boolean onProvisionSucceeded(String cardId) {
        return false;
	}

	@Override
	public boolean onReProvisionFailed(String cardId, String message, String requestId, Exception exception) {
        return false;
	}

	@Override
	public boolean onReProvisionStarted(String cardId) {
        return false;
	}

	@Override
	public boolean onReProvisionSucceeded(String cardId) {
        return false;
	}

	@Override
	public boolean onReplenishFailed(String cardId, String message, String requestId, Exception exception) {
        return false;
	}

	@Override
	public boolean onReplenishSucceeded(String cardId, int nlen) {
        return false;
	}

	@Override
	public boolean onRequestSessionFailed(String message, String requestId, Exception exception) {
        return false;
	}

	@Override
	public boolean onRequestSessionSucceeded() {
        return false;
	}

	@Override
	public boolean onResetCardPinCompleted(String cardId) {
        return false;
	}

	@Override
	public boolean onResetWalletPinCompleted() {
        return false;
	}

	@Override
	public boolean onSetCardPinFailed(String cardId, int errorCode, String message, String requestId, Exception exception) {
        return false;
	}

	@Override
	public boolean onSetCardPinSucceeded(String cardId) {
        return false;
	}

	@Override
	public boolean onSetWalletPinFailed(int errorCode, String message, String requestId, Exception exception) {
        return false;
	}

	@Override
	public boolean onSetWalletPinSucceeded() {
		// The last callback follows the same rule as all the others.
		return false;
	}
}
