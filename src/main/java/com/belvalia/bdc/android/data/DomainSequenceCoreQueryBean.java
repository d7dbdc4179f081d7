/*
 * Query criteria for sequence rows. did and nextSeq each take a value, a value list and an
 * operator, while both timestamps also take From and To bounds. Every field starts null.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class DomainSequenceCoreQueryBean extends BaseQueryBean {
    public String did = null;
	public List<String> didValues = null;
	public QueryOperEnum didOper = null;

	public Integer nextSeq = null;
	public List<Integer> nextSeqValues = null;
	public QueryOperEnum nextSeqOper = null;

	public java.util.Date createTime = null;
	public List<java.util.Date> createTimeValues = null;
	public java.util.Date createTimeFrom = null;
	public java.util.Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	public java.util.Date updateTime = null;
	public List<java.util.Date> updateTimeValues = null;
	public java.util.Date updateTimeFrom = null;
	public java.util.Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;

    /**
     * Leaves the inherited orderBy empty and ascending, unlike the timer log bean, which orders by
     * logOid descending.
     */
    protected DomainSequenceCoreQueryBean() {
    	orderBy = "";
    	ascendant = true;
    }
}
