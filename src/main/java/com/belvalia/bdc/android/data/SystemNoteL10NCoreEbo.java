/*
 * Holds one localized version of a system note: a locale key and value, the note's noteOid, and
 * that locale's subject, content and timestamps. The parent note can optionally be attached as
 * noteEbo. toString() lists the seven data fields after the class name and identity hash, and on
 * failure it logs and returns the partial text.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SystemNoteL10NCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(SystemNoteL10NCoreEbo.class);

  public SystemNoteL10NPk pk = null;

  public String tblName = "SystemNoteL10N";

  public Integer localeOid = null;

  public Integer noteOid = null;

  public LocaleEnum localeValue = null;

  public String subject = null;

  public String content = null;

  public Date createTime = null;

  public Date updateTime = null;

  /**
   * Created empty per instance, so it is not null after construction unless reassigned.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  @Override
  public String toString()
  {
    StringBuilder strHelper = new StringBuilder();
    try {
      strHelper.append(this.getClass().getName());
      strHelper.append('@');
      strHelper.append(Integer.toHexString(System.identityHashCode(this)));
      strHelper.append("[");
      strHelper.append("localeOid=").append(localeOid).append(",");
      strHelper.append("noteOid=").append(noteOid).append(",");
      strHelper.append("localeValue=").append(localeValue).append(",");
      strHelper.append("subject=").append(subject).append(",");
      strHelper.append("content=").append(content).append(",");
      strHelper.append("createTime=").append(createTime).append(",");
      strHelper.append("updateTime=").append(updateTime).append("]");
    }
    catch(Exception e)
    {
      logger.warn("dbgstr failed", e);
    }
    return strHelper.toString();
  }

  /**
   * The parent note object and noteAppId are extra fields that toString() leaves out; both start
   * null.
   */
  public SystemNoteEbo noteEbo = null;

  public String noteAppId = null;
}
