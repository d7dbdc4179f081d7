package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Each queryable field comes as a group sharing one prefix: a single value, a list of values, an
 * optional From/To bound pair for dates, and an operator; all start null, so a field with nothing
 * set stays out of the query.
 */
@SuppressWarnings({"java:S103", "java:S101"})
public abstract class LeaveReqTempCoreQueryBean extends BaseQueryBean {

  /**
   * The request oid
   */
  public Integer reqOid = null;
  
  // Holds several request oids for one criterion, next to the single reqOid value; which of the
  // two is read depends on reqOidOper.
  public List<Integer> reqOidValues = null;
  // Operator that says how the reqOid values above are compared; null leaves the operator unset.
  public QueryOperEnum reqOidOper = null;
  
  /**
   * The Employee Oid
   */
  public Integer empOid = null;
  
  public List<Integer> empOidValues = null;
  public QueryOperEnum empOidOper = null;
  
  /**
   * Leave type Oid
   */
  public Integer leaveTypeOid = null;
  
  public List<Integer> leaveTypeOidValues = null;
  public QueryOperEnum leaveTypeOidOper = null;
  
  /**
   * Leave start from
   */
  public java.util.Date leaveFrom = null;
  
  public List<Date> leaveFromValues = null;
  // The From/To pair bounds leaveFrom as a range; either end may stay null, leaving that side
  // open.
  public Date leaveFromFrom = null;
  public Date leaveFromTo = null;
  public QueryOperEnum leaveFromOper = null;
  
  /**
   * Leave end time
   */
  public java.util.Date leaveTo = null;
  
  public List<Date> leaveToValues = null;
  public Date leaveToFrom = null;
  public Date leaveToTo = null;
  public QueryOperEnum leaveToOper = null;
  
  /**
   * The leave duration
   */
  public java.util.Date durationForQuery = null;
  
  // Although named a duration, this field and its bounds are typed as Date, so duration criteria
  // are written as Date values.
  public List<Date> durationForQueryValues = null;
  public Date durationForQueryFrom = null;
  public Date durationForQueryTo = null;
  public QueryOperEnum durationForQueryOper = null;
  
  /**
   * Leave by day or half day
   */
  public LeaveDayRangeTypeEnum leaveDayRange = null;
  
  // Listing several day-range kinds here lets one query match more than one LeaveDayRangeTypeEnum
  // value.
  public List<LeaveDayRangeTypeEnum> leaveDayRangeValues = null;
  public QueryOperEnum leaveDayRangeOper = null;
  
  /**
   * The current verify state
   */
  public LveReqTempVerifyStateEnum verify = null;
  
  public List<LveReqTempVerifyStateEnum> verifyValues = null;
  public QueryOperEnum verifyOper = null;
  
  /**
   * The verified Date
   */
  public java.util.Date lastVerifyTime = null;
  
  public List<Date> lastVerifyTimeValues = null;
  public Date lastVerifyTimeFrom = null;
  public Date lastVerifyTimeTo = null;
  public QueryOperEnum lastVerifyTimeOper = null;
  
  /**
   * Verified by a employee
   */
  public Integer verifyEmpOid = null;
  
  public List<Integer> verifyEmpOidValues = null;
  public QueryOperEnum verifyEmpOidOper = null;
  
  /**
   * Creation date time
   */
  public java.util.Date createTime = null;
  
  public List<Date> createTimeValues = null;
  public Date createTimeFrom = null;
  public Date createTimeTo = null;
  public QueryOperEnum createTimeOper = null;
  
  /**
   * modify date time
   */
  public java.util.Date updateTime = null;
  
  public List<Date> updateTimeValues = null;
  public Date updateTimeFrom = null;
  public Date updateTimeTo = null;
  public QueryOperEnum updateTimeOper = null;
  
  /**
   * The denormalized Verify state for UI
   */
  public LveReqTempVerifyStateForUiEnum verifyForUi = null;
  
  // The UI verify state is its own enum type, apart from LveReqTempVerifyStateEnum, so each one's
  // criteria must use its own enum.
  public List<LveReqTempVerifyStateForUiEnum> verifyForUiValues = null;
  public QueryOperEnum verifyForUiOper = null;
  
  /**
   * The denormalized value of value of leave&#39;s type, duration 
   */
  public String leaveTimeForUi = null;
  
  public List<String> leaveTimeForUiValues = null;
  public QueryOperEnum leaveTimeForUiOper = null;
  
  /**
   * The denormalized value of value of leave type, duration for report 
   */
  public String leaveTimeForRpt = null;
  
  public List<String> leaveTimeForRptValues = null;
  public QueryOperEnum leaveTimeForRptOper = null;
    
  /**
   * Used for tid
   */
  public String tid = null;
  
  public List<String> tidValues = null;
  public QueryOperEnum tidOper = null;
    
  /**
   * The start date of leave (no time)
   */
  public CalDate leaveFromDate = null;
  
  // CalDate bounds hold dates with no time, unlike the java.util.Date bounds of leaveFrom.
  public List<CalDate> leaveFromDateValues = null;
  public CalDate leaveFromDateFrom = null;
  public CalDate leaveFromDateTo = null;
  public QueryOperEnum leaveFromDateOper = null;
  
  /**
   * The leave end date (no time)
   */
  public CalDate leaveToDate = null;
  
  public List<CalDate> leaveToDateValues = null;
  public CalDate leaveToDateFrom = null;
  public CalDate leaveToDateTo = null;
  public QueryOperEnum leaveToDateOper = null;
  
  /**
   * The leave data unit
   */
  public LeaveDataUnitEnum leaveDataUnit = null;
  
  public List<LeaveDataUnitEnum> leaveDataUnitValues = null;
  public QueryOperEnum leaveDataUnitOper = null;
  
  /**
   * The leave data unit for UI
   */
  public UiLeaveDataUnitEnum uiLeaveDataUnit = null;
  
  public List<UiLeaveDataUnitEnum> uiLeaveDataUnitValues = null;
  public QueryOperEnum uiLeaveDataUnitOper = null;
    
  /**
   * (Sqb Field) Field for query the leave type
   */
  public LeaveTypeCodeQueryBean leaveTypeSqb = null;
  
  /**
   * (Sqb Field) Field for query the employee
   */
  public HrsEmployeeQueryBean empSqb = null;
  
  /**
   * (Sqb Field) Field for query the verify employee
   */
  public HrsEmployeeQueryBean veriFiedEmpSqb = null;
  
  // Sets the inherited sort to an empty orderBy with ascending order, so no sort column is picked
  // until a caller sets one.
  protected LeaveReqTempCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }
}
