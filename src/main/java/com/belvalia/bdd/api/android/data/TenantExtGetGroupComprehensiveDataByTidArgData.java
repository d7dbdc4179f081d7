/*
 * Holds one tid string as a serializable argument, plus a String batch key array that is not
 * included in toString output.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetGroupComprehensiveDataByTidArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtGetGroupComprehensiveDataByTidArgData.class);


  public String                tid  = null;

  /**
   * Null until assigned; no constructor sets it here.
   */
  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      // A null tid prints as "null" through StringBuilder.append, so formatting an unset object
      // does not fail.
      stringBuilder.append("tid").append('=').append(tid);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
