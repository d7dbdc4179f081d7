/*
 * Holds the values of one EmpLveBlnCfgAction record, whose table name is kept in tblName.
 * Alongside the record's own fields it carries encoded-string twins of the two oids, account uid,
 * Account and TenantMember references, a map of uploaded file info, and an EmpLeaveBalanceEbo
 * reference with its app id. The class's only behaviour is a debug toString. Every other field is
 * public and is set only from outside the class.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpLveBlnCfgActionCoreEbo extends AmaEbo
{
   private static final Logger logger = LoggerFactory.getLogger(EmpLveBlnCfgActionCoreEbo.class);

   /**
    * Prints the class name, the identity hash in hex and ten scalar fields. It leaves out pk,
    * tblName, the Enc strings, the uid and reference fields, the file map and empLveEbo, so linked
    * objects are never rendered. A null field appends as the text null.
    */
   public String toString()
   {
      StringBuilder sb = new StringBuilder();

      // The do/while(false) gives the catch a break target. An Exception thrown while appending is
      // logged instead of propagated, and whatever text was built so far is still returned.
      do
      {
         try
         {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("actionOid=").append(actionOid).append(",");
            sb.append("empLveBlnOid=").append(empLveBlnOid).append(",");
            sb.append("adjReason=").append(adjReason).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append(",");
            sb.append("createAccountOid=").append(createAccountOid).append(",");
            sb.append("updateAccountOid=").append(updateAccountOid).append(",");
            sb.append("adjGrantDayStr=").append(adjGrantDayStr).append(",");
            sb.append("origGrantDayStr=").append(origGrantDayStr).append(",");
            sb.append("updateEmpName=").append(updateEmpName).append("]");
         }
         catch (Exception e)
         {
            logger.warn("dbgstr failed", e);
            break;
         }
      }
      while (false);

      // After a failure the text is cut short with no closing bracket, for example ending in
      // "actionOid=5,empLveBlnOid=" if the failure happened while appending the second field.
      return sb.toString();
   }

   /**
    * ebo field
    */
   public EmpLveBlnCfgActionPk pk = null;

   /**
    * ebo field
    */
   public String tblName = "EmpLveBlnCfgAction";

   /**
    * ebo field
    */
   public Integer actionOid = null;

   /**
    * eboEnc field
    */
   public String actionOidEnc = null;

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
   public String adjReason = null;

   /**
    * ebo field
    */
   public Date createTime = null;

   /**
    * ebo field
    */
   public Date updateTime = null;

   /**
    * ebo field
    */
   public Integer createAccountOid = null;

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
   public String adjGrantDayStr = null;

   /**
    * ebo field
    */
   public String origGrantDayStr = null;

   /**
    * ebo field
    */
   public String updateEmpName = null;

   /**
    * file field
    */
   public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

   /**
    * Not shown by toString and starts null. It and empLveAppId are set only by callers.
    */
   public EmpLeaveBalanceEbo empLveEbo = null;

   public String empLveAppId = null;
}
