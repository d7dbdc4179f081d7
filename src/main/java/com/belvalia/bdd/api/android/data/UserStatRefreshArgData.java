/*
 * Carries UserStat entities and their primary keys as a serializable argument; toString prints the
 * class, identity hash and the data list.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserStatRefreshArgData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserStatRefreshArgData.class);

  /**
   * require to provide at least one of the key item to identify the record.
   */
  public UserStatPk[] batchKeyItems;

	public List<UserStatEbo> data = null;

	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		try
		{
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
			.append("[");
			// batchKeyItems is not printed, and a null list shows as the text null.
			sb.append("data=").append(data);
			sb.append("]");
		}
		catch (Exception e)
		{
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
