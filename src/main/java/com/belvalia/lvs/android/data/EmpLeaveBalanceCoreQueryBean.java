/*
 * Holds filter criteria for querying employee leave balance records, all as public fields that
 * callers set directly. Most columns come as a single value, a list of values and a QueryOperEnum
 * operator, and date and time columns add From and To bounds. Every criterion starts null, so only
 * the ones a caller assigns carry a value. Query beans for related types are kept as nested
 * fields. The class is abstract and its constructor protected, so instances come from subclasses
 * such as EmpLeaveBalanceQueryBean, and the constructor sets the inherited sort fields.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EmpLeaveBalanceCoreQueryBean extends BaseQueryBean {
  /**
   * The creator and updater account objects, member records and uid strings have no Values or Oper
   * companions, unlike the criterion groups below. They have no initializer, but as object fields
   * they still start null.
   */
  public Account createAccountEbo;
  public TenantMember createAccountMemberEbo;
  public String createAccountUid;
  public Account updateAccountEbo;
  public TenantMember updateAccountMemberEbo;
  public String updateAccountUid;
  /**
   * Most columns follow one three-field pattern: a single value, a list of values and a
   * QueryOperEnum operator, for example empLveBlnOid, empLveBlnOidValues and empLveBlnOidOper. How
   * the operator combines them is up to the code that reads the bean.
   */
  public Integer empLveBlnOid = null;
  public List<Integer> empLveBlnOidValues = null;
  public QueryOperEnum empLveBlnOidOper = null;
  public Integer empOid = null;
  public List<Integer> empOidValues = null;
  public QueryOperEnum empOidOper = null;
  public Integer leaveTypeOid = null;
  public List<Integer> leaveTypeOidValues = null;
  public QueryOperEnum leaveTypeOidOper = null;
  /**
   * state uses StateEnum, so its value list holds enum constants rather than numbers.
   */
  public StateEnum state = null;
  public List<StateEnum> stateValues = null;
  public QueryOperEnum stateOper = null;
  /**
   * CalDate columns add From and To fields next to the value, list and operator, giving five
   * fields per column. lastDailyGrantDate and lastCarryOverDate both have this shape.
   */
  public CalDate lastDailyGrantDate = null;
  public List<CalDate> lastDailyGrantDateValues = null;
  public CalDate lastDailyGrantDateFrom = null;
  public CalDate lastDailyGrantDateTo = null;
  public QueryOperEnum lastDailyGrantDateOper = null;
  public CalDate lastCarryOverDate = null;
  public List<CalDate> lastCarryOverDateValues = null;
  public CalDate lastCarryOverDateFrom = null;
  public CalDate lastCarryOverDateTo = null;
  public QueryOperEnum lastCarryOverDateOper = null;
  /**
   * createTime, updateTime, stateChgTime and hrUpdateTime use java.util.Date instead of CalDate,
   * but they repeat the same five-field shape with From and To bounds.
   */
  public Date createTime = null;
  public List<Date> createTimeValues = null;
  public Date createTimeFrom = null;
  public Date createTimeTo = null;
  public QueryOperEnum createTimeOper = null;
  public Date updateTime = null;
  public List<Date> updateTimeValues = null;
  public Date updateTimeFrom = null;
  public Date updateTimeTo = null;
  public QueryOperEnum updateTimeOper = null;
  public Date stateChgTime = null;
  public List<Date> stateChgTimeValues = null;
  public Date stateChgTimeFrom = null;
  public Date stateChgTimeTo = null;
  public QueryOperEnum stateChgTimeOper = null;
  public Date hrUpdateTime = null;
  public List<Date> hrUpdateTimeValues = null;
  public Date hrUpdateTimeFrom = null;
  public Date hrUpdateTimeTo = null;
  public QueryOperEnum hrUpdateTimeOper = null;
  /**
   * The account oid columns are plain Integer triples, separate from the createAccountEbo and
   * updateAccountEbo objects declared at the top.
   */
  public Integer createAccountOid = null;
  public List<Integer> createAccountOidValues = null;
  public QueryOperEnum createAccountOidOper = null;
  public Integer updateAccountOid = null;
  public List<Integer> updateAccountOidValues = null;
  public QueryOperEnum updateAccountOidOper = null;
  /**
   * balance, carryover, defaultBalance and lastCarryover are typed DayHour, while leaveBalance,
   * carryOverBalance, defaultLveQuota and lastCarryOverBalance further down are Float. The two
   * sets are independent fields, and nothing in this class keeps them in step.
   */
  public DayHour balance = null;
  public List<DayHour> balanceValues = null;
  public QueryOperEnum balanceOper = null;
  public DayHour carryover = null;
  public List<DayHour> carryoverValues = null;
  public QueryOperEnum carryoverOper = null;
  public DayHour defaultBalance = null;
  public List<DayHour> defaultBalanceValues = null;
  public QueryOperEnum defaultBalanceOper = null;
  public DayHour lastCarryover = null;
  public List<DayHour> lastCarryoverValues = null;
  public QueryOperEnum lastCarryoverOper = null;
  public String yearOfSvcGrantDayStr = null;
  public List<String> yearOfSvcGrantDayStrValues = null;
  public QueryOperEnum yearOfSvcGrantDayStrOper = null;
  public Integer depOid = null;
  public List<Integer> depOidValues = null;
  public QueryOperEnum depOidOper = null;
  /**
   * The chg and adj columns hold Float numbers, plus one String reason. Like every criterion here,
   * they stay null until a caller assigns them.
   */
  public Float chgLeaveBalance = null;
  public List<Float> chgLeaveBalanceValues = null;
  public QueryOperEnum chgLeaveBalanceOper = null;
  public Float chgCarryOver = null;
  public List<Float> chgCarryOverValues = null;
  public QueryOperEnum chgCarryOverOper = null;
  public String chgAdjReason = null;
  public List<String> chgAdjReasonValues = null;
  public QueryOperEnum chgAdjReasonOper = null;
  public Float adjLeaveBalance = null;
  public List<Float> adjLeaveBalanceValues = null;
  public QueryOperEnum adjLeaveBalanceOper = null;
  public Float chgBlnResult = null;
  public List<Float> chgBlnResultValues = null;
  public QueryOperEnum chgBlnResultOper = null;
  public Float chgCarryOverResult = null;
  public List<Float> chgCarryOverResultValues = null;
  public QueryOperEnum chgCarryOverResultOper = null;
  public String empName = null;
  public List<String> empNameValues = null;
  public QueryOperEnum empNameOper = null;
  public String empId = null;
  public List<String> empIdValues = null;
  public QueryOperEnum empIdOper = null;
  /**
   * Columns named ForUi, and other String columns such as totalAdjBln, balanceDays and
   * balanceHours, are typed String even where the name reads like a number, so their value lists
   * hold text.
   */
  public String leaveBalanceForUi = null;
  public List<String> leaveBalanceForUiValues = null;
  public QueryOperEnum leaveBalanceForUiOper = null;
  public String carryOverForUi = null;
  public List<String> carryOverForUiValues = null;
  public QueryOperEnum carryOverForUiOper = null;
  /**
   * Boolean columns use the wrapper type, so null remains possible alongside true and false in the
   * value, the list and the operator group.
   */
  public Boolean isLeaveUnitDay = null;
  public List<Boolean> isLeaveUnitDayValues = null;
  public QueryOperEnum isLeaveUnitDayOper = null;
  public String leaveDataUnitStr = null;
  public List<String> leaveDataUnitStrValues = null;
  public QueryOperEnum leaveDataUnitStrOper = null;
  public String updateEmpName = null;
  public List<String> updateEmpNameValues = null;
  public QueryOperEnum updateEmpNameOper = null;
  public Boolean isAdjust = null;
  public List<Boolean> isAdjustValues = null;
  public QueryOperEnum isAdjustOper = null;
  public Float workHour = null;
  public List<Float> workHourValues = null;
  public QueryOperEnum workHourOper = null;
  public LeaveDurationTypeEnum lveDurationType = null;
  public List<LeaveDurationTypeEnum> lveDurationTypeValues = null;
  public QueryOperEnum lveDurationTypeOper = null;
  public Boolean sysInitRecForUi = null;
  public List<Boolean> sysInitRecForUiValues = null;
  public QueryOperEnum sysInitRecForUiOper = null;
  /**
   * queryYearType takes a QueryYearForYearlyBlnEnum and follows the same three-field pattern as
   * the other enum columns, such as lveDurationType.
   */
  public QueryYearForYearlyBlnEnum queryYearType = null;
  public List<QueryYearForYearlyBlnEnum> queryYearTypeValues = null;
  public QueryOperEnum queryYearTypeOper = null;
  public String yearlyBlnForUi = null;
  public List<String> yearlyBlnForUiValues = null;
  public QueryOperEnum yearlyBlnForUiOper = null;
  public String yearlyCarryOverForUi = null;
  public List<String> yearlyCarryOverForUiValues = null;
  public QueryOperEnum yearlyCarryOverForUiOper = null;
  public String totalAdjBln = null;
  public List<String> totalAdjBlnValues = null;
  public QueryOperEnum totalAdjBlnOper = null;
  public String totalLveReqBln = null;
  public List<String> totalLveReqBlnValues = null;
  public QueryOperEnum totalLveReqBlnOper = null;
  public String leaveBalanceFor006Ui = null;
  public List<String> leaveBalanceFor006UiValues = null;
  public QueryOperEnum leaveBalanceFor006UiOper = null;
  public String carryOverFor006Ui = null;
  public List<String> carryOverFor006UiValues = null;
  public QueryOperEnum carryOverFor006UiOper = null;
  public String balanceDays = null;
  public List<String> balanceDaysValues = null;
  public QueryOperEnum balanceDaysOper = null;
  public String balanceHours = null;
  public List<String> balanceHoursValues = null;
  public QueryOperEnum balanceHoursOper = null;
  public String remainBlnThisYearStr = null;
  public List<String> remainBlnThisYearStrValues = null;
  public QueryOperEnum remainBlnThisYearStrOper = null;
  public String currentYearEntForUi = null;
  public List<String> currentYearEntForUiValues = null;
  public QueryOperEnum currentYearEntForUiOper = null;
  public String currAvailBlnForUi = null;
  public List<String> currAvailBlnForUiValues = null;
  public QueryOperEnum currAvailBlnForUiOper = null;
  public Float leaveBalance = null;
  public List<Float> leaveBalanceValues = null;
  public QueryOperEnum leaveBalanceOper = null;
  public Float carryOverBalance = null;
  public List<Float> carryOverBalanceValues = null;
  public QueryOperEnum carryOverBalanceOper = null;
  public Float defaultLveQuota = null;
  public List<Float> defaultLveQuotaValues = null;
  public QueryOperEnum defaultLveQuotaOper = null;
  public Float lastCarryOverBalance = null;
  public List<Float> lastCarryOverBalanceValues = null;
  public QueryOperEnum lastCarryOverBalanceOper = null;
  /**
   * leaveDataUnit and uiLeaveDataUnit are separate enum types, each with its own value, list and
   * operator fields.
   */
  public LeaveDataUnitEnum leaveDataUnit = null;
  public List<LeaveDataUnitEnum> leaveDataUnitValues = null;
  public QueryOperEnum leaveDataUnitOper = null;
  public UiLeaveDataUnitEnum uiLeaveDataUnit = null;
  public List<UiLeaveDataUnitEnum> uiLeaveDataUnitValues = null;
  public QueryOperEnum uiLeaveDataUnitOper = null;
  public String leaveTypeInfoForUi = null;
  public List<String> leaveTypeInfoForUiValues = null;
  public QueryOperEnum leaveTypeInfoForUiOper = null;
  /**
   * yosGrantMonth and yosGrantDay are Integer triples, while yearOfSvcGrantDayStr and
   * oridGrantDayStr hold a String form. Nothing here derives one from the other.
   */
  public Integer yosGrantMonth = null;
  public List<Integer> yosGrantMonthValues = null;
  public QueryOperEnum yosGrantMonthOper = null;
  public Integer yosGrantDay = null;
  public List<Integer> yosGrantDayValues = null;
  public QueryOperEnum yosGrantDayOper = null;
  public String oridGrantDayStr = null;
  public List<String> oridGrantDayStrValues = null;
  public QueryOperEnum oridGrantDayStrOper = null;
  /**
   * The last four fields hold whole query beans of other types rather than single values. They
   * start null and have no list or operator companions.
   */
  public LeaveTypeCodeQueryBean leaveTypeSqb = null;
  public LvsEmployeeQueryBean lvsEmpSqb = null;
  public HrsDepartmentQueryBean depSqb = null;
  public HrsEmployeeQueryBean hrsEmpSqb = null;

  // Constructor
  protected EmpLeaveBalanceCoreQueryBean() {
    // orderBy and ascendant are inherited from BaseQueryBean. Setting them here gives every
    // instance the same starting sort settings, an empty orderBy and ascending order; a caller
    // that wants another order assigns them after construction.
    this.orderBy = "";
    this.ascendant = true;
  }
}
