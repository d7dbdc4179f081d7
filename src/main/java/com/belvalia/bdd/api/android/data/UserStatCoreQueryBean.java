package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * The base query bean object for UserStat.
 */
public abstract class UserStatCoreQueryBean extends BaseQueryBean
{
	/**
	 * The user.
	 */
	public String uid = null;
	/**
	 * The Values list and the Oper enum go with the single-value field above; how the three are
	 * combined into a query is left to BaseQueryBean and its consumers.
	 */
	public List<String> uidValues = null;
	public QueryOperEnum uidOper = null;

	/**
	 * The brand type.
	 */
	public BrandTypeEnum brandType = null;
	public List<BrandTypeEnum> brandTypeValues = null;
	public QueryOperEnum brandTypeOper = null;

	/**
	 * The number of invitee.
	 */
	public Integer numOfInvitees = null;
	public List<Integer> numOfInviteesValues = null;
	public QueryOperEnum numOfInviteesOper = null;

	/**
	 * The total number of invitees.
	 */
	public Integer numOfTotalInvitees = null;
	public List<Integer> numOfTotalInviteesValues = null;
	public QueryOperEnum numOfTotalInviteesOper = null;

	/**
	 * The system create time, do not modify.
	 */
	public Date createTime = null;
	public List<Date> createTimeValues = null;
  /**
   * From/To give a range bound on createTime, beside the exact-value and list forms.
   */
  public Date createTimeFrom = null;
  public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	/**
	 * The inviter uid, do not modify.
	 */
	public String inviterUid = null;
	public List<String> inviterUidValues = null;
	public QueryOperEnum inviterUidOper = null;

	/**
	 * The referral link, do not modify.
	 */
	public String referralLink = null;
	public List<String> referralLinkValues = null;
	public QueryOperEnum referralLinkOper = null;


	/**
	 * Default constructor
	 */
	protected UserStatCoreQueryBean() {
		super();
		// An empty orderBy together with ascendant=true is the starting sort state that subclasses
		// inherit.
		orderBy = "";
		ascendant = true;
	}
}
