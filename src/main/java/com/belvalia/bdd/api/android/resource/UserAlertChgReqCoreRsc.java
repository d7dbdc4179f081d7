/*
 * Client for the remote user alert change request resource, built on the inherited SdtRsc request
 * machinery. The overrides feed it the upper-cased service name and two path pieces from Android
 * string resources, and pkToPath turns a request's key into a path segment. The query wrappers fix
 * whether a reply is one UserAlertChgReqEbo or a Page of them and hand off to the inherited
 * executeSync and executeAsync. The two recover actions build their path with makeResourcePath and
 * send a PUT whose reply is read as a String.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.UserAlertChgReqEbo;
import com.belvalia.bdd.api.android.data.UserAlertChgReqQueryBean;
import com.belvalia.bdd.api.android.data.UserAlertChgReqRecoverArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class UserAlertChgReqCoreRsc extends SdtRsc<UserAlertChgReqEbo, UserAlertChgReqQueryBean> {
    public UserAlertChgReqCoreRsc(Context context) {
        super(context, UserAlertChgReqEbo.class, UserAlertChgReqQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing the same on every device language; a Turkish locale,
        // for example, would otherwise turn i into a dotted capital.
        return context.getString(R.string.bdd_service_name).toUpperCase(
                Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(UserAlertChgReqEbo obj) {
        // A null entity gives an empty segment instead of an exception.
        if (obj == null)
            return "";

        StringBuilder sb = new StringBuilder();

        // Only reqOid forms the key: reqOid 42 gives 42/, and a null reqOid is written as 0,
        // giving 0/.
        sb.append(obj.reqOid != null ? obj.reqOid : 0).append("/");

        return sb.toString();
    }

    /**
     * Passing the class object makes the inherited overload parse the reply as a single entity
     * rather than a page.
     */
    public RestResult<UserAlertChgReqEbo> executeForOneSync(String user,
                                                            String password,
                                                            String resourceName,
                                                            UserAlertChgReqQueryBean queryBean,
                                                            Ids params) {
        return executeSync(user, password,
                           resourceName, queryBean,
                           UserAlertChgReqEbo.class, params);
    }

    /**
     * Async form of executeForOneSync; the parsed entity is handed to the callback.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<UserAlertChgReqEbo> callback,
                                          String user,
                                          String password,
                                          String resourceName,
                                          UserAlertChgReqQueryBean queryBean,
                                          Ids params) {
        return executeAsync(callback,
                            user, password,
                            resourceName, queryBean,
                            UserAlertChgReqEbo.class, params);
    }

    /**
     * This call resolves to the inherited six-argument executeSync, not to itself. The anonymous
     * TypeReference subclass keeps the Page<UserAlertChgReqEbo> type, which a class literal cannot
     * express.
     */
    public RestResult<Page<UserAlertChgReqEbo>> executeSync(String user,
                                                            String password,
                                                            String resourceName,
                                                            UserAlertChgReqQueryBean data,
                                                            Ids params) {
        return executeSync(user, password,
                           resourceName, data,
                           new TypeReference<Page<UserAlertChgReqEbo>>() {},
                           params);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<UserAlertChgReqEbo>> callback,
                                    String user,
                                    String password,
                                    String resourceName,
                                    UserAlertChgReqQueryBean data,
                                    Ids params) {
        return executeAsync(callback, user, password,
                            resourceName, data,
                            new TypeReference<Page<UserAlertChgReqEbo>>(){},
                            params);
    }

    /**
     * Sends exactly the same request as executeSync above.
     */
    public RestResult<Page<UserAlertChgReqEbo>> querySync(String user,
                                                          String password,
                                                          String resourceName,
                                                          UserAlertChgReqQueryBean data,
                                                          Ids params) {
        return executeSync(user, password,
                           resourceName, data,
                           new TypeReference<Page<UserAlertChgReqEbo>>() {}, params);
    }

    /**
     * Same as the async executeAsync overload above.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<UserAlertChgReqEbo>> callback,
                                  String user,
                                  String password,
                                  String resourceName,
                                  UserAlertChgReqQueryBean data,
                                  Ids params) {
        return executeAsync(callback, user, password,
                            resourceName, data,
                            new TypeReference<Page<UserAlertChgReqEbo>>(){},
                            params);
    }

    /**
     * recover all the change requests
     */
    public RestResult<String> recoverAllSync(String user,
                                             String password,
                                             Ids params) {
        // recoverAll takes no arguments, so the PUT below carries a null body.
        String resourcePath = makeResourcePath(user, password, "recoverAll");

        // The reply is read as a plain String, not as an entity.
        return getOkHttpClient().put(resourcePath, null, String.class, params);
    }

    /**
     * recover a change request
     */
    public RestResult<String> recoverSync(String user,
                                          String password,
                                          UserAlertChgReqRecoverArgData data,
                                          Ids params) {
        String resourcePath = makeResourcePath(user, password, "recover");

        // Unlike recoverAllSync, the argument data goes as the PUT body.
        return getOkHttpClient().put(resourcePath, data, String.class, params);
    }
}
