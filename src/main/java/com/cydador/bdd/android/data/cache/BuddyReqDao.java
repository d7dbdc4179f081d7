/*
 * Caches buddy requests in a local ORMLite table, one row per other user's uid and domain id
 * (did). Server lists arrive through cacheBuddyReqInfoData, which refreshes incoming (InvitedMe)
 * and outgoing (RequestSent) lists in one transaction via cacheBuddyReqList. Each entry goes
 * through cacheBuddyReq, which builds the row with BuddyReqCreator, saves its profile through
 * userExtDao, and then upserts the row by uid and did. Pending-request counts and lookups by uid
 * or oid read the same table, taking the current domain id from settings where none is passed.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.belvalia.bdd.api.android.data.MyProcReqInfoData;
import com.cydador.bdd.android.provider.DomainAwareDao;
import com.cydador.bdd.android.ui.social.SocialBuddyReq;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BuddyReqDao extends DomainAwareDao<BuddyReq, Integer> {
    /**
     * Wired by BuddyReqDao_.init_; cacheBuddyReq dereferences it, so an instance built only
     * through the public constructor cannot cache requests.
     */
    protected UserExtDao userExtDao;

    public BuddyReqDao(Context context) {
        super(context);
    }

    @Override
    protected Integer getEntityId(BuddyReq entity) {
        // rowId is the integer primary key the base DAO uses for this entity.
        return entity.rowId;
    }

    public List<BuddyReq> queryMyPendingBuddyForAll(final String did) throws SQLException {
        // An empty or null did drops the domain filter, so received requests from every domain are
        // returned.
        if (StringUtil.isEmpty(did))
            return createPendingBuddyQueryStmt().query();
        else
            return createPendingBuddyQueryStmtWithDid(did).query();
    }

    public String queryUidByOid(long oid) {
        try {
            String did = SkyMobileSetting_.getInstance_(getContext()).getCurrentDomainId();
            // Looks up the first row for this oid within the current domain from settings.
            BuddyReq buddyReq = this.getRawDao().queryBuilder().where().eq("another_user_oid", (int)oid).and().eq("did", did).queryForFirst();
            // No match yields an empty string, not null.
            if (buddyReq != null)
                return buddyReq.anotherUserUid;
            else
                return "";
        } catch (SQLException e) {
            // SQL failures are rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public long countMyPendingBuddy(final String did) throws SQLException {
        if (StringUtil.isEmpty(did))
            return createPendingBuddyQueryStmt().countOf();
        else
            return createPendingBuddyQueryStmtWithDid(did).countOf();
    }

    private Where<BuddyReq, Integer> createPendingBuddyQueryStmt() throws SQLException {
        // Matches received requests only, with no domain filter.
        return this.getRawDao().queryBuilder().where().eq("status", BuddyStatus.InvitedMe);
    }

    private Where<BuddyReq, Integer> createPendingBuddyQueryStmtWithDid(String did) throws SQLException {
        // The domain column name comes from the base class here, while the other queries in this
        // class use the literal "did".
        Where<BuddyReq, Integer> where = this.getRawDao().queryBuilder().where();
        where.eq(getDomainIdColumn(), did).and().eq("status", BuddyStatus.InvitedMe);
        return where;
    }

    public BuddyReqList cacheBuddyReqInfoData(final String did , final MyProcReqInfoData myProcReqInfoData) throws SQLException {
        // Null input returns two empty lists and leaves the table untouched.
        if (myProcReqInfoData == null) {
            return new BuddyReqList();
        }

        // Both lists run in one transaction, so a failure in either rolls back both refreshes.
        return this.transaction(new Callable<BuddyReqList>() {
            @Override
            public BuddyReqList call() throws Exception {
                BuddyReqList result = new BuddyReqList();
                result.inComingInfos  = cacheBuddyReqList(did, true, myProcReqInfoData.addedByBuddyReqs);
                result.outGoingInfos  = cacheBuddyReqList(did, false, myProcReqInfoData.addBuddyReqs);
                return result;
            }
        });
    }

    public void cacheBuddyReqEbo(final boolean isReceivedReq, final BuddyReqEbo buddyReqEbo) throws SQLException {
        this.transaction(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                cacheBuddyReq(isReceivedReq, buddyReqEbo);
                return null;
            }
        });
    }

    /**
     * Mark-and-sweep refresh for one status. For example, with rows A and B at InvitedMe and a
     * server list of B and C: A and B are set to 0, B and C are upserted with the current time,
     * and A, still at 0, is deleted. The result holds B and C with their profile status text.
     */
    ArrayList<SocialBuddyReq> cacheBuddyReqList(final String did, boolean isRecivedReq, final List<BuddyReqEbo> buddyReqEboList) throws SQLException {

        ArrayList<SocialBuddyReq> result = new ArrayList<SocialBuddyReq>();
        BuddyStatus sts = isRecivedReq ? BuddyStatus.InvitedMe : BuddyStatus.RequestSent;
        // Mark existing entries as stale; entries not refreshed below are deleted afterwards
        UpdateBuilder <BuddyReq, Integer> ubuilder = this.getRawDao().updateBuilder();
        // A null did resets rows of this status in every domain.
        if (did != null)
            ubuilder.updateColumnValue("last_updated_time", 0).where().eq("status", sts).and().eq("did", did);
        else
            ubuilder.updateColumnValue("last_updated_time", 0).where().eq("status", sts);
        ubuilder.update();
        if (buddyReqEboList != null) {
            for(BuddyReqEbo buddyReqEbo : buddyReqEboList) {
                BuddyReq buddyReq = cacheBuddyReq(isRecivedReq, buddyReqEbo);
                // userExtProfile is always set by BuddyReqCreator, so statusText can be read
                // without a null check on the profile.
                result.add(new SocialBuddyReq(buddyReq, buddyReq.userExtProfile.statusText));
            }
        }
        
        DeleteBuilder<BuddyReq, Integer> dbuilder = getRawDao().deleteBuilder();
        // The sweep matches only timestamp 0 and status, not did.
        dbuilder.where().eq("last_updated_time", 0).and().eq("status", sts);

        dbuilder.delete();
        return result;
    }

    BuddyReq cacheBuddyReq(boolean isRecivedReq, final BuddyReqEbo buddyReqEbo) throws SQLException {
        // One timestamp is shared by the request and its profile, and it is non-zero, so the row
        // survives the sweep in cacheBuddyReqList.
        long systemTimeStamp = System.currentTimeMillis();
        BuddyReq buddyReq = null;
        if (isRecivedReq) {
            buddyReq = BuddyReqCreator.createFullReceivedReqBuddy(buddyReqEbo, systemTimeStamp, getContext());

        }
        else {
            buddyReq = BuddyReqCreator.createFullSentReqBuddy(buddyReqEbo, systemTimeStamp, getContext());
        }

        // The profile is stored before the request row that refers to it.
        userExtDao.createOrUpdate(buddyReq.userExtProfile, false);


        // The built object is returned even when createOrUpdate skips it for a null did or uid.
        createOrUpdate(buddyReq);
        return buddyReq;
    }

	/**
	 * Upserts by (anotherUserUid, did) rather than by rowId. Copying the existing rowId onto the
	 * incoming object makes update overwrite that same row instead of adding a duplicate. A null
	 * did or uid writes nothing and returns null.
	 */
	@Override
	public BuddyReq createOrUpdate(final BuddyReq buddy) throws SQLException {
		return transaction(new Callable<BuddyReq>() {
			@Override
			public BuddyReq call() throws Exception {
				if (buddy.did == null || buddy.anotherUserUid == null) return null;

				BuddyReq _buddy = queryByUid(buddy.anotherUserUid, buddy.did);
				if (_buddy != null) {
					buddy.rowId = _buddy.rowId;
					update(buddy);
				} else {
					create(buddy);
				}
				return buddy;
			}
		});
	}

    /**
     * Same as remove, but an SQLException is printed and turned into a null return.
     */
    public BuddyReq removeSilently(final String uid, final String did) {
        try {
            return remove(uid, did);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public BuddyReq remove(final String uid, final String did) throws SQLException {
        return transaction(new Callable<BuddyReq>() {
            @Override
            public BuddyReq call() throws Exception {
                // Returns the deleted row, or null when nothing matched.
                BuddyReq _buddy = queryByUid(uid, did);
                if (_buddy != null)
                    delete(_buddy);
                return _buddy;
            }
        });
    }

    /**
     * Only drops the cached request; no Blocked status is written here.
     */
    public void block(final String uid, final String did) {
        removeSilently(uid, did);
    }

    /**
     * Returns the first row for this uid and domain, or null; SQL errors become
     * IllegalStateException.
     */
    public BuddyReq queryByUid(final String uid, final String did) {
        try {
            return getRawDao().queryBuilder().where()
                    .eq("another_user_uid", uid).and()
                    .eq("did", did)
                    .queryForFirst();
        }
        catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public BuddyReq queryByUid(String uid) {
        // An empty uid returns null without querying.
        if (StringUtil.isEmpty(uid))
            return null;

        // Takes the domain from the current setting, so results follow whichever domain is active.
        String did = SkyMobileSetting_.getInstance_(getContext()).getCurrentDomainId();
        return queryByUid(uid, did);
    }
}
