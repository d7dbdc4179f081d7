/*
 * Serializable wrapper that passes an employee query bean as the argument for querying active
 * employees. toString prints the nested bean through its own toString.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Business Employee
 */
public class HrsEmployeeQueryActiveArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger( HrsEmployeeQueryActiveArgData.class);

  public Integer[] batchKeyItems;

  /**
   * Null until set; toString then prints queryBean=null rather than failing, since appending a
   * null object writes "null".
   */
  public HrsEmployeeQueryBean queryBean = null;

  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
            	sb.append("queryBean=").append(this.queryBean);
      sb.append("]");

    }
    catch (Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
} // public class HrsEmployeeQueryActiveArgData
