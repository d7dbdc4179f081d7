/*
 * Abstract query criteria for FaceDoToken records. Each queryable column has three public fields:
 * a single value, a list of values and a QueryOperEnum operator, and all of them start as null
 * until a caller sets them. The date columns tokenChgTime, createTime and updateTime each add a
 * From and a To field. The constructor sets the inherited orderBy to an empty string and ascendant
 * to true. FaceDoTokenQueryBean extends it without adding members.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class FaceDoTokenCoreQueryBean extends BaseQueryBean {

	/**
	 * Protected, so instances come only through subclasses such as FaceDoTokenQueryBean.
	 */
	protected  FaceDoTokenCoreQueryBean() {
		super();
		// An empty sort column with ascending order; ItemDelLogCoreQueryBean is the one bean here
		// that presets logOid descending instead.
		orderBy = "";
		ascendant = true;
	}
	
	public java.lang.Integer recOid = null;
	public java.util.List<java.lang.Integer> recOidValues = null;
	public QueryOperEnum recOidOper = null;

	public java.lang.String tid = null;
	public java.util.List<java.lang.String> tidValues = null;
	public QueryOperEnum tidOper = null;

	public java.lang.Integer deviceOid = null;
	public java.util.List<java.lang.Integer> deviceOidValues = null;
	public QueryOperEnum deviceOidOper = null;

	public java.lang.String deviceId = null;
	public java.util.List<java.lang.String> deviceIdValues = null;
	public QueryOperEnum deviceIdOper = null;

	public java.lang.String model = null;
	public java.util.List<java.lang.String> modelValues = null;
	public QueryOperEnum modelOper = null;

	/**
	 * osType criteria take ClientTypeEnum values, not strings.
	 */
	public ClientTypeEnum osType = null;
	public java.util.List<ClientTypeEnum> osTypeValues = null;
	public QueryOperEnum osTypeOper = null;

	public java.lang.String osVersion = null;
	public java.util.List<java.lang.String> osVersionValues = null;
	public QueryOperEnum osVersionOper = null;

	public java.lang.String appVersion = null;
	public java.util.List<java.lang.String> appVersionValues = null;
	public QueryOperEnum appVersionOper = null;

	public java.lang.String token = null;
	public java.util.List<java.lang.String> tokenValues = null;
	public QueryOperEnum tokenOper = null;

	/**
	 * Date columns carry From and To bounds next to the single value and value list; the non-date
	 * columns above have none.
	 */
	public java.util.Date tokenChgTime = null;
	public java.util.List<java.util.Date> tokenChgTimeValues = null;
	public java.util.Date tokenChgTimeFrom = null;
	public java.util.Date tokenChgTimeTo = null;
	public QueryOperEnum tokenChgTimeOper = null;

	public java.util.Date createTime = null;
	public java.util.List<java.util.Date> createTimeValues = null;
	public java.util.Date createTimeFrom = null;
	public java.util.Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	public java.util.Date updateTime = null;
	public java.util.List<java.util.Date> updateTimeValues = null;
	public java.util.Date updateTimeFrom = null;
	public java.util.Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;
}
