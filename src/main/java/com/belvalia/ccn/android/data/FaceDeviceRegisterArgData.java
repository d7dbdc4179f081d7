/*
 * Serializable argument bundle for registering a face device: its public fields carry the device
 * key, identifier, display name, model and OS type. Callers assign the fields directly, and
 * toString formats them for logging.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FaceDeviceRegisterArgData implements Serializable
{
   private static final long serialVersionUID = 1L;
   private static final Logger logger = LoggerFactory.getLogger(FaceDeviceRegisterArgData.class);

   /**
    * batchKeyItems is not written out by toString, so it never shows up in log output.
    */
   public Integer []batchKeyItems;
   public Integer deviceOid = null;

   public String deviceId = null;

   public String deviceName = null;

   public String model = null;

   public ClientTypeEnum osType = null;

   public FaceDeviceRegisterArgData()
   {
   }

   public String toString()
   {
      StringBuilder buffer = new StringBuilder();
      // Any exception raised while formatting is logged as a warning rather than thrown, and
      // whatever text was built up to that point is still returned.
      try
      {
         buffer.append(getClass().getName());
         buffer.append('@');
         buffer.append(Integer.toHexString(System.identityHashCode(this)));

         buffer.append("[");

         buffer.append("deviceOid=");
         buffer.append(this.deviceOid);
         buffer.append(",");
         buffer.append("deviceId=");
         buffer.append(this.deviceId);
         buffer.append(",");
         buffer.append("deviceName=");
         buffer.append(this.deviceName);
         buffer.append(",");
         buffer.append("model=");
         buffer.append(this.model);
         buffer.append(",");
         buffer.append("osType=");
         // osType is appended through ClientTypeEnum's toString, or as "null" when unset.
         buffer.append(this.osType);

         buffer.append("]");
      }
      catch (Exception ex)
      {
         logger.warn("toString() failed", ex);
      }

      return buffer.toString();
   }
}
