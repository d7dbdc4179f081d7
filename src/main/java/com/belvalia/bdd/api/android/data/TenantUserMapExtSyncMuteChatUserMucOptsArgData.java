/*
 * Carries uid, tid and a nullable Boolean mute flag, plus a TenantUserMapExtPk key array, as
 * public fields filled after the no-arg constructor.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtSyncMuteChatUserMucOptsArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(TenantUserMapExtSyncMuteChatUserMucOptsArgData.class);

  public String uid = null;

  public String tid = null;

  /**
   * Boxed, so null (unset) is distinct from false; toString prints it as "mute=null".
   */
  public Boolean mute = null;

  public TenantUserMapExtPk[] batchKeyItems;

  public TenantUserMapExtSyncMuteChatUserMucOptsArgData() {

  }

  /**
   * Prints uid, tid and mute in that order, e.g. Name@hash[uid=u1,tid=t1,mute=true], and skips
   * batchKeyItems.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("uid").append("=").append(uid).append(",");
      sb.append("tid").append("=").append(tid).append(",");
      sb.append("mute").append("=").append(mute);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
