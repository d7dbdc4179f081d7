/*
 * Carries a list of invitee uid strings for an invite-users request; toString prints the list
 * through its own toString, so an ArrayList of two ids gives "inviteeUids=[u1, u2]" and an unset
 * list gives "inviteeUids=null".
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqInviteUsersArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainReqInviteUsersArgData.class);
  public java.util.List<java.lang.String> inviteeUids = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainReqInviteUsersArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("inviteeUids").append('=').append(this.inviteeUids);
      buffer.append("]");
    } catch (Exception e) {
      // Exceptions during formatting are logged at warn and the partial text is returned.
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
