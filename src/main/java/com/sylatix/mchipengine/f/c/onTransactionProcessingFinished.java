/*
 * Serialises a fixed set of card and transaction values into one nested TLV byte structure. The
 * constructor only stores the values it is given plus a fixed prefix, and
 * stopContactlessTransaction later reads them all to build the output; nothing here changes the
 * fields after construction. The output is a 0x85 TLV holding the prefix, combined with a 0x61
 * template whose last entry is a 0x63 template that nests a second list. Optional entries are
 * skipped when null, all zero or equal to a set constant, and TLV-building exceptions become one
 * UNEXPECTED_ERROR. Each method first defers to the patch redirect in 支 when one is set.
 */
package com.sylatix.mchipengine.f.c;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.b.b.processDsrp;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import java.util.ArrayList;
import java.util.Arrays;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class onTransactionProcessingFinished {

    // hot-patch redirection hook, set by the patch framework
    public static ChangeQuickRedirect 支;

    /**
     * Tag constants passed as the first argument of each TlvObject below; one-byte tags are built
     * with processQrcTransaction(byte) and the longer ones with MChipEngine(String).
     */
    private final static onWaitingForAuthenticationTimedOut TAG_APPLICATION_TEMPLATE = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x61);
    private final static onWaitingForAuthenticationTimedOut TAG_AID = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x4F);
    private final static onWaitingForAuthenticationTimedOut TAG_PAN = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x5A);
    private final static onWaitingForAuthenticationTimedOut TAG_APPLICATION_LABEL = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x50);
    private final static onWaitingForAuthenticationTimedOut TAG_TRACK2 = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x57);
    private final static onWaitingForAuthenticationTimedOut TAG_9F24 = onWaitingForAuthenticationTimedOut.MChipEngine("9F24");
    private final static onWaitingForAuthenticationTimedOut TAG_9F25 = onWaitingForAuthenticationTimedOut.MChipEngine("9F25");
    private final static onWaitingForAuthenticationTimedOut TAG_TOKEN_REQUESTOR_ID = onWaitingForAuthenticationTimedOut.MChipEngine("9F19");
    private final static onWaitingForAuthenticationTimedOut TAG_ISSUER_SCRIPT_TEMPLATE = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x85);
    private final static onWaitingForAuthenticationTimedOut TAG_APP_VERSION = onWaitingForAuthenticationTimedOut.MChipEngine("9F08");
    private final static onWaitingForAuthenticationTimedOut TAG_LANGUAGE = onWaitingForAuthenticationTimedOut.MChipEngine("5F2D");
    private final static onWaitingForAuthenticationTimedOut TAG_TEMPLATE_63 = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x63);
    private final static onWaitingForAuthenticationTimedOut TAG_FORM_FACTOR = onWaitingForAuthenticationTimedOut.MChipEngine("9F6E");
    private final static onWaitingForAuthenticationTimedOut TAG_APPLICATION_CRYPTOGRAM = onWaitingForAuthenticationTimedOut.MChipEngine("9F26");
    private final static onWaitingForAuthenticationTimedOut TAG_CVM_RESULT = onWaitingForAuthenticationTimedOut.MChipEngine("9F34");
    private final static onWaitingForAuthenticationTimedOut TAG_AIP = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0x82);
    private final static onWaitingForAuthenticationTimedOut TAG_ISSUER_COUNTRY = onWaitingForAuthenticationTimedOut.MChipEngine("5F28");
    private final static onWaitingForAuthenticationTimedOut TAG_PAN_SEQUENCE = onWaitingForAuthenticationTimedOut.MChipEngine("5F50");
    private final static onWaitingForAuthenticationTimedOut TAG_PAN_SEQUENCE_NUMBER = onWaitingForAuthenticationTimedOut.MChipEngine("5F34");

    /**
     * Reference value compared with the bytes of cardholderName; when they match exactly, the 9F08
     * entry is left out of the 0x61 template.
     */
    private final static onWaitingForAuthenticationTimedOut ZERO_PADDING = onWaitingForAuthenticationTimedOut.MChipEngine("0010");

    /**
     * Not static: each instance assigns it in the constructor from the same fixed string, and it
     * becomes the value of the outer 0x85 TLV.
     */
    private onWaitingForAuthenticationTimedOut versionPrefix;

    /**
     * Values for the 0x61 template, read only by stopContactlessTransaction.
     */
    private onWaitingForAuthenticationTimedOut aid;
    private onWaitingForAuthenticationTimedOut header;
    private onWaitingForAuthenticationTimedOut applicationVersion;
    private onWaitingForAuthenticationTimedOut expiryDate;
    private onWaitingForAuthenticationTimedOut effectiveDate;
    private onWaitingForAuthenticationTimedOut cardholderName;
    private onWaitingForAuthenticationTimedOut statusWord;
    private onWaitingForAuthenticationTimedOut panSequenceNumber;
    private onWaitingForAuthenticationTimedOut applicationLabelPreferred;
    private onWaitingForAuthenticationTimedOut tagValueA;
    private com.sylatix.mchipengine.e.processQrcTransaction cvmData;
    private onWaitingForAuthenticationTimedOut optionalData;

    /**
     * Values for the nested 0x63 template; several are already TlvObjects, or objects that produce
     * one, and are inserted as they are.
     */
    private onWaitingForAuthenticationTimedOut counter;
    private onWaitingForAuthenticationTimedOut terminalData;
    private onWaitingForAuthenticationTimedOut wipeData;
    private com.sylatix.mchipengine.d.a.processQrcTransaction adviceData;
    private processDsrp reasonData;
    private TlvObject fileNameData;
    private com.sylatix.mchipengine.emvtags.b.b.MChipEngine recordData;
    private com.sylatix.mchipengine.assessment.MChipEngine cdcvmResult;
    private TlvObject bytesA;
    private TlvObject reasonsA;
    private TlvObject sizeData;
    private TlvObject adviceA;
    private TlvObject multiTlv;
    private TlvObject tagData;
    private TlvObject dateData;
    private onWaitingForAuthenticationTimedOut valueData;

    public onTransactionProcessingFinished(onWaitingForAuthenticationTimedOut aid, onWaitingForAuthenticationTimedOut header, onWaitingForAuthenticationTimedOut applicationVersion, onWaitingForAuthenticationTimedOut expiryDate, onWaitingForAuthenticationTimedOut effectiveDate, onWaitingForAuthenticationTimedOut cardholderName, onWaitingForAuthenticationTimedOut statusWord,
                                           onWaitingForAuthenticationTimedOut panSequenceNumber, onWaitingForAuthenticationTimedOut applicationLabelPreferred, onWaitingForAuthenticationTimedOut tagValueA, com.sylatix.mchipengine.e.processQrcTransaction cvmData, onWaitingForAuthenticationTimedOut optionalData, onWaitingForAuthenticationTimedOut counter, onWaitingForAuthenticationTimedOut terminalData, onWaitingForAuthenticationTimedOut wipeData, com.sylatix.mchipengine.d.a.processQrcTransaction adviceData,
                                           processDsrp reasonData, TlvObject fileNameData, com.sylatix.mchipengine.emvtags.b.b.MChipEngine recordData, com.sylatix.mchipengine.assessment.MChipEngine cdcvmResult, TlvObject bytesA, TlvObject reasonsA, TlvObject sizeData, TlvObject adviceA, TlvObject multiTlv, TlvObject tagData, TlvObject dateData, onWaitingForAuthenticationTimedOut valueData) {
        // When a patch is installed and returns constructor code, that code finishes construction
        // through afterSuper and none of the assignments below run, so every field keeps its
        // default null.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1",
                    new Object[]{aid, header, applicationVersion, expiryDate, effectiveDate, cardholderName, statusWord,
                            panSequenceNumber, applicationLabelPreferred, tagValueA, cvmData, optionalData, counter,
                            terminalData, wipeData, adviceData, reasonData, fileNameData, recordData, cdcvmResult,
                            bytesA, reasonsA, sizeData, adviceA, multiTlv, tagData, dateData, valueData});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }

        // Assigned only on the unpatched path, before the constructor arguments are stored.
        versionPrefix = onWaitingForAuthenticationTimedOut.MChipEngine("4350563031");

        this.aid = aid;
        this.header = header;
        this.applicationVersion = applicationVersion;
        this.expiryDate = expiryDate;
        this.effectiveDate = effectiveDate;
        this.cardholderName = cardholderName;
        this.statusWord = statusWord;
        this.panSequenceNumber = panSequenceNumber;
        this.applicationLabelPreferred = applicationLabelPreferred;
        this.tagValueA = tagValueA;
        this.cvmData = cvmData;
        this.optionalData = optionalData;

        this.counter = counter;
        this.terminalData = terminalData;
        this.wipeData = wipeData;
        this.adviceData = adviceData;
        this.reasonData = reasonData;
        this.fileNameData = fileNameData;
        this.recordData = recordData;
        this.cdcvmResult = cdcvmResult;
        this.bytesA = bytesA;
        this.reasonsA = reasonsA;
        this.sizeData = sizeData;
        this.adviceA = adviceA;
        this.multiTlv = multiTlv;
        this.tagData = tagData;
        this.dateData = dateData;
        this.valueData = valueData;
    }

    private static boolean bytesEqual(byte[] bytes1, byte[] bytes2) {
        // As in every method here, a set redirect whose result isSupported replaces the body's
        // result with the patched one.
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes1, bytes2, byte[].class, byte[].class, boolean.class}, null, redirect, "2");
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Either side null gives false rather than an exception; otherwise lengths and every byte
        // must match, so two empty arrays count as equal.
        return bytes1 != null && bytes2 != null && Arrays.equals(bytes1, bytes2);
    }

    // 判断所有全为0
    private static boolean isAllZero(byte[] value) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(value, null, redirect, "3", byte[].class, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Compares against a fresh zero-filled array of the same length, so an empty array also
        // counts as all zero; value must be non-null because its length is read first.
        return bytesEqual(value, new byte[value.length]);
    }

    /**
     * Builds the whole encoded structure from the stored fields on every call, with nothing
     * cached. cardholderName, cvmData, adviceData, reasonData, recordData, reasonsA, sizeData,
     * adviceA and tagData are dereferenced, so a null in any of them throws NullPointerException,
     * which the catch below does not convert.
     */
    public onWaitingForAuthenticationTimedOut stopContactlessTransaction() throws com.sylatix.mchipengine.b.onTransactionProcessingFinished {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        try {
            // Entries of the 0x61 template in insertion order: 0x4F, 0x50 and 0x5A always, then
            // each optional entry present.
            ArrayList<TlvObject> applicationTemplate = new ArrayList<>();
            applicationTemplate.add(new TlvObject(TAG_AID, aid));
            applicationTemplate.add(new TlvObject(TAG_APPLICATION_LABEL, header));
            applicationTemplate.add(new TlvObject(TAG_PAN, applicationVersion));
            if (expiryDate != null) {
                applicationTemplate.add(new TlvObject(TAG_9F24, expiryDate));
            }

            if (effectiveDate != null) {
                applicationTemplate.add(new TlvObject(TAG_9F25, effectiveDate));
            }

            // The 9F08 entry is dropped only when cardholderName's bytes equal ZERO_PADDING's
            // exactly; a value of any other length or content is written.
            if (!bytesEqual(cardholderName.processQrcTransaction(), ZERO_PADDING.processQrcTransaction())) {
                applicationTemplate.add(new TlvObject(TAG_APP_VERSION, cardholderName));
            }

            if (statusWord != null) {
                applicationTemplate.add(new TlvObject(TAG_LANGUAGE, statusWord));
            }

            if (panSequenceNumber != null) {
                applicationTemplate.add(new TlvObject(TAG_PAN_SEQUENCE, panSequenceNumber));
            }

            if (applicationLabelPreferred != null) {
                applicationTemplate.add(new TlvObject(TAG_TOKEN_REQUESTOR_ID, applicationLabelPreferred));
            }

            // Entries of the nested 0x63 template; their order is the order of the add calls, so
            // moving a line changes the output bytes.
            ArrayList<TlvObject> valueList = new ArrayList<>();
            valueList.add(new TlvObject(TAG_PAN_SEQUENCE_NUMBER, tagValueA));
            // cvmData, adviceData, reasonData and recordData each supply their own ready-made
            // TlvObject instead of a tag and a value.
            valueList.add(cvmData.processDsrp());

            if (optionalData != null) {
                valueList.add(new TlvObject(TAG_TRACK2, optionalData));
            }

            valueList.add(new TlvObject(TAG_FORM_FACTOR, counter));
            valueList.add(new TlvObject(TAG_ISSUER_COUNTRY, terminalData));
            valueList.add(new TlvObject(TAG_APPLICATION_CRYPTOGRAM, wipeData));
            valueList.add(adviceData.processQrcTransaction());
            valueList.add(reasonData.MChipEngine());
            // fileNameData, bytesA and multiTlv are inserted whole and unconditionally, without
            // the all-zero test applied to their neighbours.
            valueList.add(fileNameData);
            valueList.add(recordData.stopContactlessTransaction());

            // Compared with ==, so a null cdcvmResult or any outcome other than these two takes
            // the else branch and writes the second fixed 9F34 value.
            if (cdcvmResult == com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_SUCCESSFUL || cdcvmResult == com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_FORCED_TO_SUCCESSFUL) {
                valueList.add(new TlvObject(TAG_CVM_RESULT, onWaitingForAuthenticationTimedOut.MChipEngine("010002")));
            } else {
                valueList.add(new TlvObject(TAG_CVM_RESULT, onWaitingForAuthenticationTimedOut.MChipEngine("3F0002")));
            }

            valueList.add(bytesA);
            // Each of reasonsA, sizeData, adviceA and tagData is written only when its value has
            // at least one non-zero byte; for example a value 00 00 is skipped while 00 01 is
            // kept.
            if (!isAllZero(reasonsA.getValue().processQrcTransaction())) {
                valueList.add(reasonsA);
            }
            if (!isAllZero(sizeData.getValue().processQrcTransaction())) {
                valueList.add(sizeData);
            }
            if (!isAllZero(adviceA.getValue().processQrcTransaction())) {
                valueList.add(adviceA);
            }
            valueList.add(multiTlv);
            if (!isAllZero(tagData.getValue().processQrcTransaction())) {
                valueList.add(tagData);
            }
            // dateData is the only one of these that may be null; the null check short-circuits
            // before its value is read.
            if (dateData != null && !isAllZero(dateData.getValue().processQrcTransaction())) {
                valueList.add(dateData);
            }
            valueList.add(new TlvObject(TAG_AIP, valueData));

            // The 0x63 template becomes the last entry of the 0x61 template, after all the
            // optional 0x61 entries.
            applicationTemplate.add(new TlvObject(TAG_TEMPLATE_63, valueList));
            TlvObject applicationTemplateTlvObject = new TlvObject(TAG_APPLICATION_TEMPLATE, applicationTemplate);
            // Encodes versionPrefix as a 0x85 TLV and calls MChipEngine on its bytes with the raw
            // bytes of the encoded 0x61 template; that call's result is the return value.
            return new TlvObject(TAG_ISSUER_SCRIPT_TEMPLATE, versionPrefix).getBytes().MChipEngine(applicationTemplateTlvObject.getBytes().processQrcTransaction());
        } catch (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction | com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine e) {
            throw new com.sylatix.mchipengine.b.onTransactionProcessingFinished(com.sylatix.mchipengine.b.MChipEngine.UNEXPECTED_ERROR);
        }
    }
}
