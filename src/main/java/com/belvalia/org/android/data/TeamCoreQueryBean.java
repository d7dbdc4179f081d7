/*
 * Carries search criteria for teams. For most team fields it holds a single value, a list of
 * values and a QueryOperEnum operator, and the two timestamps also get From and To bounds. Fields
 * left null are unset, and turning them into a query is left to the inherited BaseQueryBean
 * handling outside this class. TeamQueryBean is the concrete type, and the two nested query beans
 * at the end carry criteria for the parent team and the manager.
 */
package com.belvalia.org.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class TeamCoreQueryBean extends BaseQueryBean {
    public Integer teamOid = null;
    public List<Integer> teamOidValues = null;
    public QueryOperEnum teamOidOper = null;

    public Integer parentTeamOid = null;
    public List<Integer> parentTeamOidValues = null;
    public QueryOperEnum parentTeamOidOper = null;

    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;

    public Integer managerUserOid = null;
    public List<Integer> managerUserOidValues = null;
    public QueryOperEnum managerUserOidOper = null;

    public TeamStateEnum state = null;
    public List<TeamStateEnum> stateValues = null;
    public QueryOperEnum stateOper = null;

    public Integer memberCnt = null;
    public List<Integer> memberCntValues = null;
    public QueryOperEnum memberCntOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * createTimeFrom and createTimeTo bound a range on the creation time, alongside the single
     * value and the value list.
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

    /**
     * The user uids and the user objects below have no value list or operator, unlike the numeric
     * and text fields around them.
     */
    public String createUserUid = null;

    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;

    public String updateUserUid = null;

    public Account createUserEbo = null;

    public Account updateUserEbo = null;

    public TenantMember createUserMemberEbo = null;

    public TenantMember updateUserMemberEbo = null;

    public String managerName = null;
    public List<String> managerNameValues = null;
    public QueryOperEnum managerNameOper = null;

    public Integer memberCntIncChild = null;
    public List<Integer> memberCntIncChildValues = null;
    public QueryOperEnum memberCntIncChildOper = null;

    public String managerUid = null;
    public List<String> managerUidValues = null;
    public QueryOperEnum managerUidOper = null;

    public String childTeamList = null;
    public List<String> childTeamListValues = null;
    public QueryOperEnum childTeamListOper = null;

    /**
     * Nested criteria for related records: a TeamQueryBean for the parent team and an
     * OrgMemberQueryBean for the manager; both stay null unless set.
     */
    public TeamQueryBean parentTeamSqb = null;

    public OrgMemberQueryBean managerSqb = null;

    /**
     * Protected, so only subclasses such as TeamQueryBean are created; it sets the inherited sort
     * fields to an empty orderBy and ascending order.
     */
    protected TeamCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
