/*
 * Abstract base for data elements: it holds one value of type T in a public field for subclasses
 * to fill and gets its logger at construction, so subclasses can log through d.
 */
package com.sylatix.mchipengine.emvtags.b.b;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public abstract class processQrcTransaction<T>
{
  public T MChipEngine_2;
  public MChipLogger logger;
  
  public processQrcTransaction()
  {
    // Runs before any subclass constructor body, so logger is already set when subclass
    // constructors use it.
    logger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
  }

  // The elements log through this, under their own logger.
  protected final void d(String format, Object... args)
  {
    logger.d(format, args);
  }
}
