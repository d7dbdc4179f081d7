/*
 * Holds one record of the ItemCfg table: three StatusEnum switches, three integer day counts, a
 * key object and a map of upload file info keyed by string. All fields are public and start null
 * except tblName and the empty fileInfoMap, so callers fill them directly. toString gives a
 * one-line debug dump.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.UploadFileInfo;

public abstract class ItemCfgCoreEbo extends com.ralvovo.ama.data.AmaEbo {
    static private final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ItemCfgCoreEbo.class);
    public com.cydador.rms.android.data.ItemCfgPk pk = null;

    public String                     tblName               = "ItemCfg";
    public String                     svcName               = null;

    public StatusEnum           sendEmail          = null;

    public StatusEnum           sendNotification   = null;

    public StatusEnum           canReserve         = null;

    public Integer                    sendEmailDay       = null;

    public Integer                    sendNotificationDay = null;

    public Integer                    maxResvDay         = null;

    /**
     * Starts as an empty HashMap so entries can be added without a null check.
     */
    public java.util.Map<String, UploadFileInfo> fileInfoMap = new java.util.HashMap<String, UploadFileInfo>();

    /**
     * Prints the identity hash plus svcName and the six setting fields, leaving out pk, tblName
     * and fileInfoMap. If appending throws, the warning is logged and the text built so far is
     * returned.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

            sb.append("svcName=").append(svcName).append(",");
            sb.append("sendEmail=").append(sendEmail).append(",");
            sb.append("sendNotification=").append(sendNotification).append(",");
            sb.append("canReserve=").append(canReserve).append(",");
            sb.append("sendEmailDay=").append(sendEmailDay).append(",");
            sb.append("sendNotificationDay=").append(sendNotificationDay).append(",");
            sb.append("maxResvDay=").append(maxResvDay);

            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }

}
