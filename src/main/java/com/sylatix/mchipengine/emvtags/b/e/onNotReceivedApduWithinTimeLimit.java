/*
 * Base for tag models: a subclass names its tag through MChipEngine, and the registry in
 * processDsrp stores the model under that tag. Raw values go in through processQrcTransaction and
 * come back from onTransactionComplete, while the typed value is written with processApdu and read
 * with onTransactionProcessingFinished. The base processQrcTransaction updates only the raw value,
 * so the typed value changes only through processApdu, the public field or an override.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

/**
 * Holds a tag's raw bytes and a typed value derived from them. Subclasses override processQrcTransaction to
 * keep the two in step.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class onNotReceivedApduWithinTimeLimit<T> {
    /**
     * Static and shared by every instance. When it is non-null, each method below offers its call
     * to PatchProxy under its own id string, and a result reporting isSupported replaces the body.
     */
    public static ChangeQuickRedirect instantRunRedirect;
    private onWaitingForAuthenticationTimedOut tagValue = null;
    /**
     * This field is public, so writes to it bypass processApdu and any patch hook on it.
     */
    public T processDsrp_3;

    /**
     * The tag this model answers for; the registry uses it as the map key when a model is added
     * directly.
     */
    public abstract onWaitingForAuthenticationTimedOut MChipEngine();

    public final onWaitingForAuthenticationTimedOut onTransactionComplete()
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(this, instantRunRedirect, "2", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported)
            {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        // Null until the base body of processQrcTransaction has run once.
        return this.tagValue;
    }

    public final T onTransactionProcessingFinished()
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(this, instantRunRedirect, "3", Object.class);
            if (result.isSupported) {
                return (T) result.result;
            }
        }
        return this.processDsrp_3;
    }

    public final void processApdu(T value)
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(value, this, instantRunRedirect, "4", Object.class, void.class);
            if (result.isSupported)
            {
                // A supported patch swallows the write and leaves the typed value unchanged.
                return;
            }
        }
        this.processDsrp_3 = value;
    }

    public void processQrcTransaction(onWaitingForAuthenticationTimedOut tagValue)
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(tagValue, this, instantRunRedirect, "5", onWaitingForAuthenticationTimedOut.class, void.class);
            if (result.isSupported)
            {
                return;
            }
        }
        // Subclasses calling super.processQrcTransaction land here; this is the only place the private field
        // is written.
        this.tagValue = onWaitingForAuthenticationTimedOut.processApdu(tagValue);
    }

    @Override
    public String toString()
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(this, instantRunRedirect, "6", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // Logs the class name with the raw value's processApdu() form, or null when no raw value
        // is set, but the returned string holds only the class name.
        com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction().d("[%s: %s]", new Object[]{getClass().getSimpleName(), this.tagValue == null ? null : this.tagValue.processApdu()});
        return getClass().getSimpleName();
    }
}
