/*
 * Serializable argument holding a tid and an appCode, both strings, plus a String batch key array.
 * toString prints the tid and then the appCode.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetTenantAppInfoArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtGetTenantAppInfoArgData.class);


  public String                tid  = null;
  /**
   * Public and null by default; toString prints an unset value as "appCode=null".
   */
  public String                appCode  = null;

  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      // A comma separates the fields, giving for example "[tid=t1,appCode=c1]" after the class
      // name and hash.
      stringBuilder.append("tid").append('=').append(tid).append(",");
      stringBuilder.append("appCode").append('=').append(appCode);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
