/*
 * Serializable argument bundle of a token, two identifier strings and a punch type, all public and
 * null until set. toString() lists the four fields; if building the text throws, it logs a warning
 * and returns what was built.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PunchFaceDoArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PunchFaceDoArgData.class);
  
    public String token = null;
    public String tid = null;
    public String uid = null;
    public PunchTypeEnum type = null;
    
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
      try {
        sb.append(this.getClass().getName()).append('@')
                .append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("token").append('=').append(this.token).append(',');
        sb.append("tid").append('=').append(this.tid).append(',');
        sb.append("uid").append('=').append(this.uid).append(',');
        sb.append("type").append('=').append(this.type);
        sb.append("]");
      } catch (Exception e) {
          logger.warn("toString() failed", e);
      }

      return sb.toString();
    }
}
