/*
 * Serializable holder for verify arguments: an invite code, a verify code, a UserProfileData
 * profile and Integer batch keys, with a toString for logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
  * 
  * domainReq request argumetn data
  */
public class DomainReqJoinDomainVerifyArgData implements Serializable  {

	private static final long serialVersionUID = 1L;
	/**
	 * Static, so the logger is not part of the serialized state.
	 */
	private static final Logger logger = LoggerFactory.getLogger(DomainReqJoinDomainVerifyArgData.class);

	public String inviteCode =  null;
	public String verifyCode =  null;
	public UserProfileData userProfile =  null;
	public Integer[] batchKeyItems;
	

	/**
	 * Prints inviteCode, verifyCode and userProfile, e.g.
	 * [inviteCode=null,verifyCode=null,userProfile=null] when nothing is set; batchKeyItems is
	 * left out.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("inviteCode=").append(inviteCode);
			sb.append(",");
			sb.append("verifyCode=").append(verifyCode);
			sb.append(",");
			sb.append("userProfile=").append(userProfile);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
