/*
 * Serializable holder for uid and did strings plus an array of MyBuddyListCachePk keys in
 * batchKeyItems, all public fields that callers set directly.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyBuddyListCacheGetCacheArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(
                  MyBuddyListCacheGetCacheArgData.class);
  public java.lang.String uid = null;
  public java.lang.String did = null;
  public MyBuddyListCachePk[] batchKeyItems;
  @Override
  public String toString() {
    StringBuilder dbgsb = new StringBuilder();
    try {
      dbgsb.append(getClass().getName()).append('@').append(
                      Integer.toHexString(System.identityHashCode(this)));
      dbgsb.append("[");
      dbgsb.append("uid=").append(uid).append(",");
      dbgsb.append("did=").append(did);
      dbgsb.append("]");
    }
    catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return dbgsb.toString();
  }
}
