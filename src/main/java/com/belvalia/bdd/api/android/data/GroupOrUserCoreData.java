/*
 * Holds one entry that can stand for either a group or a user: ids, a name, team name, photo URL,
 * tenant type and a starred flag. All fields are public and start null. The copy constructor
 * copies all eight field references. toString returns dbgstr, which lists the same eight fields in
 * declaration order after the class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class GroupOrUserCoreData extends AmaData implements Serializable
{
   private static final long serialVersionUID = 1L;

   public String did = null;
   public String tid = null;
   public String uid = null;
   public String name = null;
   public String userTeamName = null;
   public String photoUrl = null;
   public TenantTypeEnum tenantType = null;
   /**
    * Starts null rather than false, unlike the starred field in GroupCacheInfoCoreData, so unset
    * and not starred are different states here.
    */
   public Boolean starred = null;

   public GroupOrUserCoreData()
   {
   }

   /**
    * A null from throws NullPointerException. Referenced objects are shared with the copy, not
    * duplicated.
    */
   public GroupOrUserCoreData(GroupOrUserCoreData from) throws Exception
   {
      did = from.did;
      tid = from.tid;
      uid = from.uid;
      name = from.name;
      userTeamName = from.userTeamName;
      photoUrl = from.photoUrl;
      tenantType = from.tenantType;
      starred = from.starred;
   }

   public String dbgstr()
   {
      StringBuilder builder = new StringBuilder();

      try
      {
         builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
         builder.append("[");
         builder.append("did=").append(did).append(",");
         builder.append("tid=").append(tid).append(",");
         builder.append("uid=").append(uid).append(",");
         builder.append("name=").append(name).append(",");
         builder.append("userTeamName=").append(userTeamName).append(",");
         builder.append("photoUrl=").append(photoUrl).append(",");
         builder.append("tenantType=").append(tenantType).append(",");
         builder.append("starred=").append(starred);
         builder.append("]");
      }
      catch (Exception e)
      {
         // The failure is logged at debug level only, and the caller still gets the text built so
         // far.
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
