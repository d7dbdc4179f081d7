/*
 * Abstract record base that holds the public previewOid field and prints it in toString, which
 * subclasses inherit unless they override it.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of UrlPreviewEbo, a URL preview row identified by previewOid.
 */
public abstract class UrlPreviewCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(UrlPreviewCoreEbo.class);

  /**
   * Starts as null, and toString then prints [previewOid=null].
   */
  public Integer previewOid = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // If building throws, the exception is logged as a warning and the partly built text is
    // returned.
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("previewOid=").append(previewOid);
      sb.append("]");
    } catch (Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
