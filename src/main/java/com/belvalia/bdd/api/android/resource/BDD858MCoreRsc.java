/*
 * Provides BDD858M dialog create, update, delete and list operations on top of CommentRsc. Each
 * comes as a callback variant returning a CallWrapper and a sync variant returning a RestResult.
 * Paths come from FUNC_CODE plus the action name. DialogEbo is both the request body and the
 * response type for create and update.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.DialogEbo;
import com.belvalia.bdd.api.android.data.ListDialogArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD858MCoreRsc extends CommentRsc {
	protected static final String PAGE_ID_Custom858M1 = "Custom858M1";
	public static final String ADOPTED_FUNC_CODE = "BDD858M";
	public static final String FUNC_CODE = "BDD858M";

	public BDD858MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Create uses post, while the other three dialog actions use put, and the response
	 * deserialises to a DialogEbo.
	 */
	public CallWrapper createDialogAsync(DialogEbo argData, Ids userIds, OkHttpApiCallback<DialogEbo> callback) {
		String path = makeRestApiPath(FUNC_CODE, "createDialog");

		// The anonymous subclass of the abstract TypeReference records DialogEbo as the response
		// type.
		TypeReference<DialogEbo> typeRef = new TypeReference<DialogEbo>() {
		};

		return getOkHttpClient().postFG(callback, path, argData, typeRef, userIds);
	}

	public RestResult<DialogEbo> createDialogSync(DialogEbo argData, Ids userIds) {
		String path = makeRestApiPath(FUNC_CODE, "createDialog");

		TypeReference<DialogEbo> typeRef = new TypeReference<DialogEbo>() {
		};

		return getOkHttpClient().post(path, argData, typeRef, userIds);
	}

	/**
	 * Update sends the whole DialogEbo through put and expects a DialogEbo back, typed with the
	 * same anonymous TypeReference pattern.
	 */
	public CallWrapper updateDialogAsync(DialogEbo argData, Ids userIds, OkHttpApiCallback<DialogEbo> callback) {
		String path = makeRestApiPath(FUNC_CODE, "updateDialog");

		TypeReference<DialogEbo> typeRef = new TypeReference<DialogEbo>() {
		};

		return getOkHttpClient().putFG(callback, path, argData, typeRef, userIds);
	}

	public RestResult<DialogEbo> updateDialogSync(DialogEbo argData, Ids userIds) {
		String path = makeRestApiPath(FUNC_CODE, "updateDialog");

		TypeReference<DialogEbo> typeRef = new TypeReference<DialogEbo>() {
		};

		return getOkHttpClient().put(path, argData, typeRef, userIds);
	}

	/**
	 * Delete also takes a full DialogEbo and goes through put, not the client's delete, under the
	 * deleteDialog action.
	 */
	public CallWrapper deleteDialogAsync(DialogEbo argData, Ids userIds, OkHttpApiCallback<Void> callback) {
		String path = makeRestApiPath(FUNC_CODE, "deleteDialog");

		TypeReference<Void> typeRef = new TypeReference<Void>() {
		};

		return getOkHttpClient().putFG(callback, path, argData, typeRef, userIds);
	}

	public RestResult<Object> deleteDialogSync(DialogEbo argData, Ids userIds) {
		String path = makeRestApiPath(FUNC_CODE, "deleteDialog");

		// Passing Object.class instead of a Void TypeReference types the sync result as
		// RestResult<Object>.
		return getOkHttpClient().put(path, argData, Object.class, userIds);
	}

	/**
	 * Listing takes ListDialogArgData rather than a DialogEbo and returns a SkyListWrapper of
	 * dialogs.
	 */
	public CallWrapper listDialogAsync(ListDialogArgData argData, Ids userIds, OkHttpApiCallback<SkyListWrapper<DialogEbo>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "listDialog");

		// The nested type SkyListWrapper<DialogEbo> is kept at runtime only through this anonymous
		// subclass, which lets the list elements deserialise as DialogEbo.
		TypeReference<SkyListWrapper<DialogEbo>> typeRef = new TypeReference<SkyListWrapper<DialogEbo>>() {
		};

		return getOkHttpClient().putFG(callback, path, argData, typeRef, userIds);
	}

	public RestResult<SkyListWrapper<DialogEbo>> listDialogSync(ListDialogArgData argData, Ids userIds) {
		String path = makeRestApiPath(FUNC_CODE, "listDialog");

		TypeReference<SkyListWrapper<DialogEbo>> typeRef = new TypeReference<SkyListWrapper<DialogEbo>>() {
		};

		return getOkHttpClient().put(path, argData, typeRef, userIds);
	}
}
