/*
 * Holds the search criteria for tenant-application log rows, with a value, a list of values and an
 * operator for every column, and a From/To range for logTime. Three nested query beans can add
 * criteria on the tenant, the tenant-app map and the creating user. Every criterion starts null,
 * and the constructor sets an empty sort column and ascending order.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

abstract public class TenantAppLogCoreQueryBean extends BaseQueryBean {
    /** logOid - Log Object Identifier */
    public Integer logOid = null;
    public List<Integer> logOidValues = null;
    public QueryOperEnum logOidOper = null;


    /** logTime - Log date time */
    public Date logTime = null;
    public List<Date> logTimeValues = null;
    /**
     * logTime is the only column here with a From/To pair, which gives room for a time range
     * besides a single value or a list.
     */
    public Date logTimeFrom = null;
    public Date logTimeTo = null;
    public QueryOperEnum logTimeOper = null;
    /** mapOid - Map Object Identifier */
    public Integer mapOid = null;
    public List<Integer> mapOidValues = null;
    public QueryOperEnum mapOidOper = null;
    /** tenantOid - Tenant Object Identifier */
    public Integer tenantOid = null;
    public List<Integer> tenantOidValues = null;
    public QueryOperEnum tenantOidOper = null;
    /** tid - Tenant alphanumeric identifier */
    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    /** tenantName - Tenant Name */
    public String tenantName = null;
    public List<String> tenantNameValues = null;
    public QueryOperEnum tenantNameOper = null;
    /** appCode - Application Code */
    public String appCode = null;
    public List<String> appCodeValues = null;
    public QueryOperEnum appCodeOper = null;
    /** operation - Operation */
    public TenantAppOperationEnum operation = null;
    public List<TenantAppOperationEnum> operationValues = null;
    public QueryOperEnum operationOper = null;
    /** createUserOid - Create user Object Identifier */
    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    /** remark - Remark */
    public String remark = null;
    public List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;


    /**
     * Each nested bean starts null; a caller assigns one to attach criteria on the related table.
     */
    public TenantQueryBean  tenantSqb = null;
    public TenantAppMapQueryBean  appMapSqb = null;
    public UserQueryBean  createUserSqb = null;

    protected TenantAppLogCoreQueryBean() {
        super();
        // These defaults on the inherited fields apply until a caller changes them.
        orderBy = "";
        ascendant = true;
    }
}
