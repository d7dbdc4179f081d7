/*
 * Holds a group's tid, its public group id and whether that id is searchable, as serializable
 * public fields. It has a copy constructor and a bracketed debug string, which toString returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class GroupIdentityCoreData extends AmaData implements Serializable
{
   private static final long serialVersionUID = 1L;

   public String tid = null;
   public String groupId = null;
   /**
    * Defaults to false, so a new instance is not searchable until set.
    */
   public Boolean groupIdSearchable = false;

   public GroupIdentityCoreData()
   {
   }

   /**
    * Copies all three fields. A null from fails with NullPointerException before any field is set.
    */
   public GroupIdentityCoreData(GroupIdentityCoreData from) throws Exception
   {
      tid = from.tid;
      groupId = from.groupId;
      groupIdSearchable = from.groupIdSearchable;
   }

   public String dbgstr()
   {
      StringBuilder builder = new StringBuilder();

      try
      {
         builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
         builder.append("[");
         builder.append("tid=").append(tid).append(",");
         builder.append("groupId=").append(groupId).append(",");
         builder.append("groupIdSearchable=").append(groupIdSearchable);
         builder.append("]");
      }
      catch (Exception e)
      {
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
