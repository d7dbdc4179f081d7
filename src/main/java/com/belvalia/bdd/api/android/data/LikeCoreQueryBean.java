/*
 * Query criteria for like records: each filterable field has a single value, a list of values and
 * a QueryOperEnum, and createTime also has a From/To range.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class LikeCoreQueryBean extends BaseQueryBean {
	/**
	 * Sets the inherited sort settings to an empty orderBy and ascending order before any field is
	 * set.
	 */
	protected LikeCoreQueryBean() {
		this.orderBy = "";
		this.ascendant = true;
	}

	public String likeUuid = null;
	public List<String> likeUuidValues = null;
	public QueryOperEnum likeUuidOper = null;
	public String tid = null;
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null;
	public String appCode = null;
	public List<String> appCodeValues = null;
	public QueryOperEnum appCodeOper = null;
	public String tblName = null;
	public List<String> tblNameValues = null;
	public QueryOperEnum tblNameOper = null;
	public String record = null;
	public List<String> recordValues = null;
	public QueryOperEnum recordOper = null;
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	/**
	 * These three creator fields have no matching values list or operator.
	 */
	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public String createUserUid;
}
