/*
 * Declares the filter fields for querying tenant-user mapping rows. Each column comes as a single
 * value, a list of values and a QueryOperEnum operator, all null by default. The two date columns
 * also carry From and To bounds.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class TenantUserMapExtCoreQueryBean extends BaseQueryBean {

    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    public String uid = null;
    public List<String> uidValues = null;
    public QueryOperEnum uidOper = null;
    public Boolean allowNormalNotif = null;
    public List<Boolean> allowNormalNotifValues = null;
    public QueryOperEnum allowNormalNotifOper = null;
    public Boolean allowChatNotif = null;
    public List<Boolean> allowChatNotifValues = null;
    public QueryOperEnum allowChatNotifOper = null;
    public Boolean allowChatNotifChange = null;
    public List<Boolean> allowChatNotifChangeValues = null;
    public QueryOperEnum allowChatNotifChangeOper = null;
    public Boolean deleted = null;
    public List<Boolean> deletedValues = null;
    public QueryOperEnum deletedOper = null;
    /**
     * The single value, value list, From and To bounds are separate fields, and nothing here
     * relates them or checks that From precedes To.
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
     * Protected, so only subclasses or classes in this package can call it. It sets the inherited
     * orderBy to an empty string and ascendant to true.
     */
    protected TenantUserMapExtCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
