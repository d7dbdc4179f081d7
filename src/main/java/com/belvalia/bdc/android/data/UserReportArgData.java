/*
 * Carries the fields of a user report about a piece of content: two enum codes, creator ids, an
 * item key, a content id, the text and a URL. All of them are null until a caller assigns them,
 * and toString renders them for logging.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserReportArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(UserReportArgData.class);

  public UserRptCategoryEnum category = null;
  public UserRptContTypeEnum contType = null;
  public String contCreatorUid = null;
  public Integer contCreatorOid = null;
  public String itemKey = null;
  public String contentId = null;
  public String content = null;
  public String url = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      // The identity hash is used instead of hashCode, so the prefix matches Object.toString.
      // Every field then follows in declaration order, with unset ones printed as null, e.g.
      // [category=Offensive,contType=Comment,...,url=null].
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      { sb.append("category=").append(this.category).append(","); }
      { sb.append("contType=").append(this.contType).append(","); }
      { sb.append("contCreatorUid=").append(this.contCreatorUid).append(","); }
      { sb.append("contCreatorOid=").append(this.contCreatorOid).append(","); }
      { sb.append("itemKey=").append(this.itemKey).append(","); }
      { sb.append("contentId=").append(this.contentId).append(","); }
      { sb.append("content=").append(this.content).append(","); }
      { sb.append("url=").append(this.url); }
      sb.append("]");
    } catch (Exception e) { logger.warn("toString() failed", e);}

    return sb.toString();
  }

}
