/*
 * Serializable argument pairing a tid with an invite link string, plus a String batch key array.
 * Both strings are public and start null, and toString prints both.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtForceJoinGroupArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtForceJoinGroupArgData.class);


  public String                tid  = null;
  public String                inviteLink  = null;

  /**
   * Not printed by toString, so its contents never appear in log output.
   */
  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      stringBuilder.append("tid").append('=').append(tid).append(",");
      // The invite link is written out in full, so its whole value appears in any log line that
      // prints this object.
      stringBuilder.append("inviteLink").append('=').append(inviteLink);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
