package com.sylatix.mchipengine.emvtags.data.holder;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.utils.LoggerFactory;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public abstract class TagHolder<T>
{
  public T value;
  public MChipLogger logger;
  
  /**
   * The logger is created here so subclass constructors, which run after this one, can log
   * straight away.
   */
  public TagHolder()
  {
    logger = LoggerFactory.createLogger();
  }
}
