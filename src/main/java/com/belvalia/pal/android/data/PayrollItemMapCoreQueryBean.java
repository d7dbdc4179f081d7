package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * PayrollItemMap is used to map one payrollItem into one payroll.
*/
public abstract class PayrollItemMapCoreQueryBean extends BaseQueryBean {

  /**
   * Primary Key
  */
  public Integer mapOid = null;

  /**
   * Companion list for mapOid; all criteria default to null, which leaves them unset.
   */
  public List<Integer> mapOidValues = null;

  /**
   * Operator for mapOid; it stays null until a caller picks one.
   */
  public QueryOperEnum mapOidOper = null;

  /**
   * Mapping oid of Payroll
  */
  public Integer payrollOid = null;

  public List<Integer> payrollOidValues = null;

  public QueryOperEnum payrollOidOper = null;

  /**
   * Mapping oid of PayrollItem
  */
  public Integer itemOid = null;

  public List<Integer> itemOidValues = null;

  public QueryOperEnum itemOidOper = null;

  /**
   * Sort order for payroll items
  */
  public Integer sortOrder = null;

  public List<Integer> sortOrderValues = null;

  public QueryOperEnum sortOrderOper = null;

  /**
   * Group name for payroll item
  */
  public String groupName = null;

  public List<String> groupNameValues = null;

  public QueryOperEnum groupNameOper = null;

  /**
   * Group code for payroll item
  */
  public String groupCode = null;

  public List<String> groupCodeValues = null;

  public QueryOperEnum groupCodeOper = null;

  /**
   * Flag to indicate if this item is being used in this payroll.
  */
  public Boolean enabled = null;

  public List<Boolean> enabledValues = null;

  public QueryOperEnum enabledOper = null;

  /**
   * Name of the PayrollItem, for display.
  */
  public String payrollItemName = null;

  public List<String> payrollItemNameValues = null;

  public QueryOperEnum payrollItemNameOper = null;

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
   * Calculation for referenced table (amaEbo) fields.
  */
  public CalculateForRefTableEnum calForRefTable = null;

  public List<CalculateForRefTableEnum> calForRefTableValues = null;

  public QueryOperEnum calForRefTableOper = null;

  /**
   * Accounting item Name. used for display 
  */
  public String acctName = null;

  public List<String> acctNameValues = null;

  public QueryOperEnum acctNameOper = null;

  /**
   * Income category of this accounting item
  */
  public IncomeCategoryEnum incomeCategory = null;

  public List<IncomeCategoryEnum> incomeCategoryValues = null;

  public QueryOperEnum incomeCategoryOper = null;

  /**
   * Taxable of this accounting item
  */
  public Boolean acctTaxable = null;

  public List<Boolean> acctTaxableValues = null;

  public QueryOperEnum acctTaxableOper = null;

  /**
   * User who updates this table last time
  */
  public Integer updateUserOid = null;

  public List<Integer> updateUserOidValues = null;

  public QueryOperEnum updateUserOidOper = null;

  /**
   * Create time of this Payroll Item
  */
  public Date createTime = null;

  public List<Date> createTimeValues = null;

  /**
   * Lower bound of a createTime range, paired with createTimeTo.
   */
  public Date createTimeFrom = null;

  public Date createTimeTo = null;

  public QueryOperEnum createTimeOper = null;

  /**
   * Time when this Payroll Item was last modified
  */
  public Date updateTime = null;

  public List<Date> updateTimeValues = null;

  /**
   * Lower bound of an updateTime range, paired with updateTimeTo.
   */
  public Date updateTimeFrom = null;

  public Date updateTimeTo = null;

  public QueryOperEnum updateTimeOper = null;

  /**
   * Calculation formula used for display
  */
  public String dispCalculation = null;

  public List<String> dispCalculationValues = null;

  public QueryOperEnum dispCalculationOper = null;

  /**
   * Nested query beans for the payroll and the payroll item; each starts null.
   */
  public PayrollQueryBean payrollSqb = null;

  public PayrollItemQueryBean payrollItemSqb = null;

  public Account updateUserEbo;

  public TenantMember updateUserMemberEbo;


  public String updateUserUid;

  /**
   * Protected so that only subclasses can build one. The orderBy field starts empty and ascendant
   * starts true.
   */
  protected PayrollItemMapCoreQueryBean() {
    // Empty orderBy is the starting value, so a caller must set it for a specific sort order.
    orderBy = "";
    ascendant = true;
  }
}
