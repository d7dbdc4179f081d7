/*
 * Holds one WorkFlow task record as public fields on AmaEbo: task id and name, assignee,
 * applicant, process definition and instance ids, apply time, two state fields, department,
 * escalation employee, and a leave type name with from and to dates. The constructor names the
 * table WorkFlow and creates an empty file-info map, leaving every other field null. toString
 * prints the class name and identity hash, then every data column except taskIdEnc. It catches and
 * logs any Exception, so a failing field does not reach the caller.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * WorkFlow CoreEbo
 */
abstract
public class WorkFlowCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(WorkFlowCoreEbo.class);

    /**
     * Key object; the constructor does not set it, and toString does not print it.
     */
    public WorkFlowPk            pk;
    /**
     * TABLE NAME
     */
    public String                tblName;

    public String                taskId;

    /**
     * taskIdEnc is a separate String held apart from taskId, and toString leaves it out.
     */
    public String                taskIdEnc;

    public String                taskName;

    public String                assignee;

    /**
     * 申请人
     */
    public String                applyEmp;

    public String                processDefinitionId;

    public String                processInstanceId;

    public Date                  applyTime;

    /**
     * state is a plain String, while flowState below is a LeaveStateEnum; the two are set
     * separately, and nothing here keeps them consistent.
     */
    public String                state;

    public String                redirectUrl;

    public LeaveStateEnum        flowState;

    public String                depName;

    public String                escalateEmp;

    /**
     * 假单类型
     */
    public String                leaveTypeName;

    /**
     * 请假日期起
     */
    public Date                  leaveFrom;

    /**
     * 请假日期止
     */
    public Date                  leaveTo;



    /**
     * Non-null on a fresh instance because the constructor creates it; toString also leaves it
     * out.
     */
    public Map<String, UploadFileInfo> fileInfoMap;


    protected WorkFlowCoreEbo() {
        super();
        this.tblName = "WorkFlow";
    this.fileInfoMap = new HashMap<String, UploadFileInfo>();
    }

    /**
     * Dates print through Date.toString in the JVM default time zone, and nulls print as null, for
     * example …[taskId=null,taskName=null,…].
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
        sb.append(this.getClass().getName());
            sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("taskId"); sb.append("="); sb.append(this.taskId); sb.append(",");
            sb.append("taskName"); sb.append("="); sb.append(this.taskName); sb.append(",");
            sb.append("assignee"); sb.append("="); sb.append(this.assignee); sb.append(",");
            sb.append("applyEmp"); sb.append("="); sb.append(this.applyEmp); sb.append(",");
            sb.append("processDefinitionId"); sb.append("="); sb.append(this.processDefinitionId); sb.append(",");
            sb.append("processInstanceId"); sb.append("="); sb.append(this.processInstanceId); sb.append(",");
            sb.append("applyTime"); sb.append("="); sb.append(this.applyTime); sb.append(",");
            sb.append("state"); sb.append("="); sb.append(this.state); sb.append(",");
            sb.append("redirectUrl"); sb.append("="); sb.append(this.redirectUrl); sb.append(",");
            sb.append("flowState"); sb.append("="); sb.append(this.flowState); sb.append(",");
            sb.append("depName"); sb.append("="); sb.append(this.depName); sb.append(",");
            sb.append("escalateEmp"); sb.append("="); sb.append(this.escalateEmp); sb.append(",");
            sb.append("leaveTypeName"); sb.append("="); sb.append(this.leaveTypeName); sb.append(",");
            sb.append("leaveFrom"); sb.append("="); sb.append(this.leaveFrom); sb.append(",");
            sb.append("leaveTo"); sb.append("="); sb.append(this.leaveTo);
        sb.append("]");
        } catch (Exception e) {
            // Logs at warn and returns the text built so far rather than passing the exception on.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}

// end of WorkFlowCoreEbo.java
