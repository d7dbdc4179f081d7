/*
 * Holds the search criteria for service records. Each column has a single value, a list of values
 * and a QueryOperEnum operator, and the two date columns also get From/To bounds. Every criterion
 * field starts null, so a new bean states no condition until a caller fills some in. The
 * constructor sets an empty sort order and ascending direction on the fields inherited from
 * BaseQueryBean. SvcQueryBean is the concrete subclass built from it.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

abstract public class SvcCoreQueryBean extends BaseQueryBean {
    /** svcCode - Service Code */
    public String svcCode = null;
    /**
     * Like every column here, svcCode has three slots that all default to null: the single value
     * above, this list of values and the operator below.
     */
    public List<String> svcCodeValues = null;
    public QueryOperEnum svcCodeOper = null;
    /** svcProxyJndi - Service Proxy JNDI name */
    public String svcProxyJndi = null;
    public List<String> svcProxyJndiValues = null;
    public QueryOperEnum svcProxyJndiOper = null;
    /** name - Service Name */
    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;
    /** info - Service Information */
    public String info = null;
    public List<String> infoValues = null;
    public QueryOperEnum infoOper = null;
    /** hasAweb - Has Administration Web Console? */
    public Boolean hasAweb = null;
    public List<Boolean> hasAwebValues = null;
    public QueryOperEnum hasAwebOper = null;
    /** hasUweb - Has Users Web Application? */
    public Boolean hasUweb = null;
    public List<Boolean> hasUwebValues = null;
    public QueryOperEnum hasUwebOper = null;
    /** createTime - Create Date Time */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * Only the date columns carry a From/To pair beside their value, list and operator, which
     * gives createTime and updateTime room for a range.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    /** updateTime - Last Update Date Time */
    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;
    /** totalFunctions - Total Functions */
    public Integer totalFunctions = null;
    public List<Integer> totalFunctionsValues = null;
    public QueryOperEnum totalFunctionsOper = null;
    /** contextPath - Context Path */
    public String contextPath = null;
    public List<String> contextPathValues = null;
    public QueryOperEnum contextPathOper = null;


    protected SvcCoreQueryBean() {
        super();
        // The empty orderBy and ascendant=true are the starting state of every instance; a caller
        // assigns orderBy afterwards to choose a sort column.
        orderBy = "";
        ascendant = true;
    }
}
