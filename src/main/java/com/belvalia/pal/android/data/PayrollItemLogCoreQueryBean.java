package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * PayrollLog is used to keep backup of changes of PayrollItem. 
*/
public abstract class PayrollItemLogCoreQueryBean extends BaseQueryBean {

  /**
   * Primary Key
  */
  public Integer logOid = null;

  /**
   * Companion list for logOid; all criteria default to null, which leaves them unset.
   */
  public List<Integer> logOidValues = null;

  /**
   * Operator for logOid; it stays null until a caller picks one.
   */
  public QueryOperEnum logOidOper = null;

  /**
   * Mapping oid of PayrollItem
  */
  public Integer itemOid = null;

  public List<Integer> itemOidValues = null;

  public QueryOperEnum itemOidOper = null;

  /**
   * Display name. e.g. Salary, Commission, Social Insurance
  */
  public String name = null;

  public List<String> nameValues = null;

  public QueryOperEnum nameOper = null;

  /**
   * Mapping AccountingItem Oid for Payroll Accounting. 
  */
  public Integer acctOid = null;

  public List<Integer> acctOidValues = null;

  public QueryOperEnum acctOidOper = null;

  /**
   * Calculation formula for the PayrollItem
  */
  public String calculation = null;

  public List<String> calculationValues = null;

  public QueryOperEnum calculationOper = null;

  /**
   * For the calculation of first paycheck
  */
  public PaycheckTypeEnum firstPaycheck = null;

  public List<PaycheckTypeEnum> firstPaycheckValues = null;

  public QueryOperEnum firstPaycheckOper = null;

  /**
   * For the calculation of last paycheck
  */
  public PaycheckTypeEnum lastPaycheck = null;

  public List<PaycheckTypeEnum> lastPaycheckValues = null;

  public QueryOperEnum lastPaycheckOper = null;

  /**
   * true: 30 * perDayVal
   * false: actualMonthDays * perDayVal
  */
  public Boolean monthAs30Days = null;

  public List<Boolean> monthAs30DaysValues = null;

  public QueryOperEnum monthAs30DaysOper = null;

  /**
   * true: Hide Zero Value
   * false: Show Zero Value
  */
  public Boolean hideZeroValue = null;

  public List<Boolean> hideZeroValueValues = null;

  public QueryOperEnum hideZeroValueOper = null;

  /**
   * Rounding mode used for decimal place truncation
  */
  public RoundingModeEnum roundingMode = null;

  public List<RoundingModeEnum> roundingModeValues = null;

  public QueryOperEnum roundingModeOper = null;

  /**
   * Set the scale of this numeric field after rounded.
   * e.g. 3 -> 123.456
  */
  public Integer scale = null;

  public List<Integer> scaleValues = null;

  public QueryOperEnum scaleOper = null;

  /**
   * true: the payrollItem can be deleted; false: the value is fixed and cannot be deleted
  */
  public Boolean deletable = null;

  public List<Boolean> deletableValues = null;

  public QueryOperEnum deletableOper = null;

  /**
   * true: the payrollItem is used; false: not used
  */
  public Boolean enabled = null;

  public List<Boolean> enabledValues = null;

  public QueryOperEnum enabledOper = null;

  /**
   * Soft-delete
  */
  public Boolean deleted = null;

  public List<Boolean> deletedValues = null;

  public QueryOperEnum deletedOper = null;

  public DefVarEnum defVar = null;

  public List<DefVarEnum> defVarValues = null;

  public QueryOperEnum defVarOper = null;

  /**
   * Calculation for referenced table (amaEbo) fields.
  */
  public CalculateForRefTableEnum calForRefTable = null;

  public List<CalculateForRefTableEnum> calForRefTableValues = null;

  public QueryOperEnum calForRefTableOper = null;

  public Integer updateUserOid = null;

  public List<Integer> updateUserOidValues = null;

  public QueryOperEnum updateUserOidOper = null;

  /**
   * Time of PayrollItem log
  */
  public Date logTime = null;

  public List<Date> logTimeValues = null;

  /**
   * Lower bound of a logTime range, paired with logTimeTo; either may stay null.
   */
  public Date logTimeFrom = null;

  public Date logTimeTo = null;

  public QueryOperEnum logTimeOper = null;

  /**
   * These three fields have no explicit initializer.
   */
  public Account updateUserEbo;

  public TenantMember updateUserMemberEbo;


  public String updateUserUid;

  /**
   * Protected so that only subclasses can build one. The orderBy field starts empty and ascendant
   * starts true.
   */
  protected PayrollItemLogCoreQueryBean() {
    // Empty orderBy is the starting value, so a caller must set it for a specific sort order.
    orderBy = "";
    ascendant = true;
  }
}
