/*
 * Filter fields for querying tenant-to-category map records, built on BaseQueryBean. Each column
 * gets a single value, a list of values and a QueryOperEnum operator. createTime also gets from/to
 * bounds, and two nested query beans carry criteria on the tenant and category sides.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class TenantCatMapCoreQueryBean extends BaseQueryBean {
    /** A tuple key with 1 fields */
    public Integer mapOid = null;

    public List<Integer> mapOidValues = null;

    public QueryOperEnum mapOidOper = null;

    public Integer tenantOid = null;

    public List<Integer> tenantOidValues = null;

    public QueryOperEnum tenantOidOper = null;

    public Integer catOid = null;

    public List<Integer> catOidValues = null;

    public QueryOperEnum catOidOper = null;

    public Date createTime = null;

    /** Range from */
    public Date createTimeFrom = null;

    /** Range to */
    public Date createTimeTo = null;

    public List<Date> createTimeValues = null;

    public QueryOperEnum createTimeOper = null;

    public TenantQueryBean tenantSqb = null;

    public CategoryQueryBean categorySqb = null;

    /**
     * Protected, so only subclasses such as TenantCatMapQueryBean build it; every new instance
     * starts with ascending order.
     */
    protected TenantCatMapCoreQueryBean() {
        orderBy = ""; // no default order by
        ascendant = true;
    }
}
