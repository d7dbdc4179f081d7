/*
 * Serializable argument holder with a String id, a java.util.Date and an Integer array. Its
 * toString prints the id and the date, separated by a comma, and omits the array.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetDepByEmpIdDateArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetDepByEmpIdDateArgData.class);
  public String empId=null;
  public java.util.Date date=null;
  public java.lang.Integer batchKeyItems[];

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("empId=");
      sb.append(empId);
      sb.append(",");
      sb.append("date=");
      // A Date prints through Date.toString, which formats the instant in the JVM's default time
      // zone, so the same value can read differently on differently configured devices; an unset
      // date prints "null".
      sb.append(date);
      sb.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return sb.toString();
  }
}
