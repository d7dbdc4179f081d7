/*
 * Describes a search over assert-log records with one group of public fields per column, filled in
 * by the caller. Each group has a single value, a list of values and a QueryOperEnum operator, and
 * all of them start as null. logTime is the only column that also has a From/To range.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class ClientAssertLogCoreQueryBean extends BaseQueryBean {

    /**
     * The same single-value, list and operator trio repeats for every column below.
     */
    public Integer logOid = null;

    public List<Integer> logOidValues = null;

    public QueryOperEnum logOidOper = null;

    public String uid = null;

    public List<String> uidValues = null;

    public QueryOperEnum uidOper = null;

    public String loginId = null;

    public List<String> loginIdValues = null;

    public QueryOperEnum loginIdOper = null;

    public String sessionId = null;

    public List<String> sessionIdValues = null;

    public QueryOperEnum sessionIdOper = null;

    public ClientTypeEnum clientType = null;

    public List<ClientTypeEnum> clientTypeValues = null;

    public QueryOperEnum clientTypeOper = null;

    public String clientModel = null;

    public List<String> clientModelValues = null;

    public QueryOperEnum clientModelOper = null;

    public String clientOs = null;

    public List<String> clientOsValues = null;

    public QueryOperEnum clientOsOper = null;

    public String clientHwId = null;

    public List<String> clientHwIdValues = null;

    public QueryOperEnum clientHwIdOper = null;

    public String appVersion = null;

    public List<String> appVersionValues = null;

    public QueryOperEnum appVersionOper = null;

    public Date logTime = null;

    public List<Date> logTimeValues = null;

    /**
     * logTimeFrom and logTimeTo are the only range pair in this bean.
     */
    public Date logTimeFrom = null;

    public Date logTimeTo = null;

    public QueryOperEnum logTimeOper = null;

    public String fileName = null;

    public List<String> fileNameValues = null;

    public QueryOperEnum fileNameOper = null;

    public Integer errorLine = null;

    public List<Integer> errorLineValues = null;

    public QueryOperEnum errorLineOper = null;

    public String errorCode = null;

    public List<String> errorCodeValues = null;

    public QueryOperEnum errorCodeOper = null;

    public String errorMsg = null;

    public List<String> errorMsgValues = null;

    public QueryOperEnum errorMsgOper = null;

    public String uri = null;

    public List<String> uriValues = null;

    public QueryOperEnum uriOper = null;

    public String stackTrace = null;

    public List<String> stackTraceValues = null;

    public QueryOperEnum stackTraceOper = null;

    /**
     * The constructor is protected, so only subclasses such as ClientAssertLogQueryBean are
     * created; it sets the inherited sort fields to logOid, descending, until a caller changes
     * them.
     */
    protected ClientAssertLogCoreQueryBean() {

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
