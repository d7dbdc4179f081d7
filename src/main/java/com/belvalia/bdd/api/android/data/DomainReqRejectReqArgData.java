/*
 * Carries a uid for a reject-request call as public serializable fields that start null; toString
 * prints the fully qualified class name, the hex identity hash and only uid, for example
 * "[uid=null]" when unset.
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqRejectReqArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainReqRejectReqArgData.class);
  public java.lang.String uid = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainReqRejectReqArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("uid").append('=').append(this.uid);
      buffer.append("]");
    } catch (Exception e) {
      // A failure while formatting is logged at warn, and the partial text is returned instead of
      // the exception.
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
