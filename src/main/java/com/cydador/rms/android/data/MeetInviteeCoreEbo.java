/*
 * Holds one MeetInvitee record that links an invitee user to a request by integer ids, with a
 * ReplyTypeEnum answer and create and reply times. Besides the raw columns it carries optional
 * related objects: the invitee user's Account, TenantMember and uid, and the RoomBookingReqEbo
 * with its app id. These are all public and initially null. toString renders a short debug line
 * for logs.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

public abstract class MeetInviteeCoreEbo extends com.ralvovo.ama.data.AmaEbo {
    static private final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(MeetInviteeCoreEbo.class);
    public com.cydador.rms.android.data.MeetInviteePk pk = null;

    public String                     tblName               = "MeetInvitee";
    public Integer                    inviteeOid            = null;
    public String                     inviteeOidEnc         = null;
    public Integer                    inviteeUserOid        = null;
    public Integer                    reqOid                = null;
    public String                     reqOidEnc             = null;
    /**
     * Null until set; the reply values themselves come from ReplyTypeEnum, where NotReply is code
     * 0.
     */
    public ReplyTypeEnum        replyType             = null;

    public java.util.Date             createTime            = null;

    public java.util.Date             replyTime             = null;

    public Account inviteeUserEbo;

    public TenantMember inviteeUserMemberEbo;

    public String inviteeUserUid;

    public com.cydador.rms.android.data.RoomBookingReqEbo roomBookingReqEbo = null;

    public String                     roomBookingReqAppId   = null;

    /**
     * Starts as an empty HashMap so entries can be added without a null check.
     */
    public java.util.Map<String, UploadFileInfo> fileInfoMap = new java.util.HashMap<String, UploadFileInfo>();
    /**
     * Prints only the three integer ids, replyType and the two times; inviteeOidEnc, reqOidEnc,
     * the related objects and fileInfoMap are omitted. A failure while appending is logged and the
     * partial text is returned.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("inviteeOid=").append(inviteeOid).append(",");
            sb.append("inviteeUserOid=").append(inviteeUserOid).append(",");
            sb.append("reqOid=").append(reqOid).append(",");

            sb.append("replyType=").append(replyType).append(",");

            sb.append("createTime=").append(createTime).append(",");

            sb.append("replyTime=").append(replyTime);

            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }

}
