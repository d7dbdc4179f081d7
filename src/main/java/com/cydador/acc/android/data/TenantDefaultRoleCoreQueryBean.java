/*
 * Describes a search over TenantDefaultRole records. For each column it carries a single value, a
 * list of values and a QueryOperEnum, and it can nest query beans for the related tenant, app, app
 * roles and app map. The class is abstract with a protected constructor, so
 * TenantDefaultRoleQueryBean is the concrete type.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

abstract public class TenantDefaultRoleCoreQueryBean extends BaseQueryBean {
    protected TenantDefaultRoleCoreQueryBean() {
        // Sets the inherited orderBy to an empty string and ascendant to true, whereas
        // TenantLogCoreQueryBean uses logOid and false.
        orderBy = "";
        ascendant = true;
    }

    /**
     * Every criterion field defaults to null, so a new bean carries no column criteria until a
     * caller fills some in.
     */
    public Integer defaultRoleOid = null;
    public List<Integer> defaultRoleOidValues = null;
    public QueryOperEnum defaultRoleOidOper = null;

    public Integer appMapOid = null;
    public List<Integer> appMapOidValues = null;
    public QueryOperEnum appMapOidOper = null;

    public Integer tenantOid = null;
    public List<Integer> tenantOidValues = null;
    public QueryOperEnum tenantOidOper = null;

    public String appCode = null;
    public List<String> appCodeValues = null;
    public QueryOperEnum appCodeOper = null;

    public TenantUserTypeEnum userType = null;
    public List<TenantUserTypeEnum> userTypeValues = null;
    public QueryOperEnum userTypeOper = null;

    public String roleCode = null;
    public List<String> roleCodeValues = null;
    public QueryOperEnum roleCodeOper = null;

    public String mwebRoleCode = null;
    public List<String> mwebRoleCodeValues = null;
    public QueryOperEnum mwebRoleCodeOper = null;

    /**
     * Date columns add From and To fields alongside the value, list and operator trio that the
     * other columns have.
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
     * Nested beans mirror the linked objects of TenantDefaultRoleCoreEbo: tenantSqb for tenantEbo,
     * appSqb for appEbo, appRoleSqb and mgmtRoleSqb for the two role slots, and appMapSqb for
     * appMapEbo.
     */
    public TenantQueryBean tenantSqb = null;

    public AppQueryBean appSqb = null;

    public AppRoleQueryBean appRoleSqb = null;

    public AppRoleQueryBean mgmtRoleSqb = null;

    public TenantAppMapQueryBean appMapSqb = null;
}
