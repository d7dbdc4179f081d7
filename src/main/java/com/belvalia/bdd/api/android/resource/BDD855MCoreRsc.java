/*
 * Wraps BDD855M buddy-information calls from BuddyInformationRsc in callback and sync pairs that
 * share one path per action. Reads and writes both go through the client's put call, with argData
 * as the body and buddyInfoIds forwarded unchanged.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BuddyInformationGetBuddyInfoArgData;
import com.belvalia.bdd.api.android.data.BuddyViewInfoData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD855MCoreRsc extends BuddyInformationRsc {
	protected static final String PAGE_ID_Custom855M1 = "Custom855M1";
	protected static final String PAGE_ID_Custom855M2 = "Custom855M2";
	public static final String ADOPTED_FUNC_CODE = "BDD855M";
	public static final String FUNC_CODE = "BDD855M";

	public BDD855MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Fetches through put rather than get, with the lookup criteria carried in argData, and the
	 * reply deserialises to one BuddyViewInfoData.
	 */
	public CallWrapper getBuddyInfoAsync(BuddyInformationGetBuddyInfoArgData argData, Ids buddyInfoIds, OkHttpApiCallback<BuddyViewInfoData> callback) {
		String path = makeRestApiPath(FUNC_CODE, "getBuddyInfo");

		TypeReference<BuddyViewInfoData> typeRef = new TypeReference<BuddyViewInfoData>() {
		};

		return getOkHttpClient().putFG(callback, path, argData, typeRef, buddyInfoIds);
	}

	public RestResult<BuddyViewInfoData> getBuddyInfoSync(BuddyInformationGetBuddyInfoArgData argData, Ids buddyInfoIds) {
		String path = makeRestApiPath(FUNC_CODE, "getBuddyInfo");

		TypeReference<BuddyViewInfoData> typeRef = new TypeReference<BuddyViewInfoData>() {
		};

		return getOkHttpClient().put(path, argData, typeRef, buddyInfoIds);
	}

	/**
	 * Takes the same BuddyViewInfoData type that getBuddyInfo returns, so an object that has been
	 * fetched can be passed straight back here.
	 */
	public CallWrapper setBuddyInfoAsync(BuddyViewInfoData argData, Ids buddyInfoIds, OkHttpApiCallback<Void> callback) {
		String path = makeRestApiPath(FUNC_CODE, "setBuddyInfo");

		TypeReference<Void> typeRef = new TypeReference<Void>() {
		};

		return getOkHttpClient().putFG(callback, path, argData, typeRef, buddyInfoIds);
	}

	public RestResult<Object> setBuddyInfoSync(BuddyViewInfoData argData, Ids buddyInfoIds) {
		String path = makeRestApiPath(FUNC_CODE, "setBuddyInfo");

		// Object.class replaces the Void TypeReference of the callback form, which gives
		// RestResult<Object>.
		return getOkHttpClient().put(path, argData, Object.class, buddyInfoIds);
	}
}
