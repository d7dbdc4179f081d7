/*
 * Holds the inputs of a password login (login id, password, origin IP, time zone, client type,
 * device token and locale) plus batch key items. Its toString prints these for logs with the
 * password masked.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginSessionLoginArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(LoginSessionLoginArgData.class);

	public String loginId = null;
	/**
	 * Stored as given in a public field; only toString hides it.
	 */
	public String password = null;
	public String fromIp = null;
	public String timeZone = null;
	public ClientTypeEnum clientType = null;
	public String deviceToken = null;
	public LocaleEnum mobileLocale = null;
	/**
	 * Not initialized here and not printed by toString.
	 */
	public Integer[] batchKeyItems;

	public LoginSessionLoginArgData() {
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName());
			builder.append('@');
			builder.append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("loginId=");
			builder.append(loginId);
			builder.append(",");
			// A null password prints as null, and any non-null value as four asterisks, so its
			// length is not revealed either.
			builder.append("password=");
			// the password itself is kept out of debug output
			builder.append(password == null ? null : "****");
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
			logger.warn("toString() failed", e);
		}

		return builder.toString();
	}
}
