/*
 * Serializable argument holder carrying a BrandTypeEnum and a uid string in public fields, with a
 * toString listing both.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncUserEjdRoomInfoArgData implements Serializable {

  private static final long serialVersionUID = 1L;
  private final static Logger logger = LoggerFactory.getLogger(SyncUserEjdRoomInfoArgData.class);

  /**
   * Both fields start null and are printed as "null" when unset.
   */
  public BrandTypeEnum brandType = null;
  public String uid = null;

  public String toString() {
    StringBuilder buf = new StringBuilder();
    try {
          buf.append(this.getClass().getName())
             .append('@')
             .append(Integer.toHexString(System.identityHashCode(this)))
             .append("[");

          buf.append("brandType").append("=").append(brandType);
          // A fixed comma between the two fields gives, for example, "[brandType=null,uid=null]".
          buf.append(",");
          buf.append("uid").append("=").append(uid);

          buf.append("]");
    } catch (Exception e) {
      // The exception is swallowed after logging, and the partial text is returned.
      logger.warn("toString() failed", e);
    }
    return buf.toString();
  }

}
