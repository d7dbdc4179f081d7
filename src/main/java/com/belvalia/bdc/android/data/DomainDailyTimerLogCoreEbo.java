/*
 * Describes one row of the DomainDailyTimerLog table: a log number, a request type, the original
 * fire time nearest to the record, and the logging time. The class is abstract and adds only a
 * debug toString. Fields start null except tblName and the empty fileInfoMap.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DomainDailyTimerLogCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(DomainDailyTimerLogCoreEbo.class);

  /** DomainDailyTimerLogPk */
  public DomainDailyTimerLogPk pk = null;
  /**
   * A per-instance table name that starts as "DomainDailyTimerLog".
   */
  public String tblName = "DomainDailyTimerLog";
  /**
   * log單號
   */
  public Integer logOid = null;

  /**
   * 觸發種類
   */
  public DomainDailyReqTypeEnum reqType = null;

  /**
   * 要求離此記錄時間最接近的原始觸發時間
   */
  public Date reqLatestFireTime = null;

  /**
   * 紀錄時間
   */
  public Date logTime = null;

  /** 主檔資料所對應的附加檔案資訊 key:fieldId value:UploadFileInfo */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  // for dbg purpose
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output omits pk, tblName and fileInfoMap, so a fresh instance prints
    // "logOid=null,reqType=null,reqLatestFireTime=null,logTime=null" inside the brackets.
    try {
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("logOid=").append(logOid).append(",");
      sb.append("reqType=").append(reqType).append(",");
      sb.append("reqLatestFireTime=").append(reqLatestFireTime).append(",");
      sb.append("logTime=").append(logTime);
      sb.append("]");
    } catch (Exception e) {
      // The warning is logged and the partially built string is returned.
      logger.warn("dbgstr failed", e);
    }
    return sb.toString();
  }
}
