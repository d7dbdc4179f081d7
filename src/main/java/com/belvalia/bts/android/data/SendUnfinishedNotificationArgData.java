/*
 * Serializable argument bundle with the same three fields and toString as
 * SendUnfinishedEmailArgData, kept as a separate type.
 */
package com.belvalia.bts.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendUnfinishedNotificationArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(SendUnfinishedNotificationArgData.class);

  /**
   * May be null; toString then prints null in place of a list.
   */
  public List<Integer> userOids = null;
  public String did = null;
  public String duration = null;

  @Override
  public String toString() {
      StringBuilder sb = new StringBuilder();
      try {
          sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
          sb.append("userOids").append('=').append(this.userOids).append(",");
          sb.append("did").append('=').append(this.did).append(",");
          sb.append("duration").append('=').append(this.duration);
          sb.append("]");
      }
      catch (Exception ex) {
          // On failure, a warning is logged and the partly built text is returned as is.
          logger.warn("toString() failed", ex);
      }
      return sb.toString();
  }

}
