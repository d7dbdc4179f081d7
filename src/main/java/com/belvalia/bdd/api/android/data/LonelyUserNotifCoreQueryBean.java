/*
 * Describes a search over LonelyUserNotif rows. Each column has three slots: a single value, a
 * list of values and a QueryOperEnum operator. The two time columns also take From/To bounds.
 * Every filter starts null, and the user fields mirror those on the entity.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class LonelyUserNotifCoreQueryBean extends BaseQueryBean {
	public Integer notifOid = null;
	public List<Integer> notifOidValues = null;
	public QueryOperEnum notifOidOper = null;
	public Integer days = null;
	public List<Integer> daysValues = null;
	public QueryOperEnum daysOper = null;
	public BrandTypeEnum brandType = null;
	public List<BrandTypeEnum> brandTypeValues = null;
	public QueryOperEnum brandTypeOper = null;
	public String content = null;
	public List<String> contentValues = null;
	public QueryOperEnum contentOper = null;
	public Boolean enable = null;
	public List<Boolean> enableValues = null;
	public QueryOperEnum enableOper = null;
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	/**
	 * The From/To pair bounds createTime as a range, kept apart from the exact value and the value
	 * list; all three start null.
	 */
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

	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public String createUserUid;
	public Account updateUserEbo;
	public TenantMember updateUserMemberEbo;
	public String updateUserUid;

	/**
	 * Fills the inherited ordering fields: an empty orderBy names no column, and ascendant starts
	 * true.
	 */
	protected LonelyUserNotifCoreQueryBean()
	{
		this.orderBy = "";
		this.ascendant = true;
	}
}
