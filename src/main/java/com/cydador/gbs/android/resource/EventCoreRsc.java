/*
 * Wraps the REST endpoints for events on top of SdtRsc, with EventEbo as the entity type and
 * EventQueryBean as the query type. Resource-backed hooks supply the service name and paths, and
 * pkToPath turns an event's eventOidEnc into a path segment. CRUD calls forward to the base
 * executeSync/executeAsync overloads. The action methods each build a resource path from an action
 * name and the event, then PUT either the event itself or a dedicated argument bean, and read the
 * reply as an updated EventEbo. Image helpers for eventPhoto upload, download and build URLs
 * through the base, and the fk getters fetch label/value lists for initUsers and categorys.
 */
package com.cydador.gbs.android.resource;

import com.cydador.gbs.android.data.AccUserQueryBean;
import com.cydador.gbs.android.data.CategoryQueryBean;
import com.cydador.gbs.android.data.EventAbortEventArgData;
import com.cydador.gbs.android.data.EventActionArgData;
import com.cydador.gbs.android.data.EventCancelEventArgData;
import com.cydador.gbs.android.data.EventCompleteEventArgData;
import com.cydador.gbs.android.data.EventIncompleteEventArgData;
import com.cydador.gbs.android.data.EventQueryBean;
import com.cydador.gbs.android.data.EventSuspendEventArgData;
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

public class EventCoreRsc extends SdtRsc<com.cydador.gbs.android.data.EventEbo, EventQueryBean> {

    public EventCoreRsc(android.content.Context context) {
        // The context passed here becomes the inherited context field that the resource-reading
        // hooks below depend on.
        super(context, com.cydador.gbs.android.data.EventEbo.class, EventQueryBean.class);
    }

    // <editor-fold defaultstate="collapsed" desc="internal methods">
    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercase code independent of the device locale, for example under
        // the Turkish dotted/dotless i rules.
        return context.getString(com.cydador.gbs.R.string.gbs_service_name).toUpperCase(java.util.Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from string resources on every call, as are the other path hook and the system
        // code.
        return context.getString(com.cydador.gbs.R.string.gbs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.cydador.gbs.R.string.gbs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(com.cydador.gbs.android.data.EventEbo ebo) {
        // A null entity yields an empty segment instead of throwing.
        if (ebo == null)
            return "";
        // The key written into the path is eventOidEnc, not a plain numeric id; if it is null the
        // segment becomes "0/", otherwise its string form followed by "/".
        return (ebo.eventOidEnc != null ? ebo.eventOidEnc : 0) + "/";
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="CRUD">
    public RestResult<com.cydador.gbs.android.data.EventEbo> executeForOneSync(String rootApiUrl, String txId, String authToken,
            EventQueryBean qb, Ids ids) {
        // The class-object overload returns one EventEbo; the list methods below use a
        // TypeReference for a Page instead.
        return executeSync(rootApiUrl, txId, authToken, qb, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<com.cydador.gbs.android.data.EventEbo> callback,
            String rootApiUrl, String txId, String authToken, EventQueryBean qb, Ids ids) {
        // Asynchronous single-entity call; the result reaches the callback.
        return executeAsync(callback, rootApiUrl, txId, authToken, qb, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<Page<com.cydador.gbs.android.data.EventEbo>> executeSync(String rootApiUrl, String txId,
            String authToken, EventQueryBean qb, Ids ids) {
        // The anonymous TypeReference subclass preserves Page<EventEbo> at runtime despite type
        // erasure, so the page's element type is known.
        return executeSync(rootApiUrl, txId, authToken, qb, new TypeReference<Page<com.cydador.gbs.android.data.EventEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(
            OkHttpApiCallback<Page<com.cydador.gbs.android.data.EventEbo>> callback, String rootApiUrl, String txId, String authToken,
            EventQueryBean qb, Ids ids) {
        return executeAsync(callback, rootApiUrl, txId, authToken, qb, new TypeReference<Page<com.cydador.gbs.android.data.EventEbo>>() {}, ids);
    }

    public RestResult<Page<com.cydador.gbs.android.data.EventEbo>> querySync(String rootApiUrl, String txId,
            String authToken, EventQueryBean qb, Ids ids) {
        // Identical to executeSync above: same overload, same type reference, same arguments.
        return executeSync(rootApiUrl, txId, authToken, qb, new TypeReference<Page<com.cydador.gbs.android.data.EventEbo>>() {}, ids);
    }
    
    public CallWrapper queryAsync(OkHttpApiCallback<Page<com.cydador.gbs.android.data.EventEbo>> callback,
            String rootApiUrl, String txId, String authToken, EventQueryBean qb, Ids ids) {
        // Identical to executeAsync above.
        return executeAsync(callback, rootApiUrl, txId, authToken, qb, new TypeReference<Page<com.cydador.gbs.android.data.EventEbo>>() {}, ids);
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="action methods">
    public RestResult<com.cydador.gbs.android.data.EventEbo> publishEventSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo, Ids ids) {

        // Every action below follows these two steps: makeResourcePath combines the action name
        // with the event, and a PUT returns the updated EventEbo. This action sends the event
        // itself as the body.
        String path = makeResourcePath(rootApiUrl, txId, "publishEvent", ebo);
        return getOkHttpClient().put(path, ebo, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> suspendEventSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo,
                    EventSuspendEventArgData actionBean, Ids ids) {

        // The event only shapes the path here; the PUT body is the EventSuspendEventArgData bean,
        // so field values on ebo are not sent as the body.
        String path = makeResourcePath(rootApiUrl, txId, "suspendEvent", ebo);
        return getOkHttpClient().put(path, actionBean, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> dwebSuspendEventSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo, Ids ids) {

        // Unlike suspendEventSync, this variant takes no argument bean and PUTs the whole event.
        String path = makeResourcePath(rootApiUrl, txId, "dwebSuspendEvent", ebo);
        return getOkHttpClient().put(path, ebo, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> resumeEventSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo, Ids ids) {

        // Sends the event itself, with no separate argument bean.
        String path = makeResourcePath(rootApiUrl, txId, "resumeEvent", ebo);
        return getOkHttpClient().put(path, ebo, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> cancelEventSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo,
                    EventCancelEventArgData actionBean, Ids ids) {

        // As with suspend, the body is the action bean (EventCancelEventArgData), and ebo
        // contributes only to the path.
        String path = makeResourcePath(rootApiUrl, txId, "cancelEvent", ebo);
        return getOkHttpClient().put(path, actionBean, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> dwebCancelEventSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo, Ids ids) {

        // Counterpart of dwebSuspendEventSync for cancel: the event is the body.
        String path = makeResourcePath(rootApiUrl, txId, "dwebCancelEvent", ebo);
        return getOkHttpClient().put(path, ebo, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> completeEventSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo,
                    EventCompleteEventArgData actionBean, Ids ids) {

        // The body is the EventCompleteEventArgData bean; the event supplies only the path.
        String path = makeResourcePath(rootApiUrl, txId, "completeEvent", ebo);
        return getOkHttpClient().put(path, actionBean, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> incompleteEventSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo,
                    EventIncompleteEventArgData actionBean, Ids ids) {

        // The body is the EventIncompleteEventArgData bean.
        String path = makeResourcePath(rootApiUrl, txId, "incompleteEvent", ebo);
        return getOkHttpClient().put(path, actionBean, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> reopenEventSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo,
                    EventActionArgData actionBean, Ids ids) {

        // This action takes the general EventActionArgData type rather than an action-specific
        // bean.
        String path = makeResourcePath(rootApiUrl, txId, "reopenEvent", ebo);
        return getOkHttpClient().put(path, actionBean, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> abortEventSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo,
                    EventAbortEventArgData actionBean, Ids ids) {

        // The body is the EventAbortEventArgData bean; the path comes from the event.
        String path = makeResourcePath(rootApiUrl, txId, "abortEvent", ebo);
        return getOkHttpClient().put(path, actionBean, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> dwebAbortEventSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo, Ids ids) {

        // Counterpart of abortEventSync that sends the whole event instead of an argument bean.
        String path = makeResourcePath(rootApiUrl, txId, "dwebAbortEvent", ebo);
        return getOkHttpClient().put(path, ebo, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> closeEventSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo, Ids ids) {

        // Sends the event itself as the PUT body.
        String path = makeResourcePath(rootApiUrl, txId, "closeEvent", ebo);
        return getOkHttpClient().put(path, ebo, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> subscribeSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo, Ids ids) {

        // Subscribe and unsubscribe differ only in the action name; both PUT the event.
        String path = makeResourcePath(rootApiUrl, txId, "subscribe", ebo);
        return getOkHttpClient().put(path, ebo, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> unsubscribeSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo, Ids ids) {

        // Same shape as subscribeSync, with the "unsubscribe" action name.
        String path = makeResourcePath(rootApiUrl, txId, "unsubscribe", ebo);
        return getOkHttpClient().put(path, ebo, com.cydador.gbs.android.data.EventEbo.class, ids);
    }

    public RestResult<com.cydador.gbs.android.data.EventEbo> submitOrderSync(String rootApiUrl, String txId,
                    com.cydador.gbs.android.data.EventEbo ebo, Ids ids) {

        // Sends the event itself; the reply is read as an EventEbo like the other actions.
        String path = makeResourcePath(rootApiUrl, txId, "submitOrder", ebo);
        return getOkHttpClient().put(path, ebo, com.cydador.gbs.android.data.EventEbo.class, ids);
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="image methods">

    // image property: eventPhoto
    public RestResult<UploadFileInfo> uploadEventPhoto(android.net.Uri uri, Ids ids) {
        // The "eventPhoto" property name is the key shared with the download and path methods
        // below, so all three must use the same string. Upload failures come back inside the
        // RestResult rather than being thrown.
        return uploadFile(uri, "eventPhoto", ids);
    }

    public File downloadEventPhoto(String rootApiUrl, com.cydador.gbs.android.data.EventEbo ebo, Ids parentIds) throws RestException {
        // Unlike the upload, this declares RestException, so callers must catch it; the event
        // identifies which stored photo to fetch.
        return downloadFile(rootApiUrl, "eventPhoto", ebo, parentIds);
    }

    public String getEventPhotoPath(String rootApiUrl, com.cydador.gbs.android.data.EventEbo ebo, ImageSizeEnum imageSizeType) {
        // Returns a URL string for the requested ImageSizeEnum size rather than a File, for
        // callers that load the image themselves.
        return makeImageDownloadPath(rootApiUrl, "eventPhoto", ebo, imageSizeType);
    }

    // image property: eventCover
    public RestResult<UploadFileInfo> uploadEventCover(android.net.Uri uri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getEventCoverPath(String rootApiUrl, com.cydador.gbs.android.data.EventEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadEventCover(String rootApiUrl, com.cydador.gbs.android.data.EventEbo ebo, Ids parentIds) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="fk getters">
    public RestResult<List<LabelValueBean<String, Integer>>> getInitUserList(String rootApiUrl, String txId,
            AccUserQueryBean qb, SortTypeEnum ste, Ids parentIds) throws Exception {
        // Delegates to getFkListSync with the "initUsers" segment and an AccUserQueryBean filter;
        // callers must handle the declared checked Exception.
        return getFkListSync(rootApiUrl, txId, "initUsers", qb, ste, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, parentIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestInitUserList(String rootApiUrl, String txId,
            SortTypeEnum ste, String keyword, Ids parentIds) {
        // Builds the suggest URL from segment, sort order and keyword, then issues the GET
        // directly through the OkHttp client.
        String url = makeSuggestPath(rootApiUrl, txId, "initUsers", ste, keyword);
        @SuppressWarnings("unchecked")
        final TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(url, type, parentIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList(String rootApiUrl, String txId,
            CategoryQueryBean qb, SortTypeEnum ste, Ids parentIds) throws Exception {
        // The literal segment is "categorys", and suggestCategoryList below uses the same string.
        return getFkListSync(rootApiUrl, txId, "categorys", qb, ste, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, parentIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestCategoryList(String rootApiUrl, String txId,
            SortTypeEnum ste, String keyword, Ids parentIds) {
        // Keyword-driven counterpart of getCategoryList; it takes no query bean, only the sort
        // order and keyword.
        String url = makeSuggestPath(rootApiUrl, txId, "categorys", ste, keyword);
        @SuppressWarnings("unchecked")
        final TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(url, type, parentIds);
    }
// </editor-fold>
}
