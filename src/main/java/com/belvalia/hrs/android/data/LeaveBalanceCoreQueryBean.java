/*
 * Carries criteria for querying leave-balance records. Each column gets a single-value slot, a
 * list-of-values slot and an operator, all null until set. updateTime also has a from/to pair, and
 * employeeSqb nests criteria for a related employee. The protected constructor sets the sort
 * defaults inherited from BaseQueryBean.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public abstract class LeaveBalanceCoreQueryBean extends BaseQueryBean {

    /**
     * The update-user object fields and the uid have no values list or operator, unlike the column
     * fields below.
     */
    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    public String updateUserUid;

    /**
     * Each column repeats this pattern of scalar value, list of values and QueryOperEnum; this
     * class only holds them and applies no logic to them.
     */
    public Integer empLveBlnOid = null;
    public List<Integer> empLveBlnOidValues = null;
    public QueryOperEnum empLveBlnOidOper = null;

    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;

    public Integer leaveTypeOid = null;
    public List<Integer> leaveTypeOidValues = null;
    public QueryOperEnum leaveTypeOidOper = null;

    public String leaveTypeCode = null;
    public List<String> leaveTypeCodeValues = null;
    public QueryOperEnum leaveTypeCodeOper = null;

    public String leaveTypeName = null;
    public List<String> leaveTypeNameValues = null;
    public QueryOperEnum leaveTypeNameOper = null;

    /** balance. */
    public Float leaveBalance = null;
    public List<Float> leaveBalanceValues = null;
    public QueryOperEnum leaveBalanceOper = null;

    /** Carry over balance. */
    public Float carryOverBalance = null;
    public List<Float> carryOverBalanceValues = null;
    public QueryOperEnum carryOverBalanceOper = null;

    /** Adjusted reason. */
    public String adjReason = null;
    public List<String> adjReasonValues = null;
    public QueryOperEnum adjReasonOper = null;

    /** Information/Remarks. */
    public String leaveNoteInfo = null;
    public List<String> leaveNoteInfoValues = null;
    public QueryOperEnum leaveNoteInfoOper = null;

    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    /**
     * Range bounds exist only for updateTime; both start null and are assigned independently.
     */
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    /** Adjusted balance. */
    public Float adjLeaveBalance = null;
    public List<Float> adjLeaveBalanceValues = null;
    public QueryOperEnum adjLeaveBalanceOper = null;

    /** unit of data. */
    public String leaveDataUnitStr = null;
    public List<String> leaveDataUnitStrValues = null;
    public QueryOperEnum leaveDataUnitStrOper = null;

    /** Balance for UI. */
    public String leaveBalanceForUi = null;
    public List<String> leaveBalanceForUiValues = null;
    public QueryOperEnum leaveBalanceForUiOper = null;

    /** Carry over For UI. */
    public String carryOverForUi = null;
    public List<String> carryOverForUiValues = null;
    public QueryOperEnum carryOverForUiOper = null;

    /**
     * Nested criteria for the related employee, null by default.
     */
    public EmployeeQueryBean employeeSqb = null;

    /**
     * Only subclasses can create instances; LeaveBalanceQueryBean adds nothing, so its instances
     * start with exactly these defaults.
     */
    protected LeaveBalanceCoreQueryBean() {

        // Every new instance starts with an empty orderBy and ascending direction in the inherited
        // sort fields.
        this.orderBy = "";
        this.ascendant = true;
    }
}
