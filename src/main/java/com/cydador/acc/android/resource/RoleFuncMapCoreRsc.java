/*
 * Client for the RoleFuncMap REST resource on top of SdtRsc, keyed by mapOid. Its hooks supply the
 * system code and paths from string resources. The execute/query wrappers forward to the base
 * class and decode either one RoleFuncMapEbo or a Page of them. The four related lookup lists
 * (svcFuncs, svcs, apps and appRoles) each come in two forms: a full list through getFkListSync
 * with a query bean, and a keyword suggestion built by makeSuggestPath and sent as a GET. All of
 * these lookups decode String labels paired with String values.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.AppQueryBean;
import com.cydador.acc.android.data.AppRoleQueryBean;
import com.cydador.acc.android.data.RoleFuncMapEbo;
import com.cydador.acc.android.data.RoleFuncMapQueryBean;
import com.cydador.acc.android.data.SvcFuncQueryBean;
import com.cydador.acc.android.data.SvcQueryBean;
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

@SuppressWarnings("unused")
public class RoleFuncMapCoreRsc extends SdtRsc<RoleFuncMapEbo, RoleFuncMapQueryBean>{
    public RoleFuncMapCoreRsc(Context context){
        // Hands SdtRsc the entity and query-bean classes this resource works with.
        super(context, RoleFuncMapEbo.class, RoleFuncMapQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // A fixed Locale.US keeps the upper-cased system code the same whatever the device locale
        // is.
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
    protected String pkToPath(RoleFuncMapEbo bean) {
        // A null bean gives an empty key segment instead of throwing.
        if (bean == null) {
            return "";
        }
        // A null mapOid becomes 0: mapOid 7 gives "7/", and a missing mapOid gives "0/".
        return "" + (bean.mapOid != null ? bean.mapOid : 0) + "/";
    }


    public RestResult<RoleFuncMapEbo> executeForOneSync(String systemCode, String servicePath, String method, RoleFuncMapQueryBean bean, Ids ids){
        // The Class argument selects single-record decoding into RoleFuncMapEbo.
        return executeSync(systemCode, servicePath, method, bean, RoleFuncMapEbo.class, ids);
    }


    public CallWrapper executeForOneAsync(final OkHttpApiCallback<RoleFuncMapEbo> callback, String systemCode, String servicePath, String method, RoleFuncMapQueryBean bean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, bean, RoleFuncMapEbo.class, ids);
    }

    public RestResult<Page<RoleFuncMapEbo>> executeSync(String systemCode, String servicePath, String method, RoleFuncMapQueryBean bean, Ids ids){
        // An anonymous TypeReference subclass lets Page<RoleFuncMapEbo> keep its type argument at
        // runtime despite erasure.
        return executeSync(systemCode, servicePath, method, bean, new TypeReference<Page<RoleFuncMapEbo>>(){}, ids);
    }


    public CallWrapper executeAsync(final OkHttpApiCallback<Page<RoleFuncMapEbo>> callback, String systemCode, String servicePath, String method, RoleFuncMapQueryBean bean, Ids ids){
        // Async twin of executeSync. Its callback is typed to the same Page<RoleFuncMapEbo>, and
        // the CallWrapper from the base class is handed back to the caller.
        return executeAsync(callback, systemCode, servicePath, method, bean, new TypeReference<Page<RoleFuncMapEbo>>(){}, ids);
    }

    public RestResult<Page<RoleFuncMapEbo>> querySync(String systemCode, String servicePath, String method, RoleFuncMapQueryBean queryBean, Ids ids){
        // Makes the same base call as executeSync, with identical arguments.
        return executeSync(systemCode, servicePath, method, queryBean, new TypeReference<Page<RoleFuncMapEbo>>(){}, ids);
    }


    public CallWrapper queryAsync(final OkHttpApiCallback<Page<RoleFuncMapEbo>> callback, String systemCode, String servicePath, String method, RoleFuncMapQueryBean queryBean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, queryBean, new TypeReference<Page<RoleFuncMapEbo>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> getSvcFuncList(String systemCode, String servicePath, SvcFuncQueryBean listBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Fetches the "svcFuncs" list, filtered by listBean and ordered by sortTypeEnum; unlike
        // the user lookups of the log resources, the values here are Strings, not Integers.
        return getFkListSync(systemCode, servicePath, "svcFuncs", listBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> suggestSvcFuncList(String systemCode, String servicePath, SortTypeEnum sortTypeEnum, String keyword, Ids ids) {
        // No query bean is sent: the keyword and sort order are folded into the path, and the
        // request goes straight to the base class's HTTP client as a GET.
        String path = makeSuggestPath(systemCode, servicePath, "svcFuncs", sortTypeEnum, keyword);
        // A raw TypeReference, so the compiler does not check that it matches the declared return
        // type.
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, String>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> getSvcList(String systemCode, String servicePath, SvcQueryBean listBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Same as getSvcFuncList, but for the "svcs" list.
        return getFkListSync(systemCode, servicePath, "svcs", listBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> suggestSvcList(String systemCode, String servicePath, SortTypeEnum sortTypeEnum, String keyword, Ids ids) {
        // Suggestion form of getSvcList, using the same path building and GET as
        // suggestSvcFuncList.
        String path = makeSuggestPath(systemCode, servicePath, "svcs", sortTypeEnum, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, String>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> getAppList(String systemCode, String servicePath, AppQueryBean listBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Full "apps" list, same pattern as the other getFkListSync lookups.
        return getFkListSync(systemCode, servicePath, "apps", listBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> suggestAppList(String systemCode, String servicePath, SortTypeEnum sortTypeEnum, String keyword, Ids ids) {
        String path = makeSuggestPath(systemCode, servicePath, "apps", sortTypeEnum, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, String>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> getAppRoleList(String systemCode, String servicePath, AppRoleQueryBean listBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Full "appRoles" list, filtered by an AppRoleQueryBean.
        return getFkListSync(systemCode, servicePath, "appRoles", listBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> suggestAppRoleList(String systemCode, String servicePath, SortTypeEnum sortTypeEnum, String keyword, Ids ids) {
        String path = makeSuggestPath(systemCode, servicePath, "appRoles", sortTypeEnum, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, String>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
}
