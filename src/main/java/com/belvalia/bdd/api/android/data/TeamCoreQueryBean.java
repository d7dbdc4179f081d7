/*
 * Describes search criteria for Team records, with one group of public fields for each Team scalar
 * field. Each group holds a single value, a list of values and a QueryOperEnum operator, and the
 * Date groups also carry From and To fields. Every criterion starts null. parentTeamSqb nests a
 * second query bean for the parent team, and the constructor overwrites the inherited sort
 * settings. The trailing user fields mirror the related-object fields of TeamCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class TeamCoreQueryBean extends BaseQueryBean {
	/**
	 * Every group below repeats this shape: the single value, then a Values list, then an Oper.
	 */
	public Integer teamOid = null;
	/**
	 * The list form stays null, not empty, until a caller assigns one.
	 */
	public List<Integer> teamOidValues = null;
	public QueryOperEnum teamOidOper = null;
	public String did = null;
	public List<String> didValues = null;
	public QueryOperEnum didOper = null;
	public Integer parentTeamOid = null;
	public List<Integer> parentTeamOidValues = null;
	public QueryOperEnum parentTeamOidOper = null;
	public String name = null;
	public List<String> nameValues = null;
	public QueryOperEnum nameOper = null;
	public Integer managerUserOid = null;
	public List<Integer> managerUserOidValues = null;
	public QueryOperEnum managerUserOidOper = null;
	public TeamStateEnum state = null;
	public List<TeamStateEnum> stateValues = null;
	public QueryOperEnum stateOper = null;
	public String depId = null;
	public List<String> depIdValues = null;
	public QueryOperEnum depIdOper = null;
	public String address = null;
	public List<String> addressValues = null;
	public QueryOperEnum addressOper = null;
	public String phone = null;
	public List<String> phoneValues = null;
	public QueryOperEnum phoneOper = null;
	public String phoneExt = null;
	public List<String> phoneExtValues = null;
	public QueryOperEnum phoneExtOper = null;
	public String fax = null;
	public List<String> faxValues = null;
	public QueryOperEnum faxOper = null;
	public String email = null;
	public List<String> emailValues = null;
	public QueryOperEnum emailOper = null;
	public Integer empNum = null;
	public List<Integer> empNumValues = null;
	public QueryOperEnum empNumOper = null;
	public Integer empNumIncChild = null;
	public List<Integer> empNumIncChildValues = null;
	public QueryOperEnum empNumIncChildOper = null;
	public Integer timeSlotOid = null;
	public List<Integer> timeSlotOidValues = null;
	public QueryOperEnum timeSlotOidOper = null;
	public Date timeSlotUpdTime = null;
	public List<Date> timeSlotUpdTimeValues = null;
	/**
	 * Only the Date groups, here and for createTime and updateTime, add From and To fields beside
	 * the single value and the list.
	 */
	public Date timeSlotUpdTimeFrom = null;
	public Date timeSlotUpdTimeTo = null;
	public QueryOperEnum timeSlotUpdTimeOper = null;
	public Integer managerEmpOid = null;
	public List<Integer> managerEmpOidValues = null;
	public QueryOperEnum managerEmpOidOper = null;
	public Integer calListOid = null;
	public List<Integer> calListOidValues = null;
	public QueryOperEnum calListOidOper = null;
	public String groupTid = null;
	public List<String> groupTidValues = null;
	public QueryOperEnum groupTidOper = null;
	public BrandTypeEnum brandType = null;
	public List<BrandTypeEnum> brandTypeValues = null;
	public QueryOperEnum brandTypeOper = null;
	public Boolean autoCreateGroup = null;
	public List<Boolean> autoCreateGroupValues = null;
	public QueryOperEnum autoCreateGroupOper = null;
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
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public Integer updateUserOid = null;
	public List<Integer> updateUserOidValues = null;
	public QueryOperEnum updateUserOidOper = null;
	public String tid = null;
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null;

	/**
	 * Typed as the concrete TeamQueryBean, which inherits this same field, so a parent-team
	 * criterion can nest another parent in turn.
	 */
	public TeamQueryBean parentTeamSqb = null;

	/**
	 * These assignments run after super(), so orderBy becomes an empty string and ascendant true
	 * whatever BaseQueryBean's constructor set.
	 */
	protected TeamCoreQueryBean() {
		super();
		orderBy = "";
		ascendant = true;
	}

	/**
	 * These carry no operator or list of their own; each is a plain reference left null, matching
	 * the same-named fields on TeamCoreEbo.
	 */
	public TenantMember updateUserMemberEbo;
	public String updateUserUid;
	public Account updateUserEbo;
	public Account createUserEbo;
	public String createUserUid;
	public TenantMember createUserMemberEbo;
	public Account managerUserEbo;
	public String managerUserUid;
	public TenantMember managerUserMemberEbo;
}
