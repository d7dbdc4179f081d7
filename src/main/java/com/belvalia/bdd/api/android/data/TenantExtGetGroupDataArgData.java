/*
 * Serializable argument wrapping a tid string and a String batch key array, with a toString
 * limited to tid.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetGroupDataArgData implements Serializable {
  /**
   * Fixed at 1, so changing fields does not by itself make older serialized forms fail the version
   * check.
   */
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtGetGroupDataArgData.class);


  public String                tid  = null;

  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      stringBuilder.append("tid").append('=').append(tid);
      stringBuilder.append("]");
    } catch(Exception e) {
      // Exceptions raised while formatting are logged and swallowed, so toString still returns a
      // string.
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
