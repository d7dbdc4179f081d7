/*
 * Serializable argument holder for a password string plus batchKeyItems, assigned directly by
 * callers.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeResumeArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeResumeArgData.class);

  public String password = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      // Only null versus non-null shows here. A null password prints "null", and any other value
      // prints the same four asterisks whatever its length.
      b.append("[");
      // The password value is masked in the toString output.
      b.append("password=").append(password == null ? "null" : "****");
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
