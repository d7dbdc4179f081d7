/*
 * Query criteria for short-code records, holding a value, a value list and a QueryOperEnum for
 * each of itemKey, shortCode and itemId. createTime also has From and To bounds.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class SvcItemShortCodeCoreQueryBean extends BaseQueryBean {

    public String itemKey = null;
    public List<String> itemKeyValues = null;
    public QueryOperEnum itemKeyOper = null;
    public String shortCode = null;
    public List<String> shortCodeValues = null;
    public QueryOperEnum shortCodeOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public String itemId = null;
    public List<String> itemIdValues = null;
    public QueryOperEnum itemIdOper = null;

    /**
     * Subclass-only constructor that sets the inherited orderBy to an empty string and ascendant
     * to true.
     */
    protected SvcItemShortCodeCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
