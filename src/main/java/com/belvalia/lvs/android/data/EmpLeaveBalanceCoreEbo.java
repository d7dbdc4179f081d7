/*
 * Carries one leave-balance record as public fields, all starting null except tblName and
 * fileInfoMap. The record includes Integer ids with Enc string companions, a state, grant and
 * carry-over dates, audit times and account ids, and balances kept both as DayHour and as Float.
 * It also holds adjustment inputs and results and many preformatted display strings. Related
 * objects, account records and action or change-log lists sit alongside, but nothing in this class
 * sets them. Only reqFile has accessors, and toString builds a debug string of the scalar fields,
 * warning through slf4j if that fails.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpLeaveBalanceCoreEbo extends AmaEbo
{
    /**
     * Used only in toString, to report a failure while building the debug string.
     */
    private static final Logger logger = LoggerFactory.getLogger(EmpLeaveBalanceCoreEbo.class);

    //fields
    public EmpLeaveBalancePk pk = null;
    /**
     * This is the only scalar field with a non-null default, and it is left out of the toString
     * output.
     */
    public String tblName = "EmpLeaveBalance";
    /**
     * Each Integer id here has a String partner of the same name plus Enc (empLveBlnOid, empOid,
     * leaveTypeOid, depOid). toString prints only the Integer side.
     */
    public Integer empLveBlnOid = null;
	public String empLveBlnOidEnc = null;
    public Integer empOid = null;
	public String empOidEnc = null;
    public Integer leaveTypeOid = null;
    public String leaveTypeOidEnc = null;
    public StateEnum state = null;
    /**
     * These two dates are CalDate values, while the four audit times that follow use
     * java.util.Date.
     */
    public CalDate lastDailyGrantDate = null;
    public CalDate lastCarryOverDate = null;
    public Date createTime = null;
    public Date updateTime = null;
    public Date stateChgTime = null;
    public Date hrUpdateTime = null;
    public Integer createAccountOid = null;
    public Integer updateAccountOid = null;
    /**
     * Balances are held as DayHour. leaveBalance, carryOverBalance, defaultLveQuota and
     * lastCarryOverBalance further down hold Float figures under parallel names, and no code here
     * converts between the two sets.
     */
    public DayHour balance = null;
    public DayHour carryover = null;
    public DayHour defaultBalance = null;
    public DayHour lastCarryover = null;
    public String yearOfSvcGrantDayStr = null;
    public Integer depOid = null;
    public String depOidEnc = null;
    /**
     * Adjustment fields as Float change amounts and results, with a String reason. All stay null
     * until a caller assigns them.
     */
    public Float chgLeaveBalance = null;
    public Float chgCarryOver = null;
    public String chgAdjReason = null;
    public Float adjLeaveBalance = null;
    public Float chgBlnResult = null;
    public Float chgCarryOverResult = null;
    public String empName = null;
    public String empId = null;
    /**
     * Display strings are held separately from the numeric fields. A null one appears as "null" in
     * toString, because StringBuilder appends null that way.
     */
    public String leaveBalanceForUi = null;
    public String carryOverForUi = null;
    /**
     * These Boolean wrappers can be null as well as true or false. Unboxing a null one into a
     * boolean throws NullPointerException.
     */
    public Boolean isLeaveUnitDay = null;
    public String leaveDataUnitStr = null;
    public String updateEmpName = null;
    public Boolean isAdjust = null;
    public Float workHour = null;
    public LeaveDurationTypeEnum lveDurationType = null;
    public Boolean sysInitRecForUi = null;
    public QueryYearForYearlyBlnEnum queryYearType = null;
    public String yearlyBlnForUi = null;
    public String yearlyCarryOverForUi = null;
    public String totalAdjBln = null;
    public String totalLveReqBln = null;
    public String leaveBalanceFor006Ui = null;
    public String carryOverFor006Ui = null;
    public String balanceDays = null;
    public String balanceHours = null;
    public String remainBlnThisYearStr = null;
    public String currentYearEntForUi = null;
    public String currAvailBlnForUi = null;
    /**
     * Float counterparts of the DayHour balances above. Being wrappers, they too may be null.
     */
    public Float leaveBalance = null;
    public Float carryOverBalance = null;
    public Float defaultLveQuota = null;
    public Float lastCarryOverBalance = null;
    public LeaveDataUnitEnum leaveDataUnit = null;
    public UiLeaveDataUnitEnum uiLeaveDataUnit = null;
    public UploadFileInfo reqFile = null;
    public String leaveTypeInfoForUi = null;
    public Integer yosGrantMonth = null;
    public Integer yosGrantDay = null;
    public String oridGrantDayStr = null;

    //relationship
	public List<EmpLveBlnActionEbo> empLveBlnActionList;
	public List<EmpLveBlnChgLogEbo> empLveBlnChgLogList;
    public List<EmpLveBlnCfgActionEbo> empLveBlnCfgActionList;
    /**
     * Unlike the lists, this map is created with each instance, so it starts empty rather than
     * null.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    /**
     * Each related object is paired with a String AppId field. None of these objects or AppIds
     * appears in toString.
     */
    public HrsDepartmentEbo depEbo = null;
    public String depAppId = null;
    public LeaveTypeCodeEbo leaveTypeEbo = null;
    public String leaveTypeAppId = null;
    public LvsEmployeeEbo lvsEmpEbo = null;
    public String lvsEmpAppId = null;
    public HrsEmployeeEbo hrsEmpEbo = null;
    public String hrsEmpAppId = null;
    /**
     * These have no initializer, which for object fields still means null. They sit next to the
     * Integer createAccountOid and updateAccountOid above but are not linked to them by any code
     * here.
     */
    public Account createAccountEbo; 
    public TenantMember createAccountMemberEbo; 
    public String createAccountUid; 
    public Account updateAccountEbo; 
    public TenantMember updateAccountMemberEbo; 
    public String updateAccountUid; 

    /**
     * Returns the stored reference itself. Because reqFile is public, this getter and its setter
     * are not the only way to read or change it.
     */
    public UploadFileInfo getReqFile()
    {
        return reqFile;
    }

    public void setReqFile(UploadFileInfo reqFile)
    {
        this.reqFile = reqFile;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Prints the class name and hex identity hash, then every field from empLveBlnOid to
        // oridGrantDayStr in declaration order. It leaves out pk, tblName, the four Enc ids and
        // every relationship field, so a new field shows up here only if a line is added.
        StringBuilder sb;

        sb = new StringBuilder();
        try
        {
            // identityHashCode keeps this tag tied to the object even if a subclass overrides
            // hashCode.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("empLveBlnOid=").append(empLveBlnOid);
            sb.append(",");
            sb.append("empOid=").append(empOid);
            sb.append(",");
            sb.append("leaveTypeOid=").append(leaveTypeOid);
            sb.append(",");
            // Appending an object calls its toString, so an exception from any field value lands
            // in the catch below.
            sb.append("state=").append(state);
            sb.append(",");
            sb.append("lastDailyGrantDate=").append(lastDailyGrantDate);
            sb.append(",");
            sb.append("lastCarryOverDate=").append(lastCarryOverDate);
            sb.append(",");
            sb.append("createTime=").append(createTime);
            sb.append(",");
            sb.append("updateTime=").append(updateTime);
            sb.append(",");
            sb.append("stateChgTime=").append(stateChgTime);
            sb.append(",");
            sb.append("hrUpdateTime=").append(hrUpdateTime);
            sb.append(",");
            sb.append("createAccountOid=").append(createAccountOid);
            sb.append(",");
            sb.append("updateAccountOid=").append(updateAccountOid);
            sb.append(",");
            sb.append("balance=").append(balance);
            sb.append(",");
            sb.append("carryover=").append(carryover);
            sb.append(",");
            sb.append("defaultBalance=").append(defaultBalance);
            sb.append(",");
            sb.append("lastCarryover=").append(lastCarryover);
            sb.append(",");
            sb.append("yearOfSvcGrantDayStr=").append(yearOfSvcGrantDayStr);
            sb.append(",");
            sb.append("depOid=").append(depOid);
            sb.append(",");
            sb.append("chgLeaveBalance=").append(chgLeaveBalance);
            sb.append(",");
            sb.append("chgCarryOver=").append(chgCarryOver);
            sb.append(",");
            sb.append("chgAdjReason=").append(chgAdjReason);
            sb.append(",");
            sb.append("adjLeaveBalance=").append(adjLeaveBalance);
            sb.append(",");
            sb.append("chgBlnResult=").append(chgBlnResult);
            sb.append(",");
            sb.append("chgCarryOverResult=").append(chgCarryOverResult);
            sb.append(",");
            sb.append("empName=").append(empName);
            sb.append(",");
            sb.append("empId=").append(empId);
            sb.append(",");
            sb.append("leaveBalanceForUi=").append(leaveBalanceForUi);
            sb.append(",");
            sb.append("carryOverForUi=").append(carryOverForUi);
            sb.append(",");
            sb.append("isLeaveUnitDay=").append(isLeaveUnitDay);
            sb.append(",");
            sb.append("leaveDataUnitStr=").append(leaveDataUnitStr);
            sb.append(",");
            sb.append("updateEmpName=").append(updateEmpName);
            sb.append(",");
            sb.append("isAdjust=").append(isAdjust);
            sb.append(",");
            sb.append("workHour=").append(workHour);
            sb.append(",");
            sb.append("lveDurationType=").append(lveDurationType);
            sb.append(",");
            sb.append("sysInitRecForUi=").append(sysInitRecForUi);
            sb.append(",");
            sb.append("queryYearType=").append(queryYearType);
            sb.append(",");
            sb.append("yearlyBlnForUi=").append(yearlyBlnForUi);
            sb.append(",");
            sb.append("yearlyCarryOverForUi=").append(yearlyCarryOverForUi);
            sb.append(",");
            sb.append("totalAdjBln=").append(totalAdjBln);
            sb.append(",");
            sb.append("totalLveReqBln=").append(totalLveReqBln);
            sb.append(",");
            sb.append("leaveBalanceFor006Ui=").append(leaveBalanceFor006Ui);
            sb.append(",");
            sb.append("carryOverFor006Ui=").append(carryOverFor006Ui);
            sb.append(",");
            sb.append("balanceDays=").append(balanceDays);
            sb.append(",");
            sb.append("balanceHours=").append(balanceHours);
            sb.append(",");
            sb.append("remainBlnThisYearStr=").append(remainBlnThisYearStr);
            sb.append(",");
            sb.append("currentYearEntForUi=").append(currentYearEntForUi);
            sb.append(",");
            sb.append("currAvailBlnForUi=").append(currAvailBlnForUi);
            sb.append(",");
            sb.append("leaveBalance=").append(leaveBalance);
            sb.append(",");
            sb.append("carryOverBalance=").append(carryOverBalance);
            sb.append(",");
            sb.append("defaultLveQuota=").append(defaultLveQuota);
            sb.append(",");
            sb.append("lastCarryOverBalance=").append(lastCarryOverBalance);
            sb.append(",");
            sb.append("leaveDataUnit=").append(leaveDataUnit);
            sb.append(",");
            sb.append("uiLeaveDataUnit=").append(uiLeaveDataUnit);
            sb.append(",");
            sb.append("reqFile=").append(reqFile);
            sb.append(",");
            sb.append("leaveTypeInfoForUi=").append(leaveTypeInfoForUi);
            sb.append(",");
            sb.append("yosGrantMonth=").append(yosGrantMonth);
            sb.append(",");
            sb.append("yosGrantDay=").append(yosGrantDay);
            sb.append(",");
            sb.append("oridGrantDayStr=").append(oridGrantDayStr);
            sb.append("]");
        }
        catch (Exception e)
        {
            // The warning is logged and the text built so far is returned, possibly cut off
            // mid-list without the closing bracket.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
