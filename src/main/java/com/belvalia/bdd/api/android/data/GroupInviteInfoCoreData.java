/*
 * Describes one user in the context of a group invitation. It holds the group's ids and name, the
 * user's oid, uid, display name, photo, team name and user type, who may invite, and flags for
 * auto-accept, membership, invite permission and a pending invite. All fourteen fields are public
 * and start null. The copy constructor and dbgstr cover the same fourteen fields, and toString
 * returns the dbgstr output.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public abstract class GroupInviteInfoCoreData extends AmaData implements Serializable
{
   private static final long serialVersionUID = 1L;

   public String tid = null;
   public String did = null;
   public Integer userOid = null;
   public String uid = null;
   public String userDispName = null;
   public T3File userPhoto = null;
   /**
    * These flags are Boolean rather than boolean, so null can mean not known, apart from true and
    * false.
    */
   public Boolean userAutoAccept = null;
   public String tenantName = null;
   public TenantUserTypeEnum userType = null;
   public TenantPermTypeEnum whoCanInvite = null;
   public Boolean userInGroup = null;
   public Boolean canInvite = null;
   public Boolean invitePending = null;
   public String userTeamName = null;

   public GroupInviteInfoCoreData()
   {
   }

   /**
    * Copies field references one by one.
    */
   public GroupInviteInfoCoreData(GroupInviteInfoCoreData from) throws Exception
   {
      // A null from fails here with NullPointerException, before any field is assigned.
      tid = from.tid;
      did = from.did;
      userOid = from.userOid;
      uid = from.uid;
      userDispName = from.userDispName;
      userPhoto = from.userPhoto;
      userAutoAccept = from.userAutoAccept;
      tenantName = from.tenantName;
      userType = from.userType;
      whoCanInvite = from.whoCanInvite;
      userInGroup = from.userInGroup;
      canInvite = from.canInvite;
      invitePending = from.invitePending;
      userTeamName = from.userTeamName;
   }

   public String dbgstr()
   {
      StringBuilder builder = new StringBuilder();

      try
      {
         // The prefix uses the runtime class, so a subclass such as GroupInviteInfoData prints
         // under its own name.
         builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
         builder.append("[");
         builder.append("tid=").append(tid).append(",");
         builder.append("did=").append(did).append(",");
         builder.append("userOid=").append(userOid).append(",");
         builder.append("uid=").append(uid).append(",");
         builder.append("userDispName=").append(userDispName).append(",");
         builder.append("userPhoto=").append(userPhoto).append(",");
         builder.append("userAutoAccept=").append(userAutoAccept).append(",");
         builder.append("tenantName=").append(tenantName).append(",");
         builder.append("userType=").append(userType).append(",");
         builder.append("whoCanInvite=").append(whoCanInvite).append(",");
         builder.append("userInGroup=").append(userInGroup).append(",");
         builder.append("canInvite=").append(canInvite).append(",");
         builder.append("invitePending=").append(invitePending).append(",");
         builder.append("userTeamName=").append(userTeamName);
         builder.append("]");
      }
      catch (Exception e)
      {
         // Uses the runtime simple class name as the log tag and still returns the partly built
         // text.
         Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
      }

      return builder.toString();
   }

   public String toString()
   {
      return dbgstr();
   }
}

// end of file
