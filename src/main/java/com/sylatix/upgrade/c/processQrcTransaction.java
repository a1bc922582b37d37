package com.sylatix.upgrade.c;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;

/**
 * Tells the rich transaction type of a transaction from what its terminal sent: a purchase
 * (transaction type 9C of 00) at a transit merchant (category code 9F15) is TRANSIT.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processQrcTransaction {
    public static ChangeQuickRedirect 支;
    private com.sylatix.mchipengine.f.a.MChipEngine processDsrp;

    public processQrcTransaction(com.sylatix.mchipengine.f.a.MChipEngine transactionContext) {
        this.processDsrp = transactionContext;
    }

    /**
     * Throws the engine's tag exception when the terminal sent no transaction type or no
     * merchant category code.
     */
    public final RichTransactionType stopContactlessTransaction() throws com.sylatix.mchipengine.emvtags.d.processDsrp {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, 支, "1", new Class[0], RichTransactionType.class);
            if (proxy.isSupported) {
                return (RichTransactionType) proxy.result;
            }
        }
        com.sylatix.mchipengine.emvtags.processDsrp terminalData = this.processDsrp.setPreviousTapContext();
        Byte transactionType = terminalData.stopContactlessTransaction(com.sylatix.mchipengine.emvtags.b.e.d.class).onTransactionProcessingFinished();
        if (transactionType != null && transactionType.byteValue() == 0
                && terminalData.stopContactlessTransaction(com.sylatix.mchipengine.emvtags.b.e.onWaitingForAuthenticationTimedOut.class).processApdu()) {
            return RichTransactionType.TRANSIT;
        }
        return RichTransactionType.UNKNOWN;
    }
}
