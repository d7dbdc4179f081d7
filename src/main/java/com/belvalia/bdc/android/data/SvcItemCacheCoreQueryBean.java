/*
 * Query criteria for cache rows. Each column has a single value, a Values list and an Oper.
 * createTime alone also gets createTimeFrom and createTimeTo bounds. The constructor clears the
 * single values and sets ascending default ordering.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class SvcItemCacheCoreQueryBean extends BaseQueryBean {

	public String itemKey;
	public java.util.List<String> itemKeyValues;
	public QueryOperEnum itemKeyOper;

	public String tid;
	public java.util.List<String> tidValues;
	public QueryOperEnum tidOper;

	public AppCodeTypeEnum appCodeType;
	public java.util.List<AppCodeTypeEnum> appCodeTypeValues;
	public QueryOperEnum appCodeTypeOper;

	public String tblName;
	public java.util.List<String> tblNameValues;
	public QueryOperEnum tblNameOper;

	public String appRecordId;
	public java.util.List<String> appRecordIdValues;
	public QueryOperEnum appRecordIdOper;

	public String value;
	public java.util.List<String> valueValues;
	public QueryOperEnum valueOper;

	public java.util.Date createTime;
	public java.util.List<java.util.Date> createTimeValues;
	/**
	 * These range bounds are not reset by the constructor, so they start as Java's default null.
	 */
	public java.util.Date createTimeFrom;
	public java.util.Date createTimeTo;
	public QueryOperEnum createTimeOper;

    protected SvcItemCacheCoreQueryBean() {
        super();
        itemKey = null;
        tid = null;
        appCodeType = null;
        tblName = null;
        appRecordId = null;
        value = null;
        createTime = null;
        // The inherited ordering fields are set after super(), so these defaults win over the base
        // class's.
        orderBy = "";
        ascendant = true;
    }
}
