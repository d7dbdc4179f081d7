/*
 * Describes one message row of the Dialog table as a mutable record: key, type, record number,
 * text, author uid and type, time, edit flag, media and per-field upload info. The class is
 * abstract and adds no behaviour beyond a debug toString, so DialogEbo is the instantiable form.
 * Every field starts null except tblName and fileInfoMap, which starts as an empty HashMap.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DialogCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(DialogCoreEbo.class);

  /** DialogPk */
  public DialogPk pk = null;
  /**
   * An instance field rather than a constant, so each object carries its own table name and may
   * reassign it.
   */
  public String tblName = "Dialog";
  /**
   * uuid
   */
  public String dialogUuid = null;

  /**
   * 訊息類型
   */
  public DialogTypeEnum dialogType = null;

  /**
   * 連絡單號
   */
  public String recordId = null;

  /**
   * 內容
   */
  public String content = null;

  /**
   * 留言UID
   */
  public String uid = null;

  /**
   * 留言使用者類別
   */
  public DialogUserTypeEnum userType = null;

  /**
   * 留言時間
   */
  public Date createTime = null;

  /**
   * 是否被修改過
   */
  public Boolean modified = null;

  /**
   * 媒體類別
   */
  public MediaTypeEnum mediaType = null;

  /**
   * 被回覆的媒體資料
   */
  public Integer commentMediaOid = null;

  /**
   * 媒體資料
   */
  public T3File media = null;

  /** 主檔資料所對應的附加檔案資訊 key:fieldId value:UploadFileInfo */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  // for dbg purpose
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output leaves out pk, tblName and fileInfoMap. Enum and media values print through their
    // own toString. If an exception occurs, it is logged as a warning and whatever was built so
    // far is returned.
    try {
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("dialogUuid=").append(dialogUuid).append(",");
      sb.append("dialogType=").append(dialogType).append(",");
      sb.append("recordId=").append(recordId).append(",");
      sb.append("content=").append(content).append(",");
      sb.append("uid=").append(uid).append(",");
      sb.append("userType=").append(userType).append(",");
      sb.append("createTime=").append(createTime).append(",");
      sb.append("modified=").append(modified).append(",");
      sb.append("mediaType=").append(mediaType).append(",");
      sb.append("commentMediaOid=").append(commentMediaOid).append(",");
      sb.append("media=").append(media);
      sb.append("]");
    } catch (Exception e) {
      logger.warn("dbgstr failed", e);
    }
    return sb.toString();
  }
}
