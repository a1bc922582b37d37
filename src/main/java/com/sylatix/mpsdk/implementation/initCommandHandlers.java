/*
 * Adapts an SDK-side ContactlessPaymentData card profile into the mchipengine wallet profile
 * interface. processDsrp maps the profile's UMD generation and CVM model enums onto the engine's
 * enums, using defaults for unmapped values, and passes them to processQrcTransaction.
 * processQrcTransaction returns an anonymous adapter that keeps those settings in fields and
 * forwards most other getters to the source object on every call. Nested adapters do the same for
 * each record and for the alternate AID data. Two static checks, b for the AID match and a for
 * primary MChip data completeness, feed the adapter's validity and US AIP mask answers. Every
 * method first consults a static patch redirect and returns its result when the proxy reports
 * support.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.AlternateContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.Record;
import com.sylatix.mchipengine.walletinterface.walletprofile.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static helpers are declared here, so instances carry no state; the constructor does nothing
 * beyond the patch check.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class initCommandHandlers {
    /**
     * Patch redirect consulted at the top of each method of this class; while it is null, every
     * method runs its own body.
     */
    public static ChangeQuickRedirect 支;

    static {
        // Runs once when the class is loaded, requesting the logger for the tag formed from "SDK |
        // " and this class's fully qualified name.
        LogUtils.getInstance("SDK | " + initCommandHandlers.class.getName());
    }

    public initCommandHandlers() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // When a patch supplies constructor code, its afterSuper hook runs on this instance
            // and the constructor returns at once.
            ConstructorCode code = PatchProxy.proxy(redirect, "1");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    // True when the AID is A0000000043060.
    static boolean b(byte[] aid) {
        // Package-visible entry point for the adapter's isUsAipMaskSupported; it only forwards to
        // the private byte[] overload of processApdu.
        return processApdu(aid);
    }

    // True when the primary MChip data of the card profile is complete.
    static boolean a(ContactlessPaymentData contactlessPaymentData) {
        // Package-visible entry point used by both validity getters of the adapter; it only
        // forwards to the private ContactlessPaymentData overload.
        return processApdu(contactlessPaymentData);
    }

    private static boolean processApdu(byte[] aid) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // The string argument is a per-method key passed to the patch proxy; a result is used
            // only when isSupported is true.
            PatchProxyResult result = PatchProxy.proxy(aid, null, redirect, "5", byte[].class, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // The AID bytes are turned into a string through onWaitingForAuthenticationTimedOut, and
        // that string is compared case-insensitively, so lower-case hex digits still match.
        return onWaitingForAuthenticationTimedOut.processDsrp(aid).processApdu().equalsIgnoreCase("A0000000043060");
    }

    private static boolean processApdu(ContactlessPaymentData contactlessPaymentData) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(contactlessPaymentData, null, redirect, "4", ContactlessPaymentData.class, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // All four conditions must hold: CDOL1 related data length of at least 45 (44 fails),
        // issuer application data of exactly 18 bytes, and non-null ICC private key CRT
        // components. The short-circuit order keeps the length read after the null check.
        return contactlessPaymentData.getCdol1RelatedDataLength() >= 45 && contactlessPaymentData.getIssuerApplicationData() != null && contactlessPaymentData.getIssuerApplicationData().length == 18 && contactlessPaymentData.getIccPrivateKeyCrtComponents() != null;
    }

    /**
     * Converts the SDK profile into the engine profile, with magstripeDisabled passed through
     * unchanged to the adapter. The transit flag is taken from the profile itself.
     */
    public static com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData processDsrp(ContactlessPaymentData contactlessPaymentData, boolean magstripeDisabled) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{contactlessPaymentData, magstripeDisabled, ContactlessPaymentData.class, boolean.class, com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData.class}, null, redirect, "6");
            if (result.isSupported) {
                return (com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData) result.result;
            }
        }
        // A null profile yields null, so callers must handle a missing result.
        if (contactlessPaymentData == null) {
            return null;
        }
        // Starts from GENERATE_VALID_UMD_ON_CDCVM, so any source value other than the two matched
        // cases keeps this default.
        UmdGeneration umdGeneration = UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM;
        // Switching on the enum means getUmdGeneration must not return null; a null value throws
        // NullPointerException here.
        switch (contactlessPaymentData.getUmdGeneration()) {
            case ALWAYS_GENERATE_RANDOM_UMD:
                umdGeneration = UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD;
                break;
            case ALWAYS_GENERATE_VALID_UMD:
                umdGeneration = UmdGeneration.ALWAYS_GENERATE_VALID_UMD;
                break;
            default:
                break;
        }
        // Starts from CDCVM_ALWAYS, so any CVM model other than CARD_LIKE or FLEXIBLE_CDCVM ends
        // up as CDCVM_ALWAYS.
        CvmModel cvmModel = CvmModel.CDCVM_ALWAYS;
        switch (contactlessPaymentData.getCvmModel()) {
            case CARD_LIKE:
                cvmModel = CvmModel.CARD_LIKE;
                break;
            case FLEXIBLE_CDCVM:
                cvmModel = CvmModel.FLEXIBLE_CDCVM;
                break;
            default:
                break;
        }
        return processQrcTransaction(contactlessPaymentData, umdGeneration, cvmModel, contactlessPaymentData.isTransitSupported(), magstripeDisabled);
    }

    /**
     * Builds the engine profile around the given source. The four settings are captured when the
     * adapter is created, while every other getter reads the source at the time it is called. A
     * later change to the source is therefore visible through the adapter.
     */
    public static com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData processQrcTransaction(final ContactlessPaymentData contactlessPaymentData, final UmdGeneration umdGeneration, final CvmModel cvmModel, final boolean transitSupported, final boolean magstripeDisabled) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{contactlessPaymentData, umdGeneration, cvmModel, transitSupported, magstripeDisabled, ContactlessPaymentData.class, UmdGeneration.class, CvmModel.class, boolean.class, boolean.class, com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData.class}, null, redirect, "7");
            if (result.isSupported) {
                return (com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData) result.result;
            }
        }
        // A new adapter object is created on each call; it holds a reference to the source rather
        // than a copy of its data.
        return new com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData() {
            // This static redirect belongs to the anonymous class and hides the outer 支, so the
            // adapter's methods consult only this field.
            public static ChangeQuickRedirect 支;
            // The four fields below hold, in order, the CVM model, UMD generation, transit flag
            // and magstripe-disabled flag captured from the parameters.
            private CvmModel MChipEngine = cvmModel;
            private UmdGeneration processDsrp = umdGeneration;
            private boolean processQrcTransaction = transitSupported;
            private boolean stopContactlessTransaction = magstripeDisabled;

            @Override
            public final boolean isTransitSupported() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "20", boolean.class);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                }
                return this.processQrcTransaction;
            }

            @Override
            public final UmdGeneration getHostUmdConfig() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", UmdGeneration.class);
                    if (result.isSupported) {
                        return (UmdGeneration) result.result;
                    }
                }
                return this.processDsrp;
            }

            @Override
            public final CvmModel getCdCvmModel() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", CvmModel.class);
                    if (result.isSupported) {
                        return (CvmModel) result.result;
                    }
                }
                return this.MChipEngine;
            }

            @Override
            public final boolean isUsAipMaskSupported() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "21", boolean.class);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                }
                // For the AID matched by b, US AIP masking is always reported as unsupported,
                // whatever the source flag says.
                if (initCommandHandlers.b(contactlessPaymentData.getAid())) {
                    return false;
                }
                return contactlessPaymentData.isUsAipMaskingSupported();
            }

            @Override
            public final byte[] getPinIvCvc3Track2() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "12", byte[].class);
                    if (result.isSupported) {
                        return (byte[]) result.result;
                    }
                }
                // Returned as stored; its length is checked only in isMagstripeDataValid.
                return contactlessPaymentData.getPinIvCvc3Track2();
            }

            @Override
            public final byte[] getDeclineConditions() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", byte[].class);
                    if (result.isSupported) {
                        return (byte[]) result.result;
                    }
                }
                // The engine's decline conditions come from the source's CIAC decline bytes.
                return contactlessPaymentData.getCiacDecline();
            }

            @Override
            public final byte[] getDeclineConditionsOnPpms() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
                    if (result.isSupported) {
                        return (byte[]) result.result;
                    }
                }
                // Likewise, the PPMS decline conditions come from the source's CIAC
                // decline-on-PPMS bytes.
                return contactlessPaymentData.getCiacDeclineOnPpms();
            }

            @Override
            public final byte[] getCvrMaskAnd() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
                    if (result.isSupported) {
                        return (byte[]) result.result;
                    }
                }
                return contactlessPaymentData.getCvrMaskAnd();
            }

            @Override
            public final byte[] getPpseFci() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "13", byte[].class);
                    if (result.isSupported) {
                        return (byte[]) result.result;
                    }
                }
                return contactlessPaymentData.getPpseFci();
            }

            @Override
            public final byte[] getGpoResponse() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
                    if (result.isSupported) {
                        return (byte[]) result.result;
                    }
                }
                return contactlessPaymentData.getGpoResponse();
            }

            @Override
            public final byte[] getIssuerApplicationData() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", byte[].class);
                    if (result.isSupported) {
                        return (byte[]) result.result;
                    }
                }
                return contactlessPaymentData.getIssuerApplicationData();
            }

            @Override
            public final boolean isMagstripeDataValid() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "18", boolean.class);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                }
                // False whenever magstripe is disabled; otherwise the PIN IV CVC3 track 2 value
                // must be exactly 2 bytes. For example, with magstripe enabled, a 2-byte value
                // gives true and a 3-byte value gives false.
                return !this.stopContactlessTransaction && contactlessPaymentData.getPinIvCvc3Track2() != null && contactlessPaymentData.getPinIvCvc3Track2().length == 2;
            }

            @Override
            public final byte[] getAid() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
                    if (result.isSupported) {
                        return (byte[]) result.result;
                    }
                }
                return contactlessPaymentData.getAid();
            }

            @Override
            public final byte[] getCdol1RelatedDataLength() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
                    if (result.isSupported) {
                        return (byte[]) result.result;
                    }
                }
                // The source length is an int narrowed to one byte before being wrapped, so 45
                // becomes 0x2D, while 300 would become 44 because only the low eight bits survive.
                // The byte array that the wrapping object yields is returned.
                return onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) contactlessPaymentData.getCdol1RelatedDataLength()).processQrcTransaction();
            }

            @Override
            public final boolean isAlternateAidMchipDataValid() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "17", boolean.class);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                }
                // Requires the primary checks of a, alternate data present in the source, and an
                // alternate CVR mask AND of exactly 6 bytes. A 5-byte mask makes the whole result
                // false.
                return initCommandHandlers.a(contactlessPaymentData) && contactlessPaymentData.getAlternateContactlessPaymentData() != null && contactlessPaymentData.getAlternateContactlessPaymentData().getCvrMaskAnd() != null && contactlessPaymentData.getAlternateContactlessPaymentData().getCvrMaskAnd().length == 6;
            }

            @Override
            public final List<Record> getRecords() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "14", List.class);
                    if (result.isSupported) {
                        return (List) result.result;
                    }
                }
                // A fresh list is built on every call, so changes a caller makes to it do not
                // affect later calls.
                final ArrayList<Record> arrayList = new ArrayList<>();
                // One adapter is added per source record, in source order; an empty source gives
                // an empty list. A null source list throws NullPointerException in the loop.
                for (final Records records : contactlessPaymentData.getRecords()) {
                    arrayList.add(new Record() {
                        // Each record adapter has its own static redirect, separate from the
                        // enclosing ones.
                        public static ChangeQuickRedirect 支;

                        @Override
                        public final byte[] getRecordValue() {
                            ChangeQuickRedirect redirect = 支;
                            if (redirect != null) {
                                PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
                                if (result.isSupported) {
                                    return (byte[]) result.result;
                                }
                            }
                            // Value and number are read from the captured source record at each
                            // call, not copied when the list is built.
                            return records.getRecordValue();
                        }

                        @Override
                        public final byte getRecordNumber() {
                            ChangeQuickRedirect redirect = 支;
                            if (redirect != null) {
                                PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte.class);
                                if (result.isSupported) {
                                    return (Byte) result.result;
                                }
                            }
                            return records.getRecordNumber();
                        }

                        // The byte is rendered as hex and parsed with radix 16, which gives a
                        // non-negative value. A stored 0x0C gives 12, and 12 >> 3 = 1; a stored
                        // 0xF8 gives 248 >> 3 = 31, where shifting the signed byte directly would
                        // give a negative result.
                        @Override
                        public final byte getSfi() {
                            ChangeQuickRedirect redirect = 支;
                            if (redirect != null) {
                                PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte.class);
                                if (result.isSupported) {
                                    return (Byte) result.result;
                                }
                            }
                            // The SFI is held in the upper five bits of the stored byte.
                            return (byte) (Integer.parseInt(ByteArray.of(records.getSfi()).toHexString(), 16) >> 3);
                        }
                    });
                }
                return arrayList;
            }

            @Override
            public final TrackConstructionData getTrack1ConstructionData() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "15", TrackConstructionData.class);
                    if (result.isSupported) {
                        return (TrackConstructionData) result.result;
                    }
                }
                // No track 1 construction data is supplied; null is returned unless a patch
                // provides a value.
                return null;
            }

            @Override
            public final TrackConstructionData getTrack2ConstructionData() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "16", TrackConstructionData.class);
                    if (result.isSupported) {
                        return (TrackConstructionData) result.result;
                    }
                }
                // Track 2 construction data is handled the same way and is null without a patch.
                return null;
            }

            @Override
            public final AlternateContactlessPaymentData getAlternateContactlessPaymentData() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", AlternateContactlessPaymentData.class);
                    if (result.isSupported) {
                        return (AlternateContactlessPaymentData) result.result;
                    }
                }
                // The alternate adapter is created on each call, even when the source has no
                // alternate data. Its getters read the source's alternate data at call time, so
                // that data must be non-null when they are used.
                return new AlternateContactlessPaymentData() {
                    public static ChangeQuickRedirect 支;

                    @Override
                    public final byte[] getAid() {
                        ChangeQuickRedirect redirect = 支;
                        if (redirect != null) {
                            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
                            if (result.isSupported) {
                                return (byte[]) result.result;
                            }
                        }
                        // Reading through getAlternateContactlessPaymentData on every call means a
                        // replaced alternate object in the source is picked up immediately.
                        return contactlessPaymentData.getAlternateContactlessPaymentData().getAid();
                    }

                    @Override
                    public final byte[] getDeclineConditionsOnPpms() {
                        ChangeQuickRedirect redirect = 支;
                        if (redirect != null) {
                            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
                            if (result.isSupported) {
                                return (byte[]) result.result;
                            }
                        }
                        // PPMS decline conditions for the alternate AID are always an empty array,
                        // not taken from the source.
                        return new byte[0];
                    }

                    @Override
                    public final byte[] getCvrMaskAnd() {
                        ChangeQuickRedirect redirect = 支;
                        if (redirect != null) {
                            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
                            if (result.isSupported) {
                                return (byte[]) result.result;
                            }
                        }
                        return contactlessPaymentData.getAlternateContactlessPaymentData().getCvrMaskAnd();
                    }

                    @Override
                    public final byte[] getDeclineConditions() {
                        ChangeQuickRedirect redirect = 支;
                        if (redirect != null) {
                            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
                            if (result.isSupported) {
                                return (byte[]) result.result;
                            }
                        }
                        // The alternate decline conditions map to the source's alternate CIAC
                        // decline bytes.
                        return contactlessPaymentData.getAlternateContactlessPaymentData().getCiacDecline();
                    }

                    @Override
                    public final byte[] getGpoResponse() {
                        ChangeQuickRedirect redirect = 支;
                        if (redirect != null) {
                            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
                            if (result.isSupported) {
                                return (byte[]) result.result;
                            }
                        }
                        // The source accessor is named getgpoResponse, in lower case, and is
                        // forwarded as it stands.
                        return contactlessPaymentData.getAlternateContactlessPaymentData().getgpoResponse();
                    }

                    @Override
                    public final byte[] getPaymentFci() {
                        ChangeQuickRedirect redirect = 支;
                        if (redirect != null) {
                            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", byte[].class);
                            if (result.isSupported) {
                                return (byte[]) result.result;
                            }
                        }
                        return contactlessPaymentData.getAlternateContactlessPaymentData().getPaymentFci();
                    }
                };
            }

            @Override
            public final byte[] getPaymentFci() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "11", byte[].class);
                    if (result.isSupported) {
                        return (byte[]) result.result;
                    }
                }
                return contactlessPaymentData.getPaymentFci();
            }

            @Override
            public final boolean isPrimaryAidMchipDataValid() {
                ChangeQuickRedirect redirect = 支;
                if (redirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(this, redirect, "19", boolean.class);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                }
                // Primary validity uses exactly the same checks as a, with no further conditions,
                // unlike the alternate check, which adds its own.
                return initCommandHandlers.a(contactlessPaymentData);
            }
        };
    }
}
