/*
 * Serializable argument holder that carries a tid, lists of partial uids and partial user oids, a
 * display name and a page number, plus an array of TenantUserMapExtPk keys. Its toString writes
 * every field except batchKeyItems as name=value pairs after the class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtGetMemberCacheDataListArgData implements Serializable { 
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantUserMapExtGetMemberCacheDataListArgData.class);

  public TenantUserMapExtPk[] batchKeyItems;

  public String tid = null;
  public List<String> partialUids = null;
  public List<Integer> partialUserOids = null;
  public String userDispName = null;
  public Integer pageNo = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

      sb.append("tid=").append(tid).append(",");
      // A null list prints as "null", and a filled list prints through List.toString, for example
      // [a, b].
      sb.append("partialUids=").append(partialUids).append(",");
      sb.append("partialUserOids=").append(partialUserOids).append(",");
      sb.append("userDispName=").append(userDispName).append(",");
      sb.append("pageNo=").append(pageNo);

      sb.append("]");
    }
    catch (Exception e) {
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
