/*
 * Serializable argument holder for enabling outer punch, the same shape as the disable holder:
 * only batchKeyItems, which toString does not print.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Business Employee
 */
public class HrsEmployeeEnableOuterPunchArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger( HrsEmployeeEnableOuterPunchArgData.class);

  public Integer[] batchKeyItems;

  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("]");

    }
    catch (Exception e) {
      // Errors are logged, not thrown, and whatever text was built before the failure is returned.
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
} // public class HrsEmployeeEnableOuterPunchArgData
