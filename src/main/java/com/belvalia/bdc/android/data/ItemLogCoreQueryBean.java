/*
 * Abstract query criteria for ItemLog rows, covering the twelve columns of ItemLogCoreEbo. Each
 * column has a value, a value list and a QueryOperEnum operator, all null by default, and logTime
 * alone adds From and To bounds. The constructor sets an empty orderBy and ascending order.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class ItemLogCoreQueryBean extends BaseQueryBean {

	/**
	 * Defaults to an empty orderBy with ascendant true, unlike ItemDelLogCoreQueryBean, which
	 * presets logOid descending.
	 */
	protected  ItemLogCoreQueryBean() {
		super();
		orderBy = "";
		ascendant = true;
	}
	
	public java.lang.String logUuid = null;
	public java.util.List<java.lang.String> logUuidValues = null;
	public QueryOperEnum logUuidOper = null;

	public java.lang.String logId = null;
	public java.util.List<java.lang.String> logIdValues = null;
	public QueryOperEnum logIdOper = null;

	public java.lang.String tid = null;
	public java.util.List<java.lang.String> tidValues = null;
	public QueryOperEnum tidOper = null;

	public java.lang.String appCode = null;
	public java.util.List<java.lang.String> appCodeValues = null;
	public QueryOperEnum appCodeOper = null;

	/**
	 * Enum columns such as appCodeType and action take lists of their enum type rather than
	 * strings.
	 */
	public AppCodeTypeEnum appCodeType = null;
	public java.util.List<AppCodeTypeEnum> appCodeTypeValues = null;
	public QueryOperEnum appCodeTypeOper = null;

	public java.lang.String tblName = null;
	public java.util.List<java.lang.String> tblNameValues = null;
	public QueryOperEnum tblNameOper = null;

	public java.lang.String recordId = null;
	public java.util.List<java.lang.String> recordIdValues = null;
	public QueryOperEnum recordIdOper = null;

	public LogActionEnum action = null;
	public java.util.List<LogActionEnum> actionValues = null;
	public QueryOperEnum actionOper = null;

	public java.lang.String editorUid = null;
	public java.util.List<java.lang.String> editorUidValues = null;
	public QueryOperEnum editorUidOper = null;

	/**
	 * A plain String here, though ItemLogCoreEbo and ItemLogDetailCoreData hold textParams as a
	 * List of String.
	 */
	public java.lang.String textParams = null;
	public java.util.List<java.lang.String> textParamsValues = null;
	public QueryOperEnum textParamsOper = null;

	/**
	 * The one date column in this bean, and so the only one with From and To bounds.
	 */
	public java.util.Date logTime = null;
	public java.util.List<java.util.Date> logTimeValues = null;
	public java.util.Date logTimeFrom = null;
	public java.util.Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;

	/**
	 * itemLogKey is a string column with the same value, list and operator triple.
	 */
	public java.lang.String itemLogKey = null;
	public java.util.List<java.lang.String> itemLogKeyValues = null;
	public QueryOperEnum itemLogKeyOper = null;
}
