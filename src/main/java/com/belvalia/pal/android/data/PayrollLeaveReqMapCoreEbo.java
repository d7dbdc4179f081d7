/*
 * Entity-style record for one link between a payroll and a leave request, extending AmaEbo. It
 * holds the map and payroll oids, the request id, the employee and leave type, and the leave
 * period. It also holds DayHour balance, carryover and original duration, several state enums,
 * timestamps and display strings. The key is kept separately in pk, and toString dumps every field
 * except pk, tblName and fileInfoMap.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PayrollLeaveReqMapCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(PayrollLeaveReqMapCoreEbo.class);

    public PayrollLeaveReqMapPk pk = null;

    /**
     * Defaults to the table name, so a new instance carries it without setup.
     */
    public String tblName = "PayrollLeaveReqMap";

    public Integer mapOid = null;

    public Integer payrollOid = null;

    public String leaveReqId = null;

    public Integer empOid = null;

    public Integer leaveTypeOid = null;

    public Date leaveFrom = null;

    public Date leaveTo = null;

    /**
     * balance, carryover and origDuration have no initializer, but as object fields they still
     * start null.
     */
    public DayHour balance;

    public DayHour carryover;

    /**
     * calcDuration is a String rather than a DayHour, so it is stored as text separately from
     * origDuration.
     */
    public String calcDuration = null;

    public LeaveStateEnum leaveState = null;

    public String leaveTypeName = null;

    public LeaveDurationTypeEnum leaveDurationType = null;

    public LeaveDataUnitEnum leaveDataUnit = null;

    public ChooseStateEnum chooseState = null;

    public Date createTime = null;

    public Date updateTime = null;

    public DayHour origDuration;

    /**
     * empName, durationForUi and leaveTimeForUi are plain strings held alongside the oids; nothing
     * in this class derives them from the other fields.
     */
    public String empName = null;

    public String durationForUi = null;

    public String leaveTimeForUi = null;

    /**
     * Because this is a Boolean, it has three states: null when unset, true or false.
     */
    public Boolean leaveStateChanged = null;

    /**
     * Starts as an empty HashMap, so a new instance never holds null here and entries can be added
     * directly.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("mapOid=");
            builder.append(mapOid);
            builder.append(",");
            builder.append("payrollOid=");
            builder.append(payrollOid);
            builder.append(",");
            builder.append("leaveReqId=");
            builder.append(leaveReqId);
            builder.append(",");
            builder.append("empOid=");
            builder.append(empOid);
            builder.append(",");
            builder.append("leaveTypeOid=");
            builder.append(leaveTypeOid);
            builder.append(",");
            builder.append("leaveFrom=");
            builder.append(leaveFrom);
            builder.append(",");
            builder.append("leaveTo=");
            builder.append(leaveTo);
            builder.append(",");
            // DayHour values print through their own toString, and an exception thrown there falls
            // into the catch below.
            builder.append("balance=");
            builder.append(balance);
            builder.append(",");
            builder.append("carryover=");
            builder.append(carryover);
            builder.append(",");
            builder.append("calcDuration=");
            builder.append(calcDuration);
            builder.append(",");
            builder.append("leaveState=");
            builder.append(leaveState);
            builder.append(",");
            builder.append("leaveTypeName=");
            builder.append(leaveTypeName);
            builder.append(",");
            builder.append("leaveDurationType=");
            builder.append(leaveDurationType);
            builder.append(",");
            builder.append("leaveDataUnit=");
            builder.append(leaveDataUnit);
            builder.append(",");
            builder.append("chooseState=");
            builder.append(chooseState);
            builder.append(",");
            builder.append("createTime=");
            builder.append(createTime);
            builder.append(",");
            builder.append("updateTime=");
            builder.append(updateTime);
            builder.append(",");
            builder.append("origDuration=");
            builder.append(origDuration);
            builder.append(",");
            builder.append("empName=");
            builder.append(empName);
            builder.append(",");
            builder.append("durationForUi=");
            builder.append(durationForUi);
            builder.append(",");
            builder.append("leaveTimeForUi=");
            builder.append(leaveTimeForUi);
            builder.append(",");
            builder.append("leaveStateChanged=");
            builder.append(leaveStateChanged);
            // The closing bracket is appended only when every append before it succeeded.
            builder.append("]");
        } catch(Exception e) {
            // Logs the failure at warn level and returns whatever text was built before the
            // exception.
            logger.warn("dbgstr failed", e);
        }        return builder.toString();
    }
}
