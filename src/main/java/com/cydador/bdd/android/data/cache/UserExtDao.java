/*
 * Keeps one cached user record per uid and did (domain id) in an ORMLite table, and copies each
 * user's computed display name into the buddy and member caches. Writes go through
 * createOrUpdate(ext, updateNickname, ignoreUserTeamName): inside a transaction it inserts the row
 * or updates the one matched by uid and did, then pushes the name through syncUserDisplayName.
 * Records built from server data get a timestamp from UserExtCreator.createExt. Most lookups wrap
 * SQLException in IllegalStateException; a few log it and return null, "" or a default. buddyDao
 * and memberDao must be injected before any call that syncs names.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.belvalia.bdd.api.android.data.UserCacheInfoData;
import com.belvalia.bdd.api.android.data.UserTypeEnum;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.util.DisplayName;
import com.cydador.bdd.android.util.Utils;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dao object used to get UserExt data from table.
 */
public class UserExtDao extends BddBaseDao<UserExt, String> {
    private static final Logger logger = LoggerFactory.getLogger(UserExtDao.class);

    /**
     * Receives display names from syncUserDisplayName. It is never assigned in this class, so it
     * stays null unless a subclass such as UserExtDao_ sets it.
     */
    protected BuddyDao buddyDao;

    protected MemberDao memberDao;

    /**
     * Read only to log the current domain id when updateUserDispName skips a record.
     */
    protected SkyMobileSetting skyMobileSetting;

    /**
     * Shared source of each domain's team-name flag, used when the caller gives no flag.
     */
    DomainDao domainDao = DomainDao.INSTANCE;

    public UserExtDao(Context context) {
        super(context);
    }

    /**
     * Builds the record with the current time and writes it with nickname sync. The inner call's
     * return value is ignored, so the built object is returned even when a null did stopped the
     * write.
     */
    public UserExt createOrUpdate(UserCacheInfoData userInfo) throws SQLException {
        UserExt result = UserExtCreator.createExt(userInfo, System.currentTimeMillis());

        this.createOrUpdate(result);

        return result;
    }

    @Override
    public UserExt createOrUpdate(final UserExt ext)
            throws SQLException {
        // Always syncs display names. Team name is taken from ext, not kept from the stored row.
        return transaction(new Callable<UserExt>() {
            @Override
            public UserExt call() throws Exception {
                return createOrUpdate(ext, true);
            }
        });
    }

    /**
     * All items run in one transaction callable. An SQLException from any item is not caught here,
     * so it ends the loop and propagates.
     */
    public void batchCreateOrUpdate(final Collection<UserExt> userList, final boolean updateNickname) throws SQLException {
        transaction(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (UserExt userExt : userList) {
                    createOrUpdate(userExt, updateNickname);
                }

                return null;
            }
        });
    }

    public UserExt createOrUpdate(final UserExt ext, boolean updateNickname)
            throws SQLException {
        return createOrUpdate(ext, updateNickname, false);
    }

    /**
     * Returns null and writes nothing when ext or its did is null. Otherwise it returns the same
     * ext object, now carrying the stored rowId if a row already existed.
     */
    public UserExt createOrUpdate(final UserExt ext, final boolean updateNickname, final boolean ignoreUserTeamName)
            throws SQLException {
        return transaction(new Callable<UserExt>() {
            @Override
            public UserExt call() throws Exception {
                if (ext == null || ext.did == null) {
                    return null;
                }

                // A missing name is reported under code "540" together with the record's toString.
                // It is then stored as "", so null never reaches the table.
                if (StringUtil.isEmpty(ext.userDispName)) {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("UserExt", ext.toString());
                    AssertReportService.report(getContext(),
                            new IllegalArgumentException("User display name is empty or null"), "540", paramMap);
                    ext.userDispName = "";
                }

                // A row is matched on uid and did together, so the same uid in two domains gives
                // two rows.
                UserExt inDb = queryByUidDid(ext.uid, ext.did);

                if (inDb != null) {
                    // The incoming object takes the stored row's rowId, so update acts on that row
                    // rather than inserting a second one.
                    ext.rowId = inDb.rowId;
                    // When set, the team name already stored wins over the incoming one. A null
                    // stored value also overwrites the incoming value.
                    if (ignoreUserTeamName) {
                        ext.userTeamName = inDb.userTeamName;
                    }
                    update(ext);
                } else {
                    create(ext);
                }
                // Runs after the write so that DisplayName.compute sees the saved fields. The
                // domain's own team-name default applies because no flag is passed.
                if(updateNickname) {
                    syncUserDisplayName(ext);
                }

                return ext;
            }
        });
    }

    /**
     * The entity id is the uid alone, even though rows are told apart by uid plus did.
     */
    @Override
    protected String getEntityId(UserExt entity) {
        return entity.uid;
    }

    /**
     * Sets status_text on every row whose user_oid and did match. It returns the number of rows
     * changed, which is 0 when none match.
     */
    public int updateStatusText(long userOid, String statusText, String did) throws SQLException {
        int rowUpdated = 0;
        UpdateBuilder<UserExt, String> ub = getRawDao().updateBuilder();

        // SelectArg binds the text as a query argument instead of placing it in the SQL.
        ub.updateColumnValue("status_text", new SelectArg(statusText));
        ub.where()
                .eq("user_oid", userOid)
                .and()
                .eq("did", did);
        rowUpdated = ub.update();

        return rowUpdated;
    }

    /**
     * Returns "" when no row matches; otherwise the name comes from DisplayName.compute using the
     * domain's default.
     */
    public String queryDispName(String uid, String did) {
        UserExt userExt = queryByUidDid(uid, did);

        if (userExt==null) return "";

        return DisplayName.compute(userExt);
    }

    /**
     * Returns "" only when there is no row. A row whose statusText is null returns null.
     */
    public String queryStatusText(String uid, String did)  {
        UserExt userExt = queryByUidDid(uid, did);
        if (userExt==null) return "";

        return userExt.statusText;
    }

    /**
     * An empty did returns Unused_0 without a query. A missing row also returns Unused_0.
     */
    public UserTypeEnum queryUserType(String uid, String did) {
        if (StringUtil.isEmpty(did)) {
            return UserTypeEnum.Unused_0;
        }
        UserExt userExt = queryByUidDid(uid, did);
        if (userExt==null) return UserTypeEnum.Unused_0;

        return userExt.userType;
    }

    /**
     * Does nothing, apart from a debug log, when the row is missing or the new name is empty.
     * Otherwise it saves the new name and resyncs buddy and member names.
     */
    public void updateUserDispName(String uid, String userDispName, String did) throws SQLException {
        UserExt userExt = queryByUidDid(uid, did);
        if (userExt == null || StringUtil.isEmpty(userDispName)) {
            logger.debug("userExt not found, skip : " + skyMobileSetting.getCurrentDomainId()+ "/" + uid + "/" + userDispName);
            return;
        }
        userExt.userDispName = userDispName;
        createOrUpdate(userExt, true);
    }

    /**
     * Builds the record from memberInfo.userInfo and upserts it in a transaction. An SQLException
     * is logged and gives null instead of being thrown.
     */
    public UserExt cacheUser(final MemberCacheInfoData memberInfo, final boolean sync, final boolean ignoreUserTeamName) throws SQLException {
        return transaction(() -> {
            long date = System.currentTimeMillis();
            UserExt result = null;

            try {
                // A user without a userOid is not cached, and the method returns null.
                if (memberInfo.userInfo.userOid == null) {
                    return null;
                }

                UserExt userExt = UserExtCreator.createExt(memberInfo.userInfo, date);

                result = createOrUpdate(userExt, sync, ignoreUserTeamName);
            } catch (SQLException ex) {
                logger.error("", ex);
            }

            return result;
        });

    }

    /**
     * Items with a null userOid, and items whose write throws SQLException, are left out of the
     * returned map. Team names are taken from the input, because the two-argument createOrUpdate
     * passes false for ignoreUserTeamName.
     */
    Map<MemberCacheInfoData, UserExt> batchCacheUsers(final List<MemberCacheInfoData> memberInfoList, final boolean sync) throws SQLException {
        return transaction(() -> {
            // One timestamp is shared by every record in the batch.
            long date = System.currentTimeMillis();
            Map<MemberCacheInfoData, UserExt> result = new HashMap<MemberCacheInfoData, UserExt>();

            for (MemberCacheInfoData memberInfo : memberInfoList) {
                try {
                    if (memberInfo.userInfo.userOid == null) {
                        continue;
                    }

                    UserExt userExt = UserExtCreator.createExt(memberInfo.userInfo, date);

                    UserExt cached = createOrUpdate(userExt, sync);

                    if (cached != null) {
                        result.put(memberInfo, cached);
                    }
                } catch (SQLException ex) {
                    logger.error("", ex);
                }
            }

            return result;
        });

    }

    /**
     * Returns the first row matching both uid and did, or null. SQLException is rethrown
     * unchecked, so callers need no throws clause.
     */
    public UserExt queryByUidDid(String uid, String did) {
        try {
            return getRawDao().queryBuilder()
                    .where()
                    .eq("uid", uid)
                    .and()
                    .eq("did", did)
                    .queryForFirst();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns every row whose uid is in uidList, limited to domain did.
     */
    public List<UserExt> queryByUidListDid(List<String> uidList, String did) {
        try {
            return getRawDao().queryBuilder()
                    .where()
                    .in("uid", uidList)
                    .and()
                    .eq("did", did)
                    .query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public UserExt queryByUserOid(String did, long userOid) {
        try {
            return getRawDao().queryBuilder()
                    .where()
                    .eq("user_oid", userOid)
                    .and()
                    .eq("did", did)
                    .queryForFirst();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<UserExt> queryByUserOidList(String did, List<Long> userOidList) {
        try {
            return getRawDao().queryBuilder()
                    .where()
                    .in("user_oid", userOidList)
                    .and()
                    .eq("did", did)
                    .query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Selects only the uid column and reads it as a raw string. It returns null when no row
     * matches or the query fails; the failure is logged.
     */
    public String queryUidFromUserOid(String did, long userOid) {
        String result = null;
        String[] arrUid = null;

        try {
            Where<UserExt, String> w = getRawDao().queryBuilder().selectColumns("uid").where();
            w.and(w.eq("user_oid", userOid), w.eq("did", did));
            arrUid = w.queryRawFirst();

            if (arrUid != null && arrUid.length > 0) {
                result = arrUid[0];
            }
        } catch (SQLException e) {
            logger.warn("", e);
        }

        return result;
    }

    /**
     * The raw user_oid string is converted by Utils.safeGetLong. Null means no row or a logged
     * SQLException.
     */
    public Long queryUserOidFromUid(String did, String uid) {
        Long result = null;
        String[] arrUserOid = null;

        try {
            Where<UserExt, String> w = getRawDao().queryBuilder().selectColumns("user_oid").where();
            w.and(w.eq("uid", uid), w.eq("did", did));
            arrUserOid = w.queryRawFirst();

            if (arrUserOid != null && arrUserOid.length > 0) {
                result = Utils.safeGetLong(arrUserOid[0]);
            }
        } catch (SQLException e) {
            logger.warn("", e);
        }

        return result;
    }

    /**
     * Recomputes and pushes the display name of every user in domain did within one transaction.
     * Errors are logged, not thrown.
     */
    public void syncAllUserDisplayName(String did, Boolean isTeamNameEnabled) {
        try {
            transaction(() -> {
                Boolean isEnableTeamName = isTeamNameEnabled;
                long startTime = System.currentTimeMillis();

                // A null flag is resolved once from domainDao and then used for every user in this
                // run.
                if (isTeamNameEnabled == null) {
                    isEnableTeamName = domainDao.isTeamNameEnabled(did);
                }
                logger.debug("syncAllUserDisplayName() start, did=" + did + ", isEnableTeamName=" + isEnableTeamName);

                boolean bCompleted = false;
                Iterator<String[]> it = null;
                int userCount = 0;

                try {
                    GenericRawResults<String[]> genericQueryResult = getRawDao().queryBuilder()
                            .selectColumns("uid")
                            .where()
                            .eq("did", did)
                            .queryRaw();
                    try {
                        it = genericQueryResult.iterator();

                        // Rows are streamed from the raw query instead of loaded as a list. On
                        // SQLException the loop stops, the results are closed and success is
                        // logged as false.
                        while (it.hasNext()) {
                            String[] result = it.next();
                            userCount++;
                            // Only the uid column is streamed, so each user's full row is loaded
                            // again by queryByUidDid before its name is computed.
                            syncUserDisplayName(did, result[0], isEnableTeamName);
                        }
                        bCompleted = true;
                    } finally {
                        genericQueryResult.close();
                    }
                } catch (SQLException ex) {
                    logger.warn("", ex);
                }

                long spent = System.currentTimeMillis() - startTime;
                logger.debug("syncAllUserDisplayName() finished, spent=" + spent + "ms" +
                        ", success=" + bCompleted + ", userCount=" + userCount + ", did=" + did + ", isEnableTeamName=" + isEnableTeamName);
                return null;
            });

        } catch (SQLException e) {
            logger.warn("", e);
        }
    }

    /**
     * The user's display name under the team-name setting of domain did.
     */
    public String getUserExtNameByDomainTeamNameFlag(UserExt userExt, String did) {
        // Reads the domain flag from domainDao on each call.
        return DisplayName.compute(userExt, domainDao.isTeamNameEnabled(did));
    }

    /**
     * Loads the row by uid and did. A missing row makes the sync do nothing.
     */
    void syncUserDisplayName(String did, String uid, Boolean isTeamNameEnabled) {
        UserExt userExt = queryByUidDid(uid, did);
        syncUserDisplayName(userExt, isTeamNameEnabled);
    }

    /**
     * A null flag makes DisplayName.compute use its one-argument form.
     */
    void syncUserDisplayName(UserExt userExt) {
        syncUserDisplayName(userExt, null);
    }

    void syncUserDisplayName(UserExt userExt, Boolean isTeamNameEnabled) {
        if (userExt != null) {
            try {
                String displayName;

                if (isTeamNameEnabled != null) {
                    displayName = DisplayName.compute(userExt, isTeamNameEnabled);

                } else {
                    displayName = DisplayName.compute(userExt);
                }

                // The same name goes to buddyDao first and then to memberDao. If the buddy write
                // throws SQLException, the member write is skipped and the error is only logged.
                buddyDao.updateDisplayName(userExt.did, userExt.uid, displayName);
                memberDao.updateDisplayName(userExt.did, userExt.uid, displayName);
            } catch (SQLException e) {
                logger.warn("", e);
            }
        }
    }

    /**
     * Lists the did of every row with this user_oid, meaning the domains where the user is cached.
     * The list is empty when there are none.
     */
    public List<String> fetchUserExistDids(long userOid) {
        List<String> didList = new ArrayList<String>();

        try {
            List<UserExt> userExts = getRawDao().queryBuilder()
                    .where()
                    .eq("user_oid", userOid)
                    .query();

            for(UserExt userExt : userExts) {
                didList.add(userExt.did);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }

        return didList;
    }

    public List<String> fetchUserExistDids(String uid) {
        List<String> didList = new ArrayList<String>();

        try {
            List<UserExt> userExts = getRawDao().queryBuilder()
                    .where()
                    .eq("uid", uid)
                    .query();

            for(UserExt userExt : userExts) {
                didList.add(userExt.did);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }

        return didList;
    }
    /**
     * Does nothing when the row is missing. Otherwise the one-argument createOrUpdate saves the
     * new team name and resyncs display names, because it does not keep the stored team name.
     */
    public void updateUserTeamName(String did, String uid, String teamName) {
        UserExt userExt = queryByUidDid(uid, did);

        if (userExt != null) {
            userExt.userTeamName = teamName;
            try {
                createOrUpdate(userExt);
            } catch (SQLException e) {
                logger.warn("", e);
            }
        }

    }

    /**
     *
     * @param photoId
     * @return Pair(uid, did)
     */
    public List<Pair<String, String>> containsPhoto(String photoId) {
        try {
            // Matches photoId anywhere inside photo_url_original. Any % or _ in photoId act as
            // LIKE wildcards.
            GenericRawResults<String[]> r = getRawDao().queryBuilder()
                    .selectRaw("uid", "did")
                    .where()
                    .like("photo_url_original", "%" + photoId + "%")
                    .queryRaw();

            List<Pair<String, String>> result = new ArrayList<>();

            for (String[] col : r) {
                result.add(new Pair<>(col[0], col[1]));
            }

            // A failure to close the results is logged, and the pairs already collected are still
            // returned.
            try {
                r.close();
            } catch (SQLException e) {
                logger.warn("", e);
            }

            return result;
        } catch (SQLException e) {
            logger.warn("", e);
            // A failed query returns null, not an empty list.
            return null;
        }

    }

}
