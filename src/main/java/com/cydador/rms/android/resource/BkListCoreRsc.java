/*
 * REST client for BkListEbo records built on SdtRsc. It supplies the system code, paths from
 * string resources, and a key-to-path rule. Its execute and query methods are typed wrappers over
 * the base sync and async calls, decoding either one record or a Page. It also reads the
 * svcBlackListMaps relation as label/value pairs whose values are RmsSvcEnum. It can do so as a
 * filtered, sorted list, or as keyword suggestions.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.R;
import com.cydador.rms.android.data.BkListEbo;
import com.cydador.rms.android.data.BkListQueryBean;
import com.cydador.rms.android.data.RmsSvcEnum;
import com.cydador.rms.android.data.SvcBlackListMapQueryBean;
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

public class BkListCoreRsc extends SdtRsc<BkListEbo, BkListQueryBean> {

    public BkListCoreRsc(Context context) {
        super(context, BkListEbo.class, BkListQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code independent of the device language.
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
    protected String pkToPath(BkListEbo pk) {
        // A null key adds nothing to the URL.
        if (pk == null) {
            return "";
        }

        // The key is disabledOidEnc followed by a slash, or "0/" when that field is null.
        return new StringBuilder().append(pk.disabledOidEnc != null ? pk.disabledOidEnc : 0).append("/").toString();
    }

    public RestResult<BkListEbo> executeForOneSync(String cookie, String locale, String loginPlace,
        BkListQueryBean queryBean, Ids pks) {
        // The class token selects single-record decoding.
        return this.executeSync(cookie, locale, loginPlace, queryBean, BkListEbo.class, pks);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<BkListEbo> callback, String cookie, String locale,
        String loginPlace, BkListQueryBean queryBean, Ids pks) {
        return this.executeAsync(callback, cookie, locale, loginPlace, queryBean, BkListEbo.class, pks);
    }

    public RestResult<Page<BkListEbo>> executeSync(String cookie, String locale, String loginPlace,
        BkListQueryBean queryBean, Ids pks) {
        // The TypeReference subclass carries the full Page<BkListEbo> type to Jackson at runtime.
        return this.executeSync(cookie, locale, loginPlace, queryBean, new TypeReference<Page<BkListEbo>>() {}, pks);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<BkListEbo>> callback, String cookie, String locale,
        String loginPlace, BkListQueryBean queryBean, Ids pks) {
        return this.executeAsync(callback, cookie, locale, loginPlace, queryBean,
            new TypeReference<Page<BkListEbo>>() {}, pks);
    }

    public RestResult<Page<BkListEbo>> querySync(String cookie, String locale, String loginPlace,
        BkListQueryBean queryBean, Ids pks) {
        // Identical to executeSync: same arguments, same type reference.
        return this.executeSync(cookie, locale, loginPlace, queryBean, new TypeReference<Page<BkListEbo>>() {}, pks);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<BkListEbo>> callback, String cookie, String locale,
        String loginPlace, BkListQueryBean queryBean, Ids pks) {
        // Same request as executeAsync, so either name can be used with a Page callback.
        return this.executeAsync(callback, cookie, locale, loginPlace, queryBean,
            new TypeReference<Page<BkListEbo>>() {}, pks);
    }

    // fk: svcBlackListMaps, FK PK type: RmsSvcEnum
    public RestResult<List<LabelValueBean<String, RmsSvcEnum>>> getSvcBlackListMapList(String cookie, String locale,
        SvcBlackListMapQueryBean queryBean, SortTypeEnum sortType, Ids additionalIds)
        throws Exception {
        // Delegates to the base FK lookup with the relation name, the filter bean and the sort
        // order. The additional ids go along with the request, and the result is decoded as a list
        // of label/value pairs. Unlike the other methods here, it declares a checked Exception
        // that callers must handle.
        return getFkListSync(cookie, locale, "svcBlackListMaps", queryBean, sortType,
            new TypeReference<List<LabelValueBean<String, RmsSvcEnum>>>() {}, additionalIds);
    }

    // fk: svcBlackListMaps, FK PK type: RmsSvcEnum
    public RestResult<List<LabelValueBean<String, RmsSvcEnum>>> suggestSvcBlackListMapList(String cookie, String locale,
        SortTypeEnum sortType, String keyword, Ids pks) {
        // Builds the suggest URL from the relation name, the sort order and the keyword, then
        // issues a GET directly on the shared OkHttp client. The pks argument is passed through to
        // that GET.
        String url = makeSuggestPath(cookie, locale, "svcBlackListMaps", sortType, keyword);
        TypeReference<List<LabelValueBean<String, RmsSvcEnum>>> typeRef =
            new TypeReference<List<LabelValueBean<String, RmsSvcEnum>>>() {};
        return getOkHttpClient().<List<LabelValueBean<String, RmsSvcEnum>>> get(url, typeRef, pks);
    }

}
