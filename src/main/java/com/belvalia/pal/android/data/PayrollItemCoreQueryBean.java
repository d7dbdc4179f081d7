package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * PayrollItem is used to keep calculation formula and settings of payroll service.
*/
public abstract class PayrollItemCoreQueryBean extends BaseQueryBean {

  /**
   * Primary Key
  */
  public Integer itemOid = null;

  /**
   * Companion list for itemOid; every field in this bean defaults to null, which leaves that
   * criterion unset.
   */
  public List<Integer> itemOidValues = null;

  /**
   * Operator applied to itemOid; like the other Oper fields it stays null until a criterion is
   * chosen.
   */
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

  public Date createTime = null;

  public List<Date> createTimeValues = null;

  /**
   * Lower bound of a createTime range; createTimeTo holds the upper bound, and either may stay
   * null.
   */
  public Date createTimeFrom = null;

  public Date createTimeTo = null;

  public QueryOperEnum createTimeOper = null;

  public Date updateTime = null;

  public List<Date> updateTimeValues = null;

  /**
   * Lower bound of an updateTime range, paired with updateTimeTo.
   */
  public Date updateTimeFrom = null;

  public Date updateTimeTo = null;

  public QueryOperEnum updateTimeOper = null;

  public String dispCalculation = null;

  public List<String> dispCalculationValues = null;

  public QueryOperEnum dispCalculationOper = null;

  /**
   * Used in query.
  */
  public String acctDispName = null;

  public List<String> acctDispNameValues = null;

  public QueryOperEnum acctDispNameOper = null;

  public IncomeCategoryEnum incomeCategory = null;

  public List<IncomeCategoryEnum> incomeCategoryValues = null;

  public QueryOperEnum incomeCategoryOper = null;

  /**
   * used in query, to map field in entity AccountingItem
  */
  public Date acctUpdateTime = null;

  public List<Date> acctUpdateTimeValues = null;

  /**
   * Range bounds for acctUpdateTime, used the same way as the createTime bounds.
   */
  public Date acctUpdateTimeFrom = null;

  public Date acctUpdateTimeTo = null;

  public QueryOperEnum acctUpdateTimeOper = null;

  /**
   * used in query, to map field in entity AccountingItem
  */
  public Boolean valid = null;

  public List<Boolean> validValues = null;

  public QueryOperEnum validOper = null;

  /**
   * used in query, to map field in entity AccountingItem
  */
  public String errMsg = null;

  public List<String> errMsgValues = null;

  public QueryOperEnum errMsgOper = null;

  /**
   * Nested query bean for AccountingQueryBean criteria; null unless a caller sets it.
   */
  public AccountingQueryBean accountingSqb = null;

  public Account updateUserEbo;

  public TenantMember updateUserMemberEbo;


  /**
   * Unlike the fields above, this field and the two before it have no explicit initializer, though
   * as object references they still start out null.
   */
  public String updateUserUid;

  /**
   * Protected so that only subclasses can build one. The orderBy field starts as an empty string
   * and ascendant starts as true.
   */
  protected PayrollItemCoreQueryBean() {
    // Empty orderBy is the starting value, so a caller must set it for a specific sort order.
    orderBy = "";
    ascendant = true;
  }
}
