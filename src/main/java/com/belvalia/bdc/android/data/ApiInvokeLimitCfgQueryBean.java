package com.belvalia.bdc.android.data;

/**
 * Description: [BDC-ApiInvokeLimitCfg][ApiInvokeLimitCfg]API流量限制設定檔
 */
public class ApiInvokeLimitCfgQueryBean extends ApiInvokeLimitCfgCoreQueryBean {
}
