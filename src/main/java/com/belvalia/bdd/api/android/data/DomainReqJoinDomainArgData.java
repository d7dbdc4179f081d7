/*
 * Serializable holder for join arguments: uid, did, a UserProfileData profile, a fromPublicPage
 * flag and Integer batch keys, with a toString for logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
  * 
  * domainReq request argumetn data
  */
public class DomainReqJoinDomainArgData implements Serializable  {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DomainReqJoinDomainArgData.class);

	public String uid =  null;
	public String did =  null;
	public UserProfileData userProfile =  null;
	/**
	 * fromPublicPage is a Boolean, so it can be null as well as true or false; it starts null.
	 */
	public Boolean fromPublicPage =  null;
	public Integer[] batchKeyItems;
	

	/**
	 * Prints uid, did, userProfile and fromPublicPage in that order; batchKeyItems is not shown.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("uid=").append(uid);
			sb.append(",");
			sb.append("did=").append(did);
			sb.append(",");
			sb.append("userProfile=").append(userProfile);
			sb.append(",");
			sb.append("fromPublicPage=").append(fromPublicPage);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
