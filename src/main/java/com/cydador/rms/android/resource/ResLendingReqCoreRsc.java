/*
 * Client for lending requests, built on the generic SdtRsc and typed to the request entity and its
 * query bean. Configuration comes from Android string resources, and pkToPath maps a request's
 * encoded id to a URL segment. Besides single-entity and paged execute and query calls, five state
 * actions (overdue, rtnItem, expire, borrow, cancel) each PUT the request to a path built from
 * function code, page id, action name and the entity. The room and resource methods fetch label
 * and value lists for pickers.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.R;
import com.cydador.rms.android.data.ResLendingReqEbo;
import com.cydador.rms.android.data.ResLendingReqQueryBean;
import com.cydador.rms.android.data.ResourceQueryBean;
import com.cydador.rms.android.data.RoomQueryBean;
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

public class ResLendingReqCoreRsc extends SdtRsc<ResLendingReqEbo, ResLendingReqQueryBean> {
    public ResLendingReqCoreRsc(Context context) {
        super(context, ResLendingReqEbo.class, ResLendingReqQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US upper-casing keeps the system code the same whatever the device locale.
        return context.getString(R.string.rms_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.rms_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.rms_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ResLendingReqEbo eboPk) {
        // A null entity gives an empty segment, a null reqOidEnc gives "0/", and id X gives "X/".
        return eboPk == null ? "" : new StringBuilder().append(eboPk.reqOidEnc != null ? eboPk.reqOidEnc : 0).append("/").toString();
    }

    /**
     * Decodes the reply as one request entity; executeSync below decodes a page instead.
     */
    public RestResult<ResLendingReqEbo> executeForOneSync(String funcCode, String pageId, String actionName, ResLendingReqQueryBean data, Ids ids) {
        return this.executeSync(funcCode, pageId, actionName, data, ResLendingReqEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ResLendingReqEbo> callback, String funcCode, String pageId, String actionName, ResLendingReqQueryBean data, Ids ids) {
        return this.executeAsync(callback, funcCode, pageId, actionName, data, ResLendingReqEbo.class, ids);
    }

    public RestResult<Page<ResLendingReqEbo>> executeSync(String funcCode, String pageId, String actionName, ResLendingReqQueryBean data, Ids ids) {
        // The anonymous TypeReference subclass keeps the generic Page type at runtime for Jackson.
        return this.executeSync(funcCode, pageId, actionName, data, new TypeReference<Page<ResLendingReqEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ResLendingReqEbo>> callback, String funcCode, String pageId, String actionName, ResLendingReqQueryBean data, Ids ids) {
        return this.executeAsync(callback, funcCode, pageId, actionName, data, new TypeReference<Page<ResLendingReqEbo>>(){}, ids);
    }

    /**
     * Identical call to executeSync, so both return the same page type; only the name differs.
     */
    public RestResult<Page<ResLendingReqEbo>> querySync(String funcCode, String pageId, String actionName, ResLendingReqQueryBean data, Ids ids) {
        return this.executeSync(funcCode, pageId, actionName, data, new TypeReference<Page<ResLendingReqEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ResLendingReqEbo>> callback, String funcCode, String pageId, String actionName, ResLendingReqQueryBean data, Ids ids) {
        return this.executeAsync(callback, funcCode, pageId, actionName, data, new TypeReference<Page<ResLendingReqEbo>>(){}, ids);
    }

    public RestResult<ResLendingReqEbo> overdueSync(String funcCode, String pageId, ResLendingReqEbo data, Ids ids) {
        // The entity serves twice: makeResourcePath uses it for the path and the same object is
        // sent as the PUT body. The reply is decoded as ResLendingReqEbo.
        String path = this.makeResourcePath(funcCode, pageId, "overdue", data);
        return (RestResult<ResLendingReqEbo>) this.getOkHttpClient().put(path, data, ResLendingReqEbo.class,ids);
    }

    public RestResult<ResLendingReqEbo> rtnItemSync(String funcCode, String pageId, ResLendingReqEbo data, Ids ids) {
        // Same pattern as overdueSync with action rtnItem; the data passed in fills both the path
        // and the body.
        String path = this.makeResourcePath(funcCode, pageId, "rtnItem", data);
        return (RestResult<ResLendingReqEbo>) this.getOkHttpClient().put(path, data, ResLendingReqEbo.class,ids);
    }

    public RestResult<ResLendingReqEbo> expireSync(String funcCode, String pageId, ResLendingReqEbo data, Ids ids) {
        // Same pattern with action expire.
        String path = this.makeResourcePath(funcCode, pageId, "expire", data);
        return (RestResult<ResLendingReqEbo>) this.getOkHttpClient().put(path, data, ResLendingReqEbo.class, ids);
    }

    public RestResult<ResLendingReqEbo> borrowSync(String funcCode, String pageId, ResLendingReqEbo data, Ids ids) {
        // Same pattern with action borrow.
        String path = this.makeResourcePath(funcCode, pageId, "borrow", data);
        return (RestResult<ResLendingReqEbo>) this.getOkHttpClient().put(path, data, ResLendingReqEbo.class, ids);
    }

    public RestResult<ResLendingReqEbo> cancelSync(String funcCode, String pageId, ResLendingReqEbo data, Ids ids) {
        // Same pattern with action cancel.
        String path = this.makeResourcePath(funcCode, pageId, "cancel", data);
        return (RestResult<ResLendingReqEbo>) this.getOkHttpClient().put(path, data, ResLendingReqEbo.class, ids);
    }

    /**
     * Declares throws Exception, unlike the suggest methods, so callers need a catch or rethrow.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getRoomList(String funcCode, String pageId, RoomQueryBean event, SortTypeEnum sort, Ids ids) throws Exception {
        // Reads the rooms foreign-key list for the filter and sort as label and value pairs.
        return this.getFkListSync(funcCode, pageId, "rooms", event, sort, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestRoomList(String funcCode, String pageId, SortTypeEnum sort, String keyword, Ids ids) {
        // Builds a suggestion path for the rooms field from sort and keyword, then fetches it with
        // a blocking GET.
        String suggestPath = this.makeSuggestPath(funcCode, pageId, "rooms", sort, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return (RestResult<List<LabelValueBean<String, Integer>>>) this.getOkHttpClient().get(suggestPath, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getResourceList(String funcCode, String pageId, ResourceQueryBean event, SortTypeEnum sort, Ids ids) throws Exception {
        // Same foreign-key lookup as getRoomList, but for the resources field and a resource
        // filter.
        return this.getFkListSync(funcCode, pageId, "resources", event, sort, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestResourceList(String funcCode, String pageId, SortTypeEnum sort, String keyword, Ids ids) {
        // Resources counterpart of suggestRoomList.
        String suggestPath = this.makeSuggestPath(funcCode, pageId, "resources", sort, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return (RestResult<List<LabelValueBean<String, Integer>>>) this.getOkHttpClient().get(suggestPath, typeReference, ids);
    }
}
