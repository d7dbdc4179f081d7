/*
 * Serializable argument combining a tid string with an Integer userOid, plus a String batch key
 * array. Both values are public and nullable, and toString prints both.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetGroupMemberDataArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtGetGroupMemberDataArgData.class);


  public String                tid  = null;
  /**
   * Integer wrapper, so an unset user id is null rather than 0.
   */
  public Integer                userOid  = null;

  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      // Fields are joined by a comma, for example "[tid=abc,userOid=12]", or "userOid=null" when
      // it is unset.
      stringBuilder.append("tid").append('=').append(tid).append(",");
      stringBuilder.append("userOid").append('=').append(userOid);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
