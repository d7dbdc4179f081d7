/*
 * Serializable holder for four arguments: email, did, inviteCode and bindEmail, all null by
 * default. toString lists them in declaration order, separated by commas, inside brackets after
 * the class name and the identity hash in hex. For example, with only bindEmail set to true it
 * ends in [email=null,did=null,inviteCode=null,bindEmail=true].
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainReqRegDomainEmailArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DomainReqRegDomainEmailArgData.class);
	/**
	 * An Integer array that starts null; toString does not print it.
	 */
	public Integer[] batchKeyItems;
	public String email = null;
	public String did = null;
	public String inviteCode = null;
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
			dbgstr.append("did");
			dbgstr.append("=");
			dbgstr.append(this.did);
			dbgstr.append(",");
		}
		{
			dbgstr.append("inviteCode");
			dbgstr.append("=");
			dbgstr.append(this.inviteCode);
			dbgstr.append(",");
		}
		{
			dbgstr.append("bindEmail");
			dbgstr.append("=");
			dbgstr.append(this.bindEmail);
			// The last field appends an empty string instead of a comma, so there is no separator
			// before the closing bracket.
			dbgstr.append("");
		}
		dbgstr.append("]");
		} catch(Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return dbgstr.toString();
	}
}
