/*
 * Abstract entity for the global configuration record. It holds service-wide switches and numeric
 * limits: housekeeping days, expiry limits for apply flows, and GPS distances. It also holds a
 * primary-key object, a fixed table name, and a map of uploaded-file info keyed by string. All
 * fields are public and read or written directly. toString lists the configuration values for
 * logging.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class GlobalCfgCoreEbo extends AmaEbo
{
   private static final Logger logger = LoggerFactory.getLogger(GlobalCfgCoreEbo.class);

   /**
    * The key object is separate from the configuration values and is left out of toString.
    */
   public GlobalCfgPk pk = null;

   /**
    * Each instance starts with the table name "GlobalCfg"; because the field is public and not
    * final, it can still be reassigned.
    */
   public String tblName = "GlobalCfg";

   public String svcName = null;

   public Boolean simMode = null;

   public Boolean useMergedPunchReq = null;

   public Boolean useCassandra = null;

   public Integer housekeepDays = null;

   public Integer applyFlowExpiryMaxDays = null;

   public Integer applyFlowExpiryDefaultDays = null;

   public Integer minGpsDist = null;

   public Integer walkGpsDist = null;

   /**
    * Starts as an empty HashMap rather than null, so callers can put entries without a null check;
    * toString does not include it.
    */
   public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();

   public String toString()
   {
      // Only the nine configuration values are formatted; pk, tblName and fileInfoMap are left
      // out.
      StringBuilder buffer = new StringBuilder();

      try
      {
         buffer.append(getClass().getName());
         buffer.append('@');
         buffer.append(Integer.toHexString(System.identityHashCode(this)));

         buffer.append("[");

         buffer.append("svcName=");
         buffer.append(svcName);
         buffer.append(",");
         buffer.append("simMode=");
         buffer.append(simMode);
         buffer.append(",");
         buffer.append("useMergedPunchReq=");
         buffer.append(useMergedPunchReq);
         buffer.append(",");
         buffer.append("useCassandra=");
         buffer.append(useCassandra);
         buffer.append(",");
         buffer.append("housekeepDays=");
         buffer.append(housekeepDays);
         buffer.append(",");
         buffer.append("applyFlowExpiryMaxDays=");
         buffer.append(applyFlowExpiryMaxDays);
         buffer.append(",");
         buffer.append("applyFlowExpiryDefaultDays=");
         buffer.append(applyFlowExpiryDefaultDays);
         buffer.append(",");
         buffer.append("minGpsDist=");
         buffer.append(minGpsDist);
         buffer.append(",");
         buffer.append("walkGpsDist=");
         buffer.append(walkGpsDist);

         buffer.append("]");
      }
      catch (Exception ex)
      {
         // A failure while appending is logged as a warning and the partial buffer is returned, so
         // toString never throws.
         logger.warn("dbgstr failed", ex);
      }

      return buffer.toString();
   }
}
