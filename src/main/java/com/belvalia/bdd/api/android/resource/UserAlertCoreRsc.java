/*
 * Client for the remote user alert resource, built on the inherited SdtRsc request machinery. The
 * overrides supply the upper-cased service name and two path pieces from Android string resources,
 * and pkToPath turns an alert's key into a path segment. The query wrappers fix whether a reply is
 * one UserAlertEbo or a Page of them and delegate to the inherited executeSync and executeAsync.
 * The getMy and forceUpdate actions build their path with makeResourcePath, send their argument
 * data as a PUT body and read the reply as one UserAlertEbo.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.UserAlertEbo;
import com.belvalia.bdd.api.android.data.UserAlertForceUpdateArgData;
import com.belvalia.bdd.api.android.data.UserAlertGetMyArgData;
import com.belvalia.bdd.api.android.data.UserAlertQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class UserAlertCoreRsc extends SdtRsc<UserAlertEbo, UserAlertQueryBean> {
    public UserAlertCoreRsc(Context context) {
        super(context, UserAlertEbo.class, UserAlertQueryBean.class);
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
    protected String pkToPath(UserAlertEbo obj) {
        // A null entity gives an empty segment instead of an exception.
        if (obj == null)
            return "";

        StringBuilder sb = new StringBuilder();

        // Only dataOid forms the key: dataOid 7 gives 7/, and a null dataOid is written as 0,
        // giving 0/.
        sb.append(obj.dataOid != null ? obj.dataOid : 0).append("/");

        return sb.toString();
    }

    /**
     * Passing the class object makes the inherited overload parse the reply as a single entity
     * rather than a page.
     */
    public RestResult<UserAlertEbo> executeForOneSync(String user,
                                                      String password,
                                                      String resourceName,
                                                      UserAlertQueryBean queryBean,
                                                      Ids params) {
        return executeSync(user, password,
                           resourceName, queryBean,
                           UserAlertEbo.class, params);
    }

    /**
     * Async form of executeForOneSync; the parsed entity is handed to the callback.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<UserAlertEbo> callback,
                                          String user,
                                          String password,
                                          String resourceName,
                                          UserAlertQueryBean queryBean,
                                          Ids params) {
        return executeAsync(callback,
                            user, password,
                            resourceName, queryBean,
                            UserAlertEbo.class, params);
    }

    /**
     * This call resolves to the inherited six-argument executeSync, not to itself. The anonymous
     * TypeReference subclass keeps the Page<UserAlertEbo> type, which a class literal cannot
     * express.
     */
    public RestResult<Page<UserAlertEbo>> executeSync(String user,
                                                      String password,
                                                      String resourceName,
                                                      UserAlertQueryBean data,
                                                      Ids params) {
        return executeSync(user, password,
                           resourceName, data,
                           new TypeReference<Page<UserAlertEbo>>() {},
                           params);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<UserAlertEbo>> callback,
                                    String user,
                                    String password,
                                    String resourceName,
                                    UserAlertQueryBean data,
                                    Ids params) {
        return executeAsync(callback, user, password,
                            resourceName, data,
                            new TypeReference<Page<UserAlertEbo>>(){},
                            params);
    }

    /**
     * Sends exactly the same request as executeSync above.
     */
    public RestResult<Page<UserAlertEbo>> querySync(String user,
                                                    String password,
                                                    String resourceName,
                                                    UserAlertQueryBean data,
                                                    Ids params) {
        return executeSync(user, password,
                           resourceName, data,
                           new TypeReference<Page<UserAlertEbo>>() {}, params);
    }

    /**
     * Same as the async executeAsync overload above.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<UserAlertEbo>> callback,
                                  String user,
                                  String password,
                                  String resourceName,
                                  UserAlertQueryBean data,
                                  Ids params) {
        return executeAsync(callback, user, password,
                            resourceName, data,
                            new TypeReference<Page<UserAlertEbo>>(){},
                            params);
    }

    public RestResult<UserAlertEbo> getMySync(String user,
                                              String password,
                                              UserAlertGetMyArgData data,
                                              Ids params) {
        // The path is built from the credentials and the action name getMy.
        String resourcePath = makeResourcePath(user, password, "getMy");

        // The request is a PUT, not a GET, so the argument data can travel as its body; the reply
        // is parsed as a single alert.
        return getOkHttpClient().put(resourcePath, data, UserAlertEbo.class, params);
    }

    /**
     * force to update a content of a UserAlert.
     */
    public RestResult<UserAlertEbo> forceUpdateSync(String user,
                                                    String password,
                                                    UserAlertForceUpdateArgData data,
                                                    Ids params) {
        // The path is built the same way as in getMySync, only with the action name forceUpdate.
        String resourcePath = makeResourcePath(user, password, "forceUpdate");

        // The force-update arguments are the PUT body, and the reply is read as one UserAlertEbo.
        return getOkHttpClient().put(resourcePath, data, UserAlertEbo.class, params);
    }
}
