/*
 * Wraps the REST endpoints for event items on top of SdtRsc, with EventItemEbo as the entity type
 * and EventItemQueryBean as the query type. Hooks read the service name and paths from string
 * resources, and pkToPath builds the key segment from itemOidEnc. The CRUD methods forward to the
 * base executeSync/executeAsync overloads, using the class for one item and a TypeReference for a
 * Page. The itemPhoto helpers upload, download and build URLs through the base, and the fk getters
 * list or suggest the parent events.
 */
package com.cydador.gbs.android.resource;

import com.cydador.gbs.android.data.EventItemEbo;
import com.cydador.gbs.android.data.EventItemQueryBean;
import com.cydador.gbs.android.data.EventQueryBean;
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

import org.codehaus.jackson.type.TypeReference;

public class EventItemCoreRsc extends SdtRsc<EventItemEbo, EventItemQueryBean> {

    public EventItemCoreRsc(android.content.Context context) {
        // The context given here is the inherited context field that the hooks below read
        // resources from.
        super(context, EventItemEbo.class, EventItemQueryBean.class);
    }

    // <editor-fold defaultstate="collapsed" desc="internal methods">
    @Override
    protected String getSystemCode() {
        // Locale.US makes the uppercase system code the same whatever the device locale.
        return context.getString(com.cydador.gbs.R.string.gbs_service_name).toUpperCase(java.util.Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(com.cydador.gbs.R.string.gbs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.cydador.gbs.R.string.gbs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EventItemEbo ebo) {
        // A null item gives an empty segment instead of a NullPointerException.
        if (ebo == null)
            return "";
        // A null itemOidEnc is written as 0, giving "0/"; otherwise its string form followed by
        // "/".
        return (ebo.itemOidEnc != null ? ebo.itemOidEnc : 0) + "/";
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="CRUD">
    public RestResult<EventItemEbo> executeForOneSync(String rootApiUrl, String txId, String authToken,
            EventItemQueryBean qb, Ids ids) {
        // Single-entity overload: the result holds one EventItemEbo, not a Page.
        return executeSync(rootApiUrl, txId, authToken, qb, EventItemEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EventItemEbo> callback,
            String rootApiUrl, String txId, String authToken, EventItemQueryBean qb, Ids ids) {
        return executeAsync(callback, rootApiUrl, txId, authToken, qb, EventItemEbo.class, ids);
    }

    public RestResult<Page<EventItemEbo>> executeSync(String rootApiUrl, String txId,
            String authToken, EventItemQueryBean qb, Ids ids) {
        // The anonymous TypeReference subclass keeps Page<EventItemEbo> at runtime so the element
        // type survives erasure.
        return executeSync(rootApiUrl, txId, authToken, qb, new TypeReference<Page<EventItemEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(
            OkHttpApiCallback<Page<EventItemEbo>> callback, String rootApiUrl, String txId, String authToken,
            EventItemQueryBean qb, Ids ids) {
        return executeAsync(callback, rootApiUrl, txId, authToken, qb, new TypeReference<Page<EventItemEbo>>() {}, ids);
    }

    public RestResult<Page<EventItemEbo>> querySync(String rootApiUrl, String txId,
            String authToken, EventItemQueryBean qb, Ids ids) {
        // Same call as executeSync above; querySync and executeSync are interchangeable here.
        return executeSync(rootApiUrl, txId, authToken, qb, new TypeReference<Page<EventItemEbo>>() {}, ids);
    }
    
    public CallWrapper queryAsync(OkHttpApiCallback<Page<EventItemEbo>> callback,
            String rootApiUrl, String txId, String authToken, EventItemQueryBean qb, Ids ids) {
        // Same call as executeAsync above.
        return executeAsync(callback, rootApiUrl, txId, authToken, qb, new TypeReference<Page<EventItemEbo>>() {}, ids);
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="image methods">

    // image property: itemPhoto
    public RestResult<UploadFileInfo> uploadItemPhoto(android.net.Uri uri, Ids ids) {
        // "itemPhoto" must match the property name used by the download and path methods below.
        return uploadFile(uri, "itemPhoto", ids);
    }

    public File downloadItemPhoto(String rootApiUrl, EventItemEbo ebo, Ids parentIds) throws RestException {
        // Declares RestException, while the upload reports problems through its RestResult.
        return downloadFile(rootApiUrl, "itemPhoto", ebo, parentIds);
    }

    public String getItemPhotoPath(String rootApiUrl, EventItemEbo ebo, ImageSizeEnum imageSizeType) {
        // Returns a URL string for the chosen size instead of a File.
        return makeImageDownloadPath(rootApiUrl, "itemPhoto", ebo, imageSizeType);
    }

    // image property: itemImage
    public RestResult<UploadFileInfo> uploadItemImage(android.net.Uri uri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getItemImagePath(String rootApiUrl, EventItemEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadItemImage(String rootApiUrl, EventItemEbo ebo, Ids parentIds) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="fk getters">
    public RestResult<List<LabelValueBean<String, Integer>>> getEventList(String rootApiUrl, String txId,
            EventQueryBean qb, SortTypeEnum ste, Ids parentIds) throws Exception {
        // Lists parent events through getFkListSync with the "events" segment; callers must handle
        // the declared checked Exception.
        return getFkListSync(rootApiUrl, txId, "events", qb, ste, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, parentIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEventList(String rootApiUrl, String txId,
            SortTypeEnum ste, String keyword, Ids parentIds) {
        // Builds the suggest URL from segment, sort and keyword, then sends the GET straight
        // through the OkHttp client.
        String url = makeSuggestPath(rootApiUrl, txId, "events", ste, keyword);
        @SuppressWarnings("unchecked")
        final TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(url, type, parentIds);
    }
// </editor-fold>
}
