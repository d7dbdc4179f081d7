/*
 * Carries search criteria for PrjEmpLog rows as public fields on top of BaseQueryBean. Each column
 * has a single value, a Values list and a QueryOperEnum operator, and logTime also gets From and
 * To bounds. It holds the same creating-user objects as the Ebo and four nested query beans for
 * the related map, project, employee and creating employee. Its constructor sets orderBy to logOid
 * with ascendant false, unlike the PreviousCalendar and PrjEmpMap query beans.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

/**
 * QueryBean for Ebo {@link PrjEmpLogCoreEbo}
 */
public abstract class PrjEmpLogCoreQueryBean extends BaseQueryBean {
    public Integer                           logOid         = null;
    public java.util.List<Integer>           logOidValues   = null;
    public QueryOperEnum                     logOidOper     = null;
    public java.util.Date                    logTime        = null;
    public java.util.List<java.util.Date>    logTimeValues  = null;
    public java.util.Date                    logTimeFrom    = null;
    public java.util.Date                    logTimeTo      = null;
    public QueryOperEnum                     logTimeOper    = null;
    public Integer                           mapOid         = null;
    public java.util.List<Integer>           mapOidValues   = null;
    public QueryOperEnum                     mapOidOper     = null;
    public Integer                           prjOid         = null;
    public java.util.List<Integer>           prjOidValues   = null;
    public QueryOperEnum                     prjOidOper     = null;
    public Integer                           empOid         = null;
    public java.util.List<Integer>           empOidValues   = null;
    public QueryOperEnum                     empOidOper     = null;
    public String                            prjName        = null;
    public java.util.List<String>            prjNameValues  = null;
    public QueryOperEnum                     prjNameOper    = null;
    public String                            empName        = null;
    public java.util.List<String>            empNameValues  = null;
    public QueryOperEnum                     empNameOper    = null;
    /**
     * Operation criteria take PrjEmpOperationEnum constants, either one value or a list.
     */
    public PrjEmpOperationEnum               operation      = null;
    public java.util.List<PrjEmpOperationEnum>  operationValues = null;
    public QueryOperEnum                     operationOper  = null;
    public String                            remark         = null;
    public java.util.List<String>            remarkValues   = null;
    public QueryOperEnum                     remarkOper     = null;
    public Integer                           createEmpOid   = null;
    public java.util.List<Integer>           createEmpOidValues = null;
    public QueryOperEnum                     createEmpOidOper = null;
    public Integer                           createUserOid  = null;
    public java.util.List<Integer>           createUserOidValues = null;
    public QueryOperEnum                     createUserOidOper = null;
    /**
     * These mirror the creating-user fields of PrjEmpLogCoreEbo and have no initializer, so they
     * are null by default.
     */
    public Account createUserEbo;
    public TenantMember              createUserMemberEbo;
    public String                  createUserUid;


    public PrjEmpMapQueryBean prjEmpMapSqb = null;

    public ProjectQueryBean projectSqb = null;

    /**
     * employeeSqb and createEmployeeSqb are both EmployeeQueryBean, one per employee link,
     * matching employeeEbo and createEmployeeEbo in the Ebo.
     */
    public EmployeeQueryBean employeeSqb = null;

    public EmployeeQueryBean createEmployeeSqb = null;

    /**
     * Assigned after super(), so orderBy logOid and ascendant false override whatever the
     * BaseQueryBean constructor set.
     */
    protected PrjEmpLogCoreQueryBean() {
        super();
        orderBy = "logOid";
        ascendant = false;
    }
}
