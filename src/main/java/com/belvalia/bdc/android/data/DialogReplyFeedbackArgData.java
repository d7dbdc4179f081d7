/*
 * Carries the arguments of a dialog reply or feedback: the replying user type, the record number,
 * the user uid, the text and an array of batch key items. All fields are public and mutable, and
 * toString gives a debug view.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DialogReplyFeedbackArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The logger is static, so it is not part of the serialized state.
   */
  private static final Logger logger = LoggerFactory
      .getLogger(DialogReplyFeedbackArgData.class);

  /**
   * 對話回復類型
   */
  public DialogUserTypeEnum dialogUserType = null;

  /**
   * 連絡單號
   */
  public String recordId = null;

  /**
   * 使用者uid
   */
  public String uid = null;

  /**
   * 對話內容
   */
  public String content = null;

  /**
   * It has no initializer, so it stays null until it is assigned, and toString leaves it out.
   */
  public String[] batchKeyItems;

  @Override
  public String toString() {
    // Any exception is logged as a warning and the partial text is returned.
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("dialogUserType=").append(dialogUserType).append(",");
      sb.append("recordId=").append(recordId).append(",");
      sb.append("uid=").append(uid).append(",");
      sb.append("content=").append(content);
      sb.append("]");
    } catch (Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
