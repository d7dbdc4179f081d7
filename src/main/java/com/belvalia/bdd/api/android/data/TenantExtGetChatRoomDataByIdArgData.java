/*
 * Serializable argument with a tid string and an allowDeleted flag, plus a String batch key array.
 * Both values are public and nullable.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetChatRoomDataByIdArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtGetChatRoomDataByIdArgData.class);


  public String                tid  = null;
  /**
   * Boolean wrapper, so three states are possible: true, false, or null when the caller never set
   * it.
   */
  public Boolean                allowDeleted  = null;

  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      stringBuilder.append("tid").append('=').append(tid).append(",");
      // Setting only tid, for example to "abc", prints "[tid=abc,allowDeleted=null]".
      stringBuilder.append("allowDeleted").append('=').append(allowDeleted);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
