/*
 * Argument object carrying a user OID, a tid string, a TenantUserTypeEnum and an Integer array of
 * batch key items, with a toString for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotifAddImUserGroupArgData implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory
			.getLogger(NotifAddImUserGroupArgData.class);

	public Integer userOid = null;
	
	public String tid = null;
	
	public TenantUserTypeEnum tenantUserType = null;
	
	public Integer[] batchKeyItems;
	

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			// Prints userOid, tid and tenantUserType inside ClassName@hexIdentityHash[...]. An
			// exception is logged at warn level and the partial text is returned.
			sb.append(this.getClass().getName()).append('@')
					.append(Integer.toHexString(System.identityHashCode(this)))
					.append("[");
			sb.append("userOid=").append(userOid).append(",");
			sb.append("tid=").append(tid).append(",");
			sb.append("tenantUserType=").append(tenantUserType).append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}

}
