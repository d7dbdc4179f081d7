/*
 * Serializable holder for a LikeEbo in data plus a String array batchKeyItems, both public fields
 * set by callers.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LikeCreateAndCountLikeArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(
                  LikeCreateAndCountLikeArgData.class);
  public LikeEbo data = null;
  public java.lang.String[] batchKeyItems;
  @Override
  public String toString() {
    StringBuilder dbgsb = new StringBuilder();
    try {
      dbgsb.append(getClass().getName()).append('@').append(
                      Integer.toHexString(System.identityHashCode(this)));
      dbgsb.append("[");
      dbgsb.append("data=").append(data);
      dbgsb.append("]");
    }
    catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return dbgsb.toString();
  }
}
