/*
 * Abstract record of one question-and-answer comment on an event: the question side has its user
 * id and creation time, the answer side its own user id and creation time, and a deletion is
 * recorded by deleteUserOid and deleteTime. Type and state are enums. The questioner may be
 * carried as an Account, TenantMember and uid, while the answering and deleting users use
 * AccUserEbo with an app id; all these linked objects start null. toString prints the fifteen
 * column fields.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EventCommentCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EventCommentCoreEbo.class);

    public EventCommentPk pk = null;
    public String tblName = "EventComment";
    
    public Integer commentOid = null;
    public Integer eventOid = null;
    public String eventOidEnc = null;
    public String commentQuestion = null;
    public String commentAnswer = null;
    public CommentTypeEnum commentType = null;
    public CommentStateEnum commentState = null;
    public Integer quesUserOid = null;
    public Date quesCreateTime = null;
    public Integer ansUserOid = null;
    public Date ansCreateTime = null;
    public Integer deleteUserOid = null;
    public Date deleteTime = null;
    /**
     * Boolean wrappers, so each flag can stay null instead of defaulting to false, and toString
     * then prints null.
     */
    public Boolean isAnsFromUi = null;
    public Boolean isPublic = null;
    public Boolean commentAnswerChanged = null;
    /**
     * Starts as an empty map for each instance.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    public Account quesUserEbo;
    public TenantMember quesUserMemberEbo;
    public String quesUserUid;
    
    public EventEbo eventEbo = null;
    public String eventAppId = null;
    public AccUserEbo ansUserEbo = null;
    public String ansUserAppId = null;
    public AccUserEbo deleteUserEbo = null;
    public String deleteUserAppId = null;

    /**
     * Appends the full question and answer text, so long comments give long log lines, e.g.
     * ...EventCommentEbo@<hex>[commentOid=7,eventOid=3,commentQuestion=...,commentAnswerChanged=null];
     * a failing append is logged as a warning and the partial text is returned. eventOidEnc and
     * the linked objects are not printed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("commentOid=");sb.append(commentOid);
            sb.append(",");
            sb.append("eventOid=");sb.append(eventOid);
            sb.append(",");
            sb.append("commentQuestion=");sb.append(commentQuestion);
            sb.append(",");
            sb.append("commentAnswer=");sb.append(commentAnswer);
            sb.append(",");
            sb.append("commentType=");sb.append(commentType);
            sb.append(",");
            sb.append("commentState=");sb.append(commentState);
            sb.append(",");
            sb.append("quesUserOid=");sb.append(quesUserOid);
            sb.append(",");
            sb.append("quesCreateTime=");sb.append(quesCreateTime);
            sb.append(",");
            sb.append("ansUserOid=");sb.append(ansUserOid);
            sb.append(",");
            sb.append("ansCreateTime=");sb.append(ansCreateTime);
            sb.append(",");
            sb.append("deleteUserOid=");sb.append(deleteUserOid);
            sb.append(",");
            sb.append("deleteTime=");sb.append(deleteTime);
            sb.append(",");
            sb.append("isAnsFromUi=");sb.append(isAnsFromUi);
            sb.append(",");
            sb.append("isPublic=");sb.append(isPublic);
            sb.append(",");
            sb.append("commentAnswerChanged=");sb.append(commentAnswerChanged);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
