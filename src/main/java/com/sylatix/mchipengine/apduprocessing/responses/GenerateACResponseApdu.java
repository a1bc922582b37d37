/*
 * Builds the response to a GENERATE AC command as one constructed TLV. One of two setters stores
 * the cryptogram information, transaction counter, either signed dynamic data or an application
 * cryptogram, the issuer application data and optional POS data. stopContactlessTransaction later
 * wraps these under the template tag and hands the result to the superclass. A setter must run
 * before stopContactlessTransaction, because three of the stored fields are dereferenced there
 * without null checks. Each public method first offers its call to PatchProxy and skips its own
 * body when the proxy reports the call as supported.
 */
package com.sylatix.mchipengine.apduprocessing.responses;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.data.holder.ContactlessTransaction;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import java.util.ArrayList;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class GenerateACResponseApdu extends com.sylatix.mchipengine.apduprocessing.MChipEngine {
    /**
     * Stays null unless assigned elsewhere, and while it is null every PatchProxy check below is
     * bypassed. Each method passes its own id string, "1" to "5", so the proxy can tell the calls
     * apart.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Template on which the GENERATE AC response is built
     */
    private static final onWaitingForAuthenticationTimedOut responseTemplateTag = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 119);

    /**
     * Tag bytes 9F 4B; used for the third template entry only in signed mode.
     */
    private static final onWaitingForAuthenticationTimedOut signedDynamicDataTag = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{(byte) 0x9F, 0x4B});

    /**
     * Tag bytes 9F 26; used for the third template entry when signed mode is off.
     */
    private static final onWaitingForAuthenticationTimedOut applicationCryptogramTag = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{(byte) 0x9F, (byte) 0x26});

    /**
     * Cryptogram Information Data field
     */
    private com.sylatix.mchipengine.emvtags.b.b.MChipEngine cryptogramInfo;

    /**
     * Application Transaction Counter
     */
    private com.sylatix.mchipengine.emvtags.b.b.processDsrp appTransactionCounter;

    /**
     * Dynamic Signature Field
     */
    private onWaitingForAuthenticationTimedOut signedDynamicData;

    /**
     * Application Cryptogram Field
     */
    private onWaitingForAuthenticationTimedOut applicationCryptogram;

    private com.sylatix.mchipengine.d.a.processQrcTransaction issuerApplicationData;
    /**
     * Optional; it is appended as the last template entry only when non-null.
     */
    private ContactlessTransaction posciiData;

    // Whether the response carries the signed dynamic data instead of the application cryptogram
    private boolean hasSignedDynamicData = false;

    public GenerateACResponseApdu() {
        super();
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "1");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    /**
     * Switches to signed mode and nulls applicationCryptogram, so a value left by an earlier
     * setWithoutSignedData call does not show up in toString. Calling either setter again
     * overwrites every field.
     */
    public void setWithSignedData(com.sylatix.mchipengine.emvtags.b.b.MChipEngine pCryptogramInfo,
            com.sylatix.mchipengine.emvtags.b.b.processDsrp pApplicationTransactionCounter, onWaitingForAuthenticationTimedOut pSignedDynamicData,
            com.sylatix.mchipengine.d.a.processQrcTransaction pIssuerApplicationData, ContactlessTransaction pPoscii) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{pCryptogramInfo, pApplicationTransactionCounter,
                pSignedDynamicData, pIssuerApplicationData, pPoscii, com.sylatix.mchipengine.emvtags.b.b.MChipEngine.class,
                com.sylatix.mchipengine.emvtags.b.b.processDsrp.class, onWaitingForAuthenticationTimedOut.class, com.sylatix.mchipengine.d.a.processQrcTransaction.class, ContactlessTransaction.class,
                void.class}, this, changeQuickRedirect, "2").isSupported) {
            return;
        }
        hasSignedDynamicData = true;
        cryptogramInfo = pCryptogramInfo;
        appTransactionCounter = pApplicationTransactionCounter;
        signedDynamicData = pSignedDynamicData;
        applicationCryptogram = null;
        issuerApplicationData = pIssuerApplicationData;
        posciiData = pPoscii;
    }

    /**
     * Mirror of setWithSignedData: it clears signedDynamicData and selects the cryptogram branch.
     */
    public void setWithoutSignedData(com.sylatix.mchipengine.emvtags.b.b.MChipEngine pCryptogramInfo,
            com.sylatix.mchipengine.emvtags.b.b.processDsrp pApplicationTransactionCounter, onWaitingForAuthenticationTimedOut pApplicationCryptogram,
            com.sylatix.mchipengine.d.a.processQrcTransaction pIssuerApplicationData, ContactlessTransaction pPoscii) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{pCryptogramInfo, pApplicationTransactionCounter,
                pApplicationCryptogram, pIssuerApplicationData, pPoscii, com.sylatix.mchipengine.emvtags.b.b.MChipEngine.class,
                com.sylatix.mchipengine.emvtags.b.b.processDsrp.class, onWaitingForAuthenticationTimedOut.class, com.sylatix.mchipengine.d.a.processQrcTransaction.class, ContactlessTransaction.class,
                void.class}, this, changeQuickRedirect, "4").isSupported) {
            return;
        }
        hasSignedDynamicData = false;
        cryptogramInfo = pCryptogramInfo;
        appTransactionCounter = pApplicationTransactionCounter;
        signedDynamicData = null;
        applicationCryptogram = pApplicationCryptogram;
        issuerApplicationData = pIssuerApplicationData;
        posciiData = pPoscii;
    }

    /**
     * Entries enter the template in the order they are added. Example: after setWithSignedData
     * with a null pPoscii, the list holds four objects: cryptogram info, counter, a 9F4B object
     * wrapping signedDynamicData, and issuer data. With pPoscii set, it holds five. tagStore only
     * reaches the proxy and is not read in the body.
     */
    @Override
    public void stopContactlessTransaction(com.sylatix.mchipengine.emvtags.MChipEngine tagStore) {
        if (changeQuickRedirect != null && PatchProxy.proxy(tagStore, this, changeQuickRedirect, "3",
                com.sylatix.mchipengine.emvtags.MChipEngine.class, void.class).isSupported) {
            return;
        }
        try {
            ArrayList<TlvObject> data = new ArrayList<>();
            data.add(cryptogramInfo.stopContactlessTransaction());
            data.add(appTransactionCounter.MChipEngine());
            // The flag alone picks the branch; the chosen value is not null-checked before it goes
            // into the TlvObject constructor.
            data.add(hasSignedDynamicData ? new TlvObject(signedDynamicDataTag, signedDynamicData) : new TlvObject(applicationCryptogramTag, applicationCryptogram));
            data.add(issuerApplicationData.processQrcTransaction());
            if (posciiData != null) {
                data.add(posciiData.toTlvObject());
            }

            super.MChipEngine(new TlvObject(responseTemplateTag, data));
        } catch (com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine | com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction e) {
            // Each of the three TLV exceptions is logged with its cause and replaced by an engine
            // exception carrying UNEXPECTED_ERROR. sneakyThrow lets that checked exception leave
            // this method without a throws clause.
            onNotReceivedApduWithinTimeLimit.processQrcTransaction().e(e, "Cannot parse TLV Object while building GenAC Response");
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.UNEXPECTED_ERROR));
        }
    }

    /**
     * Logs a bracketed dump of the fields through the shared logger, writing an empty string for
     * each null field. It always returns the literal class name rather than the dumped text.
     */
    @Override
    public String toString() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "5", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        String tagStr = GenerateACResponseApdu.class.getSimpleName();
        final String TAG = "%s:";
        final MChipLogger logger = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        logger.d(TAG, tagStr);
        logger.d("[mcom.sylatix.mchipengine.emvtags.b.b.MChipEngine=%s", cryptogramInfo != null ? cryptogramInfo.processQrcTransaction().processApdu() : "");
        logger.d("mcom.sylatix.mchipengine.emvtags.b.b.processDsrp=%s", appTransactionCounter != null ? appTransactionCounter.processDsrp().processApdu() : "");
        logger.d("mSignedDynamicApplicationData=%s", signedDynamicData != null ? signedDynamicData.processApdu() : "");
        logger.d("mApplicationCryptogram=%s", applicationCryptogram != null ? applicationCryptogram.processApdu() : "");
        try {
            // Both lines share one try, so an exception while reading the issuer data also skips
            // the POS data line, while the closing "]" is still logged.
            logger.d("mcom.sylatix.mchipengine.d.a.processQrcTransaction=%s", issuerApplicationData != null ? issuerApplicationData.MChipEngine().processApdu() : "");
            logger.d("mContactlessTransaction=%s", posciiData != null ? posciiData.getTlv().processApdu() : "");
        } catch (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction | com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine e) {
            // Fail silently.
        }
        logger.d("]");
        return "GenerateACResponseApdu";
    }

    // Rethrows the checked engine exception without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler demands no throws
        // clause. The cast is erased, so the original exception object is thrown unchanged and no
        // value is ever returned.
        throw (T) thrown;
    }
}
