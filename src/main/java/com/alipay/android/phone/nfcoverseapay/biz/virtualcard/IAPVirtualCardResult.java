package com.alipay.android.phone.nfcoverseapay.biz.virtualcard;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * 卡操作执行后回调结果
 *
 * 几个错误码
 * 0000：success
 * 0001：网络or内部异常
 * 0002：内部异常
 * 0003：正在开卡中
 * 0004：当前卡状态错误
 * 0005: 会话失败
 * 0006: 凭据补充失败
 * 0007. 重置失败
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface IAPVirtualCardResult<T> {

    /**
     * 当前卡操作成功
     */
    String VIRTUAL_CARD_ERROR_CODE_SUCCESS               = "0000";

    /**
     * 网络or内部异常
     */
    String VIRTUAL_CARD_ERROR_CODE_NET_EXCEPTION         = "0001";

    /**
     * 内部异常
     */
    String VIRTUAL_CARD_ERROR_CODE_INNER_EXCEPTION       = "0002";

    /**
     * 正在开卡队列中
     */
    String VIRTUAL_CARD_ERROR_CODE_IN_ISSUE_PROGRESS     = "0003";

    /**
     * 卡状态异常
     */
    String VIRTUAL_CARD_ERROR_CODE_ERROR_CARD_STATUS     = "0004";

    /**
     * 会话失败
     */
    String VIRTUAL_CARD_ERROR_CODE_ERROR_SESSION_FAILED  = "0005";
    /**
     * 凭据补充失败
     */
    String VIRTUAL_CARD_ERROR_CODE_ERROR_REPLENISH_FAILED  = "0006";

    /**
     * 端侧重置失败
     */
    String VIRTUAL_CARD_ERROR_CODE_ERROR_RESET_FAILED    = "0007";

    /**
     * 虚拟卡未激活
     */
    int    VIRTUAL_ISSUE_CARD_RESULT_INACTIVE            = 0;

    /**
     * 虚拟卡已激活，但无可用凭据
     */
    int    VIRTUAL_ISSUE_CARD_RESULT_ACTIVE_WITHOUT_CREDENTIALS            = 1;

    /**
     * 虚拟卡激活状态
     */
    int    VIRTUAL_ISSUE_CARD_RESULT_ACTIVE              = 2;

    /**
     * 凭据拉取失败
     */
    int    VIRTUAL_CREDENTIALS_FETCH_FAILED              = 0;

    /**
     * 凭据拉取成功
     */
    int    VIRTUAL_CREDENTIALS_FETCH_SUCCESS             = 1;

    /**
     * @param result 卡操作结果
     * @param resultCode 卡操作返回码
     * @param resultMessage 提示信息，可为null
     */
    void onResult(T result, String resultCode, String resultMessage);

}
