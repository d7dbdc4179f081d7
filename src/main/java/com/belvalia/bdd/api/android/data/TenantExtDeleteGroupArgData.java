/*
 * Serializable argument holding a single tid string and a String batch key array; toString shows
 * only tid.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtDeleteGroupArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtDeleteGroupArgData.class);


  /**
   * Starts null; if a caller never sets it, the object carries null and toString prints
   * "tid=null".
   */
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
      // Any exception during formatting is logged at warn level and not rethrown.
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
