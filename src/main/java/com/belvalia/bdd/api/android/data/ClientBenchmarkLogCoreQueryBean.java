/*
 * Describes a search over benchmark-log records with one group of public fields per column, filled
 * in by the caller. Each group has a single value, a list of values and a QueryOperEnum operator,
 * and all of them start as null. The column types carry over, so Long timestamps take Long lists,
 * and only logTime adds a From/To range.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class ClientBenchmarkLogCoreQueryBean extends BaseQueryBean {

    public Integer logOid = null;

    public List<Integer> logOidValues = null;

    public QueryOperEnum logOidOper = null;

    public String uid = null;

    public List<String> uidValues = null;

    public QueryOperEnum uidOper = null;

    public String sessionId = null;

    public List<String> sessionIdValues = null;

    public QueryOperEnum sessionIdOper = null;

    public String appVersion = null;

    public List<String> appVersionValues = null;

    public QueryOperEnum appVersionOper = null;

    public ClientTypeEnum clientType = null;

    public List<ClientTypeEnum> clientTypeValues = null;

    public QueryOperEnum clientTypeOper = null;

    public String clientOs = null;

    public List<String> clientOsValues = null;

    public QueryOperEnum clientOsOper = null;

    public String clientModel = null;

    public List<String> clientModelValues = null;

    public QueryOperEnum clientModelOper = null;

    public String threadName = null;

    public List<String> threadNameValues = null;

    public QueryOperEnum threadNameOper = null;

    public String fileInfo = null;

    public List<String> fileInfoValues = null;

    public QueryOperEnum fileInfoOper = null;

    public String methodStartState = null;

    public List<String> methodStartStateValues = null;

    public QueryOperEnum methodStartStateOper = null;

    public String methodEndState = null;

    public List<String> methodEndStateValues = null;

    public QueryOperEnum methodEndStateOper = null;

    /**
     * The timestamp and diff columns are Long, so their value lists must hold Long, not Integer.
     */
    public Long startTimestamp = null;

    public List<Long> startTimestampValues = null;

    public QueryOperEnum startTimestampOper = null;

    public Long enterBgdTimestamp = null;

    public List<Long> enterBgdTimestampValues = null;

    public QueryOperEnum enterBgdTimestampOper = null;

    public Long startBgdDiff = null;

    public List<Long> startBgdDiffValues = null;

    public QueryOperEnum startBgdDiffOper = null;

    public Integer execTime = null;

    public List<Integer> execTimeValues = null;

    public QueryOperEnum execTimeOper = null;

    public Date logTime = null;

    public List<Date> logTimeValues = null;

    /**
     * logTimeFrom and logTimeTo form the only range pair, while every other column matches by
     * value, list or operator.
     */
    public Date logTimeFrom = null;

    public Date logTimeTo = null;

    public QueryOperEnum logTimeOper = null;

    /**
     * The constructor is protected, so only subclasses such as ClientBenchmarkLogQueryBean are
     * created; it sets the inherited sort fields to logOid, descending, until a caller changes
     * them.
     */
    protected ClientBenchmarkLogCoreQueryBean() {

        /**
         * Default sorting field
         */
        orderBy = "logOid";

        /**
         * Default descendant, [logOid] desc
         */
        ascendant = false;
    }
}
