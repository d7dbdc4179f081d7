package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Query criteria for EmpLveBlnChgLog entries. A field left null adds no filter. Every criterion is
 * null by default, so a new bean selects all entries.
 */
public abstract class EmpLveBlnChgLogCoreQueryBean extends BaseQueryBean
{
   /**
    * Only subclasses can build this. The ordering defaults set here replace the ones from
    * BaseQueryBean.
    */
   protected EmpLveBlnChgLogCoreQueryBean()
   {
      super();

      // An empty orderBy means no explicit sort column.
      orderBy   = "";
      // Ascending order applies only once orderBy names a column.
      ascendant = true;
   }

   /**
    * ebo field
    */
   public Integer logOid = null;

   /**
    * ebo field
    */
   public List<Integer> logOidValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum logOidOper = null;

   /**
    * ebo field
    */
   public Integer empLveBlnOid = null;

   /**
    * ebo field
    */
   public List<Integer> empLveBlnOidValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum empLveBlnOidOper = null;

   /**
    * ebo field
    */
   public Integer empOid = null;

   /**
    * ebo field
    */
   public List<Integer> empOidValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum empOidOper = null;

   /**
    * ebo field
    */
   public Integer leaveTypeOid = null;

   /**
    * ebo field
    */
   public List<Integer> leaveTypeOidValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum leaveTypeOidOper = null;

   /**
    * ebo field
    */
   public Integer depOid = null;

   /**
    * ebo field
    */
   public List<Integer> depOidValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum depOidOper = null;

   /**
    * ebo field
    */
   public LveBlnChgActionEnum actionType = null;

   /**
    * ebo field
    */
   public List<LveBlnChgActionEnum> actionTypeValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum actionTypeOper = null;

   /**
    * ebo field
    */
   public EmpLveBlnTypeEnum chgValueType = null;

   /**
    * ebo field
    */
   public List<EmpLveBlnTypeEnum> chgValueTypeValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum chgValueTypeOper = null;

   /**
    * ebo field
    */
   public Date logTime = null;

   /**
    * ebo field
    */
   public List<Date> logTimeValues = null;

   /**
    * ebo field
    */
   public Date logTimeFrom = null;

   /**
    * ebo field
    */
   public Date logTimeTo = null;

   /**
    * ebo field
    */
   public QueryOperEnum logTimeOper = null;

   /**
    * ebo field
    */
   public String changeBy = null;

   /**
    * ebo field
    */
   public List<String> changeByValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum changeByOper = null;

   /**
    * ebo field
    */
   public String reason = null;

   /**
    * ebo field
    */
   public List<String> reasonValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum reasonOper = null;

   /**
    * ebo field
    */
   public DayHour adjustment = null;

   /**
    * ebo field
    */
   public List<DayHour> adjustmentValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjustmentOper = null;

   /**
    * ebo field
    */
   public DayHour adjustedBln = null;

   /**
    * ebo field
    */
   public List<DayHour> adjustedBlnValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjustedBlnOper = null;

   /**
    * ebo field
    */
   public QueryRangeForLveBlnLogEnum queryRangeType = null;

   /**
    * ebo field
    */
   public List<QueryRangeForLveBlnLogEnum> queryRangeTypeValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum queryRangeTypeOper = null;

   /**
    * ebo field
    */
   public LveBlnChgActionForUiEnum actionTypeForQuery = null;

   /**
    * ebo field
    */
   public List<LveBlnChgActionForUiEnum> actionTypeForQueryValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum actionTypeForQueryOper = null;

   /**
    * ebo field
    */
   public String changeValueForUi = null;

   /**
    * ebo field
    */
   public List<String> changeValueForUiValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum changeValueForUiOper = null;

   /**
    * ebo field
    */
   public String endValueForUi = null;

   /**
    * ebo field
    */
   public List<String> endValueForUiValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum endValueForUiOper = null;

   /**
    * ebo field
    */
   public Integer queryYear = null;

   /**
    * ebo field
    */
   public List<Integer> queryYearValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum queryYearOper = null;

   /**
    * ebo field
    */
   public Integer queryMonth = null;

   /**
    * ebo field
    */
   public List<Integer> queryMonthValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum queryMonthOper = null;

   /**
    * ebo field
    */
   public GrantFrequencyEnum queryFreqType = null;

   /**
    * ebo field
    */
   public List<GrantFrequencyEnum> queryFreqTypeValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum queryFreqTypeOper = null;

   /**
    * ebo field
    */
   public String leaveTypeName = null;

   /**
    * ebo field
    */
   public List<String> leaveTypeNameValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum leaveTypeNameOper = null;

   /**
    * ebo field
    */
   public String availBln = null;

   /**
    * ebo field
    */
   public List<String> availBlnValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum availBlnOper = null;

   /**
    * ebo field
    */
   public CalDate availBlnExpDate = null;

   /**
    * ebo field
    */
   public List<CalDate> availBlnExpDateValues = null;

   /**
    * ebo field
    */
   public CalDate availBlnExpDateFrom = null;

   /**
    * ebo field
    */
   public CalDate availBlnExpDateTo = null;

   /**
    * ebo field
    */
   public QueryOperEnum availBlnExpDateOper = null;

   /**
    * ebo field
    */
   public String carryOverBln = null;

   /**
    * ebo field
    */
   public List<String> carryOverBlnValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum carryOverBlnOper = null;

   /**
    * ebo field
    */
   public CalDate carryOverBlnExpDate = null;

   /**
    * ebo field
    */
   public List<CalDate> carryOverBlnExpDateValues = null;

   /**
    * ebo field
    */
   public CalDate carryOverBlnExpDateFrom = null;

   /**
    * ebo field
    */
   public CalDate carryOverBlnExpDateTo = null;

   /**
    * ebo field
    */
   public QueryOperEnum carryOverBlnExpDateOper = null;

   /**
    * ebo field
    */
   public Float changeValue = null;

   /**
    * ebo field
    */
   public List<Float> changeValueValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum changeValueOper = null;

   /**
    * ebo field
    */
   public Float endValue = null;

   /**
    * ebo field
    */
   public List<Float> endValueValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum endValueOper = null;

   /**
    * ebo field
    */
   public LeaveDataUnitEnum leaveDataUnit = null;

   /**
    * ebo field
    */
   public List<LeaveDataUnitEnum> leaveDataUnitValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum leaveDataUnitOper = null;

   /**
    * ebo field
    */
   public UiLeaveDataUnitEnum uiLeaveDataUnit = null;

   /**
    * ebo field
    */
   public List<UiLeaveDataUnitEnum> uiLeaveDataUnitValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum uiLeaveDataUnitOper = null;

   /**
    * Nested criteria for the linked balance, employee, leave type and department. Each one filters
    * through its relation only when set, and stays null otherwise.
    */
   public EmpLeaveBalanceQueryBean empLveBlnSqb = null;

   public HrsEmployeeQueryBean empSqb = null;

   public LeaveTypeCodeQueryBean leaveTypeSqb = null;

   public HrsDepartmentQueryBean depSqb = null;
}
