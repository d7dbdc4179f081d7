/*
 * Serializable argument holder for a login that carries an accessToken, an idToken, three more
 * token or id strings and client device and app details; toString prints each field in declaration
 * order and omits batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserGoogleLoginArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserGoogleLoginArgData.class);

	/**
	 * Typed Integer[], and toString does not print it.
	 */
	public Integer[] batchKeyItems;

	public String accessToken = null;

	public String idToken = null;

	public String pushServiceId = null;

	public String fcmToken = null;

	public String getuiToken = null;

	/**
	 * Enum values appear through their own toString.
	 */
	public ClientTypeEnum clientType = null;

	public String clientModel = null;

	public String clientOs = null;

	public String clientHwId = null;

	public String appVersion = null;

	public ClientAppTypeEnum clientAppType = null;

	@Override
	public String toString() {
		// The identity hash gives two instances with equal fields different tags.
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("accessToken=");
			// Only accessToken is masked, with four asterisks, and a null value prints as the word
			// null because the conditional has type String.
			builder.append(accessToken == null ? null : "****");
			builder.append(",");
			builder.append("idToken=");
			builder.append(idToken);
			builder.append(",");
			builder.append("pushServiceId=");
			builder.append(pushServiceId);
			builder.append(",");
			builder.append("fcmToken=");
			builder.append(fcmToken);
			builder.append(",");
			builder.append("getuiToken=");
			builder.append(getuiToken);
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
			builder.append("appVersion=");
			builder.append(appVersion);
			builder.append(",");
			builder.append("clientAppType=");
			builder.append(clientAppType);
			builder.append("]");
		} catch (Exception e) {
			// The text built before an exception is still returned, without its closing bracket.
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}

}
