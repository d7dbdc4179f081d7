/*
 * Argument holder with an email, a password, device and push service ids, a country, a request
 * code, a client type and detail, a locale and a verifyByCode flag, all null until set. Only
 * toString has logic, and it keeps the password out of its output. An Integer[] batchKeyItems
 * array is carried but not printed.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserEmailSignUpArgData implements Serializable {
  private static final long                     serialVersionUID = 1L;

  private static final Logger                   logger           = LoggerFactory.getLogger(UserEmailSignUpArgData.class);

  public Integer[]        batchKeyItems;

  public String                 email                          =  null;

  public String                 password                       =  null;

  public String                 deviceId                       =  null;

  public String                 pushServiceId                  =  null;

  public CountryEnum             fromCountry                    =  null;

  public String                 reqCode                        =  null;

  public ClientTypeEnum          clientType                     =  null;

  public LocaleEnum               locale                         =  null;

  /**
   * Boxed Boolean, so it has three states: true, false, and null for not given.
   */
  public Boolean                 verifyByCode                   =  null;

  public ClientDetailTypeEnum   clientDetailType               =  null;

  /**
   * Prints every field except batchKeyItems, in declaration order, after
   * ClassName@hexIdentityHash; a set password is shown masked.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append(
          "[");

      sb.append("email=").append(email);

      // A set password prints as "***" whatever its length, and an unset one as "null", so a log
      // shows only whether it was present.
      sb.append(",").append("password=").append(password == null ? null : "***");

      sb.append(",").append("deviceId=").append(deviceId);

      sb.append(",").append("pushServiceId=").append(pushServiceId);

      sb.append(",").append("fromCountry=").append(fromCountry);

      sb.append(",").append("reqCode=").append(reqCode);

      sb.append(",").append("clientType=").append(clientType);

      sb.append(",").append("locale=").append(locale);

      sb.append(",").append("verifyByCode=").append(verifyByCode);

      sb.append(",").append("clientDetailType=").append(clientDetailType);

      sb.append("]");

    } catch (Exception e) {
      // Exceptions from a field's own toString are caught here; the warning is logged and the text
      // built up to that point is returned.
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
