/*
 * Holds a single tid string as a serializable argument, with a String batch key array that
 * toString leaves out.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetActNotifArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Static, so it is not part of the serialized form and needs no Serializable support.
   */
  private static final Logger logger = LoggerFactory.getLogger(TenantExtGetActNotifArgData.class);


  public String                tid  = null;

  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      // getName gives the package-qualified class name, so an unset object prints as that name,
      // '@', a hex hash and "[tid=null]".
      stringBuilder.append("tid").append('=').append(tid);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
