/*
 * Carries filter criteria for ContactUploadLog queries. Each column has a single value, a list of
 * values and a QueryOperEnum operator, and logTime also has From and To bounds for a range.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

abstract public class ContactUploadLogCoreQueryBean extends BaseQueryBean {

    public java.lang.Integer logOid = null;
    public List<java.lang.Integer> logOidValues = null;
    public QueryOperEnum logOidOper = null;

    public java.lang.String uid = null;
    public List<java.lang.String> uidValues = null;
    public QueryOperEnum uidOper = null;

    public BrandTypeEnum brandType = null;
    public List<BrandTypeEnum> brandTypeValues = null;
    public QueryOperEnum brandTypeOper = null;

    public java.lang.Integer totalCtcCount = null;
    public List<java.lang.Integer> totalCtcCountValues = null;
    public QueryOperEnum totalCtcCountOper = null;

    public java.lang.Integer validCtcCount = null;
    public List<java.lang.Integer> validCtcCountValues = null;
    public QueryOperEnum validCtcCountOper = null;

    public java.lang.Integer matchedCount = null;
    public List<java.lang.Integer> matchedCountValues = null;
    public QueryOperEnum matchedCountOper = null;

    public java.util.Date logTime = null;
    public List<java.util.Date> logTimeValues = null;
    /**
     * Only the Date column gets From/To bounds; the numeric and text columns have just value, list
     * and operator.
     */
    public java.util.Date logTimeFrom = null;
    public java.util.Date logTimeTo = null;
    public QueryOperEnum logTimeOper = null;




    /**
     * Protected, so only subclasses such as ContactUploadLogQueryBean are created. The inherited
     * defaults sort by logOid descending, so unless a caller changes them the highest logOid comes
     * first.
     */
    protected ContactUploadLogCoreQueryBean() {
        orderBy = "logOid";
        ascendant = false;
    }

}
