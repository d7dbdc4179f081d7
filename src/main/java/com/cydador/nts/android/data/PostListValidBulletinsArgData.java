/*
 * Serializable argument holder that wraps a single PostQueryBean for a bulletin listing request,
 * with a toString used for logging.
 */
package com.cydador.nts.android.data;

public class PostListValidBulletinsArgData implements java.io.Serializable {
	private static final long serialVersionUID = 1;
	private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(PostListValidBulletinsArgData.class);

	public Integer[] batchKeyItems = null;

	/**
	 * Query Bean Data
	 * */
	public PostQueryBean queryBean = null;

	@Override
	public String toString() {
		// The query bean is appended through its own toString, and a null bean prints as "null".
		// batchKeyItems is left out, and an exception is logged with the partial text returned.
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
