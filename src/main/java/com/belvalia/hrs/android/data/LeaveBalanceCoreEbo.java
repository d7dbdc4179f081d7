/*
 * Holds one leave-balance record as public mutable fields: keys, leave-type details, balance
 * figures, text prepared for the UI, update-audit fields and attached file data. Every field
 * starts null except tblName and fileInfoMap, so callers must null-check before unboxing the
 * Integer and Float values. The only behaviour is toString, which renders a subset of the fields
 * for logging.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public abstract class LeaveBalanceCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(LeaveBalanceCoreEbo.class);

    /**
     * Key object; stays null until assigned and is left out of toString.
     */
    public LeaveBalancePk pk = null;

    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    public String updateUserUid;

    /**
     * Every instance starts with "LeaveBalance"; the field is public and non-final, so it can be
     * reassigned.
     */
    public String tblName = "LeaveBalance";

    public Integer empLveBlnOid = null;

    public Integer empOid = null;

    public String empOidEnc = null;

    public Integer leaveTypeOid = null;

    public String leaveTypeCode = null;

    public String leaveTypeName = null;

    /** balance. */
    public Float leaveBalance = null;

    /** Carry over balance. */
    public Float carryOverBalance = null;

    /** Adjusted reason. */
    public String adjReason = null;

    /** Information/Remarks. */
    public String leaveNoteInfo = null;

    public Integer updateUserOid = null;

    public Date updateTime = null;

    /** Adjusted balance. */
    public Float adjLeaveBalance = null;

    /** unit of data. */
    public String leaveDataUnitStr = null;

    /** Balance for UI. */
    public String leaveBalanceForUi = null;

    /** Carry over For UI. */
    public String carryOverForUi = null;

    /**
     * Created empty for each instance and keyed by String, so entries can be put without a null
     * check unless the field is reassigned.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /** employeeEbo */
    public EmployeeEbo employeeEbo = null;

    /** employeeAppId */
    public String employeeAppId = null;

    /**
     * Builds the runtime class name, '@', the hex identity hash, then name=value pairs in
     * brackets. For example, empOid 12 and a null leaveBalance appear as "empOid=12," and
     * "leaveBalance=null,". pk, the update-user objects, tblName, empOidEnc, fileInfoMap,
     * employeeEbo and employeeAppId are omitted.
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      try {
          sb.append(this.getClass().getName());
          sb.append('@');
          // identityHashCode ignores any hashCode override, so this suffix identifies the instance
          // rather than reflecting its field values.
          sb.append(Integer.toHexString(System.identityHashCode(this)));
          sb.append("[");

          sb.append("empLveBlnOid=");
          sb.append(this.empLveBlnOid);
          sb.append(",");

          sb.append("empOid=");
          sb.append(this.empOid);
          sb.append(",");

          sb.append("leaveTypeOid=");
          sb.append(this.leaveTypeOid);
          sb.append(",");

          sb.append("leaveTypeCode=");
          sb.append(this.leaveTypeCode);
          sb.append(",");

          sb.append("leaveTypeName=");
          sb.append(this.leaveTypeName);
          sb.append(",");

          sb.append("leaveBalance=");
          sb.append(this.leaveBalance);
          sb.append(",");

          sb.append("carryOverBalance=");
          sb.append(this.carryOverBalance);
          sb.append(",");

          sb.append("adjReason=");
          sb.append(this.adjReason);
          sb.append(",");

          sb.append("leaveNoteInfo=");
          sb.append(this.leaveNoteInfo);
          sb.append(",");

          sb.append("updateUserOid=");
          sb.append(this.updateUserOid);
          sb.append(",");

          sb.append("updateTime=");
          sb.append(this.updateTime);
          sb.append(",");

          sb.append("adjLeaveBalance=");
          sb.append(this.adjLeaveBalance);
          sb.append(",");

          sb.append("leaveDataUnitStr=");
          sb.append(this.leaveDataUnitStr);
          sb.append(",");

          sb.append("leaveBalanceForUi=");
          sb.append(this.leaveBalanceForUi);
          sb.append(",");

          sb.append("carryOverForUi=");
          // The last pair has no trailing comma before the closing bracket.
          sb.append(this.carryOverForUi);

          sb.append("]");
      }
      catch (Exception e) {
          logger.warn("dbgstr failed", e);
      }
      return sb.toString();
  }
}
