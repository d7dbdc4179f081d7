/*
 * REST client for ItemCfgEbo records built on SdtRsc. It takes its system code and paths from
 * string resources and never puts a key in the path. The public methods wrap the base executeSync
 * and executeAsync, decoding either a single ItemCfgEbo or a Page of them. The async forms return
 * a CallWrapper and deliver through the callback.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.R;
import com.cydador.rms.android.data.ItemCfgEbo;
import com.cydador.rms.android.data.ItemCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ItemCfgCoreRsc extends SdtRsc<ItemCfgEbo, ItemCfgQueryBean> {

    public ItemCfgCoreRsc(Context context) {
        super(context, ItemCfgEbo.class, ItemCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-casing the same whatever the device locale is.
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
    protected String pkToPath(ItemCfgEbo pk) {
        // Any key, including null, contributes an empty segment, so requests from this resource
        // never carry a record id in the path.
        return "";
    }

    public RestResult<ItemCfgEbo> executeForOneSync(String cookie, String locale, String loginPlace,
        ItemCfgQueryBean queryBean, Ids pks) {
        // Supplying the ItemCfgEbo class decodes the response as one object.
        return this.executeSync(cookie, locale, loginPlace, queryBean, ItemCfgEbo.class, pks);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ItemCfgEbo> callback, String cookie, String locale,
        String loginPlace, ItemCfgQueryBean queryBean, Ids pks) {
        return this.executeAsync(callback, cookie, locale, loginPlace, queryBean, ItemCfgEbo.class, pks);
    }

    public RestResult<Page<ItemCfgEbo>> executeSync(String cookie, String locale, String loginPlace,
        ItemCfgQueryBean queryBean, Ids pks) {
        // The anonymous TypeReference preserves Page<ItemCfgEbo> past erasure so Jackson can build
        // the page.
        return this.executeSync(cookie, locale, loginPlace, queryBean, new TypeReference<Page<ItemCfgEbo>>() {}, pks);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ItemCfgEbo>> callback, String cookie, String locale,
        String loginPlace, ItemCfgQueryBean queryBean, Ids pks) {
        return this.executeAsync(callback, cookie, locale, loginPlace, queryBean,
            new TypeReference<Page<ItemCfgEbo>>() {}, pks);
    }

    public RestResult<Page<ItemCfgEbo>> querySync(String cookie, String locale, String loginPlace,
        ItemCfgQueryBean queryBean, Ids pks) {
        // Same call as executeSync; the two names are interchangeable.
        return this.executeSync(cookie, locale, loginPlace, queryBean, new TypeReference<Page<ItemCfgEbo>>() {}, pks);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ItemCfgEbo>> callback, String cookie, String locale,
        String loginPlace, ItemCfgQueryBean queryBean, Ids pks) {
        return this.executeAsync(callback, cookie, locale, loginPlace, queryBean,
            new TypeReference<Page<ItemCfgEbo>>() {}, pks);
    }

}
