/*
 * Client bindings for three BDD761M REST endpoints (app, upgradeTempChat and sendChatroomMessage),
 * each offered as an asynchronous and a synchronous POST. Every method builds its path with
 * makeRestApiPath from the function code and an endpoint name. It then sends the argument object
 * through the inherited OkHttp client, with a Jackson TypeReference naming the type the reply is
 * read into.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.UserGetAppArgData;
import com.belvalia.bdd.api.android.data.XmppChatroomMessageData;
import com.cydador.acc.android.data.AppEbo;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD761MCoreRsc extends UserRsc {
    /**
     * Prefix for every endpoint path here; the methods read it as BDD761MRsc.FUNC_CODE, which that
     * subclass inherits with the same value.
     */
    public static final String FUNC_CODE = "BDD761M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    

    public BDD761MCoreRsc(Context context) {
        super(context);

    }

    protected static final String PAGE_ID_Custom761M1 = "Custom761M1";

    /**
     * Async form: hands the callback to postFG and returns its CallWrapper, while the
     * TypeReference tells the client to decode the reply as AppEbo.
     */
    public CallWrapper getAppAsync(UserGetAppArgData input, Ids ids, OkHttpApiCallback<AppEbo> callback){
            String path = makeRestApiPath(BDD761MRsc.FUNC_CODE, "app");
            TypeReference tr = new TypeReference<AppEbo>(){};
            return getOkHttpClient().postFG(callback, path,input, tr, ids);
    }

    /**
     * Same path and body as getAppAsync, but calls post and returns the RestResult directly
     * instead of going through a callback.
     */
    public RestResult<AppEbo> getAppSync(UserGetAppArgData input, Ids ids) {
        String path = makeRestApiPath(BDD761MRsc.FUNC_CODE, "app");
        TypeReference tr = new TypeReference<AppEbo>(){};
        return getOkHttpClient().post(path, input, tr, ids);
    }
    /**
     * Sends a TenantEbo as the body and decodes a MobDispGroupData; BDD761MRsc adds a multipart
     * variant on the same endpoint.
     */
    public CallWrapper upgradeTempChatAsync(TenantEbo input, Ids ids, OkHttpApiCallback<MobDispGroupData> callback){
            String path = makeRestApiPath(BDD761MRsc.FUNC_CODE, "upgradeTempChat");
            TypeReference tr = new TypeReference<MobDispGroupData>(){};
            return getOkHttpClient().postFG(callback, path,input, tr, ids);
    }

    public RestResult<MobDispGroupData> upgradeTempChatSync(TenantEbo input, Ids ids) {
        String path = makeRestApiPath(BDD761MRsc.FUNC_CODE, "upgradeTempChat");
        TypeReference tr = new TypeReference<MobDispGroupData>(){};
        return getOkHttpClient().post(path, input, tr, ids);
    }
    public CallWrapper sendChatroomMessageAsync(XmppChatroomMessageData input, Ids ids, OkHttpApiCallback<Void> callback){
            String path = makeRestApiPath(BDD761MRsc.FUNC_CODE, "sendChatroomMessage");
            TypeReference tr = new TypeReference<Void>(){};
            return getOkHttpClient().postFG(callback, path,input, tr, ids);
    }

    /**
     * Unlike the other sync methods, passes Object.class rather than a TypeReference, so the
     * result is RestResult<Object>; the async twin declares Void.
     */
    public RestResult<Object> sendChatroomMessageSync(XmppChatroomMessageData input, Ids ids) {
        String path = makeRestApiPath(BDD761MRsc.FUNC_CODE, "sendChatroomMessage");
        return getOkHttpClient().post(path, input, Object.class, ids);
    }


}
