/*
 * Carries search criteria for options, using the same field names as OptionCoreEbo; every
 * criterion stays null until a caller sets it. Most fields have a single value, a list of values
 * and a QueryOperEnum operator, and the two date fields add From and To bounds. A nested
 * PollQueryBean and the user account, member and uid fields sit alongside. Sort settings come from
 * orderBy and ascendant, which are inherited from BaseQueryBean.
 */
package com.cydador.bdp.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class OptionCoreQueryBean extends BaseQueryBean {
    /**
     * Protected, so outside this package instances come from a subclass such as OptionQueryBean;
     * orderBy starts empty and ascendant starts true.
     */
    protected OptionCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }

    public Integer optionOid = null;
    public List<Integer> optionOidValues = null;
    public QueryOperEnum optionOidOper = null;

    public Integer pollOid = null;
    public List<Integer> pollOidValues = null;
    public QueryOperEnum pollOidOper = null;

    public String subject = null;
    public List<String> subjectValues = null;
    public QueryOperEnum subjectOper = null;

    public T3File image = null;
    public List<T3File> imageValues = null;
    public QueryOperEnum imageOper = null;

    public Integer displayOrder = null;
    public List<Integer> displayOrderValues = null;
    public QueryOperEnum displayOrderOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * Bounds for a createTime range, beside the single value and the value list.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    public Integer endVoteCnt = null;
    public List<Integer> endVoteCntValues = null;
    public QueryOperEnum endVoteCntOper = null;

    public Boolean winner = null;
    public List<Boolean> winnerValues = null;
    public QueryOperEnum winnerOper = null;

    public OptionTypeEnum type = null;
    public List<OptionTypeEnum> typeValues = null;
    public QueryOperEnum typeOper = null;

    public Integer voteCnt = null;
    public List<Integer> voteCntValues = null;
    public QueryOperEnum voteCntOper = null;

    /**
     * Typed as String here, while OptionCoreEbo holds voterOidList as a List of Integer.
     */
    public String voterOidList = null;
    public List<String> voterOidListValues = null;
    public QueryOperEnum voterOidListOper = null;

    public Boolean myVoted = null;
    public List<Boolean> myVotedValues = null;
    public QueryOperEnum myVotedOper = null;

    /**
     * Criteria for the owning poll, nested as a separate query bean.
     */
    public PollQueryBean pollSqb = null;

    public Account createUserEbo;
    public Account updateUserEbo;
    public TenantMember createUserMemberEbo;
    public TenantMember updateUserMemberEbo;
    public String createUserUid;
    public String updateUserUid;
}
