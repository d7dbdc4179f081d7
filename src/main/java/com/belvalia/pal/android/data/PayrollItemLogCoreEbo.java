package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PayrollLog is used to keep backup of changes of PayrollItem. 
*/
public abstract class PayrollItemLogCoreEbo extends AmaEbo {

  /**
   * Used only to log a failure inside toString.
   */
  private final static Logger logger = LoggerFactory.getLogger(PayrollItemLogCoreEbo.class);


  /**
   * Key object for this row; it starts null and is separate from the logOid field below.
   */
  public PayrollItemLogPk pk = null;

  /**
   * Table name string for this entity type, set on every instance.
   */
  public String tblName = "PayrollItemLog";

  /**
   * Primary Key
  */
  public Integer logOid = null;

  /**
   * Mapping oid of PayrollItem
  */
  public Integer itemOid = null;

  /**
   * Display name. e.g. Salary, Commission, Social Insurance
  */
  public String name = null;

  /**
   * Mapping AccountingItem Oid for Payroll Accounting. 
  */
  public Integer acctOid = null;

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
   * true: the payrollItem can be deleted; false: the value is fixed and cannot be deleted
  */
  public Boolean deletable = null;

  /**
   * true: the payrollItem is used; false: not used
  */
  public Boolean enabled = null;

  /**
   * Soft-delete
  */
  public Boolean deleted = null;

  public DefVarEnum defVar = null;

  public CalculateForRefTableEnum calForRefTable = null;

  public Integer updateUserOid = null;

  /**
   * Time of PayrollItem log
  */
  public Date logTime = null;

  /**
   * Starts as an empty map, never null, so callers can put entries without a null check.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();

  /**
   * updateUserEbo, updateUserMemberEbo and updateUserUid have no explicit initializer and are left
   * out of toString.
   */
  public Account updateUserEbo;

  public TenantMember updateUserMemberEbo;


  public String updateUserUid;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      // Class name plus identity hash in hex, then the fields in declaration order, separated by
      // commas.
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      {
        sb.append("logOid=").append(logOid).append(",");

        sb.append("itemOid=").append(itemOid).append(",");

        sb.append("name=").append(name).append(",");

        sb.append("acctOid=").append(acctOid).append(",");

        sb.append("calculation=").append(calculation).append(",");

        sb.append("firstPaycheck=").append(firstPaycheck).append(",");

        sb.append("lastPaycheck=").append(lastPaycheck).append(",");

        sb.append("monthAs30Days=").append(monthAs30Days).append(",");

        sb.append("hideZeroValue=").append(hideZeroValue).append(",");

        sb.append("roundingMode=").append(roundingMode).append(",");

        sb.append("scale=").append(scale).append(",");

        sb.append("deletable=").append(deletable).append(",");

        sb.append("enabled=").append(enabled).append(",");

        sb.append("deleted=").append(deleted).append(",");

        sb.append("defVar=").append(defVar).append(",");

        sb.append("calForRefTable=").append(calForRefTable).append(",");

        sb.append("updateUserOid=").append(updateUserOid).append(",");

        // This is the last field, so no trailing comma is added.
        sb.append("logTime=").append(logTime);

      }    
      sb.append("]");
    } catch (Exception e) {
      // An exception is logged and the partial text built so far is returned.
      logger.warn("dbgstr failed", e);
    }

    return sb.toString();
  }

}
