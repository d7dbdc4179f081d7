package com.belvalia.ccn.android.data;

/**
 * Holds one Integer GPS configuration key, possibly null, as a value object. equals and hashCode
 * depend only on gpsOid, so instances act as map or set keys. The key can be set only through the
 * constructor.
 */
public class GpsCfgPk
{
   //[Primary Field]
   private Integer gpsOid = null;

   public GpsCfgPk()
   {
   }

   public GpsCfgPk(Integer gpsOid)
   {
      this.gpsOid = gpsOid;
   }

   public Integer getGpsOid()
   {
      return gpsOid;
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      // An exact class match is required, so a subclass instance is never equal to a GpsCfgPk,
      // even with the same gpsOid.
      if (getClass() != obj.getClass())
         return false;

      GpsCfgPk other = (GpsCfgPk) obj;
      if (gpsOid == null)
      {
         if (other.gpsOid != null)
            return false;
      }
      else if (!gpsOid.equals(other.gpsOid))
         return false;
  
      return true;
   }

   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      // A gpsOid of 12 hashes to 31 * 1 + 12 = 43; a null key hashes to 31.
      result = prime * result + ((gpsOid == null) ? 0 : gpsOid.hashCode());
      return result;
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer();

      buffer.append(getClass().getSimpleName());
      buffer.append('@');
      buffer.append(Integer.toHexString(System.identityHashCode(this)));

      buffer.append("[");

      buffer.append("gpsOid=");
      // The comma appended here is trimmed by the check below, giving for example
      // GpsCfgPk@<hash>[gpsOid=12], or gpsOid=<null> when unset.
      buffer.append((new StringBuilder()).append(gpsOid==null?"<null>":gpsOid).append(",").toString());

      // delete last comma
      if (buffer.length()>0 && buffer.lastIndexOf(",")==buffer.length()-1)
         buffer.delete(buffer.length()-1, buffer.length());

      buffer.append("]");

      return buffer.toString();
   }
}
