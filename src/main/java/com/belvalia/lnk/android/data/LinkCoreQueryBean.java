/*
 * Carries filter criteria for link records. Each link column has a single value, a list of values
 * and a QueryOperEnum operator, and date columns also have From and To bounds. Every criterion
 * starts null, and the constructor only sets the inherited ordering to an empty orderBy in
 * ascending order. LinkQueryBean is the concrete subclass that the list argument holders carry.
 */
package com.belvalia.lnk.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class LinkCoreQueryBean extends BaseQueryBean {
    /**
     * Columns follow the same order as the fields of LinkCoreEbo, and each one appears as a value,
     * a Values list and an Oper field.
     */
    public Integer linkOid = null;

    public List<Integer> linkOidValues = null;

    public QueryOperEnum linkOidOper = null;

    public String subject = null;

    public List<String> subjectValues = null;

    public QueryOperEnum subjectOper = null;

    public String url = null;

    public List<String> urlValues = null;

    public QueryOperEnum urlOper = null;

    public Integer createUserOid = null;

    public List<Integer> createUserOidValues = null;

    public QueryOperEnum createUserOidOper = null;

    public Date createTime = null;

    public List<Date> createTimeValues = null;

    /**
     * createTime is the first date column; like updateTime, lastUpdateTime and pinTime, it adds
     * From and To fields beside the single value and the list.
     */
    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;

    public List<Date> updateTimeValues = null;

    public Date updateTimeFrom = null;

    public Date updateTimeTo = null;

    public QueryOperEnum updateTimeOper = null;

    public Date lastUpdateTime = null;

    public List<Date> lastUpdateTimeValues = null;

    public Date lastUpdateTimeFrom = null;

    public Date lastUpdateTimeTo = null;

    public QueryOperEnum lastUpdateTimeOper = null;

    /**
     * previewUrlFile holds a T3File object rather than a plain value, and its Values list holds
     * T3File objects.
     */
    public T3File previewUrlFile = null;

    public List<T3File> previewUrlFileValues = null;

    public QueryOperEnum previewUrlFileOper = null;

    public Integer version = null;

    public List<Integer> versionValues = null;

    public QueryOperEnum versionOper = null;

    /**
     * Enum columns take lists of the same enum type; for example, tenantTypeValues holds
     * TenantTypeEnum constants.
     */
    public TenantTypeEnum tenantType = null;

    public List<TenantTypeEnum> tenantTypeValues = null;

    public QueryOperEnum tenantTypeOper = null;

    public String itemId = null;

    public List<String> itemIdValues = null;

    public QueryOperEnum itemIdOper = null;

    public Integer itemSeq = null;

    public List<Integer> itemSeqValues = null;

    public QueryOperEnum itemSeqOper = null;

    public MemberTypeEnum memberType = null;

    public List<MemberTypeEnum> memberTypeValues = null;

    public QueryOperEnum memberTypeOper = null;

    public Date pinTime = null;

    public List<Date> pinTimeValues = null;

    public Date pinTimeFrom = null;

    public Date pinTimeTo = null;

    public QueryOperEnum pinTimeOper = null;

    public Integer likeCnt = null;

    public List<Integer> likeCntValues = null;

    public QueryOperEnum likeCntOper = null;

    public Integer commentCnt = null;

    public List<Integer> commentCntValues = null;

    public QueryOperEnum commentCntOper = null;

    /**
     * Boolean columns such as isLike still get a Values list and an operator, the same as numeric
     * columns.
     */
    public Boolean isLike = null;

    public List<Boolean> isLikeValues = null;

    public QueryOperEnum isLikeOper = null;

    public Boolean isComment = null;

    public List<Boolean> isCommentValues = null;

    public QueryOperEnum isCommentOper = null;

    public Integer readCnt = null;

    public List<Integer> readCntValues = null;

    public QueryOperEnum readCntOper = null;

    public Boolean isRead = null;

    public List<Boolean> isReadValues = null;

    public QueryOperEnum isReadOper = null;

    public Integer memberCnt = null;

    public List<Integer> memberCntValues = null;

    public QueryOperEnum memberCntOper = null;

    public String activityUuid = null;

    public List<String> activityUuidValues = null;

    public QueryOperEnum activityUuidOper = null;

    public String tid = null;

    public List<String> tidValues = null;

    public QueryOperEnum tidOper = null;

    public String tenantName = null;

    public List<String> tenantNameValues = null;

    public QueryOperEnum tenantNameOper = null;

    public String highlight = null;

    public List<String> highlightValues = null;

    public QueryOperEnum highlightOper = null;

    public Boolean passNotice = null;

    public List<Boolean> passNoticeValues = null;

    public QueryOperEnum passNoticeOper = null;

    public String helpUrl = null;

    public List<String> helpUrlValues = null;

    public QueryOperEnum helpUrlOper = null;

    public Boolean urlChanged = null;

    public List<Boolean> urlChangedValues = null;

    public QueryOperEnum urlChangedOper = null;

    /**
     * The creator account, member record and uid have no list or operator fields, unlike every
     * column above, and they have no initializer, so they start null.
     */
    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public String createUserUid;

    /**
     * Being protected, it lets only subclasses such as LinkQueryBean or code in this package
     * create instances; orderBy and ascendant are fields of BaseQueryBean.
     */
    protected LinkCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
