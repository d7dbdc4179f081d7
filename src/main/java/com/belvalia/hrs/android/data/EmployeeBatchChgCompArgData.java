/*
 * Serializable argument holder pairing a list of BatchChgCompParamData with an Integer array. Only
 * the list appears in the toString output.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeBatchChgCompArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(EmployeeBatchChgCompArgData.class);
  public java.util.List<com.belvalia.hrs.android.data.BatchChgCompParamData> param=null;
  public java.lang.Integer batchKeyItems[];

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("param=");
      // Renders through the list's own toString, which calls each element's toString in order. A
      // throwing element ends the text early, after "param=", and is logged as a warning.
      sb.append(param);
      sb.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return sb.toString();
  }
}
