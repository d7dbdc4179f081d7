/*
 * Carries a did for a reject-invite request as public serializable fields that start null;
 * toString prints only did, after the fully qualified class name and the identity hash in hex, for
 * example "...@ff[did=d1]".
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqRejectInviteArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainReqRejectInviteArgData.class);
  public java.lang.String did = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainReqRejectInviteArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("did").append('=').append(this.did);
      buffer.append("]");
    } catch (Exception e) {
      // Exceptions are logged at warn and swallowed, so the caller gets whatever text was built
      // before the failure.
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
