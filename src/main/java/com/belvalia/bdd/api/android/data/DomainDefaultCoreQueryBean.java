/*
 * Abstract search criteria for DomainDefault records: each field has a single value, a list of
 * values and a QueryOperEnum operator, and the two timestamps also get From and To bounds. Every
 * criterion starts null.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class DomainDefaultCoreQueryBean extends BaseQueryBean {

    public Integer defOid = null;
    public List<Integer> defOidValues = null;
    public QueryOperEnum defOidOper = null;
    public BrandTypeEnum brandType = null;
    public List<BrandTypeEnum> brandTypeValues = null;
    public QueryOperEnum brandTypeOper = null;
    public DomainTypeEnum domainType = null;
    public List<DomainTypeEnum> domainTypeValues = null;
    public QueryOperEnum domainTypeOper = null;
    public Boolean enabled = null;
    public List<Boolean> enabledValues = null;
    public QueryOperEnum enabledOper = null;
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    /**
     * Sets the inherited orderBy to an empty string and ascendant to true, so each fresh bean
     * starts with those settings.
     */
    protected DomainDefaultCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
