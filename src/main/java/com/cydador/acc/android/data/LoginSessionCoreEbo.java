/*
 * Models one login session record: its keys, the user and login it belongs to, client details and
 * push tokens, login state, origin and timing. Fields are public and set directly. Besides the
 * column fields it carries a per-session map of upload file information and references to the user
 * entity and a user app id. toString prints none of these extra fields and only lists the columns.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract; LoginSessionEbo is the concrete type to instantiate.
 */
abstract public class LoginSessionCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory
			.getLogger(LoginSessionCoreEbo.class);

	/**
	 * Key object, null until assigned and left out of toString.
	 */
	public LoginSessionPk pk = null;

	// constant field
	public String tblName = "LoginSession";

	/**
	 * Integer rather than int, so an unassigned key stays null instead of 0.
	 * LoginSessionCoreQueryBean sorts on this column by default.
	 */
	public Integer sessionOid = null;
	public String sessionId = null;
	public LoginTypeEnum loginType = null;
	public Integer userOid = null;
	public String uid = null;
	public String loginId = null;
	public String appVersion = null;
	public String clientVersion = null;
	public AppVariantEnum appVariant = null;
	public LogOnTypeEnum logOn = null;
	public ClientTypeEnum clientType = null;
	public String clientModel = null;
	public String clientOs = null;
	public String clientHwId = null;
	public String deviceToken = null;
	public String fcmToken = null;
	public String getuiToken = null;
	public String voipToken = null;
	public UserLoginStateFsm userLoginState = null;
	public LocaleEnum mobileLocale = null;
	public Integer loginOid = null;
	public String fromIp = null;
	public CountryEnum fromCountry = null;
	public String identity = null;
	public String extSessId = null;
	public String currentTid = null;
	public String currentFuncCode = null;
	/**
	 * Both timestamps print through Date.toString, which formats in the JVM default time zone.
	 */
	public Date loginTime = null;
	public Date lastReqTime = null;
	public String userSiteId = null;

	// cachedField
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	// ref field
	public UserEbo userEbo = null;
	/**
	 * Reference field like userEbo, kept out of toString.
	 */
	public String userAppId = null;

	/**
	 * Walks the 30 column fields from sessionOid to userSiteId. It skips pk, tblName, fileInfoMap,
	 * userEbo and userAppId, so printing a session never traverses the user object or the file
	 * map.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName());
			builder.append('@');
			builder.append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("sessionOid=");
			builder.append(sessionOid);
			builder.append(",");
			builder.append("sessionId=");
			builder.append(sessionId);
			builder.append(",");
			builder.append("loginType=");
			builder.append(loginType);
			builder.append(",");
			builder.append("userOid=");
			builder.append(userOid);
			builder.append(",");
			builder.append("uid=");
			builder.append(uid);
			builder.append(",");
			builder.append("loginId=");
			builder.append(loginId);
			builder.append(",");
			builder.append("appVersion=");
			builder.append(appVersion);
			builder.append(",");
			builder.append("clientVersion=");
			builder.append(clientVersion);
			builder.append(",");
			builder.append("appVariant=");
			builder.append(appVariant);
			builder.append(",");
			builder.append("logOn=");
			builder.append(logOn);
			builder.append(",");
			builder.append("clientType=");
			builder.append(clientType);
			builder.append(",");
			builder.append("clientModel=");
			builder.append(clientModel);
			builder.append(",");
			builder.append("clientOs=");
			builder.append(clientOs);
			builder.append(",");
			builder.append("clientHwId=");
			builder.append(clientHwId);
			builder.append(",");
			builder.append("deviceToken=");
			builder.append(deviceToken);
			builder.append(",");
			builder.append("fcmToken=");
			builder.append(fcmToken);
			builder.append(",");
			builder.append("getuiToken=");
			builder.append(getuiToken);
			builder.append(",");
			builder.append("voipToken=");
			builder.append(voipToken);
			builder.append(",");
			builder.append("userLoginState=");
			builder.append(userLoginState);
			builder.append(",");
			builder.append("mobileLocale=");
			builder.append(mobileLocale);
			builder.append(",");
			builder.append("loginOid=");
			builder.append(loginOid);
			builder.append(",");
			builder.append("fromIp=");
			builder.append(fromIp);
			builder.append(",");
			builder.append("fromCountry=");
			builder.append(fromCountry);
			builder.append(",");
			builder.append("identity=");
			builder.append(identity);
			builder.append(",");
			builder.append("extSessId=");
			builder.append(extSessId);
			builder.append(",");
			builder.append("currentTid=");
			builder.append(currentTid);
			builder.append(",");
			builder.append("currentFuncCode=");
			builder.append(currentFuncCode);
			builder.append(",");
			builder.append("loginTime=");
			builder.append(loginTime);
			builder.append(",");
			builder.append("lastReqTime=");
			builder.append(lastReqTime);
			builder.append(",");
			builder.append("userSiteId=");
			builder.append(userSiteId);
			builder.append("]");
		} catch (Exception e) {
			// A failed append is logged at warn level with the text dbgstr failed, and the partial
			// text is returned.
			logger.warn("dbgstr failed", e);
		}

		return builder.toString();
	}
}
