/*
 * Holds query criteria for API call logs. Each column has a single value, a list of values and a
 * QueryOperEnum operator, and logTime also takes From and To bounds. The fields mirror
 * ApiInvokeLogCoreEbo column for column. The bean only stores criteria and applies none itself.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Description: [BDC-ApiInvokeLog][ApiInvokeLog]API請求紀錄檔
 */
public abstract class ApiInvokeLogCoreQueryBean extends BaseQueryBean {

    /**
     * LOGOID
     */
    public Integer logOid = null;
    public List<Integer> logOidValues = null;
    public QueryOperEnum logOidOper = null;

    /**
     * 來源IP
     */
    public String clientIp = null;
    public List<String> clientIpValues = null;
    public QueryOperEnum clientIpOper = null;

    /**
     * 請求URI
     */
    public String requestUri = null;
    public List<String> requestUriValues = null;
    public QueryOperEnum requestUriOper = null;

    /**
     * 是否呼叫成功
     */
    public Boolean apiSucc = null;
    public List<Boolean> apiSuccValues = null;
    public QueryOperEnum apiSuccOper = null;

    /**
     * SERVERNAME
     */
    public String serverName = null;
    public List<String> serverNameValues = null;
    public QueryOperEnum serverNameOper = null;

    /**
     * 國家代碼
     */
    public String country = null;
    public List<String> countryValues = null;
    public QueryOperEnum countryOper = null;

    /**
     * 作業系統
     */
    public String deviceOs = null;
    public List<String> deviceOsValues = null;
    public QueryOperEnum deviceOsOper = null;

    /**
     * APP版本
     */
    public String appVersion = null;
    public List<String> appVersionValues = null;
    public QueryOperEnum appVersionOper = null;

    /**
     * TENANTID
     */
    public String tenantId = null;
    public List<String> tenantIdValues = null;
    public QueryOperEnum tenantIdOper = null;

    /**
     * DID
     */
    public String did = null;
    public List<String> didValues = null;
    public QueryOperEnum didOper = null;

    /**
     * The userAgent and sessionId triples have no doc comments but follow the same value, list and
     * operator pattern as the documented columns.
     */
    public String userAgent = null;
    public List<String> userAgentValues = null;
    public QueryOperEnum userAgentOper = null;

    public String sessionId = null;
    public List<String> sessionIdValues = null;
    public QueryOperEnum sessionIdOper = null;

    /**
     * 建立時間
     */
    public Date logTime = null;
    public List<Date> logTimeValues = null;
    /**
     * logTimeFrom and logTimeTo give the two ends of a logTime range, the only date column
     * offering bounds here.
     */
    public Date logTimeFrom = null;
    public Date logTimeTo = null;
    public QueryOperEnum logTimeOper = null;


    /**
     * Sets orderBy to "logOid" and ascendant to false, where the rate-limit query bean uses an
     * empty orderBy and true.
     */
    protected ApiInvokeLogCoreQueryBean() {
        super();
        
        this.orderBy = "logOid";
        this.ascendant = false;
    }
}
