/*
 * Serializable holder for email, formOid and bindEmail, all null by default. toString prints the
 * three fields in declaration order inside brackets, after the class name and the identity hash in
 * hex. With formOid 12 and the rest unset, the output ends in
 * [email=null,formOid=12,bindEmail=null].
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainReqRegDomainEmailResendArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DomainReqRegDomainEmailResendArgData.class);
	/**
	 * An Integer array that starts null; toString does not print it.
	 */
	public Integer[] batchKeyItems;
	public String email = null;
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
			dbgstr.append("formOid");
			dbgstr.append("=");
			dbgstr.append(this.formOid);
			dbgstr.append(",");
		}
		{
			dbgstr.append("bindEmail");
			dbgstr.append("=");
			dbgstr.append(this.bindEmail);
			dbgstr.append("");
		}
		dbgstr.append("]");
		} catch(Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return dbgstr.toString();
	}
}
