/*
 * Filter criteria for querying OptionUserMap records. Each of the ten columns gets a single value,
 * a list of values and a QueryOperEnum, and the voteTime and createTime dates also get From and To
 * bounds. Beyond the columns, it carries user reference slots plus nested PollQueryBean and
 * OptionQueryBean criteria in pollSqb and optionSqb. Every field starts null, and the abstract
 * class is instantiated through OptionUserMapQueryBean.
 */
package com.cydador.bdp.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class OptionUserMapCoreQueryBean extends BaseQueryBean {

    //@@column

    public java.lang.Integer mapOid = null;

    public java.util.List<java.lang.Integer> mapOidValues = null;

    public QueryOperEnum mapOidOper = null;

    public java.lang.Integer pollOid = null;

    public java.util.List<java.lang.Integer> pollOidValues = null;

    public QueryOperEnum pollOidOper = null;

    public java.lang.Integer optionOid = null;

    public java.util.List<java.lang.Integer> optionOidValues = null;

    public QueryOperEnum optionOidOper = null;

    public java.lang.Integer userOid = null;

    public java.util.List<java.lang.Integer> userOidValues = null;

    public QueryOperEnum userOidOper = null;

    public java.lang.String uid = null;

    public java.util.List<java.lang.String> uidValues = null;

    public QueryOperEnum uidOper = null;

    public java.util.Date voteTime = null;

    public java.util.List<java.util.Date> voteTimeValues = null;

    /**
     * voteTime has three forms of criterion here: a single date, a list, and the From/To pair.
     * Each is an independent field that defaults to null, so setting one leaves the others
     * untouched.
     */
    public java.util.Date voteTimeFrom = null;

    public java.util.Date voteTimeTo = null;

    public QueryOperEnum voteTimeOper = null;

    public java.lang.Integer createUserOid = null;

    public java.util.List<java.lang.Integer> createUserOidValues = null;

    public QueryOperEnum createUserOidOper = null;

    public java.util.Date createTime = null;

    public java.util.List<java.util.Date> createTimeValues = null;

    public java.util.Date createTimeFrom = null;

    public java.util.Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    public java.lang.String userNickName = null;

    public java.util.List<java.lang.String> userNickNameValues = null;

    public QueryOperEnum userNickNameOper = null;

    public com.cydador.bdp.android.data.MemberTypeEnum pollMemberType = null;

    public java.util.List<com.cydador.bdp.android.data.MemberTypeEnum> pollMemberTypeValues = null;

    public QueryOperEnum pollMemberTypeOper = null;

    ////@@eref

    /** Account (ref) */
    public com.ralvovo.ama.data.Account createUserEbo;

    /** TenantMember (ref) */
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

    /** Account (ref) Ref key */
    public java.lang.String createUserUid;

    /** Account (ref) */
    public com.ralvovo.ama.data.Account userEbo;

    /** TenantMember (ref) */
    public com.ralvovo.ama.data.TenantMember userMemberEbo;

    /** Account (ref) Ref key */
    public java.lang.String userUid;

    /** Poll (fb) (ref) */
    public PollQueryBean pollSqb = null;

    //@@fbref

    /** Option (fb) */
    public OptionQueryBean optionSqb = null;

    /**
     * Protected, so only subclasses such as OptionUserMapQueryBean construct it. It presets the
     * inherited orderBy to an empty string and ascendant to true.
     */
    protected OptionUserMapCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
