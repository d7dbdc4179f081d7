/*
 * Keeps the local member, group, domain and buddy caches in step with batches of member-related
 * push events, and announces each change through CacheUpdatedActionHelper broadcasts. The batch
 * handle picks one path from the first event's id: cache members from embedded JSON or refetch
 * them, mark members deleted, patch member attributes, or queue a server-side member list sync.
 * Group and domain member counts are refreshed from each event's memberCount along the way. The
 * DAOs, job API and account manager are looked up once in the constructor and shared by every
 * path. Each broadcast draws a fresh id from nextBroadcastId, except where one id covers a
 * numbered series.
 */
package com.cydador.acc.android.gcm.listener;

import android.app.Application;
import android.text.TextUtils;

import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.gcm.DeviceEvent;
import com.cydador.acc.android.gcm.DeviceEventListener;
import com.cydador.acc.android.gcm.DeviceEventService;
import com.cydador.acc.android.gcm.event.EventHandler;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.job.JobApi;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.job.MonitorJobParams;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.provider.DomainDao_;
import com.cydador.bdd.android.util.Utils;
import com.google.common.base.Strings;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.photo.PhotoUrlManager;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jxmpp.util.XmppStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Member cache update handler.
 */
public class MemberUpdatedListener implements DeviceEventListener,BatchEventListener {

	/**
	 * Logs under a fixed channel name rather than the class name, so all member cache messages
	 * share one tag.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger("CacheUpdated#Member");

	private final Application app;
	private final MemberDao memberDao;

	private final PhotoUrlManager photoUrlManager;
	private final CacheRevampUtil cacheRevampUtil;

	private final BuddyDao buddyDao;
	private final GroupDao groupDao;
	private final DomainDao domainDao;

	private final BuddyAccountManager bam;

	private final JobApi jobApi;

	/**
	 * The member DAO, photo manager and cache helper come from the event service. The buddy, group
	 * and domain DAOs, the account manager and the job API are per-application singletons looked
	 * up with app, so app must be assigned first.
	 */
	public MemberUpdatedListener(DeviceEventService eventService) {
		app = eventService.getApp();
		memberDao = eventService.getTenantUserProfileDao();
		photoUrlManager = eventService.getPhotoUrlManager();
		cacheRevampUtil = eventService.getCacheRevampUtil();

		buddyDao = BuddyDao_.getInstance_(app);
		groupDao = GroupDao_.getInstance_(app);
		domainDao = DomainDao_.getInstance_(app);

		bam = BuddyAccountManager_.getInstance_(app);

		jobApi = JobApi_.getInstance_(app);
	}

	@Override
	public void handle(List<NotifyData> eventList) throws SQLException, RestException {
		logger.debug("handle() called");
		boolean syncCompleteSocialList = false;
		// Dispatch uses only the first event's id, so every other event in the batch follows the
		// same branch whatever its own id. An empty list throws IndexOutOfBoundsException here.
		NotifyData base = eventList.get(0);
		switch (base.getEventId()) {
			case 2952:
			case 2982:
			case 3001:
			case 3008:
				cacheMember(eventList);
				break;

			case 2983:
			case 3006:
			case 3007:
			case 3011:
			case 3012:
			case 3013:
			case 3014:
			case 3016:
				// Individual
				for (NotifyData notifyData : eventList) {
					// Deletions are applied one event at a time, and deleteMember uses each
					// event's own id to choose between tenant-level and domain-level removal.
					deleteMember(notifyData);
				}
				break;

			case 2905:
				updateMemberAttrs(eventList);
				break;
			case 2910:
				syncMemberList(eventList);
				break;
			// For unknown ids, each event goes through the single-event handle, which acts only on
			// the deletion ids it matches. Member lists are then refetched for every tenant in the
			// batch, and a full social info fetch is queued.
			default:
				logger.debug(String.format(
						"switch match default case,  eventId: %s", base.getEventId()));
				for (NotifyData e : eventList) {
					handle(e);
				}
				syncMemberList(eventList);
				syncCompleteSocialList=true;
		}
		// Only the default branch sets this flag, so the listed ids never trigger the full social
		// info fetch.
		if (syncCompleteSocialList) {
			String reason = String.format(String.format("MemberUpdatedListener after syncMemberList baseEventId: %s", base.getEventId()));
			
			MonitorJobParams p = EventHandler.createApiJobParams(base, 1, reason);
			jobApi.fetchFullSocialInfo(p, "A1016");
		}
	}

	/**
	 * Queues one job covering every distinct tenant id in the batch rather than one job per event;
	 * for example, five events spread over tenants T1 and T2 give a single job for {T1, T2}.
	 */
	private void syncMemberList(List<NotifyData> eventList) {
		final Map<String, List<NotifyData>> splitByTenant = BatchEventUtil.splitByTenant(eventList);
		final Set<String> tidSet = splitByTenant.keySet();
		
		jobApi.fetchMemberListByTidList(EventHandler.createApiJobParams(eventList,
				50), tidSet);
	}

	/**
	 * Handle individual member deletion event
	 * 
	 * @param event
	 * @throws SQLException
	 */
	@Override
	public void handle(NotifyData event) throws SQLException {
		// Removes a single member by whichever identifier the event carries: the sender's oid for
		// 2983 and 3007, the userOid param for 3006 and 3016, and the uid param for 3014. Other
		// ids are ignored.
		switch (event.getEventId()) {
		case 2983:
		case 3007:
			memberDao.markDeleteMember(event.getTid(),
					event.getSenderUserOid().intValue());
			// Only this branch and 3014 refresh the group member count; 3006 and 3016 mark the
			// member deleted without touching the count.
			updateGroupMemberCount(event);
			break;

		case 3006:
		case 3016:
			String leftMemberOid = (String)event.getNotifParams().get("userOid");
			if (leftMemberOid != null) { 
				// Long.valueOf throws NumberFormatException if the param is not a decimal number,
				// while a missing param simply skips the deletion.
				long userOid = Long.valueOf(leftMemberOid);
				memberDao.markDeleteMember(event.getTid(), userOid);
			}

			break;
		case 3014:
			if (event.getNotifParams() != null && !Strings.isNullOrEmpty((String)event.getNotifParams().get("uid"))) {
				memberDao.markDeleteMember(event.getTid(),
						(String)event.getNotifParams().get("uid"));
			}
			// The count is refreshed even when the uid param is absent and nothing was marked
			// deleted.
			updateGroupMemberCount(event);
			break;
		}
	}

	/**
	 * Works in two passes. Events that carry member cache JSON are written straight to the cache;
	 * the rest are refetched from the server per tenant and sender. It then refreshes group counts
	 * per tenant and ends with two numbered broadcast series, one over domain ids and one over
	 * tenant ids.
	 */
	private void cacheMember(List<NotifyData> eventList) throws SQLException, RestException {
		NotifyData baseEvent = eventList.get(0);
		Integer eventId = baseEvent.getEventId();
		
		
		// For 2952 and 2982 the tenant ids are collected for group broadcasts, and for 3001 and
		// 3008 the domain ids for domain member profile broadcasts. The contains checks keep each
		// id once.
		List<String> broadcastDids = new ArrayList<String>();
		List<String> broadcastTids = new ArrayList<String>();
		List<NotifyData> needToSyncMemberDataList = new ArrayList<NotifyData>();
		for (NotifyData notifyData : eventList) {
			String memberCacheInfoJson = notifyData.getMemberCacheInfo();
			// Events with embedded cache info need no server round trip: the JSON is parsed into
			// MemberCacheInfoData and stored through cacheRevampUtil.
			if (StringUtil.isNonEmpty(memberCacheInfoJson)) {
				logger.debug("memberCacheInfo found in NotifyData, save change to db.");
				JsonUtil<MemberCacheInfoData> jsonUtil = new JsonUtil<MemberCacheInfoData>();
				MemberCacheInfoData memberCacheInfoData = jsonUtil.parseJson(memberCacheInfoJson, MemberCacheInfoData.class);
				logger.debug("MemberCacheInfo:" + String.valueOf(memberCacheInfoData));
				cacheRevampUtil.cacheMember(memberCacheInfoData);
				
				// add to broadcast list
				switch (eventId) {
				case 2952:
				case 2982:
					if (!broadcastTids.contains(notifyData.getTid())) {
						broadcastTids.add(notifyData.getTid());
					}
					break;

				case 3001:
				case 3008:
					if (!broadcastDids.contains(notifyData.getDid())) {
						broadcastDids.add(notifyData.getDid());
					}
					break;
				}
			}
			else {
				switch (eventId) {
				case 2952:
				case 2982:
				case 3001:
				case 3008:
					// Because eventId here is always one of these four, every event that lacks the
					// JSON is collected for the refetch pass.
					needToSyncMemberDataList.add(notifyData);
					break;
				}				
			}
		}
		
		// sync group member count
		Map<String, List<NotifyData>> splitByTenantMap = BatchEventUtil.splitByTenant(eventList);
		for (final String tid: splitByTenantMap.keySet()) {
			final List<NotifyData> notifyDataList = splitByTenantMap.get(tid);
			if (notifyDataList.size() > 0) {
				// Only the last event in each tenant's list is applied, giving one count update
				// per tenant instead of one per event.
				final NotifyData lastNotifyData = notifyDataList.get(notifyDataList.size()-1);
				
				updateGroupMemberCount(lastNotifyData);
			}
		}
		
		// Once any event lacked the JSON, this pass runs over every tenant in the batch, including
		// tenants whose events all carried cache info.
		if (needToSyncMemberDataList.size() > 0) {
			logger.debug("Old event found");
			
			for (String tid: splitByTenantMap.keySet()) {				
				if (tid == null)
					continue;

				final List<NotifyData> sameTidEventList = splitByTenantMap.get(tid);
				if (sameTidEventList == null)
					continue;
				
				final Map<String, List<NotifyData>> sameUidEventList = BatchEventUtil
						.splitBy(sameTidEventList,
								new BatchEventUtil.SplitBy() {

									@Override
									public String getSplitKey(
											NotifyData notifyData) {
										return notifyData.getSenderUid();
									}
								});
				
				if (sameUidEventList == null)
					continue;
				
				// The threshold counts distinct sender uids. For example, 25 senders in one tenant
				// queue a single member list fetch, while 3 senders lead to three forced
				// retrievals and three member update broadcasts.
				if (sameUidEventList.keySet().size() >= 20) {
					// many senders in this tenant: refetch the whole member list
					jobApi.fetchMemberListByTid(
							new MonitorJobParams(99,
									"MemberUpdatedListener#cacheMember()"), 
							tid);
				}
				else {
					for (String uid: sameUidEventList.keySet()) {
						if (uid == null)
							continue;
						
						// Retrieval is forced for each sender. The broadcast below uses the oid
						// from that sender's first event in this tenant.
						cacheRevampUtil.forceRetrieveMember(tid, uid, "A1060");
						
						List<NotifyData> notifyDataList = sameUidEventList.get(uid);
						if (notifyDataList != null && notifyDataList.size() >0) {
							NotifyData notifyData = notifyDataList.get(0);

							CacheUpdatedActionHelper.broadcastMemberUpdate(app
									, CacheUpdatedActionHelper.nextBroadcastId(app)
									, tid								
									, uid
									, notifyData.getSenderUserOid().intValue()
									, 1
									, 1);							
						}
					}
				}
				switch (eventId) {
				case 2952:
				case 2982:
					if (!broadcastTids.contains(tid)) {
						broadcastTids.add(tid);
					}
					break;
					
				case 3001:
				case 3008:
					
					if (!broadcastDids.contains(tid)) {
						broadcastDids.add(tid);
					}
					
					break;
				}
			}
		}
		
		// Each series shares one broadcast id and numbers its items from 1 to the total; for
		// example, three domain ids go out as (3,1), (3,2) and (3,3). The ids are drawn even when
		// a list is empty.
		final long broadcastId = CacheUpdatedActionHelper.nextBroadcastId(app);

		final int totalDid = broadcastDids.size();
		int count = 1;
		for (String did : broadcastDids) {
			CacheUpdatedActionHelper.broadcastDomainMemberProfileUpdate(app, broadcastId, did, totalDid, count++);
		}

		final long broadcastId2 = CacheUpdatedActionHelper.nextBroadcastId(app);
		
		final int totalTid = broadcastTids.size();
		int count2 = 1;
		for (String tid: broadcastTids) {
			CacheUpdatedActionHelper.broadcastGroupUpdate(app, broadcastId2, tid, totalTid, count2++);
		}
	}

	/**
	 * Writes the event's memberCount into the cached group and, for a root tenant type, also into
	 * the domain record keyed by the same tid, broadcasting each change. Nothing happens when the
	 * count is empty or the group is not cached. A non-numeric count makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	private void updateGroupMemberCount(NotifyData notifyData) throws SQLException {
		// memberCount
		String memberCount = notifyData.getMemberCount();
		if (StringUtil.isNonEmpty(memberCount)) {
			Group group = groupDao.queryGroup(notifyData.getTid());
			if (group != null) {
				group.numOfMembers = Integer.valueOf(memberCount);
				groupDao.createOrUpdate(group);

				CacheUpdatedActionHelper.broadcastGroupUpdate(app, CacheUpdatedActionHelper.nextBroadcastId(app),
						notifyData.getTid(), 1, 1);

				if (Utils.isRootTenantType(group.getTenantType())) {
					Domain domain = domainDao.queryForId(notifyData.getTid());
					if (domain != null) {
						domain.memberCnt = Integer.valueOf(memberCount);
						domainDao.createOrUpdate(domain);

						CacheUpdatedActionHelper.broadcastDomainProfileUpdate(app,
								CacheUpdatedActionHelper.nextBroadcastId(app), notifyData.getTid(), 1, 1);
					}
				}
			}
		}
	}

	/**
	 * Handle delete member and update member count
	 * 
	 * @param notifyData
	 * @throws SQLException
	 */
	private void deleteMember(final NotifyData notifyData) throws SQLException {
		// Tenant-level ids remove the uid from one tenant, and only when the uid param is
		// non-empty. The ids 3011 to 3014 remove it from every tenant of the event's domain and
		// from the buddy list, without that check.
		switch (notifyData.getEventId()) {
		case 2983:
		case 3006:
		case 3007:
		case 3016:
			String uid = notifyData.getNotifParamValue("uid"); 
			if (StringUtil.isNonEmpty(uid)) {
				memberDao.markDeleteMember(notifyData.getTid(), uid);

				CacheUpdatedActionHelper.broadcastMemberLeave(app, CacheUpdatedActionHelper.nextBroadcastId(app),
						notifyData.getTid(), notifyData.getNotifParamValue("uid"), 1, 1);
			}
			break;
		case 3011:
		case 3012:
		case 3013:
		case 3014:
			// mark user as removed in all tenants in this domain
			memberDao.markDeleteMemberByDid(notifyData.getDid(), notifyData.getNotifParamValue(
					"uid"));
			buddyDao.remove(notifyData.getNotifParamValue("uid"), notifyData.getDid());

			CacheUpdatedActionHelper.broadcastMemberLeave(app, 
					CacheUpdatedActionHelper.nextBroadcastId(app),
					notifyData.getTid(), 
					notifyData.getNotifParamValue("uid"), 
					1,
					1);
			break;
		}
		// Runs for every event, including ids outside both case groups.
		updateGroupMemberCount(notifyData);
	}

	/**
	 * Applies changed member attributes (user type, alias, nickname, photos) from the event params.
	 */
	private void updateMemberAttrs(List<NotifyData> eventList) throws SQLException {

		// batch update members
		String currentUserUid = bam.getUid();
		// Events without a uid param, or whose member is not cached, are skipped. Only non-empty
		// params overwrite fields, so absent values keep the cached ones.
		for (NotifyData notifyData : eventList) {
			if (StringUtil.isNonEmpty(notifyData.getNotifParamValue("uid"))) {
				String uid = notifyData.getNotifParamValue("uid");
				String tid = notifyData.getTid();

				Member member = memberDao.query(tid, uid);
				if (member != null) {
					String userType = notifyData.getNotifParamValue("userType");
					if (StringUtil.isNonEmpty(userType)) {
						member.userType = TenantUserTypeEnum.getEnum(userType);

						// update own user type in the group
						if (uid.equals(currentUserUid)) {
							// When the changed member is the current account's uid, the group's
							// own user type is updated too, converted into the acc data enum
							// rather than the bdd api enum.
							Group group = groupDao.queryGroup(tid);
							if (group != null) {
								group.groupUserType = com.cydador.acc.android.data.TenantUserTypeEnum
										.getEnum(userType);
							}
							groupDao.createOrUpdate(group);
						}
					}

					String useAlias = notifyData.getNotifParamValue("useAlias");
					if (StringUtil.isNonEmpty(useAlias)) {
						member.useAlias = Boolean.valueOf(useAlias);
					}
					// The useAlias value, possibly just updated above, picks the source:
					// tenant-specific nickname and photos when true, the global ones when false.
					if (member.useAlias) {
						String userNickname = notifyData.getNotifParamValue("userNickname");
						if (StringUtil.isNonEmpty(userNickname)) {
							member.displayName = userNickname;
						}
						String userPhotoUrl = notifyData.getNotifParamValue("userPhotoUrl");
						if (StringUtil.isNonEmpty(userPhotoUrl)) {
							member.originalPhotoUrl = userPhotoUrl;
						}
						String userPhotoLargeUrl = notifyData.getNotifParamValue(
								"userPhotoLargeUrl");
						if (StringUtil.isNonEmpty(userPhotoLargeUrl)) {
							member.largePhotoUrl = userPhotoLargeUrl;
						}
					} else {
						String globalUserNickname = notifyData.getNotifParamValue("globalUserNickname");
						if (StringUtil.isNonEmpty(globalUserNickname)) {
							member.displayName = globalUserNickname;
						}
						String globalUserPhotoUrl = notifyData.getNotifParamValue(
								"globalUserPhotoUrl");
						if (StringUtil.isNonEmpty(globalUserPhotoUrl)) {
							member.originalPhotoUrl = globalUserPhotoUrl;
						}
						String globalUserPhotoLargeUrl = notifyData.getNotifParamValue(
								"globalUserPhotoLargeUrl");
						if (StringUtil.isNonEmpty(globalUserPhotoLargeUrl)) {
							member.largePhotoUrl = globalUserPhotoLargeUrl;
						}
					}
					
					// A save failure is logged and rethrown, which ends the loop, so later events
					// and the tenant broadcasts below are not processed.
					try {
						memberDao.createOrUpdate(member);

						CacheUpdatedActionHelper.broadcastDomainMemberProfileUpdate(app,
								CacheUpdatedActionHelper.nextBroadcastId(app), tid, 1, 1);
					} catch (SQLException e) {
						logger.error("Failed to save updated member", e);
						throw e;
					}
				}
			}
		}

		// send broadcast
		Map<String, List<NotifyData>> splitByTenant = BatchEventUtil.splitByTenant(eventList);
		// Sends one summary broadcast per tenant, chosen by the tenant type of that tenant's first
		// event: a domain profile update for root tenant types, a group update otherwise.
		for (String tid: splitByTenant.keySet()) {
			List<NotifyData> dataList = splitByTenant.get(tid);

			if (dataList != null && dataList.size() > 0) {
				NotifyData baseEvent = dataList.get(0);				
				if (Utils.isRootTenantType(baseEvent.getTenantType())) {
					CacheUpdatedActionHelper.broadcastDomainProfileUpdate(app,
							CacheUpdatedActionHelper.nextBroadcastId(app), baseEvent.getTid(), 1, 1);
				} else {
					CacheUpdatedActionHelper.broadcastGroupUpdate(app,
							CacheUpdatedActionHelper.nextBroadcastId(app), baseEvent.getTid(), 1, 1);
				}				
			}
		}
	}

	private String getUid(NotifyData event) {
		String uid = DeviceEvent.getUid(event);
		if (TextUtils.isEmpty(uid)) {
			String jid = event.getSender().getSenderUserJid();
			uid = XmppStringUtils.parseLocalpart(jid);
		}

		return uid;
	}

}
