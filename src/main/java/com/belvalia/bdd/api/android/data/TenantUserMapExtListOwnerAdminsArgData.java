/*
 * Serializable argument holder with the same shape as TenantUserMapExtListAdminsArgData: a tid, a
 * page, a pageSize and a TenantUserMapExtPk key array. Its toString lists the three scalar fields
 * after the class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtListOwnerAdminsArgData implements Serializable { 
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantUserMapExtListOwnerAdminsArgData.class);

  public TenantUserMapExtPk[] batchKeyItems;

  public String tid = null;
  public Integer page = null;
  public Integer pageSize = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

      sb.append("tid=").append(tid).append(",");
      sb.append("page=").append(page).append(",");
      sb.append("pageSize=").append(pageSize);

      sb.append("]");
    }
    catch (Exception e) {
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
