/*
 * Serializable holder for an Integer currentUserOid and a list of CommonKeyData keys, both public,
 * nullable fields that callers assign directly.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListSvcItemSocialInfoArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(
                  ListSvcItemSocialInfoArgData.class);
  public java.lang.Integer currentUserOid = null;
  public java.util.List<com.belvalia.bdc.android.data.CommonKeyData> keyList = null;
  @Override
  public String toString() {
    StringBuilder dbgsb = new StringBuilder();
    try {
      dbgsb.append(getClass().getName()).append('@').append(
                      Integer.toHexString(System.identityHashCode(this)));
      dbgsb.append("[");
      dbgsb.append("currentUserOid=").append(currentUserOid).append(",");
      dbgsb.append("keyList=").append(keyList);
      dbgsb.append("]");
    }
    catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return dbgsb.toString();
  }
}
