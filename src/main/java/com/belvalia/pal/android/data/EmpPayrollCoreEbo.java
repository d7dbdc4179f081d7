/*
 * Carries one employee payroll record: key oids, total amount, notify and revoke details, an
 * employee snapshot (name, id, dates, info text), the payroll period and name, settlement data and
 * state. Related objects sit beside the columns as PayrollEbo and EmployeeEbo, each paired with an
 * app-id string, together with the list of item records and a map of uploaded file info. toString
 * prints only the column fields and never throws.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class EmpPayrollCoreEbo extends AmaEbo
{
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmpPayrollCoreEbo.class);

    public EmpPayrollPk pk = null;

    /**
     * Every instance starts with EmpPayroll here, but the field is public and not final, so
     * callers can overwrite it.
     */
    public String tblName = "EmpPayroll";

    public Integer empPayrollOid = null;

    public Integer empOid = null;

    public Integer payrollOid = null;

    public Money totalAmount = null;

    public NotifyStatusEnum notifyStatus = null;

    public Date notifyTime = null;

    public Integer notifySenderOid = null;

    public Date revokeTime = null;

    public Integer revokeSenderOid = null;

    public String empName = null;

    public CalDate onboardDate = null;

    public CalDate resignDate = null;

    public CalDate effectDate = null;

    public String infoItems = null;

    public String empInfo = null;

    public Date createTime = null;

    public Date updateTime = null;

    public String empId = null;

    public String payrollName = null;

    public CalDate startDate = null;

    public CalDate endDate = null;

    public MemberSettleData settleData = null;

    public PalEmpStateEnum empState = null;

    /**
     * This starts as an empty HashMap for each instance, so callers can put entries without a null
     * check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public PayrollEbo payrollEbo = null;

    public String payrollAppId = null;

    public EmployeeEbo employeeEbo = null;

    public String employeeAppId = null;

    /**
     * Unlike fileInfoMap, this list has no initializer and stays null until assigned.
     */
    public List<EmpPayrollItemEbo> empPayrollItemList;

    @Override
    public String toString()
    {
        // getClass().getName() gives the full class name, so a subclass such as EmpPayrollEbo
        // prints under its own name.
        StringBuilder sb = new StringBuilder();
        try
        {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Null fields print as the text null. The pk, tblName, related objects, app ids,
            // fileInfoMap and item list are not printed.
            sb.append("empPayrollOid=").append(empPayrollOid).append(",");
            sb.append("empOid=").append(empOid).append(",");
            sb.append("payrollOid=").append(payrollOid).append(",");
            sb.append("totalAmount=").append(totalAmount).append(",");
            sb.append("notifyStatus=").append(notifyStatus).append(",");
            sb.append("notifyTime=").append(notifyTime).append(",");
            sb.append("notifySenderOid=").append(notifySenderOid).append(",");
            sb.append("revokeTime=").append(revokeTime).append(",");
            sb.append("revokeSenderOid=").append(revokeSenderOid).append(",");
            sb.append("empName=").append(empName).append(",");
            sb.append("onboardDate=").append(onboardDate).append(",");
            sb.append("resignDate=").append(resignDate).append(",");
            sb.append("effectDate=").append(effectDate).append(",");
            sb.append("infoItems=").append(infoItems).append(",");
            sb.append("empInfo=").append(empInfo).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append(",");
            sb.append("empId=").append(empId).append(",");
            sb.append("payrollName=").append(payrollName).append(",");
            sb.append("startDate=").append(startDate).append(",");
            sb.append("endDate=").append(endDate).append(",");
            sb.append("settleData=").append(settleData).append(",");
            sb.append("empState=").append(empState);
            sb.append("]");
        }
        catch (Exception e)
        {
            // If any field's toString throws, the exception is logged as a warning and the partial
            // text built so far is returned instead of propagating.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
