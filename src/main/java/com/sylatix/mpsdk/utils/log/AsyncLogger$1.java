/*
 * Builds a table that turns each AsyncLogger.MessageFilter constant into a fixed case number from
 * 1 to 6, indexed by the constant's ordinal, so code that branches on a filter gets a stable small
 * integer even if the enum's declaration order changes; the table is filled once when the class is
 * first loaded.
 */
package com.sylatix.mpsdk.utils.log;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class AsyncLogger$1 {
    /**
     * Patch hook slot that stays null unless it is assigned from outside; nothing in this class
     * reads it.
     */
    public static ChangeQuickRedirect instantRunRedirect;
    public static final int[] $SwitchMap$com$mastercard$mpsdk$utils$log$AsyncLogger$MessageFilter;

    static {
        // Calling values() makes sure the enum class is initialized before its ordinals are read
        // below.
        AsyncLogger.MessageFilter.values();
        // Six slots cover the six constants mapped below; an ordinal of 6 or more would throw
        // ArrayIndexOutOfBoundsException, which the catches do not handle.
        $SwitchMap$com$mastercard$mpsdk$utils$log$AsyncLogger$MessageFilter = new int[6];
        try {
            // Each entry is wrapped on its own, so a constant missing at run time raises
            // NoSuchFieldError for that entry only and leaves its slot at 0 while the rest are
            // still filled; if DEBUG's ordinal were 2, slot 2 would hold 1.
            $SwitchMap$com$mastercard$mpsdk$utils$log$AsyncLogger$MessageFilter[AsyncLogger.MessageFilter.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mpsdk$utils$log$AsyncLogger$MessageFilter[AsyncLogger.MessageFilter.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mpsdk$utils$log$AsyncLogger$MessageFilter[AsyncLogger.MessageFilter.EXCEPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mpsdk$utils$log$AsyncLogger$MessageFilter[AsyncLogger.MessageFilter.VERBOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mpsdk$utils$log$AsyncLogger$MessageFilter[AsyncLogger.MessageFilter.WARN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mpsdk$utils$log$AsyncLogger$MessageFilter[AsyncLogger.MessageFilter.INFO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
