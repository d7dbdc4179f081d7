/*
 * Carries one employee payroll item record: its own itemOid and the oids of the employee, payroll
 * item, map, employee payroll and payroll it links to. It also holds three amounts, a modified
 * flag, audit times and the updating user. Related objects sit beside the oids as
 * PayrollItemMapEbo, PayrollItemEbo, EmployeeEbo and EmpPayrollEbo, each paired with an app-id
 * string, plus the updating user's Account, TenantMember and uid. toString prints only the column
 * fields.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class EmpPayrollItemCoreEbo extends AmaEbo
{
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmpPayrollItemCoreEbo.class);

    public EmpPayrollItemPk pk = null;

    public String tblName = "EmpPayrollItem";

    public Integer itemOid = null;

    public Integer empOid = null;

    public Integer payrollItemOid = null;

    public Integer mapOid = null;

    public Integer empPayrollOid = null;

    public Integer payrollOid = null;

    /**
     * amount, modifiedAmount and realAmount are kept side by side as separate Money fields, and
     * nothing in this class derives one from another.
     */
    public Money amount = null;

    public Money modifiedAmount = null;

    public Integer updateUserOid = null;

    public Date createTime = null;

    public Date updateTime = null;

    public Money realAmount = null;

    /**
     * This is a Boolean object, so besides true and false it can be null.
     */
    public Boolean isModified = null;

    public String empName = null;

    public String payrollItemName = null;

    /**
     * This starts as an empty HashMap for each instance, so it is non-null unless a caller assigns
     * null.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public PayrollItemMapEbo prItmMapEbo = null;

    public String prItmMapAppId = null;

    public PayrollItemEbo payrollItemEbo = null;

    public String payrollItemAppId = null;

    public EmployeeEbo employeeEbo = null;

    public String employeeAppId = null;

    public EmpPayrollEbo empPayrollEbo = null;

    public String empPayrollAppId = null;

    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    public String updateUserUid;

    @Override
    public String toString()
    {
        // Prints the full class name and the column fields. The related objects, app ids,
        // update-user objects, pk, tblName and fileInfoMap are left out.
        StringBuilder sb = new StringBuilder();
        try
        {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("itemOid=").append(itemOid).append(",");
            sb.append("empOid=").append(empOid).append(",");
            sb.append("payrollItemOid=").append(payrollItemOid).append(",");
            sb.append("mapOid=").append(mapOid).append(",");
            sb.append("empPayrollOid=").append(empPayrollOid).append(",");
            sb.append("payrollOid=").append(payrollOid).append(",");
            sb.append("amount=").append(amount).append(",");
            sb.append("modifiedAmount=").append(modifiedAmount).append(",");
            sb.append("updateUserOid=").append(updateUserOid).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append(",");
            sb.append("realAmount=").append(realAmount).append(",");
            sb.append("isModified=").append(isModified).append(",");
            sb.append("empName=").append(empName).append(",");
            sb.append("payrollItemName=").append(payrollItemName);
            sb.append("]");
        }
        catch (Exception e)
        {
            // If any field's toString throws, the exception is logged and the partial text is
            // returned.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
