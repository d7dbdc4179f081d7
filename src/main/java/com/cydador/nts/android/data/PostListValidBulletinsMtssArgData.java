/*
 * Serializable argument holder with the same shape as the plain bulletin-listing one: a
 * PostQueryBean plus batchKeyItems, and a toString used for logging.
 */
package com.cydador.nts.android.data;

public class PostListValidBulletinsMtssArgData implements java.io.Serializable {
	private static final long serialVersionUID = 1;
	private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(PostListValidBulletinsMtssArgData.class);

	public Integer[] batchKeyItems = null;

	/**
	 * Query Bean Data
	 * */
	public PostQueryBean queryBean = null;

	@Override
	public String toString() {
		// Only queryBean is rendered, through its own toString. A failure partway is caught and
		// logged, and the text built up to that point is still returned.
		StringBuilder strBuilder = new StringBuilder();

		try {
			strBuilder.append(getClass().getName())
			.append('@').append(Integer.toHexString(System.identityHashCode(this)))
			.append("[");
			strBuilder.append("queryBean=");
			strBuilder.append(queryBean);
			strBuilder.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}

		return strBuilder.toString();
	}
}
