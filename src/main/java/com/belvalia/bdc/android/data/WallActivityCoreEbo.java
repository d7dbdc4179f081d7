/*
 * Holds one wall activity record as public mutable fields on top of AmaEbo. It has a
 * WallActivityPk key, a uuid, a tid, app code data naming a table and record, three timestamps,
 * privacy with an allowed-viewer list, a highlight and a map of attached file info.
 * WallActivityEbo adds nothing to this class, so every field and toString live here.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class WallActivityCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(WallActivityCoreEbo.class);

  public WallActivityPk pk = null;
  public String activityUuid = null;
  public String tid = null;
  public AppCodeTypeEnum appCodeType = null;
  public String appCode = null;
  public String tblName = null;
  public String appRecordId = null;
  public java.util.Date createTime = null;
  public java.util.Date updateTime = null;
  public java.util.Date pinTime = null;
  public PrivacyEnum privacy = null;
  public java.util.List<java.lang.String> allowViewers = null;
  public String activityKey = null;
  public String highlight = null;
  /**
   * Starts as an empty HashMap rather than null, so callers can put entries without a null check.
   * It is keyed by String and left out of toString.
   */
  public java.util.Map<java.lang.String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  @Override
  public String toString() {
      StringBuilder sb = new StringBuilder();
      try {
          // Prints every field except pk and fileInfoMap, each as name=value, with Date and List
          // using their own toString. If an append fails part way, the failure is logged as a
          // warning and the partial text is still returned.
          sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
          sb.append("[");
          {
              sb.append("activityUuid=").append(this.activityUuid);
              sb.append(",");
          }
          {
              sb.append("tid=").append(this.tid);
              sb.append(",");
          }
          {
              sb.append("appCodeType=").append(this.appCodeType);
              sb.append(",");
          }
          {
              sb.append("appCode=").append(this.appCode);
              sb.append(",");
          }
          {
              sb.append("tblName=").append(this.tblName);
              sb.append(",");
          }
          {
              sb.append("appRecordId=").append(this.appRecordId);
              sb.append(",");
          }
          {
              sb.append("createTime=").append(this.createTime);
              sb.append(",");
          }
          {
              sb.append("updateTime=").append(this.updateTime);
              sb.append(",");
          }
          {
              sb.append("pinTime=").append(this.pinTime);
              sb.append(",");
          }
          {
              sb.append("privacy=").append(this.privacy);
              sb.append(",");
          }
          {
              sb.append("allowViewers=").append(this.allowViewers);
              sb.append(",");
          }
          {
              sb.append("activityKey=").append(this.activityKey);
              sb.append(",");
          }
          {
              sb.append("highlight=").append(this.highlight);
          }
          sb.append("]");
      } catch (Exception e) {
          logger.warn("dbgstr failed", e);
      }

      return sb.toString();
  }

}
