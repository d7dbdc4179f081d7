/*
 * Describes one row of the DomainDailyReq table as a mutable record. It holds a request number,
 * the did, domainName and timeZone, a request type, an Init/Success/Fail state, an error code and
 * message, and four timestamps. The class is abstract with only a debug toString, and
 * DomainDailyReqEbo is the concrete form. Fields start null except tblName and the empty
 * fileInfoMap.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DomainDailyReqCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(DomainDailyReqCoreEbo.class);

  /** DomainDailyReqPk */
  public DomainDailyReqPk pk = null;
  /**
   * A per-instance table name that starts as "DomainDailyReq" and can be reassigned.
   */
  public String tblName = "DomainDailyReq";
  /**
   * 要求單號
   */
  public Integer reqOid = null;

  /**
   * D.D.id
   */
  public String did = null;

  /**
   * D.D. domain名稱
   */
  public String domainName = null;

  /**
   * D.D. timeZone
   */
  public String timeZone = null;

  /**
   * 要求種類
   */
  public DomainDailyReqTypeEnum reqType = null;

  /**
   * 要求狀態
   * 說明：0:未完成,1:要求成功,2:要求失敗
   */
  public DomainDailyReqStateFsm reqState = null;

  /**
   * 執行錯誤訊息代碼
   */
  public String errCode = null;

  /**
   * 執行錯誤訊息
   */
  public String errMsg = null;

  /**
   * 狀態變更時間
   */
  public Date stateChangeTime = null;

  /**
   * 原始觸發時間
   */
  public Date reqFireTime = null;

  /**
   * 建立時間
   */
  public Date createTime = null;

  /**
   * 更新時間
   */
  public Date updateTime = null;

  /** 主檔資料所對應的附加檔案資訊 key:fieldId value:UploadFileInfo */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  // for dbg purpose
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Every data column is printed in declaration order, while pk, tblName and fileInfoMap are
    // left out. Enum fields print their constant name, for example "reqState=Fail", and Dates use
    // Date.toString, which renders in the JVM default time zone.
    try {
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("reqOid=").append(reqOid).append(",");
      sb.append("did=").append(did).append(",");
      sb.append("domainName=").append(domainName).append(",");
      sb.append("timeZone=").append(timeZone).append(",");
      sb.append("reqType=").append(reqType).append(",");
      sb.append("reqState=").append(reqState).append(",");
      sb.append("errCode=").append(errCode).append(",");
      sb.append("errMsg=").append(errMsg).append(",");
      sb.append("stateChangeTime=").append(stateChangeTime).append(",");
      sb.append("reqFireTime=").append(reqFireTime).append(",");
      sb.append("createTime=").append(createTime).append(",");
      sb.append("updateTime=").append(updateTime);
      sb.append("]");
    } catch (Exception e) {
      // The exception is logged as a warning and the partial text is still returned.
      logger.warn("dbgstr failed", e);
    }
    return sb.toString();
  }
}
