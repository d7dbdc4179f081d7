/*
 * Abstract AmaEbo base that holds a public cacheKey field, which starts as null and is read and
 * written directly. toString prints the class name, the identity hash and cacheKey.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of GroupMemberCacheEbo, a cached group member list identified by cacheKey.
 */
public abstract class GroupMemberCacheCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(GroupMemberCacheCoreEbo.class);

  public String cacheKey = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      // StringBuilder writes a null cacheKey as the text "null", so an unset key shows as
      // [cacheKey=null].
      sb.append("cacheKey=").append(cacheKey);
      sb.append("]");
    } catch (Exception e) {
      // Any Exception is logged as a warning, and the text built so far is returned.
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
