/*
 * Describes a search over LonelyUserNotifL10N rows. Each column has a single value, a list of
 * values and a QueryOperEnum operator, and both time columns also take From/To bounds. notifSqb
 * lets one query carry a nested LonelyUserNotifQueryBean whose filters apply to the parent
 * notification.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class LonelyUserNotifL10NCoreQueryBean extends BaseQueryBean {
	public Integer localeOid = null;
	public List<Integer> localeOidValues = null;
	public QueryOperEnum localeOidOper = null;
	public Integer notifOid = null;
	public List<Integer> notifOidValues = null;
	public QueryOperEnum notifOidOper = null;
	public LocaleEnum localeVal = null;
	public List<LocaleEnum> localeValValues = null;
	public QueryOperEnum localeValOper = null;
	public String content = null;
	public List<String> contentValues = null;
	public QueryOperEnum contentOper = null;
	public Boolean enable = null;
	public List<Boolean> enableValues = null;
	public QueryOperEnum enableOper = null;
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

	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public String createUserUid;
	public Account updateUserEbo;
	public TenantMember updateUserMemberEbo;
	public String updateUserUid;
	/**
	 * Starts null; when set, it holds its own complete set of column filters and ordering for the
	 * parent notification.
	 */
	public LonelyUserNotifQueryBean notifSqb = null;

	/**
	 * Fills the inherited ordering fields: an empty orderBy names no column, and ascendant starts
	 * true.
	 */
	protected LonelyUserNotifL10NCoreQueryBean()
	{
		this.orderBy = "";
		this.ascendant = true;
	}
}
