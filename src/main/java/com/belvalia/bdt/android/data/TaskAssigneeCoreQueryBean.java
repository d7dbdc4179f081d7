/*
 * Carries filter criteria for task-assignee lookups. Each column has a single value, a list of
 * values and a QueryOperEnum operator, and the three date columns also get From/To bounds. A
 * nested TaskQueryBean adds criteria on the related task. All criteria start as null, and the
 * constructor sets the sort defaults.
 */
package com.belvalia.bdt.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class TaskAssigneeCoreQueryBean extends BaseQueryBean {

  public Integer dataOid = null;
  public List <Integer>dataOidValues = null;
  public QueryOperEnum dataOidOper = null;
  public Integer taskOid = null;
  public List <Integer>taskOidValues = null;
  public QueryOperEnum taskOidOper = null;
  public Integer mainTaskOid = null;
  public List <Integer>mainTaskOidValues = null;
  public QueryOperEnum mainTaskOidOper = null;
  public TaskStatusEnum taskStatus = null;
  public List <TaskStatusEnum>taskStatusValues = null;
  public QueryOperEnum taskStatusOper = null;
  public Integer assigneeOid = null;
  public List <Integer>assigneeOidValues = null;
  public QueryOperEnum assigneeOidOper = null;
  public String uid = null;
  public List <String>uidValues = null;
  public QueryOperEnum uidOper = null;
  public Date completedTime = null;
  public List <Date>completedTimeValues = null;
  public Date completedTimeFrom = null;
  public Date completedTimeTo = null;
  public QueryOperEnum completedTimeOper = null;
  public Date createTime = null;
  public List <Date>createTimeValues = null;
  public Date createTimeFrom = null;
  public Date createTimeTo = null;
  public QueryOperEnum createTimeOper = null;
  public Date updateTime = null;
  public List <Date>updateTimeValues = null;
  public Date updateTimeFrom = null;
  public Date updateTimeTo = null;
  public QueryOperEnum updateTimeOper = null;
  /**
   * Starts null like every other criterion in this class.
   */
  public TaskQueryBean taskSqb = null;

  /**
   * Protected, so only subclasses such as TaskAssigneeQueryBean create instances.
   */
  protected TaskAssigneeCoreQueryBean() {
    super();
    // Set after super(), so these replace whatever BaseQueryBean's constructor chose: an empty
    // orderBy string and ascending order.
    orderBy = "";
    ascendant = true;
  }
}
