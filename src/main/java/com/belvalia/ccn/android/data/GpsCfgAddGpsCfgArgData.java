/*
 * Serializable arguments for adding a GPS configuration: a place name, a GeoPoint location and a
 * maximum distance, all public and set directly by callers. toString formats these three for
 * logging.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.GeoPoint;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GpsCfgAddGpsCfgArgData implements Serializable
{
   private static final long serialVersionUID = 1L;
   private static final Logger logger = LoggerFactory.getLogger(GpsCfgAddGpsCfgArgData.class);

   /**
    * batchKeyItems is not included by toString, so its contents never appear in the log text.
    */
   public Integer []batchKeyItems;
   public String gpsPlace = null;

   public GeoPoint gpsLocation = null;

   public Integer maxGpsDist = null;

   public GpsCfgAddGpsCfgArgData()
   {
   }

   public String toString()
   {
      StringBuilder buffer = new StringBuilder();
      try
      {
         // Any exception during formatting is caught and logged as a warning, and the partially
         // built text is still returned.
         buffer.append(getClass().getName());
         buffer.append('@');
         buffer.append(Integer.toHexString(System.identityHashCode(this)));

         buffer.append("[");

         buffer.append("gpsPlace=");
         buffer.append(this.gpsPlace);
         buffer.append(",");
         buffer.append("gpsLocation=");
         // The location prints through GeoPoint's toString, or as "null" when unset.
         buffer.append(this.gpsLocation);
         buffer.append(",");
         buffer.append("maxGpsDist=");
         buffer.append(this.maxGpsDist);

         buffer.append("]");
      }
      catch (Exception ex)
      {
         logger.warn("toString() failed", ex);
      }

      return buffer.toString();
   }
}
