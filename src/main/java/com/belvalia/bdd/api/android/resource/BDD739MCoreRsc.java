/*
 * Client call for function BDD739M on the UserExtRsc chain. It offers one search-style operation,
 * exploreUser, sent with POST as an Async/Sync pair. Both forms decode the response into
 * Page<ExploreUserInfoData> through a TypeReference.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.ExploreUserInfoData;
import com.belvalia.bdd.api.android.data.UserExtExploreUserArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD739MCoreRsc extends UserExtRsc {
    public final static String FUNC_CODE = "BDD739M";
    public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected final static String PAGE_ID_Custom739M1 = "Custom739M1";
    protected final static String PAGE_ID_Custom739M2 = "Custom739M2";

    public BDD739MCoreRsc(Context ctx) {
        super(ctx);
    }

    /**
     * Hands callback, path, body d, response type and ids to postFG and returns the CallWrapper it
     * produces. The callback receives the decoded page.
     */
    public CallWrapper exploreUserAsync(UserExtExploreUserArgData d, Ids ids, OkHttpApiCallback<Page<ExploreUserInfoData>> callback) {
        String path = makeRestApiPath("BDD739M", "exploreUser");
        TypeReference<Page<ExploreUserInfoData>> t = new TypeReference<Page<ExploreUserInfoData>>(){};
        return getOkHttpClient().postFG(callback, path, d, t, ids);
    }

    /**
     * Sync form using the same path and type. It calls post and returns the RestResult itself
     * instead of delivering it through a callback.
     */
    public RestResult<Page<ExploreUserInfoData>> exploreUserSync(UserExtExploreUserArgData d, Ids ids) {
        String path = makeRestApiPath("BDD739M", "exploreUser");
        TypeReference<Page<ExploreUserInfoData>> t = new TypeReference<Page<ExploreUserInfoData>>(){};
        return getOkHttpClient().post(path, d, t, ids);
    }

}
