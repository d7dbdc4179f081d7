/*
 * Holds the filter criteria for querying WorkFlow records, with one group per data column of
 * WorkFlowCoreEbo except taskIdEnc. Each group is a single value, a list of values and a
 * QueryOperEnum operator, and the Date columns applyTime, leaveFrom and leaveTo each add From and
 * To fields. Callers build the concrete WorkFlowQueryBean, fill the groups they need and pass it
 * to BaseQueryBean-based code that reads them; this bean has no nested query beans.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * WorkFlow CoreQueryBean
 */
abstract
public class WorkFlowCoreQueryBean extends BaseQueryBean {
    public String                taskId;
    public List<String>          taskIdValues;
    public QueryOperEnum         taskIdOper;


    public String                taskName;
    public List<String>          taskNameValues;
    public QueryOperEnum         taskNameOper;


    public String                assignee;
    public List<String>          assigneeValues;
    public QueryOperEnum         assigneeOper;


    public String                applyEmp;
    public List<String>          applyEmpValues;
    public QueryOperEnum         applyEmpOper;


    public String                processDefinitionId;
    public List<String>          processDefinitionIdValues;
    public QueryOperEnum         processDefinitionIdOper;


    public String                processInstanceId;
    public List<String>          processInstanceIdValues;
    public QueryOperEnum         processInstanceIdOper;


    /**
     * applyTimeFrom and applyTimeTo are named for the two ends of a date range and sit beside the
     * single value and list; leaveFrom and leaveTo below repeat this layout.
     */
    public Date                  applyTime;
    public List<Date>            applyTimeValues;
    public Date                  applyTimeFrom;
    public Date                  applyTimeTo;
    public QueryOperEnum         applyTimeOper;


    public String                state;
    public List<String>          stateValues;
    public QueryOperEnum         stateOper;


    public String                redirectUrl;
    public List<String>          redirectUrlValues;
    public QueryOperEnum         redirectUrlOper;


    /**
     * flowState is filtered by LeaveStateEnum constants, while state above is filtered as a
     * String.
     */
    public LeaveStateEnum        flowState;
    public List<LeaveStateEnum>  flowStateValues;
    public QueryOperEnum         flowStateOper;


    public String                depName;
    public List<String>          depNameValues;
    public QueryOperEnum         depNameOper;


    public String                escalateEmp;
    public List<String>          escalateEmpValues;
    public QueryOperEnum         escalateEmpOper;


    public String                leaveTypeName;
    public List<String>          leaveTypeNameValues;
    public QueryOperEnum         leaveTypeNameOper;


    public Date                  leaveFrom;
    public List<Date>            leaveFromValues;
    public Date                  leaveFromFrom;
    public Date                  leaveFromTo;
    public QueryOperEnum         leaveFromOper;


    public Date                  leaveTo;
    public List<Date>            leaveToValues;
    public Date                  leaveToFrom;
    public Date                  leaveToTo;
    public QueryOperEnum         leaveToOper;



    /**
     * Protected, so only subclasses build it; after BaseQueryBean's constructor it sets orderBy to
     * an empty string and ascendant to true.
     */
    protected WorkFlowCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }

}

// end of WorkFlowCoreQueryBean.java
