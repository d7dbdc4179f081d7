/*
 * Carries the argument for changing a domain's suppress-warning setting: a domain id, a nullable
 * flag and a batch key array. toString catches its own failures.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainChangeSuppressWarnMemberArgData implements Serializable {
    /**
     * This fixed value must match on both sides of serialization, or reading the stream fails.
     */
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(DomainChangeSuppressWarnMemberArgData.class);

/**
 * domain id
 **/
  public String did = null;

/**
 * 是否忽略默认角色被删除警告
 **/
  public Boolean suppressWarnMember = null;

  /**
   * Not printed by toString, and null unless assigned.
   */
  public String batchKeyItems[];

  public String toString(){StringBuilder builder = new StringBuilder();
    try {
      builder.append(this.getClass().getName());
      builder.append('@').append(Integer.toHexString(System.identityHashCode(this))).append("["
          +"did="+did+","+"suppressWarnMember="+suppressWarnMember+""+"]");
    } catch (Exception ex) {
        // On an exception, the partial "Name@hex" text built so far is returned.
        logger.warn("toString() failed", ex);
    }
    return builder.toString();}
}
