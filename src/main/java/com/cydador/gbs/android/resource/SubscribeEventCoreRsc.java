/*
 * Gives Android code typed REST calls for event subscriptions by binding SdtRsc to
 * SubscribeEventEbo and SubscribeEventQueryBean. Service code and paths are read from string
 * resources, and the encoded subscription id becomes the key segment of a URL. Wrappers fix the
 * response to one entity or a Page of entities. The event photo methods pass the fixed file key
 * "eventPhoto" to the base's image path, upload and download helpers, and lookup methods fetch
 * label and value lists of events and users, either in full or by keyword.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.AccUserQueryBean;
import com.cydador.gbs.android.data.EventQueryBean;
import com.cydador.gbs.android.data.SubscribeEventEbo;
import com.cydador.gbs.android.data.SubscribeEventQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Entity and query Class objects go to the base as well as the type parameters, since erased
 * generics do not exist at runtime.
 */
public class SubscribeEventCoreRsc extends SdtRsc<SubscribeEventEbo, SubscribeEventQueryBean> {
    public SubscribeEventCoreRsc(Context context) {
        super(context, SubscribeEventEbo.class, SubscribeEventQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercasing under Locale.US keeps the system code stable whatever the device language
        // is.
        return context.getString(R.string.gbs_service_name).toUpperCase(Locale.US);
	}

	@Override
    protected String getRestDwebPath() {
        // Taken from the Context's string resources on each call.
        return context.getString(R.string.gbs_rest_dweb_path);
    }

	@Override
	protected String getServiceDwebContextPath() {
        return context.getString(R.string.gbs_service_dweb_context_path);
	}

    @Override
    protected String pkToPath(SubscribeEventEbo pk) {
        // A null subscription gives an empty string rather than an exception.
        if (pk == null)
            return "";
        // Uses the encoded subscription id followed by a slash: a value V gives "V/", a null id
        // gives "0/".
        return new StringBuilder().append(pk.subscribeEventOidEnc != null ? pk.subscribeEventOidEnc : 0).append("/").toString();
    }

    public RestResult<SubscribeEventEbo> executeForOneSync(String userSessionId, String clientSessionId, String path,
                                 SubscribeEventQueryBean query, Ids logIds) {
        // The SubscribeEventEbo Class picks the base overload that decodes one subscription rather
        // than a page.
        return executeSync(userSessionId, clientSessionId, path, query, SubscribeEventEbo.class, logIds);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SubscribeEventEbo> callback, final String userSessionId, final String clientSessionId, final String path,
                                final SubscribeEventQueryBean query, final Ids logIds) {
        // Asynchronous form of executeForOneSync; the subscription is delivered to the callback.
        return executeAsync(callback, userSessionId, clientSessionId, path, query, SubscribeEventEbo.class, logIds);
    }

    public RestResult<Page<SubscribeEventEbo>> executeSync(String userSessionId, String clientSessionId, String path,
                                   SubscribeEventQueryBean query, Ids logIds) {
        // The anonymous TypeReference subclass keeps Page<SubscribeEventEbo> at runtime, so
        // Jackson can build the page and its entries.
        final TypeReference<Page<SubscribeEventEbo>> ref = new TypeReference<Page<SubscribeEventEbo>>() {};
        return executeSync(userSessionId, clientSessionId, path, query, ref, logIds);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SubscribeEventEbo>> callback, final String userSessionId, final String clientSessionId, final String path,
                                  final SubscribeEventQueryBean query, final Ids logIds) {
        // Same captured page type as the synchronous call, with the result handed to the callback.
        final TypeReference<Page<SubscribeEventEbo>> ref = new TypeReference<Page<SubscribeEventEbo>>() {};
        return executeAsync(callback, userSessionId, clientSessionId, path, query, ref, logIds);
    }
    
    public RestResult<Page<SubscribeEventEbo>> querySync(String userSessionId, String clientSessionId, String path,
                                   SubscribeEventQueryBean query, Ids logIds) {
        // Same reference and same base call as executeSync, so the two return the same result.
        final TypeReference<Page<SubscribeEventEbo>> ref = new TypeReference<Page<SubscribeEventEbo>>() {};
        return executeSync(userSessionId, clientSessionId, path, query, ref, logIds);
    }
    
    public CallWrapper queryAsync(OkHttpApiCallback<Page<SubscribeEventEbo>> callback, final String userSessionId, final String clientSessionId, final String path,
                                  final SubscribeEventQueryBean query, final Ids logIds) {
        // Forwards exactly as executeAsync does.
        final TypeReference<Page<SubscribeEventEbo>> ref = new TypeReference<Page<SubscribeEventEbo>>() {};
        return executeAsync(callback, userSessionId, clientSessionId, path, query, ref, logIds);
    }
    
    // getEventCoverPath
    public String getEventCoverPath(String userSessionId, SubscribeEventEbo subscribeeventEbo) {
        throw new UnsupportedOperationException("TBD");
    }

    // uploadEventCover
    public RestResult<UploadFileInfo> uploadEventCover(Uri uri, Ids logIds) {
        throw new UnsupportedOperationException("TBD");
    }

    // downloadEventCover
    public File downloadEventCover(String userSessionId, SubscribeEventEbo subscribeeventEbo, Ids logIds) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    // getEventPhotoPath
    public String getEventPhotoPath(String userSessionId, SubscribeEventEbo subscribeeventEbo, ImageSizeEnum imageSize) {
        // The "eventPhoto" key and the requested image size are handed with the subscription to
        // the base, which builds the path; this returns a path string and makes no request itself.
        return makeImageDownloadPath(userSessionId, "eventPhoto", subscribeeventEbo, imageSize);
    }

    // uploadEventPhoto
    public RestResult<UploadFileInfo> uploadEventPhoto(Uri uri, Ids logIds) {
        // Uploads the content at the Uri under the "eventPhoto" key; only the resulting
        // UploadFileInfo is returned, so attaching it to a subscription is left to the caller.
        return uploadFile(uri, "eventPhoto", logIds);
    }

    // downloadEventPhoto
    public File downloadEventPhoto(String userSessionId, SubscribeEventEbo subscribeeventEbo, Ids logIds) throws RestException {
        // Fetches the photo of the given subscription into a local File; a RestException from the
        // base reaches the caller unchanged.
        return downloadFile(userSessionId, "eventPhoto", subscribeeventEbo, logIds);
    }

/**
 * Label and value list of events through the "events" segment, filtered by an EventQueryBean;
 * getFkListSync may throw, which this passes on.
 */
public RestResult<List<LabelValueBean<String, Integer>>> getEventList(String userSessionId,
                                                                   String clientSessionId,
                                                                   EventQueryBean fkQueryBean,
                                                                   SortTypeEnum sortType, Ids logIds) throws Exception {
        TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getFkListSync(userSessionId, clientSessionId, "events", fkQueryBean, sortType, 
                             ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEventList(String userSessionId,
                                                                       String clientSessionId,
                                                                       SortTypeEnum sortType, String keyword, Ids logIds) {
        // Builds the suggest path from both session ids, segment, sort and keyword, then GETs it
        // on the base's OkHttp client without declaring a checked exception.
        String fkSuggestPath = makeSuggestPath(userSessionId, clientSessionId, "events", sortType, keyword);
        final TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(fkSuggestPath, ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getUserList(String userSessionId,
                                                                   String clientSessionId,
                                                                   AccUserQueryBean fkQueryBean,
                                                                   SortTypeEnum sortType, Ids logIds) throws Exception {
        // User lookup through the "users" segment, filtered by an AccUserQueryBean.
        TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getFkListSync(userSessionId, clientSessionId, "users", fkQueryBean, sortType, 
                             ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestUserList(String userSessionId,
                                                                       String clientSessionId,
                                                                       SortTypeEnum sortType, String keyword, Ids logIds) {
        // Keyword suggestions for users, typed as String labels and Integer values.
        String fkSuggestPath = makeSuggestPath(userSessionId, clientSessionId, "users", sortType, keyword);
        final TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(fkSuggestPath, ref, logIds);
    }

}
