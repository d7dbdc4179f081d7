/*
 * Holds one EmpLveBlnAction row, tied to a leave balance through empLveBlnOid and optionally the
 * loaded EmpLeaveBalanceEbo. Each amount appears in several forms: DayHour change, result and base
 * values for balance and carryover, Float counterparts, and preformatted ForUi strings. Unit
 * enums, audit times and account ids sit alongside them. Fields are public and filled directly,
 * and toString renders the scalar columns for logs.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpLveBlnActionCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(EmpLveBlnActionCoreEbo.class);

  /**
   * Account objects, member records and uid strings for the creator and updater sit beside
   * createAccountOid and updateAccountOid, and toString does not print them.
   */
  public Account createAccountEbo;
  public TenantMember createAccountMemberEbo;
  public String createAccountUid;
  public Account updateAccountEbo;
  public TenantMember updateAccountMemberEbo;
  public String updateAccountUid;
  public EmpLveBlnActionPk pk = null;
  public String tblName = "EmpLveBlnAction";
  public Integer actionOid = null;
  /**
   * Each Oid is paired with an Enc string. They are separate fields, and nothing in this class
   * fills one from the other.
   */
  public String actionOidEnc = null;
  public Integer empLveBlnOid = null;
  public String empLveBlnOidEnc = null;
  public String adjReason = null;
  public Date createTime = null;
  public Date updateTime = null;
  public Integer createAccountOid = null;
  public Integer updateAccountOid = null;
  /**
   * For both carryover and the leave balance there is a change value, a result and a base value.
   * This class stores all three without checking that the result equals the base plus the change.
   */
  public DayHour carryoverChgVal = null;
  public DayHour carryoverResult = null;
  public DayHour carryover = null;
  public DayHour lveBlnChgVal = null;
  public DayHour lveBlnResult = null;
  public DayHour lveBln = null;
  public String adjLveBlnForUi = null;
  public String adjBlnResultForUi = null;
  public String originBlnForUi = null;
  public String adjCarryOverForUi = null;
  public String adjCarryOvResultUi = null;
  public String originCarryOverForUi = null;
  public String updateEmpName = null;
  /**
   * The Float versions repeat the same amounts under adj, adjResult and origin names. They are
   * independent of the DayHour fields above.
   */
  public Float adjCarryOver = null;
  public Float adjCarryOverResult = null;
  public Float originCarryOver = null;
  public Float adjLveBln = null;
  public Float adjBlnResult = null;
  public Float originBln = null;
  public LeaveDataUnitEnum leaveDataUnit = null;
  public UiLeaveDataUnitEnum uiLeaveDataUnit = null;
  /**
   * fileInfoMap is created empty rather than null, so entries can be added at once.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
  public EmpLeaveBalanceEbo empLveBlnEbo = null;
  public String empLveBlnAppId = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName());
      sb.append('@').append(Integer.toHexString(System.identityHashCode(this)))
        .append("[");
      sb.append("actionOid=").append(this.actionOid).append(",");
      sb.append("empLveBlnOid=").append(this.empLveBlnOid).append(",");
      sb.append("adjReason=").append(this.adjReason).append(",");
      sb.append("createTime=").append(this.createTime).append(",");
      sb.append("updateTime=").append(this.updateTime).append(",");
      sb.append("createAccountOid=").append(this.createAccountOid).append(",");
      sb.append("updateAccountOid=").append(this.updateAccountOid).append(",");
      sb.append("carryoverChgVal=").append(this.carryoverChgVal).append(",");
      sb.append("carryoverResult=").append(this.carryoverResult).append(",");
      sb.append("carryover=").append(this.carryover).append(",");
      sb.append("lveBlnChgVal=").append(this.lveBlnChgVal).append(",");
      sb.append("lveBlnResult=").append(this.lveBlnResult).append(",");
      sb.append("lveBln=").append(this.lveBln).append(",");
      sb.append("adjLveBlnForUi=").append(this.adjLveBlnForUi).append(",");
      sb.append("adjBlnResultForUi=").append(this.adjBlnResultForUi).append(",");
      sb.append("originBlnForUi=").append(this.originBlnForUi).append(",");
      sb.append("adjCarryOverForUi=").append(this.adjCarryOverForUi).append(",");
      sb.append("adjCarryOvResultUi=").append(this.adjCarryOvResultUi).append(",");
      sb.append("originCarryOverForUi=").append(this.originCarryOverForUi).append(",");
      sb.append("updateEmpName=").append(this.updateEmpName).append(",");
      sb.append("adjCarryOver=").append(this.adjCarryOver).append(",");
      sb.append("adjCarryOverResult=").append(this.adjCarryOverResult).append(",");
      sb.append("originCarryOver=").append(this.originCarryOver).append(",");
      sb.append("adjLveBln=").append(this.adjLveBln).append(",");
      sb.append("adjBlnResult=").append(this.adjBlnResult).append(",");
      sb.append("originBln=").append(this.originBln).append(",");
      sb.append("leaveDataUnit=").append(this.leaveDataUnit).append(",");
      sb.append("uiLeaveDataUnit=").append(this.uiLeaveDataUnit);
      sb.append("]");
    } catch (Exception ex) {
      logger.warn("dbgstr failed", ex);
    }
    return sb.toString();
  }
}
