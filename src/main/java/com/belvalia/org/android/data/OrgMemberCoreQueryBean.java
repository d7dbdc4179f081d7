/*
 * Query criteria for organization members: each filterable column has a single value, a list of
 * values and an operator field, all null until set, plus a nested team query. The constructor sets
 * the inherited ordering to an empty orderBy with ascending direction.
 */
package com.belvalia.org.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.List;

public abstract class OrgMemberCoreQueryBean extends BaseQueryBean {

    public Integer userOid = null;

    /**
     * Companion to userOid for multi-value matching, while userOidOper holds the operator for this
     * column; the other columns follow the same value, Values, Oper pattern.
     */
    public List<Integer> userOidValues = null;

    public QueryOperEnum userOidOper = null;

    public Integer teamOid = null;

    public List<Integer> teamOidValues = null;

    public QueryOperEnum teamOidOper = null;

    public String uid = null;

    public List<String> uidValues = null;

    public QueryOperEnum uidOper = null;

    public String did = null;

    public List<String> didValues = null;

    public QueryOperEnum didOper = null;

    public String name = null;

    public List<String> nameValues = null;

    public QueryOperEnum nameOper = null;

    public String userDispName = null;

    public List<String> userDispNameValues = null;

    public QueryOperEnum userDispNameOper = null;

    public String userTeamName = null;

    public List<String> userTeamNameValues = null;

    public QueryOperEnum userTeamNameOper = null;

    public Boolean designatedApprover = null;

    public List<Boolean> designatedApproverValues = null;

    public QueryOperEnum designatedApproverOper = null;

    public Boolean deleted = null;

    public List<Boolean> deletedValues = null;

    public QueryOperEnum deletedOper = null;

    public T3File photo = null;

    public List<T3File> photoValues = null;

    public QueryOperEnum photoOper = null;

    public String managerName = null;

    public List<String> managerNameValues = null;

    public QueryOperEnum managerNameOper = null;

    public String teamName = null;

    public List<String> teamNameValues = null;

    public QueryOperEnum teamNameOper = null;

    /**
     * Nested criteria for the member's team, null until a team query is attached.
     */
    public TeamQueryBean teamSqb = null;

    @SuppressWarnings("LeakingThisInConstructor")
    protected OrgMemberCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
