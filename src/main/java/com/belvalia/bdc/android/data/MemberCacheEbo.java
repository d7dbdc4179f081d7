/*
 * Data record for one cached member-list page that carries the public tid and pageNo fields and a
 * toString that prints both for logs.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One cached page of a group's member list, keyed by tid and pageNo.
 */
public class MemberCacheEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(MemberCacheEbo.class);

  /**
   * Both fields start as null, and toString prints a null as the word null, e.g.
   * [tid=null,pageNo=3].
   */
  public String tid = null;
  public Integer pageNo = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // If building the text throws, the exception is logged as a warning and the partly built text
    // is returned instead of being rethrown.
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("tid=").append(tid).append(",");
      sb.append("pageNo=").append(pageNo);
      sb.append("]");
    } catch (Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
