/*
 * Carries the arguments for listing the unreaders of one item as public serializable fields:
 * itemId, creator, lastUid, pageSize and batchKeyItems. toString renders them for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

public class ReadListUnreadersArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ReadListUnreadersArgData.class);

  public String itemId = null;
  public String creator = null;
  public String lastUid = null;
  public Integer pageSize = null;

  /**
   * Has no initializer, so it defaults to null, and toString does not print it.
   */
  public String[] batchKeyItems;

  public ReadListUnreadersArgData() {
  }

  @Override
  public String toString() {
    StringBuilder s;

    s = new StringBuilder();

    try {
      s.append(this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));

      s.append("[");

      s.append("itemId=").append(this.itemId).append(",");
      s.append("creator=").append(this.creator).append(",");
      s.append("lastUid=").append(this.lastUid).append(",");
      s.append("pageSize=").append(this.pageSize);

      s.append("]");

    }
    catch (Exception xx) {
      // A failure here is only logged; the text appended so far is still returned.
      logger.warn("toString() failed", xx);
    }

    return s.toString();
  }
}
