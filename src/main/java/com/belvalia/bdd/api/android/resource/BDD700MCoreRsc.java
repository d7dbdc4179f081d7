/*
 * Sends three user profile updates under function code BDD700M: photo, status and nickname. Each
 * operation has two forms that build the same path from makeRestApiPath(FUNC_CODE, name). The
 * Async form hands a callback to the client and returns a CallWrapper, and the Sync form returns a
 * RestResult. The photo call uses post with no body, while status and nickname use put with their
 * argument object as the body.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.UserSetNicknameArgData;
import com.belvalia.bdd.api.android.data.UserSetStatusArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD700MCoreRsc extends UserRsc {

	protected static final String PAGE_ID_Custom700M1 = "Custom700M1";
	protected static final String PAGE_ID_Custom700M2 = "Custom700M2";

	public static final String FUNC_CODE = "BDD700M";
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

	public BDD700MCoreRsc(Context context) {
		super(context);
	}

	public CallWrapper setUserPhotoAsync(Ids ids, OkHttpApiCallback<Void> cb) {
		// The body argument is null, so this request carries only the ids.
		return getOkHttpClient().postFG(cb, makeRestApiPath(FUNC_CODE, "setUserPhoto"), null, new TypeReference<Void>(){}, ids);
	}

	/**
	 * The sync form decodes the reply as Object through a Class, while the async callback is typed
	 * Void.
	 */
	public RestResult<Object> setUserPhotoSync(Ids ids) {
		return getOkHttpClient().post(makeRestApiPath(FUNC_CODE, "setUserPhoto"), null, Object.class, ids);
	}

	public CallWrapper setStatusAsync(UserSetStatusArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
		return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setStatus"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> setStatusSync(UserSetStatusArgData data, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setStatus"), data, Object.class, ids);
	}

	public CallWrapper setNicknameAsync(UserSetNicknameArgData data, Ids ids, OkHttpApiCallback<Void> cb) {
		return getOkHttpClient().putFG(cb, makeRestApiPath(FUNC_CODE, "setNickname"), data, new TypeReference<Void>(){}, ids);
	}

	public RestResult<Object> setNicknameSync(UserSetNicknameArgData data, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setNickname"), data, Object.class, ids);
	}
}
