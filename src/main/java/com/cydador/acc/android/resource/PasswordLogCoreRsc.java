/*
 * Client for the PasswordLog REST resource on top of SdtRsc. Its hooks read the system code and
 * paths from string resources, and pkToPath turns a record's logOid into a path segment. The
 * execute/query wrappers forward to the base class with a Class for one record or a TypeReference
 * for a Page. The related userLogins and users lookups each come as a full list through
 * getFkListSync, or as a keyword suggestion built with makeSuggestPath and sent as a direct GET.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.PasswordLogEbo;
import com.cydador.acc.android.data.PasswordLogQueryBean;
import com.cydador.acc.android.data.UserLoginQueryBean;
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

@SuppressWarnings("unused")
public class PasswordLogCoreRsc extends SdtRsc<PasswordLogEbo, PasswordLogQueryBean>{
    public PasswordLogCoreRsc(Context context){
        super(context, PasswordLogEbo.class, PasswordLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale.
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
    protected String pkToPath(PasswordLogEbo bean) {
        // A null bean yields an empty segment rather than a NullPointerException.
        if (bean == null) {
            return "";
        }
        // A missing logOid falls back to 0, so logOid 42 gives "42/" and a null logOid gives "0/";
        // the trailing slash is appended in both cases.
        return "" + (bean.logOid != null ? bean.logOid : 0) + "/";
    }


    public RestResult<PasswordLogEbo> executeForOneSync(String systemCode, String servicePath, String method, PasswordLogQueryBean bean, Ids ids){
        // Passing PasswordLogEbo.class asks the base class to decode a single record, not a Page.
        return executeSync(systemCode, servicePath, method, bean, PasswordLogEbo.class, ids);
    }


    public CallWrapper executeForOneAsync(final OkHttpApiCallback<PasswordLogEbo> callback, String systemCode, String servicePath, String method, PasswordLogQueryBean bean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, bean, PasswordLogEbo.class, ids);
    }

    public RestResult<Page<PasswordLogEbo>> executeSync(String systemCode, String servicePath, String method, PasswordLogQueryBean bean, Ids ids){
        // The anonymous TypeReference carries Page<PasswordLogEbo> past erasure, so the generic
        // page type reaches the JSON decoder.
        return executeSync(systemCode, servicePath, method, bean, new TypeReference<Page<PasswordLogEbo>>(){}, ids);
    }


    public CallWrapper executeAsync(final OkHttpApiCallback<Page<PasswordLogEbo>> callback, String systemCode, String servicePath, String method, PasswordLogQueryBean bean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, bean, new TypeReference<Page<PasswordLogEbo>>(){}, ids);
    }

    public RestResult<Page<PasswordLogEbo>> querySync(String systemCode, String servicePath, String method, PasswordLogQueryBean queryBean, Ids ids){
        // Makes the same base call as executeSync; the two differ only in name.
        return executeSync(systemCode, servicePath, method, queryBean, new TypeReference<Page<PasswordLogEbo>>(){}, ids);
    }


    public CallWrapper queryAsync(final OkHttpApiCallback<Page<PasswordLogEbo>> callback, String systemCode, String servicePath, String method, PasswordLogQueryBean queryBean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, queryBean, new TypeReference<Page<PasswordLogEbo>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getUserLoginList(String systemCode, String servicePath, UserLoginQueryBean listBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Requests the "userLogins" list, filtered by listBean and ordered by sortTypeEnum; each
        // entry pairs a String label with an Integer value. Declares Exception, unlike the suggest
        // variant.
        return getFkListSync(systemCode, servicePath, "userLogins", listBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestUserLoginList(String systemCode, String servicePath, SortTypeEnum sortTypeEnum, String keyword, Ids ids) {
        // Unlike getUserLoginList, no query bean is sent: the keyword and sort order go into the
        // path built by makeSuggestPath, and the GET goes straight to the base class's HTTP
        // client.
        String path = makeSuggestPath(systemCode, servicePath, "userLogins", sortTypeEnum, keyword);
        // Declared with the raw TypeReference type, so the compiler does not check the element
        // type against the return type.
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getUserList(String systemCode, String servicePath, UserQueryBean listBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Same pattern as getUserLoginList, against the "users" list.
        return getFkListSync(systemCode, servicePath, "users", listBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestUserList(String systemCode, String servicePath, SortTypeEnum sortTypeEnum, String keyword, Ids ids) {
        String path = makeSuggestPath(systemCode, servicePath, "users", sortTypeEnum, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
}
