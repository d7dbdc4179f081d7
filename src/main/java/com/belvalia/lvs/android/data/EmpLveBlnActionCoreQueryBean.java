package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Query criteria for EmpLveBlnAction records. Each field comes as a trio: a single value, a list
 * of values and a QueryOperEnum saying how they are matched. Date fields also carry From and To
 * bounds. A null field sets no criterion, so a fresh bean filters on nothing.
 */
public abstract class EmpLveBlnActionCoreQueryBean extends BaseQueryBean
{
   /**
    * Only subclasses can build this. The ordering defaults are set after super() so that they
    * replace whatever BaseQueryBean put there.
    */
   protected EmpLveBlnActionCoreQueryBean()
   {
      super();

      // An empty orderBy names no sort column, so results keep the default order until a caller
      // sets one.
      orderBy   = "";
      // The direction is used only once orderBy names a column. It is ascending unless the caller
      // changes it.
      ascendant = true;
   }

   /**
    * ebo field
    */
   public Integer actionOid = null;

   /**
    * ebo field
    */
   public List<Integer> actionOidValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum actionOidOper = null;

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
   public String adjReason = null;

   /**
    * ebo field
    */
   public List<String> adjReasonValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjReasonOper = null;

   /**
    * ebo field
    */
   public Date createTime = null;

   /**
    * ebo field
    */
   public List<Date> createTimeValues = null;

   /**
    * ebo field
    */
   public Date createTimeFrom = null;

   /**
    * ebo field
    */
   public Date createTimeTo = null;

   /**
    * ebo field
    */
   public QueryOperEnum createTimeOper = null;

   /**
    * ebo field
    */
   public Date updateTime = null;

   /**
    * ebo field
    */
   public List<Date> updateTimeValues = null;

   /**
    * ebo field
    */
   public Date updateTimeFrom = null;

   /**
    * ebo field
    */
   public Date updateTimeTo = null;

   /**
    * ebo field
    */
   public QueryOperEnum updateTimeOper = null;

   /**
    * ebo field
    */
   public Integer createAccountOid = null;

   /**
    * ebo field
    */
   public List<Integer> createAccountOidValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum createAccountOidOper = null;

   /**
    * ebo field
    */
   public String createAccountUid;

   /**
    * ref field
    * <p>
    * to find {@link #createAccountEbo}
    */
   public Account createAccountEbo;

   /**
    * ref field
    * <p>
    * to find {@link #createAccountMemberEbo}
    */
   public TenantMember createAccountMemberEbo;

   /**
    * ebo field
    */
   public Integer updateAccountOid = null;

   /**
    * ebo field
    */
   public List<Integer> updateAccountOidValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum updateAccountOidOper = null;

   /**
    * ebo field
    */
   public String updateAccountUid;

   /**
    * ref field
    * <p>
    * to find {@link #updateAccountEbo}
    */
   public Account updateAccountEbo;

   /**
    * ref field
    * <p>
    * to find {@link #updateAccountMemberEbo}
    */
   public TenantMember updateAccountMemberEbo;

   /**
    * ebo field
    */
   public DayHour carryoverChgVal = null;

   /**
    * ebo field
    */
   public List<DayHour> carryoverChgValValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum carryoverChgValOper = null;

   /**
    * ebo field
    */
   public DayHour carryoverResult = null;

   /**
    * ebo field
    */
   public List<DayHour> carryoverResultValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum carryoverResultOper = null;

   /**
    * ebo field
    */
   public DayHour carryover = null;

   /**
    * ebo field
    */
   public List<DayHour> carryoverValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum carryoverOper = null;

   /**
    * ebo field
    */
   public DayHour lveBlnChgVal = null;

   /**
    * ebo field
    */
   public List<DayHour> lveBlnChgValValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum lveBlnChgValOper = null;

   /**
    * ebo field
    */
   public DayHour lveBlnResult = null;

   /**
    * ebo field
    */
   public List<DayHour> lveBlnResultValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum lveBlnResultOper = null;

   /**
    * ebo field
    */
   public DayHour lveBln = null;

   /**
    * ebo field
    */
   public List<DayHour> lveBlnValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum lveBlnOper = null;

   /**
    * ebo field
    */
   public String adjLveBlnForUi = null;

   /**
    * ebo field
    */
   public List<String> adjLveBlnForUiValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjLveBlnForUiOper = null;

   /**
    * ebo field
    */
   public String adjBlnResultForUi = null;

   /**
    * ebo field
    */
   public List<String> adjBlnResultForUiValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjBlnResultForUiOper = null;

   /**
    * ebo field
    */
   public String originBlnForUi = null;

   /**
    * ebo field
    */
   public List<String> originBlnForUiValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum originBlnForUiOper = null;

   /**
    * ebo field
    */
   public String adjCarryOverForUi = null;

   /**
    * ebo field
    */
   public List<String> adjCarryOverForUiValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjCarryOverForUiOper = null;

   /**
    * ebo field
    */
   public String adjCarryOvResultUi = null;

   /**
    * ebo field
    */
   public List<String> adjCarryOvResultUiValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjCarryOvResultUiOper = null;

   /**
    * ebo field
    */
   public String originCarryOverForUi = null;

   /**
    * ebo field
    */
   public List<String> originCarryOverForUiValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum originCarryOverForUiOper = null;

   /**
    * ebo field
    */
   public String updateEmpName = null;

   /**
    * ebo field
    */
   public List<String> updateEmpNameValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum updateEmpNameOper = null;

   /**
    * ebo field
    */
   public Float adjCarryOver = null;

   /**
    * ebo field
    */
   public List<Float> adjCarryOverValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjCarryOverOper = null;

   /**
    * ebo field
    */
   public Float adjCarryOverResult = null;

   /**
    * ebo field
    */
   public List<Float> adjCarryOverResultValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjCarryOverResultOper = null;

   /**
    * ebo field
    */
   public Float originCarryOver = null;

   /**
    * ebo field
    */
   public List<Float> originCarryOverValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum originCarryOverOper = null;

   /**
    * ebo field
    */
   public Float adjLveBln = null;

   /**
    * ebo field
    */
   public List<Float> adjLveBlnValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjLveBlnOper = null;

   /**
    * ebo field
    */
   public Float adjBlnResult = null;

   /**
    * ebo field
    */
   public List<Float> adjBlnResultValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjBlnResultOper = null;

   /**
    * ebo field
    */
   public Float originBln = null;

   /**
    * ebo field
    */
   public List<Float> originBlnValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum originBlnOper = null;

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
    * Nested criteria for the linked EmpLeaveBalance record. It stays null unless the query must
    * also filter on the balance side.
    */
   public EmpLeaveBalanceQueryBean empLveBlnSqb = null;
}
