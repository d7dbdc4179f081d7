/*
 * Serializable holder for a did string and a NameDispRuleEnum, both null by default. toString
 * prints both as name=value pairs inside brackets after the class name and the identity hash in
 * hex. Any Exception while appending is logged as a warning and the partial string is returned.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainSetNameDispRuleForSwebArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DomainSetNameDispRuleForSwebArgData.class);
	/**
	 * A String array that starts null and is left out of toString.
	 */
	public String[] batchKeyItems;
	public String did = null;
	public NameDispRuleEnum dispRule = null;
	@Override
	public String toString() {
		StringBuilder dbgstr = new StringBuilder();
		try {
			dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("["); {
			dbgstr.append("did");
			dbgstr.append("=");
			dbgstr.append(this.did);
			dbgstr.append(",");
		}
		{
			dbgstr.append("dispRule");
			dbgstr.append("=");
			// dispRule is printed through its toString(), not through a localized label.
			dbgstr.append(this.dispRule);
			dbgstr.append("");
		}
		dbgstr.append("]");
		} catch(Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return dbgstr.toString();
	}
}
