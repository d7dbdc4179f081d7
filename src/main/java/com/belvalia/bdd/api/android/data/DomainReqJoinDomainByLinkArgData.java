/*
 * Carries an invite code and a UserProfileData for joining a domain by link; toString prints
 * inviteCode and then userProfile, the latter through its own toString.
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqJoinDomainByLinkArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainReqJoinDomainByLinkArgData.class);
  public java.lang.String inviteCode = null;
  // Starts null; when it is set, Java serialization of this object also writes the profile, so its
  // class must be serializable.
  public UserProfileData userProfile = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainReqJoinDomainByLinkArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("inviteCode").append('=').append(this.inviteCode).append(',');
      buffer.append("userProfile").append('=').append(this.userProfile);
      buffer.append("]");
    } catch (Exception e) {
      // If the profile's toString throws, the exception is logged at warn and the text up to
      // "userProfile=" is returned.
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
