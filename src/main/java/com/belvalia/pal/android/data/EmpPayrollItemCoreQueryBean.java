/*
 * Holds search criteria for employee payroll item records, with one group of fields for each
 * column of EmpPayrollItemCoreEbo. Each group has a single value, a list of values and a
 * QueryOperEnum, and the two timestamps add From and To bounds. Four nested query beans hold
 * criteria for the related employee, payroll item, employee payroll and payroll item map. Three
 * fields hold the updating user's account, uid and member.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

public abstract class EmpPayrollItemCoreQueryBean extends BaseQueryBean
{
    /**
     * The same pattern repeats for every column below: one value, a Values list and an Oper field
     * holding a QueryOperEnum.
     */
    public Integer itemOid = null;

    public java.util.List<Integer> itemOidValues = null;

    public QueryOperEnum itemOidOper = null;

    public Integer empOid = null;

    public java.util.List<Integer> empOidValues = null;

    public QueryOperEnum empOidOper = null;

    public Integer payrollItemOid = null;

    public java.util.List<Integer> payrollItemOidValues = null;

    public QueryOperEnum payrollItemOidOper = null;

    public Integer mapOid = null;

    public java.util.List<Integer> mapOidValues = null;

    public QueryOperEnum mapOidOper = null;

    public Integer empPayrollOid = null;

    public java.util.List<Integer> empPayrollOidValues = null;

    public QueryOperEnum empPayrollOidOper = null;

    public Integer payrollOid = null;

    public java.util.List<Integer> payrollOidValues = null;

    public QueryOperEnum payrollOidOper = null;

    /**
     * Money columns, including modifiedAmount and realAmount below, take single and list values
     * but no range bounds.
     */
    public Money amount = null;

    public java.util.List<Money> amountValues = null;

    public QueryOperEnum amountOper = null;

    public Money modifiedAmount = null;

    public java.util.List<Money> modifiedAmountValues = null;

    public QueryOperEnum modifiedAmountOper = null;

    public Integer updateUserOid = null;

    public java.util.List<Integer> updateUserOidValues = null;

    public QueryOperEnum updateUserOidOper = null;

    public java.util.Date createTime = null;

    public java.util.List<java.util.Date> createTimeValues = null;

    public java.util.Date createTimeFrom = null;

    public java.util.Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    public java.util.Date updateTime = null;

    public java.util.List<java.util.Date> updateTimeValues = null;

    public java.util.Date updateTimeFrom = null;

    public java.util.Date updateTimeTo = null;

    public QueryOperEnum updateTimeOper = null;

    public Money realAmount = null;

    public java.util.List<Money> realAmountValues = null;

    public QueryOperEnum realAmountOper = null;

    /**
     * isModified is a Boolean, so its single criterion can be true, false or null, and its list
     * can hold both true and false.
     */
    public Boolean isModified = null;

    public java.util.List<Boolean> isModifiedValues = null;

    public QueryOperEnum isModifiedOper = null;

    public String empName = null;

    public java.util.List<String> empNameValues = null;

    public QueryOperEnum empNameOper = null;

    public String payrollItemName = null;

    public java.util.List<String> payrollItemNameValues = null;

    public QueryOperEnum payrollItemNameOper = null;

    public Account updateUserEbo;

    public String updateUserUid;

    public TenantMember updateUserMemberEbo;

    /**
     * These nested criteria start null. The update-user fields above have no initializer, so they
     * also start null.
     */
    public EmployeeQueryBean employeeSqb = null;

    public PayrollItemQueryBean payrollItemSqb = null;

    public EmpPayrollQueryBean empPayrollSqb = null;

    public PayrollItemMapQueryBean prItmMapSqb = null;

    /**
     * The class is abstract and this constructor is protected, so it runs only from subclasses
     * such as EmpPayrollItemQueryBean. It sets the inherited orderBy to empty and ascendant to
     * true.
     */
    protected EmpPayrollItemCoreQueryBean()
    {
        this.orderBy = "";
        this.ascendant = true;
    }
}
