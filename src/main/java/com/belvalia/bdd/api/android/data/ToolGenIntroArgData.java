/*
 * Holds one LocaleEnum value and a batch key array typed as String[] rather than a key class, as
 * public fields with a toString for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToolGenIntroArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(ToolGenIntroArgData.class);

  public LocaleEnum locale = null;

  public String[] batchKeyItems;

  public ToolGenIntroArgData() {

  }

  /**
   * Prints the locale through the enum's toString, or "null" when unset. On any exception the
   * failure is logged and the partial string is returned.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("locale").append("=").append(locale);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
