/*
 * Serializable argument holder carrying a pack id and a batchKeyItems array in public fields, with
 * a logging-oriented toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StickerResetPackOrderArgData implements Serializable {

  private static final long serialVersionUID = 1L;
  private final static Logger logger = LoggerFactory.getLogger(StickerResetPackOrderArgData.class);

  public Integer[] batchKeyItems;
  /**
   * Boxed and null by default, so "unset" is distinguishable from any number.
   */
  public Integer packOid = null;

  public String toString() {
    StringBuilder buf = new StringBuilder();
    try {
          buf.append(this.getClass().getName())
             .append('@')
             .append(Integer.toHexString(System.identityHashCode(this)))
             .append("[");

          // Prints as "packOid=null" until a value is assigned.
          buf.append("packOid").append("=").append(packOid);

          buf.append("]");
    } catch (Exception e) {
      // A failure is logged at warn level and the partially built text is returned.
      logger.warn("toString() failed", e);
    }
    return buf.toString();
  }

}
