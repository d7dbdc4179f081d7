package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments for migrating all media file names.
 */
public class MediaInfoMigrateAllFileNameArgData implements Serializable {
	/**
	 * The version identifier for this Serializable class. Increment only if the
	 * <i>serialized</i> form of the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/** Slf4j Logger */
	private final static Logger logger = LoggerFactory
			.getLogger(MediaInfoMigrateAllFileNameArgData.class);

	/**
	 * Not included in toString(), so differing batch keys do not show in the debug string.
	 */
	public java.lang.Integer[] batchKeyItems;

	public MediaInfoMigrateAllFileNameArgData() {}

	/**
	 * Boxed Boolean allows three states: null means unset, which prints as "forceUpdate=null".
	 */
	public Boolean forceUpdate = null;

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
			rv.append("forceUpdate=").append(this.forceUpdate);
			rv.append("]");
		}
		catch (Exception e) {
			// The exception is logged, not rethrown, so callers always get a string, possibly cut
			// short.
			logger.warn("toString() failed", e);
		}
		return rv.toString();
	}
}
