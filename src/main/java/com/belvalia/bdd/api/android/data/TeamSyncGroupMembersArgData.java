/*
 * Serializable holder for one team id passed as a call argument, with an Integer batch key array
 * beside it. The fields are public and start out null.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TeamSyncGroupMembersArgData implements Serializable {
  /**
   * Fixed at 1, so adding or removing fields does not by itself make older serialized forms fail
   * the version check.
   */
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TeamSyncGroupMembersArgData.class);


  public Integer                teamOid  = null;

  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      stringBuilder.append("teamOid").append('=').append(teamOid);
      stringBuilder.append("]");
    } catch(Exception e) {
      // A failure while appending is only logged, and the caller still gets whatever text was
      // built before it.
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
