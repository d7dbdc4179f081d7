/*
 * Holds search criteria over reference table version records, with a value, a Values list and a
 * QueryOperEnum per field. Dates and timestamps add From and To bounds. It can nest criteria for
 * the owning table, and the constructor presets the inherited ordering to empty and ascending.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

public abstract class RefTableVersionCoreQueryBean extends BaseQueryBean
{
    /**
     * Each criterion starts null, so an untouched field sets no criterion.
     */
    public java.lang.Integer versionOid = null;

    public java.util.List<java.lang.Integer> versionOidValues = null;

    public QueryOperEnum versionOidOper = null;

    public java.lang.Integer tblOid = null;

    public java.util.List<java.lang.Integer> tblOidValues = null;

    public QueryOperEnum tblOidOper = null;

    public java.lang.String version = null;

    public java.util.List<java.lang.String> versionValues = null;

    public QueryOperEnum versionOper = null;

    /**
     * Both validity dates take From and To bounds as CalDate values.
     */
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

    /**
     * The data file field has only the value, list and operator, with no range bounds.
     */
    public T3File data = null;

    public java.util.List<T3File> dataValues = null;

    public QueryOperEnum dataOper = null;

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
     * Nested criteria for the owning table; null means none.
     */
    public RefTableQueryBean refTableSqb = null;

    /**
     * Protected, so only subclasses can build it; orderBy starts empty and ascendant true.
     */
    protected RefTableVersionCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
