/*
 * Holds six nullable counters, expenseCnt through attendPClockCnt, on top of AmaData. It provides
 * a no-arg constructor, a copy constructor, and a dbgstr text that toString reuses.
 * WorkflowStixData is the concrete subclass and adds nothing.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class WorkflowStixCoreData extends AmaData implements Serializable {

  private static final long serialVersionUID = 1L;

  public Integer expenseCnt = null;
  public Integer approvalCnt = null;
  public Integer leaveCnt = null;
  public Integer leaveSpCnt = null;
  public Integer attendAppealCnt = null;
  public Integer attendPClockCnt = null;

  public WorkflowStixCoreData() {
  }

  /**
   * Copies each counter reference from the source. A null source throws NullPointerException on
   * the first field read. Integer is immutable, so reassigning the source fields later never
   * changes this copy.
   */
  public WorkflowStixCoreData(WorkflowStixCoreData workflowStixCoreData) throws Exception {
    { this.expenseCnt = workflowStixCoreData.expenseCnt; }
    { this.approvalCnt = workflowStixCoreData.approvalCnt; }
    { this.leaveCnt = workflowStixCoreData.leaveCnt; }
    { this.leaveSpCnt = workflowStixCoreData.leaveSpCnt; }
    { this.attendAppealCnt = workflowStixCoreData.attendAppealCnt; }
    { this.attendPClockCnt = workflowStixCoreData.attendPClockCnt; }
  }

  public String dbgstr() {
      StringBuilder sb = new StringBuilder();
      try {
          sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
          sb.append("[");
          {
              sb.append("expenseCnt=").append(this.expenseCnt);
              sb.append(",");
          }
          {
              sb.append("approvalCnt=").append(this.approvalCnt);
              sb.append(",");
          }
          {
              sb.append("leaveCnt=").append(this.leaveCnt);
              sb.append(",");
          }
          {
              sb.append("leaveSpCnt=").append(this.leaveSpCnt);
              sb.append(",");
          }
          {
              sb.append("attendAppealCnt=").append(this.attendAppealCnt);
              sb.append(",");
          }
          {
              sb.append("attendPClockCnt=").append(this.attendPClockCnt);
          }
          sb.append("]");
      } catch (Exception e) {
          // Logs through android.util.Log at debug level rather than slf4j, then still returns the
          // partial string.
          Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
      }

      return sb.toString();
  }

  @Override
  public String toString() {
      // Delegates to dbgstr, so a subclass that overrides dbgstr also changes toString.
      return dbgstr();
  }

}
