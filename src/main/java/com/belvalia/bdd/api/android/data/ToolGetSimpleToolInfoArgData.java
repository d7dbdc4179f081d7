/*
 * Holds one appCode string and a String array of batch keys in public fields, with a toString that
 * prints the appCode for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToolGetSimpleToolInfoArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(ToolGetSimpleToolInfoArgData.class);

  public String appCode = null;

  public String[] batchKeyItems;

  public ToolGetSimpleToolInfoArgData() {

  }

  /**
   * A null appCode prints as "appCode=null". The identity hash makes each instance's output
   * distinct, and failures are logged rather than thrown.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("appCode").append("=").append(appCode);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
