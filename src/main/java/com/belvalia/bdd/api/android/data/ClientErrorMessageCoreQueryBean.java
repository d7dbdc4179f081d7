/*
 * Holds filter criteria for querying ClientErrorMessage records. For each column it keeps a single
 * value, a list of values and a QueryOperEnum operator, all starting as null, and logTime also
 * carries From and To bounds. Callers set the public fields directly. The protected constructor
 * fixes the default ordering through the orderBy and ascendant fields inherited from
 * BaseQueryBean. statOid and statsSqb link a message query to the ClientErrorStats entity, and
 * ClientErrorMessageQueryBean is the concrete subclass that gets instantiated.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;

/**
 * ClientErrorMessage's query bean - core.
 * <P>	LogOid, LogTime, LoginId, SessionId, Action, ClientErrorCode, ServerErrorCode, ErrorMsg
	, ClientType, ClientModel, ClientOs, ClientHwId, AppVersion, BrandType, ClientIp, Time, Uid
	, DispName, Locale, Remark, StatOid</P>
 *
 */
public abstract class ClientErrorMessageCoreQueryBean extends BaseQueryBean {
	public Integer logOid = null;

	/**
	 * Every column follows the same triple of a single value, a list of values and an operator;
	 * when all three are null, that column has been given no criterion.
	 */
	public java.util.List<Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;

	public Date logTime = null;

	public java.util.List<Date> logTimeValues = null;
	/**
	 * logTime is the only column in this bean with From and To fields, which give it bounds on top
	 * of the value and value-list forms.
	 */
	public java.util.Date logTimeFrom = null;
	public java.util.Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;

	public String loginId = null;

	public java.util.List<String> loginIdValues = null;
	public QueryOperEnum loginIdOper = null;

	public String sessionId = null;

	public java.util.List<String> sessionIdValues = null;
	public QueryOperEnum sessionIdOper = null;

	/**
	 * Enumerated columns (action, clientType, brandType) hold enum constants rather than raw
	 * codes, and their value lists are typed the same way.
	 */
	public ActionEnum112AEnum action = null;

	public java.util.List<ActionEnum112AEnum> actionValues = null;
	public QueryOperEnum actionOper = null;

	public String clientErrorCode = null;

	public java.util.List<String> clientErrorCodeValues = null;
	public QueryOperEnum clientErrorCodeOper = null;

	public String serverErrorCode = null;

	public java.util.List<String> serverErrorCodeValues = null;
	public QueryOperEnum serverErrorCodeOper = null;

	public String errorMsg = null;

	public java.util.List<String> errorMsgValues = null;
	public QueryOperEnum errorMsgOper = null;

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

	public BrandTypeEnum brandType = null;

	public java.util.List<BrandTypeEnum> brandTypeValues = null;
	public QueryOperEnum brandTypeOper = null;

	public String clientIp = null;

	public java.util.List<String> clientIpValues = null;
	public QueryOperEnum clientIpOper = null;

	/**
	 * time is a Long, unlike the Date-typed logTime, and it has only the value, list and operator
	 * forms, with no From/To bounds.
	 */
	public Long time = null;

	public java.util.List<Long> timeValues = null;
	public QueryOperEnum timeOper = null;

	public String uid = null;

	public java.util.List<String> uidValues = null;
	public QueryOperEnum uidOper = null;

	public String dispName = null;

	public java.util.List<String> dispNameValues = null;
	public QueryOperEnum dispNameOper = null;

	public String locale = null;

	public java.util.List<String> localeValues = null;
	public QueryOperEnum localeOper = null;

	public String remark = null;

	public java.util.List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;

	public Integer statOid = null;

	public java.util.List<Integer> statOidValues = null;
	public QueryOperEnum statOidOper = null;

	/** Associative entity for table 'ClientErrorStats' */
	public ClientErrorStatsQueryBean statsSqb = null;

	// Initializing query's condition.
	protected ClientErrorMessageCoreQueryBean() {
		// default order by
		orderBy = "logOid";
		// With ascendant false the default logOid ordering runs from the largest key down, e.g.
		// oids 12, 11, 10 in that order.
		ascendant = false;
	}
}
