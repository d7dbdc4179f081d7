/*
 * Carries the same field set as LoginSessionLoginExtArgData: email, names, external identity and
 * session id, login type, client IP, time zone, client type, device token, locale and batch key
 * items. The fields are public and serializable, and toString produces a log line for everything
 * but the batch array.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginSessionLoginFederalArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(LoginSessionLoginFederalArgData.class);

	public String email = null;
	public String firstName = null;
	public String lastName = null;
	public String identity = null;
	public String extSessId = null;
	public LoginTypeEnum loginType = null;
	public String fromIp = null;
	public String timeZone = null;
	public ClientTypeEnum clientType = null;
	public String deviceToken = null;
	public LocaleEnum mobileLocale = null;
	/**
	 * Starts null and is never printed, so logs cannot show which batch items were attached.
	 */
	public Integer[] batchKeyItems;

	public LoginSessionLoginFederalArgData() {
	}

	/**
	 * Emits class name, hex identity hash and eleven name=value pairs. An unset loginType appears
	 * as loginType=null, a set one through the enum's own toString.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName());
			builder.append('@');
			builder.append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("email=");
			builder.append(email);
			builder.append(",");
			builder.append("firstName=");
			builder.append(firstName);
			builder.append(",");
			builder.append("lastName=");
			builder.append(lastName);
			builder.append(",");
			builder.append("identity=");
			builder.append(identity);
			builder.append(",");
			builder.append("extSessId=");
			builder.append(extSessId);
			builder.append(",");
			builder.append("loginType=");
			builder.append(loginType);
			builder.append(",");
			builder.append("fromIp=");
			builder.append(fromIp);
			builder.append(",");
			builder.append("timeZone=");
			builder.append(timeZone);
			builder.append(",");
			builder.append("clientType=");
			builder.append(clientType);
			builder.append(",");
			builder.append("deviceToken=");
			builder.append(deviceToken);
			builder.append(",");
			builder.append("mobileLocale=");
			builder.append(mobileLocale);
			builder.append("]");
		} catch (Exception e) {
			// If building fails, the warning is logged and the partial string returned, so
			// toString never throws from this block.
			logger.warn("toString() failed", e);
		}

		return builder.toString();
	}
}
