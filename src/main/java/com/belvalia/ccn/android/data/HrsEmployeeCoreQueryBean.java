/*
 * Query criteria for employees, with one group per employee column: a single value, a list of
 * values and a QueryOperEnum operator. The three punch timestamp columns also carry From and To
 * bounds for ranges. Account uid and loaded account objects come without operators. Two nested
 * query beans hold criteria for the related group summary and the department. Everything starts
 * null except the sort settings the constructor writes.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Business Employee
 */
public abstract class HrsEmployeeCoreQueryBean extends BaseQueryBean {
  /**
   * The trio empOid, empOidValues and empOidOper is the pattern every column below follows.
   */
  public Integer empOid = null;

  public List<Integer> empOidValues = null;

  public QueryOperEnum empOidOper = null;

  public String empId = null;

  public List<String> empIdValues = null;

  public QueryOperEnum empIdOper = null;

  public Integer depOid = null;

  public List<Integer> depOidValues = null;

  public QueryOperEnum depOidOper = null;

  public Integer accountOid = null;

  public List<Integer> accountOidValues = null;

  public QueryOperEnum accountOidOper = null;

  /**
   * Unlike the oid columns, the uid and loaded account objects have no values list or operator of
   * their own.
   */
  public String accountUid;

  public Account accountEbo;

  public TenantMember accountMemberEbo;

  public Integer terminatedAccountOid = null;

  public List<Integer> terminatedAccountOidValues = null;

  public QueryOperEnum terminatedAccountOidOper = null;

  public String terminatedAccountUid;

  public Account terminatedAccountEbo;

  public TenantMember terminatedAccountMemberEbo;

  public String name = null;

  public List<String> nameValues = null;

  public QueryOperEnum nameOper = null;

  public EmpStateFsm state = null;

  public List<EmpStateFsm> stateValues = null;

  public QueryOperEnum stateOper = null;

  /** Employee Required to CCN */
  public Boolean ccnRequired = null;

  /**
   * Because it is a list of Boolean, true, false or both can be listed for the flag.
   */
  public List<Boolean> ccnRequiredValues = null;

  public QueryOperEnum ccnRequiredOper = null;

  public UserLocationEnum ccnLocation = null;

  public List<UserLocationEnum> ccnLocationValues = null;

  public QueryOperEnum ccnLocationOper = null;

  public String uid = null;

  public List<String> uidValues = null;

  public QueryOperEnum uidOper = null;

  /** department name */
  public String depName = null;

  public List<String> depNameValues = null;

  public QueryOperEnum depNameOper = null;

  /** days duration */
  public Float workingDay = null;

  public List<Float> workingDayValues = null;

  public QueryOperEnum workingDayOper = null;

  /** hours duration */
  public Float workingHour = null;

  public List<Float> workingHourValues = null;

  public QueryOperEnum workingHourOper = null;

  public String groupSummaryKey = null;

  public List<String> groupSummaryKeyValues = null;

  public QueryOperEnum groupSummaryKeyOper = null;

  public CalDate punchDay = null;

  public List<CalDate> punchDayValues = null;

  /**
   * punchDay, punchDate and punchTime each add a From and To pair beside the trio, giving lower
   * and upper bounds; either may stay null.
   */
  public CalDate punchDayFrom = null;

  public CalDate punchDayTo = null;

  public QueryOperEnum punchDayOper = null;

  public Date punchDate = null;

  public List<Date> punchDateValues = null;

  public Date punchDateFrom = null;

  public Date punchDateTo = null;

  public QueryOperEnum punchDateOper = null;

  public Date punchTime = null;

  public List<Date> punchTimeValues = null;

  public Date punchTimeFrom = null;

  public Date punchTimeTo = null;

  public QueryOperEnum punchTimeOper = null;

  /** for CD Query */
  public String punchHhmmStrForCD = null;

  /**
   * The string form of the punch hour and minute has its own trio, separate from the punchTime
   * Date bounds.
   */
  public List<String> punchHhmmStrForCDValues = null;

  public QueryOperEnum punchHhmmStrForCDOper = null;

  public PunchTypeEnum punchType = null;

  public List<PunchTypeEnum> punchTypeValues = null;

  public QueryOperEnum punchTypeOper = null;

  public PunchSourceEnum punchSource = null;

  public List<PunchSourceEnum> punchSourceValues = null;

  public QueryOperEnum punchSourceOper = null;

  public PunchResultEnum punchResult = null;

  public List<PunchResultEnum> punchResultValues = null;

  public QueryOperEnum punchResultOper = null;

  public String punchPoint = null;

  public List<String> punchPointValues = null;

  public QueryOperEnum punchPointOper = null;

  public String punchGpsPlace = null;

  public List<String> punchGpsPlaceValues = null;

  public QueryOperEnum punchGpsPlaceOper = null;

  public String punchNote = null;

  public List<String> punchNoteValues = null;

  public QueryOperEnum punchNoteOper = null;

  public PunchPlaceEnum punchPlace = null;

  public List<PunchPlaceEnum> punchPlaceValues = null;

  public QueryOperEnum punchPlaceOper = null;

  public Integer reqOid = null;

  public List<Integer> reqOidValues = null;

  public QueryOperEnum reqOidOper = null;

  /**
   * Request OID encrypted.
   */
  public String reqOidEnc = null;

  /**
   * The encrypted request oid can be matched on its own, with its own list and operator.
   */
  public List<String> reqOidEncValues = null;

  public QueryOperEnum reqOidEncOper = null;

  /**
   * This field indicates who shall report punch miss.
   */
  public ReportTargetEnum reportTarget = null;

  public List<ReportTargetEnum> reportTargetValues = null;

  public QueryOperEnum reportTargetOper = null;

  /**
   * Nested query bean for the related group summary, null until set.
   */
  public GroupSummaryQueryBean groupSumKeySqb = null;

  /**
   * Reuses the department query bean, so department criteria follow the same value, list and
   * operator trio.
   */
  public HrsDepartmentQueryBean departmentSqb = null;

  protected HrsEmployeeCoreQueryBean () {
    super();
    // These are written after super() and override the base sort settings: an empty orderBy and
    // ascending true.
    this.orderBy = "";
    this.ascendant = true;
  }
} // public abstract class HrsEmployeeCoreQueryBean
