/*
 * Holds the filter criteria for a query over execution records, with three public fields per
 * column, plus the sort settings inherited from BaseQueryBean.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class ActRuExecutionCoreQueryBean extends BaseQueryBean {
    /**
     * Each column uses three fields: a single value, a list of values and a QueryOperEnum
     * operator. All of them start null.
     */
    public java.lang.String id = null;
    public java.util.List<java.lang.String> idValues = null;
    public QueryOperEnum idOper = null;
    public java.lang.Integer rev = null;
    public java.util.List<java.lang.Integer> revValues = null;
    public QueryOperEnum revOper = null;
    public java.lang.String procInstId = null;
    public java.util.List<java.lang.String> procInstIdValues = null;
    public QueryOperEnum procInstIdOper = null;
    public java.lang.String businessKey = null;
    public java.util.List<java.lang.String> businessKeyValues = null;
    public QueryOperEnum businessKeyOper = null;
    public java.lang.String parentId = null;
    public java.util.List<java.lang.String> parentIdValues = null;
    public QueryOperEnum parentIdOper = null;
    public java.lang.String procDefId = null;
    public java.util.List<java.lang.String> procDefIdValues = null;
    public QueryOperEnum procDefIdOper = null;
    public java.lang.String actId = null;
    public java.util.List<java.lang.String> actIdValues = null;
    public QueryOperEnum actIdOper = null;

    /**
     * The constructor is protected because the class is abstract. It sets the inherited orderBy to
     * an empty string and ascendant to false for every new bean.
     */
    protected ActRuExecutionCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = false;
    }
}
