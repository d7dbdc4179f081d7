/*
 * Holds one uploaded calendar-data file record as public fields: a primary-key object, a fixed
 * table name, the numeric key with a separate string form, the file itself, effective start and
 * end dates, and creation and update times. Every field starts null except fileInfoMap, which
 * starts as an empty map. toString lists six data fields, leaving out pk, csvOidEnc and the map;
 * on any exception it logs a warning and returns what it built so far.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 國定資料上傳檔(活頁簿1) 
public abstract class DefCalendarCsvCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(DefCalendarCsvCoreEbo.class);

  public DefCalendarCsvPk pk = null;
  public String tblName = "DefCalendarCsv";

  // 預設行事曆索引鍵 
  public Integer csvOid = null;
  public String csvOidEnc = null;

  // 內容檔 
  public T3File csvFile = null;

  // 生效起日 
  public CalDate startDate = null;

  // 生效迄日 
  public CalDate endDate = null;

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
      sb.append("csvOid=").append(csvOid).append(",");
      sb.append("csvFile=").append(csvFile).append(",");
      sb.append("startDate=").append(startDate).append(",");
      sb.append("endDate=").append(endDate).append(",");
      sb.append("createTime=").append(createTime).append(",");
      sb.append("updateTime=").append(updateTime);

      sb.append("]");
    } catch (Exception e) {
      logger.warn("dbgstr failed", e);
    }
    return sb.toString();
  }
}
