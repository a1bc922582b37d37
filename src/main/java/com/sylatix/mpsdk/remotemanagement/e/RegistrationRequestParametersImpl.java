/*
 * Carries the two values sent in a registration request. The first is the RGK as returned by
 * createSignedRgk, typed as CMS-D public key encrypted data. The second, which is optional, is the
 * new mobile PIN encrypted with that RGK. getRegistrationRequestData in
 * RemoteCommunicationManagerImpl creates it right after generating a fresh RGK. Both fields are
 * fixed at construction, and each getter lets an installed hot-patch redirect replace its result.
 */
package com.sylatix.mpsdk.remotemanagement.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.CmsDPublicKeyEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedData;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RegistrationRequestParameters;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class RegistrationRequestParametersImpl implements RegistrationRequestParameters {
    // 热补丁重定向入口
    public static ChangeQuickRedirect instantRunRedirect;
    /**
     * CMS-D Public Key加密数据
     */
    private CmsDPublicKeyEncryptedData randomGeneratedKey;
    /**
     * 新的移动支付密码数据
     */
    private RgkEncryptedData newMobilePin;


    private RemoteCommunicationManagerImpl outer;

    /**
     * newMobilePin is null when the caller of getRegistrationRequestData passed no
     * PinDataProvider. Nothing here rejects null for either value.
     */
    public RegistrationRequestParametersImpl(RemoteCommunicationManagerImpl outer, CmsDPublicKeyEncryptedData randomGeneratedKey, RgkEncryptedData newMobilePin) {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            // On the patched path the fields come from slots 0 to 2, PIN first and outer last,
            // rather than in parameter order. The plain assignments below are then skipped.
            ConstructorCode code = PatchProxy.proxy(patchRedirect, "0",
                    new Object[]{outer, randomGeneratedKey, newMobilePin});
            if (code != null) {
                this.newMobilePin = (RgkEncryptedData) code.getFieldValue(0);
                this.randomGeneratedKey = (CmsDPublicKeyEncryptedData) code.getFieldValue(1);
                this.outer = (RemoteCommunicationManagerImpl) code.getFieldValue(2);
                code.afterSuper(this);
                return;
            }
        }
        this.outer = outer;
        this.randomGeneratedKey = randomGeneratedKey;
        this.newMobilePin = newMobilePin;
    }

    @Override
    public final RgkEncryptedData getNewMobilePin() {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "1", RgkEncryptedData.class);
            if (proxy.isSupported) {
                return (RgkEncryptedData) proxy.result;
            }
        }
        // This may be null, as described for the constructor, so callers building the request must
        // allow for a missing PIN block.
        return this.newMobilePin;
    }

    @Override
    public final CmsDPublicKeyEncryptedData getRandomGeneratedKey() {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "2", CmsDPublicKeyEncryptedData.class);
            if (proxy.isSupported) {
                return (CmsDPublicKeyEncryptedData) proxy.result;
            }
        }
        // This is the value createSignedRgk produced from the RGK the manager held when the
        // parameters were built.
        return this.randomGeneratedKey;
    }
}
