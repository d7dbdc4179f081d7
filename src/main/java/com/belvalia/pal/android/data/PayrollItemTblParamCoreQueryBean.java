/*
 * Abstract query template for payroll item table parameters, built on BaseQueryBean. For each
 * column it holds a single value, a list of values and a QueryOperEnum operator. The two date
 * columns also hold From and To bounds.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class PayrollItemTblParamCoreQueryBean extends BaseQueryBean {
    /**
     * The constructor is protected, so only subclasses can create an instance; it sets the
     * inherited orderBy and turns on ascending order.
     */
    protected PayrollItemTblParamCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }

    public Integer payrollItemOid = null;

    public List<Integer> payrollItemOidValues = null;

    public QueryOperEnum payrollItemOidOper = null;

    public Integer tblParamOid = null;

    public List<Integer> tblParamOidValues = null;

    public QueryOperEnum tblParamOidOper = null;

    public Integer varOid = null;

    public List<Integer> varOidValues = null;

    public QueryOperEnum varOidOper = null;

    public VariableCategoryEnum varType = null;

    public List<VariableCategoryEnum> varTypeValues = null;

    public QueryOperEnum varTypeOper = null;

    public Integer updateUserOid = null;

    public List<Integer> updateUserOidValues = null;

    public QueryOperEnum updateUserOidOper = null;

    /**
     * The update user also has Account, TenantMember and uid fields, which carry no operator or
     * value list of their own.
     */
    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    public String updateUserUid;

    public Date createTime = null;

    public List<Date> createTimeValues = null;

    /**
     * createTimeFrom and createTimeTo are kept apart from createTime and createTimeValues; the
     * update time fields follow the same pattern.
     */
    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;

    public List<Date> updateTimeValues = null;

    public Date updateTimeFrom = null;

    public Date updateTimeTo = null;

    public QueryOperEnum updateTimeOper = null;

}
