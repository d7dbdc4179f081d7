/*
 * Carries search criteria for ActHiProcInst records, with one group of fields for each of the
 * twenty columns of ActHiProcInstCoreEbo. Each group has an exact value, a list of values and a
 * QueryOperEnum operator, and startTime and endTime also get From and To bounds. All fields start
 * null, and nothing here checks that a column's value, list and operator agree. Unlike
 * ActHiActInstCoreQueryBean, it has no nested criteria object for a related table.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class ActHiProcInstCoreQueryBean extends BaseQueryBean {

public String id = null;
public List<String> idValues = null;
public QueryOperEnum idOper = null;

public String procInstId = null;
public List<String> procInstIdValues = null;
public QueryOperEnum procInstIdOper = null;

public String businessKey = null;
public List<String> businessKeyValues = null;
public QueryOperEnum businessKeyOper = null;

public String procDefId = null;
public List<String> procDefIdValues = null;
public QueryOperEnum procDefIdOper = null;

/**
 * startTime and endTime are the only columns here with a From/To pair, giving each of them five
 * fields.
 */
public Date startTime = null;
public List<Date> startTimeValues = null;
public Date startTimeFrom = null;
public Date startTimeTo = null;
public QueryOperEnum startTimeOper = null;

public Date endTime = null;
public List<Date> endTimeValues = null;
public Date endTimeFrom = null;
public Date endTimeTo = null;
public QueryOperEnum endTimeOper = null;

/**
 * duration is a Long and gets only a value, a list and an operator, with no range pair.
 */
public Long duration = null;
public List<Long> durationValues = null;
public QueryOperEnum durationOper = null;

public String startActId = null;
public List<String> startActIdValues = null;
public QueryOperEnum startActIdOper = null;

public String endActId = null;
public List<String> endActIdValues = null;
public QueryOperEnum endActIdOper = null;

public String tenantId = null;
public List<String> tenantIdValues = null;
public QueryOperEnum tenantIdOper = null;

public String systemCode = null;
public List<String> systemCodeValues = null;
public QueryOperEnum systemCodeOper = null;

public String applicantId = null;
public List<String> applicantIdValues = null;
public QueryOperEnum applicantIdOper = null;

public String procNameL10n = null;
public List<String> procNameL10nValues = null;
public QueryOperEnum procNameL10nOper = null;

public String procDefKey = null;
public List<String> procDefKeyValues = null;
public QueryOperEnum procDefKeyOper = null;

public String applicantUid = null;
public List<String> applicantUidValues = null;
public QueryOperEnum applicantUidOper = null;

public String applicantName = null;
public List<String> applicantNameValues = null;
public QueryOperEnum applicantNameOper = null;

public String runningTaskName = null;
public List<String> runningTaskNameValues = null;
public QueryOperEnum runningTaskNameOper = null;

public String runningAssigneeId = null;
public List<String> runningAssigneeIdValues = null;
public QueryOperEnum runningAssigneeIdOper = null;

public String runningAssigneeUid = null;
public List<String> runningAssigneeUidValues = null;
public QueryOperEnum runningAssigneeUidOper = null;

public String runningAssigneeName = null;
public List<String> runningAssigneeNameValues = null;
public QueryOperEnum runningAssigneeNameOper = null;


    /**
     * Protected, so instances come only from subclasses such as ActHiProcInstQueryBean.
     */
    protected ActHiProcInstCoreQueryBean()
    {
        // super() runs first, so orderBy and ascendant end up as set below, regardless of the base
        // class defaults.
        super();
        this.orderBy = "";
        this.ascendant = false;
    }
}
