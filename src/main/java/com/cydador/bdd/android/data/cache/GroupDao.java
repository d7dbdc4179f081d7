/*
 * Keeps a local ORMLite table of groups keyed by tid, with each row tagged by a group_type (my,
 * biz, pending invitation, join request or raw), a tenant_type and a did domain column. Server
 * data enters through cacheGroupInfoData, cacheGroupReqInfoData and cacheCompleteGroupInfoData.
 * Each runs inside transaction and hands off to cacheGroupList or cacheGroupReqList. Those two
 * delete rows the server no longer sends and upsert the rest. Most other methods are read queries
 * that filter on group_type, tenant_type and did, plus single-column updates keyed by tid. Every
 * write through createOrUpdate first rejects an empty group name. A tid-to-did memo filled by
 * getDidByTid is invalidated by changeDid.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupInfoData;
import com.belvalia.bdd.api.android.data.MyProcReqInfoData;
import com.cydador.acc.android.data.GroupTypeEnum;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.chat.DomainType;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.provider.DomainAwareDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.ui.social.SocialGroup;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.Utils;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.CollectionUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Some queries filter the domain through getDomainIdColumn() from the superclass and others
 * through the literal "did" column, so keep the matching form when you copy a query.
 */
public class GroupDao extends DomainAwareDao<Group, String> {
    public static final Logger logger = LoggerFactory.getLogger(GroupDao.class);

    public static final int LOCAL_EVENT_GROUP_CHANGE = -2241622;
    public static final int GROUP_MEMBER_DATA_NOT_MODIFY = -2241623;

    /**
     * roomDao is used only by checkDeleteTimeIsAfterJoinTime; setting and buddyDao are read
     * without a null check in the shown methods, so they must be assigned before those methods
     * run.
     */
    protected RoomDao roomDao = RoomDao.INSTANCE;
    protected SkyMobileSetting setting;
    protected BuddyDao buddyDao;
    DomainDao domainDao = DomainDao.INSTANCE;

    /**
     * Memo of tid to did, filled only by getDidByTid and trimmed only by changeDid;
     * deleteGroupByTid and createOrUpdate leave it as it is.
     */
    private HashMap<String, String> tidDidMap = new HashMap<>();

    public GroupDao(Context context) {
        super(context);
    }

    @Override
    protected String getEntityId(Group entity) {
        // The tid doubles as the primary key stored in the "_id" column, which is why
        // queryForId(tid) and the "_id" filters below address the same row.
        return entity.tid;
    }

    /**
     * Picks one of three filters: an empty domainId means MyGroup rows of every domain, an
     * official domain also takes BizGroup rows, and any other domain takes only its MyGroup rows;
     * ForBuddy tenants are always left out. cacheGroupList uses this set as the candidates for
     * deletion.
     */
    public List<Group> queryMyGroupForAll(String domainId) throws SQLException {
        QueryBuilder<Group, String> qb = getRawDao().queryBuilder();
        Where<Group, String> where = qb.where();

        if (StringUtil.isEmpty(domainId)) {
            return where.and(
                      where.eq("group_type", GroupTypeEnum.MyGroup),
                      where.ne("tenant_type", TenantTypeEnum.ForBuddy))
                    .query();
        }
        else if(setting.isOfficialDomain(domainId)) {
            return where.and(
                    where.eq(getDomainIdColumn(), domainId),
                    where.in("group_type", GroupTypeEnum.MyGroup, GroupTypeEnum.BizGroup),
                    where.ne("tenant_type", TenantTypeEnum.ForBuddy))
                    .query();
        }
        else {
            return where.and(
                    where.eq(getDomainIdColumn(), domainId),
                    where.eq("group_type", GroupTypeEnum.MyGroup),
                    where.ne("tenant_type", TenantTypeEnum.ForBuddy))
                    .query();
        }
    }

    /**
     * Uses queryForFirst with no ordering, so when a domain has several biz groups this query does
     * not fix which one is returned; a SQLException is logged and yields null.
     */
    public Group queryCurrentDomainFistBizzGroup(String domainId) {
        Group result = null;

        try {
            result = getRawDao().queryBuilder().where().eq("did", domainId).and().eq("group_type", GroupTypeEnum.BizGroup).queryForFirst();
        } catch (SQLException e) {
            logger.warn("", e);
        }

        return result;
    }


    /**
     * With needExcludeOwnDomain, the extra clause also drops the row whose tid equals the domain
     * id itself.
     */
    public List<Group> queryMyGroupByDid(String domainId, boolean needExcludeOwnDomain) throws SQLException {
        List<Group> result = null;

        QueryBuilder<Group, String> qb = getRawDao().queryBuilder();

        Where<Group, String> where = qb.where();
        where.and(where.eq("did", domainId), where.eq("group_type", GroupTypeEnum.MyGroup));
        if (needExcludeOwnDomain) {
            where.and().ne("_id", domainId);
        }
        result = qb.query();

        return result;
    }

    public List<Group> queryMyGroupByTid(String... tids) throws SQLException {
        List<Group> result = null;
        // The cast hands the array to the varargs parameter as-is, so each tid becomes its own
        // value in the IN list rather than one array value.
        result = getRawDao().queryBuilder().where().in("_id", (Object[]) tids).and().eq("group_type", GroupTypeEnum.MyGroup).query();
        return result;
    }

    /**
     * The result is keyed by did, not tid, so two matching groups in the same domain collapse to
     * whichever row comes last; e.g. tids A and B both in domain D give {D: B} if B is read
     * second.
     */
    public Map<String, Group> queryDomainGroupMap(String... tids) throws SQLException {
        List<Group> result = null;
        result = getRawDao().queryBuilder().where().in("_id", (Object[]) tids).and().eq("group_type", GroupTypeEnum.MyGroup).query();
        Map<String, Group> domainGroupMap = new HashMap<>();
        for (Group elem : result) {
            domainGroupMap.put(elem.did, elem);
        }

        return domainGroupMap;
    }

    public long queryBizGroupCountByDid(String domainId) throws SQLException {
        // in() with a single value acts as equality; the notIn on "_id" leaves out the row whose
        // tid equals the domain id, so that row is never counted.
        return getRawDao().queryBuilder().where().in("did", domainId).and().eq("group_type", GroupTypeEnum.BizGroup).and().notIn("_id", domainId).countOf();
    }

    /**
     * Besides the domain row and groupId, this drops single-member groups; under SQL rules a NULL
     * tenant_type or num_of_members fails every != test, so such rows are excluded too.
     */
    public List<Group> queryAllGroupExceptDomainGroupAndCurrentGroup(String groupId, String domainId)
            throws SQLException {
        return getRawDao()
                .queryBuilder()
                .where()
                .eq(getDomainIdColumn(), domainId)
                .and()
                .eq("group_type", GroupTypeEnum.MyGroup)
                .and()
                .ne("tenant_type", TenantTypeEnum.ForBuddy)
                .and()
                .ne("tenant_type", TenantTypeEnum.TempChat)
                .and()
                .ne("_id", domainId)
                .and()
                .ne("_id", groupId)
                .and()
                .ne("num_of_members", 1)
                .query();
    }

    /**
     * Runs up to two queries; exists(tid, type) turns a database error into false, so a failure
     * reads as "not active".
     */
    public boolean isActiveGroup(String tid) {
        return exists(tid, GroupTypeEnum.MyGroup)
                || exists(tid, GroupTypeEnum.BizGroup);
    }

    public Group queryMyGroup(String tid) throws SQLException {
        return queryMyGroup(null, tid);
    }

    /**
     * An empty or null domainId searches all domains, which is how queryMyGroup(tid) works; either
     * branch returns null when no MyGroup row matches.
     */
    public Group queryMyGroup(String domainId, String tid) throws SQLException {
        if (StringUtil.isEmpty(domainId)) {
            return getRawDao().queryBuilder().where()
                    .eq("_id", tid).and()
                    .eq("group_type", GroupTypeEnum.MyGroup)
                    .queryForFirst();
        }
        else {
            return getRawDao().queryBuilder().where()
                    .eq(getDomainIdColumn(), domainId).and()
                    .eq("_id", tid).and()
                    .eq("group_type", GroupTypeEnum.MyGroup)
                    .queryForFirst();
        }
    }

    public Group queryBizGroup(String tid) throws SQLException {
        return getRawDao().queryBuilder().where()
          .eq("_id", tid).and()
          .eq("group_type", GroupTypeEnum.BizGroup)
          .queryForFirst();
    }

    /**
     * Although the signature declares SQLException, a database failure leaves here as an unchecked
     * IllegalStateException.
     */
    public boolean isBizGroup(String tid) throws SQLException {
        try {
            return getRawDao().queryBuilder().where()
                    .eq("_id", tid)
                    .and()
                    .eq("group_type", GroupTypeEnum.BizGroup)
                    .countOf() >= 1;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the Group itself as its DispGroupData; a missing row and a swallowed SQLException
     * both give null, so callers cannot tell them apart.
     */
    public DispGroupData queryMyDispGroupData(String tid) {
        try {
            Group group = queryMyGroup(tid);
            if(group != null) return group;
        } catch (SQLException e) {
        }
        return null;
    }

    public DispGroupData queryMyDispGroupData(String domainId, String tid) {
        try {
            Group group = queryMyGroup(domainId, tid);
            if(group != null) return group;
        } catch (SQLException e) {
        }
        return null;
    }

    /**
     * Same null-for-missing-or-failed contract as queryMyDispGroupData, for BizGroup rows.
     */
    public DispGroupData queryBizDispGroupData(String tid) {
        try {
            Group group = queryBizGroup(tid);
            if(group != null) return group;
        } catch (SQLException e) {
        }
        return null;
    }

    /**
     * An empty domainId covers pending invitations of every domain; otherwise the domain column
     * restricts them.
     */
    public List<Group> queryMyPendingGroupForAll(String domainId) throws SQLException {
        if (StringUtil.isEmpty(domainId)) {
            return createPendingGroupQueryStmt().query();
        }
        else {
            return createPendingGroupQueryStmtWithDid(domainId).query();
        }
    }

    public long countMyPendingGroup(String domainId) throws SQLException {
        if (StringUtil.isEmpty(domainId)) {
            return createPendingGroupQueryStmt().countOf();
        }
        else {
            return createPendingGroupQueryStmtWithDid(domainId).countOf();
        }
    }

    /**
     * An empty domainId counts biz groups of all domains; note this helper filters on the literal
     * "did" column.
     */
    public long countBizzGroup(String domainId) throws SQLException {
        return createBizzGroupQueryStmt(domainId).countOf();
    }

    /**
     * Returns the Where rather than a result so the same filter serves both query() and countOf().
     */
    private Where<Group, String> createPendingGroupQueryStmt() throws SQLException {
        return getRawDao().queryBuilder().where().eq("group_type", GroupTypeEnum.PendingInvitationGroup);
    }

    private Where<Group, String> createPendingGroupQueryStmtWithDid(String domainId) throws SQLException {
        Where<Group, String> where = getRawDao().queryBuilder().where();
        where.eq(getDomainIdColumn(), domainId).and().eq("group_type", GroupTypeEnum.PendingInvitationGroup);
        return where;
    }

    private Where<Group, String> createBizzGroupQueryStmt(String domainId) throws SQLException {
        if (StringUtil.isEmpty(domainId)) {
            return getRawDao().queryBuilder().where().eq("group_type", GroupTypeEnum.BizGroup);
        }
        else {
            return getRawDao().queryBuilder().where().eq("did", domainId).and().eq("group_type", GroupTypeEnum.BizGroup);
        }
    }

    /**
     * Matches any group_type; unlike the exists(tid, type) overload, a database error here becomes
     * an unchecked RuntimeException.
     */
    public Group queryGroup(String tid) {
        try {
            return queryForId(tid);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every insert or update routed through this override, including the bulk caching paths,
     * throws IllegalArgumentException on an empty tenantName before anything is written.
     */
    @Override
    public Group createOrUpdate(Group group) throws SQLException {
        checkEmptyGroupName(group.tenantName);
        return super.createOrUpdate(group);
    }

    public Group createOrUpdateGroup(final Group group) throws SQLException {
        return transaction(new Callable<Group>() {
          @Override
          public Group call() throws Exception {
              return createOrUpdate(group);
          }
        });
    }

    /**
     * When myGroups is null nothing is deleted or written and an empty list comes back. One
     * startTime stamps every group built in a call, and groupMap is a snapshot taken before
     * deletion so photo URLs can be compared with the old rows.
     */
    private ArrayList<Group> cacheGroupList(final List<MobDispGroupData> myGroups, final List<MobDispGroupData> bizzGroups, final String domainId) throws SQLException {
        ArrayList<Group> result = new ArrayList<Group>();
        if (myGroups != null) {
            long startTime = System.currentTimeMillis();

            List<Group> currentGroups = queryMyGroupForAll(domainId);
            HashMap<String, Group> groupMap = new HashMap<String, Group>();
            if (currentGroups != null) {
                for (Group group : currentGroups) {
                    groupMap.put(group.tid, group);
                }
            }

            // The stale ids are worked out from myGroups and bizzGroups, so a cached group is
            // deleted here only when it is missing from both lists.
            List<MobDispGroupData> allGroups = new ArrayList<MobDispGroupData>(myGroups);
            if (bizzGroups != null) {
                allGroups.addAll(bizzGroups);
            }
            // Example: cached {A, B, C}, myGroups {A}, bizzGroups {B} gives the stale list [C],
            // which is deleted along with its members and image cache.
            List<String> diffGroups = getUnExistGroup(allGroups, currentGroups);
            deleteGroupByTids(diffGroups);

            for (MobDispGroupData dispData : myGroups) {
                // An entry with null groupInfos is skipped here and also contributes no tid in
                // getUnExistGroup, so a cached copy of that group counts as stale and is deleted.
                if (dispData.groupInfos != null) {
                    Group group = GroupCreator.create(dispData, startTime);
                    clearPhotoCache(groupMap, group);
                    result.add(createOrUpdate(group));
                }
            }

            // This loop sits inside the myGroups null check, so biz groups are cached only when
            // myGroups is non-null, and a null bizzGroups is skipped.
            if (bizzGroups != null) {
                for (MobDispGroupData dispData : bizzGroups) {
                    if (dispData.groupInfos != null) {
                        Group group = GroupCreator.create(dispData, startTime);
                        clearPhotoCache(groupMap, group);
                        result.add(createOrUpdate(group));
                    }
                }
            }
        }

        return result;
    }

    /**
     * 如果photo_url有改变，表示更换了头像，则需要清除这个图片的cache
     * @param groupMap
     * @param group
     */
    private void clearPhotoCache(HashMap<String, Group> groupMap, Group group) {
        if (groupMap == null) {
            return;
        }

        Group oldGroup = groupMap.get(group.tid);
        if (oldGroup == null) {
            return ;
        }

        String sizeName = ImageSizeEnum.Original.name();
        String newUrl = group.getUrl(sizeName);
        String oldUrl = oldGroup.getUrl(sizeName);

        if (newUrl == null || !newUrl.equals(oldUrl)) {
            BDDImageLoader.keepClearCache("group", group.tid);
        }
    }

    /**
     * 获取数据库中存在但没有请求过来的Group的Id (不存在的Group需要从数据库中删除)
     * @param myGroups
     * @return
     * @throws SQLException
     */
    private List<String> getUnExistGroup(List<MobDispGroupData> myGroups, List<Group> groups) throws SQLException {
        Collection<String> yesterdaySet = new ArrayList<String>();
        for (MobDispGroupData group : myGroups) {
            if (group != null && group.groupInfos != null && group.groupInfos.tid != null) {
                yesterdaySet.add(group.groupInfos.tid);
            }
        }

        Collection<String> todaySet = new ArrayList<String>();
        if (groups != null) {
            for (Group group : groups) {
                if (group != null && group.tid != null) {
                    todaySet.add(group.tid);
                }
            }
        }

        todaySet.removeAll(yesterdaySet);

        List<String> result = new ArrayList<String>();
        result.addAll(todaySet);

        return result;
    }

    /**
     * The image cache is cleared for each tid even when deleteGroupByTid only logged a failure.
     */
    private void deleteGroupByTids(List<String> tids) {
        if (tids == null || tids.size() == 0) {
            return;
        }

        for (String tid : tids) {
            deleteGroupByTid(tid);
            BDDImageLoader.keepClearCache("group", tid);
        }
    }

    /**
     * A mark-and-sweep over one request type: every existing row of that type (only in domainId
     * when it is non-null) gets last_updated_time 0, incoming entries are upserted, then rows
     * still at 0 are deleted. A null or empty allReqData therefore empties that type.
     */
    private ArrayList<SocialGroup> cacheGroupReqList(final String domainId, final boolean isIncome, final List<MobDispGroupData> allReqData) throws SQLException {
        ArrayList<SocialGroup> result = new ArrayList<SocialGroup>();
        GroupTypeEnum type = null;

        if (isIncome) {
            type = GroupTypeEnum.PendingInvitationGroup;
        }
        else {
            type = GroupTypeEnum.JoinRequestGroup;
        }

        UpdateBuilder<Group, String> ub = getRawDao().updateBuilder();

        // This is a != null test, not StringUtil.isEmpty as elsewhere, so an empty-string domainId
        // filters on did = "".
        if (domainId != null) {
            ub.updateColumnValue("last_updated_time", 0).where().eq("group_type", type).and().eq("did", domainId);
        }
        else {
            ub.updateColumnValue("last_updated_time", 0).where().eq("group_type", type);
        }
        ub.update();

        if (allReqData != null) {
            long startTime = System.currentTimeMillis();

            for (MobDispGroupData dispData : allReqData) {
                if (dispData.groupInfos != null) {
                    // A row survives the sweep below only if the Group built here carries a
                    // non-zero last_updated_time when createOrUpdate stores it.
                    Group group = GroupCreator.create(dispData, startTime);
                    createOrUpdate(group);
                    result.add(new SocialGroup(group));
                }
            }
        }

        DeleteBuilder<Group, String> db = getRawDao().deleteBuilder();
        // The delete has no did filter, so any zero-time row of this type is removed in every
        // domain, while the reset above touched only domainId's rows when it was given.
        db.where().eq("group_type", type).and().eq("last_updated_time", 0);
        db.delete();

        return result;
    }

    /**
     * A null info returns a fresh empty list without opening a transaction or touching the table.
     */
    public ArrayList<Group> cacheGroupInfoData(final GroupInfoData info, final String domainId) throws SQLException {
        ArrayList<Group> result = null;

        if (info == null) {
            return new ArrayList<Group>();
        }

        result = transaction(new Callable<ArrayList<Group>>() {
            @Override
            public ArrayList<Group> call() throws Exception {
                return cacheGroupList(info.myGroups, info.bizGroups, domainId);
            }
        });
        return result;
    }

    public GroupReqList cacheGroupReqInfoData(final String domainId, final MyProcReqInfoData info) throws SQLException {
        GroupReqList result = null;

        if (info == null) {
            return new GroupReqList();
        }

        // Incoming invitations are swept and cached before outgoing join requests, both in one
        // transaction.
        result = transaction(new Callable<GroupReqList>() {
            @Override
            public GroupReqList call() throws Exception {
                GroupReqList reqList = new GroupReqList();
                reqList.inComingInfos = cacheGroupReqList(domainId, true, info.inviteGrpReqs);
                reqList.outGoingInfos = cacheGroupReqList(domainId, false, info.joinGrpReqs);

                return reqList;
            }
        });
        return result;
    }

    /**
     * Runs the group sync and both request sweeps in a single transaction; either argument may be
     * null to skip its part. The Void result is always null.
     */
    public Void cacheCompleteGroupInfoData(final String domainId, final GroupInfoData info, final MyProcReqInfoData reqInfo) throws SQLException {

        return transaction(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (info != null) {
                    cacheGroupList(info.myGroups, info.bizGroups, domainId);
                }
                if (reqInfo != null) {
                    cacheGroupReqList(domainId, true, reqInfo.inviteGrpReqs);
                    cacheGroupReqList(domainId, false, reqInfo.joinGrpReqs);
                }
                return null;
            }
        });
    }

    public boolean checkDeleteTimeIsAfterJoinTime(String tenantId, Date beStaffTime){
        return roomDao.checkDeleteTimeIsAfterJoinTime(tenantId, beStaffTime);
    }

    /**
     * Deletes the group row first, then its members through MemberDao; if the first delete throws,
     * the members are left and the error is only logged.
     */
    public void deleteGroupByTid(String tid)  {
        try {
            DeleteBuilder<Group, String> db = getRawDao().deleteBuilder();
            db.where().eq("_id", tid);
            db.delete();

            MemberDao dao = MemberDao_.getInstance_(getContext());
            dao.deleteByTid(tid);
        } catch (SQLException e) {
            logger.warn("", e);
        }
    }

    public int updateName(String tid, String name) throws SQLException {
        UpdateBuilder<Group, String> ub = getRawDao().updateBuilder();
        // SelectArg binds the name as a statement parameter. This path does not go through
        // checkEmptyGroupName, so an empty name is accepted here.
        ub.updateColumnValue("tenant_name", new SelectArg(name));
        ub.where().eq("_id", tid);
        return ub.update();
    }

    /**
     * Returns the number of rows changed, 0 when the tid is not cached.
     */
    public int updateMemberCnt(String tid, int memberCnt) throws SQLException {
        UpdateBuilder<Group, String> ub = getRawDao().updateBuilder();
        ub.updateColumnValue("num_of_members", memberCnt);
        ub.where().eq("_id", tid);
        return ub.update();
    }

    public int updatePendingCnt(String tid, int pendingCnt) throws SQLException {
        UpdateBuilder<Group, String> ub = getRawDao().updateBuilder();
        ub.updateColumnValue("pending_req_cnt", pendingCnt);
        ub.where().eq("_id", tid);
        return ub.update();
    }

    public int starTenant(String tid, boolean starred) throws SQLException {
        UpdateBuilder<Group, String> ub = getRawDao().updateBuilder();
        ub.updateColumnValue("starred", new SelectArg(starred));
        ub.where().eq("_id", tid);
        return ub.update();
    }


    /**
     * The database change applies only to a MyGroup row that is not a buddy group. The broadcast
     * is sent after the transaction whether or not a row changed; did is used only for that
     * broadcast.
     */
    public void setNew(final String tid, final String did, final boolean isNew) throws SQLException{
        transaction(new Callable<Void>() {
          @Override
          public Void call() throws Exception {
              Group room = queryForId(tid);
              if(room != null && room.groupType == GroupTypeEnum.MyGroup && !room.isBuddyGroup()){
                  room.setNew(isNew);
                  update(room);
              }
              return null;
          }
        });
        Context context = getContext();
        long trackingId = CacheUpdatedActionHelper.nextBroadcastId(context);
        CacheUpdatedActionHelper.broadcastSocialReqListUpdate(context, trackingId, did, 1, 1);
    }

    public List<Group> queryBizzGroupList() throws SQLException {
        return getRawDao().queryBuilder().where().eq("group_type", GroupTypeEnum.BizGroup).query();
    }

    /**
     * With markHasChecked false a caller can ask without consuming the one-time empty-table flag.
     * Otherwise any row with a NULL did requires migration; e.g. 5 rows with one NULL did give
     * true.
     */
    @Override
    public boolean needMigration(boolean markHasChecked) throws SQLException {
        // An empty table that has not been checked yet counts as needing migration.
        if (count() == 0 && !UserDefaultPreference.hasCheckedTableNoneData("group")) {
            if (markHasChecked) {
                UserDefaultPreference.setHasCheckedTableNoneData("group");
            }
            return true;
        }

        long cntOfGroupWithoutDomainId = getRawDao().queryBuilder().where().isNull("did").countOf();
        return cntOfGroupWithoutDomainId > 0;
    }

    @Override
    public void syncWithServer() throws SQLException, RestException {
        // Delegates to a full social sync; it does not touch this table directly.
        CacheRevampUtil.INSTANCE.syncMyFullSocialInfo("GroupDao.syncWithServer()", "A1018");
    }

    private void checkEmptyGroupName(String name){
        if(StringUtil.isEmpty(name)){
            throw new IllegalArgumentException("group name can not be empty");
        }
    }

    /**
     * Raw rows follow selectColumns order, so rowData[0] is the tid and rowData[1] the name; the
     * results are closed after the loop.
     */
    public Map<String, String> queryGroupName(Set<String> groupIdList) throws SQLException{
        QueryBuilder<Group, String> groupQb = getRawDao().queryBuilder();
        groupQb.selectColumns("_id" , "tenant_name");
        groupQb.where().in("_id", groupIdList);
        GenericRawResults<String[]> groupGrs = groupQb.queryRaw();
        Map<String, String> idNameMap = new HashMap<String,String>();
        for(String[] rowData : groupGrs){
            idNameMap.put(rowData[0], rowData[1]);
        }
        try {
            groupGrs.close();
        } catch (SQLException e) {
            logger.warn("", e);
        }
        return idNameMap;
    }

    /**
     * The returned Group objects hold only tid, num_of_members and starred; every other field
     * keeps its default, so do not write them back with createOrUpdate.
     */
    public Map<String, Group> queryGroupForChatList(Set<String> groupIdList) throws SQLException{
        QueryBuilder<Group, String> groupQb = getRawDao().queryBuilder();
        groupQb.selectColumns("_id" , "num_of_members" , "starred");
        groupQb.where().in("_id", groupIdList);
        List<Group> groupList = groupQb.query();
        Map<String, Group> idNameMap = new HashMap<String,Group>();
        for(Group group : groupList){
            idNameMap.put(group.tid, group);
        }
        return idNameMap;
    }

    /**
     * Partial Group objects again: only tid, tenant type, name and group type are filled.
     */
    public Map<String, Group> queryGroupForBatchRetrievingName(Set<String> tIdList) throws SQLException{
        QueryBuilder<Group, String> groupQb = getRawDao().queryBuilder();
        groupQb.selectColumns("_id" , "tenant_type" , "tenant_name", "group_type" );
        groupQb.where().in("_id", tIdList);
        List<Group> groupList = groupQb.query();
        Map<String, Group> idNameMap = new HashMap<String,Group>();
        for(Group group : groupList){
            idNameMap.put(group.tid, group);
        }
        return idNameMap;
    }

    /**
     * Unlike the other exists overloads, a database error here escapes as RuntimeException from
     * queryGroup instead of giving false.
     */
    public boolean exists(String tid){
        return queryGroup(tid) != null;
    }

    public boolean existsNotEqRaw(String tid){
        try {
            // RawGroup rows count as absent here, so a tid held only as RawGroup gives false.
            return getRawDao().queryBuilder().where().eq("_id", tid).and().ne("group_type", GroupTypeEnum.RawGroup).queryForFirst() != null;
        } catch (SQLException e) {
            return false;
        }
    }

    public boolean exists(String tid, GroupTypeEnum type){
        try {
            return !CollectionUtil.isEmpty(getRawDao().queryBuilder().where().eq("_id", tid).and().eq("group_type", type).query());
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Buddy groups get a formatted "buddy and me" string built from the buddy's display name, and
     * a SQLException yields ""; every other tid goes to DisplayNameRetriever.
     */
    public String getTenantName(String tid){
        if(buddyDao.isBuddyGroup(tid)){
            try {
                Buddy buddy = buddyDao.queryByTid(tid);
                return getContext().getString(R.string.bdd_system_common_txt_buddyAndMe, DisplayNameRetriever.INSTANCE.obtainDisplayName(tid, buddy.getBuddyUserUid(), buddy.getDid()));
            } catch (SQLException e) {
                logger.warn("", e);
                return "";
            }
        }
        else {
            return DisplayNameRetriever.INSTANCE.obtainGroupNameForActionbarSubtitle(tid);
        }
    }

    /**
     * A cached group row wins over the buddy lookup. queryGroup runs twice on the first branch,
     * meaning two reads of the same row. The result is null when neither source knows the tid or
     * the buddy query fails.
     */
    public String getTenantNameWithOutMomentTextCode(String tid){
        if(queryGroup(tid) != null){
            return StringUtil.decorateSubTitle(queryGroup(tid).getTenantName());
        } else if (buddyDao.isBuddyGroup(tid)) {
            try {
                Buddy buddy = buddyDao.queryByTid(tid);
                return StringUtil.decorateSubTitle(DisplayNameRetriever.INSTANCE.obtainDisplayName(tid,buddy.getBuddyUserUid(), buddy.getDid()));
            } catch (SQLException e) {
                logger.warn("", e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * The memo entry is dropped even when no row matched, so the next getDidByTid rereads the
     * table.
     */
    public int changeDid(String tid, String did) throws SQLException{
        UpdateBuilder<Group, String> updateBuilder = getRawDao().updateBuilder();

        updateBuilder.where().idEq(tid);
        updateBuilder.updateColumnValue("did", did);

        int updated = updateBuilder.update();
        tidDidMap.remove(tid);
        return updated;
    }

    public void createOrUpdateGroup(MobDispGroupData dispData) throws SQLException {
        // Stamps the new Group with the current time; the empty-name check in createOrUpdate still
        // applies.
        createOrUpdate(GroupCreator.create(dispData, System.currentTimeMillis()));
    }

    public void createOrUpdateGroup(TenantEbo tenantEbo) throws SQLException {
        createOrUpdate(GroupCreator.create(tenantEbo, System.currentTimeMillis()));
    }

    /**
     * The SQL order by member count does not survive, because the TreeMap sorts by tid; e.g. rows
     * (t2, "3") and (t1, NULL) give {t1: 0, t2: 3}. It returns null on a SQLException and an empty
     * map when nothing matches; a non-numeric count would throw NumberFormatException, which is
     * not caught.
     */
    public TreeMap<String, Integer> queryNumberOfMembersByTidList(Collection<String> tids, List<TenantTypeEnum> except){
        QueryBuilder<Group, String> groupQb = getRawDao().queryBuilder();
        GenericRawResults<String[]> groupGrs = null;
        try {
            groupQb.selectColumns("_id" , "num_of_members");
            Where<Group, String> where = groupQb.where();
            where.in("_id", tids);
            if(except != null) {
                where.and().notIn("tenant_type", except);
            }
            groupQb.orderBy("num_of_members", true);
            groupGrs = groupQb.queryRaw();
            List<String[]> groupList = groupGrs.getResults();
            TreeMap<String, Integer> idCountMap = new TreeMap<String,Integer>();
            for(String[] row : groupList){
                idCountMap.put(row[0], row[1] == null ? 0 : Integer.parseInt(row[1]));
            }
            return idCountMap;
        } catch (SQLException e) {
            logger.warn("", e);
        } finally {
            if(groupGrs != null){
                try {
                    groupGrs.close();
                } catch (SQLException e) {
                    logger.warn("", e);
                }
            }
        }
        return null;
    }

    /**
     * Entries in tidDidMap are dropped by changeDid, so the next lookup reads the new did.
     */
    public String getDidByTid(String tid) {
        String did = tidDidMap.get(tid);
        if (did != null) {
            return did;
        }
        else {
            try {
                // A tid that is no group of mine (a buddy's room) has no did here.
                Group group = queryMyGroup(tid);
                if (group == null) {
                    return null;
                }
                did = group.getDid();
                // A null did is stored as well, but it reads back as a miss, so such a tid is
                // queried again on every call.
                tidDidMap.put(tid, did);
                return did;
            } catch (SQLException e) {
                return null;
            }
        }
    }

    /**
     * Gives null on a SQLException but an empty map when no tid matches, so callers must check for
     * both.
     */
    public Map<String,String> getDidMapByTidList(List<String> tidList) {
        GenericRawResults<String[]> groupGrs = null;
        try {
            groupGrs = getRawDao().queryBuilder().selectColumns("_id" , "did").where().in("_id", tidList).queryRaw();
            Map<String, String> idDidMap = new HashMap<String,String>();
            for(String[] rowData : groupGrs){
                idDidMap.put(rowData[0], rowData[1]);
            }
            return idDidMap;
        } catch (SQLException e) {
            logger.warn("", e);
            return null;
        } finally {
            if(groupGrs != null){
                try {
                    groupGrs.close();
                } catch (SQLException e) {
                    logger.warn("", e);
                }
            }
        }
    }

    /**
     * Never returns null: a SQLException is logged and whatever tids were collected so far come
     * back.
     */
    public List<String> getTidListByDid(String did){
        List<String> tidList = new ArrayList<String>();
        GenericRawResults<String[]> grs = null;
        try {
            grs = getRawDao().queryBuilder().selectColumns("_id").where().eq("did", did).queryRaw();
            for(String[] rowData : grs){
                tidList.add(rowData[0]);
            }
        } catch (SQLException e) {
            logger.warn("", e);
        } finally {
            if(grs != null){
                try {
                    grs.close();
                } catch (SQLException e) {
                    logger.warn("", e);
                }
            }
        }
        return tidList;
    }

    /**
     * Loads the whole table into memory and keeps rows whose tid equals their did, except ForSelf
     * tenants; equals on the enum constant tolerates a null tenantType.
     */
    public List<Group> findGroupWithDidEqTidWithOutMySelf(){
        List<Group> result = new ArrayList<>();
        try {
            for(Group g : queryForAll()){
                if(g.tid.equals(g.did) && !TenantTypeEnum.ForSelf.equals(g.tenantType)){
                    result.add(g);
                }
            }
        } catch (SQLException e) {
            logger.warn("", e);
        }
        return result;
    }

    /**
     * This read-modify-write goes through createOrUpdate, so an empty name throws
     * IllegalArgumentException, which is not caught here. Root tenant types also push the new
     * groupId into the domain record.
     */
    public void updateGroupId(String tid, String groupId){
        try{
            Group group = queryGroup(tid);
            if(group != null) {

                group.groupId = groupId;
                createOrUpdate(group);
                if(Utils.isRootTenantType(group.getTenantType())){
                    domainDao.updateDomainUrlWithGroupId(tid, groupId);
                }
            }
        } catch (SQLException e) {
            logger.warn("", e);
        }
    }

    /**
     * 查询Tenant 信息，并组成一个map，key是domain id, value是 domain下所有的群组，既tenant
     * @return
     */
    public Map<String, List<String[]>> queryDomainTenantIdMap() {
        Map<String, List<String[]>> result = new HashMap<String, List<String[]>>();

        try {
            GenericRawResults<String[]> domainGrs = domainDao.getRawDao().queryBuilder().selectColumns("_id").where().ne("domain_type", DomainType.MyShelf).queryRaw();

            List<String> domainIds = new ArrayList<String>();
            for(String[] rowData : domainGrs){
                String domainId = rowData[0];
                domainIds.add(domainId);
            }

            try {
                domainGrs.close();
            } catch (SQLException e) {
                logger.warn("", e);
            }

            GenericRawResults<String[]> grs = getRawDao().queryBuilder().selectColumns("did", "_id", "num_of_members").where().in("did", domainIds).and().eq("group_type", GroupTypeEnum.MyGroup).and().ne("tenant_type", TenantTypeEnum.ForBuddy).queryRaw();

            for(String[] rowData : grs){
                String domainId = rowData[0];
                String tenantId = rowData[1];
                String numOfMember = rowData[2];

                List<String[]> list = result.get(domainId);
                String[] tenantRow = new String[]{tenantId, numOfMember};
                if(list == null){
                    list = new ArrayList<String[]>();
                    list.add(tenantRow);
                    result.put(domainId, list);
                }else{
                    list.add(tenantRow);
                }
            }

            try {
                grs.close();
            } catch (SQLException e) {
                logger.warn("", e);
            }
        } catch (SQLException e) {
            logger.warn("", e);
        }
        return result;
    }

    public List<String> containsPhoto(String photoIdString) {
        GenericRawResults<String[]> custom;
        try {
            // The id is inserted into the LIKE pattern without escaping, so a % or _ inside it
            // acts as a wildcard, unlike the escaped search below. A SQLException yields null.
            custom = getRawDao().queryBuilder().selectRaw("_id").where().like("photo_url", "%"+photoIdString+"%").queryRaw();
            List<String> tids = new ArrayList<>();
            for (String[] arr : custom) {
                tids.add(arr[0]);
            }
            try {
                custom.close();
            } catch (SQLException e) {
                logger.warn("", e);
            }
            return tids;
        } catch (SQLException e) {
            logger.warn("", e);
        }
        return null;
    }

    /**
     * Backslashes are doubled before % and _ are escaped, so the escapes added for them are not
     * themselves doubled; e.g. "50%_x" becomes "%50\%\_x%". A null tenantName searches for the
     * text "null". Temp, self and buddy tenants, and the id from getBuddyOrDomainIdByAppType, are
     * excluded, and failures give an empty list.
     */
    public List<Group> searchGroupsByName(String currDomainId, String tenantName) {
        try {
            QueryBuilder<Group, String> qb = getRawDao().queryBuilder();
            Where<Group, String> where = qb.where();
            where.and(
                where.eq("did", currDomainId),
                where.notIn("tenant_type", TenantTypeEnum.TempChat,TenantTypeEnum.ForSelf,TenantTypeEnum.ForBuddy),
                where.ne("_id", setting.getBuddyOrDomainIdByAppType()),
                where.raw("tenant_name LIKE ? ESCAPE '\\'", new SelectArg(SqlType.STRING, "%" + String.valueOf(tenantName)
                        .replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"))
            );
            return qb.query();
        }
        catch (SQLException ex) {
            logger.warn("", ex);
            return new ArrayList<>();
        }
    }

    /**
     * Returned unexecuted, so a caller can run it or embed it as a subquery of tids in one domain.
     */
    public QueryBuilder<Group, String> groupTidInDidQuery(String did) throws SQLException {
        QueryBuilder<Group, String> qb = getRawDao().queryBuilder();
        qb.selectColumns("_id");
        qb.where().eq("did", did);
        return qb;
    }

    /**
     * Reads every tid in the table, whatever its group type or domain.
     */
    public List<String> queryAllTids() throws SQLException {
        GenericRawResults<String[]> grs = getRawDao().queryBuilder().selectColumns("_id").queryRaw();
        List<String> result = new ArrayList<String>();
        for(String[] rowData : grs){
            result.add(rowData[0]);
        }
        return result;
    }
}
