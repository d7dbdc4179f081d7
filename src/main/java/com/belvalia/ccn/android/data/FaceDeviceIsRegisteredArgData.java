/*
 * Serializable argument holder with a device id and an array of batch keys; its toString() shows
 * only the device id.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FaceDeviceIsRegisteredArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Static, so the logger is not part of the serialized state.
   */
  private static final Logger logger = LoggerFactory.getLogger(FaceDeviceIsRegisteredArgData.class);
  public FaceDeviceIsRegisteredArgData() {
  }
  
  public Integer deviceOid = null;
  public Integer[] batchKeyItems;
  @Override
  public String toString() {
    StringBuilder dbgstr = new StringBuilder();
    try {
      dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      dbgstr.append("[");
      dbgstr.append("deviceOid=").append(deviceOid);
      dbgstr.append("]");
    } catch(Exception ex) {
      // Logging the failure keeps toString() from throwing; the partial text is returned.
      logger.warn("toString() failed", ex);
    }
    return dbgstr.toString();
  }
  
}
