/*
 * Holds a tid and a nullable Boolean chatNotif flag, plus a TenantUserMapExtPk key array, as
 * public fields, with a toString that prints the first two.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtSetMemberChatNotifArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(TenantUserMapExtSetMemberChatNotifArgData.class);

  public String tid = null;

  public Boolean chatNotif = null;

  public TenantUserMapExtPk[] batchKeyItems;

  public TenantUserMapExtSetMemberChatNotifArgData() {

  }

  /**
   * Output looks like Name@hexHash[tid=..,chatNotif=..]. If building throws, the failure is logged
   * at warn level and the partial string is returned instead.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("tid").append("=").append(tid).append(",");
      sb.append("chatNotif").append("=").append(chatNotif);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
