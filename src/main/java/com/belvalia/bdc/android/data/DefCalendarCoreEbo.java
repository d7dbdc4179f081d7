/*
 * Holds one default calendar entry as public fields: a primary-key object, a fixed table name, the
 * numeric key and a separate string form of it, holiday type, event name and date, a note, and
 * creation and update times. Every field starts null except fileInfoMap, which starts as an empty
 * map. toString lists the seven data fields and leaves out pk, calOidEnc and the map.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 行事曆預設資料(內政部) 
public abstract class DefCalendarCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(DefCalendarCoreEbo.class);

  public DefCalendarPk pk = null;
  public String tblName = "DefCalendar";

  // 預設行事曆索引鍵 
  public Integer calOid = null;
  /**
   * Set independently of calOid; nothing in this class derives one from the other.
   */
  public String calOidEnc = null;

  // 假日類型 
  public CalendarTypeEnum calType = null;

  // 節日中文 
  public String eventName = null;

  // 節日日期 
  public CalDate eventDate = null;

  // 頒布文號 
  public String note = null;

  // 建立時間 
  public Date createTime = null;

  // 異動時間 
  public Date updateTime = null;

  // 檔案 
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  @SuppressWarnings("unused")
  public String toString() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(getClass().getName()).append('@').append(
          Integer.toHexString(System.identityHashCode(this))).append("[");
      sb.append("calOid=").append(calOid).append(",");
      sb.append("calType=").append(calType).append(",");
      sb.append("eventName=").append(eventName).append(",");
      sb.append("eventDate=").append(eventDate).append(",");
      sb.append("note=").append(note).append(",");
      sb.append("createTime=").append(createTime).append(",");
      sb.append("updateTime=").append(updateTime);

      sb.append("]");
    } catch (Exception e) {
      // A failure partway through still returns the text appended so far.
      logger.warn("dbgstr failed", e);
    }
    return sb.toString();
  }
}
