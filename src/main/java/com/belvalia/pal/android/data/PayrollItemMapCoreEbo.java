package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PayrollItemMap is used to map one payrollItem into one payroll.
*/
public abstract class PayrollItemMapCoreEbo extends AmaEbo {

  private final static Logger logger = LoggerFactory.getLogger(PayrollItemMapCoreEbo.class);


  /**
   * This list has no initializer and is not printed by toString.
   */
  public List<EmpPayrollItemEbo> empPayrollItemList;

  /**
   * Key object for this row; it starts null and is separate from mapOid.
   */
  public PayrollItemMapPk pk = null;

  public String tblName = "PayrollItemMap";

  /**
   * Primary Key
  */
  public Integer mapOid = null;

  /**
   * Mapping oid of Payroll
  */
  public Integer payrollOid = null;

  /**
   * Mapping oid of PayrollItem
  */
  public Integer itemOid = null;

  /**
   * Sort order for payroll items
  */
  public Integer sortOrder = null;

  /**
   * Group name for payroll item
  */
  public String groupName = null;

  /**
   * Group code for payroll item
  */
  public String groupCode = null;

  /**
   * Flag to indicate if this item is being used in this payroll.
  */
  public Boolean enabled = null;

  /**
   * Name of the PayrollItem, for display.
  */
  public String payrollItemName = null;

  /**
   * Calculation formula for the PayrollItem
  */
  public String calculation = null;

  /**
   * For the calculation of first paycheck
  */
  public PaycheckTypeEnum firstPaycheck = null;

  /**
   * For the calculation of last paycheck
  */
  public PaycheckTypeEnum lastPaycheck = null;

  /**
   * true: 30 * perDayVal
   * false: actualMonthDays * perDayVal
  */
  public Boolean monthAs30Days = null;

  /**
   * true: Hide Zero Value
   * false: Show Zero Value
  */
  public Boolean hideZeroValue = null;

  /**
   * Rounding mode used for decimal place truncation
  */
  public RoundingModeEnum roundingMode = null;

  /**
   * Set the scale of this numeric field after rounded.
   * e.g. 3 -> 123.456
  */
  public Integer scale = null;

  /**
   * Calculation for referenced table (amaEbo) fields.
  */
  public CalculateForRefTableEnum calForRefTable = null;

  /**
   * Accounting item Name. used for display 
  */
  public String acctName = null;

  /**
   * Income category of this accounting item
  */
  public IncomeCategoryEnum incomeCategory = null;

  /**
   * Taxable of this accounting item
  */
  public Boolean acctTaxable = null;

  /**
   * User who updates this table last time
  */
  public Integer updateUserOid = null;

  /**
   * Create time of this Payroll Item
  */
  public Date createTime = null;

  /**
   * Time when this Payroll Item was last modified
  */
  public Date updateTime = null;

  /**
   * Calculation formula used for display
  */
  public String dispCalculation = null;

  /**
   * Starts as an empty map, never null.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();

  /**
   * payrollItemEbo and payrollEbo start null and are not printed by toString.
   */
  public PayrollItemEbo payrollItemEbo = null;

  public String payrollItemAppId = null;

  public PayrollEbo payrollEbo = null;

  public String payrollAppId = null;

  public Account updateUserEbo;

  public TenantMember updateUserMemberEbo;


  public String updateUserUid;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      // Class name plus identity hash in hex, then the fields in declaration order.
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      {
        sb.append("mapOid=").append(mapOid).append(",");

        sb.append("payrollOid=").append(payrollOid).append(",");

        sb.append("itemOid=").append(itemOid).append(",");

        sb.append("sortOrder=").append(sortOrder).append(",");

        sb.append("groupName=").append(groupName).append(",");

        sb.append("groupCode=").append(groupCode).append(",");

        sb.append("enabled=").append(enabled).append(",");

        sb.append("payrollItemName=").append(payrollItemName).append(",");

        sb.append("calculation=").append(calculation).append(",");

        sb.append("firstPaycheck=").append(firstPaycheck).append(",");

        sb.append("lastPaycheck=").append(lastPaycheck).append(",");

        sb.append("monthAs30Days=").append(monthAs30Days).append(",");

        sb.append("hideZeroValue=").append(hideZeroValue).append(",");

        sb.append("roundingMode=").append(roundingMode).append(",");

        sb.append("scale=").append(scale).append(",");

        sb.append("calForRefTable=").append(calForRefTable).append(",");

        sb.append("acctName=").append(acctName).append(",");

        sb.append("incomeCategory=").append(incomeCategory).append(",");

        sb.append("acctTaxable=").append(acctTaxable).append(",");

        sb.append("updateUserOid=").append(updateUserOid).append(",");

        sb.append("createTime=").append(createTime).append(",");

        sb.append("updateTime=").append(updateTime).append(",");

        // This is the last field, so no trailing comma is added.
        sb.append("dispCalculation=").append(dispCalculation);

      }    
      sb.append("]");
    } catch (Exception e) {
      // An exception is logged and the partial text is returned.
      logger.warn("dbgstr failed", e);
    }

    return sb.toString();
  }

}
