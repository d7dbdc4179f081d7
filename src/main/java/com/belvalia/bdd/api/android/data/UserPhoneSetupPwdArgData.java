/*
 * Argument holder with a request code, a verify code and a password, all strings and null until
 * set, plus an Integer[] batchKeyItems array that is not printed. Its toString keeps the password
 * out of its output.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserPhoneSetupPwdArgData implements Serializable {
  private static final long                     serialVersionUID = 1L;

  private static final Logger                   logger           = LoggerFactory.getLogger(UserPhoneSetupPwdArgData.class);

  public Integer[]        batchKeyItems;

  public String                 reqCode                        =  null;

  public String                 verifyCode                     =  null;

  public String                 password                       =  null;

  /**
   * Prints reqCode, verifyCode and a masked password in that order after ClassName@hexIdentityHash.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append(
          "[");

      sb.append("reqCode=").append(reqCode);

      sb.append(",").append("verifyCode=").append(verifyCode);

      // A set password prints as "******" regardless of its length, and null prints as "null".
      sb.append(",").append("password=").append(password == null ? null : "******");

      sb.append("]");

    } catch (Exception e) {
      // On failure the warning is logged and the text built so far is returned.
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
