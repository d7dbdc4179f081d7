/*
 * Serializable argument holder with a batchKeyItems array and an AddBuddyAuthorityEnum value, plus
 * a toString for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainUpdAllowAddBuddyArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(DomainUpdAllowAddBuddyArgData.class);
  public String[] batchKeyItems;
  public AddBuddyAuthorityEnum allowAddBuddy = null;

  /**
   * Builds ClassName@identityHashHex[allowAddBuddy=...] and leaves out batchKeyItems. On any
   * exception it logs a warning and returns the partial text.
   */
  @Override
  public String toString() {
    StringBuilder ret = new StringBuilder();
    try {
      ret.append(getClass().getName());
      ret.append('@');
      ret.append(Integer.toHexString(System.identityHashCode(this)));
      ret.append("[");
      ret.append("allowAddBuddy=");
      ret.append(allowAddBuddy);
      ret.append("]");
    } catch (Exception e) {
      logger.warn("toString() failed", e);
    }

    return ret.toString();
  }
}
