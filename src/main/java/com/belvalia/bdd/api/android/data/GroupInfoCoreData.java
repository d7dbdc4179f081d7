/*
 * Holds two lists of display group entries, one for the user's own groups and one for business
 * groups. The object is serializable and has a copy constructor and a debug string, which toString
 * returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.cydador.acc.android.data.MobDispGroupData;
import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class GroupInfoCoreData extends AmaData implements Serializable
{
   private static final long serialVersionUID = 1L;

   public List<MobDispGroupData> myGroups = null;
   public List<MobDispGroupData> bizGroups = null;

   public GroupInfoCoreData()
   {
   }

   /**
    * Copies the list references only, so the copy and from share the same lists and a change
    * through one shows in the other.
    */
   public GroupInfoCoreData(GroupInfoCoreData from) throws Exception
   {
      myGroups = from.myGroups;
      bizGroups = from.bizGroups;
   }

   public String dbgstr()
   {
      StringBuilder builder = new StringBuilder();

      try
      {
         builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
         builder.append("[");
         // Each list prints through its own toString, so the elements appear inline. A null list
         // prints as the text null.
         builder.append("myGroups=").append(myGroups).append(",");
         builder.append("bizGroups=").append(bizGroups);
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
