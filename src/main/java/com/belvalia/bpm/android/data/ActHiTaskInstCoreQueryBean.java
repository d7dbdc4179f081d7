/*
 * Carries search criteria for ActHiTaskInst records, with one group of fields for each of the
 * twenty-three columns of ActHiTaskInstCoreEbo. Each group has an exact value, a list of values
 * and a QueryOperEnum operator. The four Date columns (startTime, claimTime, endTime and dueTime)
 * also get From and To bounds. Every field starts null, and nothing here checks that the parts of
 * a group agree with one another.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class ActHiTaskInstCoreQueryBean extends BaseQueryBean {

public String id = null;
public List<String> idValues = null;
public QueryOperEnum idOper = null;

public String taskDefKey = null;
public List<String> taskDefKeyValues = null;
public QueryOperEnum taskDefKeyOper = null;

public String procDefId = null;
public List<String> procDefIdValues = null;
public QueryOperEnum procDefIdOper = null;

public String procInstId = null;
public List<String> procInstIdValues = null;
public QueryOperEnum procInstIdOper = null;

public String executionId = null;
public List<String> executionIdValues = null;
public QueryOperEnum executionIdOper = null;

public String name = null;
public List<String> nameValues = null;
public QueryOperEnum nameOper = null;

public String description = null;
public List<String> descriptionValues = null;
public QueryOperEnum descriptionOper = null;

public String owner = null;
public List<String> ownerValues = null;
public QueryOperEnum ownerOper = null;

public String assignee = null;
public List<String> assigneeValues = null;
public QueryOperEnum assigneeOper = null;

/**
 * Each Date column carries five fields: an exact value, a value list, From, To and an operator.
 */
public Date startTime = null;
public List<Date> startTimeValues = null;
public Date startTimeFrom = null;
public Date startTimeTo = null;
public QueryOperEnum startTimeOper = null;

public Date claimTime = null;
public List<Date> claimTimeValues = null;
public Date claimTimeFrom = null;
public Date claimTimeTo = null;
public QueryOperEnum claimTimeOper = null;

public Date endTime = null;
public List<Date> endTimeValues = null;
public Date endTimeFrom = null;
public Date endTimeTo = null;
public QueryOperEnum endTimeOper = null;

/**
 * duration and priority are numeric but, unlike the Date columns, have no From/To bounds, so only
 * exact values or value lists can be given for them here.
 */
public Long duration = null;
public List<Long> durationValues = null;
public QueryOperEnum durationOper = null;

public Date dueTime = null;
public List<Date> dueTimeValues = null;
public Date dueTimeFrom = null;
public Date dueTimeTo = null;
public QueryOperEnum dueTimeOper = null;

    public String deleteReason = null;
    public List<String> deleteReasonValues = null;
    public QueryOperEnum deleteReasonOper = null;

    public Integer priority = null;
    public List<Integer> priorityValues = null;
    public QueryOperEnum priorityOper = null;

    public String tenantId = null;
    public List<String> tenantIdValues = null;
    public QueryOperEnum tenantIdOper = null;

    public String systemCode = null;
    public List<String> systemCodeValues = null;
    public QueryOperEnum systemCodeOper = null;

    public String procNameL10n = null;
    public List<String> procNameL10nValues = null;
    public QueryOperEnum procNameL10nOper = null;

    public String procDefKey = null;
    public List<String> procDefKeyValues = null;
    public QueryOperEnum procDefKeyOper = null;

    public String assigneeUid = null;
    public List<String> assigneeUidValues = null;
    public QueryOperEnum assigneeUidOper = null;

    public String assigneeName = null;
    public List<String> assigneeNameValues = null;
    public QueryOperEnum assigneeNameOper = null;

    public String actionComment = null;
    public List<String> actionCommentValues = null;
    public QueryOperEnum actionCommentOper = null;

    /**
     * Protected, so instances come only through subclasses such as ActHiTaskInstQueryBean.
     */
    protected ActHiTaskInstCoreQueryBean()
    {
        // The base constructor runs before these assignments, so orderBy ends as the empty string
        // and ascendant as false, whatever BaseQueryBean sets.
        super();
        this.orderBy = "";
        this.ascendant = false;
    }
}
