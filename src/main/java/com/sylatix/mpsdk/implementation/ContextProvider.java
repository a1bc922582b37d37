/*
 * Declares one method that supplies an Android Context to code given an implementation.
 */
package com.sylatix.mpsdk.implementation;

import android.content.Context;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay" ,Level="product", ExportJarName="unknown", Product="NFC海外支付")
public abstract interface ContextProvider
{
  public abstract Context getContext();
}
