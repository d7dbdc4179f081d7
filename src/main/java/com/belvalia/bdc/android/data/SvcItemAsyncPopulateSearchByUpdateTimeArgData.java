/*
 * A Serializable carrier for a from/to date pair, a svc string, a reindex flag and a batch of
 * SvcItemPk keys. It has no constructor, so all fields start null. toString prints the first four
 * fields and leaves out batchKeyItems.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemAsyncPopulateSearchByUpdateTimeArgData implements Serializable {

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			buf.append("from=").append(from);
			buf.append(",");

			buf.append("to=").append(to);
			buf.append(",");

			buf.append("svc=").append(svc);
			buf.append(",");

			buf.append("reindex=").append(reindex);
			buf.append("]");
		} catch (Exception e) {
			// On failure, the warning is logged and the partial string is returned rather than
			// throwing.
			logger.warn("toString() failed", e);
		}
		return buf.toString();
	}


	private static final Logger logger = LoggerFactory.getLogger(SvcItemAsyncPopulateSearchByUpdateTimeArgData.class);

	
	/**
	 * The serial version is fixed at 1, so adding or removing fields keeps the stream identifier.
	 * Fields absent from an older stream deserialize as null.
	 */
	private static final long serialVersionUID = 1L;
	
	
	
	
	
	public java.util.Date from;			
	
	public java.util.Date to;			
	
	public java.lang.String svc;			
	
	public java.lang.Boolean reindex;			
	
	/**
	 * Java serialization of this array only succeeds if its non-null SvcItemPk elements are
	 * themselves Serializable.
	 */
	public com.belvalia.bdc.android.data.SvcItemPk[] batchKeyItems;
	
	
}
