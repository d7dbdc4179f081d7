/*
 * Abstract query criteria for ItemLog rows, extending BaseQueryBean. Each column has a single
 * value, a Values list and a QueryOperEnum operator, all null by default, and logTime also has
 * From and To bounds.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class ItemLogCoreQueryBean extends BaseQueryBean {
    public String logUuid = null;
    public List<String> logUuidValues = null;
    public QueryOperEnum logUuidOper = null;
    public String logId = null;
    public List<String> logIdValues = null;
    public QueryOperEnum logIdOper = null;
    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    public String appCode = null;
    public List<String> appCodeValues = null;
    public QueryOperEnum appCodeOper = null;
    public String tblName = null;
    public List<String> tblNameValues = null;
    public QueryOperEnum tblNameOper = null;
    public String recordId = null;
    public List<String> recordIdValues = null;
    public QueryOperEnum recordIdOper = null;
    public LogActionEnum action = null;
    public List<LogActionEnum> actionValues = null;
    public QueryOperEnum actionOper = null;
    public String editorUid = null;
    public List<String> editorUidValues = null;
    public QueryOperEnum editorUidOper = null;
    /**
     * textParams is a single String here, while the matching field in ItemLogCoreEbo is a
     * List<String>.
     */
    public String textParams = null;
    public List<String> textParamsValues = null;
    public QueryOperEnum textParamsOper = null;
    public Date logTime = null;
    public List<Date> logTimeValues = null;
    /**
     * logTime is the only column with range bounds, and they are separate from logTime and
     * logTimeValues.
     */
    public Date logTimeFrom = null;
    public Date logTimeTo = null;
    public QueryOperEnum logTimeOper = null;

    protected ItemLogCoreQueryBean() {
        super();
        // Unlike InviteLinkTrackCoreQueryBean, the inherited orderBy starts as an empty string and
        // ascendant as true.
        this.orderBy = "";
        this.ascendant = true;
    }
}
