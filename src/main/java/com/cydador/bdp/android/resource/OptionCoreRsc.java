/*
 * Typed REST client for option records, built on SdtRsc with OptionEbo as the entity type and
 * OptionQueryBean as the query type. The three overridden getters read connection settings from
 * string resources, and pkToPath supplies the key segment. The remaining methods either forward to
 * inherited generic execute and foreign-key list calls with a concrete result type, or build a
 * path and issue a PUT or GET through getOkHttpClient. Each public call passes its Ids argument
 * through unchanged.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.bdp.R;
import com.cydador.bdp.android.data.OptionAddOptionArgData;
import com.cydador.bdp.android.data.OptionEbo;
import com.cydador.bdp.android.data.OptionQueryBean;
import com.cydador.bdp.android.data.PollQueryBean;
import com.ralvovo.ama.data.Ids;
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

public class OptionCoreRsc extends SdtRsc<OptionEbo, OptionQueryBean> {


    public OptionCoreRsc(
            Context context) {
        super(context, OptionEbo.class, OptionQueryBean.class);
    }
	
    @Override
    protected String getSystemCode() {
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
     * A null entity gives "", a null optionOid gives "0/", and optionOid 7 gives "7/".
     */
    @Override
    protected String pkToPath(OptionEbo ebo) {
        if (null == ebo) return "";

        int pk = ebo.optionOid != null ? ebo.optionOid.intValue() : 0;
        return String.valueOf(pk) + "/";
    }	
	

    /**
     * Passing OptionEbo.class selects the inherited six-argument overload that decodes a single
     * entity; it does not recurse into the five-argument methods here.
     */
    public RestResult<OptionEbo> executeForOneSync(String funcCode, String pageId,
        String actionName, OptionQueryBean queryBean, Ids uri) {
        return executeSync(funcCode, pageId, actionName, queryBean, OptionEbo.class, uri);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<OptionEbo> wiredCallback,
        String funcCode, String pageId, String actionName, OptionQueryBean queryBean, Ids uri) {
        return executeAsync(wiredCallback, funcCode, pageId, actionName, queryBean, OptionEbo.class, uri);
    }

    /**
     * The anonymous TypeReference subclass keeps the generic type Page<OptionEbo> at run time, so
     * the response can be decoded as a page; a plain class literal cannot express that type.
     */
    public RestResult<Page<OptionEbo>> executeSync(String funcCode, String pageId,
        String actionName, OptionQueryBean queryBean, Ids uri) {
        return executeSync(funcCode, pageId, actionName, queryBean, new TypeReference<Page<OptionEbo>>() {}, uri);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<OptionEbo>> wiredCallback,
        String funcCode, String pageId, String actionName, OptionQueryBean queryBean, Ids uri) {
        return executeAsync(wiredCallback, funcCode, pageId, actionName, queryBean,
            new TypeReference<Page<OptionEbo>>() {}, uri);
    }

    /**
     * Goes through the same inherited executeSync as executeSync above; the caller's actionName
     * decides which server action runs.
     */
    public RestResult<Page<OptionEbo>> querySync(String funcCode, String pageId, String actionName,
        OptionQueryBean queryBean, Ids uri) {
        return executeSync(funcCode, pageId, actionName, queryBean,
            new TypeReference<Page<OptionEbo>>() {}, uri);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<OptionEbo>> wiredCallback,
        String funcCode, String pageId, String actionName, OptionQueryBean queryBean, Ids uri) {
        return executeAsync(wiredCallback, funcCode, pageId, actionName, queryBean,
            new TypeReference<Page<OptionEbo>>() {}, uri);
    }

    /**
     * The entity is used both to build the resource path and as the PUT body, and the response is
     * decoded as an OptionEbo.
     */
    public RestResult<OptionEbo> voteSync(String funcCode, String pageId, OptionEbo optionEbo, Ids uri)
    {
        String path = makeResourcePath(funcCode, pageId, "vote", optionEbo);
        return getOkHttpClient().put(path, optionEbo, OptionEbo.class, uri);
    }

    /**
     * Same request shape as voteSync, with the action name withdraw.
     */
    public RestResult<OptionEbo> withdrawSync(String funcCode, String pageId, OptionEbo optionEbo, Ids uri)
    {
        String path = makeResourcePath(funcCode, pageId, "withdraw", optionEbo);
        return getOkHttpClient().put(path, optionEbo, OptionEbo.class, uri);
    }

    /**
     * The path carries no entity, so the request is described only by argData in the PUT body.
     */
    public RestResult<OptionEbo> addOptionSync(String funcCode, String pageId, OptionAddOptionArgData argData, Ids uri)
    {
        String path = makeResourcePath(funcCode, pageId, "addOption");
        return getOkHttpClient().put(path, argData, OptionEbo.class, uri);
    }

    public RestResult<UploadFileInfo> uploadImage(Uri fileUri, Ids uri)
    {
        throw new UnsupportedOperationException("TBD");
    }

    public String getImagePath(String funcCode, OptionEbo entity)
    {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadImage(String funcCode, OptionEbo entity, Ids ids) throws RestException
    {
        throw new UnsupportedOperationException("TBD");
    }

    /**
     * Returns label and value pairs for the polls foreign key, with String labels and Integer
     * values, filtered by query and ordered by sortType.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getPollList(String funcCode, String pageId, PollQueryBean query, SortTypeEnum sortType, Ids uri) throws Exception
    {
        return getFkListSync(funcCode, pageId, "polls", query, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, uri);
    }

    /**
     * Unlike getPollList, this issues a GET directly on a suggest path built from sortType and
     * keyword, and declares no checked exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestPollList(String funcCode, String pageId, SortTypeEnum sortType, String keyword, Ids uri)
    {
        String path = makeSuggestPath(funcCode, pageId, "polls", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, uri);
    }
}
