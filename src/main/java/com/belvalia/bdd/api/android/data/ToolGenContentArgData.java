/*
 * Serializable argument holder with a list of app codes, a LocaleEnum, a template string, a tid
 * and a uid, plus a batch key array. Its toString prints all of these except batchKeyItems, after
 * the class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToolGenContentArgData implements Serializable { 
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(ToolGenContentArgData.class);

  /**
   * Unlike the TenantUserMapExt argument classes, the batch keys here are plain strings, not
   * TenantUserMapExtPk.
   */
  public String[] batchKeyItems;

  public List<String> appCodes = null;
  public LocaleEnum locale = null;
  public String template = null;
  public String tid = null;
  public String uid = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

      sb.append("appCodes=").append(appCodes).append(",");
      sb.append("locale=").append(locale).append(",");
      sb.append("template=").append(template).append(",");
      sb.append("tid=").append(tid).append(",");
      sb.append("uid=").append(uid);

      sb.append("]");
    }
    catch (Exception e) {
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
