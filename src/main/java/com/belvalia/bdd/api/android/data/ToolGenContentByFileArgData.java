/*
 * Serializable argument holder that matches ToolGenContentArgData, except the template arrives as
 * a T3File rather than a string. It also carries app codes, a LocaleEnum, a tid, a uid and a
 * String batch key array. Its toString prints every field except batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.T3File;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToolGenContentByFileArgData implements Serializable { 
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(ToolGenContentByFileArgData.class);

  public String[] batchKeyItems;

  public List<String> appCodes = null;
  public LocaleEnum locale = null;
  public T3File templateFile = null;
  public String tid = null;
  public String uid = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

      sb.append("appCodes=").append(appCodes).append(",");
      sb.append("locale=").append(locale).append(",");
      // Appends templateFile through its own toString, or "null" when it is unset.
      sb.append("templateFile=").append(templateFile).append(",");
      sb.append("tid=").append(tid).append(",");
      sb.append("uid=").append(uid);

      sb.append("]");
    }
    catch (Exception e) {
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
