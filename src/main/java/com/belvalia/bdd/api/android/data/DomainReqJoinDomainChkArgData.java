/*
 * Carries an invite code and a verification code for a join-domain check; toString prints both in
 * that order, so codes "A" and "B" give "[inviteCode=A,verifyCode=B]" after the class name and hex
 * identity hash.
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqJoinDomainChkArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainReqJoinDomainChkArgData.class);
  public java.lang.String inviteCode = null;
  public java.lang.String verifyCode = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainReqJoinDomainChkArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("inviteCode").append('=').append(this.inviteCode).append(',');
      buffer.append("verifyCode").append('=').append(this.verifyCode);
      buffer.append("]");
    } catch (Exception e) {
      // A formatting exception is logged at warn, and the string built up to that point is
      // returned.
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
