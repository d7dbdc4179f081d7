/*
 * Holds search criteria for employee payroll records, with one group of fields for each column of
 * EmpPayrollCoreEbo, in the same order. Each group has a single value, a list of values and a
 * QueryOperEnum, and the Date and CalDate columns add From and To bounds. Nested EmployeeQueryBean
 * and PayrollQueryBean fields hold criteria for the related employee and payroll. Every field
 * starts null.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class EmpPayrollCoreQueryBean extends BaseQueryBean
{
    /**
     * The same pattern repeats for every column below: the plain field holds one value, the Values
     * list holds several, and the Oper field holds a QueryOperEnum for that column.
     */
    public Integer empPayrollOid = null;

    public java.util.List<Integer> empPayrollOidValues = null;

    public QueryOperEnum empPayrollOidOper = null;

    public Integer empOid = null;

    public java.util.List<Integer> empOidValues = null;

    public QueryOperEnum empOidOper = null;

    public Integer payrollOid = null;

    public java.util.List<Integer> payrollOidValues = null;

    public QueryOperEnum payrollOidOper = null;

    /**
     * Money columns get single and list values but no From and To bounds. Only the Date and
     * CalDate columns have those.
     */
    public Money totalAmount = null;

    public java.util.List<Money> totalAmountValues = null;

    public QueryOperEnum totalAmountOper = null;

    /**
     * The notify status criteria are NotifyStatusEnum constants, so the list form can name several
     * statuses at once.
     */
    public NotifyStatusEnum notifyStatus = null;

    public java.util.List<NotifyStatusEnum> notifyStatusValues = null;

    public QueryOperEnum notifyStatusOper = null;

    /**
     * notifyTime, revokeTime, createTime and updateTime are java.util.Date values. The onboard,
     * resign, effect, start and end dates below are CalDate.
     */
    public java.util.Date notifyTime = null;

    public java.util.List<java.util.Date> notifyTimeValues = null;

    public java.util.Date notifyTimeFrom = null;

    public java.util.Date notifyTimeTo = null;

    public QueryOperEnum notifyTimeOper = null;

    public Integer notifySenderOid = null;

    public java.util.List<Integer> notifySenderOidValues = null;

    public QueryOperEnum notifySenderOidOper = null;

    public java.util.Date revokeTime = null;

    public java.util.List<java.util.Date> revokeTimeValues = null;

    public java.util.Date revokeTimeFrom = null;

    public java.util.Date revokeTimeTo = null;

    public QueryOperEnum revokeTimeOper = null;

    public Integer revokeSenderOid = null;

    public java.util.List<Integer> revokeSenderOidValues = null;

    public QueryOperEnum revokeSenderOidOper = null;

    public String empName = null;

    public java.util.List<String> empNameValues = null;

    public QueryOperEnum empNameOper = null;

    /**
     * The CalDate range fields follow the same From/To shape as the Date ones, but their bounds
     * are CalDate objects.
     */
    public CalDate onboardDate = null;

    public java.util.List<CalDate> onboardDateValues = null;

    public CalDate onboardDateFrom = null;

    public CalDate onboardDateTo = null;

    public QueryOperEnum onboardDateOper = null;

    public CalDate resignDate = null;

    public java.util.List<CalDate> resignDateValues = null;

    public CalDate resignDateFrom = null;

    public CalDate resignDateTo = null;

    public QueryOperEnum resignDateOper = null;

    public CalDate effectDate = null;

    public java.util.List<CalDate> effectDateValues = null;

    public CalDate effectDateFrom = null;

    public CalDate effectDateTo = null;

    public QueryOperEnum effectDateOper = null;

    /**
     * infoItems and empInfo are plain String columns here, just as in the record class, so
     * criteria on them are whole strings.
     */
    public String infoItems = null;

    public java.util.List<String> infoItemsValues = null;

    public QueryOperEnum infoItemsOper = null;

    public String empInfo = null;

    public java.util.List<String> empInfoValues = null;

    public QueryOperEnum empInfoOper = null;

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

    public String empId = null;

    public java.util.List<String> empIdValues = null;

    public QueryOperEnum empIdOper = null;

    public String payrollName = null;

    public java.util.List<String> payrollNameValues = null;

    public QueryOperEnum payrollNameOper = null;

    public CalDate startDate = null;

    public java.util.List<CalDate> startDateValues = null;

    public CalDate startDateFrom = null;

    public CalDate startDateTo = null;

    public QueryOperEnum startDateOper = null;

    public CalDate endDate = null;

    public java.util.List<CalDate> endDateValues = null;

    public CalDate endDateFrom = null;

    public CalDate endDateTo = null;

    public QueryOperEnum endDateOper = null;

    /**
     * settleData criteria take whole MemberSettleData objects, or a list of them, and have no
     * range bounds.
     */
    public MemberSettleData settleData = null;

    public java.util.List<MemberSettleData> settleDataValues = null;

    public QueryOperEnum settleDataOper = null;

    /**
     * empState criteria are PalEmpStateEnum constants, either a single one or a list.
     */
    public PalEmpStateEnum empState = null;

    public java.util.List<PalEmpStateEnum> empStateValues = null;

    public QueryOperEnum empStateOper = null;

    /**
     * These hold criteria on the related employee and payroll as full query beans rather than
     * oids, and they start null.
     */
    public EmployeeQueryBean employeeSqb = null;

    public PayrollQueryBean payrollSqb = null;

    /**
     * The class is abstract and this constructor is protected, so it runs only through subclasses
     * such as EmpPayrollQueryBean. It sets the inherited orderBy to empty and ascendant to true.
     */
    protected EmpPayrollCoreQueryBean()
    {
        this.orderBy = "";
        this.ascendant = true;
    }
}
