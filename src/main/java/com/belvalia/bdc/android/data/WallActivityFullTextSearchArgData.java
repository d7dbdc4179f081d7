/*
 * Bundles the arguments of a wall activity full-text search. These are a viewer uid, an activity
 * uuid, the search text, tid and blocked-uid lists, flags for score ordering, simple query string
 * and comment search, and take/skip paging counts. All are nullable wrappers left null until set.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityFullTextSearchArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(WallActivityFullTextSearchArgData.class);

  /**
   * Has no initializer, so it stays null until assigned, and toString never prints it.
   */
  public String[] batchKeyItems;

  public String viewerUid = null;
  public String activityUuid = null;
  public String searchText = null;
  public java.util.List<java.lang.String> searchTids = null;
  public java.util.List<java.lang.String> blockUids = null;
  public Boolean scoreFirst = null;
  public Boolean simpleQueryString = null;
  /**
   * take and skip are Integer, not int, so an unset count stays distinguishable from zero.
   */
  public Integer take = null;
  public Integer skip = null;
  public Boolean searchComment = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      // An exception while appending is logged, and the text built so far is returned.
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      { sb.append("viewerUid=").append(this.viewerUid).append(","); }
      { sb.append("activityUuid=").append(this.activityUuid).append(","); }
      { sb.append("searchText=").append(this.searchText).append(","); }
      { sb.append("searchTids=").append(this.searchTids).append(","); }
      { sb.append("blockUids=").append(this.blockUids).append(","); }
      { sb.append("scoreFirst=").append(this.scoreFirst).append(","); }
      { sb.append("simpleQueryString=").append(this.simpleQueryString).append(","); }
      { sb.append("take=").append(this.take).append(","); }
      { sb.append("skip=").append(this.skip).append(","); }
      { sb.append("searchComment=").append(this.searchComment); }
      sb.append("]");
    } catch (Exception e) { logger.warn("toString() failed", e);}

    return sb.toString();
  }

}
