/*
 * Carries an itemId string for a get-join-request call as a serializable holder with public
 * fields; toString prints only itemId, in the form "<class name>@<hex identity
 * hash>[itemId=value]".
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqGetJoinReqArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainReqGetJoinReqArgData.class);
  public java.lang.String itemId = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainReqGetJoinReqArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("itemId").append('=').append(this.itemId);
      buffer.append("]");
    } catch (Exception e) {
      // Formatting errors are logged at warn and the text built so far is returned.
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
