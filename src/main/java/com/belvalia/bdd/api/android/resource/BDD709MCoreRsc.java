package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * invite/deny/accept invite member
 */
public class BDD709MCoreRsc extends UserRsc {
    /**
     * Calls in this class go under the BDD709M path, so setStarred and setIsNew here are separate
     * routes from the same-named BDD708M ones.
     */
    public static final String FUNC_CODE = "BDD709M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom709M1 = "Custom709M1";
    public BDD709MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Member Page
     *     <br/>add submitted page to list of starred/unstarred
     * @param obj starred or unstarred action
     * @param ids The programContext
     * @method setStarred
     */
    public CallWrapper setStarredAsync(com.belvalia.bdd.api.android.data.BuddySetStarredArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<Void> callback) {
        // The body is a BuddySetStarredArgData, not the tenant-map argument used by BDD708M's
        // setStarred.
        String url = makeRestApiPath(FUNC_CODE, "setStarred");
        TypeReference<Void> typeReference = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Member Page
     *     <br/>add submitted page to list of starred/unstarred
     * @param obj starred or unstarred action
     * @param ids The programContext
     * @method setStarred
     */
    public RestResult<Object> setStarredSync(com.belvalia.bdd.api.android.data.BuddySetStarredArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "setStarred");
        return getOkHttpClient().put(url, obj, Object.class, ids);
    }

    /**
     * Member Page
     *     <br/>add submitted page to list of new/old
     * @param obj new or old action
     * @param ids The programContext
     * @method setIsNew
     */
    public CallWrapper setIsNewAsync(com.belvalia.bdd.api.android.data.BuddySetIsNewArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<Void> callback) {
        String url = makeRestApiPath(FUNC_CODE, "setIsNew");
        TypeReference<Void> typeReference = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Member Page
     *     <br/>add submitted page to list of new/old
     * @param obj new or old action
     * @param ids The programContext
     * @method setIsNew
     */
    public RestResult<Object> setIsNewSync(com.belvalia.bdd.api.android.data.BuddySetIsNewArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "setIsNew");
        return getOkHttpClient().put(url, obj, Object.class, ids);
    }

}
