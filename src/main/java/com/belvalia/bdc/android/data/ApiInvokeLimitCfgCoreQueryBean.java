/*
 * Holds query criteria for rate-limit settings. Each column offers a single value, a list of
 * values and a QueryOperEnum operator, and the two date columns also offer From and To bounds.
 * This class only holds the criteria and applies none of them, leaving interpretation to code that
 * reads a BaseQueryBean.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Description: [BDC-ApiInvokeLimitCfg][ApiInvokeLimitCfg]API流量限制設定檔
 */
public abstract class ApiInvokeLimitCfgCoreQueryBean extends BaseQueryBean {

    /**
     * CFGOID
     */
    public Integer cfgOid = null;
    public List<Integer> cfgOidValues = null;
    public QueryOperEnum cfgOidOper = null;

    /**
     * 請求URI
     */
    public String requestUri = null;
    public List<String> requestUriValues = null;
    public QueryOperEnum requestUriOper = null;

    /**
     * 請求間隔時間(秒)
     */
    public Integer limitIntvl = null;
    public List<Integer> limitIntvlValues = null;
    public QueryOperEnum limitIntvlOper = null;

    /**
     * 最大請求次數
     */
    public Integer maxCount = null;
    public List<Integer> maxCountValues = null;
    public QueryOperEnum maxCountOper = null;

    /**
     * 是否啟用
     */
    public Boolean enable = null;
    public List<Boolean> enableValues = null;
    public QueryOperEnum enableOper = null;

    /**
     * 建立時間
     */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * createTimeFrom and createTimeTo give the two ends of a range on createTime; the same pattern
     * follows for updateTime.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    /**
     * 最後一次更新時間
     */
    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;


    /**
     * Sets orderBy to an empty string rather than a column name and ascendant to true, unlike the
     * log query bean, which orders by "logOid" with ascendant false.
     */
    protected ApiInvokeLimitCfgCoreQueryBean() {
        super();
        
        this.orderBy = "";
        this.ascendant = true;
    }
}
