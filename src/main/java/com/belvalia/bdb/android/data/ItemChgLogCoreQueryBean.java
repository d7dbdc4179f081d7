/*
 * Holds search criteria for item change log records as public, mutable fields that callers fill in
 * before passing the bean on. Most criteria come as a triple: a single value, a list of values and
 * a QueryOperEnum operator. The log time also has a from/to pair. The pay and create users carry
 * extra Account, TenantMember and uid fields, and a nested BillQueryBean holds criteria on the
 * related bill.
 */
package com.belvalia.bdb.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

@SuppressWarnings("serial")
public abstract class ItemChgLogCoreQueryBean extends BaseQueryBean {
	/**
	 * Every criterion field starts null, and nothing here checks that the value, list and operator
	 * of a triple agree, so any mix can be set.
	 */
	public Integer logOid = null;
	public List<Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;

	public Integer itemOid = null;
	public List<Integer> itemOidValues = null;
	public QueryOperEnum itemOidOper = null;

	public Integer billOid = null;
	public List<Integer> billOidValues = null;
	public QueryOperEnum billOidOper = null;

	public Integer payUserOid = null;
	public List<Integer> payUserOidValues = null;
	public QueryOperEnum payUserOidOper = null;
	//此处追加目标物件的UID...
	public Account payUserEbo;
	public TenantMember payUserMemberEbo;
	public String       payUserUid;

	public String subject = null;
	public List<String> subjectValues = null;
	public QueryOperEnum subjectOper = null;

	public Money subTotal = null;
	public List<Money> subTotalValues = null;
	public QueryOperEnum subTotalOper = null;

	public ItemStatusEnum itemStatus = null;
	public List<ItemStatusEnum> itemStatusValues = null;
	public QueryOperEnum itemStatusOper = null;

	public ReceiveStatusEnum receiveStatus = null;
	public List<ReceiveStatusEnum> receiveStatusValues = null;
	public QueryOperEnum receiveStatusOper = null;

	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	//此处追加目标物件的UID...
	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public String       createUserUid;

	public Date logTime = null;
	public List<Date> logTimeValues = null;
	public Date logTimeFrom = null;
	public Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;

	public BillQueryBean billSqb = null;

	/**
	 * Runs after the base constructor, so the empty orderBy and ascendant true set here replace
	 * whatever the base set.
	 */
	protected ItemChgLogCoreQueryBean() {
		super();
		this.orderBy = "";
		this.ascendant=true;
	}
}
