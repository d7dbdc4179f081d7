/*
 * Serializable argument with a keyword and a tid, both strings, plus a String batch key array.
 * toString prints keyword before tid.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetPendingMemberDataByTidArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtGetPendingMemberDataByTidArgData.class);


  /**
   * Null when unset; toString prints an unset keyword as "null" and an empty one as nothing after
   * '='.
   */
  public String                keyword  = null;
  public String                tid  = null;

  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      // Order follows the declarations, so output reads "[keyword=x,tid=y]"; an empty keyword
      // shows as "keyword=,".
      stringBuilder.append("keyword").append('=').append(keyword).append(",");
      stringBuilder.append("tid").append('=').append(tid);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
