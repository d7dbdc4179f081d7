/*
 * Carries one event invitee record: identifiers, reply and reminder state, permission flags, going
 * and not-going counts, and links to related account, member and event objects. All of these are
 * public fields that start null, apart from the table name and an empty file-info map. toString
 * builds a debug string from the scalar fields and does not let an exception escape, because any
 * failure while appending is caught and logged. The related objects, the encoded oid strings, pk
 * and fileInfoMap are left out of that string.
 */
package com.cydador.evt.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import org.slf4j.Logger;

abstract public class EventInviteeCoreEbo extends AmaEbo {
    private static final Logger logger = org.slf4j.LoggerFactory.getLogger(EventInviteeCoreEbo.class);
    public EventInviteePk pk = null;
    /**
     * Starts as EventInvitee and, as an ordinary public field, can be reassigned.
     */
    public String tblName = "EventInvitee";
    public Integer version = null;
    public Integer inviteeOid = null;
    public String inviteeOidEnc = null;
    public Integer eventOid = null;
    public String eventOidEnc = null;
    public Integer userOid = null;
    public String uid = null;
    public ReplyTypeEnum replyType = null;
    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;
    public ReminderTypeEnum reminderType = null;
    public java.util.Date remindUpdateTime = null;
    public Integer createUserOid = null;
    public Integer updateUserOid = null;
    public String itemId = null;
    public java.util.Date replyTime = null;
    public java.util.Date eventStartTime = null;
    public Boolean isCollaborator = null;
    public java.util.Date lastUpdateTime = null;
    public Boolean canUpdate = null;
    public Boolean canDelete = null;
    public Boolean canReply = null;
    public String hostName = null;
    public Integer hostUserOid = null;
    public Integer goingCnt = null;
    public Integer notGoingCnt = null;
    public Integer notReplyCnt = null;
    public Integer inviteeUserOid = null;
    public String inviteeName = null;
    public String email = null;
    public String activityContent = null;
    public String activityUuid = null;
    public String tid = null;
    public String tenantName = null;
    public String highlight = null;
    public Boolean isRead = null;
    /**
     * Created eagerly as an empty HashMap, unlike the other fields, so entries can be put without
     * first checking for null. Each instance gets its own map.
     */
    public java.util.Map<String, UploadFileInfo> fileInfoMap = new java.util.HashMap<String, UploadFileInfo>();
    public EventEbo eventEbo = null;
    public Account inviteeUserEbo = null;
    public String inviteeUserUid = null;
    public TenantMember inviteeUserMemberEbo = null;
    public String eventAppId = null;
    public Account createUserEbo = null;
    public String createUserUid = null;
    public TenantMember createUserMemberEbo = null;
    public Account hostUserEbo = null;
    public String hostUserUid = null;
    public TenantMember hostUserMemberEbo = null;
    public Account updateUserEbo = null;
    public String updateUserUid = null;
    public TenantMember updateUserMemberEbo = null;
    public Account userEbo = null;
    public String userUid = null;
    public TenantMember userMemberEbo = null;

    /**
     * The output looks like ClassName@1b6d3586[version=3,inviteeOid=12,...,isRead=null]: the class
     * name and identity hash come first, then each field as name=value separated by commas, with
     * unset fields printed as null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName());
            sb.append('@');
            // System.identityHashCode is used rather than hashCode, so the printed id does not
            // depend on any hashCode override and matches the default Object form.
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("version=").append(this.version).append(",");
            sb.append("inviteeOid=").append(this.inviteeOid).append(",");
            sb.append("eventOid=").append(this.eventOid).append(",");
            sb.append("userOid=").append(this.userOid).append(",");
            sb.append("uid=").append(this.uid).append(",");
            sb.append("replyType=").append(this.replyType).append(",");
            sb.append("createTime=").append(this.createTime).append(",");
            sb.append("updateTime=").append(this.updateTime).append(",");
            sb.append("reminderType=").append(this.reminderType).append(",");
            sb.append("remindUpdateTime=").append(this.remindUpdateTime).append(",");
            sb.append("createUserOid=").append(this.createUserOid).append(",");
            sb.append("updateUserOid=").append(this.updateUserOid).append(",");
            sb.append("itemId=").append(this.itemId).append(",");
            sb.append("replyTime=").append(this.replyTime).append(",");
            sb.append("eventStartTime=").append(this.eventStartTime).append(",");
            sb.append("isCollaborator=").append(this.isCollaborator).append(",");
            sb.append("lastUpdateTime=").append(this.lastUpdateTime).append(",");
            sb.append("canUpdate=").append(this.canUpdate).append(",");
            sb.append("canDelete=").append(this.canDelete).append(",");
            sb.append("canReply=").append(this.canReply).append(",");
            sb.append("hostName=").append(this.hostName).append(",");
            sb.append("hostUserOid=").append(this.hostUserOid).append(",");
            sb.append("goingCnt=").append(this.goingCnt).append(",");
            sb.append("notGoingCnt=").append(this.notGoingCnt).append(",");
            sb.append("notReplyCnt=").append(this.notReplyCnt).append(",");
            sb.append("inviteeUserOid=").append(this.inviteeUserOid).append(",");
            sb.append("inviteeName=").append(this.inviteeName).append(",");
            sb.append("email=").append(this.email).append(",");
            sb.append("activityContent=").append(this.activityContent).append(",");
            sb.append("activityUuid=").append(this.activityUuid).append(",");
            sb.append("tid=").append(this.tid).append(",");
            sb.append("tenantName=").append(this.tenantName).append(",");
            sb.append("highlight=").append(this.highlight).append(",");
            // The last field has no trailing comma, so the list ends directly before the closing
            // bracket.
            sb.append("isRead=").append(this.isRead);
            sb.append("]");
        } catch(Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();

    }
}
