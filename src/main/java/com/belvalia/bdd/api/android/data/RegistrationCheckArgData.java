/*
 * Wraps one DeviceInfoData as the argument of a registration check, in a serializable holder whose
 * only behaviour is toString.
 */
package com.belvalia.bdd.api.android.data;

import com.belvalia.bdc.android.data.DeviceInfoData;

import java.io.Serializable;

public class RegistrationCheckArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory
      .getLogger(RegistrationCheckArgData.class);

  public DeviceInfoData deviceInfoData = null;


  public RegistrationCheckArgData() {
  }

  @Override
  public String toString() {
    StringBuilder s;

    s = new StringBuilder();

    try {
      s.append(this.getClass().getName() + '@'
          + Integer.toHexString(System.identityHashCode(this)));

      s.append("[");

      // The nested data prints through its own toString, or as "null" when unset. An exception
      // from it is logged, and the text so far, ending after the equals sign, is returned.
      s.append("deviceInfoData=").append(this.deviceInfoData);

      s.append("]");

    } catch (Exception xx) {
      logger.warn("toString() failed", xx);
    }

    return s.toString();
  }
}
