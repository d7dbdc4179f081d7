/*
 * Holds one EmpLveBlnChgLog record. Fields marked ebo, several with encoded-string twins, sit
 * beside fields marked mem that carry query filters, display strings and numeric change and end
 * values. It also keeps an upload-file map and four linked-object references, each with an app-id
 * string. The only behaviour is a debug toString over the ebo and mem scalar fields. It keeps
 * building even when a field's own toString fails.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpLveBlnChgLogCoreEbo extends AmaEbo
{
   private static final Logger logger = LoggerFactory.getLogger(EmpLveBlnChgLogCoreEbo.class);

   /**
    * Appends the class name, the identity hash and every ebo and mem scalar field except pk,
    * tblName and the Enc strings. The file map and the linked objects with their app ids are left
    * out. DayHour, CalDate and enum values are rendered through their own toString, which is what
    * the catch below guards.
    */
   public String toString()
   {
      StringBuilder sb = new StringBuilder();

      // The do/while(false) exists so the catch can break out. Any Exception stops the appending,
      // and the partial text is still returned rather than thrown.
      do
      {
         try
         {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("logOid=").append(logOid).append(",");
            sb.append("empLveBlnOid=").append(empLveBlnOid).append(",");
            sb.append("empOid=").append(empOid).append(",");
            sb.append("leaveTypeOid=").append(leaveTypeOid).append(",");
            sb.append("depOid=").append(depOid).append(",");
            sb.append("actionType=").append(actionType).append(",");
            sb.append("chgValueType=").append(chgValueType).append(",");
            sb.append("logTime=").append(logTime).append(",");
            sb.append("changeBy=").append(changeBy).append(",");
            sb.append("reason=").append(reason).append(",");
            sb.append("adjustment=").append(adjustment).append(",");
            sb.append("adjustedBln=").append(adjustedBln).append(",");
            sb.append("queryRangeType=").append(queryRangeType).append(",");
            sb.append("actionTypeForQuery=").append(actionTypeForQuery).append(",");
            sb.append("changeValueForUi=").append(changeValueForUi).append(",");
            sb.append("endValueForUi=").append(endValueForUi).append(",");
            sb.append("queryYear=").append(queryYear).append(",");
            sb.append("queryMonth=").append(queryMonth).append(",");
            sb.append("queryFreqType=").append(queryFreqType).append(",");
            sb.append("leaveTypeName=").append(leaveTypeName).append(",");
            sb.append("availBln=").append(availBln).append(",");
            sb.append("availBlnExpDate=").append(availBlnExpDate).append(",");
            sb.append("carryOverBln=").append(carryOverBln).append(",");
            sb.append("carryOverBlnExpDate=").append(carryOverBlnExpDate).append(",");
            sb.append("changeValue=").append(changeValue).append(",");
            sb.append("endValue=").append(endValue).append(",");
            sb.append("leaveDataUnit=").append(leaveDataUnit).append(",");
            sb.append("uiLeaveDataUnit=").append(uiLeaveDataUnit).append("]");
         }
         catch (Exception e)
         {
            // Logged at warn with the stack trace. Because append evaluates the value after its
            // label is written, a failure in adjustment's toString leaves output ending in
            // ",adjustment=" with no closing bracket.
            logger.warn("dbgstr failed", e);
            break;
         }
      }
      while (false);

      return sb.toString();
   }

   /**
    * ebo field
    */
   public EmpLveBlnChgLogPk pk = null;

   /**
    * ebo field
    */
   public String tblName = "EmpLveBlnChgLog";

   /**
    * ebo field
    */
   public Integer logOid = null;

   /**
    * eboEnc field
    */
   public String logOidEnc = null;

   /**
    * ebo field
    */
   public Integer empLveBlnOid = null;

   /**
    * eboEnc field
    */
   public String empLveBlnOidEnc = null;

   /**
    * ebo field
    */
   public Integer empOid = null;

   /**
    * eboEnc field
    */
   public String empOidEnc = null;

   /**
    * ebo field
    */
   public Integer leaveTypeOid = null;

   /**
    * eboEnc field
    */
   public String leaveTypeOidEnc = null;

   /**
    * ebo field
    */
   public Integer depOid = null;

   /**
    * eboEnc field
    */
   public String depOidEnc = null;

   /**
    * ebo field
    */
   public LveBlnChgActionEnum actionType = null;

   /**
    * ebo field
    */
   public EmpLveBlnTypeEnum chgValueType = null;

   /**
    * ebo field
    */
   public Date logTime = null;

   /**
    * ebo field
    */
   public String changeBy = null;

   /**
    * ebo field
    */
   public String reason = null;

   /**
    * ebo field
    */
   public DayHour adjustment = null;

   /**
    * ebo field
    */
   public DayHour adjustedBln = null;

   /**
    * mem field
    */
   public QueryRangeForLveBlnLogEnum queryRangeType = null;

   /**
    * mem field
    */
   public LveBlnChgActionForUiEnum actionTypeForQuery = null;

   /**
    * mem field
    */
   public String changeValueForUi = null;

   /**
    * mem field
    */
   public String endValueForUi = null;

   /**
    * mem field
    */
   public Integer queryYear = null;

   /**
    * mem field
    */
   public Integer queryMonth = null;

   /**
    * mem field
    */
   public GrantFrequencyEnum queryFreqType = null;

   /**
    * mem field
    */
   public String leaveTypeName = null;

   /**
    * mem field
    */
   public String availBln = null;

   /**
    * mem field
    */
   public CalDate availBlnExpDate = null;

   /**
    * mem field
    */
   public String carryOverBln = null;

   /**
    * mem field
    */
   public CalDate carryOverBlnExpDate = null;

   /**
    * mem field
    */
   public Float changeValue = null;

   /**
    * mem field
    */
   public Float endValue = null;

   /**
    * mem field
    */
   public LeaveDataUnitEnum leaveDataUnit = null;

   /**
    * mem field
    */
   public UiLeaveDataUnitEnum uiLeaveDataUnit = null;

   /**
    * file field
    */
   public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

   /**
    * Each linked-object field here is followed by a String app-id field. All of them start null,
    * are set only from outside this class, and are not printed by toString.
    */
   public EmpLeaveBalanceEbo empLveBlnEbo = null;

   public String empLveBlnAppId = null;

   public HrsDepartmentEbo depEbo = null;

   public String depAppId = null;

   public LeaveTypeCodeEbo leaveTypeEbo = null;

   public String leaveTypeAppId = null;

   public HrsEmployeeEbo empEbo = null;

   public String empAppId = null;
}
