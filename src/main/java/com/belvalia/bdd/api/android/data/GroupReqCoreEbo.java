/*
 * Holds one group request row as public fields. Its columns name a joining user, an inviter and an
 * invitee by oid, along with the request type and state, a blocked flag, creation and state-change
 * times, the invite channel and the linked invite-code and buddy-code request oids. Linked account
 * and member objects and uid strings for each of the five user roles, plus an attachment map, sit
 * beside the columns. toString prints the nineteen column values in bracketed name=value form
 * after the class name and identity hash, and logs a warning instead of throwing if appending
 * fails.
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

public abstract class GroupReqCoreEbo extends AmaEbo
{
   private static final Logger logger = LoggerFactory.getLogger(GroupReqCoreEbo.class);

   public Account joinUserEbo;
   public TenantMember joinUserMemberEbo;
   public Account inviterUserEbo;
   public TenantMember inviterUserMemberEbo;
   public Account inviteeUserEbo;
   public TenantMember inviteeUserMemberEbo;
   public Account createUserEbo;
   public TenantMember createUserMemberEbo;
   public Account updateUserEbo;
   public TenantMember updateUserMemberEbo;
   /**
    * Starts null, and like tblName, the linked objects and the uid strings, it is not printed by
    * toString.
    */
   public GroupReqPk pk = null;
   public String tblName = "GroupReq";
   public String joinUserUid;
   public String inviterUserUid;
   public String inviteeUserUid;
   public Integer reqOid = null;
   public Integer tenantOid = null;
   public String tid = null;
   public String did = null;
   public BrandTypeEnum brandType = null;
   public Integer joinUserOid = null;
   public Integer inviterUserOid = null;
   public Integer inviteeUserOid = null;
   public GroupReqTypeEnum reqType = null;
   /**
    * Holds a MemberReqStateFsm value, which prints through that type's own toString.
    */
   public MemberReqStateFsm reqState = null;
   public Boolean blocked = null;
   public Date createTime = null;
   public Date stateChgTime = null;
   public Integer createUserOid = null;
   public Integer updateUserOid = null;
   /**
    * A column separate from inviterUserUid above, and the only one of the two that toString
    * prints.
    */
   public String inviterUid = null;
   public InvitedChannelEnum invitedChannel = null;
   public Integer inviteCodeReqOid = null;
   public Integer buddyCodeReqOid = null;
   /**
    * Each instance gets its own empty map, so attachments added to one row never appear on
    * another.
    */
   public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();
   public String createUserUid;
   public String updateUserUid;

   public String toString()
   {
      StringBuilder builder = new StringBuilder();

      try
      {
         // The identity hash keeps two rows with equal values distinguishable in logs.
         builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
         builder.append("[");
         builder.append("reqOid=").append(reqOid).append(",");
         builder.append("tenantOid=").append(tenantOid).append(",");
         builder.append("tid=").append(tid).append(",");
         builder.append("did=").append(did).append(",");
         builder.append("brandType=").append(brandType).append(",");
         builder.append("joinUserOid=").append(joinUserOid).append(",");
         builder.append("inviterUserOid=").append(inviterUserOid).append(",");
         builder.append("inviteeUserOid=").append(inviteeUserOid).append(",");
         builder.append("reqType=").append(reqType).append(",");
         builder.append("reqState=").append(reqState).append(",");
         builder.append("blocked=").append(blocked).append(",");
         builder.append("createTime=").append(createTime).append(",");
         builder.append("stateChgTime=").append(stateChgTime).append(",");
         builder.append("createUserOid=").append(createUserOid).append(",");
         builder.append("updateUserOid=").append(updateUserOid).append(",");
         builder.append("inviterUid=").append(inviterUid).append(",");
         builder.append("invitedChannel=").append(invitedChannel).append(",");
         builder.append("inviteCodeReqOid=").append(inviteCodeReqOid).append(",");
         // The last value has no trailing comma before the closing bracket.
         builder.append("buddyCodeReqOid=").append(buddyCodeReqOid);
         builder.append("]");
      }
      catch (Exception e)
      {
         // The warning goes to this class's slf4j logger, and the partial string is still
         // returned, so a caller that is logging never sees an exception.
         logger.warn("dbgstr failed", e);
      }

      return builder.toString();
   }

   /**
    * Every field keeps its declared default: column values null, tblName set, and an empty
    * attachment map.
    */
   public GroupReqCoreEbo()
   {
   }

}

// end of file
