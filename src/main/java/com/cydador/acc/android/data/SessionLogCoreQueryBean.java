/*
 * Holds the filter criteria for session-log queries. Each column has a single value, a list of
 * values and a QueryOperEnum, and logTime also has lower and upper bounds. Two nested beans
 * address the related user-login and user records. The constructor presets newest-first ordering
 * by logOid, which callers can overwrite on the inherited fields.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class SessionLogCoreQueryBean extends BaseQueryBean
{
    /**
     * Every column repeats the triple X, XValues and XOper, with each field starting null until a
     * caller sets it.
     */
    public Integer           logOid             = null;
    public List<Integer>     logOidValues       = null;
    public QueryOperEnum     logOidOper         = null;
    public Date              logTime            = null;
    public List<Date>        logTimeValues      = null;
    /**
     * logTime is the only column with From and To bounds in addition to the usual triple.
     */
    public Date              logTimeFrom        = null;
    public Date              logTimeTo          = null;
    public QueryOperEnum     logTimeOper        = null;
    public Integer           loginOid           = null;
    public List<Integer>     loginOidValues     = null;
    public QueryOperEnum     loginOidOper       = null;
    public Integer           userOid            = null;
    public List<Integer>     userOidValues      = null;
    public QueryOperEnum     userOidOper        = null;
    public String            loginId            = null;
    public List<String>      loginIdValues      = null;
    public QueryOperEnum     loginIdOper        = null;
    /**
     * Enum-typed columns take lists of the same enum, such as List<LoginActionEnum>, for their
     * Values field.
     */
    public LoginActionEnum   action             = null;
    public List<LoginActionEnum> actionValues   = null;
    public QueryOperEnum     actionOper         = null;
    public LoginTypeEnum     loginType          = null;
    public List<LoginTypeEnum> loginTypeValues  = null;
    public QueryOperEnum     loginTypeOper      = null;
    public String            appVersion         = null;
    public List<String>      appVersionValues   = null;
    public QueryOperEnum     appVersionOper     = null;
    public String            clientVersion      = null;
    public List<String>      clientVersionValues = null;
    public QueryOperEnum     clientVersionOper  = null;
    public ClientTypeEnum    clientType         = null;
    public List<ClientTypeEnum> clientTypeValues = null;
    public QueryOperEnum     clientTypeOper     = null;
    public String            clientModel        = null;
    public List<String>      clientModelValues  = null;
    public QueryOperEnum     clientModelOper    = null;
    public String            clientOs           = null;
    public List<String>      clientOsValues     = null;
    public QueryOperEnum     clientOsOper       = null;
    public String            clientHwId         = null;
    public List<String>      clientHwIdValues   = null;
    public QueryOperEnum     clientHwIdOper     = null;
    public String            deviceToken        = null;
    public List<String>      deviceTokenValues  = null;
    public QueryOperEnum     deviceTokenOper    = null;
    public String            fcmToken           = null;
    public List<String>      fcmTokenValues     = null;
    public QueryOperEnum     fcmTokenOper       = null;
    public String            getuiToken         = null;
    public List<String>      getuiTokenValues   = null;
    public QueryOperEnum     getuiTokenOper     = null;
    public String            voipToken          = null;
    public List<String>      voipTokenValues    = null;
    public QueryOperEnum     voipTokenOper      = null;
    public String            identity           = null;
    public List<String>      identityValues     = null;
    public QueryOperEnum     identityOper       = null;
    public String            serverName         = null;
    public List<String>      serverNameValues   = null;
    public QueryOperEnum     serverNameOper     = null;
    public String            extSessId          = null;
    public List<String>      extSessIdValues    = null;
    public QueryOperEnum     extSessIdOper      = null;
    public String            fromIp             = null;
    public List<String>      fromIpValues       = null;
    public QueryOperEnum     fromIpOper         = null;
    public CountryEnum       fromCountry        = null;
    public List<CountryEnum> fromCountryValues  = null;
    public QueryOperEnum     fromCountryOper    = null;
    public String            sessionId          = null;
    public List<String>      sessionIdValues    = null;
    public QueryOperEnum     sessionIdOper      = null;

    /**
     * These have no initializer and stay null until a caller assigns them.
     */
    public UserLoginQueryBean  userLoginSqb;
    public UserQueryBean       userSqb;

    protected SessionLogCoreQueryBean()
    {
        super();

        // Presets a sort by logOid with ascendant false, so results run from the highest logOid
        // down unless orderBy or ascendant are changed afterwards.
        super.orderBy = "logOid";
        super.ascendant = false;
    }
}
