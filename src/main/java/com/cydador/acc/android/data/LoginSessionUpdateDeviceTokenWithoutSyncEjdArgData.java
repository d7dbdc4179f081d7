/*
 * Holds a session id with new device and fcm token values, plus batch key items, for a token
 * update call. toString prints the three strings for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginSessionUpdateDeviceTokenWithoutSyncEjdArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(LoginSessionUpdateDeviceTokenWithoutSyncEjdArgData.class);

	public String sessionId = null;
	public String deviceToken = null;
	public String fcmToken = null;
	/**
	 * Null by default and left out of toString.
	 */
	public Integer[] batchKeyItems;

	public LoginSessionUpdateDeviceTokenWithoutSyncEjdArgData() {
	}

	/**
	 * With only sessionId set to s1, the output ends in
	 * [sessionId=s1,deviceToken=null,fcmToken=null].
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName());
			builder.append('@');
			builder.append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("sessionId=");
			builder.append(sessionId);
			builder.append(",");
			builder.append("deviceToken=");
			builder.append(deviceToken);
			builder.append(",");
			builder.append("fcmToken=");
			builder.append(fcmToken);
			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return builder.toString();
	}
}
