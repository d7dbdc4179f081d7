/*
 * Wraps two BDD778M operations, getUrlPreviewFiles and chatUrlPreview, each as an async and a sync
 * pair sent through putFG/put. Paths come from makeRestApiPath with the literal "BDD778M", and
 * every method passes acconut_ZId as the trailing Ids value.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.ChatUrlPreviewData;
import com.belvalia.bdd.api.android.data.UrlPreviewData;
import com.belvalia.bdd.api.android.data.UserGetUrlPreviewFilesArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD778MCoreRsc extends UserRsc {
	/**
	 * The methods below pass the literal "BDD778M" rather than these constants.
	 */
	public static final String FUNC_CODE  = "BDD778M";
	public static final String ADOPTED_FUNC_CODE = "BDD778M";
	
	protected static final String PAGE_ID_Custom778M5 = "Custom778M5";
	protected static final String PAGE_ID_Custom778M6 = "Custom778M6";

  public BDD778MCoreRsc(Context ctx) {
    super(ctx);
  }

    public CallWrapper	getUrlPreviewFilesAsync(UserGetUrlPreviewFilesArgData data, Ids acconut_ZId, final OkHttpApiCallback<UrlPreviewData> apiCallback) {
        String path = makeRestApiPath("BDD778M", "getUrlPreviewFiles");
        // A TypeReference fixes UrlPreviewData as the type the response is read into.
        TypeReference<UrlPreviewData> typeRef = new TypeReference<UrlPreviewData>() {};
        return getOkHttpClient().putFG(apiCallback, path, data, typeRef, acconut_ZId);
    }

    public RestResult<UrlPreviewData> getUrlPreviewFilesSync(UserGetUrlPreviewFilesArgData data, Ids acconut_ZId) {
        String path = makeRestApiPath("BDD778M", "getUrlPreviewFiles");
        TypeReference<UrlPreviewData> typeRef = new TypeReference<UrlPreviewData>() {};
        return getOkHttpClient().put(path, data, typeRef, acconut_ZId);
    }

    /**
     * The async form declares Void as its response type, so the callback is typed for no payload.
     */
    public CallWrapper	chatUrlPreviewAsync(ChatUrlPreviewData data, Ids acconut_ZId, final OkHttpApiCallback<Void> apiCallback) {
        String path = makeRestApiPath("BDD778M", "chatUrlPreview");
        TypeReference<Void> typeRef = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(apiCallback, path, data, typeRef, acconut_ZId);
    }

    /**
     * This passes Object.class instead of a TypeReference, so it returns RestResult<Object>,
     * unlike the Void typing of chatUrlPreviewAsync.
     */
    public RestResult<Object> chatUrlPreviewSync(ChatUrlPreviewData data, Ids acconut_ZId) {
        String path = makeRestApiPath("BDD778M", "chatUrlPreview");
        return getOkHttpClient().put(path, data, Object.class, acconut_ZId);
    }

}
