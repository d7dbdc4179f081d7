/*
 * Carries query criteria for Business Key rows. Each scalar column of BusinessKeyCoreEbo except
 * businessKeyOidEnc appears as a single value, a list of values and a QueryOperEnum. The two time
 * columns also get From and To bounds. Every criterion starts null, and BusinessKeyQueryBean is
 * the concrete subclass.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Business Key
 */
public abstract class BusinessKeyCoreQueryBean extends BaseQueryBean {

	/** Business Key Oid */
	public Integer businessKeyOid = null;
	/**
	 * businessKeyOidValues and businessKeyOidOper sit beside businessKeyOid, and the same
	 * three-part pattern repeats for every column below.
	 */
	public List<Integer> businessKeyOidValues = null;
	public QueryOperEnum businessKeyOidOper = null;
	/** Year */
	public Integer year = null;
	public List<Integer> yearValues = null;
	public QueryOperEnum yearOper = null;
	/** Month */
	public Integer month = null;
	public List<Integer> monthValues = null;
	public QueryOperEnum monthOper = null;
	/** Serial Number */
	public Integer serialNum = null;
	public List<Integer> serialNumValues = null;
	public QueryOperEnum serialNumOper = null;
	/** Create Time */
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	/** Update Time */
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
	/** Business Key */
	public String businessKey = null;
	public List<String> businessKeyValues = null;
	public QueryOperEnum businessKeyOper = null;

	public Account createUserEbo;
	public Account updateUserEbo;

	public TenantMember createUserMemberEbo;
	public TenantMember updateUserMemberEbo;

	public String createUserUid;
	public String updateUserUid;

	/**
	 * Protected, so only subclasses can be built. It sets the inherited orderBy to the empty
	 * string and ascendant to true as the starting sort settings.
	 */
	protected BusinessKeyCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

}
