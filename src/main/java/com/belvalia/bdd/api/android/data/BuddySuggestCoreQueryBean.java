/*
 * Filter criteria for querying BuddySuggest rows. Every column has a single value, a list of
 * values and a QueryOperEnum operator. The three date columns also have From/To bounds, and the
 * constructor sets the inherited sort fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class BuddySuggestCoreQueryBean extends BaseQueryBean {

	public Integer suggestOid = null;

	public List<Integer> suggestOidValues = null;

	public QueryOperEnum suggestOidOper = null;

	public String uid = null;

	public List<String> uidValues = null;

	public QueryOperEnum uidOper = null;

	public String suggestUid = null;

	public List<String> suggestUidValues = null;

	public QueryOperEnum suggestUidOper = null;

	public BrandTypeEnum brandType = null;

	public List<BrandTypeEnum> brandTypeValues = null;

	public QueryOperEnum brandTypeOper = null;

	/**
	 * A single String filter, although the entity column is a List<String>; contactListValues
	 * holds several such strings.
	 */
	public String contactList = null;

	public List<String> contactListValues = null;

	public QueryOperEnum contactListOper = null;

	public SuggestReasonEnum suggestReason = null;

	public List<SuggestReasonEnum> suggestReasonValues = null;

	public QueryOperEnum suggestReasonOper = null;

	public SuggestTriggerEnum suggestTrigger = null;

	public List<SuggestTriggerEnum> suggestTriggerValues = null;

	public QueryOperEnum suggestTriggerOper = null;

	public Integer buddyReqOid = null;

	public List<Integer> buddyReqOidValues = null;

	public QueryOperEnum buddyReqOidOper = null;

	/**
	 * Boolean wrapper with a matching list of Boolean values, null by default.
	 */
	public Boolean deleted = null;

	public List<Boolean> deletedValues = null;

	public QueryOperEnum deletedOper = null;

	public SuggestStateEnum suggestState = null;

	public List<SuggestStateEnum> suggestStateValues = null;

	public QueryOperEnum suggestStateOper = null;

	public Integer createUserOid = null;

	public List<Integer> createUserOidValues = null;

	public QueryOperEnum createUserOidOper = null;

	public Integer updateUserOid = null;

	public List<Integer> updateUserOidValues = null;

	public QueryOperEnum updateUserOidOper = null;

	/**
	 * createTime, updateTime and stateChgTime each add From and To bounds for range conditions.
	 */
	public Date createTime = null;

	public List<Date> createTimeValues = null;

	public Date createTimeFrom = null;

	public Date createTimeTo = null;

	public QueryOperEnum createTimeOper = null;

	public Date updateTime = null;

	public List<Date> updateTimeValues = null;

	public Date updateTimeFrom = null;

	public Date updateTimeTo = null;

	public QueryOperEnum updateTimeOper = null;

	public Date stateChgTime = null;

	public List<Date> stateChgTimeValues = null;

	public Date stateChgTimeFrom = null;

	public Date stateChgTimeTo = null;

	public QueryOperEnum stateChgTimeOper = null;

    /**
     * Creator and updater detail slots, uninitialized and so null by default.
     */
    public String createUserUid;
    public TenantMember createUserMemberEbo;
    public Account createUserEbo;
    
    public String updateUserUid;
    public TenantMember updateUserMemberEbo;
    public Account updateUserEbo;

	/**
	 * Sets orderBy to an empty string and ascendant to true, unlike BuddyReqCoreQueryBean, which
	 * sorts by reqOid descending.
	 */
	protected BuddySuggestCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

}
