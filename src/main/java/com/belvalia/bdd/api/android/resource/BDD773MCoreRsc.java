/*
 * Wraps five BDD773M operations (listDomainBots, createBot, destroyBot, genBotSecret and
 * updateBot), each as an async and a sync method. Every method builds its path with
 * makeRestApiPath from the literal "BDD773M" and an operation name. It then hands the path, any
 * argument object, the response type and an Ids value to the client from getOkHttpClient. Async
 * variants pass the callback first and return the CallWrapper, while sync variants return the
 * RestResult directly.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BotRegCreateBotArgData;
import com.belvalia.bdd.api.android.data.BotRegDestroyBotArgData;
import com.belvalia.bdd.api.android.data.BotRegEbo;
import com.belvalia.bdd.api.android.data.BotRegGenBotSecretArgData;
import com.belvalia.bdd.api.android.data.BotRegUpdateBotArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class BDD773MCoreRsc extends BotRegRsc {
	/**
	 * Both constants hold the same value. The methods below pass the literal "BDD773M" rather than
	 * FUNC_CODE, so editing these constants does not change any request path.
	 */
	public static final String FUNC_CODE  = "BDD773M";
	public static final String ADOPTED_FUNC_CODE = "BDD773M";

  public BDD773MCoreRsc(Context ctx) {
    super(ctx);
  }

    public CallWrapper	listDomainBotsAsync(Ids data, final OkHttpApiCallback<List<BotRegEbo>> apiCallback) {
        String path = makeRestApiPath("BDD773M", "listDomainBots");
        // An anonymous TypeReference subclass keeps the List<BotRegEbo> element type at runtime,
        // which a plain class literal would lose to erasure.
        TypeReference<List<BotRegEbo>> typeRef = new TypeReference<List<BotRegEbo>>() {};
        // getFG takes no argument object, only the callback, path, type and Ids, in that order;
        // the sync get below uses the same order minus the callback.
        return getOkHttpClient().getFG(apiCallback, path, typeRef, data);
    }

    public RestResult<List<BotRegEbo>> listDomainBotsSync(Ids data) {
        String path = makeRestApiPath("BDD773M", "listDomainBots");
        TypeReference<List<BotRegEbo>> typeRef = new TypeReference<List<BotRegEbo>>() {};
        return getOkHttpClient().get(path, typeRef, data);
    }

    public CallWrapper	createBotAsync(BotRegCreateBotArgData data, Ids accountIds, final OkHttpApiCallback<BotRegEbo> apiCallback) {
        String path = makeRestApiPath("BDD773M", "createBot");
        TypeReference<BotRegEbo> typeRef = new TypeReference<BotRegEbo>() {};
        // postFG puts the argument object between the path and the response type, with accountIds
        // last.
        return getOkHttpClient().postFG(apiCallback, path, data, typeRef, accountIds);
    }

    public RestResult<BotRegEbo> createBotSync(BotRegCreateBotArgData data, Ids accountIds) {
        String path = makeRestApiPath("BDD773M", "createBot");
        TypeReference<BotRegEbo> typeRef = new TypeReference<BotRegEbo>() {};
        return getOkHttpClient().post(path, data, typeRef, accountIds);
    }

    public CallWrapper	destroyBotAsync(BotRegDestroyBotArgData data, Ids accountIds, final OkHttpApiCallback<Void> apiCallback) {
        String path = makeRestApiPath("BDD773M", "destroyBot");
        TypeReference<Void> typeRef = new TypeReference<Void>() {};
        return getOkHttpClient().postFG(apiCallback, path, data, typeRef, accountIds);
    }

    /**
     * Unlike destroyBotAsync, which declares a TypeReference<Void>, this passes Object.class, so
     * callers get a RestResult<Object> rather than a Void-typed result.
     */
    public RestResult<Object> destroyBotSync(BotRegDestroyBotArgData data, Ids accountIds) {
        String path = makeRestApiPath("BDD773M", "destroyBot");
        return getOkHttpClient().post(path, data, Object.class, accountIds);
    }

    public CallWrapper	genBotSecretAsync(BotRegGenBotSecretArgData data, Ids accountIds, final OkHttpApiCallback<String> apiCallback) {
        String path = makeRestApiPath("BDD773M", "genBotSecret");
        TypeReference<String> typeRef = new TypeReference<String>() {};
        // genBotSecret goes through putFG/put, unlike createBot and destroyBot, which use the post
        // variants.
        return getOkHttpClient().putFG(apiCallback, path, data, typeRef, accountIds);
    }

    public RestResult<String> genBotSecretSync(BotRegGenBotSecretArgData data, Ids accountIds) {
        String path = makeRestApiPath("BDD773M", "genBotSecret");
        TypeReference<String> typeRef = new TypeReference<String>() {};
        return getOkHttpClient().put(path, data, typeRef, accountIds);
    }

    /**
     * updateBot passes bot_ZId as its Ids value where the create, destroy and secret calls pass
     * accountIds.
     */
    public CallWrapper	updateBotAsync(BotRegUpdateBotArgData data, Ids bot_ZId, final OkHttpApiCallback<BotRegEbo> apiCallback) {
        String path = makeRestApiPath("BDD773M", "updateBot");
        TypeReference<BotRegEbo> typeRef = new TypeReference<BotRegEbo>() {};
        return getOkHttpClient().putFG(apiCallback, path, data, typeRef, bot_ZId);
    }

    public RestResult<BotRegEbo> updateBotSync(BotRegUpdateBotArgData data, Ids bot_ZId) {
        String path = makeRestApiPath("BDD773M", "updateBot");
        TypeReference<BotRegEbo> typeRef = new TypeReference<BotRegEbo>() {};
        return getOkHttpClient().put(path, data, typeRef, bot_ZId);
    }

}
