/*
 * Serializable argument holder with a public password and an Integer array. Its toString prints
 * the class name, identity hash and a masked password, and leaves out the array.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeActivateArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(EmployeeActivateArgData.class);
  public String password=null;
  /**
   * Array field without an initializer, so it stays null until a caller assigns it; toString never
   * prints it.
   */
  public java.lang.Integer batchKeyItems[];

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("password=");
      // Any non-null password becomes the same fixed mask, so neither its text nor its length
      // reaches log output.
      sb.append(password == null ? "null" : "********");
      sb.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return sb.toString();
  }
}
