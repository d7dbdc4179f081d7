/*
 * Primary-key holder for an EmpLveBlnCfgAction row, wrapping one actionOid that is set only
 * through the constructor and read through getActionOid. equals and hashCode depend on that value
 * alone, so two keys with the same actionOid, or both null, behave as one key in hash maps and
 * sets.
 */
package com.belvalia.lvs.android.data;

public class EmpLveBlnCfgActionPk
{
   public EmpLveBlnCfgActionPk()
   {
   }

   public EmpLveBlnCfgActionPk(Integer actionOid)
   {
      this.actionOid = actionOid;
   }

   /**
    * actionOid pk field
    */
   private Integer actionOid = null;

   public Integer getActionOid()
   {
      return this.actionOid;
   }

   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      // Requires an exact class match, so a subclass instance never equals a base key.
      if (getClass() != obj.getClass())
         return false;

      EmpLveBlnCfgActionPk other = (EmpLveBlnCfgActionPk) obj;
      if (actionOid == null)
      {
         if (other.actionOid != null)
            return false;
      }
      else if (!actionOid.equals(other.actionOid))
         return false;
      return true;
   }

   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      // A null id hashes to 31, the same as actionOid 0, so the two share a hash bucket.
      result = prime * result + ((this.actionOid == null) ? 0 : this.actionOid.hashCode());
      return result;
   }

   public String toString()
   {
      StringBuffer sb = new StringBuffer();

      sb.append(this.getClass().getSimpleName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("actionOid=").append((this.actionOid == null ? "<null>" : this.actionOid)).append(",");

      // Strips the trailing comma before closing, giving text like
      // EmpLveBlnCfgActionPk@1f[actionOid=7].
      if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1)
      {
         sb.delete(sb.length() - 1, sb.length());
      }

      sb.append("]");

      return sb.toString();
   }
}
