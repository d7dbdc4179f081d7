/*
 * REST client binding for DepImpReqDataEbo records, built on SdtRsc with this entity and its
 * query-bean type. The overridden getters read string resources from the Context to supply the
 * system code and paths, and pkToPath turns a record's dataOid into a path segment. Query methods
 * pass a query bean to the base executeSync/executeAsync, with a class literal for one record or a
 * TypeReference for a Page. Action methods build a path with makeResourcePath and PUT the record.
 * List helpers fetch label/value pairs for the workTimeSlots and reqs references, either by query
 * bean or by suggest keyword.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.CustWorkTimeSlotQueryBean;
import com.belvalia.hrs.android.data.DepImpReqDataEbo;
import com.belvalia.hrs.android.data.DepImpReqDataQueryBean;
import com.belvalia.hrs.android.data.EmpImpReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DepImpReqDataCoreRsc extends SdtRsc<DepImpReqDataEbo, DepImpReqDataQueryBean> {
    public DepImpReqDataCoreRsc(Context context) {
        super(context, DepImpReqDataEbo.class, DepImpReqDataQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing uses Locale.US so the device locale cannot change the result; locales with
        // special case rules would otherwise alter some letters.
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }

    /**
     * A null record gives an empty segment, and a record whose dataOid is null gives "0/".
     * Otherwise the key goes through intValue() and gets a trailing slash, so a dataOid of 42
     * gives "42/".
     */
    @Override
    protected String pkToPath(DepImpReqDataEbo pk) {
        if (pk == null) {
            return "";
        }

        return new StringBuilder().append(pk.dataOid != null ? pk.dataOid.intValue() : 0).append("/").toString();
    }

    /**
     * Passing DepImpReqDataEbo.class picks the base overload that maps the response to a single
     * record instead of a Page.
     */
    public RestResult<DepImpReqDataEbo> executeForOneSync(final String originService, final String originUser,
            final String encSessionId, DepImpReqDataQueryBean queryBean, Ids ids) {
        return executeSync(originService, originUser, encSessionId,
                            queryBean, DepImpReqDataEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<DepImpReqDataEbo> callback,
            String originService, final String originUser,
            final String encSessionId, DepImpReqDataQueryBean queryBean, Ids ids) {
        return executeAsync(callback, originService, originUser, encSessionId,
                            queryBean, DepImpReqDataEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the generic Page<DepImpReqDataEbo> type at
     * runtime, which a class literal cannot carry because of erasure.
     */
    public RestResult<Page<DepImpReqDataEbo>> executeSync(final String originService, final String originUser,
            final String encSessionId, DepImpReqDataQueryBean queryBean, Ids ids) {
        return executeSync(originService, originUser, encSessionId,
                queryBean, new TypeReference<Page<DepImpReqDataEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<DepImpReqDataEbo>> callBack,
            String originService, final String originUser,
            final String encSessionId, DepImpReqDataQueryBean queryBean, Ids ids) {
        return executeAsync(callBack, originService, originUser, encSessionId,
                queryBean, new TypeReference<Page<DepImpReqDataEbo>>() {}, ids);
    }

    /**
     * Issues exactly the same call as executeSync with the same arguments, so the two names are
     * interchangeable.
     */
    public RestResult<Page<DepImpReqDataEbo>> querySync(final String originService, final String originUser,
            final String encSessionId, DepImpReqDataQueryBean queryBean, Ids ids) {
        return executeSync(originService, originUser, encSessionId,
                queryBean, new TypeReference<Page<DepImpReqDataEbo>>() {}, ids);
    }

    /**
     * Same call as executeAsync, and the page is delivered to callBack rather than returned.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<DepImpReqDataEbo>> callBack,
            String originService, final String originUser,
            final String encSessionId, DepImpReqDataQueryBean queryBean, Ids ids) {
        return executeAsync(callBack, originService, originUser, encSessionId,
                queryBean, new TypeReference<Page<DepImpReqDataEbo>>() {}, ids);
    }

    /**
     * Unlike the query methods, this takes no encSessionId. obj is used both to build the "ignore"
     * path and as the PUT body, and the response is mapped back to a DepImpReqDataEbo.
     */
    public RestResult<DepImpReqDataEbo> ignoreSync(final String originService, final String originUser,
            DepImpReqDataEbo obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "ignore", obj);

        return getOkHttpClient().put(path, obj, DepImpReqDataEbo.class, ids);
    }

    /**
     * Same shape as ignoreSync, with the "notice" action segment.
     */
    public RestResult<DepImpReqDataEbo> noticeSync(final String originService, final String originUser,
            DepImpReqDataEbo obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "notice", obj);

        return getOkHttpClient().put(path, obj, DepImpReqDataEbo.class, ids);
    }

    /**
     * Declared to throw Exception, so callers must handle it. The queryBean filters the
     * workTimeSlots reference list, which comes back as label/value pairs with Integer values.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getWorkTimeSlotList(final String originService, final String originUser,
            CustWorkTimeSlotQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(originService, originUser,
                "workTimeSlots", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword variant: makeSuggestPath puts the sort order and keyword into the path, and the list
     * is fetched with GET instead of through getFkListSync.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestWorkTimeSlotList(final String originService, final String originUser,
            SortTypeEnum sortType, String keyword, Ids ids) {
        final String path = makeSuggestPath(originService, originUser, "workTimeSlots", sortType, keyword);

        final TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, type, ids);
    }

    /**
     * Same pattern as getWorkTimeSlotList for the "reqs" reference, filtered by an
     * EmpImpReqQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getReqList(final String originService, final String originUser,
            EmpImpReqQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(originService, originUser,
                "reqs", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Suggest counterpart of getReqList, fetched with GET on the "reqs" suggest path.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestReqList(final String originService, final String originUser,
            SortTypeEnum sortType, String keyword, Ids ids) {
        final String path = makeSuggestPath(originService, originUser, "reqs", sortType, keyword);

        final TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, type, ids);
    }

}
