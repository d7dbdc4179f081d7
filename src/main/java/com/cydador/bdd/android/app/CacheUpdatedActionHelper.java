/*
 * Sends and receives in-process broadcasts that announce cache changes. Each broadcast method
 * packs its arguments into a Bundle under the CacheAction keys and hands it to broadcast. That
 * method clears the display name cache, tags the intent with this app's package and sends it
 * through one LocalBroadcastManager shared by all calls. Broadcast ids come from nextBroadcastId,
 * a counter persisted in CurrentStatePreference so that ids keep increasing across restarts.
 * Receivers register through registerReceiver and can call needHandle to skip intents meant for
 * another did or tid.
 */
package com.cydador.bdd.android.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydador.bdd.android.data.cache.AppIcon;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.util.DisplayNameCache_;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheUpdatedActionHelper {
	private static final Logger logger = LoggerFactory.getLogger(CacheUpdatedActionHelper.class);

	/**
	 * Created lazily by getLocalBroadcastReceiver and then reused for every send, register and
	 * unregister call.
	 */
	private static LocalBroadcastManager localBroadcastReceiver = null;
	/**
	 * Null until the first nextBroadcastId call seeds it from the persisted value.
	 */
	private static AtomicLong broadcastId;

	/**
	 * Guards only the lazy creation of broadcastId; the increment itself relies on AtomicLong.
	 */
	private static final byte[] lock = new byte[]{};

	public enum Method {
		CREATED, UPDATE, DELETE, SYNC
	}
	/**
	 * Returns false when the intent is null or carries a did or tid that
	 * differs from the given one.
	 */
	public static boolean needHandle(Intent intent, String did, String tid){
		if(intent == null){
			return false;
		}
		// Filtering applies only when the caller gives a non-empty did and the intent has a did
		// extra. The comparison ignores case, so a did of "Ab" matches an intent did of "aB", and
		// an intent without the extra always passes this check.
		if(StringUtil.isNonEmpty(did)
				&& intent.hasExtra(CacheAction.EXTRA_DID)
				&& !did.equalsIgnoreCase(intent.getStringExtra(CacheAction.EXTRA_DID))){
			return false;
		}
		// The tid check follows the same rules, and both checks must pass for the method to return
		// true.
		if(StringUtil.isNonEmpty(tid)
				&& intent.hasExtra(CacheAction.EXTRA_TID)
				&& !tid.equalsIgnoreCase(intent.getStringExtra(CacheAction.EXTRA_TID))){
			return false;
		}
		return true;
	}

	public static void broadcastSwitchDomain(Context context){
		broadcast(context, CacheAction.SWITCH_DOMAIN);
	}

	public static void broadcastBuddyUpdated(Context context, long broadcastId, String uid, String did){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putString(CacheAction.EXTRA_UID, uid);
		bundle.putString(CacheAction.EXTRA_DID, did);
		broadcast(context, CacheAction.UPDATE_BUDDY, bundle);
	}
	public static void broadcastBuddiesUpdated(Context context, long broadcastId, ArrayList<Buddy> buddies){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putSerializable(CacheAction.EXTRA_BUDDIES, buddies);
		broadcast(context, CacheAction.UPDATE_BUDDIES, bundle);
	}
	@Deprecated
	public static void broadcastUserUpdated(Context context, long broadcastId, String did, String uid, long user_oid){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putString(CacheAction.EXTRA_DID, did);
		bundle.putString(CacheAction.EXTRA_UID, uid);
		bundle.putLong(CacheAction.EXTRA_USER_OID, user_oid);
		broadcast(context, CacheAction.UPDATE_GLOBAL_USER_PROFILE, bundle);
	}
	
	public static void broadcastUpdateUserDoId(Context context){
		broadcast(context, CacheAction.UPDATE_USER_DO_ID);
	}
	
	public static void broadcastRoomUpdate(Context context, long broadcastId, String tid, int total, int count){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putInt(CacheAction.EXTRA_TOTAL, total);
		bundle.putInt(CacheAction.EXTRA_COUNT, count);
		bundle.putString(CacheAction.EXTRA_TID, tid);
		broadcast(context, CacheAction.UPDATE_ROOM, bundle);
	}

	public static void broadcastGroupUpdate(Context context, long broadcastId, String tid, int total, int count){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putInt(CacheAction.EXTRA_TOTAL, total);
		bundle.putInt(CacheAction.EXTRA_COUNT, count);
		bundle.putString(CacheAction.EXTRA_TID, tid);
		// Shares the UPDATE_TENANT_PROFILE action with broadcastGroupAppUpdate. Receivers can only
		// tell the two apart by their extras: total and count here, an app code there.
		broadcast(context, CacheAction.UPDATE_TENANT_PROFILE, bundle);
	}
	public static void broadcastGroupsUpdated(Context context, long broadcastId, ArrayList<Group> groups){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putSerializable(CacheAction.EXTRA_GROUPS, groups);
		broadcast(context, CacheAction.UPDATE_GROUPS, bundle);
	}
	public static void broadcastGroupDelete(Context context, long broadcastId, String tid, int total, int count){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putInt(CacheAction.EXTRA_TOTAL, total);
		bundle.putInt(CacheAction.EXTRA_COUNT, count);
		bundle.putString(CacheAction.EXTRA_TID, tid);
		broadcast(context, CacheAction.DELETE_TENANT, bundle);
	}

	public static void broadcastGroupAppUpdate(Context context, long broadcastId, String did, String tid, String appCode){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putString(CacheAction.EXTRA_DID, did);
		bundle.putString(CacheAction.EXTRA_TID, tid);
		bundle.putString(CacheAction.EXTRA_APP_CODE, appCode);
		broadcast(context, CacheAction.UPDATE_TENANT_PROFILE, bundle);
	}
	/**
	 * Takes a CoreApplication rather than any Context, although broadcast itself needs only a
	 * Context.
	 */
	public static void broadcastGroupAppEnabled(CoreApplication context, long broadcastId, String did, String tid, String appCode){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putString(CacheAction.EXTRA_DID, did);
		bundle.putString(CacheAction.EXTRA_TID, tid);
		bundle.putString(CacheAction.EXTRA_APP_CODE, appCode);
		broadcast(context, CacheAction.APP_ENABLED, bundle);
	}
	public static void broadcastGroupAppDisabled(CoreApplication context, long broadcastId, String did, String tid, String appCode){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putString(CacheAction.EXTRA_DID, did);
		bundle.putString(CacheAction.EXTRA_TID, tid);
		bundle.putString(CacheAction.EXTRA_APP_CODE, appCode);
		broadcast(context, CacheAction.APP_DISABLED, bundle);
	}

	public static void broadcastDomainMemberProfileUpdate(Context context, long broadcastId, String did, int total, int count){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putInt(CacheAction.EXTRA_TOTAL, total);
		bundle.putInt(CacheAction.EXTRA_COUNT, count);
		bundle.putString(CacheAction.EXTRA_DID, did);
		broadcast(context, CacheAction.UPDATE_DOMAIN_MEMBER_PROFILE, bundle);
	}
	public static void broadcastDomainProfileUpdate(Context context, long broadcastId, String did, int total, int count){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putInt(CacheAction.EXTRA_TOTAL, total);
		bundle.putInt(CacheAction.EXTRA_COUNT, count);
		bundle.putString(CacheAction.EXTRA_DID, did);
		broadcast(context, CacheAction.UPDATE_DOMAIN_PROFILE, bundle);
	}
	public static void broadcastDomainPlanUpdate(Context context, long broadcastId, String did, int total, int count){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putInt(CacheAction.EXTRA_TOTAL, total);
		bundle.putInt(CacheAction.EXTRA_COUNT, count);
		bundle.putString(CacheAction.EXTRA_DID, did);
		broadcast(context, CacheAction.UPDATE_DOMAIN_PLAN_TYPE_OR_PLAN_STATES, bundle);
	}

	public static void broadcastSocialReqListUpdate(Context context, long broadcastId, String did, int total, int count){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putInt(CacheAction.EXTRA_TOTAL, total);
		bundle.putInt(CacheAction.EXTRA_COUNT, count);
		bundle.putString(CacheAction.EXTRA_DID, did);
		broadcast(context, CacheAction.CACHE_ITEM_SOCIAL_REQ_LIST_UPDATE, bundle);
	}
	public static void broadcastSocialListIsNewUpdate(Context context, long broadcastId, String did, int total, int count){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putInt(CacheAction.EXTRA_TOTAL, total);
		bundle.putInt(CacheAction.EXTRA_COUNT, count);
		bundle.putString(CacheAction.EXTRA_DID, did);
		broadcast(context, CacheAction.CACHE_ITEM_SOCIAL_LIST_IS_NEW_UPDATE, bundle);
	}
	public static void broadcastMemberLeave(Context context, long broadcastId, String tid, String uid, int total, int count){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putInt(CacheAction.EXTRA_TOTAL, total);
		bundle.putInt(CacheAction.EXTRA_COUNT, count);
		bundle.putString(CacheAction.EXTRA_TID, tid);
		bundle.putString(CacheAction.EXTRA_UID, uid);
		broadcast(context, CacheAction.CACHE_ITEM_MEMBER_LEAVE, bundle);
	}

	public static void broadcastStickerFavor(Context context, ArrayList<String> stickerIds, CacheUpdatedActionHelper.Method method) {
		Bundle bundle = new Bundle();
		bundle.putStringArrayList(CacheAction.EXTRA_FAVOR_STICKER, stickerIds);
		// Receivers get the enum as a string and must convert it back with Method.valueOf; a null
		// method throws NullPointerException here.
		bundle.putString(CacheAction.METHOD, method.name());
		broadcast(context, CacheAction.CACHE_ITEM_STICK_FAVOR, bundle);
	}

	public static void broadcastStickerPack(Context context, Set<Integer> packIds, CacheUpdatedActionHelper.Method method) {
		Bundle bundle = new Bundle();
		// Bundle accepts only an ArrayList here, so the set is copied, and the list order follows
		// the set's iteration order.
		bundle.putIntegerArrayList(CacheAction.EXTRA_STICKER_PACK_IDS, new ArrayList<Integer>(packIds));
		bundle.putString(CacheAction.METHOD, method.name());
		broadcast(context, CacheAction.CACHE_ITEM_STICK_PACK_SYNC, bundle);
	}

	public static void broadRecentBuddyGroupChange(Context context) {
		broadcast(context, CacheAction.UPDATE_RECENT_BUDDY_GROUP);
	}

	public static void broadcastAppIconUpdate(Context context, List<AppIcon> appIcons) {
		// A null list leaves the bundle null, and broadcast replaces it with an empty one.
		Bundle bundle = null;
		if(appIcons != null){
			bundle = new Bundle();
			for(AppIcon appIcon : appIcons){
				// Each icon is keyed by its own appCode rather than by a CacheAction key, so a
				// later icon with the same appCode overwrites an earlier one.
				bundle.putSerializable(appIcon.appCode, appIcon);
			}
		}

		broadcast(context, CacheAction.UPDATE_APP_ICON, bundle);
	}

	public static long nextBroadcastId(Context context){
		// The persisted value seeds the counter once per process; later calls only increment in
		// memory and write the new value back.
		synchronized(lock){
			if(broadcastId == null){
				broadcastId = new AtomicLong(CurrentStatePreference.getCacheBroadcastID());
			}
		}
		long id = broadcastId.incrementAndGet();
		// Persisting after each increment lets the next process continue from here. For example, a
		// stored 41 makes the first call return 42 and store 42.
		CurrentStatePreference.setCacheBroadcastID(id);
		return id;
	}

	@Deprecated
	public static void broadcastMemberUpdate(Context context, long broadcastId, String tid, String uid, long userOid, int total, int count){
		Bundle bundle = new Bundle();
		bundle.putLong(CacheAction.EXTRA_BROADCAST_ID, broadcastId);
		bundle.putInt(CacheAction.EXTRA_TOTAL, total);
		bundle.putInt(CacheAction.EXTRA_COUNT, count);
		bundle.putString(CacheAction.EXTRA_TID, tid);
		bundle.putString(CacheAction.EXTRA_UID, uid);
		bundle.putLong(CacheAction.EXTRA_USER_OID, userOid);
		broadcast(context, CacheAction.UPDATE_USER_PROFILE, bundle);
	}

	private static void broadcast(Context context, String action){
		// Passes null, which broadcast turns into an empty bundle.
		broadcast(context, action, null);
	}

	public static void broadcast(Context context, String action, Bundle bundle){
		LocalBroadcastManager bm = getLocalBroadcastReceiver(context);
		// Clears the shared DisplayNameCache_ on every broadcast, whatever the action, before the
		// intent is built.
		DisplayNameCache_.getInstance_(context).clear();
		Intent intent = new Intent(action);
		if(bundle == null){
			bundle = new Bundle();
		}
		intent.putExtras(bundle);
		intent.setPackage(context.getPackageName());
		logger.debug(String.format("Cache Broadcast: %s %s", action, bundle));
		// Delivery goes to receivers registered through registerReceiver on the same shared
		// manager.
		bm.sendBroadcast(intent);
	}
	
	public static void registerReceiver(Context context, BroadcastReceiver receiver, String ... actions){
		LocalBroadcastManager bm = getLocalBroadcastReceiver(context);
		// All given actions go into one filter, so the receiver gets each of them; with no
		// actions, the filter matches nothing.
		IntentFilter filter = new IntentFilter();
		for(String action : actions){
			filter.addAction(action);
		}
		bm.registerReceiver(receiver, filter);
	}
	public static void unregisterReceiver(Context context, BroadcastReceiver receiver){
		// A null context makes the call a no-op.
		if(context == null) return;
		LocalBroadcastManager bm = getLocalBroadcastReceiver(context);
		// Any exception thrown while unregistering is caught and dropped, so this method never
		// reports a failure.
		try{
			bm.unregisterReceiver(receiver);
		}catch(Exception e){}
	}
	public static LocalBroadcastManager getLocalBroadcastReceiver(Context context){
		// Double-checked creation: the unlocked test skips the lock once the manager exists, and
		// the locked test stops two threads from both creating it.
		if(localBroadcastReceiver == null){
			synchronized(CacheUpdatedActionHelper.class){
				if(localBroadcastReceiver == null){
					// The application context is used so that no Activity passed by the first
					// caller is kept alive; contexts passed on later calls are ignored.
					localBroadcastReceiver = LocalBroadcastManager.getInstance(context.getApplicationContext());
				}
			}
		}
		return localBroadcastReceiver;
	}
}
