/*
 * Query criteria for MeetInvitee records. Each column offers a single value, a list of values and
 * a QueryOperEnum, and the two Date columns also offer a From/To range. roomBookingReqSqb nests a
 * RoomBookingReqQueryBean for criteria on the linked request. The Account, TenantMember and uid
 * fields mirror those on MeetInviteeCoreEbo, and the constructor resets the inherited ordering
 * fields.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

public abstract class MeetInviteeCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean {

    public Account inviteeUserEbo;

    public TenantMember inviteeUserMemberEbo;

    public String inviteeUserUid;

    public Integer                    inviteeOid            = null;

    public java.util.List<Integer>     inviteeOidValues = null; // 同欄位查詢多個值
    public QueryOperEnum       inviteeOidOper = null;

    public Integer                    inviteeUserOid        = null;

    public java.util.List<Integer>     inviteeUserOidValues = null; // 同欄位查詢多個值
    public QueryOperEnum       inviteeUserOidOper = null;

    public Integer                    reqOid                = null;

    public java.util.List<Integer>     reqOidValues   = null;  // 同欄位查詢多個值
    public QueryOperEnum       reqOidOper     = null;

    public ReplyTypeEnum        replyType             = null;

    public java.util.List<ReplyTypeEnum>     replyTypeValues = null; // 同欄位查詢多個值
    public QueryOperEnum       replyTypeOper = null;

    /** should be referenced by column createTime*/
    public java.util.Date             createTime            = null;

    public java.util.List<java.util.Date>     createTimeValues = null; // 同欄位查詢多個值

    public java.util.Date             createTimeFrom        = null; // column BETWEEN createTimeFrom AND createTimeTo
    public java.util.Date             createTimeTo          = null;
    public QueryOperEnum       createTimeOper = null;

    /** should be referenced by column replyTime*/
    public java.util.Date             replyTime             = null;

    public java.util.List<java.util.Date>     replyTimeValues = null; // 同欄位查詢多個值

    public java.util.Date             replyTimeFrom         = null; // column BETWEEN replyTimeFrom AND replyTimeTo
    public java.util.Date             replyTimeTo           = null;
    public QueryOperEnum       replyTimeOper = null;

    
    /**
     * Holds criteria for the linked room booking request in its own query bean rather than as flat
     * fields here; null until set.
     */
    public RoomBookingReqQueryBean roomBookingReqSqb = null;
    
    /**
     * Protected constructor; orderBy starts empty and ascendant true, the same defaults as
     * ItemCfgCoreQueryBean.
     */
    protected MeetInviteeCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }

}
