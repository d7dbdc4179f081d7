/*
 * Holds the filter and sort settings for querying tenant user log records. Most columns come as a
 * triple: a single value, a list of values and a QueryOperEnum. logTime also takes From and To
 * bounds, while userUid has only a single value. The three Sqb fields hold nested query beans of
 * other types, and userMemberEbo and userEbo carry a TenantMember and an Account alongside the
 * filters.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class TenantUserLogCoreQueryBean extends BaseQueryBean {

    public Integer logOid = null;
    public List<Integer> logOidValues = null;
    public QueryOperEnum logOidOper = null;

    public Date logTime = null;
    public List<Date> logTimeValues = null;
    public Date logTimeFrom = null;
    public Date logTimeTo = null;
    public QueryOperEnum logTimeOper = null;

    public Integer mapOid = null;
    public List<Integer> mapOidValues = null;
    public QueryOperEnum mapOidOper = null;

    public Integer tenantOid = null;
    public List<Integer> tenantOidValues = null;
    public QueryOperEnum tenantOidOper = null;

    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;

    public String tenantName = null;
    public List<String> tenantNameValues = null;
    public QueryOperEnum tenantNameOper = null;

    public Integer userOid = null;
    public List<Integer> userOidValues = null;
    public QueryOperEnum userOidOper = null;

    public String userUid;

    public TenantUserOperationEnum operation = null;
    public List<TenantUserOperationEnum> operationValues = null;
    public QueryOperEnum operationOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

    public String remark = null;
    public List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;


    public TenantQueryBean tenantSqb = null;
    public TenantUserMapQueryBean userMapSqb = null;
    public UserQueryBean createUserSqb = null;

    public TenantMember userMemberEbo;
    public Account userEbo;

    /**
     * Protected, so instances come only through subclasses such as TenantUserLogQueryBean. It sets
     * the inherited sort defaults to orderBy "logOid" with ascendant false, and these stay in
     * force unless changed after construction.
     */
    protected TenantUserLogCoreQueryBean() {
        orderBy = "logOid";
        ascendant = false;
    }
}
