package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.TenantLogEbo;
import com.cydador.acc.android.data.TenantLogQueryBean;
import com.cydador.acc.android.data.TenantQueryBean;
import com.cydador.acc.android.data.UserQueryBean;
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

/**
 * REST client for tenant log records; the base class supplies the request plumbing, and this class
 * fixes the entity and query types.
 */
@SuppressWarnings({"javadoc", "unused"})
public class TenantLogCoreRsc extends SdtRsc<TenantLogEbo, TenantLogQueryBean> {

    /**
     * Constructor
     * @param context
     */
    public TenantLogCoreRsc(Context context) {
        super(context, TenantLogEbo.class, TenantLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the code does not depend on the device locale; under a
        // Turkish locale, for example, "i" would become a dotted capital I.
        return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // The REST path comes from a string resource, so it can change per build flavour without
        // touching code.
        return context.getString(R.string.acc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.acc_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(TenantLogEbo keys) {
        // A null key maps to an empty path segment, so the request targets the collection rather
        // than a single record.
        if(keys == null)
            return "";

        StringBuilder sb = new StringBuilder();
        // A missing logOid is sent as 0 instead of the text "null"; a null key therefore yields
        // "0/", while logOid 42 yields "42/".
        sb.append(keys.logOid == null ? 0 : keys.logOid).append("/");
        return sb.toString();

    }

    /**
     * execute for one query result
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantLogQueryBean
     * @return RestResult<TenantLogEbo>
     */
    public RestResult<TenantLogEbo> executeForOneSync(String authToken, String deviceToken, String locale, TenantLogQueryBean filter, Ids traceIds) {
        // Passing the bare entity class makes the response decode as a single TenantLogEbo rather
        // than a page.
        return executeSync(authToken, deviceToken, locale, filter, TenantLogEbo.class, traceIds);
    }

    /**
     * execute for one query result
     * @param callback OkHttpApiCallback
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantLogQueryBean
     * @return CallWrapper
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<TenantLogEbo> callback, String authToken, String deviceToken, String locale, TenantLogQueryBean filter, Ids traceIds) {
        return executeAsync(callback, authToken, deviceToken, locale, filter, TenantLogEbo.class, traceIds);
    }

    /**
     * execute the filter for multiple query results
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantLogQueryBean
     * @return RestResult<Page<TenantLogEbo>>
     */
    public RestResult<Page<TenantLogEbo>> executeSync(String authToken, String deviceToken, String locale, TenantLogQueryBean filter, Ids traceIds) {
        // The anonymous TypeReference subclass keeps the generic Page<TenantLogEbo> type at
        // runtime for Jackson; a plain class literal would lose the element type.
        return executeSync(authToken, deviceToken, locale, filter, new TypeReference<Page<TenantLogEbo>>(){}, traceIds);
    }

    /**
     * execute the filter for multiple query results
     * @param callback OkHttpApiCallback<Page<TenantLogEbo>>
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantLogQueryBean
     * @return CallWrapper
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<TenantLogEbo>> callback, String authToken, String deviceToken, String locale, TenantLogQueryBean filter, Ids traceIds) {
        return executeAsync(callback, authToken, deviceToken, locale, filter, new TypeReference<Page<TenantLogEbo>>(){}, traceIds);
    }

    /**
     * query the filter for multiple query results
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantLogQueryBean
     * @return RestResult<Page<TenantLogEbo>>
     */
    public RestResult<Page<TenantLogEbo>> querySync(String authToken, String deviceToken, String locale, TenantLogQueryBean filter, Ids traceIds) {
        // This makes the same call as executeSync; the query and execute names reach one endpoint
        // with one result type.
        return executeSync(authToken, deviceToken, locale, filter, new TypeReference<Page<TenantLogEbo>>(){}, traceIds);
    }

    /**
     * query the filter for multiple query results
     * @param callback OkHttpApiCallback<Page<TenantLogEbo>>
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantLogQueryBean
     * @return CallWrapper
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<TenantLogEbo>> callback, String authToken, String deviceToken, String locale, TenantLogQueryBean filter, Ids traceIds) {
        return executeAsync(callback, authToken, deviceToken, locale, filter, new TypeReference<Page<TenantLogEbo>>(){}, traceIds);
    }

    /**
     * fk list for createUsers
     * @param authToken String
     * @param deviceToken String
     * @param filter UserQueryBean
     * @param sortType SortTypeEnum
     * @return RestResult<List<LabelValueBean<String, Integer>>>
     * @throws Exception
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCreateUserList(String authToken, String deviceToken, UserQueryBean filter, SortTypeEnum sortType, Ids traceIds) throws Exception {
        // "createUsers" must match the server's foreign-key field name; the result comes back as
        // label/value pairs with Integer ids.
        return getFkListSync(authToken, deviceToken, "createUsers", filter, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, traceIds);
    }

    /**
     * suggestion list for createUsers
     * @param authToken String
     * @param deviceToken String
     * @param sortType SortTypeEnum
     * @param filterString String
     * @return RestResult<List<LabelValueBean<String, Integer>>>
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestCreateUserList(String authToken, String deviceToken, SortTypeEnum sortType, String filterString, Ids traceIds) {
        // The suggest path carries the filter text and sort order, so results are narrowed on the
        // server rather than in the app.
        String path = makeSuggestPath(authToken, deviceToken, "createUsers", sortType, filterString);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        // This call runs synchronously on the caller's thread, so it must not be made on the
        // Android main thread.
        return getOkHttpClient().get(path, typeRef, traceIds);
    }

    /**
     * fk list for tenants
     * @param authToken String
     * @param deviceToken String
     * @param filter TenantQueryBean
     * @param sortType SortTypeEnum
     * @return RestResult<List<LabelValueBean<String, Integer>>>
     * @throws Exception
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getTenantList(String authToken, String deviceToken, TenantQueryBean filter, SortTypeEnum sortType, Ids traceIds) throws Exception {
        // "tenants" names the foreign-key field on the server and must stay spelled exactly as the
        // server expects.
        return getFkListSync(authToken, deviceToken, "tenants", filter, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, traceIds);
    }

    /**
     * suggestion list for tenants
     * @param authToken String
     * @param deviceToken String
     * @param sortType SortTypeEnum
     * @param filterString String
     * @return RestResult<List<LabelValueBean<String, Integer>>>
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestTenantList(String authToken, String deviceToken, SortTypeEnum sortType, String filterString, Ids traceIds) {
        // This is the same pattern as suggestCreateUserList, but against the "tenants" field.
        String path = makeSuggestPath(authToken, deviceToken, "tenants", sortType, filterString);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, typeRef, traceIds);
    }


}
