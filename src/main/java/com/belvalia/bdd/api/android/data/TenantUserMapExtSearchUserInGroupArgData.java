/*
 * Serializable argument holder that pairs a tid and a userDispName with page and pageSize values
 * and a TenantUserMapExtPk key array. Its toString writes the four scalar fields in declaration
 * order after the class name and identity hash, and does not print batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtSearchUserInGroupArgData implements Serializable { 
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantUserMapExtSearchUserInGroupArgData.class);

  public TenantUserMapExtPk[] batchKeyItems;

  public String tid = null;
  /**
   * Stays null unless the caller sets it, and toString then prints "userDispName=null".
   */
  public String userDispName = null;
  public Integer page = null;
  public Integer pageSize = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

      sb.append("tid=").append(tid).append(",");
      sb.append("userDispName=").append(userDispName).append(",");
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
