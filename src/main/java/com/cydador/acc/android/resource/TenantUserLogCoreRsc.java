package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.TenantQueryBean;
import com.cydador.acc.android.data.TenantUserLogEbo;
import com.cydador.acc.android.data.TenantUserLogQueryBean;
import com.cydador.acc.android.data.TenantUserMapQueryBean;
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
 * REST client for tenant user log records; it also offers foreign-key lookups for users, tenants
 * and user maps.
 */
@SuppressWarnings({"javadoc", "unused"})
public class TenantUserLogCoreRsc extends SdtRsc<TenantUserLogEbo, TenantUserLogQueryBean> {

    /**
     * Constructor
     * @param context
     */
    public TenantUserLogCoreRsc(final Context context) {
        super(context, TenantUserLogEbo.class, TenantUserLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the system code independent of the device language.
        return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.acc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.acc_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(final TenantUserLogEbo keys) {
        // A null key gives an empty segment, so the request addresses the collection rather than
        // one record.
        if(keys == null)
            return "";

        final StringBuilder sb = new StringBuilder();
        // A null logOid becomes 0; for example, logOid 7 produces "7/" and null produces "0/".
        sb.append(keys.logOid == null ? 0 : keys.logOid).append("/");
        return sb.toString();

    }

    /**
     * execute for one query result
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantUserLogQueryBean
     * @return RestResult<TenantUserLogEbo>
     */
    public RestResult<TenantUserLogEbo> executeForOneSync(final String authToken, final String deviceToken, final String locale, final TenantUserLogQueryBean filter, final Ids traceIds) {
        // Passing the class literal gets one TenantUserLogEbo back instead of a Page.
        return executeSync(authToken, deviceToken, locale, filter, TenantUserLogEbo.class, traceIds);
    }

    /**
     * execute for one query result
     * @param callback OkHttpApiCallback
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantUserLogQueryBean
     * @return CallWrapper
     */
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<TenantUserLogEbo> callback, final String authToken, final String deviceToken, final String locale, final TenantUserLogQueryBean filter, final Ids traceIds) {
        return executeAsync(callback, authToken, deviceToken, locale, filter, TenantUserLogEbo.class, traceIds);
    }

    /**
     * execute the filter for multiple query results
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantUserLogQueryBean
     * @return RestResult<Page<TenantUserLogEbo>>
     */
    public RestResult<Page<TenantUserLogEbo>> executeSync(final String authToken, final String deviceToken, final String locale, final TenantUserLogQueryBean filter, final Ids traceIds) {
        // The TypeReference anonymous subclass carries the full generic Page type to Jackson at
        // runtime.
        return executeSync(authToken, deviceToken, locale, filter, new TypeReference<Page<TenantUserLogEbo>>(){}, traceIds);
    }

    /**
     * execute the filter for multiple query results
     * @param callback OkHttpApiCallback<Page<TenantUserLogEbo>>
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantUserLogQueryBean
     * @return CallWrapper
     */
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<TenantUserLogEbo>> callback, final String authToken, final String deviceToken, final String locale, final TenantUserLogQueryBean filter, final Ids traceIds) {
        return executeAsync(callback, authToken, deviceToken, locale, filter, new TypeReference<Page<TenantUserLogEbo>>(){}, traceIds);
    }

    /**
     * query the filter for multiple query results
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantUserLogQueryBean
     * @return RestResult<Page<TenantUserLogEbo>>
     */
    public RestResult<Page<TenantUserLogEbo>> querySync(final String authToken, final String deviceToken, final String locale, final TenantUserLogQueryBean filter, final Ids traceIds) {
        // This sends the same request as executeSync and returns the same page type.
        return executeSync(authToken, deviceToken, locale, filter, new TypeReference<Page<TenantUserLogEbo>>(){}, traceIds);
    }

    /**
     * query the filter for multiple query results
     * @param callback OkHttpApiCallback<Page<TenantUserLogEbo>>
     * @param authToken String
     * @param deviceToken String
     * @param locale String
     * @param filter TenantUserLogQueryBean
     * @return CallWrapper
     */
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<TenantUserLogEbo>> callback, final String authToken, final String deviceToken, final String locale, final TenantUserLogQueryBean filter, final Ids traceIds) {
        return executeAsync(callback, authToken, deviceToken, locale, filter, new TypeReference<Page<TenantUserLogEbo>>(){}, traceIds);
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
    public RestResult<List<LabelValueBean<String, Integer>>> getCreateUserList(final String authToken, final String deviceToken, final UserQueryBean filter, final SortTypeEnum sortType, final Ids traceIds) throws Exception {
        // "createUsers" must equal the server's field name; values come back as Integer ids paired
        // with labels.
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
    public RestResult<List<LabelValueBean<String, Integer>>> suggestCreateUserList(final String authToken, final String deviceToken, final SortTypeEnum sortType, final String filterString, final Ids traceIds) {
        // The filter text and sort order are sent in the path, so matching happens on the server.
        final String path = makeSuggestPath(authToken, deviceToken, "createUsers", sortType, filterString);
        final TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        // This is a blocking call; run it off the main thread.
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
    public RestResult<List<LabelValueBean<String, Integer>>> getTenantList(final String authToken, final String deviceToken, final TenantQueryBean filter, final SortTypeEnum sortType, final Ids traceIds) throws Exception {
        // "tenants" identifies the foreign-key field on the server.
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
    public RestResult<List<LabelValueBean<String, Integer>>> suggestTenantList(final String authToken, final String deviceToken, final SortTypeEnum sortType, final String filterString, final Ids traceIds) {
        final String path = makeSuggestPath(authToken, deviceToken, "tenants", sortType, filterString);
        final TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, typeRef, traceIds);
    }

    /**
     * fk list for userMaps
     * @param authToken String
     * @param deviceToken String
     * @param filter TenantUserMapQueryBean
     * @param sortType SortTypeEnum
     * @return RestResult<List<LabelValueBean<String, Integer>>>
     * @throws Exception
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getUserMapList(final String authToken, final String deviceToken, final TenantUserMapQueryBean filter, final SortTypeEnum sortType, final Ids traceIds) throws Exception {
        // "userMaps" must match the server field; ids are Integers.
        return getFkListSync(authToken, deviceToken, "userMaps", filter, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, traceIds);
    }

    /**
     * suggestion list for userMaps
     * @param authToken String
     * @param deviceToken String
     * @param sortType SortTypeEnum
     * @param filterString String
     * @return RestResult<List<LabelValueBean<String, Integer>>>
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestUserMapList(final String authToken, final String deviceToken, final SortTypeEnum sortType, final String filterString, final Ids traceIds) {
        // This is the same suggestion pattern, applied to the "userMaps" field.
        final String path = makeSuggestPath(authToken, deviceToken, "userMaps", sortType, filterString);
        final TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        // This is a blocking network call that returns label/value pairs.
        return getOkHttpClient().get(path, typeRef, traceIds);
    }

}
