package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments for a failed member import request.
 */
public class MemberImportReqFailedArgData implements Serializable {
	/**
	 * The version identifier for this Serializable class. Increment only if the
	 * <i>serialized</i> form of the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/** Slf4j Logger */
	private final static Logger logger = LoggerFactory
			.getLogger(MemberImportReqFailedArgData.class);

	/**
	 * Not included in toString(), so differing batch keys do not show in the debug string.
	 */
	public java.lang.Integer[] batchKeyItems;

	public MemberImportReqFailedArgData() {}

	/**
	 * Boxed Integer; null means unset and prints as "reqOid=null".
	 */
	public Integer reqOid = null;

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
			rv.append("reqOid=").append(this.reqOid);
			rv.append("]");
		}
		catch (Exception e) {
			// Logged and swallowed, so toString() never throws and may return a partial string.
			logger.warn("toString() failed", e);
		}
		return rv.toString();
	}
}
