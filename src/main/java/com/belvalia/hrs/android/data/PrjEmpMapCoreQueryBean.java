/*
 * Carries search criteria for PrjEmpMap rows as public fields on top of BaseQueryBean. Each column
 * has a single value, a Values list and a QueryOperEnum operator, and createTime and updateTime
 * also get From and To bounds. It keeps the same create and update user object fields as
 * PrjEmpMapCoreEbo and nests query beans for the related project and employee.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

/**
 * QueryBean for Ebo {@link PrjEmpMapCoreEbo}
 */
public abstract class PrjEmpMapCoreQueryBean extends BaseQueryBean {
    public Integer                           mapOid        = null;
    public java.util.List<Integer>           mapOidValues  = null;
    public QueryOperEnum                     mapOidOper    = null;
    public Integer                           prjOid        = null;
    public java.util.List<Integer>           prjOidValues  = null;
    public QueryOperEnum                     prjOidOper    = null;
    public Integer                           empOid        = null;
    public java.util.List<Integer>           empOidValues  = null;
    public QueryOperEnum                     empOidOper    = null;
    public Integer                           updateEmpOid  = null;
    public java.util.List<Integer>           updateEmpOidValues = null;
    public QueryOperEnum                     updateEmpOidOper = null;
    public Integer                           createUserOid = null;
    public java.util.List<Integer>           createUserOidValues = null;
    public QueryOperEnum                     createUserOidOper = null;
    public Integer                           updateUserOid = null;
    public java.util.List<Integer>           updateUserOidValues = null;
    public QueryOperEnum                     updateUserOidOper = null;
    /**
     * createTime and updateTime are the only columns here with From and To range fields.
     */
    public java.util.Date                    createTime    = null;
    public java.util.List<java.util.Date>    createTimeValues = null;
    public java.util.Date                    createTimeFrom = null;
    public java.util.Date                    createTimeTo  = null;
    public QueryOperEnum                     createTimeOper = null;
    public java.util.Date                    updateTime    = null;
    public java.util.List<java.util.Date>    updateTimeValues = null;
    public java.util.Date                    updateTimeFrom = null;
    public java.util.Date                    updateTimeTo  = null;
    public QueryOperEnum                     updateTimeOper = null;
    /**
     * These have no initializers, so the user objects stay null until set.
     */
    public Account updateUserEbo;
    public TenantMember              updateUserMemberEbo;
    public String                  updateUserUid;
    public Account createUserEbo;
    public TenantMember              createUserMemberEbo;
    public String                  createUserUid;


    /**
     * Named after projectEbo and employeeEbo in PrjEmpMapCoreEbo; both start null.
     */
    public ProjectQueryBean projectSqb = null;

    public EmployeeQueryBean employeeSqb = null;

    /**
     * Assigned after super(), so an empty orderBy and ascendant true replace the BaseQueryBean
     * constructor's values. PrjEmpLogCoreQueryBean instead uses logOid with ascendant false.
     */
    protected PrjEmpMapCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }
}
