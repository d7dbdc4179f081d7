/*
 * Serializable argument holder with two public string fields, originalDid and tid, both null until
 * set, and a toString listing both for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncEjdGroupDidRoomInfoArgData implements Serializable {

  private static final long serialVersionUID = 1L;
  private final static Logger logger = LoggerFactory.getLogger(SyncEjdGroupDidRoomInfoArgData.class);

  public String originalDid = null;
  public String tid = null;

  public String toString() {
    StringBuilder buf = new StringBuilder();
    try {
          buf.append(this.getClass().getName())
             .append('@')
             .append(Integer.toHexString(System.identityHashCode(this)))
             .append("[");

          buf.append("originalDid").append("=").append(originalDid);
          // The separator is written without a check, since exactly two fields are always printed.
          buf.append(",");
          // With nothing set, the output ends "[originalDid=null,tid=null]".
          buf.append("tid").append("=").append(tid);

          buf.append("]");
    } catch (Exception e) {
      // On failure, the text built so far is returned after a warn-level log.
      logger.warn("toString() failed", e);
    }
    return buf.toString();
  }

}
