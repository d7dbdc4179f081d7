/*
 * Holds one task-assignee record as public, nullable fields, with links to its task and uploaded
 * files, and renders it as a debug string. toString prints the class name, the identity hash and
 * the scalar fields in declaration order. It skips pk, tblName, dataOidEnc, fileInfoMap, taskEbo
 * and taskAppId.
 */
package com.belvalia.bdt.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public abstract class TaskAssigneeCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(TaskAssigneeCoreEbo.class);

  public TaskAssigneePk pk = null;
  /**
   * Per-instance field set to "TaskAssignee" rather than a constant.
   */
  public String tblName = "TaskAssignee";
  public Integer dataOid = null;
  public String dataOidEnc = null;
  public Integer taskOid = null;
  public Integer mainTaskOid = null;
  public TaskStatusEnum taskStatus = null;
  public Integer assigneeOid = null;
  public String uid = null;
  public Date completedTime = null;
  public Date createTime = null;
  public Date updateTime = null;

  /**
   * Starts empty rather than null; a put with an existing key replaces the earlier entry.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  /**
   * Not printed by toString, so printing an assignee never calls the task's toString.
   */
  public TaskEbo taskEbo = null;
	
  public String taskAppId = null;
  
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("dataOid=");
      sb.append(dataOid);
      sb.append(",");
      sb.append("taskOid=");
      sb.append(taskOid);
      sb.append(",");
      sb.append("mainTaskOid=");
      sb.append(mainTaskOid);
      sb.append(",");
      sb.append("taskStatus=");
      sb.append(taskStatus);
      sb.append(",");
      sb.append("assigneeOid=");
      sb.append(assigneeOid);
      sb.append(",");
      sb.append("uid=");
      sb.append(uid);
      sb.append(",");
      sb.append("completedTime=");
      // Dates print through Date.toString, in the default time zone.
      sb.append(completedTime);
      sb.append(",");
      sb.append("createTime=");
      sb.append(createTime);
      sb.append(",");
      sb.append("updateTime=");
      sb.append(updateTime);
      sb.append("]");
    }
    catch (Exception ex) {
      // An Exception from any append is logged and not rethrown, so the text built so far is
      // returned without its closing bracket.
      logger.warn("dbgstr failed", ex);
    }

    return sb.toString();
  }
}
