package com.ralvovo.ama.service;

import java.util.Currency;

/**
 * 国际化金额展示
 * 
 */
public interface MoneyRetrieverService extends AppService {

    /**
     * 通过currencyCode 获取 Currency 对象
     */
    public Currency getCurrency(String currencyCode);

    /**
     * 通过currencyCode 获取 金额符号
     */
    public String getCurrencySymbol(String currencyCode);

    /**
     * 使用 currencyCode 获取 货币代码
     */
    public String getCurrencyCode(String currencyCode);
}
