/*
 * Carries an invite code for the send step of joining a domain, as a serializable holder with
 * public fields; toString prints only the code, in the form "<class name>@<hex
 * hash>[inviteCode=...]", with null shown as "null".
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqJoinDomainSendArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainReqJoinDomainSendArgData.class);
  public java.lang.String inviteCode = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainReqJoinDomainSendArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("inviteCode").append('=').append(this.inviteCode);
      buffer.append("]");
    } catch (Exception e) {
      // Exceptions are logged and swallowed, so toString returns partial text.
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
