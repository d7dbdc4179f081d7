/*
 * Holds one InviteCodeReqBak record as a mutable entity with public fields, meant to be
 * subclassed. Besides the invite code itself, its state and expiry, it keeps per-link counters and
 * creator, updater and timestamps in fields ending in Bak, separate from its own createTime.
 * toString lists every column in declaration order but leaves out pk, tblName and fileInfoMap; if
 * appending fails, the warning is logged and the partial text is returned.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class InviteCodeReqBakCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(InviteCodeReqBakCoreEbo.class);

    /**
     * Key holder for this record; it is not printed by toString.
     */
    public InviteCodeReqBakPk pk = null;

    /**
     * Literal table name carried by each instance as an ordinary, reassignable field.
     */
    public String tblName = "InviteCodeReqBak";

    public Integer reqOid = null;

    /**
     * tid and did are plain strings with no format check in this class.
     */
    public String tid = null;

    public String did = null;

    public BrandTypeEnum brandType = null;

    public BakReasonEnum bakReason = null;

    public Email invitedEmail = null;

    public Phone invitedPhoneNumber = null;

    public InviteCodeTypeEnum codeType = null;

    public String inviteCode = null;

    public String urlCode = null;

    /**
     * Holds an InviteCodeReqStateEnum value; this class does not check transitions between states.
     */
    public InviteCodeReqStateEnum state = null;

    /**
     * Stored as given; nothing in this class compares it with the current time.
     */
    public Date expireTime = null;

    /**
     * Counters are nullable Integer values, so null is distinct from zero and prints as null.
     */
    public Integer clickedCnt = null;

    public Integer mobClickedCnt = null;

    public Integer installAppCnt = null;

    public Integer openAppCnt = null;

    public Integer appViewCnt = null;

    public Integer joinCnt = null;

    public Integer usedCnt = null;

    /**
     * The Bak fields are independent columns; setting createTime does not touch createTimeBak or
     * the reverse.
     */
    public Integer createUserOidBak = null;

    public Integer updateUserOidBak = null;

    public Date createTimeBak = null;

    public Date updateTimeBak = null;

    public Date createTime = null;

    /**
     * Starts as an empty map so entries can be added without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * A simple dbg str, used in logger.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(getClass().getName());
            builder.append('@');
            // Identity hash in hex separates instances whatever equals or hashCode do.
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");

            builder.append("reqOid=");
            // A null column appends the text null rather than throwing, e.g. reqOid=null.
            builder.append(this.reqOid);
            builder.append(",");

            builder.append("tid=");
            builder.append(this.tid);
            builder.append(",");

            builder.append("did=");
            builder.append(this.did);
            builder.append(",");

            builder.append("brandType=");
            builder.append(this.brandType);
            builder.append(",");

            builder.append("bakReason=");
            builder.append(this.bakReason);
            builder.append(",");

            builder.append("invitedEmail=");
            builder.append(this.invitedEmail);
            builder.append(",");

            builder.append("invitedPhoneNumber=");
            builder.append(this.invitedPhoneNumber);
            builder.append(",");

            builder.append("codeType=");
            builder.append(this.codeType);
            builder.append(",");

            builder.append("inviteCode=");
            builder.append(this.inviteCode);
            builder.append(",");

            builder.append("urlCode=");
            builder.append(this.urlCode);
            builder.append(",");

            builder.append("state=");
            builder.append(this.state);
            builder.append(",");

            builder.append("expireTime=");
            builder.append(this.expireTime);
            builder.append(",");

            builder.append("clickedCnt=");
            builder.append(this.clickedCnt);
            builder.append(",");

            builder.append("mobClickedCnt=");
            builder.append(this.mobClickedCnt);
            builder.append(",");

            builder.append("installAppCnt=");
            builder.append(this.installAppCnt);
            builder.append(",");

            builder.append("openAppCnt=");
            builder.append(this.openAppCnt);
            builder.append(",");

            builder.append("appViewCnt=");
            builder.append(this.appViewCnt);
            builder.append(",");

            builder.append("joinCnt=");
            builder.append(this.joinCnt);
            builder.append(",");

            builder.append("usedCnt=");
            builder.append(this.usedCnt);
            builder.append(",");

            builder.append("createUserOidBak=");
            builder.append(this.createUserOidBak);
            builder.append(",");

            builder.append("updateUserOidBak=");
            builder.append(this.updateUserOidBak);
            builder.append(",");

            builder.append("createTimeBak=");
            builder.append(this.createTimeBak);
            builder.append(",");

            builder.append("updateTimeBak=");
            builder.append(this.updateTimeBak);
            builder.append(",");

            builder.append("createTime=");
            // The last column has no trailing comma before the closing bracket.
            builder.append(this.createTime);

            builder.append("]");
        } catch (Exception e) {
            // An exception from a field's toString stops the listing; the text up to that field is
            // still returned.
            logger.warn("dbgstr failed", e);
        }
        return builder.toString();
    }

}
