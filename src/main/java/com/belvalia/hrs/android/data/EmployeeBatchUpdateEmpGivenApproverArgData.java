/*
 * Serializable argument holder carrying a list of EmployeeEbo plus an Integer array. Its toString
 * prints the list and omits the array.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeBatchUpdateEmpGivenApproverArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(EmployeeBatchUpdateEmpGivenApproverArgData.class);
  public java.util.List<com.belvalia.hrs.android.data.EmployeeEbo> empList=null;
  public java.lang.Integer batchKeyItems[];

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("empList=");
      // Printing the list calls each EmployeeEbo's toString. If one throws, the catch logs a
      // warning and the returned text stops after "empList=".
      sb.append(empList);
      sb.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return sb.toString();
  }
}
