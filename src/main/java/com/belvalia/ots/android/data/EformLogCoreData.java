/*
 * Serializable holder for one form workflow log entry. Its public nullable fields hold the process
 * instance, executor, next activity and its localized label, a comment and a preformatted time
 * string. A copy constructor duplicates the fields, and toString delegates to dbgstr for a
 * one-line debug dump.
 */
package com.belvalia.ots.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class EformLogCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1;

  public Integer logOid = null;
  public String procInstId = null;
  public String executorName = null;
  public String nextActivityId = null;
  public String nextActivityL10n = null;
  public String actionComment = null;
  public String logTimeStr = null;

  public EformLogCoreData() {}

  /**
   * Copies references field by field. Every field is an immutable Integer or String, so the copy
   * stands independent; a null source throws NullPointerException.
   */
  public EformLogCoreData(EformLogCoreData obj) throws Exception {
    logOid = obj.logOid;
    procInstId = obj.procInstId;
    executorName = obj.executorName;
    nextActivityId = obj.nextActivityId;
    nextActivityL10n = obj.nextActivityL10n;
    actionComment = obj.actionComment;
    logTimeStr = obj.logTimeStr;
  }

  /**
   * Builds the class name, the identity hash in hex and each field as name=value, with null fields
   * printed as null. If building fails, it logs the error and returns the text built so far.
   */
  public String dbgstr() {
    StringBuilder buf = new StringBuilder();
    try {
      buf.append(getClass().getName());
      buf.append('@');
      buf.append(Integer.toHexString(System.identityHashCode(this)));
      buf.append("[");
      {
        buf.append("logOid=");
        buf.append(logOid);
        buf.append(",");
        buf.append("procInstId=");
        buf.append(procInstId);
        buf.append(",");
        buf.append("executorName=");
        buf.append(executorName);
        buf.append(",");
        buf.append("nextActivityId=");
        buf.append(nextActivityId);
        buf.append(",");
        buf.append("nextActivityL10n=");
        buf.append(nextActivityL10n);
        buf.append(",");
        buf.append("actionComment=");
        buf.append(actionComment);
        buf.append(",");
        buf.append("logTimeStr=");
        buf.append(logTimeStr);
      }
      buf.append("]");
    }
    catch (Exception e) {
      Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
    }
    return buf.toString();
  }

  @Override
  public String toString() {
    return dbgstr();
  }
}
