/*
 * Client-side REST resource for attendee records, built on SdtRsc. It supplies the service name
 * and paths the base class needs, turns an attendee into a key path segment, and wraps the base
 * execute calls with a fixed response type. The response type is a single AttendeeEbo, a Page of
 * them, or label/value pairs for post lookups. Synchronous variants return a RestResult;
 * asynchronous ones take an OkHttpApiCallback and return a CallWrapper.
 */
package com.cydador.nts.android.resource;

import android.content.Context;

import com.cydador.nts.android.data.AttendeeEbo;
import com.cydador.nts.android.data.AttendeeQueryBean;
import com.cydador.nts.android.data.PostQueryBean;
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

public class AttendeeCoreRsc extends SdtRsc<AttendeeEbo, AttendeeQueryBean> {

    public AttendeeCoreRsc(Context context) {
        // Passes the entity and query bean classes to SdtRsc along with the Context that the
        // getters below read string resources from.
        super(context, AttendeeEbo.class, AttendeeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the result does not depend on the device locale; under a
        // Turkish locale a lowercase 'i' would otherwise become a dotted capital.
        return context.getString(com.cydador.nts.R.string.nts_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(com.cydador.nts.R.string.nts_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.cydador.nts.R.string.nts_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(AttendeeEbo pk) {
        // A null pk gives "", a pk whose dataOidEnc is null gives "0/", and a dataOidEnc of "x7"
        // gives "x7/".
        String ret = "";
        if (pk != null) {
            ret += (pk.dataOidEnc != null ? pk.dataOidEnc : 0) + "/";
        }
        return ret;
    }

    public RestResult<AttendeeEbo> executeForOneSync(String funcExt, String pageExt, String logicCtl, AttendeeQueryBean queryBean, Ids ids) {
        // Sends the same request as executeSync below, but reads the reply as one AttendeeEbo
        // instead of a Page.
        return this.executeSync(funcExt, pageExt, logicCtl, queryBean, AttendeeEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<AttendeeEbo> callback, String funcExt, String pageExt, String logicCtl, AttendeeQueryBean queryBean, Ids ids) {
        return this.executeAsync(callback, funcExt, pageExt, logicCtl, queryBean, AttendeeEbo.class, ids);
    }

    public RestResult<Page<AttendeeEbo>> executeSync(String funcExt, String pageExt, String logicCtl, AttendeeQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass keeps the full generic type Page<AttendeeEbo>,
        // which a class literal would lose to erasure, so page contents are read as typed
        // attendees.
        return this.executeSync(funcExt, pageExt, logicCtl, queryBean, new TypeReference<Page<AttendeeEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<AttendeeEbo>> callback, String funcExt, String pageExt, String logicCtl, AttendeeQueryBean queryBean, Ids ids) {
        return this.executeAsync(callback, funcExt, pageExt, logicCtl, queryBean, new TypeReference<Page<AttendeeEbo>>(){}, ids);
    }

    public RestResult<Page<AttendeeEbo>> querySync(String funcExt, String pageExt, String logicCtl, AttendeeQueryBean queryBean, Ids ids) {
        // Same request and response type as executeSync.
        return this.executeSync(funcExt, pageExt, logicCtl, queryBean, new TypeReference<Page<AttendeeEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<AttendeeEbo>> callback, String funcExt, String pageExt, String logicCtl, AttendeeQueryBean queryBean, Ids ids) {
        return this.executeAsync(callback, funcExt, pageExt, logicCtl, queryBean, new TypeReference<Page<AttendeeEbo>>(){}, ids);
    }

    public RestResult<java.util.List<LabelValueBean<String, Integer>>> getPostList(String funcExt, String pageExt, PostQueryBean queryBean, com.ralvovo.ama.data.SortTypeEnum sortType, Ids ids) throws Exception {
        // The lookup list is named by the target "posts" and fetched through the base
        // getFkListSync; each item pairs a String label with an Integer value.
        String target = "posts";
        return this.getFkListSync(funcExt, pageExt, target, queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<java.util.List<LabelValueBean<String, Integer>>> suggestPostList(String funcExt, String pageExt, com.ralvovo.ama.data.SortTypeEnum sortType, String term, Ids ids) {
        String target = "posts";
        // The suggest path carries sortType and the typed term; the list is then fetched with a
        // plain GET rather than through getFkListSync.
        String httpPath = this.makeSuggestPath(funcExt, pageExt, target, sortType, term);
        
        return getOkHttpClient().get(httpPath, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }
}
