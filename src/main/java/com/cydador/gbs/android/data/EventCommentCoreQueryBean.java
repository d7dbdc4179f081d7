/*
 * Abstract query filter for event comments. Each column has a single value, a list of values and a
 * QueryOperEnum, and the three Date columns also have From and To bounds. eventSqb, ansUserSqb and
 * deleteUserSqb hold nested filters for the linked event and the answering and deleting users,
 * while the questioner is carried as an Account, TenantMember and uid with no list or operator.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EventCommentCoreQueryBean extends BaseQueryBean {
    /**
     * Gives every subclass an empty inherited orderBy and ascending order until a caller changes
     * them.
     */
    protected EventCommentCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

    public Integer commentOid = null;
    public List<Integer> commentOidValues = null;
    public QueryOperEnum commentOidOper = null;
    
    public Integer eventOid = null;
    public List<Integer> eventOidValues = null;
    public QueryOperEnum eventOidOper = null;
    
    public String commentQuestion = null;
    public List<String> commentQuestionValues = null;
    public QueryOperEnum commentQuestionOper = null;
    
    public String commentAnswer = null;
    public List<String> commentAnswerValues = null;
    public QueryOperEnum commentAnswerOper = null;
    
    public CommentTypeEnum commentType = null;
    public List<CommentTypeEnum> commentTypeValues = null;
    public QueryOperEnum commentTypeOper = null;
    
    public CommentStateEnum commentState = null;
    public List<CommentStateEnum> commentStateValues = null;
    public QueryOperEnum commentStateOper = null;
    
    public Integer quesUserOid = null;
    public List<Integer> quesUserOidValues = null;
    public QueryOperEnum quesUserOidOper = null;
    
    public Date quesCreateTime = null;
    public List<Date> quesCreateTimeValues = null;
    /**
     * From and To bounds for quesCreateTime, separate from the exact value and value list;
     * ansCreateTime and deleteTime follow the same pattern.
     */
    public Date quesCreateTimeFrom = null;
    public Date quesCreateTimeTo = null;
    public QueryOperEnum quesCreateTimeOper = null;
    
    public Integer ansUserOid = null;
    public List<Integer> ansUserOidValues = null;
    public QueryOperEnum ansUserOidOper = null;
    
    public Date ansCreateTime = null;
    public List<Date> ansCreateTimeValues = null;
    public Date ansCreateTimeFrom = null;
    public Date ansCreateTimeTo = null;
    public QueryOperEnum ansCreateTimeOper = null;
    
    public Integer deleteUserOid = null;
    public List<Integer> deleteUserOidValues = null;
    public QueryOperEnum deleteUserOidOper = null;
    
    public Date deleteTime = null;
    public List<Date> deleteTimeValues = null;
    public Date deleteTimeFrom = null;
    public Date deleteTimeTo = null;
    public QueryOperEnum deleteTimeOper = null;
    
    public Boolean isAnsFromUi = null;
    /**
     * Like the other columns, Boolean ones take a value list as well as a single value and an
     * operator.
     */
    public List<Boolean> isAnsFromUiValues = null;
    public QueryOperEnum isAnsFromUiOper = null;
    
    public Boolean isPublic = null;
    public List<Boolean> isPublicValues = null;
    public QueryOperEnum isPublicOper = null;
    
    public Boolean commentAnswerChanged = null;
    public List<Boolean> commentAnswerChangedValues = null;
    public QueryOperEnum commentAnswerChangedOper = null;
    
    /**
     * Nested filters; both user filters are AccUserQueryBean, one for the answerer and one for the
     * deleter.
     */
    public EventQueryBean eventSqb = null;
    public AccUserQueryBean ansUserSqb = null;
    public AccUserQueryBean deleteUserSqb = null;
    /**
     * Questioner fields have no list or operator, unlike the columns above, and start null.
     */
    public Account quesUserEbo;
    public TenantMember quesUserMemberEbo;
    public String quesUserUid;
}
