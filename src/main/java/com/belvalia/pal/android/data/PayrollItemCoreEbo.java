/*
 * Abstract payroll-item entity holding public nullable fields: the item's own settings, account
 * display data, validation results and related child lists. It adds only toString to AmaEbo, which
 * prints the settings from itemOid to acctUpdateTime, then valid and errMsg. It leaves out pk,
 * tblName, the update-user objects, the child lists, fileInfoMap and the accounting fields.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PayrollItemCoreEbo extends com.ralvovo.ama.data.AmaEbo
{
    private final static Logger logger = LoggerFactory.getLogger(PayrollItemCoreEbo.class);
    public PayrollItemPk pk = null;
    /**
     * An instance field, not a constant, so each object holds its own copy.
     */
    public String tblName = "PayrollItem";
    public Integer itemOid = null;
    public String name = null;
    public Integer acctOid = null;
    public String calculation = null;
    /**
     * Both use PaycheckTypeEnum and print as constant names such as Rate, because that enum only
     * overloads toString with a Context parameter; a null prints as "null", and Unused_0 prints
     * its own name.
     */
    public PaycheckTypeEnum firstPaycheck = null;
    public PaycheckTypeEnum lastPaycheck = null;
    public Boolean monthAs30Days = null;
    public Boolean hideZeroValue = null;
    /**
     * roundingMode and scale are separate nullable fields, so either one can be set while the
     * other is still null.
     */
    public RoundingModeEnum roundingMode = null;
    public Integer scale = null;
    public Boolean deletable = null;
    public Boolean enabled = null;
    public Boolean deleted = null;
    public DefVarEnum defVar = null;
    public CalculateForRefTableEnum calForRefTable = null;
    public Integer updateUserOid = null;
    public Date createTime = null;
    public Date updateTime = null;
    public String dispCalculation = null;
    public String acctDispName = null;
    public IncomeCategoryEnum incomeCategory = null;
    public Date acctUpdateTime = null;
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;
    public List<EmpPayrollItemEbo> empPayrollItemList;
    public List<PayrollItemMapEbo> payrollItemMapList;
    /**
     * Validation outcome, held beside the item's settings and printed last by toString.
     */
    public Boolean valid = null;
    public String errMsg = null;
    /**
     * Starts as an empty HashMap, so entries can be added without a null check; toString leaves it
     * out.
     */
    public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();
    /**
     * Neither accounting field appears in toString, so debug output never shows the linked
     * accounting object.
     */
    public AccountingEbo accountingEbo = null;
    public String accountingAppId = null;
    /**
     * Appends every printed field even when null, ending with errMsg and a closing bracket. If a
     * nested toString throws, the exception is logged and the unfinished text is returned.
     */
    @Override
    public String toString() {
        StringBuilder dbgout = new StringBuilder();
    
        try {
            dbgout.append(getClass().getName())
                  .append('@');

            dbgout.append(Integer.toHexString(System.identityHashCode(this)))
                  .append("[");

            dbgout.append("itemOid=")
                  .append(itemOid)
                  .append(",");

            dbgout.append("name=")
                  .append(name)
                  .append(",");

            dbgout.append("acctOid=")
                  .append(acctOid)
                  .append(",");

            dbgout.append("calculation=")
                  .append(calculation)
                  .append(",");

            dbgout.append("firstPaycheck=")
                  .append(firstPaycheck)
                  .append(",");

            dbgout.append("lastPaycheck=")
                  .append(lastPaycheck)
                  .append(",");

            dbgout.append("monthAs30Days=")
                  .append(monthAs30Days)
                  .append(",");

            dbgout.append("hideZeroValue=")
                  .append(hideZeroValue)
                  .append(",");

            dbgout.append("roundingMode=")
                  .append(roundingMode)
                  .append(",");

            dbgout.append("scale=")
                  .append(scale)
                  .append(",");

            dbgout.append("deletable=")
                  .append(deletable)
                  .append(",");

            dbgout.append("enabled=")
                  .append(enabled)
                  .append(",");

            dbgout.append("deleted=")
                  .append(deleted)
                  .append(",");

            dbgout.append("defVar=")
                  .append(defVar)
                  .append(",");

            dbgout.append("calForRefTable=")
                  .append(calForRefTable)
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

            dbgout.append("dispCalculation=")
                  .append(dispCalculation)
                  .append(",");

            dbgout.append("acctDispName=")
                  .append(acctDispName)
                  .append(",");

            dbgout.append("incomeCategory=")
                  .append(incomeCategory)
                  .append(",");

            dbgout.append("acctUpdateTime=")
                  .append(acctUpdateTime)
                  .append(",");

            dbgout.append("valid=")
                  .append(valid)
                  .append(",");

            dbgout.append("errMsg=")
                  .append(errMsg)
                  .append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return dbgout.toString();
    }
}
