package com.sylatix.mchipengine.apduprocessing.responses;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ResponseApdu;
import com.sylatix.mchipengine.data.issuer.IssuerApplicationData;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.TlvStore;
import com.sylatix.mchipengine.emvtags.data.elements.ApplicationTransactionCounter;
import com.sylatix.mchipengine.emvtags.data.elements.CryptogramInformationData;
import com.sylatix.mchipengine.emvtags.data.elements.Poscii;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidLengthException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidTagException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidValueException;
import com.sylatix.mchipengine.exceptions.EngineException;
import com.sylatix.mchipengine.exceptions.ErrorCode;
import com.sylatix.mchipengine.utils.ByteArray;
import com.sylatix.mchipengine.utils.HexUtils;
import com.sylatix.mchipengine.utils.LogUtils;

import java.util.ArrayList;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class GenerateACResponseApdu extends ResponseApdu {
    /**
     * Set by the patch framework. When it is non-null, each method first offers its call to
     * PatchProxy, and a supported patch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Template on which the GENERATE AC response is built
     */
    private static final ByteArray responseTemplateTag = ByteArray.fromByte((byte) 119);

    /**
     * EMV tag 9F4B, Signed Dynamic Application Data. It is sent in place of the application
     * cryptogram when hasSignedDynamicData is set.
     */
    private static final ByteArray signedDynamicDataTag = ByteArray.fromBytes(new byte[]{(byte) 0x9F, 0x4B});

    /**
     * EMV tag 9F26. It is sent only when the response was set up without signed data.
     */
    private static final ByteArray applicationCryptogramTag = ByteArray.fromBytes(new byte[]{(byte) 0x9F, (byte) 0x26});

    /**
     * Cryptogram Information Data field
     */
    private CryptogramInformationData cryptogramInfo;

    /**
     * Application Transaction Counter
     */
    private ApplicationTransactionCounter appTransactionCounter;

    /**
     * Dynamic Signature Field
     */
    private ByteArray signedDynamicData;

    /**
     * Application Cryptogram Field
     */
    private ByteArray applicationCryptogram;

    private IssuerApplicationData issuerApplicationData;
    /**
     * Optional. When null, build leaves the POSCII element out of the template.
     */
    private Poscii posciiData;

    // Whether the response carries the signed dynamic data instead of the application cryptogram
    private boolean hasSignedDynamicData = false;

    /**
     * afterSuper lets a patch run its own code once the superclass constructor has finished.
     */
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
     * Selects the signed-data form. applicationCryptogram is cleared so that toString does not log
     * a value left by an earlier setWithoutSignedData call. build chooses the element by the flag,
     * not by which field is null.
     */
    public void setWithSignedData(CryptogramInformationData pCryptogramInfo,
            ApplicationTransactionCounter pApplicationTransactionCounter, ByteArray pSignedDynamicData,
            IssuerApplicationData pIssuerApplicationData, Poscii pPoscii) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{pCryptogramInfo, pApplicationTransactionCounter,
                pSignedDynamicData, pIssuerApplicationData, pPoscii, CryptogramInformationData.class,
                ApplicationTransactionCounter.class, ByteArray.class, IssuerApplicationData.class, Poscii.class,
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
     * Mirror of setWithSignedData: clears the signed data and selects tag 9F26.
     */
    public void setWithoutSignedData(CryptogramInformationData pCryptogramInfo,
            ApplicationTransactionCounter pApplicationTransactionCounter, ByteArray pApplicationCryptogram,
            IssuerApplicationData pIssuerApplicationData, Poscii pPoscii) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{pCryptogramInfo, pApplicationTransactionCounter,
                pApplicationCryptogram, pIssuerApplicationData, pPoscii, CryptogramInformationData.class,
                ApplicationTransactionCounter.class, ByteArray.class, IssuerApplicationData.class, Poscii.class,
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

    @Override
    public void build(TlvStore tagStore) {
        if (changeQuickRedirect != null && PatchProxy.proxy(tagStore, this, changeQuickRedirect, "3",
                TlvStore.class, void.class).isSupported) {
            return;
        }
        // One of the two setters must run first, because cryptogramInfo, appTransactionCounter and
        // issuerApplicationData are dereferenced without null checks.
        try {
            // Order inside the 0x77 template: CID, ATC, then signed data or cryptogram, IAD, and
            // POSCII last when present. Unlike the GPO response, nothing is added to tagStore.
            ArrayList<TlvObject> data = new ArrayList<>();
            data.add(cryptogramInfo.toTlv());
            data.add(appTransactionCounter.toTlv());
            data.add(hasSignedDynamicData ? new TlvObject(signedDynamicDataTag, signedDynamicData) : new TlvObject(applicationCryptogramTag, applicationCryptogram));
            data.add(issuerApplicationData.toTlv());
            if (posciiData != null) {
                data.add(posciiData.toTlv());
            }

            super.setResponseTlv(new TlvObject(responseTemplateTag, data));
        } catch (InvalidTagException | InvalidLengthException | InvalidValueException e) {
            // TLV encoding failures are logged and reach callers only as UNEXPECTED_ERROR.
            LogUtils.getLogger().e(e, "Cannot parse TLV Object while building GenAC Response");
            throw new EngineException(ErrorCode.UNEXPECTED_ERROR);
        }
    }

    @Override
    public String toString() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "5", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // Writes the fields to the debug log and returns only the class name, so field values
        // never appear in the returned string. Null fields are logged as empty text.
        String tagStr = GenerateACResponseApdu.class.getSimpleName();
        final String TAG = "%s:";
        final MChipLogger logger = LogUtils.getLogger();
        logger.d(TAG, tagStr);
        logger.d("[mCryptogramInformationData=%s", cryptogramInfo != null ? HexUtils.toHex(cryptogramInfo.getValue()) : "");
        logger.d("mApplicationTransactionCounter=%s", appTransactionCounter != null ? appTransactionCounter.getValue().toHexString() : "");
        logger.d("mSignedDynamicApplicationData=%s", signedDynamicData != null ? signedDynamicData.toHexString() : "");
        logger.d("mApplicationCryptogram=%s", applicationCryptogram != null ? applicationCryptogram.toHexString() : "");
        // If reading the IAD fails, the POSCII line is skipped as well, but the closing bracket is
        // still logged.
        try {
            logger.d("mIssuerApplicationData=%s", issuerApplicationData != null ? issuerApplicationData.getValue().toHexString() : "");
            logger.d("mPoscii=%s", posciiData != null ? HexUtils.toHex(posciiData.getValue()) : "");
        } catch (InvalidValueException | InvalidTagException | InvalidLengthException e) {
            // Fail silently.
        }
        logger.d("]");
        return "GenerateACResponseApdu";
    }
}
