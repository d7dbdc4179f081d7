/*
 * Holds optional filter criteria for querying payroll-to-leave-request map rows, with one group of
 * public fields per column. Most columns get three fields: a single value, a list of values and a
 * QueryOperEnum. The Date columns leaveFrom, leaveTo, createTime and updateTime also get From and
 * To fields. Every field starts null, and the protected constructor, run by subclasses such as
 * PayrollLeaveReqMapQueryBean, sets the inherited sort settings.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class PayrollLeaveReqMapCoreQueryBean extends BaseQueryBean {
    public Integer mapOid = null;

    public List<Integer> mapOidValues = null;

    public QueryOperEnum mapOidOper = null;

    public Integer payrollOid = null;

    public List<Integer> payrollOidValues = null;

    public QueryOperEnum payrollOidOper = null;

    public String leaveReqId = null;

    public List<String> leaveReqIdValues = null;

    public QueryOperEnum leaveReqIdOper = null;

    public Integer empOid = null;

    public List<Integer> empOidValues = null;

    public QueryOperEnum empOidOper = null;

    public Integer leaveTypeOid = null;

    public List<Integer> leaveTypeOidValues = null;

    public QueryOperEnum leaveTypeOidOper = null;

    /**
     * leaveFrom is the first column with the two extra Date fields, From and To. The DayHour,
     * String, enum and Boolean columns below have only the value, list and operator fields.
     */
    public Date leaveFrom = null;

    public List<Date> leaveFromValues = null;

    public Date leaveFromFrom = null;

    public Date leaveFromTo = null;

    public QueryOperEnum leaveFromOper = null;

    public Date leaveTo = null;

    public List<Date> leaveToValues = null;

    public Date leaveToFrom = null;

    public Date leaveToTo = null;

    public QueryOperEnum leaveToOper = null;

    public DayHour balance = null;

    public List<DayHour> balanceValues = null;

    public QueryOperEnum balanceOper = null;

    public DayHour carryover = null;

    public List<DayHour> carryoverValues = null;

    public QueryOperEnum carryoverOper = null;

    public String calcDuration = null;

    public List<String> calcDurationValues = null;

    public QueryOperEnum calcDurationOper = null;

    /**
     * The enum columns leaveState, leaveDurationType, leaveDataUnit and chooseState take lists of
     * their own enum type, so a value list cannot mix constants from different enums.
     */
    public LeaveStateEnum leaveState = null;

    public List<LeaveStateEnum> leaveStateValues = null;

    public QueryOperEnum leaveStateOper = null;

    public String leaveTypeName = null;

    public List<String> leaveTypeNameValues = null;

    public QueryOperEnum leaveTypeNameOper = null;

    public LeaveDurationTypeEnum leaveDurationType = null;

    public List<LeaveDurationTypeEnum> leaveDurationTypeValues = null;

    public QueryOperEnum leaveDurationTypeOper = null;

    public LeaveDataUnitEnum leaveDataUnit = null;

    public List<LeaveDataUnitEnum> leaveDataUnitValues = null;

    public QueryOperEnum leaveDataUnitOper = null;

    public ChooseStateEnum chooseState = null;

    public List<ChooseStateEnum> chooseStateValues = null;

    public QueryOperEnum chooseStateOper = null;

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
     * origDuration, like balance and carryover, is a DayHour column, so its single value and its
     * list both hold DayHour objects rather than Date or Integer.
     */
    public DayHour origDuration = null;

    public List<DayHour> origDurationValues = null;

    public QueryOperEnum origDurationOper = null;

    public String empName = null;

    public List<String> empNameValues = null;

    public QueryOperEnum empNameOper = null;

    public String durationForUi = null;

    public List<String> durationForUiValues = null;

    public QueryOperEnum durationForUiOper = null;

    public String leaveTimeForUi = null;

    public List<String> leaveTimeForUiValues = null;

    public QueryOperEnum leaveTimeForUiOper = null;

    /**
     * leaveStateChanged is a nullable Boolean, so its null default stays distinct from both true
     * and false.
     */
    public Boolean leaveStateChanged = null;

    public List<Boolean> leaveStateChangedValues = null;

    public QueryOperEnum leaveStateChangedOper = null;


    /**
     * This is protected because the class is abstract. It leaves every filter field null and sets
     * only the inherited sort fields: orderBy to an empty string and ascendant to true.
     */
    protected PayrollLeaveReqMapCoreQueryBean() {
        orderBy = "";
        ascendant = true;

    }
}
