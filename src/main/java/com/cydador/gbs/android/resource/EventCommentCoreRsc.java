/*
 * Wraps the REST endpoints for event comments on top of the generic SdtRsc base, with
 * EventCommentEbo as the entity type and EventCommentQueryBean as the query type. The overridden
 * hooks take the service name, REST path and context path from Android string resources, and they
 * turn a comment's key into a path segment for the base class. The public CRUD methods forward to
 * the base executeSync/executeAsync overloads. They pass the entity class for a single record, or
 * a TypeReference for a Page of records. The fk getters fetch label/value lists for the events,
 * ansUsers and deleteUsers segments, either filtered by a query bean or suggested by keyword.
 */
package com.cydador.gbs.android.resource;

import com.cydador.gbs.android.data.AccUserQueryBean;
import com.cydador.gbs.android.data.EventCommentQueryBean;
import com.cydador.gbs.android.data.EventQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class EventCommentCoreRsc extends SdtRsc<com.cydador.gbs.android.data.EventCommentEbo, EventCommentQueryBean> {

    /**
     * Hands the context and both class objects to SdtRsc; the context field that the hooks below
     * read is inherited from the base, not declared here.
     */
    public EventCommentCoreRsc(android.content.Context context) {
        super(context, com.cydador.gbs.android.data.EventCommentEbo.class, EventCommentQueryBean.class);
    }

    // <editor-fold defaultstate="collapsed" desc="internal methods">
    @Override
    protected String getSystemCode() {
        return context.getString(com.cydador.gbs.R.string.gbs_service_name).toUpperCase(java.util.Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Like the two neighbouring hooks, this reads the string resource on every call rather
        // than caching it.
        return context.getString(com.cydador.gbs.R.string.gbs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.cydador.gbs.R.string.gbs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(com.cydador.gbs.android.data.EventCommentEbo ebo) {
        // A null entity yields an empty segment instead of a NullPointerException.
        if (ebo == null)
            return "";
        // A missing commentOid falls back to 0, and the trailing slash is part of the segment:
        // commentOid 42 gives "42/", null gives "0/".
        return (ebo.commentOid != null ? ebo.commentOid : 0) + "/";
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="CRUD">
    public RestResult<com.cydador.gbs.android.data.EventCommentEbo> executeForOneSync(String rootApiUrl, String txId, String authToken,
            EventCommentQueryBean qb, Ids ids) {
        // Passing the class object picks the single-entity overload, so the result is a RestResult
        // of one EventCommentEbo rather than a Page.
        return executeSync(rootApiUrl, txId, authToken, qb, com.cydador.gbs.android.data.EventCommentEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<com.cydador.gbs.android.data.EventCommentEbo> callback,
            String rootApiUrl, String txId, String authToken, EventCommentQueryBean qb, Ids ids) {
        // Asynchronous form of executeForOneSync; the outcome is delivered to the callback, and
        // the CallWrapper is what this call returns to the caller.
        return executeAsync(callback, rootApiUrl, txId, authToken, qb, com.cydador.gbs.android.data.EventCommentEbo.class, ids);
    }

    public RestResult<Page<com.cydador.gbs.android.data.EventCommentEbo>> executeSync(String rootApiUrl, String txId,
            String authToken, EventCommentQueryBean qb, Ids ids) {
        // The anonymous TypeReference subclass keeps the full generic type Page<EventCommentEbo>
        // at runtime, which a class literal cannot carry because of type erasure.
        return executeSync(rootApiUrl, txId, authToken, qb, new TypeReference<Page<com.cydador.gbs.android.data.EventCommentEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(
            OkHttpApiCallback<Page<com.cydador.gbs.android.data.EventCommentEbo>> callback, String rootApiUrl, String txId, String authToken,
            EventCommentQueryBean qb, Ids ids) {
        return executeAsync(callback, rootApiUrl, txId, authToken, qb, new TypeReference<Page<com.cydador.gbs.android.data.EventCommentEbo>>() {}, ids);
    }

    public RestResult<Page<com.cydador.gbs.android.data.EventCommentEbo>> querySync(String rootApiUrl, String txId,
            String authToken, EventCommentQueryBean qb, Ids ids) {
        // Makes exactly the same call as executeSync above, so both methods return the same page
        // for the same arguments.
        return executeSync(rootApiUrl, txId, authToken, qb, new TypeReference<Page<com.cydador.gbs.android.data.EventCommentEbo>>() {}, ids);
    }
    
    public CallWrapper queryAsync(OkHttpApiCallback<Page<com.cydador.gbs.android.data.EventCommentEbo>> callback,
            String rootApiUrl, String txId, String authToken, EventCommentQueryBean qb, Ids ids) {
        return executeAsync(callback, rootApiUrl, txId, authToken, qb, new TypeReference<Page<com.cydador.gbs.android.data.EventCommentEbo>>() {}, ids);
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="fk getters">
    public RestResult<List<LabelValueBean<String, Integer>>> getEventList(String rootApiUrl, String txId,
            EventQueryBean qb, SortTypeEnum ste, Ids parentIds) throws Exception {
        // Delegates to getFkListSync with the "events" segment; callers must handle the checked
        // Exception declared here.
        return getFkListSync(rootApiUrl, txId, "events", qb, ste, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, parentIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEventList(String rootApiUrl, String txId,
            SortTypeEnum ste, String keyword, Ids parentIds) {
        // Builds the suggest URL from the segment, sort order and keyword, then sends a plain GET
        // through the OkHttp client rather than going through getFkListSync.
        String url = makeSuggestPath(rootApiUrl, txId, "events", ste, keyword);
        @SuppressWarnings("unchecked")
        final TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(url, type, parentIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getAnsUserList(String rootApiUrl, String txId,
            AccUserQueryBean qb, SortTypeEnum ste, Ids parentIds) throws Exception {
        // Same pattern as getEventList, with the "ansUsers" segment and an AccUserQueryBean
        // filter.
        return getFkListSync(rootApiUrl, txId, "ansUsers", qb, ste, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, parentIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestAnsUserList(String rootApiUrl, String txId,
            SortTypeEnum ste, String keyword, Ids parentIds) {
        // The segment string must match the one in getAnsUserList so that both calls target the
        // same list.
        String url = makeSuggestPath(rootApiUrl, txId, "ansUsers", ste, keyword);
        @SuppressWarnings("unchecked")
        final TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(url, type, parentIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getDeleteUserList(String rootApiUrl, String txId,
            AccUserQueryBean qb, SortTypeEnum ste, Ids parentIds) throws Exception {
        // Same pattern again, for the "deleteUsers" segment.
        return getFkListSync(rootApiUrl, txId, "deleteUsers", qb, ste, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, parentIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestDeleteUserList(String rootApiUrl, String txId,
            SortTypeEnum ste, String keyword, Ids parentIds) {
        String url = makeSuggestPath(rootApiUrl, txId, "deleteUsers", ste, keyword);
        @SuppressWarnings("unchecked")
        final TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(url, type, parentIds);
    }
// </editor-fold>
}
