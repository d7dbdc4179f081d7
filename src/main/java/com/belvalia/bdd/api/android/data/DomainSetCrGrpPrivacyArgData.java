/*
 * Serializable holder for two Boolean flags, allowCrPublicGrp and allowCrPrivateGrp, both null by
 * default. toString shows them as name=value pairs in brackets after the class name and the
 * identity hash in hex. If an append throws, it logs a warning and returns the partial text.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainSetCrGrpPrivacyArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DomainSetCrGrpPrivacyArgData.class);
	/**
	 * Unlike the Integer arrays in the domain request argument classes, this is a String array.
	 * toString does not print it.
	 */
	public String[] batchKeyItems;
	public Boolean allowCrPublicGrp = null;
	public Boolean allowCrPrivateGrp = null;
	@Override
	public String toString() {
		StringBuilder dbgstr = new StringBuilder();
		try {
			dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("["); {
			dbgstr.append("allowCrPublicGrp");
			dbgstr.append("=");
			dbgstr.append(this.allowCrPublicGrp);
			dbgstr.append(",");
		}
		{
			dbgstr.append("allowCrPrivateGrp");
			dbgstr.append("=");
			// An unset Boolean prints as "null", so the output can tell unset apart from false.
			dbgstr.append(this.allowCrPrivateGrp);
			dbgstr.append("");
		}
		dbgstr.append("]");
		} catch(Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return dbgstr.toString();
	}
}
