/*
 * Serializable argument holder with public, mutable fields: a pack id and a batchKeyItems array,
 * plus a toString used for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StickerBatchMarkDeletedArgData implements Serializable {

  private static final long serialVersionUID = 1L;
  /**
   * Static, so the logger is not part of the serialized state.
   */
  private final static Logger logger = LoggerFactory.getLogger(StickerBatchMarkDeletedArgData.class);

  public Integer[] batchKeyItems;
  public Integer packOid = null;

  public String toString() {
    StringBuilder buf = new StringBuilder();
    try {
          buf.append(this.getClass().getName())
             .append('@')
             .append(Integer.toHexString(System.identityHashCode(this)))
             .append("[");

          // Uses StringBuilder.append(Object), so an unset pack id prints as "packOid=null".
          buf.append("packOid").append("=").append(packOid);

          buf.append("]");
    } catch (Exception e) {
      // A failure while building the text is logged at warn level, and the partial text built so
      // far is returned instead of the exception.
      logger.warn("toString() failed", e);
    }
    return buf.toString();
  }

}
