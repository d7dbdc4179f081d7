/*
 * Serializable argument holder that carries one PayrollItemEbo and an array of batch keys; its
 * toString prints the class name, identity hash and the ebo only.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollItemCreateOrUnmarkDeleteArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(PayrollItemCreateOrUnmarkDeleteArgData.class);

  public PayrollItemEbo ebo = null;

  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      {
        sb.append("ebo=").append(ebo);

      }    
      sb.append("]");
    } catch (Exception e) {
      // Any exception while building the text is logged and swallowed, so whatever was appended
      // before the failure is still returned.
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }

}
