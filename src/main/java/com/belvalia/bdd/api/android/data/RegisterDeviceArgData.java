/*
 * Carries a device registration's token and device name as public serializable fields, both null
 * until set; toString prints them for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

public class RegisterDeviceArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(RegisterDeviceArgData.class);

  public String token = null;

  public String deviceName = null;


  public RegisterDeviceArgData() {
  }

  @Override
  public String toString() {
    StringBuilder s;

    s = new StringBuilder();

    try {
      // The class name and hex identity hash come first, so two instances with equal fields still
      // print differently.
      s.append(this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));

      s.append("[");

      s.append("token=").append(this.token).append(",");
      s.append("deviceName=").append(this.deviceName);

      s.append("]");

    }
    catch (Exception xx) {
      logger.warn("toString() failed", xx);
    }

    return s.toString();
  }
}
