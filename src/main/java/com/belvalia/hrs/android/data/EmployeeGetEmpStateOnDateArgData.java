/*
 * Serializable argument holder with an Integer id, a java.util.Date and an Integer array. Its
 * toString prints the id and the date, separated by a comma, and omits the array.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetEmpStateOnDateArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetEmpStateOnDateArgData.class);
  public java.lang.Integer apiEmpOid=null;
  public java.util.Date date=null;
  public java.lang.Integer batchKeyItems[];

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("apiEmpOid=");
      sb.append(apiEmpOid);
      sb.append(",");
      sb.append("date=");
      // Date.toString formats the instant in the JVM's default time zone, so a value of 7 and a
      // set date give text like "[apiEmpOid=7,date=...]". Unset fields print "null".
      sb.append(date);
      sb.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return sb.toString();
  }
}
