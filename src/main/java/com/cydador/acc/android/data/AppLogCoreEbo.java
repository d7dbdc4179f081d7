/*
 * Entity object for the AppLog table that holds a log id, time, app code, operation, creating user
 * id and remark. It also carries the related user and app entities and their id strings, which
 * stay null until assigned.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AppLogCoreEbo extends AmaEbo
{
    static private final Logger logger = LoggerFactory.getLogger(AppLogCoreEbo.class);
    
    public AppLogPk   pk              = null;
    /**
     * Each instance sets the table name to "AppLog", and this is a public non-final field.
     */
    public String     tblName         = "AppLog";
    public Integer    logOid          = null;
    public Date       logTime         = null;
    public String     appCode         = null;
    public AppOperationEnum operation = null;
    public Integer    createUserOid   = null;
    public String     remark          = null;
    /**
     * Unlike the other reference fields, this map starts as a fresh empty map for each instance.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public UserEbo       createUserEbo                                = null;
    public String        createUserAppId                             = null;
    public AppEbo        appEbo                                      = null;
    public String        appAppId                                    = null;

    @Override
    public String toString() {
        // Prints logOid through remark in declaration order; pk, tblName, fileInfoMap and the
        // related entities and ids are left out, so printing never walks into UserEbo or AppEbo.
        StringBuilder sb = new StringBuilder();
        
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("logOid=");
            sb.append(logOid);
            sb.append(",");
            sb.append("logTime=");
            sb.append(logTime);
            sb.append(",");
            sb.append("appCode=");
            sb.append(appCode);
            sb.append(",");
            sb.append("operation=");
            sb.append(operation);
            sb.append(",");
            sb.append("createUserOid=");
            sb.append(createUserOid);
            sb.append(",");
            sb.append("remark=");
            sb.append(remark);
            sb.append("]");
        }
        catch (Exception e) {
            // A failure is logged as a warning and the partial text is still returned.
            logger.warn("dbgstr failed", e);
        }
        
        return sb.toString();
    }
}
