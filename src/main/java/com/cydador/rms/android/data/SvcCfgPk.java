/*
 * Key object for SvcCfg with a single svcName field fixed at rms, compared by value in equals and
 * hashCode and printed by toString. Only the initializer assigns svcName, so any two instances are
 * equal and share a hash.
 */
package com.cydador.rms.android.data;

public class SvcCfgPk {
    private String svcName = "rms";

    public String getSvcName() {
        return svcName;
    }


    @Override
public boolean equals(Object obj) {
   if (this == obj)
      return true;
   if (obj == null)
      return false;
   // Requires an exact class match, so a subclass instance never equals a plain SvcCfgPk.
   if (getClass() != obj.getClass())
      return false;
   SvcCfgPk other = (SvcCfgPk) obj;
   
   if (svcName == null) {
         if (other.svcName != null)
            return false;
      } else if (!svcName.equals(other.svcName))
         return false;
   
      return true;
}

    @Override
public int hashCode() {
      final int prime = 31;
      int result = 1;
      
      // With svcName rms this is 31 + "rms".hashCode(); a null name would contribute 0.
      result = prime * result
            + ((svcName == null) ? 0 : svcName.hashCode());
   
      return result;
}

    @Override
public String toString() {
      StringBuffer buf = new StringBuffer();
      
      buf.append(this.getClass().getSimpleName());
      buf.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      buf.append("[");
      buf.append("svcName=").append(
            svcName == null ? "<null>" : svcName).append(",");
      
      // Drops the trailing comma so the result reads SvcCfgPk@hex[svcName=rms].
      if ((buf.length() > 0) && buf.lastIndexOf(",") == buf.length() - 1) {
         buf.delete(buf.length() - 1, buf.length());
      }

      buf.append("]");
   
      return buf.toString();
}
}
