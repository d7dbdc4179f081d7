/*
 * Holds a tenant id, a nickname and paging values for a member listing as nullable public fields,
 * plus a key array, and renders them for logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtListMembersArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(TenantUserMapExtListMembersArgData.class);

  public String tid = null;

  public String nickname = null;

  /**
   * Boxed Integer, so page and pageSize can stay null when unset; toString prints such values as
   * "null".
   */
  public Integer page = null;

  public Integer pageSize = null;

  public TenantUserMapExtPk[] batchKeyItems;

  public TenantUserMapExtListMembersArgData() {

  }

  /**
   * Builds Name@hexIdentityHash[tid=..,nickname=..,page=..,pageSize=..] and leaves out
   * batchKeyItems. If anything throws, the partial text is logged and returned.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("tid").append("=").append(tid).append(",");
      sb.append("nickname").append("=").append(nickname).append(",");
      sb.append("page").append("=").append(page).append(",");
      sb.append("pageSize").append("=").append(pageSize);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
