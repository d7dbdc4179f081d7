/*
 * Typed REST client for OptionUserMapEbo records on SdtRsc, queried with OptionUserMapQueryBean.
 * Besides the single-entity and paged execute and query forwards, it offers two foreign-key
 * lookups, options and polls. Each lookup comes either as a full list through the inherited
 * getFkListSync or as keyword suggestions fetched by a direct GET. Connection settings come from
 * string resources, and pkToPath supplies the mapOid segment.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;

import com.cydador.bdp.R;
import com.cydador.bdp.android.data.OptionQueryBean;
import com.cydador.bdp.android.data.OptionUserMapEbo;
import com.cydador.bdp.android.data.OptionUserMapQueryBean;
import com.cydador.bdp.android.data.PollQueryBean;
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

public class OptionUserMapCoreRsc extends SdtRsc<OptionUserMapEbo, OptionUserMapQueryBean> {


    public OptionUserMapCoreRsc(
            Context context) {
        super(context, OptionUserMapEbo.class, OptionUserMapQueryBean.class);
    }
	
    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercased system code identical across device locales.
        return context.getString(R.string.bdp_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdp_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdp_service_dweb_context_path);
    }
	
    /**
     * A null entity gives "", a null mapOid gives "0/", and mapOid 3 gives "3/".
     */
    @Override
    protected String pkToPath(OptionUserMapEbo ebo) {
        if (null == ebo) return "";

        int pk = ebo.mapOid != null ? ebo.mapOid.intValue() : 0;
        return String.valueOf(pk) + "/";
    }	
	

    /**
     * OptionUserMapEbo.class picks the inherited single-entity overload, not the five-argument
     * methods in this class.
     */
    public RestResult<OptionUserMapEbo> executeForOneSync(String funcCode, String pageId,
        String actionName, OptionUserMapQueryBean queryBean, Ids uri) {
        return executeSync(funcCode, pageId, actionName, queryBean, OptionUserMapEbo.class, uri);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<OptionUserMapEbo> wiredCallback,
        String funcCode, String pageId, String actionName, OptionUserMapQueryBean queryBean, Ids uri) {
        return executeAsync(wiredCallback, funcCode, pageId, actionName, queryBean, OptionUserMapEbo.class, uri);
    }

    /**
     * An anonymous TypeReference subclass carries the generic Page<OptionUserMapEbo> type, which a
     * class literal cannot.
     */
    public RestResult<Page<OptionUserMapEbo>> executeSync(String funcCode, String pageId,
        String actionName, OptionUserMapQueryBean queryBean, Ids uri) {
        return executeSync(funcCode, pageId, actionName, queryBean, new TypeReference<Page<OptionUserMapEbo>>() {}, uri);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<OptionUserMapEbo>> wiredCallback,
        String funcCode, String pageId, String actionName, OptionUserMapQueryBean queryBean, Ids uri) {
        return executeAsync(wiredCallback, funcCode, pageId, actionName, queryBean,
            new TypeReference<Page<OptionUserMapEbo>>() {}, uri);
    }

    /**
     * Same inherited call as executeSync; actionName alone selects the server action.
     */
    public RestResult<Page<OptionUserMapEbo>> querySync(String funcCode, String pageId, String actionName,
        OptionUserMapQueryBean queryBean, Ids uri) {
        return executeSync(funcCode, pageId, actionName, queryBean,
            new TypeReference<Page<OptionUserMapEbo>>() {}, uri);
    }

    /**
     * Async counterpart of querySync; the page is delivered to wiredCallback, and the CallWrapper
     * represents the call.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<OptionUserMapEbo>> wiredCallback,
        String funcCode, String pageId, String actionName, OptionUserMapQueryBean queryBean, Ids uri) {
        return executeAsync(wiredCallback, funcCode, pageId, actionName, queryBean,
            new TypeReference<Page<OptionUserMapEbo>>() {}, uri);
    }

    /**
     * The query is an OptionQueryBean rather than an OptionUserMapQueryBean, matching the options
     * foreign key; results are String labels with Integer values.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getOptionList(String funcCode, String pageId, OptionQueryBean query, SortTypeEnum sortType, Ids uri) throws Exception
    {
        return getFkListSync(funcCode, pageId, "options", query, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, uri);
    }

    /**
     * Builds the suggest path from sortType and keyword and issues a GET directly, so unlike
     * getOptionList it declares no checked exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestOptionList(String funcCode, String pageId, SortTypeEnum sortType, String keyword, Ids uri)
    {
        String path = makeSuggestPath(funcCode, pageId, "options", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, uri);
    }

    /**
     * Same as getOptionList for the polls foreign key, filtered by a PollQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getPollList(String funcCode, String pageId, PollQueryBean query, SortTypeEnum sortType, Ids uri) throws Exception
    {
        return getFkListSync(funcCode, pageId, "polls", query, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, uri);
    }

    /**
     * Poll counterpart of suggestOptionList, with the same path shape and result type.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestPollList(String funcCode, String pageId, SortTypeEnum sortType, String keyword, Ids uri)
    {
        String path = makeSuggestPath(funcCode, pageId, "polls", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, uri);
    }
}
