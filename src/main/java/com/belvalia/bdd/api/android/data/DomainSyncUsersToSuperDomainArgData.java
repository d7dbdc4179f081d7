/*
 * Serializable holder for a subDomainDid, a superDomainDid and a Boolean forced flag, all null by
 * default. toString prints the three as comma-separated name=value pairs inside brackets after the
 * class name and the identity hash in hex. For example, with forced true and both dids unset it
 * ends in [subDomainDid=null,superDomainDid=null,forced=true].
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainSyncUsersToSuperDomainArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DomainSyncUsersToSuperDomainArgData.class);
	/**
	 * A String array that starts null; it does not appear in the toString output.
	 */
	public String[] batchKeyItems;
	public String subDomainDid = null;
	public String superDomainDid = null;
	public Boolean forced = null;
	@Override
	public String toString() {
		StringBuilder dbgstr = new StringBuilder();
		try {
			dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("["); {
			dbgstr.append("subDomainDid");
			dbgstr.append("=");
			dbgstr.append(this.subDomainDid);
			dbgstr.append(",");
		}
		{
			dbgstr.append("superDomainDid");
			dbgstr.append("=");
			dbgstr.append(this.superDomainDid);
			dbgstr.append(",");
		}
		{
			dbgstr.append("forced");
			dbgstr.append("=");
			dbgstr.append(this.forced);
			dbgstr.append("");
		}
		dbgstr.append("]");
		} catch(Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return dbgstr.toString();
	}
}
