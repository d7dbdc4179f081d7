/*
 * Collects optional filter criteria for event invitee queries as public fields, each starting as
 * null. Most attributes use three fields: a single value, a java.util.List of values and a
 * QueryOperEnum. Date attributes add From and To fields as well. Further fields hold Account,
 * TenantMember and EventQueryBean objects for linked users and the event, beside user uid strings.
 * The class is abstract with a protected constructor, so callers create EventInviteeQueryBean, and
 * construction fixes the inherited sort settings to an empty orderBy in ascending order.
 */
package com.cydador.evt.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;

/**
 * Abstract, so only subclasses such as EventInviteeQueryBean can be created; fields are public and
 * are set directly, since there are no setters.
 */
abstract public class EventInviteeCoreQueryBean extends BaseQueryBean
{
    /**
     * All three version fields share one prefix, a pattern repeated for every attribute below, so
     * a new attribute needs its scalar, list and operator fields added together.
     */
    public Integer version = null;
    public java.util.List<Integer> versionValues = null;
    public QueryOperEnum versionOper = null;
    public Integer inviteeOid = null;
    public java.util.List<Integer> inviteeOidValues = null;
    public QueryOperEnum inviteeOidOper = null;
    public Integer eventOid = null;
    public java.util.List<Integer> eventOidValues = null;
    public QueryOperEnum eventOidOper = null;
    public Integer userOid = null;
    public java.util.List<Integer> userOidValues = null;
    public QueryOperEnum userOidOper = null;
    public String uid = null;
    public java.util.List<String> uidValues = null;
    public QueryOperEnum uidOper = null;
    /**
     * Typed with ReplyTypeEnum, whose getEnum accepts codes 0 to 4; NotReply is code 0, so a reply
     * criterion can match invitees who have not answered.
     */
    public ReplyTypeEnum replyType = null;
    public java.util.List<ReplyTypeEnum> replyTypeValues = null;
    public QueryOperEnum replyTypeOper = null;
    /**
     * Date attributes carry From and To bound fields beside the single value and the list; each of
     * the four starts as null, like every other criterion.
     */
    public Date createTime = null;
    public java.util.List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public Date updateTime = null;
    public java.util.List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;
    public ReminderTypeEnum reminderType = null;
    public java.util.List<ReminderTypeEnum> reminderTypeValues = null;
    public QueryOperEnum reminderTypeOper = null;
    public Date remindUpdateTime = null;
    public java.util.List<Date> remindUpdateTimeValues = null;
    public Date remindUpdateTimeFrom = null;
    public Date remindUpdateTimeTo = null;
    public QueryOperEnum remindUpdateTimeOper = null;
    public Integer createUserOid = null;
    public java.util.List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public Integer updateUserOid = null;
    public java.util.List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;
    public String itemId = null;
    public java.util.List<String> itemIdValues = null;
    public QueryOperEnum itemIdOper = null;
    public Date replyTime = null;
    public java.util.List<Date> replyTimeValues = null;
    public Date replyTimeFrom = null;
    public Date replyTimeTo = null;
    public QueryOperEnum replyTimeOper = null;
    public Date eventStartTime = null;
    public java.util.List<Date> eventStartTimeValues = null;
    public Date eventStartTimeFrom = null;
    public Date eventStartTimeTo = null;
    public QueryOperEnum eventStartTimeOper = null;
    /**
     * Boolean criteria use the wrapper type, so an unset null stays distinct from a real false.
     */
    public Boolean isCollaborator = null;
    public java.util.List<Boolean> isCollaboratorValues = null;
    public QueryOperEnum isCollaboratorOper = null;
    public Date lastUpdateTime = null;
    public java.util.List<Date> lastUpdateTimeValues = null;
    public Date lastUpdateTimeFrom = null;
    public Date lastUpdateTimeTo = null;
    public QueryOperEnum lastUpdateTimeOper = null;
    public Boolean canUpdate = null;
    public java.util.List<Boolean> canUpdateValues = null;
    public QueryOperEnum canUpdateOper = null;
    public Boolean canDelete = null;
    public java.util.List<Boolean> canDeleteValues = null;
    public QueryOperEnum canDeleteOper = null;
    public Boolean canReply = null;
    public java.util.List<Boolean> canReplyValues = null;
    public QueryOperEnum canReplyOper = null;
    public String hostName = null;
    public java.util.List<String> hostNameValues = null;
    public QueryOperEnum hostNameOper = null;
    public Integer hostUserOid = null;
    public java.util.List<Integer> hostUserOidValues = null;
    public QueryOperEnum hostUserOidOper = null;
    public Integer goingCnt = null;
    public java.util.List<Integer> goingCntValues = null;
    public QueryOperEnum goingCntOper = null;
    public Integer notGoingCnt = null;
    public java.util.List<Integer> notGoingCntValues = null;
    public QueryOperEnum notGoingCntOper = null;
    public Integer notReplyCnt = null;
    public java.util.List<Integer> notReplyCntValues = null;
    public QueryOperEnum notReplyCntOper = null;
    public Integer inviteeUserOid = null;
    public java.util.List<Integer> inviteeUserOidValues = null;
    public QueryOperEnum inviteeUserOidOper = null;
    public String inviteeName = null;
    public java.util.List<String> inviteeNameValues = null;
    public QueryOperEnum inviteeNameOper = null;
    public String email = null;
    public java.util.List<String> emailValues = null;
    public QueryOperEnum emailOper = null;
    public String activityContent = null;
    public java.util.List<String> activityContentValues = null;
    public QueryOperEnum activityContentOper = null;
    public String activityUuid = null;
    public java.util.List<String> activityUuidValues = null;
    public QueryOperEnum activityUuidOper = null;
    public String tid = null;
    public java.util.List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    public String tenantName = null;
    public java.util.List<String> tenantNameValues = null;
    public QueryOperEnum tenantNameOper = null;
    public String highlight = null;
    public java.util.List<String> highlightValues = null;
    public QueryOperEnum highlightOper = null;
    public Boolean isRead = null;
    public java.util.List<Boolean> isReadValues = null;
    public QueryOperEnum isReadOper = null;

    /**
     * Linked-user criteria come as an Account object plus a uid string for each of five roles:
     * user, create user, update user, host user and invitee user.
     */
    public Account userEbo = null;
    public String userUid = null;
    public Account createUserEbo = null;
    public String createUserUid = null;
    public Account updateUserEbo = null;
    public String updateUserUid = null;
    public Account hostUserEbo = null;
    public String hostUserUid = null;
    public Account inviteeUserEbo = null;
    public String inviteeUserUid = null;

    /**
     * TenantMember fields cover the same five roles as the Account and uid pairs above.
     */
    public TenantMember userMemberEbo = null;
    public TenantMember createUserMemberEbo = null;
    public TenantMember updateUserMemberEbo = null;
    public TenantMember hostUserMemberEbo = null;
    public TenantMember inviteeUserMemberEbo = null;
    /**
     * Nested query bean for criteria on the invitee's event.
     */
    public EventQueryBean eventSqb = null;

    /**
     * super() runs first, so the two assignments below override whatever BaseQueryBean's
     * constructor sets for sorting.
     */
    protected EventInviteeCoreQueryBean()
    {
        super();
        // Empty string rather than null, so orderBy is non-null from construction.
        this.orderBy = "";
        // Ascending by default; set ascendant to false after construction to reverse the order.
        this.ascendant = true;
    }
}
