/*
 * Describes a query over branch office records. Each queryable column appears as a trio: a single
 * value, a list of values and a QueryOperEnum operator, all null by default. createTime and
 * updateTime also take From and To bounds, and companySqb can hold a CompanyQueryBean. The
 * protected constructor sets the inherited orderBy to the empty string and ascendant to true.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class BranchOfficeCoreQueryBean
	extends BaseQueryBean
{
	/**
	 * The creator and updater account and member objects sit beside the column filters but have no
	 * values list or operator of their own.
	 */
	public String createAccountUid;
	public Account createAccountEbo;
	public TenantMember createAccountMemberEbo;
	public String updateAccountUid;
	public Account updateAccountEbo;
	public TenantMember updateAccountMemberEbo;



	public Integer branchOid = null;
	public List<Integer> branchOidValues = null;
	public QueryOperEnum branchOidOper = null;


	public Integer companyOid = null;
	public List<Integer> companyOidValues = null;
	public QueryOperEnum companyOidOper = null;


	public String name = null;
	public List<String> nameValues = null;
	public QueryOperEnum nameOper = null;


	public String logoFileName = null;
	public List<String> logoFileNameValues = null;
	public QueryOperEnum logoFileNameOper = null;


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


	public String webUrl = null;
	public List<String> webUrlValues = null;
	public QueryOperEnum webUrlOper = null;


	public String address = null;
	public List<String> addressValues = null;
	public QueryOperEnum addressOper = null;


	public String ctcName = null;
	public List<String> ctcNameValues = null;
	public QueryOperEnum ctcNameOper = null;


	public String ctcEmail = null;
	public List<String> ctcEmailValues = null;
	public QueryOperEnum ctcEmailOper = null;


	public String ctcPhone = null;
	public List<String> ctcPhoneValues = null;
	public QueryOperEnum ctcPhoneOper = null;


	public String ctcPhoneExt = null;
	public List<String> ctcPhoneExtValues = null;
	public QueryOperEnum ctcPhoneExtOper = null;


	public StateEnum state = null;
	public List<StateEnum> stateValues = null;
	public QueryOperEnum stateOper = null;


	public Integer empNum = null;
	public List<Integer> empNumValues = null;
	public QueryOperEnum empNumOper = null;


	public Integer createAccountOid = null;
	public List<Integer> createAccountOidValues = null;
	public QueryOperEnum createAccountOidOper = null;


	public Integer updateAccountOid = null;
	public List<Integer> updateAccountOidValues = null;
	public QueryOperEnum updateAccountOidOper = null;


	/**
	 * Besides the single value and the list, this date column takes From and To bounds, making
	 * four inputs next to its operator.
	 */
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;


	/**
	 * Has the same shape as createTime: value, list, From, To and operator.
	 */
	public Date updateTime = null;
	public List<Date> updateTimeValues = null;
	public Date updateTimeFrom = null;
	public Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;


	public Boolean deleted = null;
	public List<Boolean> deletedValues = null;
	public QueryOperEnum deletedOper = null;


	public String fullPhone = null;
	public List<String> fullPhoneValues = null;
	public QueryOperEnum fullPhoneOper = null;


	public String fullCtcPhone = null;
	public List<String> fullCtcPhoneValues = null;
	public QueryOperEnum fullCtcPhoneOper = null;


	public Boolean isEmpty = null;
	public List<Boolean> isEmptyValues = null;
	public QueryOperEnum isEmptyOper = null;

	/**
	 * Stays null unless a caller sets it.
	 */
	public CompanyQueryBean companySqb = null;

	
	/**
	 * Protected because the class is abstract; BranchOfficeQueryBean is the concrete subclass. The
	 * sort starts with an empty orderBy and ascendant set to true.
	 */
	protected BranchOfficeCoreQueryBean(){
	 	orderBy = "";
	 	ascendant = true;
	}
}
