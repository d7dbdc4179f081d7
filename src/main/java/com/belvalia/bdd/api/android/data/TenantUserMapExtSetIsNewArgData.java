/*
 * Pairs a tid with a nullable Boolean isNew, plus a TenantUserMapExtPk key array, as public fields
 * set after the no-arg constructor, and prints the first two for logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtSetIsNewArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(TenantUserMapExtSetIsNewArgData.class);

  public String tid = null;

  /**
   * Boxed, so there are three states: true, false, or null when unset. toString shows the null
   * case as "isNew=null".
   */
  public Boolean isNew = null;

  public TenantUserMapExtPk[] batchKeyItems;

  public TenantUserMapExtSetIsNewArgData() {

  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("tid").append("=").append(tid).append(",");
      sb.append("isNew").append("=").append(isNew);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
