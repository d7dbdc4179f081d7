/*
 * Describes a filter over Project rows for the query layer, as public fields set directly by
 * callers. Each column has three fields: a single value, a list of values, and a QueryOperEnum
 * saying how to compare them. Date and time columns also have From and To bounds for ranges.
 * parentPrjSqb nests a second filter that applies to the parent project.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class ProjectCoreQueryBean extends BaseQueryBean {
	/**
	 * Column filter: prjOid is the single value, prjOidValues the list, and prjOidOper the
	 * operator that combines them with the column. All stay null when the column is not filtered.
	 */
	public Integer prjOid = null;

	public List<Integer> prjOidValues = null;

	public QueryOperEnum prjOidOper = null;

	public Integer parentOid = null;

	public List<Integer> parentOidValues = null;

	public QueryOperEnum parentOidOper = null;

	public String prjId = null;

	public List<String> prjIdValues = null;

	public QueryOperEnum prjIdOper = null;

	public String prjName = null;

	public List<String> prjNameValues = null;

	public QueryOperEnum prjNameOper = null;

	public String prjDesc = null;

	public List<String> prjDescValues = null;

	public QueryOperEnum prjDescOper = null;

	public PrjStatusEnum status = null;

	public List<PrjStatusEnum> statusValues = null;

	public QueryOperEnum statusOper = null;

	/**
	 * Typed String here, while ProjectCoreEbo holds mgrEmpOids as a list of integers; memberList
	 * and members differ in the same way.
	 */
	public String mgrEmpOids = null;

	public List<String> mgrEmpOidsValues = null;

	public QueryOperEnum mgrEmpOidsOper = null;

	public Integer defWorkingHrs = null;

	public List<Integer> defWorkingHrsValues = null;

	public QueryOperEnum defWorkingHrsOper = null;

	public MemberTypeEnum memberType = null;

	public List<MemberTypeEnum> memberTypeValues = null;

	public QueryOperEnum memberTypeOper = null;

	public CalDate prjStartDate = null;

	public List<CalDate> prjStartDateValues = null;

	/**
	 * Range bounds for prjStartDate; either bound may stay null to leave that side of the range
	 * open.
	 */
	public CalDate prjStartDateFrom = null;

	public CalDate prjStartDateTo = null;

	public QueryOperEnum prjStartDateOper = null;

	public CalDate prjEndDate = null;

	public List<CalDate> prjEndDateValues = null;

	public CalDate prjEndDateFrom = null;

	public CalDate prjEndDateTo = null;

	public QueryOperEnum prjEndDateOper = null;

	public Integer updateEmpOid = null;

	public List<Integer> updateEmpOidValues = null;

	public QueryOperEnum updateEmpOidOper = null;

	/**
	 * statusChgTime, createTime and updateTime each also take From and To bounds, like the CalDate
	 * columns.
	 */
	public Date statusChgTime = null;

	public List<Date> statusChgTimeValues = null;

	public Date statusChgTimeFrom = null;

	public Date statusChgTimeTo = null;

	public QueryOperEnum statusChgTimeOper = null;

	public Integer createUserOid = null;

	public List<Integer> createUserOidValues = null;

	public QueryOperEnum createUserOidOper = null;

	public Integer updateUserOid = null;

	public List<Integer> updateUserOidValues = null;

	public QueryOperEnum updateUserOidOper = null;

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

	public String parentPrjName = null;

	public List<String> parentPrjNameValues = null;

	public QueryOperEnum parentPrjNameOper = null;

	public String memberList = null;

	public List<String> memberListValues = null;

	public QueryOperEnum memberListOper = null;

	public String members = null;

	public List<String> membersValues = null;

	public QueryOperEnum membersOper = null;

	/**
	 * Audit user objects are carried alongside the oid filters but have no Values or Oper
	 * companions.
	 */
	public Account createUserEbo;

	public TenantMember createUserMemberEbo;

	public String createUserUid;

	public Account updateUserEbo;

	public TenantMember updateUserMemberEbo;

	public String updateUserUid;

	/**
	 * Default ordering is an empty orderBy with ascendant true, both inherited from BaseQueryBean;
	 * callers override them per query.
	 */
	protected ProjectCoreQueryBean() {
		this.orderBy = "";
		this.ascendant = true;
	}

	/**
	 * Nested filter on the parent project; null means no condition on the parent.
	 */
	public ProjectQueryBean parentPrjSqb = null;

}
