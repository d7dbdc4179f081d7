/*
 * Caches group membership rows in a local ORMLite table whose key is built from tid and uid, and
 * answers membership, name, role and photo lookups from it. Members are soft-deleted through a
 * deleted flag, so most reads filter on deleted = false, while the hasCached checks and some batch
 * lookups do not. Writes that touch a user's profile first cache the user record through
 * userExtDao, then build and store the Member inside a transaction, taking the display name from
 * the incoming nickname or from the cached user. Group and domain lookups go through groupDao and
 * buddyDao, and bam supplies the current account's uid.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;
import android.util.Pair;

import com.belvalia.bdc.android.data.TenantUserTypeEnum;
import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.DisplayName;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.TeamNameEnabledMap;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.cydador.common.android.widget.mention.TagPerson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberDao extends BddBaseDao<Member, String> {
    private static final Logger logger = LoggerFactory.getLogger(MemberDao.class);

    /**
     * These collaborators are assigned after construction by MemberDao_.init_, so they are null on
     * an instance built only through this constructor.
     */
    protected UserExtDao userExtDao;

    protected BuddyDao buddyDao;

    protected GroupDao groupDao;

    /**
     * Supplies the current account's uid, used by self, get4MembersFromGroup and the buddy branch
     * of getAllMemberByTid.
     */
    protected BuddyAccountManager bam;

    public MemberDao(Context context) {
        super(context);
    }

    /**
     * The primary key has the same form Member.generateID builds from tid and uid, which is what
     * query(tid, uid) looks up.
     */
    @Override
    protected String getEntityId(Member entity) {
        return entity.id;
    }

    /**
     * True for any stored row of the pair, including soft-deleted ones; isMember is the check that
     * also requires deleted = false.
     */
    public boolean hasCached(String tid, String uid) throws SQLException {
        return getRawDao().queryBuilder().where() //
        .eq("tid", tid).and() //
        .eq("uid", uid) //
        .countOf() > 0;
    }

    public boolean isMember(String tid, String uid) throws SQLException {
        return getRawDao().queryBuilder().where() //
        .eq("tid", tid).and() //
        .eq("uid", uid).and() //
        .eq("deleted", false) //
        .countOf() > 0;
    }

    public boolean isMember(String tid, long userOid) throws SQLException {
        return getRawDao().queryBuilder().where() //
        .eq("tid", tid).and() //
        .eq("user_oid", userOid).and() //
        .eq("deleted", false) //
        .countOf() > 0;
    }

    public List<Member> queryAllByUid(String uid) throws SQLException {
        return getRawDao().queryBuilder().where().eq("uid", uid).query();
    }

    /**
     * Matches did against the tid column and includes deleted rows.
     */
    public List<Member> queryAllByDid(String did) throws SQLException {
        return getRawDao().queryBuilder().where().eq("tid", did).query();
    }

    /**
     * Returns the non-deleted members of the group whose user type is Member.
     */
    public List<Member> queryWithoutOwnerAdmin(String tid) throws SQLException {
        return getRawDao().queryBuilder().where().eq("tid", tid).and()
                .eq("deleted", false).and()
                .in("user_type", TenantUserTypeEnum.Member).query();
    }

    /**
     * Returns the subset of uids already stored for the group, deleted or not; selecting only the
     * uid column makes each raw row a one-element array. A failure while closing the results is
     * only logged.
     */
    public List<String> hasCachedUids(String tid, Set<String> uids) throws SQLException {
        GenericRawResults<String[]> genericRawResults = //
        getRawDao().queryBuilder().selectColumns("uid").where() //
        .eq("tid", tid).and() //
        .in("uid", uids) //
                .queryRaw();

        List<String> result = new ArrayList<>();
        for (String[] aUidRaw : genericRawResults) {
            // the first one then
            result.add(aUidRaw[0]);
        }

        try {
            genericRawResults.close();
        } catch (SQLException e) {
            logger.warn("", e);
        }

        return result;
    }

    /**
     * Matches substrings by wrapping likeName in % on both sides, and joins all three conditions
     * with and, so only live members of the group qualify.
     */
    public List<Member> queryAllByTidAndName(String tid, String likeName) throws SQLException {
        QueryBuilder<Member, String> namedQueryBuilder = getRawDao().queryBuilder();
        Where<Member, String> nameWhere = namedQueryBuilder.where();
        nameWhere.and(nameWhere.eq("tid", tid), nameWhere.like("display_name", "%" + likeName
                + "%"), nameWhere.eq("deleted", false));

        return nameWhere.query();
    }

    /**
     * Unlike the two-argument form, likeName is passed to LIKE unchanged, so any wildcards must
     * already be in it. A null or empty name drops the filter and returns up to limit rows of the
     * group ordered by display_name, deleted rows included.
     */
    public List<Member> queryAllByTidAndName(String tid, String likeName, long limit)
            throws SQLException {
        QueryBuilder<Member, String> namedQueryBuilder = getRawDao().queryBuilder();
        namedQueryBuilder.limit(limit).orderBy("display_name", true);
        Where<Member, String> nameWhere = namedQueryBuilder.where();
        nameWhere.eq("tid", tid);
        if (StringUtil.isNonEmpty(likeName)) {
            nameWhere.and().like("display_name", likeName);
        }

        return nameWhere.query();
    }

    /**
     * Soft-deletes uid in every group of the domain by calling markDeleteMember once per group;
     * each call handles its own SQL error, and a failure while listing the groups is only printed.
     */
    public void markDeleteMemberByDid(String did, String uid) {
        try {
            List<Group> groups = groupDao.queryForAllByDomain(did);
            for (Group group : groups) {
                markDeleteMember(group.tid, uid);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Soft delete: the row stays with deleted set to true, so hasCached still sees it while
     * isMember does not. SQL errors go to SkyServiceUtil.handleException and are not passed to the
     * caller.
     */
    public void markDeleteMember(String tid, long userOid) {
        try {
            UpdateBuilder<Member, String> ub = getRawDao().updateBuilder();

            ub.updateColumnValue("deleted", true);

            Where<Member, String> where = ub.where();
            where.eq("tid", tid).and().eq("user_oid", userOid);

            ub.update();
        } catch (SQLException e) {
            SkyServiceUtil.handleException(getContext(), e);
        }
    }

    /**
     * Same soft delete as the userOid form, matched on uid.
     */
    public void markDeleteMember(String tid, String uid) {
        try {
            UpdateBuilder<Member, String> ub = getRawDao().updateBuilder();

            ub.updateColumnValue("deleted", true);
            Where<Member, String> where = ub.where();
            where.eq("tid", tid).and().eq("uid", uid);

            ub.update();
        } catch (SQLException e) {
            SkyServiceUtil.handleException(getContext(), e);
        }
    }

    public List<Member> query(long userOid) throws SQLException {
        return getRawDao().queryBuilder().where().eq("user_oid", userOid).query();
    }

    /**
     * Looks the row up by the primary key built from tid and uid and returns null when it is
     * absent; SQLException is wrapped in an unchecked IllegalStateException.
     */
    public Member query(String tid, String uid) {
        try {
            final String memberId = Member.generateID(tid, uid);

            return queryForId(memberId);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the first row matching tid and userOid, deleted or not, or null if there is none.
     */
    public Member query(final String tid, final long userOid) {
        try {
            return getRawDao().queryBuilder().where().eq("tid", tid).and().eq("user_oid", userOid)
                    .queryForFirst();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<Member> query(String tid, List<String> uids) throws SQLException {
        return getRawDao().queryBuilder().where().eq("tid", tid).and().in("uid", uids).query();
    }

    public Member createOrUpdateFullMember(final Member member, UserExt userExt)
            throws SQLException {
        return transaction(new Callable<Member>() {
            @Override
            public Member call() throws Exception {
                return createOrUpdate(member);
            }
        });
    }

    public Member cacheMember(final MemberCacheInfoData info, boolean lazy) throws SQLException {
        // The user record is cached before the transaction starts and is then reused as the
        // member's userExt.
        UserExt userExt = userExtDao.cacheUser(info, false, lazy);

        final UserExt fUserExt = userExt;

        return transaction(() -> {
                    try {
                        final long now = System.currentTimeMillis();

                        boolean enableBizGroup = DomainDao.INSTANCE.isTeamNameEnabled(info.did);

                        // A non-empty nickname in info.userInfo wins; otherwise the name is
                        // computed from the cached user found by uid and did. The domain's
                        // team-name setting selects the format in both cases.
                        final String displayName = info.userInfo != null && StringUtil.isNonEmpty(info.userInfo.getRscUserNickName())
                                ? DisplayName.compute(info.userInfo, enableBizGroup)
                                : DisplayName.compute(userExtDao.queryByUidDid(info.uid, info.did), enableBizGroup);

                        return createOrUpdate(MemberCreator.create(info, fUserExt, now, displayName));
                    } catch (Exception e) {
                        // Any exception inside the transaction is logged here, and the method then
                        // returns null rather than throwing.
                        logger.error("", e);
                    }

                    return null;
                }
        );
    }

    public List<Member> batchCacheMembers(final List<MemberCacheInfoData> infos) throws SQLException {
        return batchCacheMembers(infos, null);
    }

    /**
     * When tid is given, every existing row of that group is marked deleted first, inside the same
     * transaction, and the loop then writes the rows for infos. A failing info is logged and
     * skipped, so the result can be shorter than infos: for example, 10 infos with one failure
     * give 9 members.
     */
    public List<Member> batchCacheMembers(final List<MemberCacheInfoData> infos, String tid) throws SQLException {
        Map<MemberCacheInfoData, UserExt> batchUsers = userExtDao.batchCacheUsers(infos, false);

        return transaction(() -> {
                List<Member> members = new ArrayList<>(infos.size());

                final long now = System.currentTimeMillis();

                if (tid != null) {
                    UpdateBuilder<Member, String> ub = getRawDao().updateBuilder();
                    ub.updateColumnValue("deleted", true);

                    Where<Member, String> where = ub.where();
                    where.eq("tid", tid);

                    ub.update();
                }

                // Built once per batch so the team-name setting is not looked up through DomainDao
                // for every info, as cacheMember does.
                TeamNameEnabledMap bizMap = new TeamNameEnabledMap(getContext());

                for (MemberCacheInfoData info : infos) {
                    try {

                        boolean enableBizGroup = bizMap.isTeamNameEnabled(info.did);

                        String displayName = info.userInfo != null && StringUtil.isNonEmpty(info.userInfo.getRscUserNickName())
                                ? DisplayName.compute(info.userInfo, enableBizGroup)
                                : DisplayName.compute(userExtDao.queryByUidDid(info.uid, info.did), enableBizGroup);

                        members.add(createOrUpdate(MemberCreator.create(info, batchUsers.get(info), now, displayName)));
                    } catch (Exception e) {
                        logger.error("", e);
                    }
                }

                return members;
            }
        );
    }

    /**
     * Counts live rows whose tid equals the argument, and returns -1 after a SQL error so callers
     * can tell a failure from an empty group.
     */
    public int getMemberCountByTid(final String did) {
        try {
            return (int) getRawDao().queryBuilder().where().eq("tid", did).and()
                    .eq("deleted", false).countOf();
        } catch (SQLException e) {
            SkyServiceUtil.handleException(getContext(), e);
        }
        return -1;
    }

    /**
     * For a buddy group the result is not read from the member table; two Member objects are built
     * in memory from the cached users of the buddy and of the current account. For an ordinary
     * group it returns the live rows sorted by NAME_USER_TYPE_SORT, or an empty list on error.
     */
    public List<Member> getAllMemberByTid(final String tid) {
        if (buddyDao.isBuddyGroup(tid)) {
            try {
                Buddy buddy = buddyDao.queryFullBuddyByTid(tid);

                UserExt member1 = userExtDao.queryByUidDid(buddy.buddyUserUid, buddy.did);
                UserExt member2 = userExtDao.queryByUidDid(bam.getUid(), buddy.did);

                List<UserExt> members = new ArrayList<UserExt>();

                // A user missing from the cache is left out and a forced retrieval runs silently,
                // so the list can hold zero, one or two members. The Throwable captures the
                // current stack and is passed along with the request.
                if (member1 != null) {
                    members.add(member1);
                } else {
                    Throwable t = new Throwable();
                    CacheRevampUtil.INSTANCE.doSilent(() ->
                                CacheRevampUtil.INSTANCE.forceRetrieveUser(buddy.buddyUserUid,
                                        buddy.did, null, t)
                    );

                }

                if (member2 != null) {
                    members.add(member2);
                } else {
                    Throwable t = new Throwable();
                    CacheRevampUtil.INSTANCE.doSilent(() ->
                                CacheRevampUtil.INSTANCE.forceRetrieveUser(bam.getUid(),
                                        buddy.did, null, t)
                    );
                }

                List<Member> result = new ArrayList<Member>();

                for (UserExt member : members) {
                    Member m = new Member();

                    m.displayName = DisplayNameRetriever.INSTANCE.obtainUserDisplayName(member);
                    m.tid = tid;
                    m.uid = member.uid;
                    m.userOid = member.userOid;
                    m.userExt = member;

                    result.add(m);
                }

                return result;
            } catch (SQLException e) {
                SkyServiceUtil.handleException(getContext(), e);
            }
        } else {
            List<Member> members = new ArrayList<Member>();

            try {
                members = getRawDao().queryBuilder().where().eq("tid", tid).and()
                        .eq("deleted", false).query();

                Collections.sort(members, Member.MemberComparator.NAME_USER_TYPE_SORT);
            } catch (SQLException e) {
                SkyServiceUtil.handleException(getContext(), e);
            }
            return members;
        }
        // Reached only after a SQL error in the buddy branch, which therefore returns null instead
        // of the empty list the other branch gives.
        return null;
    }

    /**
     * Same query as the ordinary branch of getAllMemberByTid, without the buddy-group handling and
     * without sorting.
     */
    public List<Member> getAllMemberWithoutSort(String tid) {
        List<Member> members = new ArrayList<Member>();
        try {
            members = getRawDao().queryBuilder().where().eq("tid", tid).and().eq("deleted", false)
                    .query();
        } catch (SQLException e) {
            SkyServiceUtil.handleException(getContext(), e);
        }

        return members;
    }

    // Query all members, sort by display_name asc
    public List<TagPerson> getAllTagPersonByTid(final String did, final MentionUtils.TagPersonRowMapper mapper) {
        List<TagPerson> tagPersons = new ArrayList<>();
        try {
            QueryBuilder<Member, String> qb = getRawDao().queryBuilder();

            // The mapper receives raw rows whose columns are uid then display_name. On a SQL error
            // the stack trace is printed and an empty list is returned.
            qb.selectColumns("uid", "display_name").orderBy("display_name", true).where()
                    .eq("tid", did).and().eq("deleted", false);

            GenericRawResults<TagPerson> gr = getRawDao().queryRaw(qb.prepareStatementString(),
                    mapper);
            tagPersons = gr.getResults();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tagPersons;
    }

    /**
     * 
     * return boolean: If more than 4 members, return true, else return false.
     *
     */
    public Pair<List<Member>, Boolean> get4MembersFromGroup(final String did, boolean excludeSelf)
            throws SQLException {
        // Fetching five rows shows whether a fifth exists without counting the whole group. For
        // example, 7 live members give 5 rows, so hasMore is true and the first 4 by uid are
        // returned, while 3 members give all 3 and false. With excludeSelf the current uid is
        // filtered out before the limit applies. The returned list is a subList view of the query
        // result.
        QueryBuilder<Member, String> qb = getRawDao().queryBuilder();
        qb.limit(5L).orderBy("uid", true);
        Where<Member, String> where = qb.where();
        where.eq("tid", did).and().eq("deleted", false);

        if (excludeSelf)
            where.and().ne("uid", bam.getUid());

        List<Member> members = where.query();
        boolean hasMore = members.size() > 4;
        return Pair.create(members.subList(0, Math.min(4, members.size())), hasMore);
    }

    /**
     * Get the Owner and Admin Count from the designated Group. If error, return
     * 0
     */
    public int getOwnerAdminsCountFromGroup(String tid) {
        // Counts the Owner and Admin rows by loading them and taking the list size; the deleted
        // flag is not checked.
        QueryBuilder<Member, String> qb = getRawDao().queryBuilder();
        Where<Member, String> where = qb.where();
        try {
            where.and(where.eq("tid", tid), where.or(where.eq("user_type", TenantUserTypeEnum.Owner), where.eq("user_type", TenantUserTypeEnum.Admin)));
            return where.query().size();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Updates the display name of the user in every group of the domain.
     */
    public void updateDisplayName(final String did, final String uid, final String displayName)
            throws SQLException {
        // Rows are chosen by uid and by tid among the domain's group ids, so the same user's rows
        // in other domains keep their names. SelectArg binds displayName as a query argument
        // instead of writing it into the SQL text.
        transaction(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Dao<Member, String> memberDao = getRawDao();

                List<String> groupIds = groupDao.queryIdForAllByDomain(did);

                UpdateBuilder<Member, String> ub = memberDao.updateBuilder();

                ub.updateColumnValue("display_name", new SelectArg(displayName));

                ub.where().eq("uid", uid).and().in("tid", groupIds);

                ub.update();

                return null;
            }
        });
    }

    /**
     * Query Member map(tid:userOid -> displayName) by userOid and tid(groupId).
     */
    @Deprecated
    public Map<String, String> queryByUserOidSet(Set<Long> userOids, Set<String> groupIds)
            throws SQLException {
        // Keys come from Member.generateID(tid, userOid), with userOid in its text form. An empty
        // userOids set returns an empty map before any query runs.
        Map<String, String> result = new HashMap<String, String>();

        if (userOids.size() == 0) {
            return result;
        }

        int idx = 0;
        String tid;
        String userOid;
        String displayName;

        GenericRawResults<String[]> genericRawResults = //
        getRawDao().queryBuilder() //
                .selectColumns("tid", "user_oid", "display_name") //
                .where() //
                .in("user_oid", userOids).and() //
                .in("tid", groupIds) //
                .queryRaw();

        // idx walks the three selected columns in the order tid, user_oid, display_name and is
        // reset to 0 for the next row.
        for (String[] aIdRaw : genericRawResults) {
            tid = aIdRaw[idx++];
            userOid = aIdRaw[idx++];
            displayName = aIdRaw[idx++];
            result.put(Member.generateID(tid, userOid), displayName);

            idx = 0;
        }

        try {
            genericRawResults.close();
        } catch (SQLException e) {
            logger.warn("", e);
        }

        return result;
    }

    /**
     * Returns the current account's row in the group, deleted or not, or null if there is none.
     */
    public Member self(final String tid) {
        return query(tid, bam.getUid());
    }

    /**
     * Hard delete of every row of the group, soft-deleted ones included; returns the number of
     * rows removed.
     */
    public int deleteByTid(final String tid) throws SQLException {
        DeleteBuilder<Member, String> deleteBuilder = getRawDao().deleteBuilder();

        deleteBuilder.where().eq("tid", tid);

        return deleteBuilder.delete();
    }

    /**
     * Maps uid to display name for the live members among uids. On a SQL error the entries read so
     * far are returned, and the raw results are always closed in finally.
     */
    public Map<String, String> batchQueryDisplayName(final List<String> uids, final String tid) {
        Map<String, String> displayNames = new HashMap<String, String>();
        GenericRawResults<String[]> gr = null;
        try {
            QueryBuilder<Member, String> qb = getRawDao().queryBuilder();

            qb.selectColumns("uid", "display_name").orderBy("display_name", true).where()
                    .eq("tid", tid).and().eq("deleted", false).and().in("uid", uids);

            gr = qb.queryRaw();

            for (String[] occurrence : gr) {
                displayNames.put(occurrence[0], occurrence[1]);
            }
        } catch (SQLException e) {
            logger.warn("", e);
        }
        finally {
            if (gr != null) {
                try {
                    gr.close();
                } catch (SQLException e) {
                    logger.warn("", e);
                }
            }
        }
        return displayNames;
    }

    public Map<String, com.belvalia.bdd.api.android.data.TenantUserTypeEnum> batchQueryTenantUserTypes(
            List<com.belvalia.bdd.api.android.data.TenantUserTypeEnum> tenantUserType,
                                                                    String tid) {

        // Maps uid to user type for rows whose type is in tenantUserType, deleted rows included.
        // valueOf needs the stored user_type text to be an exact constant name of this enum.
        Map<String, com.belvalia.bdd.api.android.data.TenantUserTypeEnum> tenantUserTypes =
                new HashMap<String, com.belvalia.bdd.api.android.data.TenantUserTypeEnum>();
        GenericRawResults<String[]> gr = null;
        try {
            QueryBuilder<Member, String> qb = getRawDao().queryBuilder();
            Where<Member, String> where = qb
                    .selectColumns("uid", "user_type")
                    .where();
            where.eq("tid", tid);
            where.and().in("user_type", tenantUserType);

            gr = where.queryRaw();

            for (String[] occurrence : gr) {
                tenantUserTypes.put(occurrence[0],
                        com.belvalia.bdd.api.android.data.TenantUserTypeEnum.valueOf(occurrence[1]));
            }
        } catch (SQLException e) {
            logger.warn("", e);
        }
        finally {
            if (gr != null) {
                try {
                    gr.close();
                } catch (SQLException e) {
                    logger.warn("", e);
                }
            }
        }
        return tenantUserTypes;
    }

    /**
     * Keys are parsed from the stored user_oid text, with -1 used when parsing fails. A SQL error
     * leaves a partial or empty map.
     */
    public Map<Long, com.ralvovo.ama.data.TenantUserTypeEnum> batchQueryTenantUserTypeMap(List<Long> userOid, String tid) {
        Map<Long, com.ralvovo.ama.data.TenantUserTypeEnum> result =
                new HashMap<Long, com.ralvovo.ama.data.TenantUserTypeEnum>();

        try {
            QueryBuilder<Member, String> qb = getRawDao().queryBuilder();

            qb.selectColumns("user_oid", "user_type");

            qb.where().eq("tid", tid).and().in("user_oid", userOid);

            for (String[] userTypes : qb.queryRaw()) {
                result.put(Utils.safeGetLong(userTypes[0], -1L),
                        com.ralvovo.ama.data.TenantUserTypeEnum.valueOf(userTypes[1]));
            }
        } catch (SQLException e) {
            logger.warn("", e);
        }

        return result;
    }

    /**
     * Finds the (uid, tid) pairs whose original photo URL contains tempId as a substring. It
     * returns an empty list when nothing matches and null when the query fails.
     */
    public List<kotlin.Pair<String, String>> containsPhoto(String tempId) {
        try {
            GenericRawResults<String[]> genericRawResults = //
                    getRawDao().queryBuilder() //
                            .selectRaw("uid", "tid").where()
                            .like("photo_url_original", "%" + tempId + "%") //
                            .queryRaw();

            ArrayList<kotlin.Pair<String, String>> value = new ArrayList<>();

            for (String[] aIdRaw : genericRawResults) {
                String uid = aIdRaw[0];
                String tid = aIdRaw[1];
                value.add(new kotlin.Pair<>(uid, tid));
            }

            try {
                genericRawResults.close();
            } catch (SQLException e) {
                logger.warn("", e);
            }

            return value;
        } catch (SQLException e) {
            logger.warn("", e);
        }

        return null;
    }

    /**
     * Copies all five size variants of the photo URL from t3File onto the user's rows in the given
     * groups in a single update.
     */
    public void updatePhoto(String uid, List<String> tids, T3File t3File) {
        try {
            UpdateBuilder<Member, String> updateBuilder = getRawDao().updateBuilder();

            updateBuilder.where().eq("uid", uid).and().in("tid", tids);

            updateBuilder.updateColumnValue("photo_url_original", t3File.url);
            updateBuilder.updateColumnValue("photo_url_large", t3File.getLargeUrl());
            updateBuilder.updateColumnValue("photo_url_medium", t3File.getMediumUrl());
            updateBuilder.updateColumnValue("photo_url_small", t3File.getSmallUrl());
            updateBuilder.updateColumnValue("photo_url_tiny", t3File.getTinyUrl());

            updateBuilder.update();
        } catch (SQLException e) {
            logger.warn("", e);
        }
    }

    /**
     * With fixNullValueOnly only rows whose user_ext_id is null are rewritten; otherwise every
     * member row is reassigned.
     */
    public void fixForeignUserExt(boolean fixNullValueOnly) {
        String SQL;

        // For each member, the subquery finds the user_ext row with the same uid whose did equals
        // the domain of the member's group; when no such row exists the column is set to NULL. The
        // table name group is quoted because GROUP is an SQL keyword.
        if (fixNullValueOnly) {
            // fix the whole member.user_ext_id null value at one time
            SQL = "UPDATE member SET user_ext_id = (SELECT _id FROM user_ext WHERE user_ext.uid = member.uid AND user_ext.did = (SELECT did FROM 'group' WHERE 'group'._id = member.tid LIMIT 1) LIMIT 1)" +
                    " WHERE user_ext_id IS NULL";
        } else {
            // fix the whole member.user_ext_id at one time
            SQL = "UPDATE member SET user_ext_id = (SELECT _id FROM user_ext WHERE user_ext.uid = member.uid AND user_ext.did = (SELECT did FROM 'group' WHERE 'group'._id = member.tid LIMIT 1) LIMIT 1)";
        }

        try {
            long start = System.currentTimeMillis();

            int result = getRawDao().executeRawNoArgs(SQL);

            logger.debug("execute fixForeignUserExt(), fixNullValueOnly: " + fixNullValueOnly + ", affected rows: " + result + ", spent: " + (System.currentTimeMillis() - start) + "ms");
        } catch (SQLException e) {
            logger.warn("",e);
        }
    }

    /**
     * Points user_ext_id on this user's rows in every group of userExt.did at userExt.rowId. The
     * query run first serves only to log how many rows the update will touch.
     */
    public  void fixForeignUserExt(UserExt userExt) {
        try {
            // get group rowId list
            List<String> groupIdList = groupDao.getTidListByDid(userExt.did);

            // find out member, check member.userExt before reassignment
            QueryBuilder<Member, String> beforeUpdate = getRawDao().queryBuilder();

            Where<Member, String> wherePre = beforeUpdate.where();

            wherePre.and(
                    wherePre.eq("uid", userExt.uid),
                    wherePre.in("tid", groupIdList)
            );

            List<Member> memberBefore = beforeUpdate.query();

            logger.debug("fixForeignUserExt(), Effect items: " + memberBefore.size());

            // create and fire update
            UpdateBuilder<Member, String> updateBuilder = getRawDao().updateBuilder();

            Where<Member, String> where = updateBuilder.where();

            where.and(
                    where.eq("uid", userExt.uid),
                    where.in("tid", groupIdList)
            );

            updateBuilder.updateColumnValue("user_ext_id", userExt.rowId);

            updateBuilder.update();
        } catch (SQLException e) {
            logger.warn("", e);
        }
    }

    /**
     * Backslash is escaped first, then % and _, so name matches literally as a substring: "a_b"
     * becomes "%a\_b%". A null name becomes the text "null" through String.valueOf, and errors
     * give an empty list.
     */
    public List<Member> searchMembersByName(String tid, String name) {
        try {
            QueryBuilder<Member, String> queryBuilder = getRawDao().queryBuilder();
            Where<Member, String> where = queryBuilder.where();
            where.and(where.eq("tid", tid), where.eq("deleted", false), where.raw("display_name LIKE ? ESCAPE '\\'",
                    new SelectArg(SqlType.STRING, "%" + String.valueOf(name).replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%")));
            return queryBuilder.query();
        } catch (SQLException e) {
            logger.warn("", e);
        }
        return new ArrayList<>();
    }
}
