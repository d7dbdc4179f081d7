/*
 * Wraps the BDD852M endpoints for comment like info and read records: getting or listing
 * CommentLikeInfoData, recording a read with ReadData, and listing readers and unreaders. Each
 * endpoint has an Async method that returns the client's CallWrapper and reports to an
 * OkHttpApiCallback, and a Sync method that returns a RestResult. All of them POST their data as
 * the body to a path built by makeRestApiPath from FUNC_CODE and the endpoint name, with a
 * TypeReference naming the reply type.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.CommentLikeInfoData;
import com.belvalia.bdc.android.data.ReadData;
import com.belvalia.bdd.api.android.data.CommentGetCommentLikeInfoArgData;
import com.belvalia.bdd.api.android.data.CommentListCommentLikeInfoArgData;
import com.belvalia.bdd.api.android.data.KeyData;
import com.belvalia.bdd.api.android.data.ReadListReaders2ArgData;
import com.belvalia.bdd.api.android.data.ReadListUnreadersArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * Extends CommentRsc as BDD851MCoreRsc does, but builds its paths from its own FUNC_CODE, so the
 * two classes build paths from different function codes.
 */
public class BDD852MCoreRsc extends CommentRsc {
    /**
     * By simple-name lookup, methods here use this value rather than any FUNC_CODE declared in
     * CommentRsc.
     */
    public static final String FUNC_CODE = "BDD852M";

    /**
     * Protected, so subclasses can read it.
     */
    protected static final String PAGE_ID_Custom852M1 = "Custom852M1";
    /**
     * Same value as FUNC_CODE; only FUNC_CODE reaches makeRestApiPath here.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD852M";

    public BDD852MCoreRsc(Context context) {
        super(context);
    }

    /**
    * Get the like info of a comment (POST getCommentLikeInfo).
    */
    public CallWrapper getCommentLikeInfoAsync(final CommentGetCommentLikeInfoArgData data, Ids arg, OkHttpApiCallback<CommentLikeInfoData> callback)
    {
        // The argument type CommentGetCommentLikeInfoArgData belongs to this endpoint alone; the
        // reply is one CommentLikeInfoData.
        String apiPath = makeRestApiPath(FUNC_CODE, "getCommentLikeInfo");

        // Every method here uses this anonymous-subclass form, from which Jackson reads the type
        // argument at runtime.
        TypeReference<CommentLikeInfoData> typeRef
            = new TypeReference<CommentLikeInfoData>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * Get the like info of a comment (POST getCommentLikeInfo).
    */
    public RestResult<CommentLikeInfoData> getCommentLikeInfoSync(final CommentGetCommentLikeInfoArgData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "getCommentLikeInfo");

        TypeReference<CommentLikeInfoData> typeRef
            = new TypeReference<CommentLikeInfoData>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * List comment like info (POST listCommentLikeInfo).
    */
    public CallWrapper listCommentLikeInfoAsync(final CommentListCommentLikeInfoArgData data, Ids arg, OkHttpApiCallback<SkyListWrapper<CommentLikeInfoData>> callback)
    {
        // The list counterpart of getCommentLikeInfo, with its own argument type and a
        // SkyListWrapper of CommentLikeInfoData as reply.
        String apiPath = makeRestApiPath(FUNC_CODE, "listCommentLikeInfo");

        // Without the anonymous subclass the element type inside SkyListWrapper would be lost to
        // erasure, and entries could not be parsed as CommentLikeInfoData.
        TypeReference<SkyListWrapper<CommentLikeInfoData>> typeRef
            = new TypeReference<SkyListWrapper<CommentLikeInfoData>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * List comment like info (POST listCommentLikeInfo).
    */
    public RestResult<SkyListWrapper<CommentLikeInfoData>> listCommentLikeInfoSync(final CommentListCommentLikeInfoArgData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "listCommentLikeInfo");

        TypeReference<SkyListWrapper<CommentLikeInfoData>> typeRef
            = new TypeReference<SkyListWrapper<CommentLikeInfoData>>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * Record a read of the svc/item (POST readSvcItem).
    */
    public CallWrapper readSvcItemAsync(final ReadData data, Ids arg, OkHttpApiCallback<SkyObjWrapper<Integer>> callback)
    {
        // "readSvcItem" posts a ReadData and parses the reply as a SkyObjWrapper holding an
        // Integer, the same reply type as the like calls in BDD850MCoreRsc.
        String apiPath = makeRestApiPath(FUNC_CODE, "readSvcItem");

        TypeReference<SkyObjWrapper<Integer>> typeRef
            = new TypeReference<SkyObjWrapper<Integer>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * Record a read of the svc/item (POST readSvcItem).
    */
    public RestResult<SkyObjWrapper<Integer>> readSvcItemSync(final ReadData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "readSvcItem");

        TypeReference<SkyObjWrapper<Integer>> typeRef
            = new TypeReference<SkyObjWrapper<Integer>>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * List the readers of the svc/item (POST listReaders).
    */
    public CallWrapper listReadersAsync(final KeyData data, Ids arg, OkHttpApiCallback<SkyListWrapper<ReadData>> callback)
    {
        // listReaders, listReaders2 and listUnreaders all parse a SkyListWrapper of ReadData; they
        // differ only in body type, KeyData here versus their own argument classes, and in
        // endpoint name.
        String apiPath = makeRestApiPath(FUNC_CODE, "listReaders");

        TypeReference<SkyListWrapper<ReadData>> typeRef
            = new TypeReference<SkyListWrapper<ReadData>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * List the readers of the svc/item (POST listReaders).
    */
    public RestResult<SkyListWrapper<ReadData>> listReadersSync(final KeyData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "listReaders");

        TypeReference<SkyListWrapper<ReadData>> typeRef
            = new TypeReference<SkyListWrapper<ReadData>>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * List the readers of the svc/item (POST listReaders2).
    */
    public CallWrapper listReaders2Async(final ReadListReaders2ArgData data, Ids arg, OkHttpApiCallback<SkyListWrapper<ReadData>> callback)
    {
        // Takes ReadListReaders2ArgData as body instead of KeyData, so callers moving from
        // listReaders must build that argument type.
        String apiPath = makeRestApiPath(FUNC_CODE, "listReaders2");

        TypeReference<SkyListWrapper<ReadData>> typeRef
            = new TypeReference<SkyListWrapper<ReadData>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * List the readers of the svc/item (POST listReaders2).
    */
    public RestResult<SkyListWrapper<ReadData>> listReaders2Sync(final ReadListReaders2ArgData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "listReaders2");

        TypeReference<SkyListWrapper<ReadData>> typeRef
            = new TypeReference<SkyListWrapper<ReadData>>()
              {
              };

        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }

    /**
    * List the unreaders of the svc/item (POST listUnreaders).
    */
    public CallWrapper listUnreadersAsync(final ReadListUnreadersArgData data, Ids arg, OkHttpApiCallback<SkyListWrapper<ReadData>> callback)
    {
        // The body is ReadListUnreadersArgData; the reply entries are still ReadData.
        String apiPath = makeRestApiPath(FUNC_CODE, "listUnreaders");

        TypeReference<SkyListWrapper<ReadData>> typeRef
            = new TypeReference<SkyListWrapper<ReadData>>()
              {
              };

        return getOkHttpClient().postFG(callback, apiPath, data, typeRef, arg);
    }

    /**
    * List the unreaders of the svc/item (POST listUnreaders).
    */
    public RestResult<SkyListWrapper<ReadData>> listUnreadersSync(final ReadListUnreadersArgData data, Ids arg)
    {
        String apiPath = makeRestApiPath(FUNC_CODE, "listUnreaders");

        TypeReference<SkyListWrapper<ReadData>> typeRef
            = new TypeReference<SkyListWrapper<ReadData>>()
              {
              };

        // Sync form; the list comes back inside the RestResult rather than through a callback.
        return getOkHttpClient().post(apiPath, data, typeRef, arg);
    }
}
