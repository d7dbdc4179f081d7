package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument bundle for a signup or login call, serialized as a whole, so every field must be
 * Serializable.
 */
public class UserSignupLoginArgData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserSignupLoginArgData.class);

  /**
   * require to provide at least one of the key item to identify the record.
   */
  public Integer[] batchKeyItems;

	/**
	 * The login id.
	 */
	public String loginId = null;
	/**
	 * The request code.
	 */
	public String reqCode = null;
	/**
	 * The push service id.
	 */
	public String pushServiceId = null;
	/**
	 * The FCM token.
	 */
	public String fcmToken = null;
	/**
	 * The getui token.
	 */
	public String getuiToken = null;
	/**
	 * The client type.
	 */
	public ClientTypeEnum clientType = null;
	/**
	 * The client model.
	 */
	public String clientModel = null;
	/**
	 * The client OS.
	 */
	public String clientOs = null;
	/**
	 * The client hardware id.
	 */
	public String clientHwId = null;
	/**
	 * The app version.
	 */
	public String appVersion = null;
	/**
	 * The client app type.
	 */
	public ClientAppTypeEnum clientAppType = null;

	/**
	 * batchKeyItems is left out of this output; the tokens and the hardware id are included, so
	 * the result lands in logs.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		try
		{
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
			.append("[");
			sb.append("loginId=").append(loginId).append(",");
			sb.append("reqCode=").append(reqCode).append(",");
			sb.append("pushServiceId=").append(pushServiceId).append(",");
			sb.append("fcmToken=").append(fcmToken).append(",");
			sb.append("getuiToken=").append(getuiToken).append(",");
			sb.append("clientType=").append(clientType).append(",");
			sb.append("clientModel=").append(clientModel).append(",");
			sb.append("clientOs=").append(clientOs).append(",");
			sb.append("clientHwId=").append(clientHwId).append(",");
			sb.append("appVersion=").append(appVersion).append(",");
			sb.append("clientAppType=").append(clientAppType);
			sb.append("]");
		}
		catch (Exception e)
		{
			// On failure the partial text built so far is still returned.
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
