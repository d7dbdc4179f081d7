/*
 * Carries a did and a timeLimit Date for initialising a user log table by did; toString prints
 * both in that order, with the date formatted by Date.toString in the default time zone and null
 * shown as "null".
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainUserLogInitTableByDidArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainUserLogInitTableByDidArgData.class);
  public java.lang.String did = null;
  // Stores a reference to a mutable Date, so later changes to that Date object show through this
  // field.
  public java.util.Date timeLimit = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainUserLogInitTableByDidArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("did").append('=').append(this.did).append(',');
      buffer.append("timeLimit").append('=').append(this.timeLimit);
      buffer.append("]");
    } catch (Exception e) {
      // Exceptions are logged at warn and the partial text is returned.
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
