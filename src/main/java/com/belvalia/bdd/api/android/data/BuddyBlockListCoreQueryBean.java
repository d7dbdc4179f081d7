/*
 * Holds query criteria for block-list rows as public, mutable fields that callers fill in
 * directly. Columns are grouped in threes: a single value, a list of values and a QueryOperEnum,
 * all null until set; the createTime group also has From and To dates. Account, TenantMember and
 * uid fields for the creating and buddy users sit alongside the criteria. The protected
 * constructor means only subclasses such as BuddyBlockListQueryBean can be created, and it presets
 * the ordering fields inherited from BaseQueryBean.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class BuddyBlockListCoreQueryBean extends BaseQueryBean {

	/**
	 * The scalar, list and operator of a group are independent fields; nothing here keeps them
	 * consistent, so setting one does not clear the others.
	 */
	public Integer						blockOid								= null;
	public List<Integer>			blockOidValues			= null;
	public QueryOperEnum	blockOidOper				= null;

	public String									uid								= null;
	public List<String>						uidValues				= null;
	public QueryOperEnum					uidOper					= null;

	public BrandTypeEnum					brandType				= null;
	public List<BrandTypeEnum>				brandTypeValues			= null;
	public QueryOperEnum					brandTypeOper			= null;

	public String									buddyUid				= null;
	public List<String>						buddyUidValues			= null;
	public QueryOperEnum					buddyUidOper			= null;

	public String									remark					= null;
	public List<String>						remarkValues			= null;
	public QueryOperEnum					remarkOper				= null;

	public Integer						createUserOid							= null;
	public List<Integer>			createUserOidValues		= null;
	public QueryOperEnum	createUserOidOper		= null;

	public Date										createTime				= null;
	public List<Date>							createTimeValues= null;
    /**
     * Only this Date column has From and To fields, a pair of range bounds next to the scalar and
     * list forms.
     */
    public Date								  createTimeFrom			= null;
    public Date								  createTimeTo				= null;
	public QueryOperEnum					createTimeOper	= null;

	public Integer						buddyUserOid							= null;
	public List<Integer>			buddyUserOidValues	= null;
	public QueryOperEnum	buddyUserOidOper	= null;

	public String									buddyAlias				= null;
	public List<String>						buddyAliasValues= null;
	public QueryOperEnum					buddyAliasOper	= null;

	public BuddyStatusEnum				buddyStatus				= null;
	public List<BuddyStatusEnum>	  buddyStatusValues	= null;
	public QueryOperEnum				  buddyStatusOper		= null;

	/**
	 * These reference fields have no initializer, so they are null by Java default, the same as
	 * the explicitly nulled criteria above.
	 */
	public Account						createUserEbo;
	public TenantMember			createUserMemberEbo;
	public String									createUserUid;

	public Account						buddyUserEbo;
	public TenantMember			buddyUserMemberEbo;
	public String									buddyUserUid;

    /**
     * Sets orderBy to an empty string and ascendant to true. A caller wanting another order must
     * overwrite these inherited fields after construction.
     */
    protected BuddyBlockListCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
