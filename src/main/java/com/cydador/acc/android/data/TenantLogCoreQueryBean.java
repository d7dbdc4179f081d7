/*
 * Describes a search over TenantLog records, with a value, a value list and a QueryOperEnum per
 * column, and nested query beans for the creating user and the tenant. The class is abstract, so
 * TenantLogQueryBean is the concrete type.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

abstract public class TenantLogCoreQueryBean extends BaseQueryBean {
    protected TenantLogCoreQueryBean() {
        // Sets the inherited orderBy to logOid and ascendant to false, unlike the empty string and
        // true in TenantDefaultRoleCoreQueryBean.
        orderBy = "logOid";
        ascendant = false;
    }

    public Integer logOid = null;
    public List<Integer> logOidValues = null;
    public QueryOperEnum logOidOper = null;

    /**
     * logTime is the one Date column, so it alone has From and To fields.
     */
    public Date logTime = null;
    public List<Date> logTimeValues = null;
    public Date logTimeFrom = null;
    public Date logTimeTo = null;
    public QueryOperEnum logTimeOper = null;

    public Integer tenantOid = null;
    public List<Integer> tenantOidValues = null;
    public QueryOperEnum tenantOidOper = null;

    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;

    public String tenantName = null;
    public List<String> tenantNameValues = null;
    public QueryOperEnum tenantNameOper = null;

    public TenantOperationEnum operation = null;
    public List<TenantOperationEnum> operationValues = null;
    public QueryOperEnum operationOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

    public String remark = null;
    public List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;

    /**
     * createUserSqb and tenantSqb match the createUserEbo and tenantEbo slots of TenantLogCoreEbo,
     * and both start null.
     */
    public UserQueryBean createUserSqb = null;

    public TenantQueryBean tenantSqb = null;
}
