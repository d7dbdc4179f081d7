/*
 * Filter criteria for querying BuddyReq rows. Each column comes as a triple: a single value, a
 * list of values and a QueryOperEnum that says how to compare. The two date columns add From/To
 * bounds for range queries. buddySqb nests criteria on the linked buddy, and the constructor fixes
 * the default sort.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class BuddyReqCoreQueryBean extends BaseQueryBean {

	public Integer reqOid = null;

	public List<Integer> reqOidValues = null;

	public QueryOperEnum reqOidOper = null;

	public String reqCode = null;

	public List<String> reqCodeValues = null;

	public QueryOperEnum reqCodeOper = null;

	public String did = null;

	public List<String> didValues = null;

	public QueryOperEnum didOper = null;

	public BrandTypeEnum brandType = null;

	public List<BrandTypeEnum> brandTypeValues = null;

	public QueryOperEnum brandTypeOper = null;

	public Integer inviterUserOid = null;

	public List<Integer> inviterUserOidValues = null;

	public QueryOperEnum inviterUserOidOper = null;

	public Integer inviteeUserOid = null;

	public List<Integer> inviteeUserOidValues = null;

	public QueryOperEnum inviteeUserOidOper = null;

	public MemberReqStateFsm reqState = null;

	public List<MemberReqStateFsm> reqStateValues = null;

	public QueryOperEnum reqStateOper = null;

	/**
	 * Date columns carry From and To bounds in addition to the value, list and operator, e.g.
	 * createTimeFrom and createTimeTo for a window of creation times.
	 */
	public Date createTime = null;

	public List<Date> createTimeValues = null;

	public Date createTimeFrom = null;

	public Date createTimeTo = null;

	public QueryOperEnum createTimeOper = null;

	public Date stateChgTime = null;

	public List<Date> stateChgTimeValues = null;

	public Date stateChgTimeFrom = null;

	public Date stateChgTimeTo = null;

	public QueryOperEnum stateChgTimeOper = null;

	public Integer createUserOid = null;

	public List<Integer> createUserOidValues = null;

	public QueryOperEnum createUserOidOper = null;

	public Integer updateUserOid = null;

	public List<Integer> updateUserOidValues = null;

	public QueryOperEnum updateUserOidOper = null;

	public Integer buddyOid = null;

	public List<Integer> buddyOidValues = null;

	public QueryOperEnum buddyOidOper = null;

	public Integer buddyCodeReqOid = null;

	public List<Integer> buddyCodeReqOidValues = null;

	public QueryOperEnum buddyCodeReqOidOper = null;

    /**
     * Nested query bean for conditions on the linked buddy, null by default.
     */
    public BuddyQueryBean buddySqb = null;

    /**
     * User-detail slots that mirror those on BuddyReqCoreEbo; they have no initializer, so they
     * are null by default.
     */
    public String inviterUserUid;	
    public TenantMember inviterUserMemberEbo;
    public Account inviterUserEbo;
	
    public String inviteeUserUid;
    public TenantMember inviteeUserMemberEbo;
    public Account inviteeUserEbo;
    
    public String createUserUid;
    public TenantMember createUserMemberEbo;
    public Account createUserEbo;

    public String updateUserUid;
    public TenantMember updateUserMemberEbo;
    public Account updateUserEbo;
    
	/**
	 * Protected, so only subclasses and same-package code call it; it sets the inherited
	 * BaseQueryBean fields to sort by reqOid with ascendant false, i.e. descending.
	 */
	protected BuddyReqCoreQueryBean() {
		orderBy = "reqOid";
		ascendant = false;
	}

}
