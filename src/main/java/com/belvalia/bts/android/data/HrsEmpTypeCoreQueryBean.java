/*
 * Query criteria for employee types. Each column pairs a single value, a list of values and a
 * QueryOperEnum operator. The two timestamps also add From and To bounds. Both account sides also
 * carry Account, TenantMember and uid fields.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class HrsEmpTypeCoreQueryBean extends BaseQueryBean {

    public Integer empTypeOid = null;
    public List<Integer> empTypeOidValues = null;
    public QueryOperEnum empTypeOidOper = null;

    public String typeName = null;
    public List<String> typeNameValues = null;
    public QueryOperEnum typeNameOper = null;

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
     * These object fields have no initializer but still default to null, like the explicitly
     * nulled ones.
     */
    public Account createAccountEbo;
    public TenantMember createAccountMemberEbo;
    public Integer createAccountOid = null;
    public List<Integer> createAccountOidValues = null;
    public QueryOperEnum createAccountOidOper = null;
    public String createAccountUid = null;

    public Account updateAccountEbo;
    public TenantMember updateAccountMemberEbo;
    public Integer updateAccountOid = null;
    public List<Integer> updateAccountOidValues = null;
    public QueryOperEnum updateAccountOidOper = null;
    public String updateAccountUid = null;

    /**
     * Leaves orderBy empty and the order ascending; callers change these inherited fields to sort
     * otherwise.
     */
    protected HrsEmpTypeCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }

}
