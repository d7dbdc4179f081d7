/*
 * Holds one recommended link entry as public fields that RecommendedLinkEbo makes instantiable.
 * The fields cover its key, oid and id, brand type, locale, icon, title, description, URL, sort
 * order and enabled flag. tblName starts as "RecommendedLink", fileInfoMap starts empty, and
 * toString prints the columns for logging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.data.Url;

/**
* A recommended hyper link.
 *
 */

abstract public class RecommendedLinkCoreEbo extends com.ralvovo.ama.data.AmaEbo {
  private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(RecommendedLinkCoreEbo.class);

  public RecommendedLinkPk pk = null;

  public String tblName = "RecommendedLink";

  public Integer linkOid = null;

  public String linkId = null;

  public BrandTypeEnum brandType = null;

  public LocaleEnum localeVal = null;

  public T3File icon = null;

  public String title = null;

  public String description = null;

  public Url linkUrl = null;

  public Integer sortOrder = null;

  public Boolean enabled = null;

  /**
   * A fresh object always has an empty map here, so entries can be added directly.
   */
  public java.util.Map<String, UploadFileInfo> fileInfoMap = new java.util.HashMap<String, UploadFileInfo>();

  @Override
	public String toString() {
    StringBuilder s;

    s = new StringBuilder();

    try {
      s.append(this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));

      s.append("[");

      // icon, linkUrl and the enums print through their own toString; pk, tblName and fileInfoMap
      // are omitted, and any exception is only logged, leaving a truncated string.
      s.append("linkOid=").append(this.linkOid).append(",");
      s.append("linkId=").append(this.linkId).append(",");
      s.append("brandType=").append(this.brandType).append(",");
      s.append("localeVal=").append(this.localeVal).append(",");
      s.append("icon=").append(this.icon).append(",");
      s.append("title=").append(this.title).append(",");
      s.append("description=").append(this.description).append(",");
      s.append("linkUrl=").append(this.linkUrl).append(",");
      s.append("sortOrder=").append(this.sortOrder).append(",");
      s.append("enabled=").append(this.enabled);

      s.append("]");

    }
    catch (Exception xx) {
      logger.warn("dbgstr failed", xx);
    }

    return s.toString();
  }
}
