package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * 默认线程池调用
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface ThreadPoolService {

    /**
     * 执行任务 并发
     * 
     * @param runnable 待执行任务
     * @param mark 唯一标识，非必填
     */
    public void execute(final Runnable runnable, String mark);

    /**
     * 执行任务 进程内顺序执行
     * 
     * @param runnable 待执行任务
     * @param mark 唯一标识，非必填
     */
    public void executeSerially(final Runnable runnable, String mark);
}
