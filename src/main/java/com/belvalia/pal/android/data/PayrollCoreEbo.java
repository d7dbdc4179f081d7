/*
 * Abstract payroll entity holding public, mostly nullable fields: the record's own values, related
 * lists and objects, and derived data such as member details and a settle report. It adds only
 * toString to AmaEbo, which prints the scalar and collection fields in order. It leaves out pk,
 * tblName, the update-user objects, empPayrollList, payrollItemMapList and fileInfoMap. PayrollEbo
 * is the concrete subclass that gets instantiated.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PayrollCoreEbo extends com.ralvovo.ama.data.AmaEbo
{
    private final static Logger logger = LoggerFactory.getLogger(PayrollCoreEbo.class);
    public PayrollPk pk = null;
    /**
     * An instance field rather than a constant, so every object carries its own copy and a caller
     * may reassign it.
     */
    public String tblName = "Payroll";
    public Integer payrollOid = null;
    public String name = null;
    public PayrollStatusEnum status = null;
    public CalDate startDate = null;
    public CalDate endDate = null;
    public String belongMonthTo = null;
    public Boolean autoNotify = null;
    public Date autoNotifyTime = null;
    public Date triggerNotifyTime = null;
    public String progress = null;
    public String remark = null;
    public Boolean enabled = null;
    public PayrollMemberTypeEnum payrollMbrType = null;
    public String did = null;
    public Integer updateUserOid = null;
    public Date createTime = null;
    public Date updateTime = null;
    public String calcInterval = null;
    /**
     * Typed as a list of Integers here, while PayrollCoreQueryBean filters on empOids as a String.
     */
    public List<Integer> empOids = null;
    public List<EmpProfileData> members = null;
    public List<SimpleItemMapData> itemMapSetupList = null;
    public MemberDetailListData memberDetailList = null;
    public SettleReportData settleReport = null;
    public CalcFormulaEnum formula = null;
    public List<String> extraSteps = null;
    public List<SimpleLeaveTypeData> supportedLeaveTypes = null;
    /**
     * These three have no initializer and so default to null; toString skips them, so debug output
     * shows updateUserOid but not the resolved user.
     */
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;
    public LeaveStateEnum leaveReqState = null;
    public OtReqStateFsm overtimeReqState = null;
    /**
     * Child lists of related records default to null and are left out of toString, so a populated
     * payroll does not dump every child record.
     */
    public List<EmpPayrollEbo> empPayrollList;
    public List<PayrollItemMapEbo> payrollItemMapList;
    /**
     * The only field that starts non-null, an empty HashMap, so entries can be put in without a
     * null check; toString leaves it out.
     */
    public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();
    /**
     * Null fields print as "null", and nested lists and objects render through their own toString,
     * so a long members list makes a long string. An exception from any nested call is logged, and
     * the text built so far is returned without its closing bracket.
     */
    @Override
    public String toString() {
        StringBuilder dbgout = new StringBuilder();
    
        try {
            dbgout.append(getClass().getName())
                  .append('@');

            dbgout.append(Integer.toHexString(System.identityHashCode(this)))
                  .append("[");

            dbgout.append("payrollOid=")
                  .append(payrollOid)
                  .append(",");

            dbgout.append("name=")
                  .append(name)
                  .append(",");

            dbgout.append("status=")
                  .append(status)
                  .append(",");

            dbgout.append("startDate=")
                  .append(startDate)
                  .append(",");

            dbgout.append("endDate=")
                  .append(endDate)
                  .append(",");

            dbgout.append("belongMonthTo=")
                  .append(belongMonthTo)
                  .append(",");

            dbgout.append("autoNotify=")
                  .append(autoNotify)
                  .append(",");

            dbgout.append("autoNotifyTime=")
                  .append(autoNotifyTime)
                  .append(",");

            dbgout.append("triggerNotifyTime=")
                  .append(triggerNotifyTime)
                  .append(",");

            dbgout.append("progress=")
                  .append(progress)
                  .append(",");

            dbgout.append("remark=")
                  .append(remark)
                  .append(",");

            dbgout.append("enabled=")
                  .append(enabled)
                  .append(",");

            dbgout.append("payrollMbrType=")
                  .append(payrollMbrType)
                  .append(",");

            dbgout.append("did=")
                  .append(did)
                  .append(",");

            dbgout.append("updateUserOid=")
                  .append(updateUserOid)
                  .append(",");

            dbgout.append("createTime=")
                  .append(createTime)
                  .append(",");

            dbgout.append("updateTime=")
                  .append(updateTime)
                  .append(",");

            dbgout.append("calcInterval=")
                  .append(calcInterval)
                  .append(",");

            dbgout.append("empOids=")
                  .append(empOids)
                  .append(",");

            dbgout.append("members=")
                  .append(members)
                  .append(",");

            dbgout.append("itemMapSetupList=")
                  .append(itemMapSetupList)
                  .append(",");

            dbgout.append("memberDetailList=")
                  .append(memberDetailList)
                  .append(",");

            dbgout.append("settleReport=")
                  .append(settleReport)
                  .append(",");

            dbgout.append("formula=")
                  .append(formula)
                  .append(",");

            dbgout.append("extraSteps=")
                  .append(extraSteps)
                  .append(",");

            dbgout.append("supportedLeaveTypes=")
                  .append(supportedLeaveTypes)
                  .append(",");

            dbgout.append("leaveReqState=")
                  .append(leaveReqState)
                  .append(",");

            dbgout.append("overtimeReqState=")
                  .append(overtimeReqState)
                  .append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return dbgout.toString();
    }
}
