/*
 * Query criteria for conference log rows: each column has a value, a list of values and a
 * QueryOperEnum, all null until set, and logTime also has separate From and To fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public abstract class ConferenceLogCoreQueryBean extends BaseQueryBean {

    public Integer logOid = null;

    public List<Integer> logOidValues = null;

    public QueryOperEnum logOidOper = null;

    public String uid = null;

    public List<String> uidValues = null;

    public QueryOperEnum uidOper = null;

    public String sessionId = null;

    public List<String> sessionIdValues = null;

    public QueryOperEnum sessionIdOper = null;

    public ClientTypeEnum clientType = null;

    public List<ClientTypeEnum> clientTypeValues = null;

    public QueryOperEnum clientTypeOper = null;

    public String appVersion = null;

    public List<String> appVersionValues = null;

    public QueryOperEnum appVersionOper = null;

    public ConferenceActionEnum action = null;

    public List<ConferenceActionEnum> actionValues = null;

    public QueryOperEnum actionOper = null;

    public String token = null;

    public List<String> tokenValues = null;

    public QueryOperEnum tokenOper = null;

    /**
     * A single Date value; logTimeValues holds several, and logTimeFrom and logTimeTo hold bounds.
     */
    public Date logTime = null;

    public List<Date> logTimeValues = null;

    public Date logTimeFrom = null;

    public Date logTimeTo = null;

    public QueryOperEnum logTimeOper = null;

    /**
     * Defaults orderBy to "logOid" with ascendant false, both inherited from BaseQueryBean,
     * whereas the community category query leaves orderBy empty and ascendant true.
     */
    protected ConferenceLogCoreQueryBean() {
        super();
        this.orderBy = "logOid";
        this.ascendant = false;
    }
}
