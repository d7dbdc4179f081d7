/*
 * Carries a single email string for a free-email check; toString prints the fully qualified class
 * name, the identity hash in hex and the email, and an unset email appears as the text "null".
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqCheckFreeEmailArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainReqCheckFreeEmailArgData.class);
  public java.lang.String email = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainReqCheckFreeEmailArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("email").append('=').append(this.email);
      buffer.append("]");
    } catch (Exception e) {
      // Exceptions are logged and swallowed, so the caller receives the partial string rather than
      // an exception.
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
