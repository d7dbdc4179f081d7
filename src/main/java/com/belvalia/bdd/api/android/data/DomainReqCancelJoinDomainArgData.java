/*
 * Carries uid and did for a cancel-join-domain request as public serializable fields that start
 * null; toString prints them in that order, separated by a comma, so uid "a" and did "b" give
 * "...DomainReqCancelJoinDomainArgData@<hex>[uid=a,did=b]".
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqCancelJoinDomainArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainReqCancelJoinDomainArgData.class);
  public java.lang.String uid = null;
  public java.lang.String did = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainReqCancelJoinDomainArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("uid").append('=').append(this.uid).append(',');
      buffer.append("did").append('=').append(this.did);
      buffer.append("]");
    } catch (Exception e) {
      // If formatting fails, the failure is logged at warn and the partial text built so far is
      // returned.
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
