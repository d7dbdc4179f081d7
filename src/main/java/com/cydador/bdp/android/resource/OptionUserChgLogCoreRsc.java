/*
 * Typed REST client for OptionUserChgLogEbo records on SdtRsc, queried with
 * OptionUserChgLogQueryBean. Connection settings come from the same string resources as the other
 * resources in this package, and pkToPath supplies the logOid segment. Each public method forwards
 * to an inherited execute overload with a concrete result type, either a single entity or a Page.
 * The class has no write or foreign-key calls of its own.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;

import com.cydador.bdp.R;
import com.cydador.bdp.android.data.OptionUserChgLogEbo;
import com.cydador.bdp.android.data.OptionUserChgLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class OptionUserChgLogCoreRsc extends SdtRsc<OptionUserChgLogEbo, OptionUserChgLogQueryBean> {


    public OptionUserChgLogCoreRsc(
            Context context) {
        super(context, OptionUserChgLogEbo.class, OptionUserChgLogQueryBean.class);
    }
	
    @Override
    protected String getSystemCode() {
        // Uppercased with Locale.US so the system code is the same under every device locale.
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
     * A null entity gives "", a null logOid gives "0/", and logOid 15 gives "15/".
     */
    @Override
    protected String pkToPath(OptionUserChgLogEbo ebo) {
        if (null == ebo) return "";

        int pk = ebo.logOid != null ? ebo.logOid.intValue() : 0;
        return String.valueOf(pk) + "/";
    }	
	

    /**
     * The class literal selects the inherited overload that decodes one OptionUserChgLogEbo.
     */
    public RestResult<OptionUserChgLogEbo> executeForOneSync(String funcCode, String pageId,
        String actionName, OptionUserChgLogQueryBean queryBean, Ids uri) {
        return executeSync(funcCode, pageId, actionName, queryBean, OptionUserChgLogEbo.class, uri);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<OptionUserChgLogEbo> wiredCallback,
        String funcCode, String pageId, String actionName, OptionUserChgLogQueryBean queryBean, Ids uri) {
        return executeAsync(wiredCallback, funcCode, pageId, actionName, queryBean, OptionUserChgLogEbo.class, uri);
    }

    /**
     * The anonymous TypeReference keeps Page<OptionUserChgLogEbo> at run time so the inherited
     * overload can decode a paged response.
     */
    public RestResult<Page<OptionUserChgLogEbo>> executeSync(String funcCode, String pageId,
        String actionName, OptionUserChgLogQueryBean queryBean, Ids uri) {
        return executeSync(funcCode, pageId, actionName, queryBean, new TypeReference<Page<OptionUserChgLogEbo>>() {}, uri);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<OptionUserChgLogEbo>> wiredCallback,
        String funcCode, String pageId, String actionName, OptionUserChgLogQueryBean queryBean, Ids uri) {
        return executeAsync(wiredCallback, funcCode, pageId, actionName, queryBean,
            new TypeReference<Page<OptionUserChgLogEbo>>() {}, uri);
    }

    /**
     * Same call as executeSync; only the actionName passed in distinguishes a query from another
     * action.
     */
    public RestResult<Page<OptionUserChgLogEbo>> querySync(String funcCode, String pageId, String actionName,
        OptionUserChgLogQueryBean queryBean, Ids uri) {
        return executeSync(funcCode, pageId, actionName, queryBean,
            new TypeReference<Page<OptionUserChgLogEbo>>() {}, uri);
    }

    /**
     * The page reaches wiredCallback rather than the return value, which is the CallWrapper for
     * the call.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<OptionUserChgLogEbo>> wiredCallback,
        String funcCode, String pageId, String actionName, OptionUserChgLogQueryBean queryBean, Ids uri) {
        return executeAsync(wiredCallback, funcCode, pageId, actionName, queryBean,
            new TypeReference<Page<OptionUserChgLogEbo>>() {}, uri);
    }
}
