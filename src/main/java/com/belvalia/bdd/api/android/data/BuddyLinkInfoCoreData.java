/*
 * Describes a buddy link: status, the linked BuddyEbo, display nickname, whether the current user
 * created the link, and the buddy's uid, photo URL, domain and team. Fields are public and start
 * null. The copy constructor copies every field by reference. dbgstr renders the fields, logging
 * failures at Android debug level, and toString returns dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class BuddyLinkInfoCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set. Both the copy constructor and dbgstr carry it over unchanged.
     */
    public BuddyStatusEnum buddyStatus             = null;

    public BuddyEbo        buddyEbo                = null;

    /* 使用者暱稱 */
    public String          buddyDispNickname       = null;

    /* 是否是我自己發出的link */
    public Boolean         isMyLink                = null;

    /* Buddy 用戶識別碼 */
    public String          buddyUid                = null;

    /**
     * A plain string, as opposed to the T3File userPhoto held in BuddyCoreEbo.
     */
    public String          buddyPhotoUrl    = null;

    /* 網域識別碼 */
    public String          did    = null;

    /* 此 did 的 Tenant Domain Name */
    public String          domainName  = null;

    /* 工作單位或群組 */
    public String          userTeamName  = null;

    public BuddyLinkInfoCoreData() {
        super();
    }

    /**
     * A shallow copy: buddyEbo is the same object in both, so edits to it through either link show
     * in the other. A null argument throws NullPointerException on the first read.
     */
    public BuddyLinkInfoCoreData(BuddyLinkInfoCoreData data) throws Exception {
        super();

        this.buddyStatus         = data.buddyStatus;
        this.buddyEbo            = data.buddyEbo;
        this.buddyDispNickname   = data.buddyDispNickname;
        this.isMyLink            = data.isMyLink;
        this.buddyUid            = data.buddyUid;
        this.buddyPhotoUrl       = data.buddyPhotoUrl;
        this.did                 = data.did;
        this.domainName          = data.domainName;
        this.userTeamName        = data.userTeamName;
    }

    public String dbgstr() {
        StringBuilder  sb = new StringBuilder();

        try {
        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        sb.append("buddyStatus=").append(buddyStatus).append(",");
        // Appending buddyEbo calls BuddyCoreEbo.toString, which catches its own failures, so the
        // nested record text is always embedded.
        sb.append("buddyEbo=").append(buddyEbo).append(",");
        sb.append("buddyDispNickname=").append(buddyDispNickname).append(",");
        sb.append("isMyLink=").append(isMyLink).append(",");
        sb.append("buddyUid=").append(buddyUid).append(",");
        sb.append("buddyPhotoUrl=").append(buddyPhotoUrl).append(",");
        sb.append("did=").append(did).append(",");
        sb.append("domainName=").append(domainName).append(",");
        sb.append("userTeamName=").append(userTeamName)
          .append("]");
        }
        catch(Exception ex) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
        }

        return sb.toString();
    }

    /**
     * Delegates to dbgstr, so a subclass that overrides dbgstr changes toString too.
     */
    public String toString() {
        return dbgstr();
    }
}
