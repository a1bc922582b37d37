/*
 * Wraps the MChipEngine object from processDsrp$5.getContactlessPaymentData and forwards its
 * getters, wrapping nested results so the whole tree stays behind forwarding objects. Byte-array
 * getters return the delegate's value directly. getAlternateContactlessPaymentData wraps in
 * processDsrp$6 but passes null through, and getIccPrivateKeyCrtComponents wraps in processDsrp$10
 * without a null check. getRecords rebuilds the record array with one processDsrp$8 per entry.
 * Every method offers the call to PatchProxy first when the static 支 is set, using ids "1" to
 * "13".
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit;
import com.sylatix.upgrade.d.e.c.e.onTransactionProcessingFinished;

/**
 * processDsrp$5.getContactlessPaymentData() 返回值
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class processDsrp$4 implements com.sylatix.upgrade.d.e.c.e.MChipEngine {
    public static ChangeQuickRedirect 支;
    /**
     * The wrapped MChipEngine, assigned only in the constructor and read by all thirteen getters.
     */
    private com.sylatix.upgrade.d.e.c.e.MChipEngine processApdu;

    /**
     * A PatchProxy ConstructorCode supplies the delegate from field value 0; otherwise the
     * argument is kept without a null check.
     */
    public processDsrp$4(com.sylatix.upgrade.d.e.c.e.MChipEngine delegate) {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy.proxy(支, "0", new Object[]{delegate});
            if (insrtConstructor != null) {
                this.processApdu = (com.sylatix.upgrade.d.e.c.e.MChipEngine) insrtConstructor.getFieldValue(0);
                insrtConstructor.afterSuper(this);
                return;
            }
        }
        this.processApdu = delegate;
    }

    @Override
    public final byte[] getAid() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "1", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processApdu.getAid();
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction getAlternateContactlessPaymentData() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "2", com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction.class);
            if (localPatchProxyResult.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction) localPatchProxyResult.result;
            }
        }
        // The alternate data may be absent. A null from the delegate is returned as null, so
        // callers must check for it; only a present value is wrapped in a new processDsrp$6.
        com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction pcpd = processApdu.getAlternateContactlessPaymentData();
        if (pcpd == null) {
            return null;
        }
        return new processDsrp$6(pcpd);
    }

    @Override
    public final byte[] getCdol1RelatedDataLength() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "3", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        // Returned exactly as the delegate supplies it, like the other byte-array getters in this
        // class.
        return processApdu.getCdol1RelatedDataLength();
    }

    @Override
    public final byte[] getCiacDecline() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "4", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processApdu.getCiacDecline();
    }

    @Override
    public final byte[] getCiacDeclineOnPpms() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "5", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processApdu.getCiacDeclineOnPpms();
    }

    @Override
    public final byte[] getCvrMaskAnd() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "6", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processApdu.getCvrMaskAnd();
    }

    @Override
    public final byte[] getGpoResponse() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "7", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processApdu.getGpoResponse();
    }

    @Override
    public final onNotReceivedApduWithinTimeLimit getIccPrivateKeyCrtComponents() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "8", onNotReceivedApduWithinTimeLimit.class);
            if (localPatchProxyResult.isSupported) {
                return (onNotReceivedApduWithinTimeLimit) localPatchProxyResult.result;
            }
        }
        // Whatever the delegate returns is wrapped as is, so this method's own result is never
        // null.
        onNotReceivedApduWithinTimeLimit crc = processApdu.getIccPrivateKeyCrtComponents();
        return new processDsrp$10(crc);
    }

    @Override
    public final byte[] getIssuerApplicationData() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "9", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processApdu.getIssuerApplicationData();
    }

    @Override
    public final byte[] getPaymentFci() {
        if (支 != null) {
            // Ids from "10" onward are two-character strings; each id still matches one method in
            // declaration order.
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "10", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processApdu.getPaymentFci();
    }

    @Override
    public final byte[] getPinIvCvc3Track2() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "11", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processApdu.getPinIvCvc3Track2();
    }

    @Override
    public final byte[] getPpseFci() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "12", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processApdu.getPpseFci();
    }

    @Override
    public final onTransactionProcessingFinished[] getRecords() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "13", onTransactionProcessingFinished[].class);
            if (localPatchProxyResult.isSupported) {
                return (onTransactionProcessingFinished[]) localPatchProxyResult.result;
            }
        }
        // The delegate's array must be non-null because its length is read directly. An empty
        // array yields an empty result.
        onTransactionProcessingFinished[] records = processApdu.getRecords();
        // A new array of the same length is filled, so the delegate's array itself is left
        // untouched.
        onTransactionProcessingFinished[] rs = new onTransactionProcessingFinished[records.length];
        int i = 0;
        // Order is kept. With three records r0, r1 and r2, the result holds processDsrp$8(r0),
        // processDsrp$8(r1) and processDsrp$8(r2) at indexes 0, 1 and 2. A null element is wrapped
        // like any other.
        for (onTransactionProcessingFinished record : records) {
            rs[i] = new processDsrp$8(record);
            i++;
        }
        return rs;
    }
}
