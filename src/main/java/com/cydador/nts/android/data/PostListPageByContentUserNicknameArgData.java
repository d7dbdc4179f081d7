/*
 * Serializable argument holder for a paged post lookup, carrying a query string plus a page number
 * and page size as nullable public fields, with a toString used for logging.
 */
package com.cydador.nts.android.data;

public class PostListPageByContentUserNicknameArgData implements java.io.Serializable {
	private static final long serialVersionUID = 1;
	private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(PostListPageByContentUserNicknameArgData.class);

	public Integer[] batchKeyItems;

	public java.lang.String queryStr = null;

	/**
	 * Page Num
	 * */
	public Integer pageNum = null;

	/**
	 * Page Size
	 * */
	public Integer pageSize = null;

	@Override
	public String toString() {
		// Lists queryStr, pageNum and pageSize but not batchKeyItems. If an append throws, the
		// failure is logged and whatever text was built so far is returned.
		StringBuilder strBuilder = new StringBuilder();

		try {
			strBuilder.append(getClass().getName())
			.append('@').append(Integer.toHexString(System.identityHashCode(this)))
			.append("[");
			strBuilder.append("queryStr=");
			strBuilder.append(queryStr);
			strBuilder.append(",");
			strBuilder.append("pageNum=");
			strBuilder.append(pageNum);
			strBuilder.append(",");
			strBuilder.append("pageSize=");
			strBuilder.append(pageSize);
			strBuilder.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}

		return strBuilder.toString();
	}
}
