/*
 * Serializable argument holder for a list of sticker id strings and a batchKeyItems array. Both
 * fields are public and are set directly by callers.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StickerListStickersByIdsArgData implements Serializable {

  private static final long serialVersionUID = 1L;
  private final static Logger logger = LoggerFactory.getLogger(StickerListStickersByIdsArgData.class);

  public Integer[] batchKeyItems;
  /**
   * Starts null; an empty list and a null list print differently, as "[]" and "null".
   */
  public List<String> stickerIdList = null;

  public String toString() {
    StringBuilder buf = new StringBuilder();
    try {
          buf.append(this.getClass().getName())
             .append('@')
             .append(Integer.toHexString(System.identityHashCode(this)))
             .append("[");

          // The list renders through its own toString, for example ids a and b give
          // "stickerIdList=[a, b]".
          buf.append("stickerIdList").append("=").append(stickerIdList);

          buf.append("]");
    } catch (Exception e) {
      // Logged and swallowed; the returned text may lack the closing bracket.
      logger.warn("toString() failed", e);
    }
    return buf.toString();
  }

}
