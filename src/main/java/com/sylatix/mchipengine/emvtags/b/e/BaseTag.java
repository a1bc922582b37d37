package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.Logger;
import com.sylatix.mchipengine.utils.TagValue;

/**
 * Holds a tag's raw bytes and a typed value derived from them. Subclasses override setTagValue to
 * keep the two in step.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class BaseTag<T> {
    /**
     * While a patch is installed and reports a call as supported, its result replaces the method
     * body below. The string key tells the methods apart.
     */
    public static ChangeQuickRedirect instantRunRedirect;
    private TagValue tagValue = null;
    /**
     * This field is public, so writes to it bypass setValue and any patch hook on it.
     */
    public T value;

    public abstract TagValue getTag();

    public final TagValue getTagValue()
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(this, instantRunRedirect, "2", TagValue.class);
            if (result.isSupported)
            {
                return (TagValue) result.result;
            }
        }
        return this.tagValue;
    }

    public final T getValue()
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(this, instantRunRedirect, "3", Object.class);
            if (result.isSupported) {
                return (T) result.result;
            }
        }
        return this.value;
    }

    public final void setValue(T value)
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(value, this, instantRunRedirect, "4", Object.class, void.class);
            if (result.isSupported)
            {
                return;
            }
        }
        this.value = value;
    }

    public void setTagValue(TagValue tagValue)
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(tagValue, this, instantRunRedirect, "5", TagValue.class, void.class);
            if (result.isSupported)
            {
                return;
            }
        }
        // Subclasses calling super.setTagValue land here; this is the only place the private field
        // is written.
        this.tagValue = TagValue.copyOf(tagValue);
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
        // Logs the tag's raw bytes in hex, but returns only the class name.
        Logger.getInstance().d("[%s: %s]", new Object[]{getClass().getSimpleName(), this.tagValue.toHexString()});
        return getClass().getSimpleName();
    }
}
