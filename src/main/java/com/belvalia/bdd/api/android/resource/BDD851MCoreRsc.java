/*
 * Wraps the BDD851M comment endpoints for creating, updating, deleting and listing comments, each
 * as an Async method returning the client's CallWrapper and a Sync method returning a RestResult.
 * Every method posts its data as the request body to a path built by makeRestApiPath from
 * FUNC_CODE and the endpoint name, with an anonymous TypeReference fixing the type the reply is
 * parsed into. Write calls take a CommentData and list calls take a KeyData.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.api.android.data.KeyData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * The getOkHttpClient and makeRestApiPath helpers used below come from the CommentRsc superclass
 * chain.
 */
public class BDD851MCoreRsc extends CommentRsc {
    /**
     * Referenced by simple name in every method, so it prefixes each path here even if CommentRsc
     * declares its own FUNC_CODE.
     */
    public static final String FUNC_CODE = "BDD851M";

    /**
     * Protected, so subclasses such as BDD851MRsc can read it.
     */
    protected static final String PAGE_ID_Custom851M1 = "Custom851M1";
    /**
     * Same value as FUNC_CODE; only FUNC_CODE is passed to makeRestApiPath here.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD851M";

    public BDD851MCoreRsc(Context context) {
        super(context);
    }

    /**
    * Create a comment (POST createComment).
    */
    public CallWrapper createCommentAsync(final CommentData data, Ids arg, OkHttpApiCallback<CommentData> callback)
    {
        // "createComment" parses the reply as one CommentData, while "createComment2" below sends
        // the same body and parses a SkyListWrapper of CommentData, so the endpoint is chosen by
        // the result shape wanted.
        String apiPath = makeRestApiPath(FUNC_CODE, "createComment");

        TypeReference<CommentData> typeRef
            = new TypeReference<CommentData>()
              {
              };

        // The CommentData is both the POST body and the declared reply type.
        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * Create a comment (POST createComment).
    */
    public RestResult<CommentData> createCommentSync(final CommentData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "createComment");

        TypeReference<CommentData> typeRef
            = new TypeReference<CommentData>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * Create a comment and get a comment list back (POST createComment2).
    */
    public CallWrapper createComment2Async(final CommentData data, Ids arg, OkHttpApiCallback<SkyListWrapper<CommentData>> callback)
    {
        // Same CommentData body as createComment; only the endpoint name and the list-shaped reply
        // differ.
        String apiPath = makeRestApiPath(FUNC_CODE, "createComment2");

        TypeReference<SkyListWrapper<CommentData>> typeRef
            = new TypeReference<SkyListWrapper<CommentData>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * Create a comment and get a comment list back (POST createComment2).
    */
    public RestResult<SkyListWrapper<CommentData>> createComment2Sync(final CommentData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "createComment2");

        TypeReference<SkyListWrapper<CommentData>> typeRef
            = new TypeReference<SkyListWrapper<CommentData>>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * Update a comment (POST updateComment).
    */
    public CallWrapper updateCommentAsync(final CommentData data, Ids arg, OkHttpApiCallback<CommentData> callback)
    {
        // Updates also go through POST with the whole CommentData as body; the reply is parsed as
        // CommentData.
        String apiPath = makeRestApiPath(FUNC_CODE, "updateComment");

        TypeReference<CommentData> typeRef
            = new TypeReference<CommentData>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * Update a comment (POST updateComment).
    */
    public RestResult<CommentData> updateCommentSync(final CommentData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "updateComment");

        TypeReference<CommentData> typeRef
            = new TypeReference<CommentData>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * Delete a comment (POST deleteComment).
    */
    public CallWrapper deleteCommentAsync(final CommentData data, Ids arg, OkHttpApiCallback<SkyObjWrapper<Boolean>> callback)
    {
        // Deletion is a POST with the CommentData as body, not an HTTP DELETE.
        String apiPath = makeRestApiPath(FUNC_CODE, "deleteComment");

        // The reply is parsed as a SkyObjWrapper holding a Boolean, unlike the CommentData replies
        // of create and update.
        TypeReference<SkyObjWrapper<Boolean>> typeRef
            = new TypeReference<SkyObjWrapper<Boolean>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * Delete a comment (POST deleteComment).
    */
    public RestResult<SkyObjWrapper<Boolean>> deleteCommentSync(final CommentData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "deleteComment");

        TypeReference<SkyObjWrapper<Boolean>> typeRef
            = new TypeReference<SkyObjWrapper<Boolean>>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * List the comments for the given key (POST listComment).
    */
    public CallWrapper listCommentAsync(final KeyData data, Ids arg, OkHttpApiCallback<SkyListWrapper<CommentData>> callback)
    {
        // "listComment" and "listPublicComment" take the same KeyData body and parse the same
        // SkyListWrapper<CommentData> type, so only this string separates them and a swapped name
        // would still compile.
        String apiPath = makeRestApiPath(FUNC_CODE, "listComment");

        TypeReference<SkyListWrapper<CommentData>> typeRef
            = new TypeReference<SkyListWrapper<CommentData>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * List the comments for the given key (POST listComment).
    */
    public RestResult<SkyListWrapper<CommentData>> listCommentSync(final KeyData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "listComment");

        TypeReference<SkyListWrapper<CommentData>> typeRef
            = new TypeReference<SkyListWrapper<CommentData>>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * List the public comments for the given key (POST listPublicComment).
    */
    public CallWrapper listPublicCommentAsync(final KeyData data, Ids arg, OkHttpApiCallback<SkyListWrapper<CommentData>> callback)
    {
        // Keep this string in step with listPublicCommentSync so both forms reach the same path.
        String apiPath = makeRestApiPath(FUNC_CODE, "listPublicComment");

        TypeReference<SkyListWrapper<CommentData>> typeRef
            = new TypeReference<SkyListWrapper<CommentData>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * List the public comments for the given key (POST listPublicComment).
    */
    public RestResult<SkyListWrapper<CommentData>> listPublicCommentSync(final KeyData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "listPublicComment");

        TypeReference<SkyListWrapper<CommentData>> typeRef
            = new TypeReference<SkyListWrapper<CommentData>>()
              {
              };

        // Sync form; the list arrives inside the RestResult rather than through a callback.
        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }
}
