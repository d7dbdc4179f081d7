/*
 * Serializable argument carrying one tid string and a String batch key array; toString prints only
 * tid.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetGroupCacheDataArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtGetGroupCacheDataArgData.class);


  /**
   * Public and mutable, so any holder of the object can replace the value after it is built.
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
      // Formatting errors are logged and not rethrown; the caller gets the text built up to the
      // point of failure.
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
