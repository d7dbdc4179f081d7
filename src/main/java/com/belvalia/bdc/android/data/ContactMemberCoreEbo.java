/*
 * Holds one invited-member record as public fields: a primary-key object, a fixed table name, the
 * contact key, uid, original contact string, contact type and upload time. Every field starts null
 * except fileInfoMap, and toString renders the five data fields for logging.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 受邀會員 
public abstract class ContactMemberCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(ContactMemberCoreEbo.class);

  public ContactMemberPk pk = null;
  public String tblName = "ContactMember";

  // 邀請碼 
  public String contactKey = null;

  // UID 
  public String uid = null;

  // 通訊(手機/Email) 
  public String originContact = null;

  // 通訊類型 
  public ContactTypeEnum contactType = null;

  // 上傳時間 
  public Date uploadTime = null;

  /**
   * Starts as an empty HashMap rather than null, so callers can put entries without a null check;
   * toString leaves it out, along with pk and tblName.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  @SuppressWarnings("unused")
  public String toString() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(getClass().getName()).append('@').append(
          Integer.toHexString(System.identityHashCode(this))).append("[");
      sb.append("contactKey=").append(contactKey).append(",");
      sb.append("uid=").append(uid).append(",");
      sb.append("originContact=").append(originContact).append(",");
      sb.append("contactType=").append(contactType).append(",");
      sb.append("uploadTime=").append(uploadTime);

      sb.append("]");
    } catch (Exception e) {
      // After the warning is logged, the text appended before the failure is still returned.
      logger.warn("dbgstr failed", e);
    }
    return sb.toString();
  }
}
