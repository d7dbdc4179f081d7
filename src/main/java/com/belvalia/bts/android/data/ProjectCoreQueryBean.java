/*
 * Holds search criteria for projects, mirroring the project entity's fields. Most properties come
 * as a triple: a single value, a list of values and a QueryOperEnum operator. Date and time
 * properties add From and To bounds. All criteria start null, and the protected constructor
 * presets the inherited ordering fields for subclasses such as ProjectQueryBean.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

abstract public class ProjectCoreQueryBean extends BaseQueryBean {
    /**
     * Example triple: prjOid holds one value, prjOidValues several, and prjOidOper the comparison;
     * this class only stores them.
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
     * Unlike the entity's List<Integer>, mgrEmpOids is a String criterion here, as are memberList
     * and members below.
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
     * From and To give a date range alongside the single value and the value list.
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
    public Date statusChgTime = null;
    public List<Date> statusChgTimeValues = null;
    public Date statusChgTimeFrom = null;
    public Date statusChgTimeTo = null;
    public QueryOperEnum statusChgTimeOper = null;
    /**
     * The Account and TenantMember objects and the uid strings have no Values or Oper companions.
     */
    public Account createUserEbo;
    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public Account updateUserEbo;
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
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;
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
     * Nested criteria of the same kind, held for the parent project.
     */
    public ProjectQueryBean parentPrjSqb = null;

/**
 * Protected, so only subclasses are instantiated; sets orderBy to an empty string and ascendant to
 * true, both inherited from BaseQueryBean.
 */
protected ProjectCoreQueryBean() {
    orderBy = "";
    ascendant = true;
}
}
