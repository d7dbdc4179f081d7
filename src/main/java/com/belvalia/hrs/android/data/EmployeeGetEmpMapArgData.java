/*
 * Serializable argument holder carrying a list of Integer ids plus an Integer array. Its toString
 * prints the id list and omits the array.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetEmpMapArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetEmpMapArgData.class);
  public java.util.List<java.lang.Integer> empOids=null;
  public java.lang.Integer batchKeyItems[];

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("empOids=");
      // Prints through the list's toString, for example "[3, 8]", prints "[]" when the list is
      // empty, and prints "null" when it is unset.
      sb.append(empOids);
      sb.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return sb.toString();
  }
}
