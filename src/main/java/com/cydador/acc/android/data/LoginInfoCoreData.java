/*
 * Defines the shared login profile a client supplies: who is signing in, from where, with which
 * device and push tokens, app and client versions, locale and captcha text. Only subclasses are
 * instantiated. The copy constructor clones one profile into another, and dbgstr builds the debug
 * text that toString returns.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * Abstract, so callers create a subclass such as LoginInfoData; it adds Serializable with its own
 * serialVersionUID of 1.
 */
abstract public class LoginInfoCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String loginId = null;
	public String reqCode = null;
	public String firstName = null;
	public String lastName = null;
	public String nickname = null;
	public String identity = null;
	public String extSessId = null;
	public String fromIp = null;
	public CountryEnum fromCountry = null;
	public String timeZone = null;
	/**
	 * Defaults to Self, so a profile whose login type is never set still carries one.
	 */
	public LoginTypeEnum loginType = LoginTypeEnum.Self;
	public ClientTypeEnum clientType = null;
	public ClientDetailTypeEnum clientDetailType = null;
	public String deviceToken = null;
	public String fcmToken = null;
	public String getuiToken = null;
	/**
	 * Defaults to en rather than null.
	 */
	public LocaleEnum mobileLocale = LocaleEnum.en;
	public String clientModel = null;
	public String clientOs = null;
	public String clientHwId = null;
	public String appVersion = null;
	public String clientVersion = null;
	public String captchaStr = null;

	public LoginInfoCoreData() {
	}

	/**
	 * Copies each of the 23 fields declared here by reference. Strings and enums are immutable, so
	 * later field changes on either object do not affect the other. A null argument fails with
	 * NullPointerException on the first read. Superclass state is not copied; it comes from the
	 * implicit AmaData no-argument constructor.
	 */
	public LoginInfoCoreData(LoginInfoCoreData obj) throws Exception {
		this.loginId = obj.loginId;
		this.reqCode = obj.reqCode;
		this.firstName = obj.firstName;
		this.lastName = obj.lastName;
		this.nickname = obj.nickname;
		this.identity = obj.identity;
		this.extSessId = obj.extSessId;
		this.fromIp = obj.fromIp;
		this.fromCountry = obj.fromCountry;
		this.timeZone = obj.timeZone;
		this.loginType = obj.loginType;
		this.clientType = obj.clientType;
		this.clientDetailType = obj.clientDetailType;
		this.deviceToken = obj.deviceToken;
		this.fcmToken = obj.fcmToken;
		this.getuiToken = obj.getuiToken;
		this.mobileLocale = obj.mobileLocale;
		this.clientModel = obj.clientModel;
		this.clientOs = obj.clientOs;
		this.clientHwId = obj.clientHwId;
		this.appVersion = obj.appVersion;
		this.clientVersion = obj.clientVersion;
		this.captchaStr = obj.captchaStr;
	}

	/**
	 * Renders the class name, the hex identity hash and all 23 fields as name=value pairs in
	 * declaration order, from loginId through captchaStr, with nulls printed as null.
	 */
	public String dbgstr() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName());
			builder.append('@');
			builder.append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("loginId=");
			builder.append(loginId);
			builder.append(",");
			builder.append("reqCode=");
			builder.append(reqCode);
			builder.append(",");
			builder.append("firstName=");
			builder.append(firstName);
			builder.append(",");
			builder.append("lastName=");
			builder.append(lastName);
			builder.append(",");
			builder.append("nickname=");
			builder.append(nickname);
			builder.append(",");
			builder.append("identity=");
			builder.append(identity);
			builder.append(",");
			builder.append("extSessId=");
			builder.append(extSessId);
			builder.append(",");
			builder.append("fromIp=");
			builder.append(fromIp);
			builder.append(",");
			builder.append("fromCountry=");
			builder.append(fromCountry);
			builder.append(",");
			builder.append("timeZone=");
			builder.append(timeZone);
			builder.append(",");
			builder.append("loginType=");
			builder.append(loginType);
			builder.append(",");
			builder.append("clientType=");
			builder.append(clientType);
			builder.append(",");
			builder.append("clientDetailType=");
			builder.append(clientDetailType);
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
			builder.append("mobileLocale=");
			builder.append(mobileLocale);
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
			builder.append("appVersion=");
			builder.append(appVersion);
			builder.append(",");
			builder.append("clientVersion=");
			builder.append(clientVersion);
			builder.append(",");
			builder.append("captchaStr=");
			builder.append(captchaStr);
			builder.append("]");
		} catch (Exception e) {
			// A failure goes to Android's debug log under the simple class name, and the partial
			// text is still returned.
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return builder.toString();
	}

	/**
	 * Delegates, so a subclass that overrides dbgstr also changes what toString prints.
	 */
	public String toString() {
		return dbgstr();
	}
}
