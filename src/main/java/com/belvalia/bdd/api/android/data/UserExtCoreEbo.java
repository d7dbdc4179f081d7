/*
 * Holds one UserExt record as public fields: a UserExtPk key, the table name, the column values,
 * and slots for the related Account, TenantMember, team and domain objects. The column values
 * cover identity, contact, notification flags, task and event counters, domain and team
 * membership, and iCal and attendance state. UserExtEbo subclasses it without adding anything.
 * toString prints only the column values, uid through userTeamNameChanged in declaration order, so
 * pk, tblName, fileInfoMap and the related objects never appear in its output. Every field is
 * public and mutable, and nothing here keeps the related objects consistent with the oid and uid
 * columns.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UserExtCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(UserExtCoreEbo.class);

    /**
     * Starts null. toString does not print it, so log lines identify a record by uid and the other
     * columns instead.
     */
    public UserExtPk pk = null;

    /**
     * Every new instance starts with UserExt here, but as a public non-final field it can be
     * overwritten on any single object.
     */
    public String tblName = "UserExt";

    /**
     * Separate from userUid below. This class never copies one into the other.
     */
    public String uid = null;

    public Integer userOid = null;

    public String did = null;

    public BrandTypeEnum brandType = null;

    public Email email = null;

    public Phone phoneNumber = null;

    public String userDispName = null;

    public T3File userPhoto = null;

    public String statusText = null;

    /**
     * These Boolean wrappers give each flag three states, with null meaning unset. Unboxing a null
     * flag into a boolean throws NullPointerException.
     */
    public Boolean allowAutoAdd = null;

    public Boolean allowNormalNotif = null;

    public Boolean allowChatNotif = null;

    public Boolean allowEmailNotif = null;

    public UserTypeEnum userType = null;

    /**
     * The counters are Integer and start null rather than zero, so arithmetic on them needs a null
     * check first.
     */
    public Integer undoneCount = null;

    public Integer overdueCount = null;

    public Integer maybeCount = null;

    public Integer goingCount = null;

    public Integer unvotedCount = null;

    /**
     * Date is mutable and the field keeps the very instance assigned, so changing that object
     * later also changes this record.
     */
    public Date createTime = null;

    public Date updateTime = null;

    public Boolean deleted = null;

    public Integer domainReqOid = null;

    public EntryTypeEnum entryType = null;

    public Integer approveUserOid = null;

    /**
     * joinTime and leaveTime are separate Dates with no ordering check. As far as this class is
     * concerned, leaveTime may be null or earlier than joinTime.
     */
    public Date joinTime = null;

    public Date leaveTime = null;

    public Integer actLevel7 = null;

    public Integer actLevel30 = null;

    public String userTeamName = null;

    public Email userTeamEmail = null;

    public Phone userTeamMobile = null;

    public T3File userTeamPhoto = null;

    public Integer teamOid = null;

    public Boolean designatedApprover = null;

    public ReminderTypeEnum defEvtReminderType = null;

    /**
     * iCalToken, iCalEnable and tokenGenTime are set independently. Nothing in this class updates
     * tokenGenTime when the token changes.
     */
    public String iCalToken = null;

    public Boolean iCalEnable = null;

    public Date tokenGenTime = null;

    public Boolean setupProfile = null;

    public Integer eformAsnCount = null;

    public Integer lveReqCount = null;

    public Integer lvsReqCount = null;

    /**
     * punchDate, hasClockIn and hasClockOut are independent fields. Nothing here clears the clock
     * flags when punchDate changes.
     */
    public Date punchDate = null;

    public Boolean hasClockIn = null;

    public Boolean hasClockOut = null;

    public String inviterUid = null;

    public Boolean userTeamNameChanged = null;

    /**
     * The fields from here to domainAppId hold related objects and ids. toString skips all of
     * them, and this class never fills them.
     */
    public Account userEbo;

    public Account approveUserEbo;

    public TenantMember userMemberEbo;

    public String userUid;

    public TenantMember approveUserMemberEbo;

    public String approveUserUid;

    /**
     * Each instance gets its own empty HashMap, so callers can put entries without a null check.
     * HashMap is not synchronized, so concurrent writers need outside locking.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public TeamEbo teamEbo = null;

    /**
     * teamAppId and domainAppId are plain strings beside teamEbo and domainEbo and are not derived
     * from them here.
     */
    public String teamAppId = null;

    public DomainEbo domainEbo = null;

    public String domainAppId = null;

    /**
     * Builds ClassName@hexIdentity[uid=...,userOid=...,...] with a comma between fields and none
     * after the last, and null values appear as the word null. A column added after
     * userTeamNameChanged needs a separator appended after that field's block.
     */
    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName());
            // The identity hash keeps instances with equal field values apart in logs and does not
            // depend on any hashCode override.
            s.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            s.append("[");
            final String separator = ",";

            s.append("uid");
            s.append("=");
            s.append(this.uid);
            s.append(separator);

            s.append("userOid");
            s.append("=");
            s.append(this.userOid);
            s.append(separator);

            s.append("did");
            s.append("=");
            s.append(this.did);
            s.append(separator);

            s.append("brandType");
            s.append("=");
            s.append(this.brandType);
            s.append(separator);

            s.append("email");
            s.append("=");
            s.append(this.email);
            s.append(separator);

            s.append("phoneNumber");
            s.append("=");
            s.append(this.phoneNumber);
            s.append(separator);

            s.append("userDispName");
            s.append("=");
            s.append(this.userDispName);
            s.append(separator);

            s.append("userPhoto");
            s.append("=");
            s.append(this.userPhoto);
            s.append(separator);

            s.append("statusText");
            s.append("=");
            s.append(this.statusText);
            s.append(separator);

            s.append("allowAutoAdd");
            s.append("=");
            s.append(this.allowAutoAdd);
            s.append(separator);

            s.append("allowNormalNotif");
            s.append("=");
            s.append(this.allowNormalNotif);
            s.append(separator);

            s.append("allowChatNotif");
            s.append("=");
            s.append(this.allowChatNotif);
            s.append(separator);

            s.append("allowEmailNotif");
            s.append("=");
            s.append(this.allowEmailNotif);
            s.append(separator);

            s.append("userType");
            s.append("=");
            s.append(this.userType);
            s.append(separator);

            s.append("undoneCount");
            s.append("=");
            s.append(this.undoneCount);
            s.append(separator);

            s.append("overdueCount");
            s.append("=");
            s.append(this.overdueCount);
            s.append(separator);

            s.append("maybeCount");
            s.append("=");
            s.append(this.maybeCount);
            s.append(separator);

            s.append("goingCount");
            s.append("=");
            s.append(this.goingCount);
            s.append(separator);

            s.append("unvotedCount");
            s.append("=");
            s.append(this.unvotedCount);
            s.append(separator);

            s.append("createTime");
            s.append("=");
            // Date values print through Date.toString, which formats in the JVM's default time
            // zone, so the same instant reads differently on machines set to different zones.
            s.append(this.createTime);
            s.append(separator);

            s.append("updateTime");
            s.append("=");
            s.append(this.updateTime);
            s.append(separator);

            s.append("deleted");
            s.append("=");
            s.append(this.deleted);
            s.append(separator);

            s.append("domainReqOid");
            s.append("=");
            s.append(this.domainReqOid);
            s.append(separator);

            s.append("entryType");
            s.append("=");
            s.append(this.entryType);
            s.append(separator);

            s.append("approveUserOid");
            s.append("=");
            s.append(this.approveUserOid);
            s.append(separator);

            s.append("joinTime");
            s.append("=");
            s.append(this.joinTime);
            s.append(separator);

            s.append("leaveTime");
            s.append("=");
            s.append(this.leaveTime);
            s.append(separator);

            s.append("actLevel7");
            s.append("=");
            s.append(this.actLevel7);
            s.append(separator);

            s.append("actLevel30");
            s.append("=");
            s.append(this.actLevel30);
            s.append(separator);

            s.append("userTeamName");
            s.append("=");
            s.append(this.userTeamName);
            s.append(separator);

            s.append("userTeamEmail");
            s.append("=");
            s.append(this.userTeamEmail);
            s.append(separator);

            s.append("userTeamMobile");
            s.append("=");
            s.append(this.userTeamMobile);
            s.append(separator);

            s.append("userTeamPhoto");
            s.append("=");
            s.append(this.userTeamPhoto);
            s.append(separator);

            s.append("teamOid");
            s.append("=");
            s.append(this.teamOid);
            s.append(separator);

            s.append("designatedApprover");
            s.append("=");
            s.append(this.designatedApprover);
            s.append(separator);

            s.append("defEvtReminderType");
            s.append("=");
            s.append(this.defEvtReminderType);
            s.append(separator);

            s.append("iCalToken");
            s.append("=");
            s.append(this.iCalToken);
            s.append(separator);

            s.append("iCalEnable");
            s.append("=");
            s.append(this.iCalEnable);
            s.append(separator);

            s.append("tokenGenTime");
            s.append("=");
            s.append(this.tokenGenTime);
            s.append(separator);

            s.append("setupProfile");
            s.append("=");
            s.append(this.setupProfile);
            s.append(separator);

            s.append("eformAsnCount");
            s.append("=");
            s.append(this.eformAsnCount);
            s.append(separator);

            s.append("lveReqCount");
            s.append("=");
            s.append(this.lveReqCount);
            s.append(separator);

            s.append("lvsReqCount");
            s.append("=");
            s.append(this.lvsReqCount);
            s.append(separator);

            s.append("punchDate");
            s.append("=");
            s.append(this.punchDate);
            s.append(separator);

            s.append("hasClockIn");
            s.append("=");
            s.append(this.hasClockIn);
            s.append(separator);

            s.append("hasClockOut");
            s.append("=");
            s.append(this.hasClockOut);
            s.append(separator);

            s.append("inviterUid");
            s.append("=");
            s.append(this.inviterUid);
            s.append(separator);

            s.append("userTeamNameChanged");
            s.append("=");
            s.append(this.userTeamNameChanged);

            s.append("]");
        } catch (Exception e) {
            // If any field's toString throws, the warning is logged with the text dbgstr failed,
            // unlike the toString() failed used by the argument classes. The partial text is then
            // returned without its closing bracket.
            logger.warn("dbgstr failed", e);
        }
        return s.toString();
    }
}
