/*
 * Carries search criteria for ActHiActInst records. Each column gets an exact value, a list of
 * values and a QueryOperEnum operator, and the two Date columns also get From and To bounds. Every
 * field starts null, and nothing here checks that a column's value, list and operator agree; a
 * criteria object of the ActHiProcInstQueryBean type can also be attached.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class ActHiActInstCoreQueryBean extends BaseQueryBean {

public String id = null;
public List<String> idValues = null;
public QueryOperEnum idOper = null;

public String procDefId = null;
public List<String> procDefIdValues = null;
public QueryOperEnum procDefIdOper = null;

public String procInstId = null;
public List<String> procInstIdValues = null;
public QueryOperEnum procInstIdOper = null;

public String executionId = null;
public List<String> executionIdValues = null;
public QueryOperEnum executionIdOper = null;

public String taskId = null;
public List<String> taskIdValues = null;
public QueryOperEnum taskIdOper = null;

public String actId = null;
public List<String> actIdValues = null;
public QueryOperEnum actIdOper = null;

public String actName = null;
public List<String> actNameValues = null;
public QueryOperEnum actNameOper = null;

public String actType = null;
public List<String> actTypeValues = null;
public QueryOperEnum actTypeOper = null;

public String assignee = null;
public List<String> assigneeValues = null;
public QueryOperEnum assigneeOper = null;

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
 * duration holds Long values and has no From/To pair, unlike the Date columns, so only an exact
 * value or a value list can be given for it.
 */
public Long duration = null;
public List<Long> durationValues = null;
public QueryOperEnum durationOper = null;

public String assigneeUid = null;
public List<String> assigneeUidValues = null;
public QueryOperEnum assigneeUidOper = null;

public String assigneeName = null;
public List<String> assigneeNameValues = null;
public QueryOperEnum assigneeNameOper = null;

public String stateL10n = null;
public List<String> stateL10nValues = null;
public QueryOperEnum stateL10nOper = null;


    /**
     * Criteria object of the ActHiProcInstQueryBean type; null by default.
     */
    public ActHiProcInstQueryBean actHiProcInstSqb = null;

    /**
     * Protected, so instances come only through subclasses such as ActHiActInstQueryBean.
     */
    protected ActHiActInstCoreQueryBean()
    {
        // super() runs first, so the two assignments below override whatever BaseQueryBean set for
        // orderBy and ascendant.
        super();
        this.orderBy = "";
        this.ascendant = false;
    }
}
