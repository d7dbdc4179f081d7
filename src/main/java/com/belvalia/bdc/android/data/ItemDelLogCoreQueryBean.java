/*
 * Abstract query criteria for ItemDelLog rows, matching the seven columns of ItemDelLogCoreEbo.
 * Each column has a value, a value list and a QueryOperEnum operator, all null by default, and
 * logTime adds From and To bounds. It is the one query bean here whose constructor presets a sort:
 * logOid with ascendant false.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class ItemDelLogCoreQueryBean extends BaseQueryBean {

	protected  ItemDelLogCoreQueryBean() {
		super();
		// The other query beans here leave orderBy empty with ascendant true; this one sorts on
		// logOid, descending.
		orderBy = "logOid";
		ascendant = false;
	}
	
	public java.lang.Integer logOid = null;
	public java.util.List<java.lang.Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;

	public java.lang.String tid = null;
	public java.util.List<java.lang.String> tidValues = null;
	public QueryOperEnum tidOper = null;

	public java.lang.String appCode = null;
	public java.util.List<java.lang.String> appCodeValues = null;
	public QueryOperEnum appCodeOper = null;

	public java.lang.String tblName = null;
	public java.util.List<java.lang.String> tblNameValues = null;
	public QueryOperEnum tblNameOper = null;

	public java.lang.String recordId = null;
	public java.util.List<java.lang.String> recordIdValues = null;
	public QueryOperEnum recordIdOper = null;

	public java.lang.String deleterUid = null;
	public java.util.List<java.lang.String> deleterUidValues = null;
	public QueryOperEnum deleterUidOper = null;

	/**
	 * logTime is the only date column, so it alone has the From and To range fields.
	 */
	public java.util.Date logTime = null;
	public java.util.List<java.util.Date> logTimeValues = null;
	public java.util.Date logTimeFrom = null;
	public java.util.Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;
}
