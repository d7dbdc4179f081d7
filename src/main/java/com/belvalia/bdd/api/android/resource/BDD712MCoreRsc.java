package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.TempChatroomData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * Create Group
 */
public class BDD712MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD712M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom712M1 = "Custom712M1";
    protected static final String PAGE_ID_Custom712M5 = "Custom712M5";
    public BDD712MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Create Group
     * @param obj The tenant to create
     * @param ids The programContext
     * @method createTenant
     */
    public CallWrapper createTenantAsync(com.cydador.acc.android.data.TenantEbo obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<Void> callback) {
        // This sends the tenant as a plain JSON POST. BDD712MRsc.createTenant posts to the same
        // path as multipart when an avatar is attached.
        String url = makeRestApiPath(FUNC_CODE, "createTenant");
        TypeReference<Void> typeReference = new TypeReference<Void>() {};
        return getOkHttpClient().postFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Create Group
     * @param obj The tenant to create
     * @param ids The programContext
     * @method createTenant
     */
    public RestResult<Object> createTenantSync(com.cydador.acc.android.data.TenantEbo obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "createTenant");
        // The response body is read as a bare Object, whereas the multipart variant reads it as
        // TenantEbo.
        return getOkHttpClient().post(url, obj, Object.class, ids);
    }

    /**
     * Start Chat
     * <br/>
     *
     * @param obj The argument
     * @param ids The programContext
     * @method createTempChat
     */
    public CallWrapper createTempChatAsync(com.belvalia.bdd.api.android.data.TenantExtCreateTempChatArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<TempChatroomData> callback) {
        // createTempChat uses PUT even though it creates something, and the server returns the
        // TempChatroomData it created.
        String url = makeRestApiPath(FUNC_CODE, "createTempChat");
        TypeReference<TempChatroomData> typeReference = new TypeReference<TempChatroomData>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Start Chat
     * <br/>
     *
     * @param obj The argument
     * @param ids The programContext
     * @method createTempChat
     */
    public RestResult<TempChatroomData> createTempChatSync(com.belvalia.bdd.api.android.data.TenantExtCreateTempChatArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "createTempChat");
        TypeReference<TempChatroomData> typeReference = new TypeReference<TempChatroomData>() {};
        return getOkHttpClient().put(url, obj, typeReference, ids);
    }

}
