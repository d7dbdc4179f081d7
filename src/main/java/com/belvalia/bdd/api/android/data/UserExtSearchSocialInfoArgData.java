/*
 * Serializable argument holder for a search by userOid, brandType, a nameLike text and a tids
 * list; toString prints those four, not batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtSearchSocialInfoArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserExtSearchSocialInfoArgData.class);

	public UserExtPk[] batchKeyItems;

	public Integer userOid = null;

	public BrandTypeEnum brandType = null;

	/**
	 * Passed as given; this class does no wildcard or case handling.
	 */
	public String nameLike = null;

	/**
	 * May stay null; when set, toString prints it through the list's own toString, for example [a,
	 * b].
	 */
	public List<String> tids = null;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("userOid=");
			builder.append(userOid);
			builder.append(",");
			builder.append("brandType=");
			builder.append(brandType);
			builder.append(",");
			builder.append("nameLike=");
			builder.append(nameLike);
			builder.append(",");
			builder.append("tids=");
			builder.append(tids);
			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}
}
