/*
 * Client for the remote user block list resource, built on the inherited SdtRsc request machinery.
 * The overrides supply the upper-cased service name and two path pieces from Android string
 * resources, and pkToPath turns a block entry's key into a path segment. The query wrappers fix
 * whether a reply is one UserBlockListEbo or a Page of them and delegate to the inherited
 * executeSync and executeAsync. The unblock action passes the entity both to makeResourcePath and
 * as the PUT body, and reads the reply back as one UserBlockListEbo.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.UserBlockListEbo;
import com.belvalia.bdd.api.android.data.UserBlockListQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class UserBlockListCoreRsc extends SdtRsc<UserBlockListEbo, UserBlockListQueryBean> {
    public UserBlockListCoreRsc(Context context) {
        super(context, UserBlockListEbo.class, UserBlockListQueryBean.class);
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
    protected String pkToPath(UserBlockListEbo obj) {
        // A null entity gives an empty segment instead of an exception.
        if (obj == null)
            return "";

        StringBuilder sb = new StringBuilder();

        // Only blockOid forms the key: blockOid 15 gives 15/, and a null blockOid is written as 0,
        // giving 0/.
        sb.append(obj.blockOid != null ? obj.blockOid : 0).append("/");

        return sb.toString();
    }

    /**
     * Passing the class object makes the inherited overload parse the reply as a single entity
     * rather than a page.
     */
    public RestResult<UserBlockListEbo> executeForOneSync(String user,
                                                          String password,
                                                          String resourceName,
                                                          UserBlockListQueryBean queryBean,
                                                          Ids params) {
        return executeSync(user, password,
                           resourceName, queryBean,
                           UserBlockListEbo.class, params);
    }

    /**
     * Async form of executeForOneSync; the parsed entity is handed to the callback.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<UserBlockListEbo> callback,
                                          String user,
                                          String password,
                                          String resourceName,
                                          UserBlockListQueryBean queryBean,
                                          Ids params) {
        return executeAsync(callback,
                            user, password,
                            resourceName, queryBean,
                            UserBlockListEbo.class, params);
    }

    /**
     * This call resolves to the inherited six-argument executeSync, not to itself. The anonymous
     * TypeReference subclass keeps the Page<UserBlockListEbo> type, which a class literal cannot
     * express.
     */
    public RestResult<Page<UserBlockListEbo>> executeSync(String user,
                                                          String password,
                                                          String resourceName,
                                                          UserBlockListQueryBean data,
                                                          Ids params) {
        return executeSync(user, password,
                           resourceName, data,
                           new TypeReference<Page<UserBlockListEbo>>() {},
                           params);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<UserBlockListEbo>> callback,
                                    String user,
                                    String password,
                                    String resourceName,
                                    UserBlockListQueryBean data,
                                    Ids params) {
        return executeAsync(callback, user, password,
                            resourceName, data,
                            new TypeReference<Page<UserBlockListEbo>>(){},
                            params);
    }

    /**
     * Sends exactly the same request as executeSync above.
     */
    public RestResult<Page<UserBlockListEbo>> querySync(String user,
                                                        String password,
                                                        String resourceName,
                                                        UserBlockListQueryBean data,
                                                        Ids params) {
        return executeSync(user, password,
                           resourceName, data,
                           new TypeReference<Page<UserBlockListEbo>>() {}, params);
    }

    /**
     * Same as the async executeAsync overload above.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<UserBlockListEbo>> callback,
                                  String user,
                                  String password,
                                  String resourceName,
                                  UserBlockListQueryBean data,
                                  Ids params) {
        return executeAsync(callback, user, password,
                            resourceName, data,
                            new TypeReference<Page<UserBlockListEbo>>(){},
                            params);
    }

    public RestResult<UserBlockListEbo> unblockSync(String user,
                                                    String password,
                                                    UserBlockListEbo data,
                                                    Ids params) {
        // Unlike the other actions in these classes, the entity is also given to makeResourcePath,
        // so the path can take in the entity as well as the action name.
        String resourcePath = makeResourcePath(user, password, "unblock", data);

        // The same entity is sent as the PUT body, and the reply is parsed as one
        // UserBlockListEbo.
        return getOkHttpClient().put(resourcePath, data, UserBlockListEbo.class, params);
    }
}
