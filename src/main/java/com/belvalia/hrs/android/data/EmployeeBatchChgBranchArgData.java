/*
 * Serializable argument holder pairing a list of BatchChgBranchParamData with an Integer array.
 * Its toString shows the list but not the array.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeBatchChgBranchArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(EmployeeBatchChgBranchArgData.class);
  public java.util.List<com.belvalia.hrs.android.data.BatchChgBranchParamData> param=null;
  public java.lang.Integer batchKeyItems[];

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("param=");
      // Appending the list calls its toString and, through it, each element's; an unset list
      // prints "null". If an element throws, the catch logs a warning and returns the text built
      // so far.
      sb.append(param);
      sb.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return sb.toString();
  }
}
