/*
 * Serializable argument holder with one Integer id and an Integer array. Its toString prints only
 * the id.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetEmpDetailArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetEmpDetailArgData.class);
  public java.lang.Integer empOid=null;
  public java.lang.Integer batchKeyItems[];

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("empOid=");
      // The boxed id is appended as is, so an unset value prints "null" rather than throwing; for
      // example, 42 yields "[empOid=42]".
      sb.append(empOid);
      sb.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return sb.toString();
  }
}
