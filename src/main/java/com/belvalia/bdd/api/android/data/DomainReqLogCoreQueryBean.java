/*
 * Holds query criteria for domain request log records. Most columns get three fields: a single
 * value, a list of values and a QueryOperEnum operator. logTime also has a from and to bound.
 * Every criterion field starts as null. The protected constructor sets the inherited sort order,
 * so a new query bean sorts by logOid in descending order until a caller changes orderBy or
 * ascendant.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class DomainReqLogCoreQueryBean extends BaseQueryBean {
	public Integer logOid = null;
	public List<Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;
	public Date logTime = null;
	public List<Date> logTimeValues = null;
	/**
	 * Only logTime has this From/To pair next to its single value and list; no other column here
	 * has range bounds.
	 */
	public Date logTimeFrom = null;
	public Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;
	public Integer domainReqOid = null;
	public List<Integer> domainReqOidValues = null;
	public QueryOperEnum domainReqOidOper = null;
	public BrandTypeEnum brandType = null;
	public List<BrandTypeEnum> brandTypeValues = null;
	public QueryOperEnum brandTypeOper = null;
	public Boolean blocked = null;
	public List<Boolean> blockedValues = null;
	public QueryOperEnum blockedOper = null;
	public String uid = null;
	public List<String> uidValues = null;
	public QueryOperEnum uidOper = null;
	public String did = null;
	public List<String> didValues = null;
	public QueryOperEnum didOper = null;
	public Email email = null;
	public List<Email> emailValues = null;
	public QueryOperEnum emailOper = null;
	public Phone phoneNumber = null;
	public List<Phone> phoneNumberValues = null;
	public QueryOperEnum phoneNumberOper = null;
	public DomainReqTypeEnum reqType = null;
	public List<DomainReqTypeEnum> reqTypeValues = null;
	public QueryOperEnum reqTypeOper = null;
	public DomainReqActionEnum reqAction = null;
	public List<DomainReqActionEnum> reqActionValues = null;
	public QueryOperEnum reqActionOper = null;
	public DomainReqStateFsm reqState = null;
	public List<DomainReqStateFsm> reqStateValues = null;
	public QueryOperEnum reqStateOper = null;
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public String remark = null;
	public List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;

	/**
	 * These three fields have no initializer, so they start null. Unlike the criteria above, they
	 * have no matching Values list or Oper field.
	 */
	public TenantMember	createUserMemberEbo;
	public Account createUserEbo;
	public String createUserUid;
	/**
	 * Protected, so only subclasses such as DomainReqLogQueryBean can construct it. It sets the
	 * inherited defaults: orderBy "logOid" and ascendant false, so the highest logOid comes first.
	 */
	protected DomainReqLogCoreQueryBean(){
		this.orderBy = "logOid";
		this.ascendant = false;
	}
}
