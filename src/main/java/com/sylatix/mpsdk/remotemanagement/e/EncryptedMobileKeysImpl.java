/*
 * Holds one set of mobile keys after registration: a key set id plus the DEK, MAC key and
 * transport key, each as RMKekEncryptedData. RemoteCommunicationManagerImpl builds it in
 * setRegistrationResponseData once each key has been re-encrypted from the RGK to the RM KEK, then
 * hands it to the CommunicationParametersProvider. getSetPinRequestData later reads the DEK back
 * through that provider. The fields are set only in the constructor and have no setters, and every
 * getter first lets an installed hot-patch redirect supply its result.
 */
package com.sylatix.mpsdk.remotemanagement.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class EncryptedMobileKeysImpl implements RMKekEncryptedMobileKeys {
    // 热补丁重定向入口
    public static ChangeQuickRedirect instantRunRedirect;

    /**
     * 密钥集Id
     */
    private String keySetId;
    /**
     * 加密了的DEK
     */
    private RMKekEncryptedData encryptedDek;
    /**
     * 加密了的MAC密钥
     */
    private RMKekEncryptedData encryptedMacKey;
    /**
     * Transport key
     */
    private RMKekEncryptedData encryptedTransportKey;

    /**
     * 远程管理通讯处理器
     */
    private RemoteCommunicationManagerImpl outer;

    /**
     * The parameters run MAC key, transport key, then DEK, which is not the field order.
     * setRegistrationResponseData passes them in exactly this order, so reordering either side
     * swaps keys of the same type without any error. No argument is checked for null.
     */
    public EncryptedMobileKeysImpl(RemoteCommunicationManagerImpl outer, String keySetId, RMKekEncryptedData encryptedMacKey, RMKekEncryptedData encryptedTransportKey, RMKekEncryptedData encryptedDek) {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            // When a redirect is installed and returns constructor code, the fields are filled
            // from its slots 0 to 4. The slot-to-field mapping here does not follow the parameter
            // order, so keep each index paired with its field.
            ConstructorCode code = PatchProxy.proxy(patchRedirect, "0",
                    new Object[]{outer, keySetId, encryptedMacKey, encryptedTransportKey, encryptedDek});
            if (code != null) {
                this.encryptedMacKey = (RMKekEncryptedData) code.getFieldValue(0);
                this.keySetId = (String) code.getFieldValue(1);
                this.encryptedDek = (RMKekEncryptedData) code.getFieldValue(2);
                this.outer = (RemoteCommunicationManagerImpl) code.getFieldValue(3);
                this.encryptedTransportKey = (RMKekEncryptedData) code.getFieldValue(4);
                code.afterSuper(this);
                // Returning here skips the plain assignments below, so the arguments are not
                // copied into the fields on this path.
                return;
            }
        }
        this.outer = outer;
        this.keySetId = keySetId;
        this.encryptedMacKey = encryptedMacKey;
        this.encryptedTransportKey = encryptedTransportKey;
        this.encryptedDek = encryptedDek;
    }

    @Override
    public final RMKekEncryptedData getEncryptedDek() {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            // If the redirect reports isSupported, its result replaces the stored field.
            // Otherwise, including when no redirect is installed, the DEK captured at construction
            // is returned.
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "1", RMKekEncryptedData.class);
            if (proxy.isSupported) {
                return (RMKekEncryptedData) proxy.result;
            }
        }
        return this.encryptedDek;
    }

    @Override
    public final RMKekEncryptedData getEncryptedMacKey() {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "2", RMKekEncryptedData.class);
            if (proxy.isSupported) {
                return (RMKekEncryptedData) proxy.result;
            }
        }
        return this.encryptedMacKey;
    }

    @Override
    public final RMKekEncryptedData getEncryptedTransportKey() {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "3", RMKekEncryptedData.class);
            if (proxy.isSupported) {
                return (RMKekEncryptedData) proxy.result;
            }
        }
        return this.encryptedTransportKey;
    }

    @Override
    public final String getKeySetId() {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "4", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // The id is returned exactly as it was passed in from the registration response keys.
        return this.keySetId;
    }
}
