/*
 * Holds one Integer device key, possibly null, as a value object. equals and hashCode both depend
 * only on deviceOid, so instances work as HashMap or HashSet keys. The key can be set only through
 * the constructor.
 */
package com.belvalia.ccn.android.data;

public class FaceDevicePk
{
   //[Primary Field]
   private Integer deviceOid = null;

   public FaceDevicePk()
   {
   }

   public FaceDevicePk(Integer deviceOid)
   {
      this.deviceOid = deviceOid;
   }

   public Integer getDeviceOid()
   {
      return deviceOid;
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      // Comparing exact classes instead of using instanceof means a subclass instance never equals
      // a FaceDevicePk, even when it has the same deviceOid.
      if (getClass() != obj.getClass())
         return false;

      FaceDevicePk other = (FaceDevicePk) obj;
      if (deviceOid == null)
      {
         if (other.deviceOid != null)
            return false;
      }
      else if (!deviceOid.equals(other.deviceOid))
         return false;
  
      return true;
   }

   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      // For deviceOid 5 this gives 31 * 1 + 5 = 36; a null key gives 31.
      result = prime * result + ((deviceOid == null) ? 0 : deviceOid.hashCode());
      return result;
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer();

      buffer.append(getClass().getSimpleName());
      buffer.append('@');
      buffer.append(Integer.toHexString(System.identityHashCode(this)));

      buffer.append("[");

      buffer.append("deviceOid=");
      // The comma appended here is stripped by the check below, so the result looks like
      // FaceDevicePk@<hash>[deviceOid=7], or deviceOid=<null> when the key is unset.
      buffer.append((new StringBuilder()).append(deviceOid==null?"<null>":deviceOid).append(",").toString());

      // delete last comma
      if (buffer.length()>0 && buffer.lastIndexOf(",")==buffer.length()-1)
         buffer.delete(buffer.length()-1, buffer.length());

      buffer.append("]");

      return buffer.toString();
   }
}
