/*
 * Wraps one team id as a serializable argument object with public fields and an Integer batch key
 * array. Its toString prints only teamOid, so the batch keys never show up in log output.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TeamMarkDeleteGroupArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TeamMarkDeleteGroupArgData.class);


  public Integer                teamOid  = null;

  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      // Output reads as the full class name, '@', the identity hash in hex, then "[teamOid=42]"; a
      // null id prints as "null".
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      stringBuilder.append("teamOid").append('=').append(teamOid);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
