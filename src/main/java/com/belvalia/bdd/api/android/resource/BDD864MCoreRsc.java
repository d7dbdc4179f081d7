/*
 * Adds a BDD864M item-log listing to ItemLogRsc as a callback and sync pair, both posting KeyData
 * to one listItemLog path.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.ItemLogEbo;
import com.belvalia.bdd.api.android.data.KeyData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD864MCoreRsc extends ItemLogRsc {
	protected static final String PAGE_ID_Custom864M1 = "Custom864M1";
	public static final String ADOPTED_FUNC_CODE = "BDD864M";
	public static final String FUNC_CODE = "BDD864M";

	public BDD864MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Uses post with KeyData as the body, and results arrive as a SkyListWrapper of ItemLogEbo
	 * passed to the client's postFG call.
	 */
	public CallWrapper listItemLogAsync(KeyData argData, Ids userIds, OkHttpApiCallback<SkyListWrapper<ItemLogEbo>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "listItemLog");

		TypeReference<SkyListWrapper<ItemLogEbo>> typeRef = new TypeReference<SkyListWrapper<ItemLogEbo>>() {
		};

		return getOkHttpClient().postFG(callback, path, argData, typeRef, userIds);
	}

	/**
	 * Builds the identical path and type again, so the two forms stay in step only while the
	 * action string matches in both.
	 */
	public RestResult<SkyListWrapper<ItemLogEbo>> listItemLogSync(KeyData argData, Ids userIds) {
		String path = makeRestApiPath(FUNC_CODE, "listItemLog");

		TypeReference<SkyListWrapper<ItemLogEbo>> typeRef = new TypeReference<SkyListWrapper<ItemLogEbo>>() {
		};

		return getOkHttpClient().post(path, argData, typeRef, userIds);
	}
}
