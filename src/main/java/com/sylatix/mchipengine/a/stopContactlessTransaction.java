/*
 * Holds a payment terminal's description and answers queries about it: terminal type, technology,
 * two-tap and CD-CVM flags, plus merchant data and the concatenated CDOL and PDOL values, each
 * read from an onWaitingForAuthenticationTimedOut source. Tag lookups walk the matching DolEntry
 * list and add up entry lengths to find where a tag's value sits in the source's bytes, and the
 * combined lookup tries CDOL before PDOL. Every public method and both init helpers first offer
 * the call to PatchProxy through the static redirect field and return its result when it reports
 * support. Both constructors share initBasic, and initFull extends it with the sources and entry
 * lists.
 */
package com.sylatix.mchipengine.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExtendedBool;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalTechnology;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalType;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;

import java.util.Arrays;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class stopContactlessTransaction implements TerminalInformation {
    // Hot-patch redirect, assigned by the patch framework.
    public static ChangeQuickRedirect 支;
    /**
     * The type, technology and two flags are set by both constructors and returned unchanged by
     * their getters.
     */
    private TerminalType terminalType;
    private ExtendedBool twoTapSupported;
    private TerminalTechnology terminalTechnology;
    private ExtendedBool cdCvmSupported;
    /**
     * Ordered entry lists whose lengths lay out the bytes of cdolSource and pdolSource. The
     * four-argument constructor leaves them null.
     */
    private List<DolEntry> cdolEntries;
    private List<DolEntry> pdolEntries;
    /**
     * Sources whose processQrcTransaction output supplies merchant, PDOL and CDOL bytes. They stay
     * null when the four-argument constructor is used.
     */
    private onWaitingForAuthenticationTimedOut merchantSource;
    private onWaitingForAuthenticationTimedOut pdolSource;
    private onWaitingForAuthenticationTimedOut cdolSource;

    /**
     * Sets only the type, technology and flags. Afterwards getCdolValues and getPdolValues return
     * null and getMerchantAndLocation returns an empty array.
     */
    public stopContactlessTransaction(final TerminalType terminalType,
                                      final ExtendedBool twoTapSupported,
                                      final TerminalTechnology terminalTechnology,
                                      final ExtendedBool cdCvmSupported) {
        initBasic(terminalType, twoTapSupported, terminalTechnology, cdCvmSupported);
    }

    /**
     * Full constructor. The CDOL list pairs with cdolSource and the PDOL list with pdolSource, so
     * each list's lengths must describe the layout of its own source's bytes.
     */
    public stopContactlessTransaction(final TerminalType terminalType,
                                      final ExtendedBool twoTapSupported,
                                      final TerminalTechnology terminalTechnology,
                                      final ExtendedBool cdCvmSupported,
                                      final onWaitingForAuthenticationTimedOut merchantSource,
                                      final onWaitingForAuthenticationTimedOut pdolSource,
                                      final onWaitingForAuthenticationTimedOut cdolSource,
                                      final List<DolEntry> cdolEntries,
                                      final List<DolEntry> pdolEntries) {
        initFull(terminalType, twoTapSupported, terminalTechnology, cdCvmSupported, merchantSource, pdolSource, cdolSource, cdolEntries, pdolEntries);
    }

    /**
     * Finds the value for a tag inside the concatenated DOL bytes. The value's offset is the sum
     * of the lengths of the entries before the matching one. For example, with entries A(2), B(3)
     * and C(1) and 6 data bytes, tag B yields bytes 2 to 4.
     */
    private static byte [] extractDolValue(final String tag,
                                           final List<DolEntry> dolEntries,
                                           final onWaitingForAuthenticationTimedOut dolSource){
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // The method is static, so no instance is passed, and the argument classes and the
            // return class travel in the same array.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{tag, dolEntries, dolSource, String.class, List.class, onWaitingForAuthenticationTimedOut.class, byte[].class}, null, redirect, "12");
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Retrieve the concatenated DOL values directly from the source.
        byte[] data = dolSource.processQrcTransaction();

        // Convert the tag to byte[] so it can be used in the comparison.
        byte[] tagBytes = onWaitingForAuthenticationTimedOut.MChipEngine(tag).processQrcTransaction();

        // Offset in data where the current entry's value starts. It always equals the total length
        // of the entries already skipped.
        int position = 0;
        // Attempt to find the length of the DOL entry with a tag that matches the one received.
        for (DolEntry entry : dolEntries) {
            // Since we're dealing with entire tags, the comparison is straight forward.
            if (Arrays.equals(entry.getTag(), tagBytes)) {
                // The first matching entry wins, so if a tag appears twice, only the earlier value
                // is returned.
                return Arrays.copyOfRange(data, position, (position + entry.getLength()));
            }

            // Advance past the value of the current entry.
            position += entry.getLength();
        }

        // When no tag matches, the result is an empty array rather than null.
        // getDiscretionaryDataByTag relies on that empty result to fall back to the PDOL.
        return new byte[0];
    }

    @Override
    public final byte[] getCdolValues() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Returns null without a source, whereas getMerchantAndLocation returns an empty array in
        // the same case.
        return cdolSource != null ? cdolSource.processQrcTransaction() : null;
    }

    @Override
    public final byte [] getDiscretionaryDataByTag(final String tag) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(tag, this, redirect, "3", String.class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Attempt to get the value from the CDOL data. If not found, then proceed to search on the
        // PDOL
        byte[] value = getDiscretionaryDataFromCdolByTag(tag);

        // The comparison is by content, so a CDOL tag whose entry has length zero also counts as
        // not found, and the PDOL is searched too.
        if (Arrays.equals(new byte[0], value)) {
            value = getDiscretionaryDataFromPdolByTag(tag);
        }

        return value;
    }

    @Override
    public final byte [] getDiscretionaryDataFromCdolByTag(final String tag) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(tag, this, redirect, "4", String.class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Delegates with the CDOL list and source. The tag's offset is measured within
        // cdolSource's bytes only.
        return extractDolValue(tag, cdolEntries, cdolSource);
    }

    @Override
    public final byte [] getDiscretionaryDataFromPdolByTag(final String tag) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(tag, this, redirect, "5", String.class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Same lookup as the CDOL variant, but offsets are measured within pdolSource's bytes.
        return extractDolValue(tag, pdolEntries, pdolSource);
    }

    @Override
    public final byte[] getMerchantAndLocation() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // An empty array, not null, stands for missing merchant data.
        return merchantSource != null ? merchantSource.processQrcTransaction() : new byte[0];
    }

    @Override
    public final byte[] getPdolValues() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Returns null when no PDOL source was given, for example after the four-argument
        // constructor.
        return pdolSource != null ? pdolSource.processQrcTransaction() : null;
    }

    @Override
    public final TerminalTechnology getTerminalTechnology() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", TerminalTechnology.class);
            if (result.isSupported) {
                return (TerminalTechnology) result.result;
            }
        }
        return terminalTechnology;
    }

    @Override
    public final TerminalType getTerminalType() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", TerminalType.class);
            if (result.isSupported) {
                return (TerminalType) result.result;
            }
        }
        return terminalType;
    }

    @Override
    public final ExtendedBool isCdCvmSupported() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", ExtendedBool.class);
            if (result.isSupported) {
                return (ExtendedBool) result.result;
            }
        }
        return cdCvmSupported;
    }

    @Override
    public final ExtendedBool isTwoTapSupported() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "11", ExtendedBool.class);
            if (result.isSupported) {
                return (ExtendedBool) result.result;
            }
        }
        return twoTapSupported;
    }

    /**
     * Writes the four descriptive fields to the debug log one line at a time and returns a fixed
     * label, so the returned string never reflects the object's state. Sources and entry lists are
     * not logged.
     */
    @Override
    public final String toString() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "13", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // The field values are written to the log; only the class label is returned.
        MChipLogger logger = onNotReceivedApduWithinTimeLimit.processQrcTransaction();

        logger.d("TerminalInformation =");

        // A null field is logged as an empty string. For example, a missing terminal type produces
        // the line "[mTerminalType=".
        logger.d("[mTerminalType=%s", new Object[]{terminalType != null ? terminalType.toString() : ""});
        logger.d("mIsTwoTapSupported=%s", new Object[]{twoTapSupported != null ? twoTapSupported : ""});
        logger.d("mTerminalTechnology=%s", new Object[]{terminalTechnology != null ? terminalTechnology : ""});
        logger.d("mIsCdCvmSupported=%s", new Object[]{cdCvmSupported != null ? cdCvmSupported : ""});
        logger.d("]");

        return "TerminalInformation";
    }

    /**
     * Shared by both constructors. When the proxy returns a ConstructorCode, afterSuper runs on
     * this object and the four plain assignments are skipped.
     */
    private void initBasic(TerminalType terminalType,
                           ExtendedBool twoTapSupported,
                           TerminalTechnology terminalTechnology,
                           ExtendedBool cdCvmSupported){
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // The id string differs from initFull's, so the basic and full initialisations can be
            // redirected separately.
            ConstructorCode code = PatchProxy.proxy(redirect, "0",
                    new Object[]{terminalType, twoTapSupported, terminalTechnology, cdCvmSupported});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }

        this.terminalType = terminalType;
        this.twoTapSupported = twoTapSupported;
        this.terminalTechnology = terminalTechnology;
        this.cdCvmSupported = cdCvmSupported;
    }

    /**
     * Stores all nine constructor arguments. The basic four go through initBasic, and the sources
     * and entry lists are assigned here.
     */
    private void initFull(TerminalType terminalType,
                          ExtendedBool twoTapSupported,
                          TerminalTechnology terminalTechnology,
                          ExtendedBool cdCvmSupported,
                          onWaitingForAuthenticationTimedOut merchantSource,
                          onWaitingForAuthenticationTimedOut pdolSource,
                          onWaitingForAuthenticationTimedOut cdolSource,
                          List<DolEntry> cdolEntries,
                          List<DolEntry> pdolEntries){
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = {terminalType, twoTapSupported, terminalTechnology, cdCvmSupported, merchantSource,
                    pdolSource, cdolSource, cdolEntries, pdolEntries};
            // The arguments are kept in an array so that the values read back after the proxy call
            // are the ones passed on to initBasic.
            ConstructorCode code = PatchProxy.proxy(redirect, "1", args);
            if (code != null) {
                // On the redirected path, only initBasic's four fields are set here before
                // afterSuper runs. The sources and lists are not assigned in this method.
                initBasic((TerminalType) args[0], (ExtendedBool) args[1], (TerminalTechnology) args[2], (ExtendedBool) args[3]);
                code.afterSuper(this);
                return;
            }
        }

        // initBasic may itself take its own redirected path, in which case the four basic fields
        // come from that path rather than the direct assignments.
        initBasic(terminalType, twoTapSupported, terminalTechnology, cdCvmSupported);

        this.pdolSource = pdolSource;
        this.cdolSource = cdolSource;
        this.cdolEntries = cdolEntries;
        this.pdolEntries = pdolEntries;
        this.merchantSource = merchantSource;
    }

}
