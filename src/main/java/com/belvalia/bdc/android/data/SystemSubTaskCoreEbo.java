/*
 * Holds one system sub-task record as public fields: its own subTaskOid and a taskOid, a due date,
 * member type, privacy, images, attached files, preview URLs, timestamps, subject and content. It
 * also carries its per-locale SystemSubTaskL10NEbo list. toString() writes the class name,
 * identity hash and twelve data fields; if an append throws, it logs the failure and returns the
 * text built so far.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SystemSubTaskCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(SystemSubTaskCoreEbo.class);

  public SystemSubTaskPk pk = null;

  public String tblName = "SystemSubTask";

  public Integer subTaskOid = null;

  public Integer taskOid = null;

  /**
   * A CalDate rather than java.util.Date, unlike createTime and updateTime.
   */
  public CalDate dueDate = null;

  public MemberTypeEnum memberType = null;

  public T3FileSet images = null;

  /**
   * file information
   */
  public T3FileSet attFiles = null;

  /**
   * A list of strings, null by default; toString() prints it using the list's own toString().
   */
  public List<String> previewUrl = null;

  public PrivacyEnum privacy = null;

  /**
   * system subTask is generated
   */
  public Date createTime = null;

  /**
   * system subTask is modified
   */
  public Date updateTime = null;

  public String subject = null;

  public String content = null;

  /**
   * Created empty per instance, whereas the other reference fields start null.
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
      strHelper.append("subTaskOid=").append(subTaskOid).append(",");
      strHelper.append("taskOid=").append(taskOid).append(",");
      strHelper.append("dueDate=").append(dueDate).append(",");
      strHelper.append("memberType=").append(memberType).append(",");
      strHelper.append("images=").append(images).append(",");
      strHelper.append("attFiles=").append(attFiles).append(",");
      strHelper.append("previewUrl=").append(previewUrl).append(",");
      strHelper.append("privacy=").append(privacy).append(",");
      strHelper.append("createTime=").append(createTime).append(",");
      strHelper.append("updateTime=").append(updateTime).append(",");
      strHelper.append("subject=").append(subject).append(",");
      // The last field closes the bracket; pk, tblName, fileInfoMap and the localized list are not
      // printed.
      strHelper.append("content=").append(content).append("]");
    }
    catch(Exception e)
    {
      // Logged at warn level only; the method still returns the partial string.
      logger.warn("dbgstr failed", e);
    }
    return strHelper.toString();
  }

  /**
   * Not initialized, so it stays null until assigned.
   */
  public List<SystemSubTaskL10NEbo> systemSubTaskL10NList;
}
