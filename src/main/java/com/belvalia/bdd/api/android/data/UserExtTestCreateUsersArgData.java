/*
 * Argument holder with an existTestUser flag, a createUserNumber count, an id prefix and a did,
 * plus a UserExtPk[] batchKeyItems array. toString prints the four scalar fields in declaration
 * order after ClassName@hexIdentityHash; batchKeyItems is left out.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtTestCreateUsersArgData implements Serializable {
  private static final long                     serialVersionUID = 1L;

  private static final Logger                   logger           = LoggerFactory.getLogger(UserExtTestCreateUsersArgData.class);

  public UserExtPk[]        batchKeyItems;

  public Boolean                 existTestUser                  =  null;

  /**
   * Boxed Integer, so null means not given; no range is checked in this class.
   */
  public Integer                 createUserNumber               =  null;

  public String                 idPrefix                       =  null;

  public String                 did                            =  null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append(
          "[");

      sb.append("existTestUser=").append(existTestUser);

      sb.append(",").append("createUserNumber=").append(createUserNumber);

      sb.append(",").append("idPrefix=").append(idPrefix);

      sb.append(",").append("did=").append(did);

      sb.append("]");

    } catch (Exception e) {
      // Failures are logged as warnings and the partial text is returned.
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
