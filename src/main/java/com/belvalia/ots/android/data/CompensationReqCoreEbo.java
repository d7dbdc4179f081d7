/*
 * Holds one compensation request: its persisted fields, related objects such as the linked
 * overtime request and its creator, and a debug string. toString prints only the persisted scalar
 * fields and still returns text when one of their own toString methods fails.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CompensationReqCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(CompensationReqCoreEbo.class);

    //PK Field
    public CompensationReqPk pk = null;

    //Table Name
    public String tblName = "CompensationReq";

    /**
     * Each Enc field sits beside its plain id; neither Enc field appears in toString.
     */
    public Integer reqOid = null;
    public String reqOidEnc = null;
    public String otReqId = null;
    public String otReqIdEnc = null;
    public Integer empOid = null;
    public CompensationTypeEnum compensationType = null;
    public CompReqActionTypeEnum actionType = null;
    public CompReqStateFsm reqState = null;
    public CalDate scheduleDate = null;
    public DayHour duration = null;
    public Money amount = null;
    public Date createTime = null;
    public Integer createUserOid = null;
    public Date startTime = null;
    public Date stateChangeTime = null;
    public String tid = null;

    /**
     * Starts empty rather than null, unlike the other references here.
     */
    public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();
    /**
     * These related objects are all left out of toString.
     */
    public OvertimeReqEbo otReqEbo = null;
    public String otReqAppId = null;
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;

	@Override
	public String toString() {
        // Output is the runtime class name, '@', the identity hash in hex, then e.g.
        // [reqOid=5,otReqId=null,...,tid=null] for a request with only reqOid 5 set; null fields
        // print as "null".
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("reqOid=");
            builder.append(reqOid);
            builder.append(",");
            builder.append("otReqId=");
            builder.append(otReqId);
            builder.append(",");
            builder.append("empOid=");
            builder.append(empOid);
            builder.append(",");
            builder.append("compensationType=");
            builder.append(compensationType);
            builder.append(",");
            builder.append("actionType=");
            builder.append(actionType);
            builder.append(",");
            builder.append("reqState=");
            builder.append(reqState);
            builder.append(",");
            builder.append("scheduleDate=");
            builder.append(scheduleDate);
            builder.append(",");
            builder.append("duration=");
            builder.append(duration);
            builder.append(",");
            builder.append("amount=");
            builder.append(amount);
            builder.append(",");
            builder.append("createTime=");
            builder.append(createTime);
            builder.append(",");
            builder.append("createUserOid=");
            builder.append(createUserOid);
            builder.append(",");
            builder.append("startTime=");
            builder.append(startTime);
            builder.append(",");
            builder.append("stateChangeTime=");
            builder.append(stateChangeTime);
            builder.append(",");
            builder.append("tid=");
            builder.append(tid);
            builder.append("]");
        } catch (Exception e) {
            // If a field's toString throws, the failure is logged and the text built so far is
            // returned, without the closing bracket.
            logger.warn("dbgstr failed", e);
        }

        return builder.toString();
	}

}
