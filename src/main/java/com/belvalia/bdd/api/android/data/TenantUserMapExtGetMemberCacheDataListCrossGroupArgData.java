/*
 * Carries a list of group member identities and an array of TenantUserMapExtPk keys as public
 * mutable fields, set after the no-arg constructor, with a toString for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtGetMemberCacheDataListCrossGroupArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(TenantUserMapExtGetMemberCacheDataListCrossGroupArgData.class);

  /**
   * Starts null, and toString prints it through StringBuilder.append, so an unset list shows as
   * "null" instead of throwing.
   */
  public List<GroupMemberIdentityData> groupMemberIdentities = null;

  public TenantUserMapExtPk[] batchKeyItems;

  public TenantUserMapExtGetMemberCacheDataListCrossGroupArgData() {

  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("groupMemberIdentities").append("=").append(groupMemberIdentities);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
