/*
 * Client for the SessionLog REST resource on top of SdtRsc. Its hooks read the system code and
 * paths from string resources, and a logOid-based key becomes the path segment. The wrappers
 * forward to the base execute calls to decode one SessionLogEbo or a Page of them. The related
 * userLogins and users lookups come both as full lists through getFkListSync and as keyword
 * suggestions sent as direct GETs; each decodes String labels with Integer values.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.SessionLogEbo;
import com.cydador.acc.android.data.SessionLogQueryBean;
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
public class SessionLogCoreRsc extends SdtRsc<SessionLogEbo, SessionLogQueryBean>{
    public SessionLogCoreRsc(Context context){
        super(context, SessionLogEbo.class, SessionLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US prevents locale-specific case mapping of the service name.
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
    protected String pkToPath(SessionLogEbo bean) {
        // A null bean gives an empty key segment rather than a NullPointerException.
        if (bean == null) {
            return "";
        }
        // logOid 15 yields "15/"; a null logOid is replaced by 0, giving "0/".
        return "" + (bean.logOid != null ? bean.logOid : 0) + "/";
    }


    public RestResult<SessionLogEbo> executeForOneSync(String systemCode, String servicePath, String method, SessionLogQueryBean bean, Ids ids){
        // SessionLogEbo.class selects decoding of a single record.
        return executeSync(systemCode, servicePath, method, bean, SessionLogEbo.class, ids);
    }


    public CallWrapper executeForOneAsync(final OkHttpApiCallback<SessionLogEbo> callback, String systemCode, String servicePath, String method, SessionLogQueryBean bean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, bean, SessionLogEbo.class, ids);
    }

    public RestResult<Page<SessionLogEbo>> executeSync(String systemCode, String servicePath, String method, SessionLogQueryBean bean, Ids ids){
        // The TypeReference subclass carries Page<SessionLogEbo> through erasure to the response
        // decoder.
        return executeSync(systemCode, servicePath, method, bean, new TypeReference<Page<SessionLogEbo>>(){}, ids);
    }


    public CallWrapper executeAsync(final OkHttpApiCallback<Page<SessionLogEbo>> callback, String systemCode, String servicePath, String method, SessionLogQueryBean bean, Ids ids){
        // Its callback is typed to the same Page<SessionLogEbo> that executeSync returns, and the
        // base class's CallWrapper is returned.
        return executeAsync(callback, systemCode, servicePath, method, bean, new TypeReference<Page<SessionLogEbo>>(){}, ids);
    }

    public RestResult<Page<SessionLogEbo>> querySync(String systemCode, String servicePath, String method, SessionLogQueryBean queryBean, Ids ids){
        // Makes the same base call as executeSync.
        return executeSync(systemCode, servicePath, method, queryBean, new TypeReference<Page<SessionLogEbo>>(){}, ids);
    }


    public CallWrapper queryAsync(final OkHttpApiCallback<Page<SessionLogEbo>> callback, String systemCode, String servicePath, String method, SessionLogQueryBean queryBean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, queryBean, new TypeReference<Page<SessionLogEbo>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getUserLoginList(String systemCode, String servicePath, UserLoginQueryBean listBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Full "userLogins" lookup, filtered by listBean and sorted by sortTypeEnum; each entry
        // has a String label and an Integer value.
        return getFkListSync(systemCode, servicePath, "userLogins", listBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestUserLoginList(String systemCode, String servicePath, SortTypeEnum sortTypeEnum, String keyword, Ids ids) {
        // The keyword and sort order go into the suggest path rather than into a query bean, and
        // the GET skips the execute wrappers to call the HTTP client directly.
        String path = makeSuggestPath(systemCode, servicePath, "userLogins", sortTypeEnum, keyword);
        // A raw TypeReference, so no compile-time check ties it to the return type.
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getUserList(String systemCode, String servicePath, UserQueryBean listBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Full "users" lookup, same pattern as getUserLoginList.
        return getFkListSync(systemCode, servicePath, "users", listBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestUserList(String systemCode, String servicePath, SortTypeEnum sortTypeEnum, String keyword, Ids ids) {
        String path = makeSuggestPath(systemCode, servicePath, "users", sortTypeEnum, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
}
