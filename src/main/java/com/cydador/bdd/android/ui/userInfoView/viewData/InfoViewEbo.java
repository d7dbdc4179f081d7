/*
 * Base view data for one user on a profile screen, identified by uid, tid and did set through
 * chainable setters. Each getter queries the shared DAOs or the account manager on every call and
 * keeps no result, so answers reflect the cache at that moment. The ids must be set before any
 * getter runs, since nearly every query is keyed by uid and did. Subclasses in this package
 * replace single answers such as the status, the display name or the member flags.
 */
package com.cydador.bdd.android.ui.userInfoView.viewData;

import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.belvalia.bdd.api.android.data.UserTypeEnum;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.BuddyReq;
import com.cydador.bdd.android.data.cache.BuddyReqDao;
import com.cydador.bdd.android.data.cache.BuddyReqDao_;
import com.cydador.bdd.android.data.cache.BuddyStatus;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.util.DisplayName;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.io.Serializable;

public abstract class InfoViewEbo implements Serializable {
    /**
     * These collaborators come from app-wide instances when the object is constructed. Package
     * access lets the subclasses here reuse app and displayNameRetriever.
     */
    CoreApplication                     app                 = CoreApplication_.getInstance();
    BuddyDao                            buddyDao            = BuddyDao_.getInstance_(app);
    BuddyReqDao                         buddyReqDao         = BuddyReqDao_.getInstance_(app);
    UserExtDao                          userExtDao          = UserExtDao_.getInstance_(app);
    BuddyAccountManager                 bam                 = BuddyAccountManager_.getInstance_(app);
    DisplayNameRetriever                displayNameRetriever= DisplayNameRetriever.INSTANCE;
    SkyMobileSetting                    skyMobileSetting    = SkyMobileSetting_.getInstance_(app);

    private String                      uid;
    private String                      tid;
    private String                      did;

    public InfoViewEbo() {
    }

    public InfoViewEbo setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public InfoViewEbo setTid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getTid() {
        return tid;
    }

    public InfoViewEbo setDid(String did) {
        this.did = did;
        return this;
    }

    public String getDid() {
        return did;
    }

    public long getUserOid(){
        // Passes uid then did into queryByUidDid, and throws NullPointerException when no row
        // matches.
        return userExtDao.queryByUidDid(getUid(), getDid()).userOid;
    }

    /**
     * False when there is no buddy row. The cache is queried a second time to read starred, and
     * the null check before it keeps that read from failing.
     */
    public Boolean isFavorite() {
        return this.queryBuddyFromCache() != null && this.queryBuddyFromCache().starred;
    }

    /**
     * A buddy row wins over a request row, and UnBuddy is returned only when neither exists. For
     * example, with no buddy row but a pending request, the request's status is returned.
     */
    public BuddyStatus getStatus() {
        Buddy   buddy   = this.queryBuddyFromCache();
        BuddyReq req    = this.queryBuddyReqFromCache();

        return (buddy == null && req == null) ? BuddyStatus.UnBuddy : buddy != null ? buddy.status :
                req.status;
    }

    public Buddy queryBuddyFromCache() {
        return buddyDao.queryByUid(this.getUid(), this.getDid());
    }

    /**
     * Returns an empty string, not null, when no request row exists.
     */
    public String getReqCode() {
        return this.queryBuddyReqFromCache() != null ? this.queryBuddyReqFromCache().getReqCode() : "";
    }

    private BuddyReq queryBuddyReqFromCache() {
        return buddyReqDao.queryByUid(this.getUid(), this.getDid());
    }

    public DisplayName getDisplayName() {
        return displayNameRetriever.collectDisplayName(this.getDid(), this.getTid(), this.getUid());
    }

    public String getStatusText() {
        return userExtDao.queryStatusText(this.getUid(), this.getDid());
    }

    /**
     * True only when the signed-in account's uid equals this object's uid.
     */
    public boolean isSelf() {
        return bam.getUid().equals(this.getUid());
    }

    /**
     * Unlike getStatus, this ignores request rows and needs a buddy row whose status is exactly
     * MyBuddy.
     */
    public boolean isBuddy() {
        Buddy b = buddyDao.queryByUid(this.getUid(), this.getDid());
        return b != null && b.status == BuddyStatus.MyBuddy;
    }

    public boolean isBuddyGroup() {
        // A null tid gives false without any query.
        return this.getTid() != null && buddyDao.isBuddyGroup(this.getTid());
    }

    public boolean isMarkDeleted() {
        // Base default. The member subclass reads the deleted flag from the member row instead.
        return false;
    }

    public TenantUserTypeEnum getTenantUserTypeEnum() {
        // Base default for non-members. The member subclass returns the stored type.
        return TenantUserTypeEnum.Unused_0;
    }

    public UserTypeEnum getUserType(){
        return userExtDao.queryUserType(this.getUid(), this.getDid());
    }
}
