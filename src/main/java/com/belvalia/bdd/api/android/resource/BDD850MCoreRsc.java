/*
 * Wraps the BDD850M like endpoints createLike, deleteLike and listLike, each as an Async method
 * that reports to an OkHttpApiCallback and a Sync method that returns a RestResult. Every method
 * posts its data as the body to a path made from FUNC_CODE and the endpoint name.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.LikeData;
import com.belvalia.bdd.api.android.data.KeyData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD850MCoreRsc extends LikeRsc {
    /**
     * Used by simple name in each method, so it prefixes every path here and takes precedence over
     * any FUNC_CODE in LikeRsc.
     */
    public static final String FUNC_CODE = "BDD850M";

    /**
     * Protected, so subclasses can read it.
     */
    protected static final String PAGE_ID_Custom850M1 = "Custom850M1";
    public static final String ADOPTED_FUNC_CODE = "BDD850M";

    public BDD850MCoreRsc(Context context) {
        super(context);
    }

    /**
    * Create a like (POST createLike).
    */
    public CallWrapper createLikeAsync(final LikeData data, Ids arg, OkHttpApiCallback<SkyObjWrapper<Integer>> callback)
    {
        // createLike and deleteLike take the same LikeData body and parse the same
        // SkyObjWrapper<Integer> result, so only this endpoint string tells them apart and a
        // swapped name would still compile.
        String apiPath = makeRestApiPath(FUNC_CODE, "createLike");

        TypeReference<SkyObjWrapper<Integer>> typeRef
            = new TypeReference<SkyObjWrapper<Integer>>()
              {
              };

        // The LikeData goes in the body slot and arg last; the wrapped Integer arrives in the
        // callback.
        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * Create a like (POST createLike).
    */
    public RestResult<SkyObjWrapper<Integer>> createLikeSync(final LikeData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "createLike");

        TypeReference<SkyObjWrapper<Integer>> typeRef
            = new TypeReference<SkyObjWrapper<Integer>>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * Delete a like (POST deleteLike).
    */
    public CallWrapper deleteLikeAsync(final LikeData data, Ids arg, OkHttpApiCallback<SkyObjWrapper<Integer>> callback)
    {
        // Deletion also goes through POST, not HTTP DELETE, with the like itself as the body.
        String apiPath = makeRestApiPath(FUNC_CODE, "deleteLike");

        TypeReference<SkyObjWrapper<Integer>> typeRef
            = new TypeReference<SkyObjWrapper<Integer>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * Delete a like (POST deleteLike).
    */
    public RestResult<SkyObjWrapper<Integer>> deleteLikeSync(final LikeData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "deleteLike");

        TypeReference<SkyObjWrapper<Integer>> typeRef
            = new TypeReference<SkyObjWrapper<Integer>>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * List the likes for the given key (POST listLike).
    */
    public CallWrapper listLikeAsync(final KeyData data, Ids arg, OkHttpApiCallback<SkyListWrapper<LikeData>> callback)
    {
        // The body here is a KeyData, not a LikeData, and the reply is a list of LikeData.
        String apiPath = makeRestApiPath(FUNC_CODE, "listLike");

        TypeReference<SkyListWrapper<LikeData>> typeRef
            = new TypeReference<SkyListWrapper<LikeData>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * List the likes for the given key (POST listLike).
    */
    public RestResult<SkyListWrapper<LikeData>> listLikeSync(final KeyData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "listLike");

        TypeReference<SkyListWrapper<LikeData>> typeRef
            = new TypeReference<SkyListWrapper<LikeData>>()
              {
              };

        // Returns the list inside the RestResult instead of through a callback.
        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }
}
