/*
 * Holds one poll option record as public mutable fields: ids, subject and image, display order,
 * creating and updating user oids and times, vote counts and winner flag, and related objects such
 * as the owning PollEbo, account and member objects and option-user mappings. Except fileInfoMap,
 * which starts as an empty HashMap, every field starts null. The only behaviour is toString, which
 * builds a debug string.
 */
package com.cydador.bdp.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OptionCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(OptionCoreEbo.class);

    // Primary Key
    public OptionPk pk = null;
    // Table Name
    public String tblName = "Option";
    public Integer optionOid = null;
    public Integer pollOid = null;
    public String subject = null;
    public T3File image = null;
    public Integer displayOrder = null;
    public Integer createUserOid = null;
    public Integer updateUserOid = null;
    public Date createTime = null;
    public Date updateTime = null;
    public Integer endVoteCnt = null;
    public Boolean winner = null;
    public OptionTypeEnum type = null;
    public Integer voteCnt = null;
    public List<Integer> voterOidList = null;
    public Boolean myVoted = null;
    /**
     * Starts empty rather than null, so entries can be put without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    public PollEbo pollEbo = null;
    public String pollAppId = null;
    public Account createUserEbo;
    public Account updateUserEbo;
    public TenantMember createUserMemberEbo;
    public TenantMember updateUserMemberEbo;
    public String createUserUid;
    public String updateUserUid;
    public List<OptionUserMapEbo> optionUserMapList;

    /**
     * Starts with the runtime class name, so a subclass instance shows as OptionEbo, then the
     * identity hash in hex, then fields optionOid through myVoted in declaration order. pk,
     * tblName, fileInfoMap, pollEbo, pollAppId, the user objects, uids and optionUserMapList are
     * left out. Null fields print as null, as in OptionEbo@1f[optionOid=5,pollOid=null,...].
     */
    public String toString() {
        StringBuilder result = new StringBuilder();

        try {
            result.append(this.getClass().getName());
            result.append('@');
            // System.identityHashCode ignores any hashCode override, so this tag marks the object
            // instance.
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");

            result.append("optionOid=");
            result.append(this.optionOid);
            result.append(",");

            result.append("pollOid=");
            result.append(this.pollOid);
            result.append(",");

            result.append("subject=");
            result.append(this.subject);
            result.append(",");

            result.append("image=");
            result.append(this.image);
            result.append(",");

            result.append("displayOrder=");
            result.append(this.displayOrder);
            result.append(",");

            result.append("createUserOid=");
            result.append(this.createUserOid);
            result.append(",");

            result.append("updateUserOid=");
            result.append(this.updateUserOid);
            result.append(",");

            result.append("createTime=");
            result.append(this.createTime);
            result.append(",");

            result.append("updateTime=");
            result.append(this.updateTime);
            result.append(",");

            result.append("endVoteCnt=");
            result.append(this.endVoteCnt);
            result.append(",");

            result.append("winner=");
            result.append(this.winner);
            result.append(",");

            result.append("type=");
            result.append(this.type);
            result.append(",");

            result.append("voteCnt=");
            result.append(this.voteCnt);
            result.append(",");

            result.append("voterOidList=");
            result.append(this.voterOidList);
            result.append(",");

            result.append("myVoted=");
            result.append(this.myVoted);
            result.append("]");

        } catch(Exception e) {
            // A failure is logged at warn level and the text built so far is still returned,
            // rather than the exception propagating.
            logger.warn("dbgstr failed", e);
        }
        return result.toString();
    }
}
