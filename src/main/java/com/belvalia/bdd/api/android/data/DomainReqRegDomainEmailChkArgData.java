/*
 * Serializable holder for email, verifyCode, formOid and bindEmail, all null by default. toString
 * prints them in that order as name=value pairs inside brackets, after the class name and the
 * identity hash in hex. If an append throws, the method logs a warning and returns whatever it has
 * built so far.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainReqRegDomainEmailChkArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DomainReqRegDomainEmailChkArgData.class);
	/**
	 * An Integer array that starts null; it is not part of the toString output.
	 */
	public Integer[] batchKeyItems;
	public String email = null;
	public String verifyCode = null;
	public Integer formOid = null;
	public Boolean bindEmail = null;
	@Override
	public String toString() {
		StringBuilder dbgstr = new StringBuilder();
		try {
			dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("["); {
			dbgstr.append("email");
			dbgstr.append("=");
			dbgstr.append(this.email);
			dbgstr.append(",");
		}
		{
			dbgstr.append("verifyCode");
			dbgstr.append("=");
			dbgstr.append(this.verifyCode);
			dbgstr.append(",");
		}
		{
			dbgstr.append("formOid");
			dbgstr.append("=");
			// formOid is an Integer, so an unset value prints as "null" rather than 0.
			dbgstr.append(this.formOid);
			dbgstr.append(",");
		}
		{
			dbgstr.append("bindEmail");
			dbgstr.append("=");
			dbgstr.append(this.bindEmail);
			// The final pair gets no comma, so the output ends in bindEmail=...].
			dbgstr.append("");
		}
		dbgstr.append("]");
		} catch(Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return dbgstr.toString();
	}
}
