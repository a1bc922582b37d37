package com.sylatix.mchipengine.transaction.dsrp;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.elements.composite.CompositeDataElement;
import com.sylatix.mchipengine.utils.ByteArrayWrapper;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")

public final class TagEntry
{
  /**
   * Groups a composite tag with two byte values. Fields are assigned only in the constructor and
   * returned as the same references, so callers share the wrappers.
   */
  public static ChangeQuickRedirect 支;
  private CompositeDataElement tag;
  private ByteArrayWrapper value;
  private ByteArrayWrapper data;

  public TagEntry(CompositeDataElement tag, ByteArrayWrapper value, ByteArrayWrapper data)
  {
    // When a redirect is installed and returns constructor code, that code completes construction
    // and the fields stay unassigned.
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[] { tag, value, data });
      if (code != null) {
        code.afterSuper(this);
        return;
      }
    }
    this.tag = tag;
    this.value = value;
    this.data = data;
  }

  public final CompositeDataElement getTag() {
    // Each getter returns the redirect result when isSupported is set; otherwise it returns the
    // stored field.
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", CompositeDataElement.class);
      if (result.isSupported) {
        return (CompositeDataElement) result.result;
      }
    }
    return this.tag;
  }

  public final ByteArrayWrapper getData() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", ByteArrayWrapper.class);
      if (result.isSupported) {
        return (ByteArrayWrapper) result.result;
      }
    }
    return this.data;
  }

  public final ByteArrayWrapper getValue() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", ByteArrayWrapper.class);
      if (result.isSupported) {
        return (ByteArrayWrapper) result.result;
      }
    }
    return this.value;
  }
}
