/*
 * Caches buddy rows in a local ORMLite table, keyed by buddy user uid and domain id (did), and
 * answers lookups by uid, user oid, tid and account tid. Multi-step writes run inside
 * transaction(...), and remove and block broadcast a buddy-updated notice through
 * CacheUpdatedActionHelper after the change. A server list of BuddyEbo first deletes local MyBuddy
 * rows of the domain whose tid is missing from the list. Then each entry gets a UserExt through
 * userExtDao, if one is absent, before its Buddy is built and upserted. The buddyReqDao,
 * userExtDao and context fields must be set before those paths run; BuddyDao_.init_ fills them in.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyInfoData;
import com.belvalia.bdd.api.android.data.MyProcReqInfoData;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.provider.DomainAwareDao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyDao extends DomainAwareDao<Buddy, Integer>{
    private static final Logger logger = LoggerFactory.getLogger(BuddyDao.class);

    /**
     * Not assigned in this class; used only by cacheCompleteBuddyInfoData to store buddy requests.
     */
    protected BuddyReqDao buddyReqDao;

    /**
     * Must be set before loadGlobalProfile or doCreateBuddy run, since both dereference it without
     * a null check.
     */
    protected UserExtDao userExtDao;

    /**
     * Separate from the context passed to the constructor, which only goes to super; it stays null
     * until assigned, and the broadcasts need it.
     */
    protected Context context;

    /**
     * Used only by syncWithServer.
     */
    CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;

    public BuddyDao(Context context) {
        super(context);
    }

    @Override
    protected Integer getEntityId(Buddy b) {
        // rowId is the generated key that createOrUpdate copies from the existing row so that
        // update targets it.
        return b.rowId;
    }

    /**
     * Returns the first row for this uid in this domain whatever its status, or null; SQLException
     * is rethrown unchecked.
     */
    public Buddy queryByUid(String buddyUserUid, String did) {
        try {
            return getRawDao().queryBuilder().where().eq("buddy_user_uid", buddyUserUid).and().eq("did", did).queryForFirst();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<Buddy> queryMyBuddyByDid(String did) throws SQLException {
        return getRawDao().queryBuilder().where().eq("did", did).and().eq("status", BuddyStatus.MyBuddy).query();
    }

    /**
     * Counts only MyBuddy rows, so a domain holding only Blocked rows reports false.
     */
    public boolean hasBuddy(String did){
    	try {
			return getRawDao().queryBuilder().where().eq("did", did).and().eq("status", BuddyStatus.MyBuddy).countOf() > 0L;
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
    }

    @Deprecated
    public Buddy queryByUserExtOid(long userExtOid, String did) {
        try {
            return getRawDao().queryBuilder().where().eq("buddy_user_oid", userExtOid).and().eq("did", did).queryForFirst();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * False both when no row exists and when the row has another status such as Blocked.
     */
    public boolean isBuddy(long userExtOid, String did) {
        Buddy b = queryByUserExtOid(userExtOid, did);
        return b != null && b.status == BuddyStatus.MyBuddy;
    }

    /**
     * Only MyBuddy rows are changed; the returned count is 0 when the buddy is absent or blocked.
     */
    public int starBuddy(String anotherUserUid, boolean star, String did) throws SQLException {
        UpdateBuilder<Buddy, Integer> ub = getRawDao().updateBuilder();
        ub.updateColumnValue("starred", new SelectArg(star));
        ub.where().eq("buddy_user_uid", anotherUserUid).and().eq("status", BuddyStatus.MyBuddy).and().eq("did", did);
        return ub.update();
    }
    
    @Override
    public List<Buddy> queryForAllForCurrentDomain(String did) throws SQLException {
        // With an empty did the domain filter is dropped and MyBuddy rows of every domain are
        // returned.
        if (StringUtil.isEmpty(did)) {
            return getRawDao().queryBuilder().where().eq("status", BuddyStatus.MyBuddy).query();
        }
        return getRawDao().queryBuilder().where()
                .eq(getDomainIdColumn(), did)
                .and()
                .eq("status", BuddyStatus.MyBuddy).query();
    }

    /**
     * Attaches userExtProfile looked up by uid and did; a null buddy passes through as null.
     */
    public Buddy queryFullBuddyByUserExtOid(long userExtOid, String did) {
        Buddy b = queryByUserExtOid(userExtOid, did);
        loadGlobalProfile(b);
        return b;
    }

    /**
     * No domain filter, so with the same tid in several domains this returns whichever row the
     * query yields first.
     */
    public Buddy queryByTid(String tid) throws SQLException {
        return getRawDao().queryBuilder().where().eq("tid", tid).queryForFirst();
    }

    public Buddy queryByTidDid(String tid, String did) throws SQLException {
        return getRawDao().queryBuilder().where().eq("tid", tid).and().eq("did", did).queryForFirst();
    }

    public boolean isBuddyByAccountTid(String accountTid) {
        try {
            // Counts rows of any status, not only MyBuddy.
            return getRawDao().queryBuilder().where().eq("account_tid", accountTid).countOf() >= 1L;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public Buddy queryFullBuddyByTid(String tid) throws SQLException {
        Buddy b = queryByTid(tid);
        loadGlobalProfile(b);
        return b;
    }

    /**
     * Null-safe; userExtProfile stays null if userExtDao has no matching UserExt.
     */
    private void loadGlobalProfile(Buddy buddy) {
        if(buddy != null){
            buddy.userExtProfile = userExtDao.queryByUidDid(buddy.buddyUserUid, buddy.did);
        }
    }

    public boolean isBuddyGroup(String tid) {
        try {
            // True when at least one MyBuddy row carries this tid, in any domain.
            return getRawDao().queryBuilder().where().eq("tid", tid).and().eq("status", BuddyStatus.MyBuddy).countOf() >= 1L;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean exists(String uid, String did) throws SQLException{
        return getRawDao().queryBuilder().where().eq("buddy_user_uid", uid).and().eq("did", did).countOf() > 0;
    }

    /**
     * No status filter: display_name changes for the row in any status, and the returned count is
     * 0 when no row matches.
     */
    public int updateDisplayName(final String did, final String uid, final String displayName) throws SQLException {
    	return transaction(new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
		    	UpdateBuilder<Buddy, Integer> ub = getRawDao().updateBuilder();
				ub.updateColumnValue("display_name", new SelectArg(displayName));
		    	ub.where().eq("buddy_user_uid", uid).and().eq("did", did);
				return ub.update();
			}
		});
    }

    /**
     * Returns the number of rows changed, 0 when the buddy is not cached in that domain.
     */
    public int updateBuddyAlias(String uid, String alias, String did) throws SQLException {
        UpdateBuilder<Buddy, Integer> ub = getRawDao().updateBuilder();
        ub.updateColumnValue(Buddy.ALIAS, new SelectArg(alias));
        ub.where().eq(Buddy.BUDDY_USER_UID, uid).and().eq(Buddy.DID, did);
        return ub.update();
    }

    public Buddy remove(final String uid, final String did) throws SQLException {
    	// Query, delete and broadcast happen in one transaction; the broadcast is sent only when a
    	// row existed, and the removed buddy or null is returned.
    	return transaction(() -> {
			Buddy buddy = queryByUid(uid, did);
			if (buddy != null) {
				delete(buddy);
				CacheUpdatedActionHelper.broadcastBuddyUpdated(context, CacheUpdatedActionHelper.nextBroadcastId(context), buddy.buddyUserUid, did);
			}
			return buddy;
		});
    }

    public void block(final String uid, final String did) throws SQLException {
    	// Keeps the row but sets it to Blocked, so MyBuddy-filtered queries such as hasBuddy and
    	// starBuddy stop seeing it.
    	transaction(() -> {
			Buddy buddy = queryByUid(uid, did);
			if (buddy != null) {
				buddy.status = BuddyStatus.Blocked;
				update(buddy);
				CacheUpdatedActionHelper.broadcastBuddyUpdated(context, CacheUpdatedActionHelper.nextBroadcastId(context), buddy.buddyUserUid, did);
			}
			return null;
		});
    }

    @Deprecated
    public Buddy remove(final long userOid, final String did) throws SQLException {
    	return transaction(() -> {
			Buddy buddy = queryByUserExtOid(userOid, did);
			if (buddy != null) {
				delete(buddy);
				CacheUpdatedActionHelper.broadcastBuddyUpdated(context, CacheUpdatedActionHelper.nextBroadcastId(context), buddy.buddyUserUid, did);
			}
			return buddy;
		});
    }

    /**
     * Only SQLException is caught and logged; unchecked exceptions from remove still propagate.
     */
    public void removeIgnoreException(final long userOid, final String did){
        try {
			remove(userOid, did);
		} catch (SQLException e) {
			logger.error("" + e.getMessage(), e);
		}
    }

    public void markBlock(final long userOid, final String did) throws SQLException{
    	// Unlike block, this variant sends no broadcast; with an empty did nothing is queried or
    	// written.
    	if(StringUtil.isEmpty(did)){
			logger.error("fail to mark block, did is null");
    		return;
    	}

    	transaction(new Callable<Void>(){
			@Override
			public Void call() throws Exception {
		        Buddy buddy = queryByUserExtOid(userOid, did);
		        if(buddy != null){
		            buddy.status = BuddyStatus.Blocked;
		            update(buddy);
		        }
		        return null;
			}
    	});
    }

    public void markBlockIgnoreException(final long userOid, final String did){
        try {
			markBlock(userOid, did);
		} catch (SQLException e) {
			logger.error("" + e.getMessage(), e);
		}
    }

    /**
     * Sets MyBuddy regardless of the row's current status.
     */
    private void unmarkBlock(final long userOid, final String did) throws SQLException{
    	if(StringUtil.isEmpty(did)){
			logger.error("fail to unmark block, did is null");
    		return;
    	}

    	transaction(new Callable<Void>(){
			@Override
			public Void call() throws Exception {
		        Buddy buddy = queryByUserExtOid(userOid, did);
		        if(buddy != null){
		            buddy.status = BuddyStatus.MyBuddy;
		            update(buddy);
		        }
		        return null;
			}
    	});
    }

    public void unmarkBlockIgnoreException(final long userOid, final String did){
        try {
			unmarkBlock(userOid, did);
		} catch (SQLException e) {
			logger.error("" + e.getMessage(), e);
		}
    }

    public void setNew(final String uid, final String did, final boolean isNew) throws SQLException {
    	if(StringUtil.isEmpty(did)){
			logger.error("fail to set 'new' attribute, did is null");
    		return;
    	}

    	transaction(new Callable<Void>(){
			@Override
			public Void call() throws Exception {
		        Buddy buddy = queryByUid(uid, did);
		        // Rows in any status other than MyBuddy are left unchanged.
		        if(buddy != null && buddy.status == BuddyStatus.MyBuddy){
		            buddy.isNew = isNew;
		            update(buddy);
		        }
		        return null;
			}
    	});

        // Sent after the transaction even when no row matched, but not when the empty-did check
        // returned early.
        CacheUpdatedActionHelper.broadcastSocialReqListUpdate(context, CacheUpdatedActionHelper.nextBroadcastId(context), did, 1, 1);
    }

    @Override
    public Buddy createOrUpdate(final Buddy b) throws SQLException {
    	return transaction(new Callable<Buddy>(){
			@Override
			public Buddy call() throws Exception {
		        // Rows need both did and buddyUserUid to be found again by queryByUid, so entries
		        // lacking either are skipped and null is returned.
		        if(b.did==null || b.buddyUserUid==null){
		            return null;
		        }

		        // Upsert by uid and did: if row 7 already holds uid "u" in did "d", b takes rowId
		        // 7 and update overwrites all of row 7's columns with b's values.
		        Buddy old = queryByUid(b.buddyUserUid, b.did);
		        if(old!=null){
		            b.rowId = old.rowId;
		            update(b);
		        }else{
		            create(b);
		        }
		        return b;
			}
    	});
    }

    @Override
    public int update(Buddy data) throws SQLException {
        return super.update(data);
    }

    private ArrayList<Buddy> cacheBuddyList(List<BuddyEbo> buddyList, String did) throws SQLException {
        ArrayList<Buddy> result = new ArrayList<Buddy>(buddyList.size());
        // All entries of one list share a single timestamp.
        long time = System.currentTimeMillis();

        // Stale deletion only runs for a non-empty did. Example: local tids {A,B,C} and server
        // tids {B,C,D} delete A, then upsert B, C and D.
        if(StringUtil.isNonEmpty(did)){
        	deleteBuddyByTids(getUnExistBuddyTids(buddyList, did));
        }

        for(BuddyEbo bebo: buddyList){
            result.add(doCreateBuddy(bebo, time));
        }

        return result;
    }

    /**
     * Any exception is logged and turned into null; null also comes back when createOrUpdate skips
     * an entry without did or uid.
     */
    public Buddy createBuddy(BuddyEbo bebo) {
        try {
            return doCreateBuddy(bebo, System.currentTimeMillis());
        }
        catch (Exception e) {
            logger.warn("", e);
            return null;
        }
    }

    private Buddy doCreateBuddy(BuddyEbo bebo, long time) throws SQLException {
        // An existing UserExt is reused unchanged; one is only created when missing, so the Buddy
        // can be built with it.
        UserExt ue = userExtDao.queryByUidDid(bebo.buddyUid, bebo.did);
        if (ue == null) {
            ue = UserExtCreator.createExt(bebo, time);
            ue = userExtDao.createOrUpdate(ue, false);
        }

        Buddy b = BuddyCreator.createFullBuddy(bebo, ue, time);
        return createOrUpdate(b);
    }

    public ArrayList<Buddy> cacheBuddyInfoData(final BuddyInfoData data, final String did) throws SQLException {
        // A null argument returns an empty list without opening a transaction.
        if (data == null) {
            return new ArrayList<Buddy>();
        }

    	return transaction(new Callable<ArrayList<Buddy>>(){
			@Override
			public ArrayList<Buddy> call() throws Exception {
				return cacheBuddyList(data.buddyList, did);
			}
    	});
    }

    /**
     * Returns the locally cached buddy tids of the domain that are absent from the server list.
     */
    private List<String> getUnExistBuddyTids(List<BuddyEbo> buddyEbos, String did) throws SQLException {
    	// Null entries and null tids are skipped on both sides; removeAll drops every local
    	// occurrence of a server tid, and the result is a new list.
    	Collection<String> serverTids = new ArrayList<String>();
    	for (BuddyEbo buddyEbo: buddyEbos) {
    		if (buddyEbo != null && buddyEbo.tid != null) {
    			serverTids.add(buddyEbo.tid);
    		}
    	}

      Collection<String> localTids = new ArrayList<String>();
      List<Buddy> localBuddyList = queryForAllForCurrentDomain(did);
      if (localBuddyList != null) {
          for (Buddy buddy : localBuddyList) {
              if (buddy != null && buddy.tid != null) {
                  localTids.add(buddy.tid);
              }
          }
      }

    	localTids.removeAll(serverTids);
    	List<String> res = new ArrayList<String>();
    	res.addAll(localTids);
    	return res;
    }

    private void deleteBuddyByTids(List<String> unExistTids) {
    	// A null or empty list is a no-op.
    	if (unExistTids == null || unExistTids.size() == 0) {
    		return;
    	}

    	for (String tid: unExistTids) {
    		deleteBuddyByTid(tid);
    	}
    }

    private void deleteBuddyByTid(String tid) {
		try {
			// Deletes every row with this tid, without a did or status filter; a failure is logged
			// and the loop in deleteBuddyByTids goes on with the next tid.
			DeleteBuilder<Buddy, Integer> delBuilder = getRawDao().deleteBuilder();
			delBuilder.where().eq("tid", tid);
	    	delBuilder.delete();
		} catch (SQLException e) {
			logger.warn("", e);
		}
	}

    public Void cacheCompleteBuddyInfoData(final String did, final BuddyInfoData buddyInfoData, final MyProcReqInfoData reqInfoData) throws SQLException {
    	// Buddies are cached first, then the two request lists: addedByBuddyReqs with true and
    	// addBuddyReqs with false; either argument may be null and is then skipped.
    	return transaction(new Callable<Void>(){
			@Override
			public Void call() throws Exception {
		        if (buddyInfoData != null) {
		            cacheBuddyList(buddyInfoData.buddyList, did);
		        }

		        if (reqInfoData != null) {
		            buddyReqDao.cacheBuddyReqList(did, true, reqInfoData.addedByBuddyReqs);
		            buddyReqDao.cacheBuddyReqList(did, false, reqInfoData.addBuddyReqs);
		        }

		        return null;
			}
    	});
    }

    @Override
	public boolean needMigration(boolean refresh) throws SQLException {
		// The refresh flag is not used; any row with a null did counts as needing migration.
		return getRawDao().queryBuilder().where().isNull("did").countOf() > 0;
	}

    @Override
    public void syncWithServer() throws SQLException, RestException {
    	// Delegates the whole sync; the two string arguments are passed through as they stand.
    	cacheRevampUtil.syncMyFullSocialInfo("BuddyDao.syncWithServer", "A1020");
    }

    public Buddy cacheResult(BuddyEbo buddyEbo){
        return createBuddy(buddyEbo);
    }

    public void cacheResult(List<BuddyEbo> buddyList, String did) {
    	// Wraps the list so it goes through the same transactional path as a server response;
    	// SQLException becomes IllegalStateException.
    	BuddyInfoData buddyInfoData = new BuddyInfoData();
    	buddyInfoData.buddyList = buddyList;
    	try {
			cacheBuddyInfoData(buddyInfoData, did);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
    }

    public Map<Long, String> queryByUserOidSet(Set<Long> userOidSet, String did) throws SQLException {
        Map<Long, String> map = new HashMap<Long, String>();
        // An empty set returns an empty map without running a query.
        if (userOidSet.size() == 0) {
            return map;
        }

        GenericRawResults<String[]> rawResults = getRawDao().queryBuilder().selectColumns("buddy_user_oid", "display_name")
                .where().eq("did", did).and().in("buddy_user_oid", userOidSet).queryRaw();
        try {
            for (String[] resultColumns : rawResults) {
                // Columns are read by position, in selectColumns order: index 0 is buddy_user_oid
                // and index 1 is display_name; for a repeated oid the later row wins.
                map.put(Long.valueOf(resultColumns[0]), resultColumns[1]);
            }
        }
        finally {
            try {
                // The raw results are closed in finally; a close failure is logged and does not
                // hide the map.
                rawResults.close();
            }
            catch (SQLException e) {
                logger.warn("", e);
            }
        }

        return map;
    }

    public boolean exists(String tid) {
        try {
            // Searches all domains; a SQLException is logged and reported as false.
            return queryByTid(tid) != null;
        }
        catch (SQLException e) {
            logger.error("", e);
            return false;
        }
    }

    public Map<String, Buddy> queryBuddyForChatList(Set<String> tidSet) {
        Map<String, Buddy> buddyMap = new HashMap<String, Buddy>();
        QueryBuilder<Buddy, Integer> qb = getRawDao().queryBuilder();
        // Only tid and starred are loaded, so other fields of the returned Buddy objects are
        // unset.
        qb.selectColumns("tid", "starred");
        try {
            qb.where().in("tid", tidSet);
            for (Buddy buddy : qb.query()) {
                // A tid present in several domains keeps only the last row returned; on
                // SQLException the rows put so far are returned.
                buddyMap.put(buddy.tid, buddy);
            }
        }
        catch (SQLException e) {
            logger.error("", e);
        }
        return buddyMap;
    }

    public List<Buddy> queryAllAliasBuddies() {
        try {
            // Returns partial Buddy objects holding only these four columns, for rows whose alias
            // is neither null nor empty.
            return getRawDao().queryBuilder()
                    .selectColumns("buddy_user_uid", "buddy_user_oid", "did", "alias")
                    .where().isNotNull("alias").and().ne("alias", "").query();
        }
        catch (SQLException e) {
            logger.error("", e);
            return new ArrayList<Buddy>();
        }
    }

    public List<Pair<String, String>> containsPhoto(String photoIdentifier) {
        ArrayList<Pair<String, String>> ret = null;
        GenericRawResults<String[]> rawResults = null;
        try {
            // LIKE is case insensitive, so this may match more rows than intended.
            rawResults = getRawDao().queryBuilder().selectRaw("buddy_user_uid", "did").where().like("photo_url", "%" + photoIdentifier + "%").queryRaw();
            // On SQLException the method returns null, while no match yields an empty list.
            ret = new ArrayList<Pair<String, String>>();
            for (String[] resultColumns : rawResults) {
                ret.add(new Pair<String, String>(resultColumns[0], resultColumns[1]));
            }
        }
        catch (SQLException e) {
            logger.warn("", e);
            return null;
        }
        finally {
            if (rawResults != null) {
                try {
                    rawResults.close();
                }
                catch (SQLException e) {
                    logger.warn("", e);
                }
            }
        }
        return ret;
    }

    public void updatePhoto(String uid, String did, T3File userPhotoT3File) {
        try {
            UpdateBuilder<Buddy, Integer> qb = getRawDao().updateBuilder();
            // Matches the row in any status; the five photo columns come from the T3File url and
            // its size getters, and a SQLException is only logged.
            qb.where().eq("buddy_user_uid", uid)
                    .and().eq("did", did);
            qb.updateColumnValue("photo_url", userPhotoT3File.url);
            qb.updateColumnValue("photo_large_url", userPhotoT3File.getLargeUrl());
            qb.updateColumnValue("photo_medium_url", userPhotoT3File.getMediumUrl());
            qb.updateColumnValue("photo_small_url", userPhotoT3File.getSmallUrl());
            qb.updateColumnValue("photo_tiny_url", userPhotoT3File.getTinyUrl());
            qb.update();
        }
        catch (SQLException e) {
            logger.warn("", e);
        }
    }

    public void fixForeignUserExt(boolean nullCheck) {
        // Relinks each buddy to the user_ext row with the same uid and did; rows with no match get
        // NULL, and nullCheck restricts the pass to rows whose link is already NULL.
        String execSql = "UPDATE buddy SET user_ext_id = (SELECT _id FROM user_ext WHERE user_ext.uid = buddy.buddy_user_uid AND user_ext.did = buddy.did LIMIT 1)";
        if (nullCheck) {
            execSql = execSql + " WHERE user_ext_id IS NULL";
        }
        try {
            long start = System.currentTimeMillis();
            int affectedRow = getRawDao().executeRawNoArgs(execSql);
            long end = System.currentTimeMillis();

            logger.debug("execute fixForeignUserExt(), fixNullValueOnly: " + nullCheck + ", affected rows: " + affectedRow +
                    ", spent: " + (end - start) + "ms");
        }
        catch (SQLException e) {
            logger.warn("", e);
        }
    }


    public void fixForeignUserExt(UserExt follower) {
        try {
            // for logging only
            QueryBuilder<Buddy, Integer> qb = getRawDao().queryBuilder();
            Where<Buddy, Integer> where = qb.where();
            where.and(
                    where.eq("buddy_user_uid", follower.uid),
                    where.eq("did", follower.did)
            );

            List<Buddy> buddies = qb.query();
            logger.debug("fixForeignUserExt(), Effect items: " + buddies.size());

            // Every buddy row of this uid and domain gets follower.rowId as its user_ext_id.
            UpdateBuilder<Buddy, Integer> ub = getRawDao().updateBuilder();
            Where<Buddy, Integer> ubWhere = ub.where();
            ubWhere.and(
                    ubWhere.eq("buddy_user_uid", follower.uid),
                    ubWhere.eq("did", follower.did)
            );
            ub.updateColumnValue("user_ext_id", follower.rowId);
            ub.update();
        }
        catch (SQLException e) {
            logger.warn("", e);
        }
    }

    public List<Buddy> searchBuddiesByName(String did, String searchTerm) {
        try {
            QueryBuilder<Buddy, Integer> qb = getRawDao().queryBuilder();
            // searchTerm is passed as an argument with \, % and _ escaped, so quotes and
            // wildcards typed by the user match literally.
            Where<Buddy, Integer> where = qb.where();
            where.and(
                    where.eq("did", did),
                    where.raw("display_name LIKE ? ESCAPE '\\'", new SelectArg(SqlType.STRING, "%" + String.valueOf(searchTerm)
                            .replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"))
            );


            return qb.query();
        }
        catch (SQLException e) {
            logger.warn("", e);
            return new ArrayList<Buddy>();
        }
    }

    /**
     * Returns the builder unexecuted, selecting only tid for the domain, so the caller can run it
     * or use it inside another query.
     */
    public QueryBuilder<Buddy, Integer> buddyTidInDidQuery(String did) throws SQLException {
        QueryBuilder<Buddy, Integer> builder = getRawDao().queryBuilder();

        builder.selectColumns("tid");
        builder.where().eq("did", did);
        return builder;
    }
}
