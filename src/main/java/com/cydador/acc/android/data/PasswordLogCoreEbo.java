/*
 * Holds one password history entry: ids named for the log, login and user, a timestamp and the
 * password value, plus slots for linked UserLoginEbo and UserEbo objects, each paired with an app
 * id string. Every field starts null except tblName and fileInfoMap. toString gives a debug line
 * that masks the password.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PasswordLogCoreEbo extends AmaEbo{
    private static final Logger logger = LoggerFactory.getLogger(PasswordLogCoreEbo.class);

    public PasswordLogPk pk = null;
    public String tblName = "PasswordLog";
    public Integer logOid = null;
    public Integer loginOid = null;
    public Integer userOid = null;
    public Date logTime = null;
    public String password = null;
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    public UserLoginEbo userLoginEbo = null;
    public String userLoginAppId = null;
    public UserEbo userEbo = null;
    public String userAppId = null;

    @Override
    public String toString(){

        StringBuilder builder = new StringBuilder();

        try{
            // pk, tblName, fileInfoMap, the linked Ebo objects and their app ids are left out of
            // the string.
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("logOid=");
            builder.append(this.logOid);
            builder.append(",");
            builder.append("loginOid=");
            builder.append(this.loginOid);
            builder.append(",");
            builder.append("userOid=");
            builder.append(this.userOid);
            builder.append(",");
            builder.append("logTime=");
            builder.append(this.logTime);
            builder.append(",");
            builder.append("password=");
            // A non-null password always prints as ****, never as its value; only a null one
            // prints as null, so the output shows whether a password is present but not its
            // content.
            builder.append(this.password == null ? "null" : "****");
            builder.append("]");
        }
        catch (Exception e) {
            logger.warn("dbgstr failed", e);    // NOI18N
        }
        return builder.toString();
    }
}
