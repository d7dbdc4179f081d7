/*
 * Wraps two BDD780M list operations, listBlog and listMoment, on top of WallActivityRsc rather
 * than UserRsc, each as an async and a sync pair sent through postFG/post. Both read the response
 * as SkyListWrapper<WallActivityIntf>, captured with a TypeReference so that the nested generic
 * survives erasure. listBlog passes account_ZId as its Ids value while listMoment passes
 * domain_ZId. Paths come from makeRestApiPath with the literal "BDD780M".
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.api.android.data.WallActivityListBlogArgData;
import com.belvalia.bdd.api.android.data.WallActivityListMomentArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD780MCoreRsc extends WallActivityRsc {
	public static final String FUNC_CODE  = "BDD780M";
	public static final String ADOPTED_FUNC_CODE = "BDD780M";
	/**
	 * These are protected page-id strings for subclasses; no method in this class refers to them.
	 */
	protected static final String PAGE_ID_Custom780M1 = "Custom780M1";
	protected static final String PAGE_ID_Custom780M2 = "Custom780M2";
	protected static final String PAGE_ID_Custom780M3 = "Custom780M3";

  public BDD780MCoreRsc(Context ctx) {
    super(ctx);
  }

    /**
     * The nested SkyListWrapper<WallActivityIntf> type needs the anonymous TypeReference, because
     * a class literal cannot express the inner type argument.
     */
    public CallWrapper	listBlogAsync(WallActivityListBlogArgData data, Ids account_ZId, final OkHttpApiCallback<SkyListWrapper<WallActivityIntf>> apiCallback) {
        String path = makeRestApiPath("BDD780M", "listBlog");
        TypeReference<SkyListWrapper<WallActivityIntf>> typeRef = new TypeReference<SkyListWrapper<WallActivityIntf>>() {};
        return getOkHttpClient().postFG(apiCallback, path, data, typeRef, account_ZId);
    }

    public RestResult<SkyListWrapper<WallActivityIntf>> listBlogSync(WallActivityListBlogArgData data, Ids account_ZId) {
        String path = makeRestApiPath("BDD780M", "listBlog");
        TypeReference<SkyListWrapper<WallActivityIntf>> typeRef = new TypeReference<SkyListWrapper<WallActivityIntf>>() {};
        return getOkHttpClient().post(path, data, typeRef, account_ZId);
    }

    /**
     * listMoment uses the same post verb and response type as listBlog but passes domain_ZId
     * instead of account_ZId.
     */
    public CallWrapper	listMomentAsync(WallActivityListMomentArgData data, Ids domain_ZId, final OkHttpApiCallback<SkyListWrapper<WallActivityIntf>> apiCallback) {
        String path = makeRestApiPath("BDD780M", "listMoment");
        TypeReference<SkyListWrapper<WallActivityIntf>> typeRef = new TypeReference<SkyListWrapper<WallActivityIntf>>() {};
        return getOkHttpClient().postFG(apiCallback, path, data, typeRef, domain_ZId);
    }

    public RestResult<SkyListWrapper<WallActivityIntf>> listMomentSync(WallActivityListMomentArgData data, Ids domain_ZId) {
        String path = makeRestApiPath("BDD780M", "listMoment");
        TypeReference<SkyListWrapper<WallActivityIntf>> typeRef = new TypeReference<SkyListWrapper<WallActivityIntf>>() {};
        return getOkHttpClient().post(path, data, typeRef, domain_ZId);
    }

}
