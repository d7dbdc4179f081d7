/*
 * Carries the arguments of a ReportError call as public fields, one per reported attribute, all
 * null until the caller fills them. The class is Serializable, so the arguments can be passed as a
 * single object. toString builds a debug string from the class name, the identity hash and each
 * argument. If appending fails, the failure is logged as a warning instead of being thrown, and
 * whatever text was built so far is returned.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ReportError's argument data.
 */
public class ClientErrorMessageReportErrorArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(ClientErrorMessageReportErrorArgData.class);
	
	/**
	 * batchKeyItems has no default and is not part of the toString output.
	 */
	public java.lang.Integer[] batchKeyItems;

	// Arguments ...
	// ====================================
	public java.lang.Long time = null;

	public java.lang.String uid = null;

	public java.lang.String dispName = null;

	public ActionEnum112AEnum action = null;

	public java.lang.String clientErrorCode = null;

	public java.lang.String serverErrorCode = null;

	public java.lang.String errorMsg = null;

	public java.lang.String locale = null;

	public java.lang.String remark = null;

	/**
	 * Builds a string of all field values (intended to be used during developing phase).
	 */
	@Override
	public String toString() {
		StringBuilder dbgstr = new StringBuilder();
		try {
			dbgstr.append(getClass().getName());
			dbgstr.append('@');
			// The identity hash does not depend on hashCode, so two argument objects with equal
			// contents still print with distinct tags.
			dbgstr.append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("[");
			dbgstr.append("time=");
			dbgstr.append(time);
			dbgstr.append(",");
			dbgstr.append("uid=");
			dbgstr.append(uid);
			dbgstr.append(",");
			dbgstr.append("dispName=");
			dbgstr.append(dispName);
			dbgstr.append(",");
			dbgstr.append("action=");
			dbgstr.append(action);
			dbgstr.append(",");
			dbgstr.append("clientErrorCode=");
			dbgstr.append(clientErrorCode);
			dbgstr.append(",");
			dbgstr.append("serverErrorCode=");
			dbgstr.append(serverErrorCode);
			dbgstr.append(",");
			dbgstr.append("errorMsg=");
			dbgstr.append(errorMsg);
			dbgstr.append(",");
			dbgstr.append("locale=");
			dbgstr.append(locale);
			dbgstr.append(",");
			dbgstr.append("remark=");
			dbgstr.append(remark);
			dbgstr.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return dbgstr.toString();
	}
}
