/*
 * Turns app requests into queued jobs for member lists, group sync, social info, pending request
 * info, domains and the member cache. Each call asks JobManagerHolder afresh for the current
 * user's fetch or cache MonitorJobManager. Every method that takes a MonitorJobParams writes the
 * fetch manager's id into it, and some also add info entries, so the caller's object is changed
 * before the job is built. Member-list requests first read group data to skip missing or Biz
 * groups, or to pack small tenants into batched jobs of at most 30 members.
 */
package com.cydador.bdd.android.job;

import android.content.Context;

import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.service.JobManagerHolder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A wrapper api for {@link JobManagerHolder}.
 */
@EBean
public class JobApi {
    /**
     * Supplies the tenant and member-count queries used by fetchAllMemberList and
     * fetchMemberListByTidList; the single-tid paths look groups up through
     * GroupDao_.getInstance_(context) instead.
     */
    @Bean
    GroupDao groupDao;
    @Bean
    JobManagerHolder jobManagerHolder;
    @RootContext
    Context context;
    private Logger logger = LoggerFactory.getLogger(JobApi.class);

    /**
     * The current user's manager, asked from the holder on each use: the holder keeps one per user
     * (its id names the uid), and a log-out stops the former user's, which a manager kept here (as
     * CacheRevampUtil's JobApi lives on) would go on taking the next user's jobs for, never run.
     */
    public MonitorJobManager getFetchJobManager() {
        return jobManagerHolder.getFetchJobManager();
    }

    /**
     * Only cacheMemberListByTid enqueues on this manager; every other request in this class goes
     * to the fetch manager.
     */
    public MonitorJobManager getCacheJobManager() {
        return jobManagerHolder.getCacheJobManager();
    }


    /**
     * Enqueues one FetchMemberListByTidJob per tenant across all domains, with no group or Biz
     * check. Each pair is read as [tenantId, member count as a decimal string]. A count that does
     * not parse throws NumberFormatException, which ends the loop and leaves the jobs already
     * added in the queue. Tenants of currentDomainId get Medium (50) and all others get LOW (1); a
     * null currentDomainId matches nothing, so every job runs at LOW.
     */
    public void fetchAllMemberList(String reason, String currentDomainId) {
        String managerId = getFetchJobManager().getId();
        MonitorJobParams baseParams = new MonitorJobParams(JobPriority.LOW, managerId, reason);

        //Check all domains' tenant ids and member counts
        Map<String, List<String[]>> domainTenantIdMap = groupDao.queryDomainTenantIdMap();
        Iterator<Map.Entry<String, List<String[]>>> iter = domainTenantIdMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, List<String[]>> entry = iter.next();
            String domainId = entry.getKey();
            Iterator<String[]> tenantIter = entry.getValue().iterator();
            while (tenantIter.hasNext()) {
                String[] info = tenantIter.next();
                String tenantId = info[0];
                int numOfMembers = Integer.parseInt(info[1]);
                // Copied per tenant so that setting the priority of one job leaves the base params
                // and the other jobs untouched.
                MonitorJobParams params = new MonitorJobParams(baseParams);

                FetchMemberListByTidJob job;
                if (domainId.equals(currentDomainId)) {
                    //The highest priority is current use domainId, the rest are lowest.
                    params.priority = JobPriority.Medium;
                    job = new FetchMemberListByTidJob(params, tenantId, numOfMembers);
                } else {
                    params.priority = JobPriority.LOW;
                    job = new FetchMemberListByTidJob(params, tenantId, numOfMembers);
                }
                getFetchJobManager().addJobInBackground(job);
            }
        }
    }

    /**
     * Returns silently when tid has no cached Group, refuses Biz groups with an error log and only
     * prints a SQLException, so the caller cannot tell whether a job was added.
     */
    public void fetchMemberListByTid(MonitorJobParams params, String tid) {
        params.monitorManagerId = getFetchJobManager().getId();
        try {
            Group group = GroupDao_.getInstance_(context).queryForId(tid);
            if (group == null) {
                return;
            }
            if (group.isBizGroup()) {
                logger.error("Do not retrieve member list of Biz group: " + params.toInfoString());
                return;
            }
            params.putInfo("numOfMembers", group.numOfMembers + "");
            getFetchJobManager().addJobInBackground(new FetchMemberListByTidJob(params, tid, group.numOfMembers));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the tids into jobs by member count, walking them in tid order from the TreeMap. Tids
     * with 30 or more members each get their own job. Smaller ones are packed greedily, and a
     * batch closes as soon as the next tid would push its sum over 30. Example: a=10, b=15, c=8,
     * d=40 gives {a,b} at 25; c would make 33, so it starts {c}; d goes to the over-limit list.
     * The result is {a,b} as one list job, with {c} and {d} sent through fetchMemberListByTid.
     */
    public void fetchMemberListByTidList(MonitorJobParams params, Collection<String> tidList) {
        params.monitorManagerId = getFetchJobManager().getId();
        TreeMap<String, Integer> tree = groupDao.queryNumberOfMembersByTidList(tidList, Collections.singletonList(TenantTypeEnum.ForBiz));
        final int maxBatchCount = 30;
        final List<Map.Entry<String, Integer>> overLimitEntryList = new ArrayList<>(maxBatchCount);
        BatchJobBag bag = new BatchJobBag();
        BatchJob batch = new BatchJob(maxBatchCount);

        for (Map.Entry<String, Integer> entry : tree.entrySet()) {
            // Every batch created in this loop has limit 30, so this tests the count of this one
            // tid against 30.
            if (batch.isOverLimit(entry.getValue())) {
                overLimitEntryList.add(entry);
            } else {
                if (!batch.put(entry)) {
                    bag.put(batch);
                    batch = new BatchJob(maxBatchCount);
                    batch.put(entry);
                }
            }
        }
        // Flushes the last open batch; it stays empty only when no tid was below the limit.
        if (batch.size > 0) bag.put(batch);

        for (Map.Entry<String, Integer> entry : overLimitEntryList) {
            // A limit of -1 makes put accept any count, so the over-limit tid sits alone in its
            // own batch.
            batch = new BatchJob(-1);
            batch.put(entry);
            bag.put(batch);
        }

        // BatchJob does not override equals or hashCode, so the HashSet keeps every batch but
        // returns them in no set order. The same params instance goes to every job.
        Iterator<BatchJob> iter = bag.iterator();
        while (iter.hasNext()) {
            batch = iter.next();
            // A one-tid batch reuses the single-tid path, which reads the Group again and repeats
            // the Biz check. Batches with several tids go straight to a list job with their
            // tid-to-count map.
            if (batch.getBatchMap().size() == 1) {
                fetchMemberListByTid(params, batch.first().getKey());
            } else {
                _fetchMemberListByTidListInBackground(params, batch.getBatchMap());
            }
        }
    }


    public void fetchAndSyncGroupByTid(MonitorJobParams params, String tid) {
        params.monitorManagerId = getFetchJobManager().getId();
        FetchAndSaveGroupByTidJob job = new FetchAndSaveGroupByTidJob(params, tid);
        getFetchJobManager().addJobInBackground(job);
    }


    public void fetchFullSocialInfo(MonitorJobParams params, String did) {
        params.monitorManagerId = getFetchJobManager().getId();
        FetchFullSocialInfoJob job = new FetchFullSocialInfoJob(params, null, did);
        getFetchJobManager().addJobInBackground(job);
    }

    public void fetchFullSocialInfoByDid(MonitorJobParams params, String did, String socialDomainId) {
        params.monitorManagerId = getFetchJobManager().getId();
        FetchFullSocialInfoJob job = new FetchFullSocialInfoJob(params, socialDomainId, did);
        getFetchJobManager().addJobInBackground(job);
    }

    public void fetchMySocialInfoByDid(MonitorJobParams params, String did) {
        params.monitorManagerId = getFetchJobManager().getId();
        FetchMySocialInfoJob job = new FetchMySocialInfoJob(params, did);
        getFetchJobManager().addJobInBackground(job);
    }

    public void fetchMySocialInfo(MonitorJobParams params) {
        params.monitorManagerId = getFetchJobManager().getId();
        FetchMySocialInfoJob job = new FetchMySocialInfoJob(params, null);
        getFetchJobManager().addJobInBackground(job);
    }

    public void fetchMyProcReqInfo(MonitorJobParams params) {
        params.monitorManagerId = getFetchJobManager().getId();
        FetchMyProcReqInfoJob job = new FetchMyProcReqInfoJob(params, null);
        getFetchJobManager().addJobInBackground(job);
    }

    public void fetchMyProcReqInfoByDid(MonitorJobParams params, String did) {
        params.monitorManagerId = getFetchJobManager().getId();
        FetchMyProcReqInfoJob job = new FetchMyProcReqInfoJob(params, did);
        getFetchJobManager().addJobInBackground(job);
    }

    /**
     * The only method here besides fetchAllMemberList that builds its own params: LOW priority,
     * with the method name as the reason.
     */
    public void fetchMyAllDomains() {
        MonitorJobParams params = new MonitorJobParams(JobPriority.LOW, getFetchJobManager().getId(), "fetchMyAllDomains");
        FetchMyAllDomainsJob job = new FetchMyAllDomainsJob(params);
        getFetchJobManager().addJobInBackground(job);
    }

    private void _fetchMemberListByTidListInBackground(MonitorJobParams params, TreeMap<String, Integer> tree) {
        params.monitorManagerId = getFetchJobManager().getId();
        FetchMemberListByTidListJob job = new FetchMemberListByTidListJob(params, tree);
        getFetchJobManager().addJobInBackground(job);
    }

    /**
     * Uses the same guards as fetchMemberListByTid, but records the size of infoDataList and sends
     * the job to the cache manager. A null list throws NullPointerException from size().
     */
    public void cacheMemberListByTid(MonitorJobParams params, String tid, List<MemberCacheInfoData> infoDataList) {
        params.monitorManagerId = getFetchJobManager().getId();
        try {
            Group group = GroupDao_.getInstance_(context).queryForId(tid);
            if (group == null) {
                return;
            }
            if (group.isBizGroup()) {
                logger.error("Do not cache member list of Biz group: " + params.toInfoString());
                return;
            }
            params.putInfo("memberCacheSize", infoDataList.size() + "");
            getCacheJobManager().addJobInBackground(new CacheMemberListByTidJob(params, tid, infoDataList));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Collects tid-to-member-count entries while their summed count stays within limit; a limit of
     * -1 removes the cap.
     */
    static class BatchJob {
        private TreeMap<String, Integer> batchMap = new TreeMap<>();
        private int size;
        private int limit;

        public BatchJob(int limit) {
            this.limit = limit;
        }

        /**
         * True when a single entry alone reaches the limit, for example 30 >= 30, so such a tid is
         * never packed with others.
         */
        public boolean isOverLimit(int size) {
            return size >= limit;
        }

        /**
         * Rejects an entry, changing nothing, when it would take the running total past limit;
         * reaching the limit exactly is allowed (20 + 10 = 30 fits, 20 + 11 does not).
         */
        public boolean put(Map.Entry<String, Integer> entry) {
            int totalSize;
            int size = entry.getValue();
            if (limit == -1) {
                totalSize = this.size + size;
            } else {
                totalSize = this.size + size;
                if (totalSize > limit) {
                    return false;
                }
            }
            this.size = totalSize;
            batchMap.put(entry.getKey(), entry.getValue());
            return true;
        }

        /**
         * Returns the entry with the lowest tid in key order, or null when the batch is empty.
         */
        public Map.Entry<String, Integer> first() {
            if (batchMap.entrySet().iterator().hasNext()) {
                return batchMap.entrySet().iterator().next();
            } else {
                return null;
            }
        }

        public TreeMap<String, Integer> getBatchMap() {
            return batchMap;
        }
    }

    /**
     * Holds batches by identity; iterator() gives no order guarantee.
     */
    static class BatchJobBag {
        Set<BatchJob> bag = new HashSet<>();

        public void put(BatchJob job) {
            bag.add(job);
        }

        public Iterator<BatchJob> iterator() {
            return bag.iterator();
        }
    }
}
