/*
 * Holds search criteria over reference table records, one group per record field. Most groups have
 * three parts: a single value, a list of allowed values and a QueryOperEnum. Date fields add From
 * and To bounds for range queries. The constructor presets the inherited ordering to an empty
 * orderBy with ascendant set to true.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class RefTableCoreQueryBean extends BaseQueryBean
{
    /**
     * Each criterion follows the same triple: a single value, a Values list and an Oper; all three
     * start null, so an untouched field sets no criterion.
     */
    public java.lang.Integer tblOid = null;

    public java.util.List<java.lang.Integer> tblOidValues = null;

    public QueryOperEnum tblOidOper = null;

    public java.lang.String name = null;

    public java.util.List<java.lang.String> nameValues = null;

    public QueryOperEnum nameOper = null;

    public DefVarEnum defVar = null;

    public java.util.List<DefVarEnum> defVarValues = null;

    public QueryOperEnum defVarOper = null;

    public DefVarEnum resultDefVar = null;

    public java.util.List<DefVarEnum> resultDefVarValues = null;

    public QueryOperEnum resultDefVarOper = null;

    public LookupMethodEnum lookupMethod = null;

    public java.util.List<LookupMethodEnum> lookupMethodValues = null;

    public QueryOperEnum lookupMethodOper = null;

    public CrossRefTableBehaviorEnum crossRefTable = null;

    public java.util.List<CrossRefTableBehaviorEnum> crossRefTableValues = null;

    public QueryOperEnum crossRefTableOper = null;

    /**
     * Typed as a single String here, while the record holds countries as a list of strings.
     */
    public java.lang.String countries = null;

    public java.util.List<java.lang.String> countriesValues = null;

    public QueryOperEnum countriesOper = null;

    /**
     * Date criteria also carry From and To bounds beside the single value and the list; all four
     * start null.
     */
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

    /**
     * Criteria can target the whole version detail object, either as one value or as a list.
     */
    public RefTableVersionDetailData versionDetail = null;

    public java.util.List<RefTableVersionDetailData> versionDetailValues = null;

    public QueryOperEnum versionDetailOper = null;

    public java.lang.String paramsDispName = null;

    public java.util.List<java.lang.String> paramsDispNameValues = null;

    public QueryOperEnum paramsDispNameOper = null;

    /**
     * A single String here, whereas the record's versions field is a list.
     */
    public java.lang.String versions = null;

    public java.util.List<java.lang.String> versionsValues = null;

    public QueryOperEnum versionsOper = null;

    public java.lang.String version = null;

    public java.util.List<java.lang.String> versionValues = null;

    public QueryOperEnum versionOper = null;

    public CalDate startDate = null;

    public java.util.List<CalDate> startDateValues = null;

    public CalDate startDateFrom = null;

    public CalDate startDateTo = null;

    public QueryOperEnum startDateOper = null;

    public CalDate endDate = null;

    public java.util.List<CalDate> endDateValues = null;

    public CalDate endDateFrom = null;

    public CalDate endDateTo = null;

    public QueryOperEnum endDateOper = null;

    public java.lang.Boolean valid = null;

    public java.util.List<java.lang.Boolean> validValues = null;

    public QueryOperEnum validOper = null;

    public java.lang.String errMsg = null;

    public java.util.List<java.lang.String> errMsgValues = null;

    public QueryOperEnum errMsgOper = null;

    /**
     * Protected, so only subclasses such as RefTableQueryBean can build one; each starts with an
     * empty orderBy and ascending order.
     */
    protected RefTableCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
