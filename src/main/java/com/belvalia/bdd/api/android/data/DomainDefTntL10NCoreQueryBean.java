/*
 * Optional filter criteria for DomainDefTntL10N records in the same value, list and QueryOperEnum
 * layout. createTime and updateTime also get From and To bounds, and every field is null by
 * default. The constructor sets an empty orderBy with ascendant true, and tenantSqb nests a
 * DomainDefTntQueryBean.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class DomainDefTntL10NCoreQueryBean extends BaseQueryBean {

    public Integer dataOid = null;

    public List<Integer> dataOidValues = null;

    public QueryOperEnum dataOidOper = null;

    public Integer defTntOid = null;

    public List<Integer> defTntOidValues = null;

    public QueryOperEnum defTntOidOper = null;

    /**
     * localeVal is filtered with LocaleEnum values in both the single field and the list.
     */
    public LocaleEnum localeVal = null;

    public List<LocaleEnum> localeValValues = null;

    public QueryOperEnum localeValOper = null;

    public String tenantName = null;

    public List<String> tenantNameValues = null;

    public QueryOperEnum tenantNameOper = null;

    public String description = null;

    public List<String> descriptionValues = null;

    public QueryOperEnum descriptionOper = null;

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
     * A nested DomainDefTntQueryBean, which in turn nests a DomainDefaultQueryBean in domainSqb.
     */
    public DomainDefTntQueryBean tenantSqb = null;

    protected DomainDefTntL10NCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

}
