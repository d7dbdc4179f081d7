/*
 * Serializable argument holder carrying a team id and a batchKeyItems array as public fields, with
 * a toString that prints the id beside the class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TeamListAvailableParentsArgData implements Serializable {

  private static final long serialVersionUID = 1L;
  private final static Logger logger = LoggerFactory.getLogger(TeamListAvailableParentsArgData.class);

  public Integer[] batchKeyItems;
  /**
   * Boxed and null by default, so "no team" is distinguishable from any numeric id.
   */
  public Integer teamOid = null;

  public String toString() {
    StringBuilder buf = new StringBuilder();
    try {
          buf.append(this.getClass().getName())
             .append('@')
             .append(Integer.toHexString(System.identityHashCode(this)))
             .append("[");

          // For example, an id of 3 produces "[teamOid=3]".
          buf.append("teamOid").append("=").append(teamOid);

          buf.append("]");
    } catch (Exception e) {
      // Logged and swallowed; the caller receives whatever text was built.
      logger.warn("toString() failed", e);
    }
    return buf.toString();
  }

}
