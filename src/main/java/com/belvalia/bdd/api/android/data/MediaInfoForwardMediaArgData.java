package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments for forwarding media.
 */
public class MediaInfoForwardMediaArgData implements Serializable {
	/**
	 * The version identifier for this Serializable class. Increment only if the
	 * <i>serialized</i> form of the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/** Slf4j Logger */
	private final static Logger logger = LoggerFactory
			.getLogger(MediaInfoForwardMediaArgData.class);

	/**
	 * Not included in toString(), so two instances with different batch keys can print the same
	 * debug string.
	 */
	public java.lang.Integer[] batchKeyItems;

	public MediaInfoForwardMediaArgData() {}

	public List<String> fileNameList = null;

	/**
	 * Return object debug string.
	 *
	 * @return object debug string.
	 */
	public String toString() {
		StringBuilder rv = new StringBuilder();
		try {
			rv.append(this.getClass().getName());
			rv.append('@');
			rv.append(Integer.toHexString(System.identityHashCode(this)));
			rv.append("[");
			// A null list prints as "null"; a non-null list prints through its own toString(),
			// which for a long list can make a long log line.
			rv.append("fileNameList=").append(this.fileNameList);
			rv.append("]");
		}
		catch (Exception e) {
			// The catch means toString() never throws; on failure it returns whatever was appended
			// before the exception.
			logger.warn("toString() failed", e);
		}
		return rv.toString();
	}
}
