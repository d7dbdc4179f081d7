/*
 * Builds DisplayUser entries (uid, user oid, display name and, for tenant members, a user type)
 * for a set of uids from the local cache tables, and hands the list to a DURUiCallback on the main
 * thread. asyncObtain picks the buddy path or the member path, depending on whether the group id
 * is a buddy group. The member path first forces retrieval of uncached uids, then scans the
 * tenant's member rows and keeps the requested ones. Cursor iterators read query columns by
 * position, so the query column order must stay in step with them.
 */
package com.cydador.bdd.android.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.util.Pair;

import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyStatus;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.google.common.base.Stopwatch;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.TenantUserTypeEnum;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.solrotor.android.ormlite.support.CursorIterator;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DisplayUserRetriever {
    private final static Logger logger = LoggerFactory.getLogger(DisplayUserRetriever.class);

    /**
     * Expands to "select m.uid, m.user_oid, m.display_name, m.user_type from member m where m.tid
     * = ?", so the iterators read cursor columns 0 to 3, with the tenant id bound to the one
     * placeholder.
     */
    private static final String MEMBER_QUERY =
        String.format(
            "select m.%1$s, m.%2$s, m.%3$s, m.%4$s " +
            "from %5$s m where m.%6$s = ?",
            "uid",
            "user_oid",
            "display_name",
            "user_type",
            "member",
            "tid");

    /**
     * Selects buddy_user_uid, buddy_user_oid and display_name from buddy rows whose status is the
     * text of BuddyStatus.MyBuddy and whose did matches the bound argument; with only three
     * columns, it suits the base iterator, which never reads column 3.
     */
    private static final String DOMAIN_AWARE_BUDDY_QUERY =
        String.format(
            "select b.%1$s, b.%2$s, b.%3$s " +
            "from %4$s b where b.%5$s = '%6$s' and b.%7$s = ?",
            "buddy_user_uid",
            "buddy_user_oid",
            "display_name",
            "buddy",
            "status",
            BuddyStatus.MyBuddy.toString(),
            "did");

    protected CoreApplication app;
    protected BuddyAccountManager bam;
    protected UserExtDao userExtDao;
    protected BuddyDao buddyDao;
    protected MemberDao memberDao;
    protected SkyMobileSetting skyMobileSetting;

    protected Context context;
    CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;

    /**
     * Must run before any postBack, since the handler on the context's main looper is only created
     * here.
     */
    protected void afterInject() {
        uiHandler = new Handler(context.getMainLooper());
    }

    private Handler uiHandler;
    /**
     * Sends the list and the error together in one main-thread call: the error is null on success,
     * and on the member path a failure comes with the empty list.
     */
    protected void postBack(final DURUiCallback callback, final ArrayList<DisplayUser> users, final Throwable throwable) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(users, throwable);
            }
        });
    }

    /**
     * Buddy groups use did and ignore wid; tenant groups use tid and wid and ignore did.
     */
    public void asyncObtain(String tid, Set<String> uids, boolean sort, DURUiCallback callback, String wid, String did) {
        if(buddyDao.isBuddyGroup(tid)) {
            asyncObtainForBuddy(uids, sort, callback, did);
        } else {
            asyncObtainForMember(tid, uids, sort, callback, wid);
        }
    }

    /**
     * Each requested uid gets one buddy lookup, so unmatched uids give null values. With sort set,
     * those nulls are removed before sorting; otherwise they stay in the list in HashMap order.
     * Errors are rethrown, not passed to the callback.
     */
    public void asyncObtainForBuddy(Set<String> uids, boolean sort, DURUiCallback callback, String did) {
        ArrayList<DisplayUser> result = new ArrayList<DisplayUser>(0);
        try {
            Map<String, DisplayUser> dus = loadForBuddy(uids, did);
            if (dus.isEmpty() == false) {
                //re-sort
                result = new ArrayList<DisplayUser>(dus.values());
                if(sort) {
                    result.removeAll(Collections.singleton((DisplayUser) null));
                    Collections.sort(result);
                }
            }
            postBack(callback, result, null);
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public void asyncObtainForMember(String tid, Set<String> uids, boolean sort, DURUiCallback callback, String wid) {
        // Failures come back inside the pair, so unlike the buddy path the callback is still
        // called, with the error as its second argument.
        Pair<ArrayList<DisplayUser>, Throwable> resultPair = syncObtainForMember(tid, uids, sort, wid);
        postBack(callback, resultPair.first, resultPair.second);
    }

    /**
     * Any Throwable from the steps is logged and returned as the pair's second element beside the
     * empty list. The stopwatches only feed debug timing logs.
     */
    public Pair<ArrayList<DisplayUser>, Throwable> syncObtainForMember(String tid, Set<String> uids, boolean sort, String wid) {
        ArrayList<DisplayUser> result = new ArrayList<DisplayUser>(0);
        try {
            Stopwatch totalSw = Stopwatch.createUnstarted();
            totalSw.start();
            // Must come first, because loadForMember only sees rows already in the member table;
            // uids still missing afterwards are simply absent from the result.
            syncNonCachedMembers(tid, uids, wid);

            Stopwatch sw2 = Stopwatch.createUnstarted();
            sw2.start();
            Map<String, DisplayUser> dus = loadForMember(tid, uids);
            sw2.stop();
            logger.debug(MessageFormat.format("compute member name: ({0})ms: count({1})", sw2.elapsed(TimeUnit.MILLISECONDS), uids.size()));
            sw2.reset();

            sw2.start();
            if (dus.isEmpty() == false) {
                if(sort) {
                    //re-sort
                    result = new ArrayList<DisplayUser>(dus.values());
                    Collections.sort(result);
                } else {
                    //original order
                    result = new ArrayList<DisplayUser>(dus.size());
                    // Order follows iteration of the uids set, skipping uids without a member row;
                    // e.g. uids iterating c, a, b with no row for a yields [c, b].
                    for (String uid : uids) {
                        DisplayUser du = dus.remove(uid);
                        if (du != null) {
                            result.add(du);
                        }
                    }
                }
            }
            sw2.stop();
            logger.debug(MessageFormat.format("sort name: ({0})ms: count({1})", sw2.elapsed(TimeUnit.MILLISECONDS), result.size()));
            sw2.reset();
            totalSw.stop();
            logger.debug(MessageFormat.format("total time: ({0})ms", totalSw.elapsed(TimeUnit.MILLISECONDS)));
            return new Pair<ArrayList<DisplayUser>, Throwable>(result, null);
        } catch (Throwable throwable) {
            logger.error("", throwable);
            return new Pair<ArrayList<DisplayUser>, Throwable>(result, throwable);
        }
    }

    /**
     * Returns every buddy in did with MyBuddy status, plus the current account when includeMe
     * finds it; sort only decides whether the list is sorted.
     */
    public void asyncObtainMyBuddies(boolean includeMe, boolean sort, DURUiCallback callback, String did) {
        ArrayList<DisplayUser> result = new ArrayList<DisplayUser>(0);
        try {
            Map<String, DisplayUser> dus = loadMyBuddies(includeMe, did);
            if (dus.isEmpty() == false) {
                //re-sort
                result = new ArrayList<DisplayUser>(dus.values());
                if(sort)
                    Collections.sort(result);
            }
            postBack(callback, result, null);
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * The requested uids minus those memberDao reports as cached. An SQLException becomes an
     * IllegalStateException, which syncObtainForMember catches and returns in its pair.
     */
    private List<String> getNonCachedMemberUids(String tid, Set<String> uids) {
        try {
            List<String> result = new ArrayList<String>(uids);
            result.removeAll(memberDao.hasCachedUids(tid, uids));
            return result;
        } catch (SQLException error) {
            throw new IllegalStateException(error);
        }
    }

    /**
     * Retrieves the Members that are not cached yet, so the DisplayUser can be built from the DB.
     */
    private void syncNonCachedMembers(String tid, Set<String> uids, String wid) {
        Stopwatch sw = Stopwatch.createUnstarted();
        sw.start();
        List<String> tmp = getNonCachedMemberUids(tid, uids);
        sw.stop();
        logger.debug(MessageFormat.format("getNonCachedMemberUids: ({0})ms: count({1})", sw.elapsed(TimeUnit.MILLISECONDS), uids.size()));
        sw.reset();

        // Nothing is fetched when every uid is cached. E.g. uids {a, b, c} with a cached gives [b,
        // c] and the list call; only a single missing uid takes the call that also gets wid.
        if (!tmp.isEmpty()) {
            if(tmp.size() == 1) {
                cacheRevampUtil.forceRetrieveMember(tid, tmp.get(0), wid);
            } else {
                cacheRevampUtil.forceRetrieveMemberListByUidList(tid, tmp);
            }
        }
    }

    /**
     * One lookup per uid; the key is the requested uid even when the value is null.
     */
    private Map<String, DisplayUser> loadForBuddy(Set<String> uids, String did) {
        Map<String, DisplayUser> result = new HashMap<String, DisplayUser>();

        for (String uid : uids)
            result.put(uid, queryForBuddy(uid, did));

        return result;
    }

    /**
     * Get known contact buddies.
     * @param includeMe whether the current account is added to the result as well.
     */
    private Map<String, DisplayUser> loadMyBuddies(boolean includeMe, String did) {
        String[] args = {did};
        DisplayUserCursorIterator iterator = new DisplayUserCursorIterator();
        buddyDao.queryRaw(DOMAIN_AWARE_BUDDY_QUERY, iterator, args);

        Map<String, DisplayUser> result = iterator.getUsers();
        // The current user's own entry can be null if neither a user record nor a buddy row
        // exists, and is then left out.
        if(includeMe) {
            // Keyed by uid, so this entry replaces any buddy row for the same account.
            DisplayUser self = queryForBuddy(bam.getUid(), did);
            if (self != null) {
                result.put(self.getUid(), self);
            }
        }

        return result;
    }

    private Map<String, DisplayUser> loadForMember(String tid, Set<String> uids) {
        String[] args = {tid};
        // The query returns every member of the tenant and the iterator keeps only rows whose uid
        // is in uids, so cost grows with tenant size, not request size.
        DisplayUserCursorIterator iterator = new DisplayMemberCursorIterator(uids);
        memberDao.queryRaw(MEMBER_QUERY, iterator, args);

        Map<String, DisplayUser> result = iterator.getUsers();

        return result;
    }

    /**
     * Supports only Member.
     */
    @Deprecated
    public Map<Long, DisplayUser> loadForMemberByUserOid(String tid, Set<Long> userOids) {
        String[] args = {tid};
        DisplayUserOidCursorIterator iterator = new DisplayMemberOidrCursorIterator(userOids);
        memberDao.queryRaw(MEMBER_QUERY, iterator, args);

        Map<Long, DisplayUser> result = iterator.getUsers();

        return result;
    }

    /**
     * For the signed-in account's uid, a UserExt record for did wins, named through
     * DisplayNameRetriever. Otherwise, or when that record is absent, the buddy row counts only
     * with MyBuddy status; every other case returns null.
     */
    private DisplayUser queryForBuddy(String uid, String did) {
        if (uid.equals(bam.getUid())) {
            UserExt ue = userExtDao.queryByUidDid(uid, did);
            if (ue != null) {
                return new DisplayUser(ue.uid, ue.userOid, DisplayNameRetriever.INSTANCE.obtainUserDisplayName(ue));
            }
        }

        Buddy buddy = buddyDao.queryByUid(uid, did);
        if(buddy != null && buddy.status == BuddyStatus.MyBuddy) {
            return new DisplayUser(buddy.buddyUserUid, buddy.buddyUserOid, buddy.displayName);
        }

        return null;
    }

    /**
     * Builds one DisplayUser per row from columns 0 to 2 into a HashMap keyed by column 0; a later
     * row with the same uid replaces an earlier one. In forAll mode targetUids is never consulted.
     */
    private static class DisplayUserCursorIterator implements CursorIterator {
        private Map<String, DisplayUser> users = new HashMap<String, DisplayUser>();
        private boolean forAll;
        private Set<String> targetUids;

        public DisplayUserCursorIterator() {
            this.forAll = true;
            this.targetUids = new HashSet<String>();
        }

        public DisplayUserCursorIterator(Set<String> targetUids) {
            this.forAll = false;
            this.targetUids = targetUids;
        }

        @Override
        public void iterate(Cursor cursor) {
        	String uid = cursor.getString(0);
            if (forAll || targetUids.contains(uid)) {
                DisplayUser du = buildDisplayUser(cursor);
	            users.put(uid, du);
        	}
        }

        protected DisplayUser buildDisplayUser(Cursor cursor) {
	        return new DisplayUser(cursor.getString(0), cursor.getLong(1), cursor.getString(2));
	    }

        /**
         * Returns the live map, not a copy.
         */
        public Map<String, DisplayUser> getUsers() {
            return users;
        }
    }

    private static class DisplayMemberCursorIterator extends DisplayUserCursorIterator {
        public DisplayMemberCursorIterator (Set<String> forUids) {
            super(forUids);
        }

        /**
         * Needs a query selecting column 3; valueOf throws IllegalArgumentException if the stored
         * text matches no TenantUserTypeEnum constant name.
         */
        @Override
        protected DisplayUser buildDisplayUser(Cursor cursor) {
            DisplayUser du = super.buildDisplayUser(cursor);
            du.setUserType(TenantUserTypeEnum.valueOf(cursor.getString(3)));
            return du;
        }
    }

    @Deprecated
    private static class DisplayUserOidCursorIterator implements CursorIterator {
        private Map<Long, DisplayUser> users = new HashMap<Long, DisplayUser>();
        private boolean forAll;
        private Set<Long> targetOids;

        public DisplayUserOidCursorIterator() {
            this.forAll = true;
            this.targetOids = new HashSet<Long>();
        }

        public DisplayUserOidCursorIterator(Set<Long> targetOids) {
            this.forAll = false;
            this.targetOids = targetOids;
        }

        @Override
        public void iterate(Cursor cursor) {
            long oid = cursor.getLong(1);
            if (forAll || targetOids.contains(oid)) {
                DisplayUser du = buildDisplayUser(cursor);
                users.put(oid, du);
            }
        }

        protected DisplayUser buildDisplayUser(Cursor cursor) {
            return new DisplayUser(cursor.getString(0), cursor.getLong(1), cursor.getString(2));
        }

        public Map<Long, DisplayUser> getUsers() {
            return users;
        }
    }

    private static class DisplayMemberOidrCursorIterator extends DisplayUserOidCursorIterator {
        public DisplayMemberOidrCursorIterator (Set<Long> forOids) {
            super(forOids);
        }

        @Override
        protected DisplayUser buildDisplayUser(Cursor cursor) {
            DisplayUser du = super.buildDisplayUser(cursor);
            du.setUserType(TenantUserTypeEnum.valueOf(cursor.getString(3)));
            return du;
        }
    }
}
