/*
 * Abstract record base that holds the public uid and did fields and prints both in toString, which
 * every subclass inherits unless it overrides it.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of MyGroupListCacheEbo, a cached group list keyed by uid and did.
 */
public abstract class MyGroupListCacheCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(MyGroupListCacheCoreEbo.class);

  /**
   * Both fields start as null, and toString prints a null as the word null, e.g.
   * [uid=null,did=d1].
   */
  public String uid = null;
  public String did = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // If building throws, the exception is logged as a warning and the partly built text is
    // returned.
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("uid=").append(uid).append(",");
      sb.append("did=").append(did);
      sb.append("]");
    } catch (Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
