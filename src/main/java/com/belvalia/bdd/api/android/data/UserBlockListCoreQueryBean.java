/*
 * Holds search criteria for UserBlockList rows. Each column gets a value, a values list and a
 * QueryOperEnum slot, createTime adds From and To bounds, and every slot starts null.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class UserBlockListCoreQueryBean extends BaseQueryBean {
    /**
     * Defaults ordering to an empty orderBy with ascendant true, the same defaults
     * UserAlertCoreQueryBean uses.
     */
    protected UserBlockListCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

    public Integer blockOid = null;
    public List<Integer> blockOidValues = null;
    public QueryOperEnum blockOidOper = null;

    public Integer userOid = null;
    public List<Integer> userOidValues = null;
    public QueryOperEnum userOidOper = null;

    public Integer tenantOid = null;
    public List<Integer> tenantOidValues = null;
    public QueryOperEnum tenantOidOper = null;

    public String remark = null;
    public List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    /**
     * These six linked-object and uid fields have no Values or Oper companions, unlike the column
     * trios above. The object fields have no initializer, so Java defaults them to null as well.
     */
    public Account userEbo;
    public TenantMember userMemberEbo;
    public String userUid = null;
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid = null;
}
