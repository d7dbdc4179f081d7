/*
 * Abstract serializable payload describing a face-recognition action result for a user: identity
 * and department details, shift, a label, the list of available actions, and a domain time with
 * its time-zone string. A copy constructor duplicates the fields declared here from another
 * instance. getDomainTime hands out a fresh CalTime instead of the stored object, and toString
 * delegates to dbgstr for a logging-friendly dump of every field.
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalTime;

import java.io.Serializable;
import java.util.List;

public abstract class FaceDoActionCoreData extends AmaData implements Serializable
{
   private static final long serialVersionUID = 1L;

   public String userName = null;

   public String userPhoto = null;

   public String empId = null;

   public String deptName = null;

   public String shiftName = null;

   public String displayLabel = null;

   public List<ActionNameTypePairData> actions = null;

   public CalTime domainTime = null;

   public String domainTZ = null;

   public FaceDoActionCoreData()
   {
   }

   /**
    * Shallow copy: actions and domainTime are assigned by reference, so the new object shares the
    * same List and CalTime instances with other. A null other throws NullPointerException on the
    * first line.
    */
   public FaceDoActionCoreData(FaceDoActionCoreData other) throws Exception
   {
      this.userName = other.userName;
      this.userPhoto = other.userPhoto;
      this.empId = other.empId;
      this.deptName = other.deptName;
      this.shiftName = other.shiftName;
      this.displayLabel = other.displayLabel;
      this.actions = other.actions;
      this.domainTime = other.domainTime;
      this.domainTZ = other.domainTZ;
   }

   /**
    * Returns null when no domain time is set. Otherwise it returns a new CalTime built from the
    * stored one, so the caller receives a different object from the field.
    */
   public CalTime getDomainTime()
   {
      if (domainTime==null) return null;

      return new CalTime(domainTime);
   }

   public String dbgstr()
   {
      // The list is appended through its own toString, so each ActionNameTypePairData's toString
      // decides how the actions look in the output.
      StringBuilder buffer = new StringBuilder();
      try
      {
         buffer.append(getClass().getName());
         buffer.append('@');
         buffer.append(Integer.toHexString(System.identityHashCode(this)));

         buffer.append("[");

         buffer.append("userName=");
         buffer.append(userName);
         buffer.append(",");
         buffer.append("userPhoto=");
         buffer.append(userPhoto);
         buffer.append(",");
         buffer.append("empId=");
         buffer.append(empId);
         buffer.append(",");
         buffer.append("deptName=");
         buffer.append(deptName);
         buffer.append(",");
         buffer.append("shiftName=");
         buffer.append(shiftName);
         buffer.append(",");
         buffer.append("displayLabel=");
         buffer.append(displayLabel);
         buffer.append(",");
         buffer.append("actions=");
         buffer.append(actions);
         buffer.append(",");
         buffer.append("domainTime=");
         buffer.append(domainTime);
         buffer.append(",");
         buffer.append("domainTZ=");
         buffer.append(domainTZ);

         buffer.append("]");
      }
      catch (Exception ex)
      {
         // A formatting failure is logged at debug level through Android's Log, tagged with the
         // runtime class's simple name, and the partial text is still returned.
         Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
      }

      return buffer.toString();
   }

   public String toString()
   {
      // Keeps toString and dbgstr identical, so both give the same output in logs and string
      // concatenation.
      return dbgstr();
   } 
}
