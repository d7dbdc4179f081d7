/*
 * Carries one session-log row: the log keys and time, the login and user references, the client
 * device and version details, several token strings, and where and on which server the session
 * came from. It also holds attached upload info and optional loaded user-login and user objects
 * with their app ids. toString renders only the scalar columns as a debug string.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SessionLogCoreEbo extends AmaEbo
{
    /**
     * Used only by toString to report a failure while building the string.
     */
    private static final Logger logger = LoggerFactory.getLogger(SessionLogCoreEbo.class);

    public SessionLogPk                 pk                  = null;
    /**
     * Table name preset for this entity; pk stays null until assigned.
     */
    public String                       tblName             = "SessionLog";
    public Integer                      logOid              = null;
    public Date                         logTime             = null;
    public Integer                      loginOid            = null;
    public Integer                      userOid             = null;
    public String                       loginId             = null;
    public LoginActionEnum              action              = null;
    public LoginTypeEnum                loginType           = null;
    public String                       appVersion          = null;
    public String                       clientVersion       = null;
    public ClientTypeEnum               clientType          = null;
    public String                       clientModel         = null;
    public String                       clientOs            = null;
    public String                       clientHwId          = null;
    public String                       deviceToken         = null;
    public String                       fcmToken            = null;
    public String                       getuiToken          = null;
    public String                       voipToken           = null;
    public String                       identity            = null;
    public String                       serverName          = null;
    public String                       extSessId           = null;
    public String                       fromIp              = null;
    public CountryEnum                  fromCountry         = null;
    public String                       sessionId           = null;
    /**
     * The only eagerly created container, so callers can put entries without a null check; keys
     * are strings and values are UploadFileInfo.
     */
    public Map<String, UploadFileInfo>  fileInfoMap         = new HashMap<String, UploadFileInfo>();
    /**
     * Related objects and their app ids are plain fields with no loading logic here; they stay
     * null unless filled in.
     */
    public UserLoginEbo               userLoginEbo        = null;
    public String                       userLoginAppId      = null;
    public UserEbo                    userEbo             = null;
    public String                       userAppId           = null;

    @Override
    public String toString()
    {
        StringBuilder buf = new java.lang.StringBuilder();
        try
        {
            // The identity hash is taken from System.identityHashCode, so the tag does not depend
            // on any equals or hashCode override and tells two equal-looking instances apart.
            buf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buf.append("[");
            // StringBuilder.append(Object) writes null fields as the text null, so an empty entity
            // prints logOid=null and so on rather than failing.
            buf.append("logOid=").append(logOid).append(",");
            buf.append("logTime=").append(logTime).append(",");
            buf.append("loginOid=").append(loginOid).append(",");
            buf.append("userOid=").append(userOid).append(",");
            buf.append("loginId=").append(loginId).append(",");
            buf.append("action=").append(action).append(",");
            buf.append("loginType=").append(loginType).append(",");
            buf.append("appVersion=").append(appVersion).append(",");
            buf.append("clientVersion=").append(clientVersion).append(",");
            buf.append("clientType=").append(clientType).append(",");
            buf.append("clientModel=").append(clientModel).append(",");
            buf.append("clientOs=").append(clientOs).append(",");
            buf.append("clientHwId=").append(clientHwId).append(",");
            buf.append("deviceToken=").append(deviceToken).append(",");
            buf.append("fcmToken=").append(fcmToken).append(",");
            buf.append("getuiToken=").append(getuiToken).append(",");
            buf.append("voipToken=").append(voipToken).append(",");
            buf.append("identity=").append(identity).append(",");
            buf.append("serverName=").append(serverName).append(",");
            buf.append("extSessId=").append(extSessId).append(",");
            buf.append("fromIp=").append(fromIp).append(",");
            buf.append("fromCountry=").append(fromCountry).append(",");
            // The last column has no trailing comma. pk, tblName, fileInfoMap and the related user
            // objects and app ids are left out of the output.
            buf.append("sessionId=").append(sessionId);
            buf.append("]");
        }
        catch (Exception e)
        {
            // A failure is logged as a warning instead of being rethrown, so toString can be
            // called safely from logging code.
            logger.warn("dbgstr failed", e);
        }
        // After a failure, whatever was appended before the exception is still returned, so the
        // result may be cut off mid-list.
        return buf.toString();
    }
}
