/*
 * Argument holder with a user oid, a list of emails or phone numbers and a list of names, all null
 * until set. toString prints these three in declaration order after ClassName@hexIdentityHash and
 * leaves out batchKeyItems; unset fields show as "null".
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyTestGetBuddyUserStatusArgData implements Serializable {
  private static final long                     serialVersionUID = 1L;

  private static final Logger                   logger           = LoggerFactory.getLogger(BuddyTestGetBuddyUserStatusArgData.class);

  public Integer[]        batchKeyItems;

  public Integer                 userOid                        =  null;

  public List<String>            emailOrPhoneList               =  null;

  public List<String>            names                          =  null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append(
          "[");

      sb.append("userOid=").append(userOid);

      sb.append(",").append("emailOrPhoneList=").append(emailOrPhoneList);

      sb.append(",").append("names=").append(names);

      sb.append("]");

    } catch (Exception e) {
      // If a list element's toString throws, the warning is logged and the partial text is
      // returned.
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
