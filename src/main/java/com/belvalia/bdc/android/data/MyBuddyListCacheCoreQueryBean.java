/*
 * Query criteria over uid, did, value and createTime. Each column has a single value, a list of
 * values and an operator, and createTime also has a from/to range. Every criterion starts null.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

@SuppressWarnings("serial")
public abstract class MyBuddyListCacheCoreQueryBean extends BaseQueryBean {
    public String uid = null;
    public List<String> uidValues = null;
    public QueryOperEnum uidOper  = null;
    public String did = null;
    public List<String> didValues = null;
    public QueryOperEnum didOper  = null;
    public String value = null;
    public List<String> valueValues = null;
    public QueryOperEnum valueOper  = null;
    public java.util.Date createTime = null;
    public List<java.util.Date> createTimeValues = null;
    public java.util.Date createTimeFrom = null;
    public java.util.Date createTimeTo = null;
    public QueryOperEnum createTimeOper  = null;

    /**
     * Protected, so instances come only from subclasses. It sets an empty orderBy and ascending
     * order as defaults.
     */
    protected MyBuddyListCacheCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
