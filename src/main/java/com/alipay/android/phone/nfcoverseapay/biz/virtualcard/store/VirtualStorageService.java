/*
 * Keeps virtual card data in a key-value StorageService: one apply request id under a fixed key, a
 * hashed payment instance id per apply request id, and a TUR per SHA-256 hex digest of a uid. Each
 * per-item key is a fixed prefix, an underscore and the id or digest. Getters return null,
 * removers return false and setters do nothing when an input is empty. A value is only found if it
 * is read with the same id and the same hashing that was used when it was stored.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.store;

import android.text.TextUtils;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.StorageService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.DeviceHelper;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class VirtualStorageService {

    private static final String LOG = "VirtualStorageService";
    /**
     * The full TUR key is this prefix, "_" and the SHA-256 hex digest of the uid, so the raw uid
     * never appears in a key.
     */
    private static final String VIRTUAL_CARD_KEY_TUR            = "virtual_card_saved_tur";
    /**
     * Combined with the raw apply request id; the value stored under it is a hex digest, not the
     * instance id itself.
     */
    private static final String VIRTUAL_CARD_KEY_INSTANCE_ID    = "virtual_card_saved_instance_id";
    /**
     * Has no suffix, so every store and remove acts on one shared key.
     */
    private static final String VIRTUAL_CARD_KEY_APPLY_REQUEST  = "virtual_card_saved_request_id";

    /**
     * Every read, write, remove and clear is delegated to this backing store.
     */
    private StorageService storageService;

    public VirtualStorageService(StorageService storageService) {
        this.storageService = storageService;
    }

    /**
     * clear all data
     * @return clear ok if true
     */
    public boolean clearStorage() {
        return this.storageService.clear();
    }

    /**
     * 获取保存的申请的RequestId
     * @return applyRequestId
     */
    public String getApplyRequestId() {
        return this.storageService.getValue(VIRTUAL_CARD_KEY_APPLY_REQUEST);
    }

    /**
     * 获取保存的PaymentInstanceId
     * @param applyRequestId applyRequestId
     * @return hashed instance id or null
     */
    public String getInstanceId(String applyRequestId) {
        VirtualCardLogger.debug(LOG, "get. tur=" + applyRequestId);
        // Without this check the lookup would hit the bare key "virtual_card_saved_instance_id_".
        if (TextUtils.isEmpty(applyRequestId)) {
            return null;
        }
        // Returns the SHA-256 hex digest written by storeInstanceId, so a caller must hash its own
        // instance id to compare.
        return this.storageService.getValue(VIRTUAL_CARD_KEY_INSTANCE_ID + "_" + applyRequestId);
    }

    /**
     * 获取保存了的TUR
     * @param uid uid
     * @return TUR or null
     */
    public String getTur(String uid) {
        VirtualCardLogger.debug(LOG, "get. uid=" + uid);
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        /* encode */
        String encodeUid = DeviceHelper.toSHA256WithHexCode(uid);
        VirtualCardLogger.debug(LOG, "get. encode uid=" + encodeUid);
        // An empty digest is treated as not found.
        if (!TextUtils.isEmpty(encodeUid)) {
            return this.storageService.getValue(VIRTUAL_CARD_KEY_TUR + "_" + encodeUid);
        }
        return null;
    }

    /**
     * delete ApplyRequestId
     */
    public void removeApplyRequestId() {
        this.storageService.removeVale(VIRTUAL_CARD_KEY_APPLY_REQUEST);
    }

    /**
     * delete InstanceId by applyRequestId
     * @param applyRequestId applyRequestId
     * @return if remove successful return true
     */
    public boolean removeInstanceId(String applyRequestId) {
        VirtualCardLogger.debug(LOG, "remove. tur=" + applyRequestId);
        if (TextUtils.isEmpty(applyRequestId)) {
            return false;
        }
        // The key is built the same way as in storeInstanceId, so only an entry stored with this
        // apply request id is removed.
        return this.storageService.removeVale(VIRTUAL_CARD_KEY_INSTANCE_ID + "_" + applyRequestId);
    }

    /**
     * delete tur
     * @param uid uid
     * @return if remove successful return true
     */
    public boolean removeTur(String uid) {
        VirtualCardLogger.debug(LOG, "remove. uid=" + uid);
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        /* encode */
        String encodeUid = DeviceHelper.toSHA256WithHexCode(uid);
        VirtualCardLogger.debug(LOG, "remove. encode uid=" + encodeUid);
        if (!TextUtils.isEmpty(encodeUid)) {
            return this.storageService.removeVale(VIRTUAL_CARD_KEY_TUR + "_" + encodeUid);
        }
        return false;
    }

    /**
     * 保存申请回来的RequestId
     * @param applyRequestId applyRequestId
     */
    public void storeApplyRequestId(String applyRequestId) {
        // An empty id is ignored, so any earlier stored id stays in place.
        if (TextUtils.isEmpty(applyRequestId)) {
            return ;
        }
        this.storageService.setValue(VIRTUAL_CARD_KEY_APPLY_REQUEST, applyRequestId);
    }

    /**
     * 保存paymentInstanceId
     * @param applyRequestId applyRequestId
     * @param paymentInstanceId paymentInstanceId
     */
    public void storeInstanceId(String applyRequestId, String paymentInstanceId) {
        VirtualCardLogger.debug(LOG, "tur=" + applyRequestId + "\tinstance=" + paymentInstanceId);
        if (TextUtils.isEmpty(applyRequestId) || TextUtils.isEmpty(paymentInstanceId)) {
            return ;
        }
        /* encode */
        String encodeInstanceId = DeviceHelper.toSHA256WithHexCode(paymentInstanceId);
        VirtualCardLogger.debug(LOG, "save. encode instanceId=" + encodeInstanceId);
        if (!TextUtils.isEmpty(encodeInstanceId)) {
            // If the digest is empty, nothing is written and the caller is not told.
            this.storageService.setValue(VIRTUAL_CARD_KEY_INSTANCE_ID + "_" + applyRequestId, encodeInstanceId);
        }
    }

    /**
     * 保存tur
     * @param uid uid
     * @param tur 申请回来的tur
     */
    public void storeTur(String uid, String tur) {
        VirtualCardLogger.debug(LOG, "save. uid=" + uid + "\ttur=" + tur);
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(tur)) {
            return ;
        }
        /* encode */
        String encodeUid = DeviceHelper.toSHA256WithHexCode(uid);
        VirtualCardLogger.debug(LOG, "save. encode uid=" + encodeUid);
        if (!TextUtils.isEmpty(encodeUid)) {
            // The TUR itself is stored as given; only the uid in the key is hashed.
            this.storageService.setValue(VIRTUAL_CARD_KEY_TUR + "_" + encodeUid, tur);
        }
    }
}
