/*
 * Holds a single uid, with no tid, plus a TenantUserMapExtPk key array as public fields, and
 * renders the uid for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtRemoveDomainUserArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(TenantUserMapExtRemoveDomainUserArgData.class);

  public String uid = null;

  public TenantUserMapExtPk[] batchKeyItems;

  public TenantUserMapExtRemoveDomainUserArgData() {

  }

  /**
   * A null uid prints as "null". Any exception while building is logged at warn level, and
   * whatever was appended so far is returned.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("uid").append("=").append(uid);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
