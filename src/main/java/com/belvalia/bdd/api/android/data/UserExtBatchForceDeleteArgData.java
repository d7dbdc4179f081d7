/*
 * Argument holder with a login id prefix, a domain and a simMode flag, plus a UserExtPk[]
 * batchKeyItems array. toString prints the three scalar fields after ClassName@hexIdentityHash and
 * leaves out batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtBatchForceDeleteArgData implements Serializable {
  private static final long                     serialVersionUID = 1L;

  private static final Logger                   logger           = LoggerFactory.getLogger(UserExtBatchForceDeleteArgData.class);

  public UserExtPk[]        batchKeyItems;

  public String                 loginIdPrefix                  =  null;

  public String                 domain                         =  null;

  /**
   * Sim Mode
   */

  public Boolean                 simMode                        =  null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append(
          "[");

      sb.append("loginIdPrefix=").append(loginIdPrefix);

      sb.append(",").append("domain=").append(domain);

      sb.append(",").append("simMode=").append(simMode);

      sb.append("]");

    } catch (Exception e) {
      // On failure the warning is logged and the partial text is returned.
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
