/*
 * Abstract entity for a GPS configuration record. It holds an id, a place name, a GeoPoint
 * location, a maximum distance, an enabled flag and creation and update timestamps. It also
 * carries a key object, a fixed table name and a map of uploaded-file info. Fields are public and
 * accessed directly; toString dumps the record's values for logging.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class GpsCfgCoreEbo extends AmaEbo
{
   private static final Logger logger = LoggerFactory.getLogger(GpsCfgCoreEbo.class);

   /**
    * The key object is kept apart from the gpsOid value field below, and toString prints only
    * gpsOid.
    */
   public GpsCfgPk pk = null;

   /**
    * Each instance starts with the table name "GpsCfg"; because the field is public and not final,
    * it can be reassigned.
    */
   public String tblName = "GpsCfg";

   public Integer gpsOid = null;

   public String gpsPlace = null;

   public GeoPoint gpsLocation = null;

   public Integer maxGpsDist = null;

   public Boolean enabled = null;

   public Date createTime = null;

   public Date updateTime = null;

   /**
    * Starts as an empty HashMap, so entries can be added without a null check; the map is not
    * shown by toString.
    */
   public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();

   public String toString()
   {
      StringBuilder buffer = new StringBuilder();

      try
      {
         buffer.append(getClass().getName());
         buffer.append('@');
         buffer.append(Integer.toHexString(System.identityHashCode(this)));

         buffer.append("[");

         buffer.append("gpsOid=");
         buffer.append(gpsOid);
         buffer.append(",");
         buffer.append("gpsPlace=");
         buffer.append(gpsPlace);
         buffer.append(",");
         buffer.append("gpsLocation=");
         buffer.append(gpsLocation);
         buffer.append(",");
         buffer.append("maxGpsDist=");
         buffer.append(maxGpsDist);
         buffer.append(",");
         buffer.append("enabled=");
         buffer.append(enabled);
         buffer.append(",");
         buffer.append("createTime=");
         // Dates print through java.util.Date.toString, which uses the JVM's default time zone.
         buffer.append(createTime);
         buffer.append(",");
         buffer.append("updateTime=");
         buffer.append(updateTime);

         buffer.append("]");
      }
      catch (Exception ex)
      {
         // Formatting errors are logged as warnings instead of thrown, and the partial text is
         // returned.
         logger.warn("dbgstr failed", ex);
      }

      return buffer.toString();
   }
}
