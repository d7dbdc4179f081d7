/*
 * Shared string keys for cache-change broadcasts. The EXTRA_ and METHOD values name bundle extras,
 * the other values name intent actions, and the static helpers read common extras back out of a
 * received intent. Fields of an interface are implicitly public static final. Receivers match
 * action strings exactly, so changing a value breaks every sender or receiver that still uses the
 * old one.
 */
package com.cydador.bdd.android.app;

import android.content.Intent;

public interface CacheAction {
	// for user/buddy
	static final String EXTRA_BROADCAST_ID = "EXTRA_broadcast_id";
	static final String EXTRA_DID = "EXTRA_did";
	static final String EXTRA_TID = "EXTRA_tid";
	static final String EXTRA_UID = "EXTRA_uid";
	static final String EXTRA_USER_OID = "EXTRA_user_oid";
	static final String EXTRA_TOTAL = "EXTRA_total";
	static final String EXTRA_COUNT = "EXTRA_count";
	// buddy list
	static final String EXTRA_BUDDIES = "EXTRA_buddies";
	// group list
	static final String UPDATE_GROUPS = "Extra_groups";
	/**
	 * Differs from UPDATE_GROUPS only in letter case. UPDATE_GROUPS is sent as an action, while
	 * this value is the extra key for the group list.
	 */
	static final String EXTRA_GROUPS = "EXTRA_groups";
	// favor sticker
	static final String EXTRA_FAVOR_STICKER = "EXTRA_favorSticker";
	static final String EXTRA_STICKER_PACK_IDS = "EXTRA_stickerPackIds";

	//app cache
	static final String EXTRA_APP_CODE = "EXTRA_appCode";

	static final String UPDATE_GLOBAL_USER_PROFILE = "ACTION_updateGlobalUserProfile";
	/**
	 * Sent by broadcastGroupDelete; receivers match the string value, not the constant name.
	 */
	static final String DELETE_TENANT = "ACTION_deleteDomain";
	static final String UPDATE_TENANT_PROFILE = "ACTION_updateTenantProfile";
	static final String UPDATE_DOMAIN_PROFILE = "ACTION_updateDomainProfile";
	static final String SWITCH_DOMAIN = "ACTION_swithcDomain";

	static final String UPDATE_BUDDY = "ACTION_updateBuddy";
	static final String UPDATE_BUDDIES = "ACTION_updateBuddies";

	static final String UPDATE_USER_PROFILE = "ACTION_updateUserProfile";
	static final String UPDATE_RECENT_BUDDY_GROUP = "ACTION_updateRecentBuddyGroup";

	static final String UPDATE_DOMAIN_PLAN_TYPE_OR_PLAN_STATES = "ACTION_updateDomainPlanTypeOrPlanStates";
	static final String UPDATE_DOMAIN_MEMBER_PROFILE = "ACTION_updateDomainMemberProfile";

	static final String CACHE_ITEM_SOCIAL_REQ_LIST_UPDATE = "CACHE_ITEM_SOCIAL_REQ_LIST_UPDATE";
	static final String CACHE_ITEM_SOCIAL_LIST_IS_NEW_UPDATE = "CACHE_ITEM_SOCIAL_LIST_IS_NEW_UPDATE";
	static final String CACHE_ITEM_MEMBER_LEAVE = "CACHE_ITEM_MEMBER_LEAVE";
	static final String CACHE_ITEM_STICK_FAVOR = "CACHE_ITEM_STICK_FAVOR";
	static final String CACHE_ITEM_STICK_PACK_SYNC = "CACHE_ITEM_STICK_PACK_SYNC";

	static final String UPDATE_ROOM = "ACTION_updateRoom";
	static final String UPDATE_ROOM_MUTE_SETTING = "ACTION_updateRoomMuteSetting";
	static final String UPDATE_USER_APPS = "ACTION_updateUserApps";

	static final String APP_ENABLED = "ACTION_app_enabled";
	static final String APP_DISABLED = "ACTION_app_disabled";
	static final String UPDATE_APP_ICON = "ACTION_updateAppIcon";
	static final String UPDATE_USER_DO_ID = "ACTION_updateUserDoId";
	/**
	 * Holds the name() of a CacheUpdatedActionHelper.Method for the sticker broadcasts.
	 */
	static final String METHOD = "EXTRA_method";

	/**
	 * Returns null when the extra is absent, as Intent.getStringExtra does.
	 */
	static String getUid(Intent intent) {
		return intent.getStringExtra(CacheAction.EXTRA_UID);
	}

	/**
	 * Returns -1 when the intent carries no user oid extra.
	 */
	static long getUserOid(Intent intent) {
		return intent.getLongExtra(CacheAction.EXTRA_USER_OID, -1L);
	}

	static String getTid(Intent intent) {
		return intent.getStringExtra(CacheAction.EXTRA_TID);
	}
	
	static String getDid(Intent intent) {
		return intent.getStringExtra(CacheAction.EXTRA_DID);
	}
}
