/*
 * Serializable holder for email, verifyCode, formOid, bindEmail and a UserProfileData, all null by
 * default. toString prints all five fields in declaration order inside brackets, after the class
 * name and the identity hash in hex. Each pair but the last ends in a comma.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainReqRegDomainEmailVerifyArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DomainReqRegDomainEmailVerifyArgData.class);
	/**
	 * An Integer array that starts null; it does not appear in the toString output.
	 */
	public Integer[] batchKeyItems;
	public String email = null;
	public String verifyCode = null;
	public Integer formOid = null;
	public Boolean bindEmail = null;
	public UserProfileData userProfile = null;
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
			dbgstr.append(this.formOid);
			dbgstr.append(",");
		}
		{
			dbgstr.append("bindEmail");
			dbgstr.append("=");
			dbgstr.append(this.bindEmail);
			dbgstr.append(",");
		}
		{
			dbgstr.append("userProfile");
			dbgstr.append("=");
			// userProfile is rendered through its own toString. If that throws, the catch below
			// logs the exception and the output stops before the closing bracket.
			dbgstr.append(this.userProfile);
			dbgstr.append("");
		}
		dbgstr.append("]");
		} catch(Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return dbgstr.toString();
	}
}
