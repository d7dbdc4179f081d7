/*
 * Sends PUT requests that set a member's normal or chat notification settings for BDD718M, each in
 * an asynchronous and a synchronous form. Every method builds its URL from ADOPTED_FUNC_CODE plus
 * a sub-path, then hands the argument data and the user map Ids to the client from
 * getOkHttpClient(). The asynchronous variants return a CallWrapper and report through the
 * callback, while the synchronous ones return the RestResult directly.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.TenantUserMapExtSetMemberChatNotifArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetMemberNormalNotifArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD718MCoreRsc extends UserRsc {
	public static final String FUNC_CODE = "BDD718M";
	public static final String ADOPTED_FUNC_CODE = "BDD718M";
	
    protected static final String PAGE_ID_Custom718M1 = "Custom718M1";
    
	public BDD718MCoreRsc(Context context){
		super(context);
	}

    public CallWrapper setMemberNormalNotifAsync(TenantUserMapExtSetMemberNormalNotifArgData tuSetMemberNormalNotifData, Ids userMapIds
               , OkHttpApiCallback<Void> okHttpApiCallback) {
        // The async and sync variants of one setting repeat this sub-path, so a change made in
        // only one of them sends the two to different endpoints.
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "member/normalNotif");
        // The anonymous subclass keeps the Void type argument at runtime, which matches the
        // response type of the callback.
        TypeReference<Void> typeRef = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(okHttpApiCallback, url, tuSetMemberNormalNotifData, typeRef, userMapIds);
    }

    public RestResult<Object> setMemberNormalNotifSync(TenantUserMapExtSetMemberNormalNotifArgData tuSetMemberNormalNotifData, Ids userMapIds) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "member/normalNotif");
        // Unlike the async variant, this call passes Object.class, so the RestResult is typed
        // Object.
        return getOkHttpClient().put(url, tuSetMemberNormalNotifData, Object.class, userMapIds);
    }

    public CallWrapper setMemberChatNotifAsync(TenantUserMapExtSetMemberChatNotifArgData tuSetMemberChatNotifData, Ids userMapIds
               , OkHttpApiCallback<Void> okHttpApiCallback) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "member/chatNotif");
        TypeReference<Void> typeRef = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(okHttpApiCallback, url, tuSetMemberChatNotifData, typeRef, userMapIds);
    }

    public RestResult<Object> setMemberChatNotifSync(TenantUserMapExtSetMemberChatNotifArgData tuSetMemberChatNotifData, Ids userMapIds) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "member/chatNotif");
        return getOkHttpClient().put(url, tuSetMemberChatNotifData, Object.class, userMapIds);
    }

}
