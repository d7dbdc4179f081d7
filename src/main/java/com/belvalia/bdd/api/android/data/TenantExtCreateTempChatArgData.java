/*
 * Serializable argument holding just a list of uid strings and a String batch key array; toString
 * prints the list for logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtCreateTempChatArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtCreateTempChatArgData.class);


  /**
   * Starts null; a caller sending no uids may leave it null or assign an empty list, and toString
   * shows these differently.
   */
  public List<String>           uidList  = null;

  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      // A null list prints as "null"; otherwise the text comes from the list's own toString and
      // grows with its size.
      stringBuilder.append("uidList").append('=').append(uidList);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
