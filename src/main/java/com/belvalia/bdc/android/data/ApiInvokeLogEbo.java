package com.belvalia.bdc.android.data;

/**
 * Description: [BDC-ApiInvokeLog][ApiInvokeLog]API請求紀錄檔
 */
public class ApiInvokeLogEbo extends ApiInvokeLogCoreEbo {
}
