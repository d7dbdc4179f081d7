package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.LoginSessionEbo;
import com.cydador.acc.android.data.LoginSessionInvalidateDeviceTokenArgData;
import com.cydador.acc.android.data.LoginSessionInvalidateVoipTokenArgData;
import com.cydador.acc.android.data.LoginSessionPingArgData;
import com.cydador.acc.android.data.LoginSessionPostToGroupArgData;
import com.cydador.acc.android.data.LoginSessionQueryBean;
import com.cydador.acc.android.data.LoginSessionSetLogOnByLoginIdArgData;
import com.cydador.acc.android.data.LoginSessionSetLogOnTypeArgData;
import com.cydador.acc.android.data.LoginSessionSyncDeviceTokenToAejArgData;
import com.cydador.acc.android.data.LoginSessionSyncDeviceTokenToAejByBrandTypeArgData;
import com.cydador.acc.android.data.LoginSessionSyncUserDeviceTokensArgData;
import com.cydador.acc.android.data.LoginSessionUpdateDeviceTokenArgData;
import com.cydador.acc.android.data.LoginSessionUpdateDeviceTokenWithoutSyncEjdArgData;
import com.cydador.acc.android.data.LoginSessionUpdateVoipTokenArgData;
import com.cydador.acc.android.data.LoginSessionUserSwitchArgData;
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
import java.util.Set;

import org.codehaus.jackson.type.TypeReference;

/**
 * Provide access to LoginSessionEbo REST service
 */
public class LoginSessionCoreRsc extends SdtRsc<LoginSessionEbo, LoginSessionQueryBean> {
    public LoginSessionCoreRsc(Context context) {
        // Binds this resource to LoginSessionEbo and LoginSessionQueryBean for response mapping
        // and query strings.
        super(context, LoginSessionEbo.class, LoginSessionQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the system code is independent of the device locale.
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

    /**
     * Builds the key segment from sessionOid, for example sessionOid 15 gives "15/".
     */
    @Override
    protected String pkToPath(LoginSessionEbo resourceEbo) {
        // A null session yields an empty segment, so the request falls back to the collection
        // path.
        if(resourceEbo == null) {
            return "";
        }
        // A null sessionOid is written as 0, giving "0/".
        return new StringBuilder().append(resourceEbo.sessionOid != null ? resourceEbo.sessionOid.intValue() : 0).append("/").toString();
    }

    /**
     * Execute a sync query and return only one LoginSessionEbo.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<LoginSessionEbo> executeForOneSync(String authToken, String dwebSsId, String sysSsId, LoginSessionQueryBean bean, Ids additionalHeaders) {
        // The class literal decodes the body as a single LoginSessionEbo.
        return executeSync(authToken, dwebSsId, sysSsId, bean, LoginSessionEbo.class, additionalHeaders);
    }

    /**
     * Execute an async query and return only one LoginSessionEbo.
     *
     * @param callback the callback of the result
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Call.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<LoginSessionEbo> callback, String authToken, String dwebSsId, String sysSsId, LoginSessionQueryBean bean, Ids additionalHeaders) {
        return executeAsync(callback, authToken, dwebSsId, sysSsId, bean, LoginSessionEbo.class, additionalHeaders);
    }

    /**
     * Execute a sync query and return a list of LoginSessionEbo.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Page<LoginSessionEbo>> executeSync(String authToken, String dwebSsId, String sysSsId, LoginSessionQueryBean bean, Ids additionalHeaders) {
        // TypeReference keeps the Page<LoginSessionEbo> generic type past erasure for
        // deserialization.
        return executeSync(authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<LoginSessionEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute an async query and return a list of LoginSessionEbo.
     *
     * @param callback the callback of the result
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Call.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<LoginSessionEbo>> callback, String authToken, String dwebSsId, String sysSsId, LoginSessionQueryBean bean, Ids additionalHeaders) {
        return executeAsync(callback, authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<LoginSessionEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute a sync query and return a list of LoginSessionEbo.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Page<LoginSessionEbo>> querySync(String authToken, String dwebSsId, String sysSsId, LoginSessionQueryBean bean, Ids additionalHeaders) {
        // Same call as executeSync; this is an alias that returns a paged result.
        return executeSync(authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<LoginSessionEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute an async query and return a list of LoginSessionEbo.
     *
     * @param callback the callback of the result
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Call.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<LoginSessionEbo>> callback, String authToken, String dwebSsId, String sysSsId, LoginSessionQueryBean bean, Ids additionalHeaders) {
        // Same call as executeAsync, with the callback typed to a Page of LoginSessionEbo.
        return executeAsync(callback, authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<LoginSessionEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute put method (@Path("setLogOnType")) sync query on the resource of the given LoginSessionEbo
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param formObject LoginSessionEbo whose key selects the resource path
     * @param data LoginSessionSetLogOnTypeArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<LoginSessionEbo> setLogOnTypeSync(String authToken, String dwebSsId, LoginSessionEbo formObject, LoginSessionSetLogOnTypeArgData data, Ids additionalHeaders) {
        // Passing formObject puts the session key into the path, so this PUT targets that one
        // session; the key comes from formObject, not from data.
        String path = makeResourcePath(authToken, dwebSsId, "setLogOnType", formObject);
        return getOkHttpClient().put(path, data, LoginSessionEbo.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("setLogOnByLoginId")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionSetLogOnByLoginIdArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Integer> setLogOnByLoginIdSync(String authToken, String dwebSsId, LoginSessionSetLogOnByLoginIdArgData data, Ids additionalHeaders) {
        // No entity is passed, so the action path carries no session key; the server answers with
        // an Integer.
        String path = makeResourcePath(authToken, dwebSsId, "setLogOnByLoginId");
        return getOkHttpClient().put(path, data, Integer.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("initLogOn")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Integer> initLogOnSync(String authToken, String dwebSsId, Ids additionalHeaders) {
        // The PUT is sent with a null body, so the action relies only on the path and headers.
        String path = makeResourcePath(authToken, dwebSsId, "initLogOn");
        return getOkHttpClient().put(path, null, Integer.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("listUserOidsWithTokens")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Set<Integer>> listUserOidsWithTokensSync(String authToken, String dwebSsId, Ids additionalHeaders) {
        String path = makeResourcePath(authToken, dwebSsId, "listUserOidsWithTokens");
        // A TypeReference is needed because Set<Integer> is generic; the PUT carries no body even
        // though it returns data.
        return getOkHttpClient().put(path, null, new TypeReference<Set<Integer>>(){}, additionalHeaders);
    }

    /**
     * Execute put method (@Path("syncDeviceTokenToAej")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionSyncDeviceTokenToAejArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Void> syncDeviceTokenToAejSync(String authToken, String dwebSsId, LoginSessionSyncDeviceTokenToAejArgData data, Ids additionalHeaders) {
        String path = makeResourcePath(authToken, dwebSsId, "syncDeviceTokenToAej");
        // Void.class means the caller only gets the status and error in the RestResult, with no
        // decoded body.
        return getOkHttpClient().put(path, data, Void.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("syncAllTokenToAej")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Void> syncAllTokenToAejSync(String authToken, String dwebSsId, Ids additionalHeaders) {
        String path = makeResourcePath(authToken, dwebSsId, "syncAllTokenToAej");
        // The PUT has a null body and no session key, so it is not limited to one session.
        return getOkHttpClient().put(path, null, Void.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("syncDeviceTokenToAejByBrandType")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionSyncDeviceTokenToAejByBrandTypeArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Void> syncDeviceTokenToAejByBrandTypeSync(String authToken, String dwebSsId, LoginSessionSyncDeviceTokenToAejByBrandTypeArgData data, Ids additionalHeaders) {
        String path = makeResourcePath(authToken, dwebSsId, "syncDeviceTokenToAejByBrandType");
        // Void.class means only the outcome is reported, with no body to decode.
        return getOkHttpClient().put(path, data, Void.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("updateDeviceToken")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionUpdateDeviceTokenArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Void> updateDeviceTokenSync(String authToken, String dwebSsId, LoginSessionUpdateDeviceTokenArgData data, Ids additionalHeaders) {
        String path = makeResourcePath(authToken, dwebSsId, "updateDeviceToken");
        // Void result; the token details travel only in the data body.
        return getOkHttpClient().put(path, data, Void.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("updateDeviceTokenWithoutSyncEjd")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionUpdateDeviceTokenWithoutSyncEjdArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Void> updateDeviceTokenWithoutSyncEjdSync(String authToken, String dwebSsId, LoginSessionUpdateDeviceTokenWithoutSyncEjdArgData data, Ids additionalHeaders) {
        String path = makeResourcePath(authToken, dwebSsId, "updateDeviceTokenWithoutSyncEjd");
        // A separate path from updateDeviceToken; only the server route differs, since the client
        // call has the same shape.
        return getOkHttpClient().put(path, data, Void.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("updateVoipToken")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionUpdateVoipTokenArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Void> updateVoipTokenSync(String authToken, String dwebSsId, LoginSessionUpdateVoipTokenArgData data, Ids additionalHeaders) {
        String path = makeResourcePath(authToken, dwebSsId, "updateVoipToken");
        // Void result; the VoIP token is sent in the data body.
        return getOkHttpClient().put(path, data, Void.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("syncUserDeviceTokens")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionSyncUserDeviceTokensArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Void> syncUserDeviceTokensSync(String authToken, String dwebSsId, LoginSessionSyncUserDeviceTokensArgData data, Ids additionalHeaders) {
        String path = makeResourcePath(authToken, dwebSsId, "syncUserDeviceTokens");
        // Void result; the user and token list travel in the data body.
        return getOkHttpClient().put(path, data, Void.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("invalidateDeviceToken")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionInvalidateDeviceTokenArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Void> invalidateDeviceTokenSync(String authToken, String dwebSsId, LoginSessionInvalidateDeviceTokenArgData data, Ids additionalHeaders) {
        String path = makeResourcePath(authToken, dwebSsId, "invalidateDeviceToken");
        // Void result; which token to invalidate is given only by the data body.
        return getOkHttpClient().put(path, data, Void.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("invalidateVoipToken")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionInvalidateVoipTokenArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Void> invalidateVoipTokenSync(String authToken, String dwebSsId, LoginSessionInvalidateVoipTokenArgData data, Ids additionalHeaders) {
        String path = makeResourcePath(authToken, dwebSsId, "invalidateVoipToken");
        // Void result; the VoIP token to invalidate is given only by the data body.
        return getOkHttpClient().put(path, data, Void.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("userSwitch")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionUserSwitchArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<LoginSessionEbo> userSwitchSync(String authToken, String dwebSsId, LoginSessionUserSwitchArgData data, Ids additionalHeaders) {
        String path = makeResourcePath(authToken, dwebSsId, "userSwitch");
        // No session key goes in the path; the switch target is given only by the data body, and
        // the resulting session is returned.
        return getOkHttpClient().put(path, data, LoginSessionEbo.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("logout")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionEbo
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<LoginSessionEbo> logoutSync(String authToken, String dwebSsId, LoginSessionEbo data, Ids additionalHeaders) {
        // The same entity supplies both the path key and the PUT body, so its sessionOid must be
        // set or the path falls back to "0/".
        String path = makeResourcePath(authToken, dwebSsId, "logout", data);
        return getOkHttpClient().put(path, data, LoginSessionEbo.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("timeout")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionEbo
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<LoginSessionEbo> timeoutSync(String authToken, String dwebSsId, LoginSessionEbo data, Ids additionalHeaders) {
        // As with logout, data gives both the path key and the body; a null sessionOid would
        // address "0/".
        String path = makeResourcePath(authToken, dwebSsId, "timeout", data);
        return getOkHttpClient().put(path, data, LoginSessionEbo.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("postToGroup")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionEbo
     * @param argData LoginSessionPostToGroupArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<LoginSessionEbo> postToGroupSync(String authToken, String dwebSsId, LoginSessionEbo data, LoginSessionPostToGroupArgData argData, Ids additionalHeaders) {
        // The session entity only chooses the path, while argData is the body sent to the server.
        String path = makeResourcePath(authToken, dwebSsId, "postToGroup", data);
        return getOkHttpClient().put(path, argData, LoginSessionEbo.class, additionalHeaders);
    }

    /**
     * Execute put method (@Path("ping")) sync query
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param data LoginSessionPingArgData
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Void> pingSync(String authToken, String dwebSsId, LoginSessionPingArgData data, Ids additionalHeaders) {
        // Void result; the PUT body is the ping argument data and carries no session key in the
        // path.
        String path = makeResourcePath(authToken, dwebSsId, "ping");
        return getOkHttpClient().put(path, data, Void.class, additionalHeaders);
    }

    /**
     * Get Com.Acc.Data.User's data list use to FK look up.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     * @param sortType sort result by this model's field
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getUserList(String authToken, String dwebSsId, UserQueryBean bean, SortTypeEnum sortType, Ids additionalHeaders) throws Exception {
        // User lookup values are Integers, and "users" is the lookup path name the server expects.
        return getFkListSync(authToken, dwebSsId, "users", bean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, additionalHeaders);
    }

    /**
     * Query (@Path("suggest")) provides Com.Acc.Data.User's data list use to FK look up.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param additionalHeaders additional HTTP header
     * @param sortType sort result by this model's field
     * @param suggestKeyword suggest keyword
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestUserList(String authToken, String dwebSsId, SortTypeEnum sortType, String suggestKeyword, Ids additionalHeaders) {
        // Builds the suggest URL for the "users" lookup, filtered by the keyword and ordered by
        // sortType.
        String path = makeSuggestPath(authToken, dwebSsId, "users", sortType, suggestKeyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // Runs synchronously on the calling thread, so it must not be called on the main thread.
        return getOkHttpClient().get(path, typeReference,additionalHeaders);
    }

}
