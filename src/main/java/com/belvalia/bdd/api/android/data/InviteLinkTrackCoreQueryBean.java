/*
 * Abstract query criteria for InviteLinkTrack rows, extending BaseQueryBean. For each column it
 * has three public fields: a single value, a list of values, and a QueryOperEnum operator, all
 * null by default. createTime also has From and To bounds. The protected constructor presets the
 * inherited ordering fields, and callers use it through a concrete subclass.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class InviteLinkTrackCoreQueryBean extends BaseQueryBean {
    /**
     * The value, Values list and Oper fields of a column are plain independent fields, so nothing
     * here stops logOid and logOidValues from both being set; how they combine depends on whoever
     * reads the bean.
     */
    public Integer logOid = null;
    public List<Integer> logOidValues = null;
    public QueryOperEnum logOidOper = null;
    public String clientIp = null;
    public List<String> clientIpValues = null;
    public QueryOperEnum clientIpOper = null;
    public String requestUrl = null;
    public List<String> requestUrlValues = null;
    public QueryOperEnum requestUrlOper = null;
    public Integer inviteCodeReqOid = null;
    public List<Integer> inviteCodeReqOidValues = null;
    public QueryOperEnum inviteCodeReqOidOper = null;
    public InviteCodeTypeEnum codeType = null;
    /**
     * Enum-typed columns take enum constants directly, so a filter on codeType holds
     * InviteCodeTypeEnum values rather than their numbers.
     */
    public List<InviteCodeTypeEnum> codeTypeValues = null;
    public QueryOperEnum codeTypeOper = null;
    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    public String did = null;
    public List<String> didValues = null;
    public QueryOperEnum didOper = null;
    public Integer inviterOid = null;
    public List<Integer> inviterOidValues = null;
    public QueryOperEnum inviterOidOper = null;
    public InviteLinkActionTypeEnum actionType = null;
    public List<InviteLinkActionTypeEnum> actionTypeValues = null;
    public QueryOperEnum actionTypeOper = null;
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * createTime is the only column with From and To bounds, and they are separate from createTime
     * and createTimeValues, so a range and an exact value can both be present.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public ClientDetailTypeEnum clientDetailType = null;
    public List<ClientDetailTypeEnum> clientDetailTypeValues = null;
    public QueryOperEnum clientDetailTypeOper = null;
    public String userInfo = null;
    public List<String> userInfoValues = null;
    public QueryOperEnum userInfoOper = null;
    public String userAgent = null;
    public List<String> userAgentValues = null;
    public QueryOperEnum userAgentOper = null;
    public UserAgentTypeEnum userAgentType = null;
    public List<UserAgentTypeEnum> userAgentTypeValues = null;
    public QueryOperEnum userAgentTypeOper = null;
    public String appVersion = null;
    public List<String> appVersionValues = null;
    public QueryOperEnum appVersionOper = null;
    public Integer clickedCnt = null;
    public List<Integer> clickedCntValues = null;
    public QueryOperEnum clickedCntOper = null;
    public Integer mobClickedCnt = null;
    public List<Integer> mobClickedCntValues = null;
    public QueryOperEnum mobClickedCntOper = null;
    public Integer installAppCnt = null;
    public List<Integer> installAppCntValues = null;
    public QueryOperEnum installAppCntOper = null;
    public Integer openAppCnt = null;
    public List<Integer> openAppCntValues = null;
    public QueryOperEnum openAppCntOper = null;
    public Integer appViewCnt = null;
    public List<Integer> appViewCntValues = null;
    public QueryOperEnum appViewCntOper = null;
    public Integer joinCnt = null;
    public List<Integer> joinCntValues = null;
    public QueryOperEnum joinCntOper = null;
    public Integer usedCnt = null;
    public List<Integer> usedCntValues = null;
    public QueryOperEnum usedCntOper = null;

    /**
     * Subclass constructors reach this constructor implicitly, so every new
     * InviteLinkTrackQueryBean starts with the ordering set below.
     */
    protected InviteLinkTrackCoreQueryBean() {
        super();
        // The inherited orderBy is set to the field name logOid, and ascendant to false; a caller
        // who wants a different order must overwrite these inherited fields after construction.
        this.orderBy = "logOid";
        this.ascendant = false;
    }
}
