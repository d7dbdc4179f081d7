/*
 * Argument holder with a phone number, device and push service ids, a checkExist flag, a country,
 * a client type and detail, and a locale, all null until set, plus an Integer[] batchKeyItems
 * array. toString prints every field except batchKeyItems in declaration order after
 * ClassName@hexIdentityHash, with no masking.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserPhoneSignUpArgData implements Serializable {
  private static final long                     serialVersionUID = 1L;

  private static final Logger                   logger           = LoggerFactory.getLogger(UserPhoneSignUpArgData.class);

  public Integer[]        batchKeyItems;

  public String                 phoneNumber                    =  null;

  public String                 deviceId                       =  null;

  /**
   * client device to push msg server.
   */

  public String                 pushServiceId                  =  null;

  /**
   * check if the user account and password is exists.
   */

  public Boolean                 checkExist                     =  null;

  /**
   * Enum fields print through their own toString, and null prints as "null".
   */
  public CountryEnum             fromCountry                    =  null;

  public ClientTypeEnum          clientType                     =  null;

  public LocaleEnum               locale                         =  null;

  public ClientDetailTypeEnum   clientDetailType               =  null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append(
          "[");

      // The phone number is printed as is, with no masking.
      sb.append("phoneNumber=").append(phoneNumber);

      sb.append(",").append("deviceId=").append(deviceId);

      sb.append(",").append("pushServiceId=").append(pushServiceId);

      sb.append(",").append("checkExist=").append(checkExist);

      sb.append(",").append("fromCountry=").append(fromCountry);

      sb.append(",").append("clientType=").append(clientType);

      sb.append(",").append("locale=").append(locale);

      sb.append(",").append("clientDetailType=").append(clientDetailType);

      sb.append("]");

    } catch (Exception e) {
      // Failures are logged as warnings and the partial text is returned.
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
