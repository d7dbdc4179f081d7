/*
 * Holds cached per-group facts for the current user as serializable public fields: identifiers,
 * display name, notification and new flags, type, currency, permission enums and a photo. The copy
 * constructor takes the field references from another instance. dbgstr lists the fields as
 * name=value pairs after the class name and identity hash, and toString returns that text.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public abstract class GroupCacheInfoCoreData extends AmaData implements Serializable
{
   private static final long serialVersionUID = 1L;

   public String tid = null;
   public String did = null;
   public String dispName = null;
   public Boolean allowChatNotif = null;
   public TenantTypeEnum tenantType = null;
   /**
    * Defaults to false rather than null, so an unset instance reads as not starred.
    */
   public Boolean starred = false;
   public Boolean isNew = null;
   /**
    * Defaults to Member, so a new instance counts as an ordinary member until it is set.
    */
   public TenantUserTypeEnum userType = TenantUserTypeEnum.Member;
   public CurrencyEnum currency = null;
   public PostAuthorityEnum canPost = null;
   public ChatAuthorityEnum canChat = null;
   public T3File photo = null;

   public GroupCacheInfoCoreData()
   {
   }

   /**
    * Shares the referenced objects with from instead of cloning them. A null from throws
    * NullPointerException at the first read.
    */
   public GroupCacheInfoCoreData(GroupCacheInfoCoreData from) throws Exception
   {
      tid = from.tid;
      did = from.did;
      dispName = from.dispName;
      allowChatNotif = from.allowChatNotif;
      tenantType = from.tenantType;
      starred = from.starred;
      isNew = from.isNew;
      userType = from.userType;
      currency = from.currency;
      canPost = from.canPost;
      canChat = from.canChat;
   }

   public String dbgstr()
   {
      StringBuilder builder = new StringBuilder();

      try
      {
         builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
         builder.append("[");
         builder.append("tid=").append(tid).append(",");
         builder.append("did=").append(did).append(",");
         builder.append("dispName=").append(dispName).append(",");
         builder.append("allowChatNotif=").append(allowChatNotif).append(",");
         builder.append("tenantType=").append(tenantType).append(",");
         builder.append("starred=").append(starred).append(",");
         builder.append("isNew=").append(isNew).append(",");
         builder.append("userType=").append(userType).append(",");
         builder.append("currency=").append(currency).append(",");
         builder.append("canPost=").append(canPost).append(",");
         builder.append("canChat=").append(canChat);
         builder.append("]");
      }
      catch (Exception e)
      {
         // Logs at debug level and falls through, so callers get whatever was appended before the
         // failure.
         Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
      }

      return builder.toString();
   }

   public String toString()
   {
      // Delegates so that string concatenation and logging show the same text as dbgstr.
      return dbgstr();
   }
}

// end of file
