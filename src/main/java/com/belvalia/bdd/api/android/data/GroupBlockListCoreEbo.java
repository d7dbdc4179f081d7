/*
 * Holds one block-list row as public fields, along with linked account and member objects and an
 * attachment map, and renders its column values as a debug string. toString writes the runtime
 * class name and identity hash, then the six column values in bracketed name=value form. If
 * appending fails, the exception is logged as a warning and the partly built text is still
 * returned.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class GroupBlockListCoreEbo extends AmaEbo
{
   private static final Logger logger = LoggerFactory.getLogger(GroupBlockListCoreEbo.class);

   public Account userEbo;
   public TenantMember userMemberEbo;
   public Account createUserEbo;
   public TenantMember createUserMemberEbo;
   /**
    * Starts null, and nothing in this class derives it from blockOid or tenantOid.
    */
   public GroupBlockListPk pk = null;
   public String tblName = "GroupBlockList";
   public String userUid;
   public Integer blockOid = null;
   public Integer tenantOid = null;
   public Integer userOid = null;
   public String remark = null;
   public Integer createUserOid = null;
   public Date createTime = null;
   /**
    * Each instance gets its own empty map, so callers can add entries without a null check.
    */
   public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();
   public String createUserUid;

   public String toString()
   {
      StringBuilder builder = new StringBuilder();

      try
      {
         // The identity hash is used rather than hashCode(), so two objects with equal fields
         // still print distinct prefixes.
         builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
         builder.append("[");
         builder.append("blockOid=").append(blockOid).append(",");
         builder.append("tenantOid=").append(tenantOid).append(",");
         builder.append("userOid=").append(userOid).append(",");
         builder.append("remark=").append(remark).append(",");
         builder.append("createUserOid=").append(createUserOid).append(",");
         // The last value has no trailing comma, and pk, tblName, the uid strings and the linked
         // objects are left out.
         builder.append("createTime=").append(createTime);
         builder.append("]");
      }
      catch (Exception e)
      {
         logger.warn("dbgstr failed", e);
      }

      return builder.toString();
   }

   public GroupBlockListCoreEbo()
   {
   }

}

// end of file
