/*
 * Parses one wallet profile record into a map of its inner tags and, for the record with number 1
 * and SFI 1, a UDOL entry list, or for any other record a CDOL entry list, then exposes these
 * through getters. The constructor does all the work, and every getter returns state it set. Each
 * method first asks the PatchProxy through patchRedirect and returns its result instead when the
 * proxy reports support. Fields that the constructor's branch does not set stay null, so callers
 * must null-check the DOL lists.
 */
package com.sylatix.mchipengine.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletprofile.Record;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class processApdu {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * RECORD_TAG must be the outer tag of the record value. UDOL_TAG and CDOL_TAG are looked up as
     * keys in the inner tag map.
     */
    private static final onWaitingForAuthenticationTimedOut RECORD_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 112);
    private static final onWaitingForAuthenticationTimedOut UDOL_TAG = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{-97, 105});
    private static final onWaitingForAuthenticationTimedOut CDOL_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 140);
    /**
     * Tag of the only entry in the default UDOL, which is used when the first record carries no
     * UDOL_TAG.
     */
    private static final byte[] UNPREDICTABLE_NUMBER_TAG = {-97, 106};
    private MChipLogger logger;
    private boolean mIsFirstRecord;
    private Integer mRecordId;
    private List<DolEntry> cdolEntries;
    private LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> mProfileRecordTags;
    private List<DolEntry> udolEntries;

    /**
     * The record and the extra UDOL entries in list are only read while building. Errors escape
     * unwrapped through sneakyThrow.
     */
    public processApdu(Record record, List<DolEntry> list) {
        try {
            if (patchRedirect != null) {
                ConstructorCode code = PatchProxy.proxy(patchRedirect, "1", new Object[]{record, list});
                if (code != null) {
                    // When a patch supplies constructor code, only afterSuper runs. The fields
                    // keep their defaults: null references and a false flag.
                    code.afterSuper(this);
                    return;
                }
            }
            this.logger = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
            // Only the record with number 1 and SFI 1 counts as first. Only that record may build
            // the UDOL list.
            if (record.getRecordNumber() == 1 && record.getSfi() == 1) {
                this.mIsFirstRecord = true;
            }
            // record id = record number in the high byte plus the SFI
            this.mRecordId = (record.getRecordNumber() << 8) + record.getSfi();
            try {
                this.logger.d("Parsing record (number %s sfi %s recordId %s)", record.getRecordNumber(), record.getSfi(), this.mRecordId);
                // The whole record value is parsed as a single outer TLV, whose value holds the
                // real tags.
                TlvObject parseBytes = TlvObject.parseBytes(record.getRecordValue());
                // The outer TLV must carry RECORD_TAG; any other tag ends in an engine error
                // with ERROR_MISSING_RECORD_DATA.
                if (!parseBytes.getTag().equals(RECORD_TAG)) {
                    throw new com.sylatix.mchipengine.emvtags.d.onTransactionComplete("Invalid Record profile data");
                }
                // Inner tags are parsed from offset 0 of the outer value. The LinkedHashMap
                // iterates in insertion order.
                this.mProfileRecordTags = TlvObject.parseMultipleTlvsFromBytes(parseBytes.getValue(), 0);
                if (this.mIsFirstRecord) {
                    if (this.mProfileRecordTags.containsKey(UDOL_TAG)) {
                        // The record's UDOL comes first, then each caller entry not already
                        // present is appended, using DolEntry.equals. For example, record [A, B]
                        // plus list [B, C] gives [A, B, C]. A null list throws
                        // NullPointerException here.
                        List<DolEntry> udol = onTransactionProcessingFinished.processDsrp(this.mProfileRecordTags.get(UDOL_TAG).getValue().processQrcTransaction());
                        for (DolEntry dolEntry : list) {
                            if (!udol.contains(dolEntry)) {
                                udol.add(dolEntry);
                            }
                        }
                        this.udolEntries = udol;
                    } else {
                        // Without UDOL_TAG the caller's list is ignored. The UDOL becomes the
                        // single entry UNPREDICTABLE_NUMBER_TAG with length 4.
                        this.udolEntries = new ArrayList();
                        this.logger.d("UDOL list not present in Records, adding default UDOL, Unpredictable Number.");
                        List<DolEntry> list2 = this.udolEntries;
                        list2.add(new DolEntry(UNPREDICTABLE_NUMBER_TAG, (byte) 4));
                    }
                    this.logger.d("Found record (combined) UDOLs: %s", com.sylatix.mchipengine.utils.onTransactionProcessingFinished.stopContactlessTransaction(this.udolEntries, ","));
                } else if (this.mProfileRecordTags.containsKey(CDOL_TAG)) {
                    List<DolEntry> cdol = onTransactionProcessingFinished.processDsrp(this.mProfileRecordTags.get(CDOL_TAG).getValue().processQrcTransaction());
                    this.cdolEntries = cdol;
                    this.logger.d("Found record CDOLs: %s", com.sylatix.mchipengine.utils.onTransactionProcessingFinished.stopContactlessTransaction(cdol, ","));
                }
                MChipLogger mChipLogger = this.logger;
                Collection<TlvObject> values = this.mProfileRecordTags.values();
                mChipLogger.d("Other tags: %s", com.sylatix.mchipengine.utils.onTransactionProcessingFinished.stopContactlessTransaction(values, ","));
            } catch (TagException e) {
                this.logger.e(e, "Cannot parse the profile record data");
                // Only a TagException is converted to the engine error. Other exceptions reach the
                // outer catch unchanged.
                throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_RECORD_DATA, e.getMessage());
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the engine's error or the original error
            // itself.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the constructor's formula without needing a Record. For example, record number 2 and
     * SFI 1 give (2 << 8) + 1 = 513.
     */
    public static Integer computeRecordId(byte recordNumber, byte sfi) {
        if (patchRedirect != null) {
            Object[] args = new Object[5];
            args[0] = recordNumber;
            args[1] = sfi;
            args[2] = byte.class;
            args[3] = byte.class;
            args[4] = Integer.class;
            // The static proxy gets no instance, and its array holds the two values followed by
            // their parameter types and the return type.
            PatchProxyResult proxy = PatchProxy.proxy(args, null, patchRedirect, "3");
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
        }
        return (recordNumber << 8) + sfi;
    }

    /**
     * Returns the combined or default UDOL for the first record. For any other record it returns
     * null.
     */
    public final List<DolEntry> MChipEngine() {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "2", List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
        }
        return this.udolEntries;
    }

    /**
     * Returns the inner tag map, including the UDOL_TAG or CDOL_TAG entries that were already
     * parsed into DOL lists.
     */
    public final LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> processApdu() {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "4", LinkedHashMap.class);
            if (proxy.isSupported) {
                return (LinkedHashMap) proxy.result;
            }
        }
        return this.mProfileRecordTags;
    }

    /**
     * Returns the identifier computed in the constructor, which can be compared with
     * computeRecordId for the same number and SFI.
     */
    public final Integer getRecordId() {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "5", Integer.class);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
        }
        return this.mRecordId;
    }

    /**
     * Returns null for the first record and for other records that lack CDOL_TAG.
     */
    public final List<DolEntry> processQrcTransaction() {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "6", List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
        }
        return this.cdolEntries;
    }

    /**
     * Returns true only for the record with number 1 and SFI 1.
     */
    public final boolean stopContactlessTransaction() {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "7", boolean.class);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
        }
        return this.mIsFirstRecord;
    }

    @Override
    public final String toString() {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "8", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // The field values go to the debug log, not into the returned string, so every instance
        // returns the same text.
        MChipLogger log = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        log.d("[mRecordId=%s", this.mRecordId);
        log.d("mIsFirstRecord=%s", this.mIsFirstRecord);
        Object[] objArr = new Object[1];
        String str = "";
        // A null DOL list is logged as an empty string, so toString never throws for records of
        // either kind.
        objArr[0] = this.udolEntries != null ? com.sylatix.mchipengine.utils.onTransactionProcessingFinished.stopContactlessTransaction(this.udolEntries, ",") : "";
        log.d("mUdolItemsList=%s", objArr);
        Object[] objArr2 = new Object[1];
        objArr2[0] = this.cdolEntries != null ? com.sylatix.mchipengine.utils.onTransactionProcessingFinished.stopContactlessTransaction(this.cdolEntries, ",") : "";
        log.d("mCdolItemsList=%s", objArr2);
        Object[] objArr3 = new Object[1];
        if (this.mProfileRecordTags != null) {
            str = com.sylatix.mchipengine.utils.onTransactionProcessingFinished.stopContactlessTransaction(this.mProfileRecordTags.values(), ",");
        }
        objArr3[0] = str;
        log.d("mProfileRecordTags=%s", objArr3);
        log.d("]");
        return "MChipRecord";
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The call site infers T as an unchecked type, so a checked Throwable is rethrown without
        // being declared. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
