/*
 * Query-by-example criteria for the service settings table. Each column gets three public fields:
 * a single value, a list of values and a QueryOperEnum operator. The constructor clears the
 * single-value fields and sets default ordering on the inherited orderBy and ascendant fields.
 * This class only carries the criteria; it does not build or run queries.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

/**
 * Abstract, so callers create SvcCfgQueryBean, which adds nothing.
 */
public abstract class SvcCfgCoreQueryBean extends BaseQueryBean {

	/**
	 * Every column below repeats this value, Values list and Oper pattern, so a new column needs
	 * all three fields plus a reset in the constructor.
	 */
	public String svcName;
	public java.util.List<String> svcNameValues;
	public QueryOperEnum svcNameOper;

	public Boolean simMode;
	public java.util.List<Boolean> simModeValues;
	public QueryOperEnum simModeOper;

	public Boolean notifyByXmpp;
	public java.util.List<Boolean> notifyByXmppValues;
	public QueryOperEnum notifyByXmppOper;

	public Integer globalWallRetainedDays;
	public java.util.List<Integer> globalWallRetainedDaysValues;
	public QueryOperEnum globalWallRetainedDaysOper;

	public Integer cacheTimeToLive;
	public java.util.List<Integer> cacheTimeToLiveValues;
	public QueryOperEnum cacheTimeToLiveOper;

	public Integer notifTimeToLive;
	public java.util.List<Integer> notifTimeToLiveValues;
	public QueryOperEnum notifTimeToLiveOper;

	public Integer evtQueueTimeToLive;
	public java.util.List<Integer> evtQueueTimeToLiveValues;
	public QueryOperEnum evtQueueTimeToLiveOper;

	public Integer reloadCacheZoneThread;
	public java.util.List<Integer> reloadCacheZoneThreadValues;
	public QueryOperEnum reloadCacheZoneThreadOper;

	public Integer maxPinCount;
	public java.util.List<Integer> maxPinCountValues;
	public QueryOperEnum maxPinCountOper;

	/**
	 * Unlike the entity, where blockNotifList is a List of Integer, this criterion holds a single
	 * String, and its Values list holds Strings.
	 */
	public String blockNotifList;
	public java.util.List<String> blockNotifListValues;
	public QueryOperEnum blockNotifListOper;

	public Integer maxNotifSbjLength;
	public java.util.List<Integer> maxNotifSbjLengthValues;
	public QueryOperEnum maxNotifSbjLengthOper;

	public Integer urlPreviewExpiryTime;
	public java.util.List<Integer> urlPreviewExpiryTimeValues;
	public QueryOperEnum urlPreviewExpiryTimeOper;

	public Integer fireTenantMemberCntTimerTime;
	public java.util.List<Integer> fireTenantMemberCntTimerTimeValues;
	public QueryOperEnum fireTenantMemberCntTimerTimeOper;

	public Boolean autoItemSeq;
	public java.util.List<Boolean> autoItemSeqValues;
	public QueryOperEnum autoItemSeqOper;

	public Integer faceDoRecheckIntvl;
	public java.util.List<Integer> faceDoRecheckIntvlValues;
	public QueryOperEnum faceDoRecheckIntvlOper;

	public Integer faceDoRecheckTimeout;
	public java.util.List<Integer> faceDoRecheckTimeoutValues;
	public QueryOperEnum faceDoRecheckTimeoutOper;

	public Integer awsTemporaryTokenDuration;
	public java.util.List<Integer> awsTemporaryTokenDurationValues;
	public QueryOperEnum awsTemporaryTokenDurationOper;

    /**
     * Only the single-value fields are reset here. The Values lists and Oper fields are not
     * assigned, so they keep Java's default of null.
     */
    protected SvcCfgCoreQueryBean() {
        super();
        svcName = null;
        simMode = null;
        notifyByXmpp = null;
        globalWallRetainedDays = null;
        cacheTimeToLive = null;
        notifTimeToLive = null;
        evtQueueTimeToLive = null;
        reloadCacheZoneThread = null;
        maxPinCount = null;
        blockNotifList = null;
        maxNotifSbjLength = null;
        urlPreviewExpiryTime = null;
        fireTenantMemberCntTimerTime = null;
        autoItemSeq = null;
        faceDoRecheckIntvl = null;
        faceDoRecheckTimeout = null;
        awsTemporaryTokenDuration = null;
        // orderBy and ascendant are inherited from BaseQueryBean. They are set after super(), so
        // these defaults (empty order, ascending) replace whatever the base constructor assigned.
        orderBy = "";
        ascendant = true;
    }
}
