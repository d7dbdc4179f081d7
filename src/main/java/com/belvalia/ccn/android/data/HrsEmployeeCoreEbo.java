/*
 * Holds one employee record plus derived fields used when an employee is shown with punch data.
 * These cover current and terminated account links, department name, working durations, a single
 * punch's day, time, type, source, result and place, and a related request id in plain and
 * encrypted form. Related group summary, department, request, log and summary entities hang off it
 * as references. toString prints every scalar field in declaration order and skips accounts,
 * lists, nested entities and the file map.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Business Employee
 */
public abstract class HrsEmployeeCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(HrsEmployeeCoreEbo.class);

  /**
   * Key object; nothing in this class keeps it in step with empOid.
   */
  public HrsEmployeePk pk = null;
  public String tblName = "HrsEmployee";

  public Integer empOid = null;

  public String empId = null;

  public Integer depOid = null;

  public Integer accountOid = null;

  /**
   * Each account link is an oid, a uid string and two loaded objects. Only the oid is printed by
   * toString. The other three have no explicit initializer, but Java still starts them null.
   */
  public String accountUid;

  public Account accountEbo;

  public TenantMember accountMemberEbo;

  /**
   * The terminated-account fields mirror the current-account fields one for one; toString likewise
   * prints only the oid.
   */
  public Integer terminatedAccountOid = null;

  public String terminatedAccountUid;

  public Account terminatedAccountEbo;

  public TenantMember terminatedAccountMemberEbo;

  public String name = null;

  public EmpStateFsm state = null;

  /** Employee Required to CCN */
  public Boolean ccnRequired = null;

  public UserLocationEnum ccnLocation = null;

  public String uid = null;

  /** department name */
  public String depName = null;

  /** days duration */
  public Float workingDay = null;

  /** hours duration */
  public Float workingHour = null;

  public String groupSummaryKey = null;

  /**
   * Three separate punch timestamps are kept: a CalDate day, a Date date and a Date time. Nothing
   * here derives one from another, so each must be set on its own.
   */
  public CalDate punchDay = null;

  public Date punchDate = null;

  public Date punchTime = null;

  /** for CD Query */
  public String punchHhmmStrForCD = null;

  public PunchTypeEnum punchType = null;

  public PunchSourceEnum punchSource = null;

  public PunchResultEnum punchResult = null;

  public String punchPoint = null;

  public String punchGpsPlace = null;

  public String punchNote = null;

  public PunchPlaceEnum punchPlace = null;

  /**
   * Plain request oid; reqOidEnc holds an encrypted form, and toString prints both.
   */
  public Integer reqOid = null;

  /**
   * Request OID encrypted.
   */
  public String reqOidEnc = null;

  /**
   * This field indicates who shall report punch miss.
   */
  public ReportTargetEnum reportTarget = null;

  public List<ClockPunchReqEbo> clockPunchReqList;

  public List<ClockPunchLogEbo> clockPunchLogList;

  /** Key of daily Summary */
  public GroupSummaryEbo groupSumKeyEbo = null;

  /**
   * groupSumKeyAppId and departmentAppId are separate strings beside their entity references, set
   * independently of them.
   */
  public String groupSumKeyAppId = null;

  public List<AdminLogEbo> adminLogList;

  public HrsDepartmentEbo departmentEbo = null;

  public String departmentAppId = null;

  public List<PersonalSummaryEbo> personalSummaryList;

  /**
   * The one eagerly created field: an empty map, while every list starts null.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
            	// Each field line ends with a comma except the last, so adding a field at the end
            	// means moving the trailing comma too.
            	sb.append("empOid=").append(this.empOid).append(",");
            	sb.append("empId=").append(this.empId).append(",");
            	sb.append("depOid=").append(this.depOid).append(",");
            	sb.append("accountOid=").append(this.accountOid).append(",");
            	sb.append("terminatedAccountOid=").append(this.terminatedAccountOid).append(",");
            	sb.append("name=").append(this.name).append(",");
            	sb.append("state=").append(this.state).append(",");
            	sb.append("ccnRequired=").append(this.ccnRequired).append(",");
            	sb.append("ccnLocation=").append(this.ccnLocation).append(",");
            	sb.append("uid=").append(this.uid).append(",");
            	sb.append("depName=").append(this.depName).append(",");
            	sb.append("workingDay=").append(this.workingDay).append(",");
            	sb.append("workingHour=").append(this.workingHour).append(",");
            	sb.append("groupSummaryKey=").append(this.groupSummaryKey).append(",");
            	sb.append("punchDay=").append(this.punchDay).append(",");
            	sb.append("punchDate=").append(this.punchDate).append(",");
            	sb.append("punchTime=").append(this.punchTime).append(",");
            	sb.append("punchHhmmStrForCD=").append(this.punchHhmmStrForCD).append(",");
            	sb.append("punchType=").append(this.punchType).append(",");
            	sb.append("punchSource=").append(this.punchSource).append(",");
            	sb.append("punchResult=").append(this.punchResult).append(",");
            	sb.append("punchPoint=").append(this.punchPoint).append(",");
            	sb.append("punchGpsPlace=").append(this.punchGpsPlace).append(",");
            	sb.append("punchNote=").append(this.punchNote).append(",");
            	sb.append("punchPlace=").append(this.punchPlace).append(",");
            	sb.append("reqOid=").append(this.reqOid).append(",");
            	sb.append("reqOidEnc=").append(this.reqOidEnc).append(",");
            	sb.append("reportTarget=").append(this.reportTarget);
      sb.append("]");

    }
    catch (Exception e) {
      logger.warn("dbgstr failed", e);
    }
    return sb.toString();
  }
} // public abstract class HrsEmployeeCoreEbo
