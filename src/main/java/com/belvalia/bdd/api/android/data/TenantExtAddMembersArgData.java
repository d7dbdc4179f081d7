/*
 * Serializable argument carrying a tenant user type and a list of uid strings, plus a String batch
 * key array. All fields are public and default to null.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtAddMembersArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtAddMembersArgData.class);


  public TenantUserTypeEnum     userType  = null;
  /**
   * Serializing this object also writes the list, so the list instance it holds must itself be
   * serializable.
   */
  public List<String>           uidList  = null;

  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      stringBuilder.append("userType").append('=').append(userType).append(",");
      // The list prints through its own toString, nested inside the outer brackets; a null list
      // prints as "null".
      stringBuilder.append("uidList").append('=').append(uidList);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
