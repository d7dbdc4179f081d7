/*
 * Holds search criteria over reference table parameter records, with a value, a Values list and a
 * QueryOperEnum per field, plus From and To bounds for the two timestamps. It can also carry
 * criteria for the owning table, and the constructor presets the inherited ordering to empty and
 * ascending.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class RefTableParamCoreQueryBean extends BaseQueryBean
{
    /**
     * All criteria start null, so only the fields a caller sets take part in the search.
     */
    public java.lang.Integer paramOid = null;

    public java.util.List<java.lang.Integer> paramOidValues = null;

    public QueryOperEnum paramOidOper = null;

    public java.lang.Integer tblOid = null;

    public java.util.List<java.lang.Integer> tblOidValues = null;

    public QueryOperEnum tblOidOper = null;

    public TableParamTypeEnum paramType = null;

    public java.util.List<TableParamTypeEnum> paramTypeValues = null;

    public QueryOperEnum paramTypeOper = null;

    public DefVarEnum defVar = null;

    public java.util.List<DefVarEnum> defVarValues = null;

    public QueryOperEnum defVarOper = null;

    /**
     * Timestamps add From and To bounds beside the value and the list.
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
     * Nested criteria for the owning table, held as a full RefTableQueryBean; null means none.
     */
    public RefTableQueryBean refTableSqb = null;

    /**
     * Protected, so only subclasses can construct it; orderBy starts empty and ascendant true.
     */
    protected RefTableParamCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
