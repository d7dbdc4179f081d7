/*
 * Entity base for a tool record keyed by ToolPk. It holds an app code, icon and SVG icon files,
 * photo sets, three sort orders, a fake flag, a name, a description, a user-guide path, localized
 * entries and upload file information. toString prints the descriptive and file fields but skips
 * pk, tblName, toolL10NList and fileInfoMap.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ToolCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(ToolCoreEbo.class);
  public ToolPk pk = null;
  /**
   * Preset to "Tool" on every instance; the field is public and not final, so it can be
   * reassigned.
   */
  public String tblName = "Tool";
  public String appCode = null;
  public T3File icon = null;
  public T3File svgIcon = null;
  public T3FileSet appPhotos = null;
  public Integer sortOrder = null;
  public Integer bdSortOrder = null;
  public Integer wdSortOrder = null;
  public Boolean fake = null;
  public String name = null;
  public String description = null;
  public String userGuidePath = null;
  /**
   * Stays null until assigned, unlike fileInfoMap, so readers must check it before iterating.
   */
  public List<ToolL10NEbo> toolL10NList;
  public Boolean iconChanged = null;
  public T3FileSet dispAppPhotos = null;
  /**
   * Starts as an empty HashMap keyed by String, so entries can be put without a null check.
   * toString does not print it.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>(); 

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

      sb.append("appCode=").append(appCode).append(",");
      sb.append("icon=").append(icon).append(",");
      sb.append("svgIcon=").append(svgIcon).append(",");
      sb.append("appPhotos=").append(appPhotos).append(",");
      sb.append("sortOrder=").append(sortOrder).append(",");
      sb.append("bdSortOrder=").append(bdSortOrder).append(",");
      sb.append("wdSortOrder=").append(wdSortOrder).append(",");
      sb.append("fake=").append(fake).append(",");
      sb.append("name=").append(name).append(",");
      sb.append("description=").append(description).append(",");
      sb.append("userGuidePath=").append(userGuidePath).append(",");
      sb.append("iconChanged=").append(iconChanged).append(",");
      sb.append("dispAppPhotos=").append(dispAppPhotos);

      sb.append("]");
    }
    catch (Exception e) {
      // On failure the warning is logged and the text built so far is returned.
      logger.warn("dbgstr failed", e);
    }

    return sb.toString();
  }
}
