/*
 * Carries the filter for EmailDomain queries, giving each column a single value, a list of values
 * and a QueryOperEnum. The two time columns also get From and To bounds. Every field starts null.
 * The constructor only sets the inherited sort fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

abstract public class EmailDomainCoreQueryBean extends BaseQueryBean {
    public Integer recOid = null;
    public List<Integer> recOidValues = null;
    public QueryOperEnum recOidOper = null;
    public String domain = null;
    public List<String> domainValues = null;
    public QueryOperEnum domainOper = null;
    public EmailDomainTypeEnum domainType = null;
    public List<EmailDomainTypeEnum> domainTypeValues = null;
    public QueryOperEnum domainTypeOper = null;
    public String info = null;
    public List<String> infoValues = null;
    public QueryOperEnum infoOper = null;
    /**
     * A time column has five filter fields (value, list, lower bound, upper bound and operator),
     * where other columns have three.
     */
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
     * Protected, so only subclasses such as EmailDomainQueryBean build it. Sets orderBy to an
     * empty string and ascendant to true.
     */
    protected EmailDomainCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
