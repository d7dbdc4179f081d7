/*
 * Holds one SvcBlackListMap record as public fields that callers read and set directly: a service
 * type, three Enable/Disable flags and three day counts, plus related BkListEbo entries and
 * uploaded-file info. toString() produces debug text of the scalar fields, prefixed with the
 * runtime class name and identity hash. The class is abstract and is created through
 * SvcBlackListMapEbo.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcBlackListMapCoreEbo extends AmaEbo   {
private static final Logger logger = LoggerFactory.getLogger(SvcBlackListMapCoreEbo.class);

    public SvcBlackListMapPk pk = null;
    public String tblName = "SvcBlackListMap";

    public RmsSvcEnum svcType = null;
    public String svcTypeEnc = null;
    public StatusEnum sendEmail = null;
    public StatusEnum sendNotification = null;
    public StatusEnum canReserve = null;
    public Integer sendEmailDay = null;
    public Integer sendNotificationDay = null;
    public Integer maxResvDay = null;

    /**
     * No initializer, so it stays null until assigned, whereas fileInfoMap starts as an empty map.
     */
    public List<BkListEbo> bkListList;

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public SvcBlackListMapCoreEbo() {
    }
    @Override
    public String toString() {
       StringBuilder dbgStr = new StringBuilder();
       try {
          dbgStr.append(this.getClass().getName());
          // The identity hash, not hashCode(), so two records with equal fields still print with
          // different @hex suffixes.
          dbgStr.append('@').append(Integer.toHexString(System.identityHashCode(this)));
          dbgStr.append("[");
          
          // Enum fields print their constant names, for example Enable, not localized labels, and
          // unset fields print as null. pk, svcTypeEnc, bkListList and fileInfoMap are not
          // included.
          dbgStr.append("svcType=").append(this.svcType).append(",");
      dbgStr.append("sendEmail=").append(this.sendEmail).append(",");
      dbgStr.append("sendNotification=").append(this.sendNotification).append(",");
      dbgStr.append("canReserve=").append(this.canReserve).append(",");
      dbgStr.append("sendEmailDay=").append(this.sendEmailDay).append(",");
      dbgStr.append("sendNotificationDay=").append(this.sendNotificationDay).append(",");
      dbgStr.append("maxResvDay=").append(this.maxResvDay).append("]");
       }catch (Exception e) {
          // The text built before the failure is still returned.
          logger.warn("dbgstr failed",e);
       }
       return dbgStr.toString();
    }
}
