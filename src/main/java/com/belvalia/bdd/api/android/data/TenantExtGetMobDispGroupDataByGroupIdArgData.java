/*
 * Serializable argument that carries a groupId string instead of a tid, plus a String batch key
 * array. toString prints only the groupId.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetMobDispGroupDataByGroupIdArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtGetMobDispGroupDataByGroupIdArgData.class);


  /**
   * Public and initially null; the object places no limit on its format or length.
   */
  public String                groupId  = null;

  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      // An unset id prints as "[groupId=null]" after the class name and the hex identity hash.
      stringBuilder.append("groupId").append('=').append(groupId);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
