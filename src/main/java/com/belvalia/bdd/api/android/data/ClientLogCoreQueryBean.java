/*
 * Holds filter criteria for ClientLog queries. Each column has a single value, a list of values
 * and a QueryOperEnum operator, all null by default, and logTime also carries From and To Date
 * bounds. Callers set the public fields directly, and the protected constructor fixes the default
 * ordering to logOid descending through the inherited orderBy and ascendant fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;

/**
 * ClientLog's query bean - core.
 * <P>	LogOid, Uid, SessionId, ClientType, ClientModel, ClientOs, ClientHwId, AppVersion, LogFile, LogTime</P>
 *
 */
public abstract class ClientLogCoreQueryBean extends BaseQueryBean {
	public java.lang.Integer logOid = null;

	public java.util.List<Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;

	public String uid = null;

	public java.util.List<String> uidValues = null;
	public QueryOperEnum uidOper = null;

	public String sessionId = null;

	public java.util.List<String> sessionIdValues = null;
	public QueryOperEnum sessionIdOper = null;

	public ClientTypeEnum clientType = null;

	public java.util.List<ClientTypeEnum> clientTypeValues = null;
	public QueryOperEnum clientTypeOper = null;

	public String clientModel = null;

	public java.util.List<String> clientModelValues = null;
	public QueryOperEnum clientModelOper = null;

	public String clientOs = null;

	public java.util.List<String> clientOsValues = null;
	public QueryOperEnum clientOsOper = null;

	public String clientHwId = null;

	public java.util.List<String> clientHwIdValues = null;
	public QueryOperEnum clientHwIdOper = null;

	public String appVersion = null;

	public java.util.List<String> appVersionValues = null;
	public QueryOperEnum appVersionOper = null;

	/**
	 * Even the file column gets value-list and operator fields, typed as T3File.
	 */
	public T3File logFile = null;

	public java.util.List<T3File> logFileValues = null;
	public QueryOperEnum logFileOper = null;

	public Date logTime = null;

	public java.util.List<Date> logTimeValues = null;
	public java.util.Date logTimeFrom = null;
	public java.util.Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;

	// Initializing query's condition.
	protected ClientLogCoreQueryBean() {
		// default order by
		orderBy = "logOid";
		// ascendant false puts the highest logOid first, e.g. 30 before 29.
		ascendant = false;
	}
}
