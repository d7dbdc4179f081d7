/*
 * Abstract query filter for upload log records. Each column has a single value, a list of values
 * and a QueryOperEnum operator, and logTime adds From and To bounds for range queries. The
 * constructor sets the inherited orderBy and ascendant fields.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class FlowDefUploadLogCoreQueryBean extends BaseQueryBean {

    public Integer logOid = null;
    public List<Integer> logOidValues = null;
    public QueryOperEnum logOidOper = null;

    public String flowDefFileName = null;
    public List<String> flowDefFileNameValues = null;
    public QueryOperEnum flowDefFileNameOper = null;

    public String uploadUser = null;
    public List<String> uploadUserValues = null;
    public QueryOperEnum uploadUserOper = null;

    public String remark = null;
    public List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;

    public String deploymentId = null;
    public List<String> deploymentIdValues = null;
    public QueryOperEnum deploymentIdOper = null;

    public java.util.Date logTime = null;
    public List<java.util.Date> logTimeValues = null;
    public Date logTimeFrom = null;
    public Date logTimeTo = null;
    public QueryOperEnum logTimeOper = null;

    public Boolean replaceFlowDef = null;
    public List<Boolean> replaceFlowDefValues = null;
    public QueryOperEnum replaceFlowDefOper = null;

    protected FlowDefUploadLogCoreQueryBean()
    {
        super();

        this.orderBy = "";

        // Ascending by default here, while the orphan eform query beans start descending.
        this.ascendant = true;
    }
}
